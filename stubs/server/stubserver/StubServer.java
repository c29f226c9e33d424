package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the lottery operator's REST server, for runs and tests on this machine. It keeps
 * its state in memory, seeded from seed.json, and answers every request from that state: no real
 * payments, draws or push messages happen here. Lists page Laravel-style and rejected input gets
 * 422 with a message and the messages per field. Run it alone with `main` (port as argument).
 */
public class StubServer {

  public static final int DEFAULT_PORT = 8089;
  public static final Gson GSON = new GsonBuilder().serializeNulls().create();
  static final TimeZone UTC = TimeZone.getTimeZone("UTC");

  private static StubServer running;

  private final HttpServer server;
  private final List<Route> routes = new ArrayList<>();
  /** Access tokens of signed-in users, by token. */
  final Map<String, JsonObject> tokens = new HashMap<>();
  final AtomicInteger inFlight = new AtomicInteger();
  volatile long lastActivity;
  /** The whole state, as loaded from seed.json and changed by requests since. */
  JsonObject data;

  private StubServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::serve);
    reset();
    ContentRoutes.register(this);
    AccountRoutes.register(this);
    MoneyRoutes.register(this);
    PlayRoutes.register(this);
  }

  /** Starts the server on the port once per process and returns it; later calls return it. */
  public static synchronized StubServer start(int port) throws IOException {
    if (running == null) {
      running = new StubServer(port);
      running.server.start();
    }
    return running;
  }

  public static void main(String[] args) throws IOException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    System.out.println("Stand-in server on http://localhost:" + running.server.getAddress().getPort() + "/api/");
  }

  /** Forgets every change and sign-in: the state is the seed's again. */
  public synchronized void reset() {
    InputStream seed = StubServer.class.getResourceAsStream("/seed.json");
    data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    tokens.clear();
  }

  /** True once no request has been open for the given time. */
  public boolean isQuiet(long millis) {
    return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity > millis;
  }

  public JsonObject getData() {
    return data;
  }

  /** Registers a handler for a method and a path pattern (a regular expression under /api/). */
  void route(String method, String path, Handler handler) {
    routes.add(new Route(method, Pattern.compile("/api/" + path), handler));
  }

  private void serve(HttpExchange exchange) throws IOException {
    inFlight.incrementAndGet();
    lastActivity = System.currentTimeMillis();
    int status = 200;
    Object body;
    try {
      synchronized (this) {
        body = dispatch(exchange);
      }
    } catch (HttpError error) {
      status = error.status;
      body = error.body;
    } catch (Exception e) {
      status = 500;
      body = message(String.valueOf(e));
    }
    byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
    lastActivity = System.currentTimeMillis();
    inFlight.decrementAndGet();
  }

  private Object dispatch(HttpExchange exchange) throws Exception {
    URI uri = exchange.getRequestURI();
    boolean pathFound = false;
    for (Route route : routes) {
      Matcher matcher = route.path.matcher(uri.getPath());
      if (!matcher.matches()) {
        continue;
      }
      pathFound = true;
      if (route.method.equals(exchange.getRequestMethod())) {
        return route.handler.handle(new Request(this, exchange, matcher));
      }
    }
    throw new HttpError(pathFound ? 405 : 404, message(pathFound ? "Method not allowed." : "Not found."));
  }

  static JsonObject message(String message) {
    JsonObject object = new JsonObject();
    object.addProperty("message", message);
    return object;
  }

  /** 422 with the message and, per field, its messages; fields go in pairs (name, message). */
  static HttpError invalid(String message, String... fieldMessages) {
    JsonObject body = message(message);
    JsonObject errors = new JsonObject();
    for (int i = 0; i < fieldMessages.length; i += 2) {
      JsonArray list = errors.has(fieldMessages[i]) ? errors.getAsJsonArray(fieldMessages[i]) : new JsonArray();
      list.add(fieldMessages[i + 1]);
      errors.add(fieldMessages[i], list);
    }
    body.add("error", errors);
    return new HttpError(422, body);
  }

  static HttpError notFound() {
    return new HttpError(404, message("Not found."));
  }

  /**
   * One page of the items, Laravel-style: data with links and meta, and the paginator's own
   * fields beside them.
   */
  static JsonObject page(JsonArray items, Request request, int perPage) {
    int page = Math.max(1, request.intQuery("page", 1));
    int lastPage = Math.max(1, (items.size() + perPage - 1) / perPage);
    String path = "http://localhost" + request.path();
    JsonArray data = new JsonArray();
    for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
      data.add(items.get(i));
    }
    String next = page < lastPage ? path + "?page=" + (page + 1) : null;
    String prev = page > 1 ? path + "?page=" + (page - 1) : null;
    JsonObject result = new JsonObject();
    result.add("data", data);
    result.addProperty("current_page", page);
    result.addProperty("first_page_url", path + "?page=1");
    result.addProperty("from", data.size() == 0 ? null : (page - 1) * perPage + 1);
    result.addProperty("next_page_url", next);
    result.addProperty("path", path);
    result.addProperty("per_page", String.valueOf(perPage));
    result.addProperty("prev_page_url", prev);
    result.addProperty("to", data.size() == 0 ? null : (page - 1) * perPage + data.size());
    JsonObject links = new JsonObject();
    links.addProperty("first", path + "?page=1");
    links.addProperty("last", path + "?page=" + lastPage);
    links.addProperty("prev", prev);
    links.addProperty("next", next);
    result.add("links", links);
    JsonObject meta = new JsonObject();
    meta.addProperty("current_page", page);
    meta.addProperty("last_page", lastPage);
    meta.addProperty("per_page", perPage);
    meta.addProperty("total", items.size());
    result.add("meta", meta);
    return result;
  }

  /** The item of the array whose member has the value, or null. */
  static JsonObject find(JsonArray items, String member, String value) {
    for (JsonElement item : items) {
      JsonElement field = item.getAsJsonObject().get(member);
      if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
        return item.getAsJsonObject();
      }
    }
    return null;
  }

  /** The next free id in the array. */
  static int nextId(JsonArray items) {
    int max = 0;
    for (JsonElement item : items) {
      max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
    }
    return max + 1;
  }

  static String newToken() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  /** A date as the server writes it: "2026-12-16 20:00:00", in UTC. */
  static String date(Date date) {
    return format("yyyy-MM-dd HH:mm:ss", date);
  }

  /** A date for people to read, with its time zone: "16.12.2026 20:00 UTC". */
  static String dateWithTimezone(Date date) {
    return format("dd.MM.yyyy HH:mm", date) + " UTC";
  }

  static String iso8601(Date date) {
    return format("yyyy-MM-dd'T'HH:mm:ssXXX", date);
  }

  static Date parseDate(String date) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
      format.setTimeZone(UTC);
      return format.parse(date);
    } catch (java.text.ParseException e) {
      throw new IllegalArgumentException(date, e);
    }
  }

  private static String format(String pattern, Date date) {
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
    format.setTimeZone(UTC);
    return format.format(date);
  }

  interface Handler {
    Object handle(Request request) throws Exception;
  }

  private static class Route {
    final String method;
    final Pattern path;
    final Handler handler;

    Route(String method, Pattern path, Handler handler) {
      this.method = method;
      this.path = path;
      this.handler = handler;
    }
  }

  /** An answer other than 200: its status and JSON body. */
  static class HttpError extends Exception {
    final int status;
    final JsonObject body;

    HttpError(int status, JsonObject body) {
      super(body.toString());
      this.status = status;
      this.body = body;
    }
  }

  /** One request: the path's groups, the query, the JSON or form body and the signed-in user. */
  static class Request {
    private final StubServer server;
    private final HttpExchange exchange;
    private final Matcher matcher;
    private final Map<String, String> query = new LinkedHashMap<>();
    final JsonObject body;

    Request(StubServer server, HttpExchange exchange, Matcher matcher) throws IOException {
      this.server = server;
      this.exchange = exchange;
      this.matcher = matcher;
      parsePairs(exchange.getRequestURI().getRawQuery(), query);
      String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
      if (type.startsWith("application/x-www-form-urlencoded")) {
        Map<String, String> fields = new LinkedHashMap<>();
        parsePairs(text, fields);
        body = GSON.toJsonTree(fields).getAsJsonObject();
      } else {
        body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
      }
    }

    private static void parsePairs(String text, Map<String, String> into) {
      if (text == null || text.isEmpty()) {
        return;
      }
      for (String pair : text.split("&")) {
        String[] parts = pair.split("=", 2);
        into.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
            parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
    }

    String path() {
      return exchange.getRequestURI().getPath();
    }

    String group(int index) {
      return matcher.group(index);
    }

    String query(String name) {
      return query.get(name);
    }

    int intQuery(String name, int fallback) {
      try {
        return Integer.parseInt(query.get(name));
      } catch (NumberFormatException e) {
        return fallback;
      }
    }

    /** The body's member as text; null when it is missing, null or empty. */
    String string(String name) {
      JsonElement value = body.get(name);
      if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
        return null;
      }
      return value.getAsString().trim();
    }

    /** The signed-in user, or null. */
    JsonObject user() {
      String header = exchange.getRequestHeaders().getFirst("Authorization");
      return header == null || !header.startsWith("Bearer ") ? null : server.tokens.get(header.substring(7));
    }

    /** The signed-in user; 401 when nobody is signed in. */
    JsonObject requireUser() throws HttpError {
      JsonObject user = user();
      if (user == null) {
        throw new HttpError(401, message("Unauthenticated."));
      }
      return user;
    }
  }
}
