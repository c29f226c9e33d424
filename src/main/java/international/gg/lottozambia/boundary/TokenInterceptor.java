package international.gg.lottozambia.boundary;

import international.gg.lottozambia.mvp.UserSession;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for JSON and adds the signed-in user's token to every request while someone is signed in.
 */
@Singleton
public class TokenInterceptor implements Interceptor {

  private final UserSession session;

  @Inject
  public TokenInterceptor(UserSession session) {
    this.session = session;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    String token = session.getToken();
    Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
    if (token != null) {
      request.header("Authorization", "Bearer " + token);
    }
    return chain.proceed(request.build());
  }
}
