/*
 * Supplies the shared objects of the graph: the application context, a Gson that reads and writes
 * dates in the server's format, and the LotteryApi that Retrofit generates over an OkHttp client.
 * The Gson is passed into the API provider, so JSON bodies and dates are handled the same way
 * everywhere, and every request the API makes passes through TokenInterceptor.
 */
package international.gg.lottozambia;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.TokenInterceptor;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

  /** The server's date format, as in "2026-12-16 20:00:00". */
  public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  private final Context context;

  public AppModule(Context context) {
    // Holds the application context and not the one passed in, so that an activity given here is
    // not kept alive by the graph.
    this.context = context.getApplicationContext();
  }

  @Provides
  Context provideContext() {
    return context;
  }

  @Provides
  @Singleton
  Gson provideGson() {
    // A date field such as "2026-12-16 20:00:00" is read into a Date and written back in the same
    // pattern.
    return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
  }

  @Provides
  @Singleton
  LotteryApi provideApi(Gson gson, TokenInterceptor tokenInterceptor) {
    // TokenInterceptor comes from the graph, and as an application interceptor it runs once for
    // every call made through this client.
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(tokenInterceptor).build();
    // Every endpoint returns an RxJava 2 Single, which needs the call adapter; the converter uses
    // the date-aware Gson from above.
    return new Retrofit.Builder()
        .baseUrl(Settings.API_URL)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(LotteryApi.class);
  }
}
