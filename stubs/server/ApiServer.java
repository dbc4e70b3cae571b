/*
 * Serves files under /files/ from the files folder, and wraps every other answer in a JSON
 * envelope, always with HTTP status 200. A lookup that finds nothing gives code 404 and null data,
 * though a missing version gives code 200 with null data. Found data is deep-copied before
 * absolute rewrites strings starting with '/' against the request's Host header, so the loaded
 * data keeps its relative URLs.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server. It answers every call of api.ApiService and api.AdApi from a data
 * file (stubs/server/data.json) and serves the files that its URLs name from stubs/server/files.
 * A URL in the data that starts with '/' is answered as a URL on this server.
 * Run: java server.ApiServer [port] (8080 by default, as the app's api_base_url setting says).
 */
public class ApiServer {
    public static final File DIR = new File("stubs/server");
    private final HttpServer server;
    private final JsonObject data;

    public ApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject readData() throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, readData());
        System.out.println("Stand-in server at " + server.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/files/")) {
            File file = new File(new File(DIR, "files"), path.substring("/files/".length()));
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
            return;
        }
        JsonElement answer;
        switch (path) {
            case "/api/version":
                answer = data.has("version") ? data.get("version") : JsonNull.INSTANCE;
                break;
            case "/api/type":
                answer = find(data.getAsJsonArray("types"), "type", query.get("type"));
                answer = answer == null ? null : ((JsonObject) answer).get("categories");
                break;
            case "/api/list":
                answer = list(query);
                break;
            case "/api/content":
                answer = find(data.getAsJsonArray("items"), "id", query.get("id"));
                break;
            case "/api/ad":
                answer = find(data.getAsJsonArray("ads"), "id", query.get("id"));
                break;
            default:
                answer = null;
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", answer == null ? 404 : 200);
        response.addProperty("msg", answer == null ? "not found" : "ok");
        response.add("data", answer == null ? JsonNull.INSTANCE : absolute(answer.deepCopy(), base));
        send(exchange, 200, "application/json; charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The items of one list type or category, a page of the given size; null for a type that has none.
     */
    private JsonArray list(Map<String, String> query) {
        String type = query.get("type");
        int page;
        int size;
        try {
            page = Integer.parseInt(query.get("page"));
            size = Integer.parseInt(query.get("size"));
        } catch (NumberFormatException e) {
            return null;
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("list").getAsString().equals(type)) {
                all.add(withOnly(item, "id", "title", "type", "cover", "description", "author", "view"));
            }
        }
        if (all.size() == 0) {
            return null;
        }
        JsonArray result = new JsonArray();
        // Pages count from 1, so page 2 of size 10 starts at index 10; a page of 0 or less starts
        // at 0, and one past the end gives an empty array with code 200.
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && result.size() < size; i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject withOnly(JsonObject object, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            result.add(key, object.get(key));
        }
        return result;
    }

    private static JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
