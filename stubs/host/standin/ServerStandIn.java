/*
 * Stand-in for the app's backend server, which can't be had here. One small program on the JDK's
 * HttpServer: HTTP on 127.0.0.1:8008 (chemotagtool.example) and HTTPS on 127.0.0.1:443
 * (login.example, service.example, tagtool.example, downloads.example), the host names mapped to
 * this machine by stubs/hosts; sign-in (login, verifyotp) is served over HTTPS only. It answers
 * the app's {"Query":[{"qtype": ...}]} requests from its data file (users with their type,
 * records) and keeps what the app adds in memory. The OTP that the real server e-mails is written
 * to the outbox file instead.
 *
 * Usage: ServerStandIn <data.json> <files folder> <outbox file> <keystore.p12>
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

/**
 * Answers JSON POST requests by the qtype of the first element in the body's Query array, and
 * answers GET requests with a file from under the files folder, giving 404 for any path that
 * normalizes outside it. The constructor loads the user types and the records, then creates one
 * customer per non-null organisation: C comes from the first record that names it, and every
 * non-null sys is added as a serial. A later add replaces that customer whole, while addserial
 * appends to an existing one. Both servers share this one instance, and every method that reads or
 * changes its maps is synchronized, so either port sees the same customers and open OTPs. A login
 * issues a fresh six-digit OTP, replacing any open one for that user, and verifyotp removes the
 * OTP on a match. Instances come only from start, and stop halts both servers at once.
 */
public final class ServerStandIn {

  public static final int HTTP_PORT = 8008;
  public static final int HTTPS_PORT = 443;
  private static final String INVALID_USER = "{\"Response\": \"Invalid User\"}";
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private final Map<String, String> userTypes = new LinkedHashMap<>();
  private final JsonArray records;
  private final Map<String, JsonObject> customers = new LinkedHashMap<>();
  /** The open OTP of each user who asked for one. */
  private final Map<String, String> openOtps = new LinkedHashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final Path files;
  private final Path outbox;
  private HttpServer http;
  private HttpsServer https;

  private ServerStandIn(Path data, Path files, Path outbox) throws IOException {
    JsonObject root = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
    for (JsonElement user : root.getAsJsonArray("users")) {
      JsonObject u = user.getAsJsonObject();
      userTypes.put(u.get("user").getAsString(), u.get("type").getAsString());
    }
    records = root.getAsJsonArray("records");
    // The organisations of the records are the customers the server knows from the start.
    for (JsonElement element : records) {
      JsonObject record = element.getAsJsonObject();
      if (record.get("O").isJsonNull()) {
        continue;
      }
      JsonObject customer = customers.computeIfAbsent(record.get("O").getAsString(),
          org -> newCustomer(org, record.get("C"), null));
      if (!record.get("sys").isJsonNull()) {
        customer.getAsJsonArray("serial").add(record.get("sys"));
      }
    }
    this.files = files.toAbsolutePath().normalize();
    this.outbox = outbox;
  }

  /** Starts the server on its two ports. */
  public static ServerStandIn start(Path data, Path files, Path outbox, Path keystore)
      throws Exception {
    ServerStandIn server = new ServerStandIn(data, files, outbox);
    server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
    server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
    server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
    for (HttpServer s : new HttpServer[] {server.http, server.https}) {
      s.createContext("/", server::handle);
      s.start();
    }
    return server;
  }

  public void stop() {
    http.stop(0);
    https.stop(0);
  }

  /** The customer stored under this organisation: Org, C, st and its serial list; null if none. */
  public synchronized JsonObject customer(String org) {
    JsonObject customer = customers.get(org);
    return customer == null ? null : customer.deepCopy();
  }

