package international.gg.lottozambia.boundary;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The REST API. Paths are relative to Settings.API_URL; lists page Laravel-style with a page
 * parameter.
 */
public interface LotteryApi {

  @GET("lotteries")
  Single<ArrayList<LotteryResponse>> getLotteries();

  @GET("news")
  Single<NewsListResponse> getNews(@Query("page") int page);

  @GET("tickets/{token}")
  Single<Ticket> getTicket(@Path("token") String token);
}
