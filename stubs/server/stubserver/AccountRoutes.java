/*
 * Each handler that register binds to a method and a path pattern works directly on the shared
 * server.data JSON, so a changed profile, e-mail, phone, password or added customer lasts for the
 * rest of the server's life. Login stores a freshly issued token in server.tokens, mapped to the
 * same user object that later handlers receive from requireUser. The checking handlers collect
 * field and message pairs in one flat list and throw StubServer.invalid only after every check has
 * run, so a single 422 answer names each failing field. Nothing is stored unless all checks pass.
 * Profiles go out through profile(), a deep copy with the password removed, so callers never get
 * the stored user object itself.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sign-in and the signed-in user's own data: the profile and its changes (checked, 422 with the
 * field's message, else stored), the countries, states and timezones the profile names, and the
 * user's customers.
 */
class AccountRoutes {

  private AccountRoutes() {
  }

  static void register(StubServer server) {
    server.route("POST", "login", request -> login(server, request));
    server.route("GET", "profile", request -> profile(request.requireUser()));
    server.route("PUT", "profile", request -> updateProfile(server.data, request));
    server.route("PUT", "profile/email", request -> changeEmail(server.data, request));
    server.route("PUT", "profile/password", request -> changePassword(request));
    server.route("PUT", "profile/phone", request -> changePhone(server.data, request));
    server.route("GET", "countries", request -> list("countries", server.data.getAsJsonArray("countries")));
    server.route("GET", "countries/([^/]+)/states", request -> states(server.data, request.group(1)));
    server.route("GET", "timezones", request -> list("timezones", server.data.getAsJsonArray("timezones")));
    server.route("GET", "customers", request -> StubServer.page(customers(server.data, request.requireUser()), request, 10));
    server.route("GET", "customers/(\\d+)", request -> ContentRoutes.found(StubServer.find(
        customers(server.data, request.requireUser()), "id", request.group(1))));
    server.route("POST", "customers", request -> addCustomer(server.data, request));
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
      if ((login.equalsIgnoreCase(user.get("email").getAsString()) || samePhone(login, user.get("phone").getAsString()))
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

  /** Two phone numbers are the same when their digits are, whatever the spaces or "+" between. */
  static boolean samePhone(String a, String b) {
    return a.replaceAll("\\D", "").equals(b.replaceAll("\\D", ""));
  }

  static boolean isPhone(String phone) {
    return phone.replaceAll("[\\s()-]", "").matches("\\+?\\d{9,15}");
  }

  static boolean isEmail(String email) {
    return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  }

  /**
   * Stores the edited profile. Name, last name, country and timezone are required, and so is the
   * state of a country that has states; the country, state and timezone must be known ones, the
   * gender male or female, the birthday a dd/MM/yyyy date. Empty optional fields are cleared.
   */
  static JsonObject updateProfile(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    List<String> errors = new ArrayList<>();
    for (String field : new String[] {"name", "last_name", "country", "timezone"}) {
      if (request.string(field) == null) {
        errors.add(field);
        errors.add("This field is required.");
      }
    }
    String country = request.string("country");
    String state = request.string("state");
    if (country != null && StubServer.find(data.getAsJsonArray("countries"), "code", country) == null) {
      errors.add("country");
      errors.add("The selected country is invalid.");
    } else if (country != null && state == null && states(data, country).getAsJsonArray("regions").size() > 0) {
      errors.add("state");
      errors.add("This field is required.");
    } else if (country != null && state != null
        && StubServer.find(states(data, country).getAsJsonArray("regions"), "value", state) == null) {
      errors.add("state");
      errors.add("The selected state is not in the country.");
    }
    String timezone = request.string("timezone");
    if (timezone != null && StubServer.find(data.getAsJsonArray("timezones"), "code", timezone) == null) {
      errors.add("timezone");
      errors.add("The selected timezone is invalid.");
    }
    String gender = request.string("gender");
    if (gender != null && !gender.equals("male") && !gender.equals("female")) {
      errors.add("gender");
      errors.add("The selected gender is invalid.");
    }
    String birthday = null;
    if (request.string("birthday") != null) {
      try {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        format.setTimeZone(StubServer.UTC);
        birthday = StubServer.date(format.parse(request.string("birthday")));
      } catch (ParseException e) {
        errors.add("birthday");
        errors.add("The birthday is not a valid date.");
      }
    }
    if (!errors.isEmpty()) {
      throw StubServer.invalid("The given data was invalid.", errors.toArray(new String[0]));
    }
    for (String field : new String[] {"name", "last_name", "address", "address2", "city", "postal_code", "country",
        "state", "timezone", "gender"}) {
      user.addProperty(field, request.string(field));
    }
    user.addProperty("birthday", birthday);
    return profile(user);
  }

  /** The message for a password that is not the signed-in user's current one, else null. */
  static String passwordError(JsonObject user, StubServer.Request request) {
    String password = request.string("password");
    if (password == null) {
      return "This field is required.";
    }
    return password.equals(user.get("password").getAsString()) ? null : "The password is incorrect.";
  }

  /**
   * Checks one changed field and the current password together: 422 with the message of each that
   * fails.
   */
  static void check(String field, String fieldError, String passwordError) throws StubServer.HttpError {
    List<String> errors = new ArrayList<>();
    if (fieldError != null) {
      errors.add(field);
      errors.add(fieldError);
    }
    if (passwordError != null) {
      errors.add("password");
      errors.add(passwordError);
    }
    if (!errors.isEmpty()) {
      throw StubServer.invalid("The given data was invalid.", errors.toArray(new String[0]));
    }
  }

  /** A new, not yet confirmed e-mail address: valid and nobody else's. */
  static JsonObject changeEmail(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    String email = request.string("email");
    String error = email == null ? "This field is required."
        : !isEmail(email) ? "The e-mail must be a valid e-mail address." : null;
    for (JsonElement other : data.getAsJsonArray("users")) {
      if (error == null && other != user && email.equalsIgnoreCase(other.getAsJsonObject().get("email").getAsString())) {
        error = "The e-mail has already been taken.";
      }
    }
    check("email", error, passwordError(user, request));
    user.addProperty("email", email);
    user.addProperty("confirmed", false);
    return StubServer.message("The e-mail address was changed.");
  }

  /** A new password of at least six characters. */
  static JsonObject changePassword(StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    String newPassword = request.string("new_password");
    check("new_password", newPassword == null ? "This field is required."
        : newPassword.length() < 6 ? "The new password must be at least 6 characters." : null,
        passwordError(user, request));
    user.addProperty("password", newPassword);
    return StubServer.message("The password was changed.");
  }

  /** A new phone number: valid and nobody else's. */
  static JsonObject changePhone(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    String phone = request.string("phone");
    String error = phone == null ? "This field is required." : !isPhone(phone) ? "The phone number is invalid." : null;
    for (JsonElement other : data.getAsJsonArray("users")) {
      if (error == null && other != user && samePhone(phone, other.getAsJsonObject().get("phone").getAsString())) {
        error = "The phone has already been taken.";
      }
    }
    check("phone", error, passwordError(user, request));
    user.addProperty("phone", phone);
    return StubServer.message("The phone number was changed.");
  }

  static JsonObject list(String name, JsonArray items) {
    JsonObject result = new JsonObject();
    result.add(name, items);
    return result;
  }

  /** The country's states as regions (value and name); none for an unknown country. */
  static JsonObject states(JsonObject data, String country) {
    JsonArray regions = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("states")) {
      JsonObject state = element.getAsJsonObject();
      if (state.get("country").getAsString().equals(country)) {
        JsonObject region = new JsonObject();
        region.add("value", state.get("value"));
        region.add("name", state.get("name"));
        regions.add(region);
      }
    }
    JsonObject result = list("regions", regions);
    result.add("sub_regions", new JsonArray());
    return result;
  }

  /** The user's customers, the newest first. */
  static JsonArray customers(JsonObject data, JsonObject user) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("customers")) {
      if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
        result.add(element);
      }
    }
    JsonArray newestFirst = new JsonArray();
    for (int i = result.size() - 1; i >= 0; i--) {
      newestFirst.add(result.get(i));
    }
    return newestFirst;
  }

  /** A new customer of the user: name and last name, and a phone number or an e-mail address. */
  static JsonObject addCustomer(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    List<String> errors = new ArrayList<>();
    for (String field : new String[] {"name", "last_name"}) {
      if (request.string(field) == null) {
        errors.add(field);
        errors.add("This field is required.");
      }
    }
    String phone = request.string("phone");
    String email = request.string("email");
    if (phone == null && email == null) {
      errors.add("phone");
      errors.add("A phone number or an e-mail address is required.");
      errors.add("email");
      errors.add("A phone number or an e-mail address is required.");
    }
    if (phone != null && !isPhone(phone)) {
      errors.add("phone");
      errors.add("The phone number is invalid.");
    }
    if (email != null && !isEmail(email)) {
      errors.add("email");
      errors.add("The e-mail must be a valid e-mail address.");
    }
    if (!errors.isEmpty()) {
      throw StubServer.invalid("The given data was invalid.", errors.toArray(new String[0]));
    }
    JsonArray customers = data.getAsJsonArray("customers");
    JsonObject customer = new JsonObject();
    customer.addProperty("id", StubServer.nextId(customers));
    customer.add("user_id", user.get("id"));
    customer.addProperty("name", request.string("name"));
    customer.addProperty("last_name", request.string("last_name"));
    customer.addProperty("email", email);
    customer.addProperty("phone", phone);
    customers.add(customer);
    return customer;
  }
}
