package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lotteries with their draws and rules, the news, the static articles and the FAQ: what anyone may
 * read without signing in.
 */
class ContentRoutes {

  private ContentRoutes() {
  }

  static void register(StubServer server) {
    server.route("GET", "lotteries", request -> lotteries(server.data));
    server.route("GET", "news", request -> StubServer.page(server.data.getAsJsonArray("news"), request, 10));
    server.route("GET", "news/(\\d+)", request -> found(StubServer.find(server.data.getAsJsonArray("news"), "id", request.group(1))));
    server.route("GET", "rules/(\\d+)", request -> found(StubServer.find(server.data.getAsJsonArray("rules"), "id", request.group(1))));
    server.route("GET", "lotteries/(\\d+)/draws", request -> StubServer.page(draws(server.data, request.group(1)), request, 10));
    server.route("GET", "lotteries/(\\d+)/draws/(\\d+)",
        request -> found(StubServer.find(draws(server.data, request.group(1)), "id", request.group(2))));
    server.route("GET", "articles", request -> StubServer.page(articles(server.data, request.query("slug")), request, 10));
    server.route("GET", "faq", request -> server.data.getAsJsonArray("faq"));
  }

  /** The item; 404 when there is none. */
  static JsonObject found(JsonObject item) throws StubServer.HttpError {
    if (item == null) {
      throw StubServer.notFound();
    }
    return item;
  }

  /** The lottery's draws as the app reads them, newest first; 404 for an unknown lottery. */
  static JsonArray draws(JsonObject data, String lotteryId) throws StubServer.HttpError {
    found(StubServer.find(data.getAsJsonArray("lotteries"), "id", lotteryId));
    List<JsonObject> draws = new ArrayList<>();
    for (JsonElement element : data.getAsJsonArray("draws")) {
      if (element.getAsJsonObject().get("lottery_id").getAsString().equals(lotteryId)) {
        draws.add(element.getAsJsonObject());
      }
    }
    draws.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
    JsonArray result = new JsonArray();
    for (JsonObject draw : draws) {
      result.add(draw(data, draw));
    }
    return result;
  }

  /** The articles with the slug, or all of them when no slug is asked for. */
  static JsonArray articles(JsonObject data, String slug) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("articles")) {
      if (slug == null || slug.equals(element.getAsJsonObject().get("slug").getAsString())) {
        result.add(element);
      }
    }
    return result;
  }

  static JsonArray lotteries(JsonObject data) {
    JsonArray result = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("lotteries")) {
      result.add(lottery(data, element.getAsJsonObject()));
    }
    return result;
  }

  /**
   * A lottery as the app reads it: its seed fields, the next draw (every draw_every_days days at
   * draw_hour UTC, counted from 1 January 1970) and the latest draw's result.
   */
  static JsonObject lottery(JsonObject data, JsonObject seed) {
    JsonObject lottery = seed.deepCopy();
    Date next = nextDraw(seed.get("draw_every_days").getAsInt(), seed.get("draw_hour").getAsInt(),
        System.currentTimeMillis());
    lottery.addProperty("next_draw_date", StubServer.date(next));
    lottery.addProperty("next_draw_date_with_timezone", StubServer.dateWithTimezone(next));
    lottery.addProperty("next_draw_date_iso8601", StubServer.iso8601(next));
    JsonObject last = latestDraw(data, seed.get("id").getAsInt());
    if (last != null) {
      JsonObject draw = draw(data, last);
      lottery.addProperty("last_draw_date", draw.get("date").getAsString());
      lottery.addProperty("last_draw_date_with_timezone", draw.get("date_with_timezone").getAsString());
      lottery.add("last_numbers", draw.get("numbers"));
      lottery.add("last_prize_total", draw.get("prize_total"));
      lottery.add("last_lines_won_count", draw.get("lines_won_count"));
      lottery.add("last_winners_total", draw.get("lines_won_count"));
      lottery.add("prize_breakdown", draw.get("prize_breakdown"));
    } else {
      lottery.add("last_numbers", new JsonArray());
      lottery.add("prize_breakdown", new JsonArray());
    }
    return lottery;
  }

  static Date nextDraw(int everyDays, int hour, long now) {
    long day = 86_400_000L;
    long next = (now / day) / everyDays * everyDays * day + hour * 3_600_000L;
    while (next <= now) {
      next += everyDays * day;
    }
    return new Date(next);
  }

  /** The lottery's draw with the latest date, or null. */
  static JsonObject latestDraw(JsonObject data, int lotteryId) {
    JsonObject latest = null;
    for (JsonElement element : data.getAsJsonArray("draws")) {
      JsonObject draw = element.getAsJsonObject();
      if (draw.get("lottery_id").getAsInt() == lotteryId && (latest == null
          || draw.get("date").getAsString().compareTo(latest.get("date").getAsString()) > 0)) {
        latest = draw;
      }
    }
    return latest;
  }

  /**
   * A draw as the app reads it: its seed fields with the dates in every form, and each
   * breakdown row with its tier from the lottery's rules.
   */
  static JsonObject draw(JsonObject data, JsonObject seed) {
    JsonObject draw = seed.deepCopy();
    Date date = StubServer.parseDate(seed.get("date").getAsString());
    draw.addProperty("date_with_timezone", StubServer.dateWithTimezone(date));
    draw.addProperty("exact_start", seed.get("date").getAsString());
    draw.addProperty("exact_start_with_timezone", StubServer.dateWithTimezone(date));
    JsonObject lottery = StubServer.find(data.getAsJsonArray("lotteries"), "id", seed.get("lottery_id").getAsString());
    JsonObject rules = StubServer.find(data.getAsJsonArray("rules"), "id", lottery.get("lottery_rule_id").getAsString());
    draw.add("lottery_rule_id", lottery.get("lottery_rule_id"));
    JsonArray breakdown = new JsonArray();
    for (JsonElement element : seed.getAsJsonArray("prize_breakdown")) {
      JsonObject row = element.getAsJsonObject().deepCopy();
      row.add("lottery_rule_tier", StubServer.find(rules.getAsJsonArray("tiers"), "id", row.get("tier_id").getAsString()));
      breakdown.add(row);
    }
    draw.add("prize_breakdown", breakdown);
    return draw;
  }
}
