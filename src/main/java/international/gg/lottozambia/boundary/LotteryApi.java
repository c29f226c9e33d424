/*
 * Declares the REST endpoints that Retrofit turns into calls on the client built in AppModule.
 * Each method returns a Single that sends its request only when subscribed and emits one body
 * decoded by Gson. With the RxJava 2 adapter, a non-2xx answer arrives as an error instead. Paged
 * lists take a page number; tickets, deposits and withdrawals are addressed by string token, and
 * lotteries, news, draws, rules and customers by int id. Request bodies are JsonObjects built by
 * the caller, except the typed profile update.
 */
package international.gg.lottozambia.boundary;

import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.protocol.CountriesResponse;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.CustomersResponse;
import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;
import international.gg.lottozambia.boundary.protocol.PhoneResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;
import international.gg.lottozambia.boundary.protocol.TimezonesResponse;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;
import international.gg.lottozambia.boundary.protocol.ArticlesResponse;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.DrawsResponse;
import international.gg.lottozambia.boundary.protocol.Faq;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;
import international.gg.lottozambia.boundary.protocol.CancelResponse;
import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;
import international.gg.lottozambia.mvp.ProfileUpdateRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The REST API. Paths are relative to Settings.API_URL; lists page Laravel-style with a page
 * parameter.
 */
public interface LotteryApi {

  /**
   * Returns the whole list of lotteries as a plain array, with no page parameter.
   */
  @GET("lotteries")
  Single<ArrayList<LotteryResponse>> getLotteries();

  /**
   * Returns one page of news per call; the caller chooses the page number.
   */
  @GET("news")
  Single<NewsListResponse> getNews(@Query("page") int page);

  /**
   * The id is placed in the path, as in news/7.
   */
  @GET("news/{id}")
  Single<News> getNewsItem(@Path("id") int newsId);

  /** A lottery's draws, newest first. */
  @GET("lotteries/{id}/draws")
  Single<DrawsResponse> getDraws(@Path("id") int lotteryId, @Query("page") int page);

  /**
   * Needs both the lottery id and the draw id, as in lotteries/3/draws/12.
   */
  @GET("lotteries/{lotteryId}/draws/{id}")
  Single<Draw> getDraw(@Path("lotteryId") int lotteryId, @Path("id") int drawId);

  /** The articles with the slug: one for each slug the app knows. */
  @GET("articles")
  Single<ArticlesResponse> getArticles(@Query("slug") String slug);

  /**
   * The FAQ comes as a plain JSON array, with no paging wrapper.
   */
  @GET("faq")
  Single<List<Faq>> getFaqs();

  /**
   * Takes a lottery rule id, such as the "rule_id" extra that RulesActivity passes to its
   * fragment.
   */
  @GET("rules/{id}")
  Single<RulesResponse> getRules(@Path("id") int lotteryRuleId);

  @GET("profile")
  Single<ProfileResponse> getProfile();

  /**
   * Tickets are looked up by their string token, the value TicketActivity shows as the ticket id.
   */
  @GET("tickets/{token}")
  Single<Ticket> getTicket(@Path("token") String token);

  /** Body: slug and lines, each line its groups of numbers; customer_id for a reseller's sale. */
  @POST("play")
  Single<PlayResponse> play(@Body JsonObject body);

  /** The signed-in user's tickets, newest first. */
  @GET("tickets")
  Single<TicketsResponse> getTickets(@Query("page") int page);

  /**
   * Answers with a PlayResponse, the same type as play, so a new purchase and a repurchase end in
   * the same success handling.
   */
  @POST("tickets/{token}/repurchase")
  Single<PlayResponse> repurchase(@Path("token") String token);

  /**
   * The answer's message is what TicketActivity shows in its toast.
   */
  @POST("tickets/{token}/payout")
  Single<PayoutResponse> payout(@Path("token") String token);

  /**
   * Answers with the updated ticket.
   */
  @POST("tickets/{token}/viewed")
  Single<Ticket> markTicketViewed(@Path("token") String token);

  /**
   * The credentials are sent as a JSON object built by the caller.
   */
  @POST("login")
  Single<LoginResponse> login(@Body JsonObject credentials);

  /**
   * Gson serializes the typed request; fields it leaves out do not appear in the body.
   */
  @PUT("profile")
  Single<ProfileResponse> updateProfile(@Body ProfileUpdateRequest request);

  @PUT("profile/email")
  Single<EmailResponse> changeEmail(@Body JsonObject body);

  @PUT("profile/password")
  Single<PasswordResponse> changePassword(@Body JsonObject body);

  @PUT("profile/phone")
  Single<PhoneResponse> changePhone(@Body JsonObject body);

  @GET("countries")
  Single<CountriesResponse> getCountries();

  /**
   * The country code becomes a path segment.
   */
  @GET("countries/{code}/states")
  Single<StatesResponse> getStates(@Path("code") String countryCode);

  @GET("timezones")
  Single<TimezonesResponse> getTimezones();

  @GET("customers")
  Single<CustomersResponse> getCustomers(@Query("page") int page);

  @GET("customers/{id}")
  Single<Customer> getCustomer(@Path("id") int id);

  /**
   * Answers with the stored customer as the server returns it.
   */
  @POST("customers")
  Single<Customer> addCustomer(@Body JsonObject customer);

  @GET("payments")
  Single<List<Payment>> getPayments();

  /** Body: amount, currency, payment_slug and, for a method with a phone field, phone_number. */
  @POST("deposits")
  Single<DepositResponse> deposit(@Body JsonObject body);

  /**
   * Like deposit, the body is a JsonObject built by the caller.
   */
  @POST("withdrawals")
  Single<WithdrawalResponse> withdraw(@Body JsonObject body);

  /** A null status lists every status. */
  @GET("deposits")
  Single<TransactionsResponse> getDeposits(@Query("status") String status, @Query("page") int page);

  /**
   * Same rule as getDeposits: Retrofit leaves a null query parameter out of the URL, so a null
   * status sends no status filter.
   */
  @GET("withdrawals")
  Single<TransactionsResponse> getWithdrawals(@Query("status") String status, @Query("page") int page);

  @GET("deposits/{token}")
  Single<Transaction> getDeposit(@Path("token") String token);

  @GET("withdrawals/{token}")
  Single<Transaction> getWithdrawal(@Path("token") String token);

  /**
   * Cancels the withdrawal with this token; the result comes back as a CancelResponse.
   */
  @POST("withdrawals/{token}/cancel")
  Single<CancelResponse> cancelWithdrawal(@Path("token") String token);
}
