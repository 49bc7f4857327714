/*
 * Stand-in content server. It stands in for the program's content, configuration and user-data
 * servers, which can't be had here: a small HTTP server on 127.0.0.1 that answers the requests the
 * program's API clients make (app/api/*Api.kt, LayoutService, FeedApi, the session, token, search,
 * paywall and products services; all of them take whole URLs) from a folder of JSON documents it is
 * given, and from what the program wrote to it (kept in memory while it runs). It holds no answers
 * of its own.
 *
 * The program finds it through its endpoint configuration
 * (src/main/assets/configuration/configuration-*.json), whose endpoints name 127.0.0.1:8931; the
 * documents in the content folder name the same origin in the URLs they carry.
 *
 * Start:  java stubs/contentserver/ContentServer.java [port] [content folder]
 *         (defaults 8931 and stubs/contentserver/content); in a test: new ContentServer(port, dir).start()
 *
 * A request maps to a file of the content folder:
 *   GET, HEAD /a/b?k=v   a/b/k=v.json for the first query parameter that has such a file (the value
 *                        written as URLEncoder writes it), else a/b.json, else a/b (a file with its
 *                        own extension, such as an image), else a/b/index.json; none: 404.
 *   POST, PUT, PATCH /a/b  the body is kept under /a/b: POST adds it (an array body adds each of its
 *                        elements), PUT and PATCH put it in place of what was kept; an empty body is
 *                        kept as the object of the query parameters. The answer is a/b.POST.json
 *                        (a/b.PUT.json ...) when that file exists, else 204.
 *   DELETE /a/b/x        drops what is kept under /a/b/x and the items kept under /a/b whose "id" is
 *                        x; 204.
 * In a JSON document it serves, an object {"$written": "/a/b"} stands for the array of the items kept
 * under /a/b (with a list of paths, ["/a/b", "/c"], the items kept under each, an item kept under two
 * of them listed once); with "$each": "/c/{type}/{id}" each item is replaced by the document at that path (the
 * braces filled from the item's fields), and items that have no document are left out.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {
  private static final Pattern FIELD = Pattern.compile("\\{([^}]+)\\}");

  private final int requestedPort;

  private final Path content;

  /** What the program wrote, by request path. */
  private final Map<String, List<Object>> written = new LinkedHashMap<>();

  private HttpServer server;

  public ContentServer(int port, Path content) {
    this.requestedPort = port;
    this.content = content.toAbsolutePath().normalize();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8931;
    Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/contentserver/content");
    ContentServer contentServer = new ContentServer(port, dir);
    contentServer.start();
    System.out.println("content server on " + contentServer.url() + " serving " + contentServer.content);
  }

  public void start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String url() {
    return "http://127.0.0.1:" + port() + "/";
  }

  private void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    byte[] body = readAll(exchange.getRequestBody());
    int status;
    String served = null;
    try {
      if (path.contains("..")) {
        status = reply(exchange, 404, null, null);
      } else if (method.equals("GET") || method.equals("HEAD")) {
        Path file = find(path, query);
        served = file == null ? null : content.relativize(file).toString();
        status = file == null ? reply(exchange, 404, null, null)
            : reply(exchange, 200, contentType(file), method.equals("HEAD") ? null : serve(file));
      } else if (method.equals("DELETE")) {
        delete(path);
        status = reply(exchange, 204, null, null);
      } else {
        keep(method, path, body, query);
        Path file = existing(content.resolve(strip(path) + "." + method + ".json"));
        served = file == null ? null : content.relativize(file).toString();
        status = file == null ? reply(exchange, 204, null, null)
            : reply(exchange, 200, contentType(file), serve(file));
      }
    } catch (RuntimeException e) {
      status = reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
    System.out.println(method + " " + exchange.getRequestURI() + " -> " + status + (served == null ? "" : " " + served));
  }

  private int reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
    if (type != null) {
      exchange.getResponseHeaders().set("Content-Type", type);
    }
    exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
    if (bytes != null) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
    exchange.close();
    return status;
  }

  // ---- reading: request path to file

  private Path find(String path, Map<String, String> query) {
    String base = strip(path);
    for (Map.Entry<String, String> parameter : query.entrySet()) {
      Path variant = existing(content.resolve(base).resolve(
          parameter.getKey() + "=" + URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8) + ".json"));
      if (variant != null) {
        return variant;
      }
    }
    Path file = existing(content.resolve(base + ".json"));
    if (file == null) {
      file = existing(content.resolve(base));
    }
    if (file == null) {
      file = existing(content.resolve(base).resolve("index.json"));
    }
    return file;
  }

  private Path existing(Path file) {
    Path normal = file.normalize();
    return normal.startsWith(content) && Files.isRegularFile(normal) ? normal : null;
  }

  private static String strip(String path) {
    String stripped = path;
    while (stripped.startsWith("/")) {
      stripped = stripped.substring(1);
    }
    while (stripped.endsWith("/")) {
      stripped = stripped.substring(0, stripped.length() - 1);
    }
    return stripped;
  }

  private byte[] serve(Path file) throws IOException {
    byte[] bytes = Files.readAllBytes(file);
    if (!file.toString().endsWith(".json")) {
      return bytes;
    }
    String text = new String(bytes, StandardCharsets.UTF_8);
    if (!text.contains("\"$written\"")) {
      return bytes;
    }
    return Json.write(fill(Json.parse(text))).getBytes(StandardCharsets.UTF_8);
  }

  private static String contentType(Path file) {
    String name = file.getFileName().toString().toLowerCase();
    if (name.endsWith(".json")) return "application/json; charset=utf-8";
    if (name.endsWith(".png")) return "image/png";
    if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
    if (name.endsWith(".webp")) return "image/webp";
    if (name.endsWith(".gif")) return "image/gif";
    if (name.endsWith(".svg")) return "image/svg+xml";
    if (name.endsWith(".mp4")) return "video/mp4";
    if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
    if (name.endsWith(".mp3")) return "audio/mpeg";
    if (name.endsWith(".html")) return "text/html; charset=utf-8";
    if (name.endsWith(".txt")) return "text/plain; charset=utf-8";
    return "application/octet-stream";
  }

  /** Puts the items the program wrote where a document names them with "$written". */
  @SuppressWarnings("unchecked")
  private Object fill(Object value) throws IOException {
    if (value instanceof List) {
      List<Object> list = new ArrayList<>();
      for (Object element : (List<Object>) value) {
        list.add(fill(element));
      }
      return list;
    }
    if (!(value instanceof Map)) {
      return value;
    }
    Map<String, Object> object = (Map<String, Object>) value;
    Object paths = object.get("$written");
    if (paths instanceof String || paths instanceof List) {
      List<Object> items = new ArrayList<>();
      synchronized (written) {
        for (Object path : paths instanceof List ? (List<?>) paths : List.of(paths)) {
          for (Object item : written.getOrDefault(normalPath(String.valueOf(path)), List.of())) {
            if (!items.contains(item)) {
              items.add(item);
            }
          }
        }
      }
      if (!(object.get("$each") instanceof String)) {
        return items;
      }
      List<Object> documents = new ArrayList<>();
      for (Object item : items) {
        Path file = find(fillTemplate((String) object.get("$each"), item), Map.of());
        if (file != null && file.toString().endsWith(".json")) {
          documents.add(fill(Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))));
        }
      }
      return documents;
    }
    Map<String, Object> filled = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : object.entrySet()) {
      filled.put(entry.getKey(), fill(entry.getValue()));
    }
    return filled;
  }

  private static String fillTemplate(String template, Object item) {
    Matcher matcher = FIELD.matcher(template);
    StringBuilder path = new StringBuilder();
    while (matcher.find()) {
      Object field = item instanceof Map ? ((Map<?, ?>) item).get(matcher.group(1)) : null;
      matcher.appendReplacement(path, Matcher.quoteReplacement(field == null ? "" : Json.text(field)));
    }
    matcher.appendTail(path);
    return path.toString();
  }

  // ---- writing: what the program sent, kept in memory

  private void keep(String method, String path, byte[] body, Map<String, String> query) {
    Object value;
    if (body.length == 0) {
      value = new LinkedHashMap<String, Object>(query);
    } else {
      String text = new String(body, StandardCharsets.UTF_8);
      try {
        value = Json.parse(text);
      } catch (IllegalArgumentException notJson) {
        value = text;
      }
    }
    String key = normalPath(path);
    synchronized (written) {
      List<Object> items = written.computeIfAbsent(key, k -> new ArrayList<>());
      if (!method.equals("POST")) {
        items.clear();
      }
      if (method.equals("POST") && value instanceof List) {
        items.addAll((List<?>) value);
      } else {
        items.add(value);
      }
    }
  }

  private void delete(String path) {
    String key = normalPath(path);
    int slash = key.lastIndexOf('/');
    String parent = slash > 0 ? key.substring(0, slash) : "/";
    String id = key.substring(slash + 1);
    synchronized (written) {
      written.remove(key);
      List<Object> siblings = written.get(parent);
      if (siblings != null) {
        siblings.removeIf(item -> item instanceof Map && ((Map<?, ?>) item).get("id") != null
            && Json.text(((Map<?, ?>) item).get("id")).equals(id));
      }
    }
  }

  private static String normalPath(String path) {
    return "/" + strip(path);
  }

  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new LinkedHashMap<>();
    if (rawQuery == null || rawQuery.isEmpty()) {
      return query;
    }
    for (String pair : rawQuery.split("&")) {
      int equals = pair.indexOf('=');
      String name = equals < 0 ? pair : pair.substring(0, equals);
      String value = equals < 0 ? "" : pair.substring(equals + 1);
      query.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return query;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toByteArray();
  }

  /**
   * Just enough JSON to read documents and bodies and write them back: objects keep their order,
   * numbers keep their text.
   */
  static final class Json {
    private final String text;

    private int at;

    private Json(String text) {
      this.text = text;
    }

    /** A number as it was written. */
    static final class Number {
      final String text;

      Number(String text) {
        this.text = text;
      }
    }

    static Object parse(String text) {
      Json json = new Json(text);
      Object value = json.value();
      json.space();
      if (json.at != text.length()) {
        throw json.error();
      }
      return value;
    }

    /** The text of a scalar value, as it reads in a path. */
    static String text(Object value) {
      return value instanceof Number ? ((Number) value).text : String.valueOf(value);
    }

    private Object value() {
      space();
      if (at >= text.length()) {
        throw error();
      }
      char c = text.charAt(at);
      if (c == '{') {
        at++;
        Map<String, Object> object = new LinkedHashMap<>();
        space();
        if (peek() == '}') {
          at++;
          return object;
        }
        do {
          space();
          String name = string();
          space();
          expect(':');
          object.put(name, value());
          space();
        } while (next() == ',');
        at--;
        expect('}');
        return object;
      }
      if (c == '[') {
        at++;
        List<Object> list = new ArrayList<>();
        space();
        if (peek() == ']') {
          at++;
          return list;
        }
        do {
          list.add(value());
          space();
        } while (next() == ',');
        at--;
        expect(']');
        return list;
      }
      if (c == '"') {
        return string();
      }
      if (text.startsWith("true", at)) {
        at += 4;
        return Boolean.TRUE;
      }
      if (text.startsWith("false", at)) {
        at += 5;
        return Boolean.FALSE;
      }
      if (text.startsWith("null", at)) {
        at += 4;
        return null;
      }
      int start = at;
      while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
        at++;
      }
      if (start == at) {
        throw error();
      }
      return new Number(text.substring(start, at));
    }

    private String string() {
      expect('"');
      StringBuilder out = new StringBuilder();
      while (true) {
        char c = next();
        if (c == '"') {
          return out.toString();
        }
        if (c != '\\') {
          out.append(c);
          continue;
        }
        char escaped = next();
        switch (escaped) {
          case 'b': out.append('\b'); break;
          case 'f': out.append('\f'); break;
          case 'n': out.append('\n'); break;
          case 'r': out.append('\r'); break;
          case 't': out.append('\t'); break;
          case 'u':
            if (at + 4 > text.length()) {
              throw error();
            }
            out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
            at += 4;
            break;
          default: out.append(escaped);
        }
      }
    }

    private void space() {
      while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
        at++;
      }
    }

    private char peek() {
      return at < text.length() ? text.charAt(at) : '\0';
    }

    private char next() {
      if (at >= text.length()) {
        throw error();
      }
      return text.charAt(at++);
    }

    private void expect(char c) {
      if (next() != c) {
        throw error();
      }
    }

    private IllegalArgumentException error() {
      return new IllegalArgumentException("not JSON at " + at);
    }

    static String write(Object value) {
      StringBuilder out = new StringBuilder();
      write(value, out);
      return out.toString();
    }

    private static void write(Object value, StringBuilder out) {
      if (value == null) {
        out.append("null");
      } else if (value instanceof Number) {
        out.append(((Number) value).text);
      } else if (value instanceof Boolean) {
        out.append(value);
      } else if (value instanceof Map) {
        out.append('{');
        boolean first = true;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
          if (!first) {
            out.append(',');
          }
          first = false;
          writeString(String.valueOf(entry.getKey()), out);
          out.append(':');
          write(entry.getValue(), out);
        }
        out.append('}');
      } else if (value instanceof List) {
        out.append('[');
        boolean first = true;
        for (Object element : (List<?>) value) {
          if (!first) {
            out.append(',');
          }
          first = false;
          write(element, out);
        }
        out.append(']');
      } else {
        writeString(String.valueOf(value), out);
      }
    }

    private static void writeString(String value, StringBuilder out) {
      out.append('"');
      for (int i = 0; i < value.length(); i++) {
        char c = value.charAt(i);
        if (c == '"' || c == '\\') {
          out.append('\\').append(c);
        } else if (c < 0x20) {
          out.append(String.format("\\u%04x", (int) c));
        } else {
          out.append(c);
        }
      }
      out.append('"');
    }
  }
}