  private static SSLContext sslContext(Path keystore) throws Exception {
    char[] password = "changeit".toCharArray();
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(keystore)) {
      store.load(in, password);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(store, password);
    // Conscrypt (Robolectric's TLS provider, the app's too) in every order: a JDK server made before
    // a test puts Conscrypt first finds Conscrypt's EC and XDH classes in its handshake and fails.
    SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
    context.init(keys.getKeyManagers(), null, null);
    return context;
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      if ("GET".equals(exchange.getRequestMethod())) {
        serveFile(exchange);
        return;
      }
      JsonObject query;
      try (InputStream in = exchange.getRequestBody()) {
        query = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
            .getAsJsonObject().getAsJsonArray("Query").get(0).getAsJsonObject();
      } catch (RuntimeException e) {
        reply(exchange, 400, "{\"Response\": \"Bad request\"}");
        return;
      }
      String qtype = text(query, "qtype");
      boolean signIn = "login".equals(qtype) || "verifyotp".equals(qtype);
      if (signIn && !(exchange instanceof HttpsExchange)) {
        reply(exchange, 403, "{\"Response\": \"HTTPS required\"}");
        return;
      }
      switch (qtype == null ? "" : qtype) {
        case "login":
          login(exchange, text(query, "uname"));
          break;
        case "verifyotp":
          verifyOtp(exchange, text(query, "uname"), text(query, "otp"));
          break;
        case "records":
          String user = text(query, "uname");
          records(exchange, user != null ? user : queryParameter(exchange, "user"));
          break;
        case "add":
          add(exchange, query);
          break;
        case "addserial":
          addSerial(exchange, text(query, "Org"), text(query, "serial"));
          break;
        default:
          reply(exchange, 400, "{\"Response\": \"Unknown qtype\"}");
      }
    } finally {
      exchange.close();
    }
  }

  private synchronized void login(HttpExchange exchange, String user) throws IOException {
    String type = user == null ? null : userTypes.get(user);
    if (type == null) {
      reply(exchange, 200, INVALID_USER);
      return;
    }
    String otp = String.format("%06d", random.nextInt(1_000_000));
    openOtps.put(user, otp);
    Files.writeString(outbox, user + " " + otp + "\n", StandardCharsets.UTF_8,
        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    JsonObject answer = new JsonObject();
    answer.addProperty("user", user);
    answer.addProperty("type", type);
    reply(exchange, 200, response(answer));
  }

  private synchronized void verifyOtp(HttpExchange exchange, String user, String otp)
      throws IOException {
    // An OTP is good once, for the user it was issued to: remove reports whether it was still open.
    reply(exchange, 200, "{\"Response\": " + (otp != null && openOtps.remove(user, otp)) + "}");
  }

  private synchronized void records(HttpExchange exchange, String user) throws IOException {
    if (user == null || !userTypes.containsKey(user)) {
      reply(exchange, 200, INVALID_USER);
      return;
    }
    reply(exchange, 200, response(records));
  }

  private synchronized void add(HttpExchange exchange, JsonObject query) throws IOException {
    String org = text(query, "Org");
    if (org == null || org.isBlank()) {
      reply(exchange, 400, "{\"Response\": \"Organisation is required\"}");
      return;
    }
    JsonObject customer = newCustomer(org, query.get("C"), query.get("st"));
    JsonElement serials = query.get("serial");
    if (serials != null && serials.isJsonArray()) {
      customer.getAsJsonArray("serial").addAll(serials.getAsJsonArray());
    }
    customers.put(org, customer);
    reply(exchange, 200, "{\"Response\": \"Customer added\"}");
  }

  private synchronized void addSerial(HttpExchange exchange, String org, String serial)
      throws IOException {
    JsonObject customer = org == null ? null : customers.get(org);
    if (customer == null) {
      reply(exchange, 404, "{\"Response\": \"Unknown organisation\"}");
      return;
    }
    if (serial == null || serial.isBlank()) {
      reply(exchange, 400, "{\"Response\": \"Serial is required\"}");
      return;
    }
    customer.getAsJsonArray("serial").add(serial);
    reply(exchange, 200, "{\"Response\": \"Serial added\"}");
  }

  private void serveFile(HttpExchange exchange) throws IOException {
    Path file = files.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
    if (!file.startsWith(files) || !Files.isRegularFile(file)) {
      reply(exchange, 404, "Not found");
      return;
    }
    byte[] body = Files.readAllBytes(file);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static JsonObject newCustomer(String org, JsonElement country, JsonElement region) {
    JsonObject customer = new JsonObject();
    customer.addProperty("Org", org);
    customer.add("C", country);
    customer.add("st", region);
    customer.add("serial", new JsonArray());
    return customer;
  }

  private static String response(JsonElement value) {
    JsonObject root = new JsonObject();
    root.add("Response", value);
    return GSON.toJson(root);
  }

  private static String text(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static String queryParameter(HttpExchange exchange, String name) {
    String query = exchange.getRequestURI().getRawQuery();
    if (query != null) {
      for (String pair : query.split("&")) {
        if (pair.startsWith(name + "=")) {
          return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
      }
    }
    return null;
  }

  private static void reply(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 4) {
      System.err.println("usage: ServerStandIn <data.json> <files folder> <outbox> <keystore.p12>");
      System.exit(2);
    }
    start(Paths.get(args[0]), Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
    System.out.println("Server stand-in on 127.0.0.1:" + HTTP_PORT + " (HTTP) and :" + HTTPS_PORT
        + " (HTTPS); OTPs go to " + args[2]);
  }
}
