// Stand-in for the promo/theme-store server and the Openweathermap service, which can't be had here.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/** HTTP server and proxy on 127.0.0.1:8090, serving data from stubs/data/. */
public class StubServer {
    private static final Path DIR = Paths.get("stubs", "data");
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
                s.createContext("/", StubServer::handle);
                Thread t = new Thread(s::start); // daemon, so its dispatcher is too
                t.setDaemon(true);
                t.start();
                t.join();
            } catch (BindException e) {
                // already started by another class loader
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            started = true;
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "8090");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            String[] a = kv.split("=", 2);
            q.put(a[0], a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
        }
        JsonElement out = null;
        if (p.startsWith("/icons/")) {
            send(ex, 200, "image/png", Files.readAllBytes(DIR.resolve("icon.png")));
            return;
        } else if (p.equals("/promo")) {
            out = read("promo.json");
        } else if (p.startsWith("/posts/")) {
            JsonElement l = read("posts.json").getAsJsonObject().get(p.substring(7));
            if (l != null) {
                List<JsonElement> all = l.getAsJsonArray().asList();
                int from = Math.min(all.size(), 6 * Integer.parseInt(q.getOrDefault("page", "0")));
                JsonArray a = new JsonArray();
                all.subList(from, Math.min(all.size(), from + 6)).forEach(a::add);
                out = obj("data", a);
            }
        } else if (p.equals("/data/2.5/find")) {
            JsonArray l = new JsonArray();
            JsonObject best = null;
            double bd = Double.MAX_VALUE;
            for (JsonElement e : read("cities.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if ("accurate".equals(q.get("type"))) {
                    double dx = c.get("lat").getAsDouble() - Double.parseDouble(q.get("lat"));
                    double dy = c.get("lon").getAsDouble() - Double.parseDouble(q.get("lon"));
                    if (dx * dx + dy * dy < bd) {
                        bd = dx * dx + dy * dy;
                        best = c;
                    }
                } else if (c.get("name").getAsString().toLowerCase()
                        .contains(q.getOrDefault("q", "").toLowerCase())) {
                    l.add(brief(c));
                }
            }
            if (best != null) {
                l.add(brief(best));
            }
            out = obj("list", l);
        } else if (p.equals("/data/2.5/weather") || p.equals("/data/2.5/forecast/daily")) {
            for (JsonElement e : read("cities.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(q.get("id"))) {
                    out = p.endsWith("weather") ? weather(c)
                            : forecast(c, Integer.parseInt(q.getOrDefault("cnt", "3")));
                }
            }
        }
        if (out == null) {
            send(ex, 404, "text/plain", (p.startsWith("/data") ? "city not found" : "not found").getBytes());
        } else {
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject weather(JsonObject c) {
        // Sunrise and sunset are fixed at 06:00 and 18:00 UTC of the current day, and wind and
        // clouds are constants, unlike Openweathermap, which reports measured values for the city.
        long day = System.currentTimeMillis() / 86400000 * 86400;
        return obj("coord", coord(c),
                "sys", obj("country", c.get("country"), "sunrise", day + 21600, "sunset", day + 64800),
                "name", c.get("name"), "weather", cond(c),
                "main", obj("temp", c.get("temp"), "temp_min", c.get("min"), "temp_max", c.get("max"),
                        "humidity", c.get("humidity"), "pressure", c.get("pressure")),
                "wind", obj("speed", 3.5, "deg", 220), "clouds", obj("all", 20));
    }

    private static JsonObject forecast(JsonObject c, int n) {
        long dt = System.currentTimeMillis() / 86400000 * 86400 + 43200;
        JsonArray l = new JsonArray();
        for (int i = 0; i < n; i++) {
            // Day i is the city's stored values raised by i degrees: a temp of 12 gives 12, 13 and
            // 14 for the default three days, where the real service forecasts each day.
            double t = c.get("temp").getAsDouble() + i;
            l.add(obj("dt", dt + i * 86400L, "clouds", 20, "pressure", c.get("pressure"),
                    "humidity", c.get("humidity"),
                    "temp", obj("day", t, "min", c.get("min").getAsDouble() + i,
                            "max", c.get("max").getAsDouble() + i, "night", t - 2, "eve", t - 1, "morn", t - 3),
                    "weather", cond(c)));
        }
        return obj("city", obj("name", c.get("name"), "coord", coord(c), "country", c.get("country"),
                "population", 1000000L), "list", l);
    }

    private static JsonObject brief(JsonObject c) {
        return obj("id", c.get("id").getAsLong(), "name", c.get("name"), "sys", obj("country", c.get("country")));
    }

    private static JsonObject coord(JsonObject c) {
        return obj("lat", c.get("lat"), "lon", c.get("lon"));
    }

    private static JsonArray cond(JsonObject c) {
        JsonArray a = new JsonArray();
        a.add(obj("id", c.get("code"), "description", c.get("description"), "main", c.get("main"),
                "icon", c.get("icon")));
        return a;
    }

    /** Object from key/value pairs; values are JsonElements or Numbers. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive((Number) v));
        }
        return o;
    }

    private static JsonElement read(String f) throws IOException {
        return JsonParser.parseString(Files.readString(DIR.resolve(f)));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
