/*
 * Serves the signed-in user's ticket routes against the server's in-memory JSON state. `play`
 * checks the slug, each line against the rule's counts and ranges, and an optional customer.
 * `store` then charges the balance and appends a pending ticket. `repurchase`, `payout` and
 * `viewed` first find the caller's own ticket by the path's token through `own`. Every successful
 * answer passes the stored ticket through `ticket`, which works on a copy and adds lottery, draw,
 * prize and date fields.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The signed-in user's tickets: playing (a ticket for the lottery's next draw, paid from the
 * balance), the list, one ticket, buying one again, paying a won ticket's prize out to the balance
 * and marking a ticket viewed. Stored tickets keep user_id, draw_date and each line's tier_id;
 * the rest of what the app reads is filled in from the lottery, its rules and its draws.
 */
class PlayRoutes {

  private static final int PER_PAGE = 10;
  private static final String INVALID = "The given data was invalid.";

  private PlayRoutes() {
  }

  static void register(StubServer server) {
    server.route("POST", "play", request -> play(server, request));
    server.route("GET", "tickets", request -> StubServer.page(tickets(server.data, request.requireUser()), request, PER_PAGE));
    server.route("GET", "tickets/([^/]+)", request -> ticket(server.data, own(server.data, request)));
    server.route("POST", "tickets/([^/]+)/repurchase", request -> repurchase(server, request));
    server.route("POST", "tickets/([^/]+)/payout", request -> payout(server, request));
    server.route("POST", "tickets/([^/]+)/viewed", request -> viewed(server, request));
  }

