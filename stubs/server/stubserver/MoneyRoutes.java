/*
 * Handlers bound by register read the payments and transactions arrays in server.data and write to
 * them in place, and they keep each user's balance as a two-decimal string on the user object.
 * Deposit and withdraw both resolve the method with method() and then call record(), which checks
 * the request and appends a pending row. A deposit is confirmed right away when the method has no
 * payment_page. A withdrawal first checks its dollar sum against the balance and stores that sum
 * under "held"; cancel later reads it back. Every answer is built by transaction() as a new object
 * with currency-prefixed strings. For example, amount 100 with fee_percent 2.5 and fixed_fee 1
 * gives a fee of 2.50 + 1 = 3.50 and a value of 96.50.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Payment methods, deposits and withdrawals of the signed-in user. Amounts are in the method's
 * currency (fixed_fee_currency); the balance is in US dollars, currency_rate being the method's
 * units per dollar. The fee is amount x fee_percent / 100 + fixed_fee, the value amount - fee.
 * A deposit through a method without a payment page is confirmed onto the balance at once; one
 * with a page stays pending and answers the page's address. A withdrawal stays pending with its
 * amount held from the balance until it is cancelled. No money moves anywhere.
 */
class MoneyRoutes {

  private static final int PER_PAGE = 10;
  private static final String INVALID = "The given data was invalid.";

  private MoneyRoutes() {
  }

  static void register(StubServer server) {
    server.route("GET", "payments", request -> payments(server.data, request.user()));
    server.route("POST", "deposits", request -> deposit(server, request));
    server.route("POST", "withdrawals", request -> withdraw(server, request));
    server.route("GET", "(deposits|withdrawals)",
        request -> list(server.data, request, type(request.group(1))));
    server.route("GET", "(deposits|withdrawals)/([^/]+)", request -> transaction(server.data,
        find(server.data, request.requireUser(), type(request.group(1)), request.group(2))));
    server.route("POST", "withdrawals/([^/]+)/cancel", request -> cancel(server, request));
  }

  private static String type(String path) {
    return path.equals("deposits") ? "deposit" : "withdrawal";
  }

