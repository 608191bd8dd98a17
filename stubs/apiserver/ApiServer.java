/*
 * Replacement of the app's API server at api.example, which can't be reached here: a small HTTP
 * server on loopback that answers the app's two calls from a settings file (see api.properties).
 *   GET  /v2/api/system/id?id=<Base64 of a config name>: Base64 of JSON {"url": Base64 of JSON
 *        {gameId, countryCode, languageCode}}, taken from <name>.gameId, <name>.countryCode and
 *        <name>.languageCode; a key the file lacks is left out.
 *   POST /v2/api/banner/list/id with the form field systemName: the URL banner.<systemName>, or an
 *        empty body for a systemName the file doesn't know.
 * The app reaches it through the setting globalweb.api = url().
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    private final HttpServer server;

    public ApiServer(Properties settings) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/api/system/id", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String id = query == null || !query.startsWith("id=") ? "" : URLDecoder.decode(query.substring(3), StandardCharsets.UTF_8);
            String name = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            JSONObject config = new JSONObject();
            try {
                for (String key : new String[]{"gameId", "countryCode", "languageCode"}) {
                    config.putOpt(key, settings.getProperty(name + "." + key));
                }
                reply(exchange, encode(new JSONObject().put("url", encode(config))));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.createContext("/v2/api/banner/list/id", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String systemName = "";
            for (String field : form.split("&")) {
                if (field.startsWith("systemName=")) {
                    systemName = URLDecoder.decode(field.substring(11), StandardCharsets.UTF_8);
                }
            }
            reply(exchange, settings.getProperty("banner." + systemName, ""));
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String encode(JSONObject json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
