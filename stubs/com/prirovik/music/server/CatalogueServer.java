package com.prirovik.music.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Objects;

/**
 * Stand-in for the music catalogue server, which can't be had: a JDK HttpServer on 127.0.0.1
 * that serves the catalogue in stubs/catalogue (music.json, dubs.json and the audio in files/).
 * All GET, lists as {"items":[...],"nextUrl":"..."} pages of PAGE_SIZE with a relative nextUrl
 * that is empty on the last page:
 * <ul>
 * <li>{section}/hot: the section's hot tracks</li>
 * <li>{section}/categories: all categories {"id","displayName"} in one page</li>
 * <li>{section}/categories/{id}/audios?page=N: a category's tracks</li>
 * <li>{section}/search?q=TEXT&amp;page=N: tracks whose title or artist contains TEXT</li>
 * <li>files/{id}/{name}: the audio bytes of file name, with Content-Length; each track's address names its id</li>
 * </ul>
 * where section is music or dubs. A track goes out as {"title","artist","duration","downloadUrl",
 * "audioFile":{"type":section,"id","uri"}} with an absolute downloadUrl on this server.
 * start(port) starts it (port 0 picks a free one) and returns its base URL; stop() stops it.
 */
public final class CatalogueServer {
    private static final int PAGE_SIZE = 10;
    private static final File DATA = new File("stubs/catalogue");

    private static HttpServer server;

    private CatalogueServer() {
    }

    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String listPath = exchange.getRequestURI().getPath().substring(1);
        String[] path = listPath.split("/");
        if (!"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        if (path.length == 3 && path[0].equals("files")) {
            sendFile(exchange, new File(new File(DATA, "files"), path[2]));
            return;
        }
        JsonArray list = null;
        int size = PAGE_SIZE;
        String nextPrefix = listPath + "?";
        if (path.length >= 2 && (path[0].equals("music") || path[0].equals("dubs"))) {
            JsonObject section = readSection(path[0]);
            if (path.length == 2 && path[1].equals("hot")) {
                list = hot(section);
            } else if (path.length == 2 && path[1].equals("categories")) {
                list = categories(section);
                size = Math.max(list.size(), 1);
            } else if (path.length == 4 && path[1].equals("categories") && path[3].equals("audios")) {
                list = category(section, path[2]);
            } else if (path.length == 2 && path[1].equals("search")) {
                String q = Objects.toString(query(exchange, "q"), "");
                list = search(section, q);
                nextPrefix += "q=" + URLEncoder.encode(q, "UTF-8") + "&";
            }
        }
        if (list == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String page = query(exchange, "page");
        int number = page == null ? 1 : Integer.parseInt(page);
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
        sendJson(exchange, page(list, number, size, nextPrefix + "page=" + (number + 1), base, path[0]));
    }

    private static JsonObject readSection(String name) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(DATA, name + ".json").toPath()),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    private static JsonArray hot(JsonObject section) {
        JsonArray hot = new JsonArray();
        for (JsonElement id : section.getAsJsonArray("hot")) {
            for (JsonElement category : section.getAsJsonArray("categories")) {
                for (JsonElement audio : category.getAsJsonObject().getAsJsonArray("audios")) {
                    if (audio.getAsJsonObject().get("id").equals(id)) {
                        hot.add(audio);
                    }
                }
            }
        }
        return hot;
    }

    private static JsonArray categories(JsonObject section) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : section.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.add("id", element.getAsJsonObject().get("id"));
            category.add("displayName", element.getAsJsonObject().get("displayName"));
            categories.add(category);
        }
        return categories;
    }

    private static JsonArray category(JsonObject section, String id) {
        for (JsonElement category : section.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject().getAsJsonArray("audios");
            }
        }
        return null;
    }

    private static JsonArray search(JsonObject section, String q) {
        JsonArray found = new JsonArray();
        String text = q.trim().toLowerCase(Locale.ENGLISH);
        if (text.isEmpty()) {
            return found;
        }
        for (JsonElement category : section.getAsJsonArray("categories")) {
            for (JsonElement audio : category.getAsJsonObject().getAsJsonArray("audios")) {
                JsonObject track = audio.getAsJsonObject();
                String words = track.get("title").getAsString() + " " + track.get("artist").getAsString();
                if (words.toLowerCase(Locale.ENGLISH).contains(text)) {
                    found.add(track);
                }
            }
        }
        return found;
    }

    /**
     * Page number (from 1) of the list; tracks (entries with a "file") are turned into the app's
     * Audio form.
     */
    private static JsonObject page(JsonArray list, int number, int size, String next, String base, String type) {
        JsonArray items = new JsonArray();
        int from = Math.max(number - 1, 0) * size;
        for (int i = from; i < Math.min(from + size, list.size()); i++) {
            JsonObject entry = list.get(i).getAsJsonObject();
            if (!entry.has("file")) {
                items.add(entry);
                continue;
            }
            JsonObject file = new JsonObject();
            file.addProperty("type", type);
            file.add("id", entry.get("id"));
            String uri = "files/" + entry.get("id").getAsString() + "/" + entry.get("file").getAsString();
            file.addProperty("uri", uri);
            JsonObject audio = new JsonObject();
            audio.add("title", entry.get("title"));
            audio.add("artist", entry.get("artist"));
            audio.add("duration", entry.get("duration"));
            audio.addProperty("downloadUrl", base + uri);
            audio.add("audioFile", file);
            items.add(audio);
        }
        JsonObject page = new JsonObject();
        page.add("items", items);
        page.addProperty("nextUrl", from + size < list.size() ? next : "");
        return page;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !file.getParentFile().equals(new File(DATA, "files"))) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "audio/aac");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