  /** The methods, each with the phone number the user last used with it (null if none). */
  static JsonArray payments(JsonObject data, JsonObject user) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("payments")) {
      JsonObject payment = element.getAsJsonObject().deepCopy();
      payment.remove("payment_page");
      String phone = null;
      for (JsonObject row : rows(data, user, null)) {
        if (row.get("payment_slug").getAsString().equals(payment.get("slug").getAsString())
            && !row.get("phone_number").isJsonNull()) {
          phone = row.get("phone_number").getAsString();
          break;
        }
      }
      payment.addProperty("phone_number", phone);
      result.add(payment);
    }
    return result;
  }

  static JsonObject deposit(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    JsonObject method = method(server.data, request);
    JsonObject row = record(server.data, user, method, request, "deposit");
    boolean confirmed = method.get("payment_page").isJsonNull();
    if (confirmed) {
      row.addProperty("status", "confirmed");
      row.addProperty("date_confirmed", StubServer.date(new Date()));
      BigDecimal value = new BigDecimal(row.get("value").getAsString());
      setBalance(user, balance(user).add(toDollars(method, value)));
    }
    JsonObject response = transaction(server.data, row);
    response.addProperty("redirect_url", confirmed ? null
        : method.get("payment_page").getAsString() + "?deposit=" + row.get("token").getAsString());
    return response;
  }

  static JsonObject withdraw(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    JsonObject method = method(server.data, request);
    BigDecimal held = toDollars(method, amount(request));
    if (held.compareTo(balance(user)) > 0) {
      throw StubServer.invalid(INVALID, "amount", "The amount is higher than your balance.");
    }
    JsonObject row = record(server.data, user, method, request, "withdrawal");
    row.addProperty("held", held.toPlainString());
    setBalance(user, balance(user).subtract(held));
    return transaction(server.data, row);
  }

  /** Cancels a pending withdrawal and returns what it held to the balance. */
  static JsonObject cancel(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    JsonObject row = find(server.data, user, "withdrawal", request.group(1));
    if (!row.get("status").getAsString().equals("pending")) {
      throw new StubServer.HttpError(422, StubServer.message("Only a pending withdrawal can be canceled."));
    }
    row.addProperty("status", "canceled");
    BigDecimal held = new BigDecimal(row.get("held").getAsString());
    setBalance(user, balance(user).add(held));
    return StubServer.message("Your withdrawal " + row.get("token").getAsString()
        + " was canceled and USD " + held.toPlainString() + " returned to your balance.");
  }

  /** One page of the user's deposits or withdrawals, newest first, with the status asked for. */
  static JsonObject list(JsonObject data, StubServer.Request request, String type) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    String status = request.query("status");
    JsonArray items = new JsonArray();
    for (JsonObject row : rows(data, user, type)) {
      if (status == null || status.isEmpty() || row.get("status").getAsString().equals(status)) {
        items.add(transaction(data, row));
      }
    }
    return StubServer.page(items, request, PER_PAGE);
  }

  /** The user's transactions of the type (null: any), newest first. */
  private static List<JsonObject> rows(JsonObject data, JsonObject user, String type) {
    List<JsonObject> rows = new ArrayList<>();
    if (user == null) {
      return rows;
    }
    for (JsonElement element : data.getAsJsonArray("transactions")) {
      JsonObject row = element.getAsJsonObject();
      if (row.get("user_id").getAsInt() == user.get("id").getAsInt()
          && (type == null || row.get("type").getAsString().equals(type))) {
        rows.add(row);
      }
    }
    rows.sort(Comparator.comparing((JsonObject row) -> row.get("created_at").getAsString())
        .thenComparing(row -> row.get("id").getAsInt()).reversed());
    return rows;
  }

  private static JsonObject find(JsonObject data, JsonObject user, String type, String token)
      throws StubServer.HttpError {
    for (JsonObject row : rows(data, user, type)) {
      if (row.get("token").getAsString().equals(token)) {
        return row;
      }
    }
    throw StubServer.notFound();
  }

  /** A transaction as the app reads it: amounts with their currency, the method's name, dates. */
  static JsonObject transaction(JsonObject data, JsonObject row) {
    JsonObject method = StubServer.find(data.getAsJsonArray("payments"), "slug", row.get("payment_slug").getAsString());
    String currency = row.get("currency").getAsString() + " ";
    JsonObject result = new JsonObject();
    result.add("token", row.get("token"));
    result.addProperty("amount", currency + row.get("amount").getAsString());
    result.addProperty("fee", currency + row.get("fee").getAsString());
    result.addProperty("value", currency + row.get("value").getAsString());
    result.add("status", row.get("status"));
    result.add("method", method.get("name"));
    result.add("created_at", row.get("created_at"));
    result.addProperty("created_at_with_timezone",
        StubServer.dateWithTimezone(StubServer.parseDate(row.get("created_at").getAsString())));
    JsonElement confirmed = row.get("date_confirmed");
    result.add("date_confirmed", confirmed);
    result.addProperty("date_confirmed_with_timezone", confirmed.isJsonNull() ? null
        : StubServer.dateWithTimezone(StubServer.parseDate(confirmed.getAsString())));
    return result;
  }

  /** The method the request names; 422 when it names none. */
  private static JsonObject method(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    String slug = request.string("payment_slug");
    JsonObject method = slug == null ? null : StubServer.find(data.getAsJsonArray("payments"), "slug", slug);
    if (method == null) {
      throw StubServer.invalid(INVALID, "payment_slug", "The selected payment method is invalid.");
    }
    return method;
  }

  private static BigDecimal amount(StubServer.Request request) throws StubServer.HttpError {
    try {
      return new BigDecimal(request.string("amount")).setScale(2, RoundingMode.HALF_UP);
    } catch (NullPointerException | NumberFormatException e) {
      throw StubServer.invalid(INVALID, "amount", "The amount must be a number.");
    }
  }

  /**
   * Checks the request against the method (currency, minimum, phone number, a value above
   * nothing) and stores it as a pending transaction of the type.
   */
  private static JsonObject record(JsonObject data, JsonObject user, JsonObject method,
      StubServer.Request request, String type) throws StubServer.HttpError {
    BigDecimal amount = amount(request);
    String currency = method.get("fixed_fee_currency").getAsString();
    BigDecimal fee = amount.multiply(new BigDecimal(method.get("fee_percent").getAsString()))
        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        .add(new BigDecimal(method.get("fixed_fee").getAsString())).setScale(2, RoundingMode.HALF_UP);
    BigDecimal value = amount.subtract(fee);
    List<String> errors = new ArrayList<>();
    if (!currency.equals(request.string("currency"))) {
      errors.add("amount");
      errors.add("The amount must be in " + currency + ".");
    } else if (!method.get("min_payment").isJsonNull()
        && amount.compareTo(method.get("min_payment").getAsBigDecimal()) < 0) {
      errors.add("amount");
      errors.add("The amount must be at least " + method.get("min_payment").getAsBigDecimal()
          .setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + currency + ".");
    } else if (value.signum() < 0 || type.equals("deposit") && value.signum() == 0) {
      errors.add("amount");
      errors.add("The amount must be higher than the fee of " + currency + " " + fee.toPlainString() + ".");
    }
    String phone = request.string("phone_number");
    if (method.get("show_phone_field").getAsBoolean()) {
      if (phone == null) {
        errors.add("phone_number");
        errors.add("The phone number field is required.");
      } else if (!phone.matches("\\+?\\d{9,15}")) {
        errors.add("phone_number");
        errors.add("The phone number may hold only digits and a leading +.");
      }
    }
    if (!errors.isEmpty()) {
      throw StubServer.invalid(INVALID, errors.toArray(new String[0]));
    }
    JsonArray rows = data.getAsJsonArray("transactions");
    JsonObject row = new JsonObject();
    row.addProperty("id", StubServer.nextId(rows));
    row.add("user_id", user.get("id"));
    row.addProperty("type", type);
    row.addProperty("token", (type.equals("deposit") ? "DP" : "WD") + StubServer.newToken().substring(0, 8).toUpperCase());
    row.addProperty("payment_slug", method.get("slug").getAsString());
    row.addProperty("currency", currency);
    row.addProperty("amount", amount.toPlainString());
    row.addProperty("fee", fee.toPlainString());
    row.addProperty("value", value.toPlainString());
    row.addProperty("status", "pending");
    row.addProperty("phone_number", method.get("show_phone_field").getAsBoolean() ? phone : null);
    row.addProperty("created_at", StubServer.date(new Date()));
    row.add("date_confirmed", null);
    rows.add(row);
    return row;
  }

  private static BigDecimal toDollars(JsonObject method, BigDecimal amount) {
    return amount.divide(new BigDecimal(method.get("currency_rate").getAsString()), 2, RoundingMode.HALF_UP);
  }

  static BigDecimal balance(JsonObject user) {
    return new BigDecimal(user.get("balance").getAsString());
  }

  static void setBalance(JsonObject user, BigDecimal balance) {
    user.addProperty("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
  }
}
