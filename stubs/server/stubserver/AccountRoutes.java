package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Sign-in and the signed-in user's own data.
 */
class AccountRoutes {

  private AccountRoutes() {
  }

  static void register(StubServer server) {
    server.route("POST", "login", request -> login(server, request));
  }

  /** Finds the user by e-mail or phone and checks the password; issues a new token. */
  static JsonObject login(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    String login = request.string("email") != null ? request.string("email") : request.string("phone");
    String password = request.string("password");
    if (login == null || password == null) {
      throw StubServer.invalid("The given data was invalid.",
          request.string("phone") != null || request.body.has("phone") ? "phone" : "email",
          login == null ? "This field is required." : null,
          "password", password == null ? "This field is required." : null);
    }
    for (JsonElement element : server.data.getAsJsonArray("users")) {
      JsonObject user = element.getAsJsonObject();
      if ((login.equalsIgnoreCase(user.get("email").getAsString()) || login.equals(user.get("phone").getAsString()))
          && password.equals(user.get("password").getAsString())) {
        String token = StubServer.newToken();
        server.tokens.put(token, user);
        JsonObject tokenJson = new JsonObject();
        tokenJson.addProperty("access_token", token);
        tokenJson.addProperty("expires_at", StubServer.date(new Date(System.currentTimeMillis() + 30L * 86_400_000L)));
        JsonObject response = new JsonObject();
        response.add("token", tokenJson);
        response.add("user", profile(user));
        return response;
      }
    }
    throw new StubServer.HttpError(401, StubServer.message("These credentials do not match our records."));
  }

  /** The user as the app sees its profile: everything but the password. */
  static JsonObject profile(JsonObject user) {
    JsonObject profile = user.deepCopy();
    profile.remove("password");
    return profile;
  }
}
