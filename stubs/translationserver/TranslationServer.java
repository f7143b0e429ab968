/* Stand-in for the online translation server (not reachable here): a small HTTP server on this machine that answers the app's URL template, translating word by word from the ML Kit stand-in's word list. */
package translationserver;

import com.google.mlkit.nl.translate.Translator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer {
  private static HttpServer server;

  /**
   * Serves the template's URL (host, port and path) once per process. GET ?sl=&tl=&q= answers
   * [[["word"],["word"],...]], one segment per translated word.
   */
  public static synchronized void start(String urlTemplate) throws IOException {
    if (server != null) {
      return;
    }
    URL url = new URL(urlTemplate);
    server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
    server.createContext(url.getPath(), TranslationServer::answer);
    server.start();
  }

  private static void answer(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
      String[] parts = pair.split("=", 2);
      query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
    }
    StringBuilder json = new StringBuilder("[[");
    for (String word : query.get("q").trim().split("\\s+")) {
      String translated = Translator.translateWords(word, query.get("sl"));
      json.append(json.length() > 2 ? "," : "").append("[\"")
          .append(translated.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"]");
    }
    byte[] body = json.append("]]").toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