  /** Body: slug, lines (each a list of groups: main numbers, then bonus numbers) and customer_id. */
  static JsonObject play(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    String slug = request.string("slug");
    JsonObject lottery = slug == null ? null : StubServer.find(server.data.getAsJsonArray("lotteries"), "slug", slug);
    if (lottery == null) {
      throw StubServer.invalid(INVALID, "slug", "The selected lottery is invalid.");
    }
    JsonObject rules = rules(server.data, lottery);
    JsonElement lines = request.body.get("lines");
    if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
      throw StubServer.invalid(INVALID, "lines", "Pick the numbers of at least one line.");
    }
    for (JsonElement line : lines.getAsJsonArray()) {
      if (!validLine(line, rules)) {
        throw StubServer.invalid(INVALID, "lines", "Each line needs " + rules.get("counts")
            + " different numbers within " + rules.get("ranges") + ".");
      }
    }
    JsonObject customer = null;
    if (request.string("customer_id") != null) {
      customer = StubServer.find(AccountRoutes.customers(server.data, user), "id", request.string("customer_id"));
      if (customer == null) {
        throw StubServer.invalid(INVALID, "customer_id", "The selected customer is invalid.");
      }
    }
    return store(server.data, user, lottery, lines.getAsJsonArray(), customer);
  }

  /** Stores a copy of the ticket's lines for the lottery's next draw and charges for it again. */
  static JsonObject repurchase(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject ticket = own(server.data, request);
    JsonObject lottery = StubServer.find(server.data.getAsJsonArray("lotteries"), "id", ticket.get("lottery_id").getAsString());
    JsonArray lines = new JsonArray();
    for (JsonElement line : ticket.getAsJsonArray("lines")) {
      lines.add(line.getAsJsonObject().get("numbers").deepCopy());
    }
    JsonObject customer = ticket.get("customer") == null || ticket.get("customer").isJsonNull()
        ? null : ticket.getAsJsonObject("customer");
    return store(server.data, request.requireUser(), lottery, lines, customer);
  }

  /** A won ticket's prize moves to the balance, once. */
  static JsonObject payout(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    JsonObject ticket = own(server.data, request);
    if (!"won".equals(ticket.get("status").getAsString()) || ticket.get("paid_out").getAsInt() == 1) {
      throw StubServer.invalid("This ticket cannot be paid out.", "token",
          ticket.get("paid_out").getAsInt() == 1 ? "The prize was paid out already." : "This ticket won no prize.");
    }
    BigDecimal prize = new BigDecimal(ticket.get("prize").getAsString());
    MoneyRoutes.setBalance(user, MoneyRoutes.balance(user).add(prize));
    ticket.addProperty("paid_out", 1);
    ticket.addProperty("updated_at", StubServer.date(new Date()));
    JsonObject response = StubServer.message("USD " + prize.toPlainString() + " was added to your balance.");
    response.add("ticket", ticket(server.data, ticket));
    return response;
  }

  static JsonObject viewed(StubServer server, StubServer.Request request) throws StubServer.HttpError {
    JsonObject ticket = own(server.data, request);
    ticket.addProperty("viewed_at", StubServer.date(new Date()));
    return ticket(server.data, ticket);
  }

  /**
   * Charges count x ticket_price (422 when the balance is short) and stores a pending ticket with
   * the lines for the lottery's next draw; answers with the lines and the ticket.
   */
  private static JsonObject store(JsonObject data, JsonObject user, JsonObject lottery, JsonArray lines,
      JsonObject customer) throws StubServer.HttpError {
    JsonObject rules = rules(data, lottery);
    BigDecimal count = BigDecimal.valueOf(lines.size());
    BigDecimal price = rules.get("ticket_price").getAsBigDecimal().multiply(count).setScale(2);
    if (price.compareTo(MoneyRoutes.balance(user)) > 0) {
      throw StubServer.invalid("Your balance of USD " + MoneyRoutes.balance(user).toPlainString()
          + " is too low for tickets of USD " + price.toPlainString() + ".", "balance", "Your balance is too low.");
    }
    MoneyRoutes.setBalance(user, MoneyRoutes.balance(user).subtract(price));

    if (!data.has("tickets")) {
      data.add("tickets", new JsonArray());
    }
    JsonArray tickets = data.getAsJsonArray("tickets");
    String now = StubServer.date(new Date());
    int lineId = 0;
    for (JsonElement element : tickets) {
      for (JsonElement line : element.getAsJsonObject().getAsJsonArray("lines")) {
        lineId = Math.max(lineId, line.getAsJsonObject().get("id").getAsInt());
      }
    }
    JsonObject ticket = new JsonObject();
    ticket.addProperty("id", StubServer.nextId(tickets));
    ticket.addProperty("user_id", user.get("id").getAsInt());
    ticket.addProperty("token", StubServer.newToken().substring(0, 10).toUpperCase(Locale.US));
    ticket.add("lottery_id", lottery.get("id"));
    ticket.addProperty("draw_date", StubServer.date(ContentRoutes.nextDraw(lottery.get("draw_every_days").getAsInt(),
        lottery.get("draw_hour").getAsInt(), System.currentTimeMillis())));
    ticket.addProperty("amount", price.toPlainString());
    ticket.addProperty("price_for_customer", customer == null ? null
        : rules.get("customer_ticket_price").getAsBigDecimal().multiply(count).setScale(2).toPlainString());
    ticket.addProperty("currency_code", "USD");
    ticket.addProperty("status", "pending");
    ticket.addProperty("paid_out", 0);
    ticket.addProperty("prize", "0.00");
    ticket.addProperty("is_synced", 1);
    ticket.addProperty("created_at", now);
    ticket.addProperty("updated_at", now);
    ticket.add("customer", customer == null ? null : customer.deepCopy());
    ticket.addProperty("official_uuid", StubServer.newToken());
    JsonArray storedLines = new JsonArray();
    for (JsonElement numbers : lines) {
      JsonObject line = new JsonObject();
      line.addProperty("id", ++lineId);
      line.add("numbers", numbers.deepCopy());
      line.addProperty("status", "pending");
      line.add("tier_id", null);
      storedLines.add(line);
    }
    ticket.add("lines", storedLines);
    tickets.add(ticket);

    JsonObject response = new JsonObject();
    response.add("lines", lines);
    response.add("ticket", ticket(data, ticket));
    return response;
  }

  /** A line is counts[i] different numbers within ranges[i] for each group i. */
  private static boolean validLine(JsonElement line, JsonObject rules) {
    JsonArray counts = rules.getAsJsonArray("counts");
    JsonArray ranges = rules.getAsJsonArray("ranges");
    if (!line.isJsonArray() || line.getAsJsonArray().size() != counts.size()) {
      return false;
    }
    for (int group = 0; group < counts.size(); group++) {
      JsonElement numbers = line.getAsJsonArray().get(group);
      if (!numbers.isJsonArray() || numbers.getAsJsonArray().size() != counts.get(group).getAsInt()) {
        return false;
      }
      Set<Integer> seen = new HashSet<>();
      JsonArray range = ranges.get(group).getAsJsonArray();
      for (JsonElement number : numbers.getAsJsonArray()) {
        int value = number.getAsInt();
        if (value < range.get(0).getAsInt() || value > range.get(1).getAsInt() || !seen.add(value)) {
          return false;
        }
      }
    }
    return true;
  }

  /** The user's tickets as the app reads them, newest first. */
  static JsonArray tickets(JsonObject data, JsonObject user) {
    List<JsonObject> own = new ArrayList<>();
    if (data.has("tickets")) {
      for (JsonElement element : data.getAsJsonArray("tickets")) {
        if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
          own.add(element.getAsJsonObject());
        }
      }
    }
    own.sort((a, b) -> {
      int byDate = b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString());
      return byDate != 0 ? byDate : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
    });
    JsonArray result = new JsonArray();
    for (JsonObject ticket : own) {
      result.add(ticket(data, ticket));
    }
    return result;
  }

  /** The signed-in user's stored ticket with the token in the path; 404 for any other. */
  private static JsonObject own(JsonObject data, StubServer.Request request) throws StubServer.HttpError {
    JsonObject user = request.requireUser();
    JsonObject ticket = data.has("tickets") ? StubServer.find(data.getAsJsonArray("tickets"), "token", request.group(1)) : null;
    if (ticket == null || ticket.get("user_id").getAsInt() != user.get("id").getAsInt()) {
      throw StubServer.notFound();
    }
    return ticket;
  }

  private static JsonObject rules(JsonObject data, JsonObject lottery) {
    return StubServer.find(data.getAsJsonArray("rules"), "id", lottery.get("lottery_rule_id").getAsString());
  }

  /**
   * A stored ticket as the app reads it: with the lottery's name and jackpot, the dates in every
   * form, the draw's numbers once drawn, each line's prize with its tier, and whether it can be
   * bought again or paid out.
   */
  static JsonObject ticket(JsonObject data, JsonObject stored) {
    JsonObject ticket = stored.deepCopy();
    ticket.remove("user_id");
    JsonObject lottery = StubServer.find(data.getAsJsonArray("lotteries"), "id", stored.get("lottery_id").getAsString());
    JsonObject rules = rules(data, lottery);
    ticket.add("lottery_name", lottery.get("name"));
    ticket.add("jackpot", lottery.get("jackpot"));
    String drawDate = stored.get("draw_date").getAsString();
    ticket.addProperty("draw_date_with_timezone", StubServer.dateWithTimezone(StubServer.parseDate(drawDate)));
    ticket.addProperty("created_at_with_timezone",
        StubServer.dateWithTimezone(StubServer.parseDate(stored.get("created_at").getAsString())));
    ticket.addProperty("updated_at_with_timezone",
        StubServer.dateWithTimezone(StubServer.parseDate(stored.get("updated_at").getAsString())));
    JsonObject draw = null;
    for (JsonElement element : data.getAsJsonArray("draws")) {
      JsonObject candidate = element.getAsJsonObject();
      if (candidate.get("lottery_id").equals(stored.get("lottery_id")) && candidate.get("date").getAsString().equals(drawDate)) {
        draw = candidate;
      }
    }
    ticket.add("draw", draw == null ? new JsonArray() : draw.get("numbers").deepCopy());
    JsonArray lines = new JsonArray();
    for (JsonElement element : stored.getAsJsonArray("lines")) {
      JsonObject line = element.getAsJsonObject().deepCopy();
      JsonElement tierId = line.remove("tier_id");
      JsonObject prize = null;
      if (draw != null && tierId != null && !tierId.isJsonNull()) {
        JsonObject row = StubServer.find(draw.getAsJsonArray("prize_breakdown"), "tier_id", tierId.getAsString());
        if (row != null) {
          prize = row.deepCopy();
          prize.remove("tier_id");
          JsonObject tier = StubServer.find(rules.getAsJsonArray("tiers"), "id", tierId.getAsString()).deepCopy();
          tier.add("lottery_id", lottery.get("id"));
          tier.add("lottery_rule_id", rules.get("id"));
          prize.add("lottery_rule_tier", tier);
        }
      }
      line.add("lottery_prize", prize);
      line.add("created_at", stored.get("created_at"));
      line.add("updated_at", stored.get("updated_at"));
      lines.add(line);
    }
    ticket.add("lines", lines);
    ticket.addProperty("can_buy_again", true);
    ticket.addProperty("can_be_paid_out",
        "won".equals(stored.get("status").getAsString()) && stored.get("paid_out").getAsInt() == 0);
    return ticket;
  }
}
