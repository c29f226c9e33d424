package international.gg.lottozambia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.google.gson.GsonBuilder;

import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.mvp.UserSession;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Test helper: the backend stand-in on the port Settings.API_URL names, waiting until the app's
 * requests have answered, and signing in the stand-in's seed user.
 */
public final class Backend {

  public static final String EMAIL = "anna@example.com";
  public static final String PHONE = "+260971234567";
  public static final String PASSWORD = "secret123";

  /** Rx work running right now on any scheduler's thread: requests and their answers. */
  private static final AtomicInteger running = new AtomicInteger();

  private Backend() {
  }

  /** Starts the stand-in if needed and puts its state back to the seed's. */
  public static StubServer start() throws IOException {
    RxJavaPlugins.setScheduleHandler(task -> () -> {
      running.incrementAndGet();
      try {
        task.run();
      } finally {
        running.decrementAndGet();
      }
    });
    StubServer server = StubServer.start(URI.create(Settings.API_URL).getPort());
    server.reset();
    return server;
  }

  /**
   * Runs the main thread until no request or answer has been left for 50 ms, for at most 20
   * seconds.
   */
  public static void settle() {
    long deadline = System.currentTimeMillis() + 20_000;
    int quietChecks = 0;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      quietChecks = running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quietChecks + 1 : 0;
      if (quietChecks == 5) {
        return;
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    } while (System.currentTimeMillis() < deadline);
    throw new AssertionError("requests still open after 20 seconds");
  }

  /** Signs in at the stand-in and keeps the answer in the app's session, as sign-in does. */
  public static void signIn(String login, String password) throws IOException {
    String body = "{\"" + (login.contains("@") ? "email" : "phone") + "\":\"" + login
        + "\",\"password\":\"" + password + "\"}";
    Request request = new Request.Builder().url(Settings.API_URL + "login")
        .post(RequestBody.create(MediaType.get("application/json"), body)).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      LoginResponse answer = new GsonBuilder().setDateFormat(AppModule.DATE_FORMAT).create()
          .fromJson(response.body().string(), LoginResponse.class);
      new UserSession(RuntimeEnvironment.getApplication(),
          new GsonBuilder().setDateFormat(AppModule.DATE_FORMAT).create()).signIn(answer);
    }
  }
}
