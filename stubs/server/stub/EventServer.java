/*
 * Stand-in for the app's event server, which can't be had: a small HTTP server on loopback that
 * serves and stores what it is given.
 *  - GET any path: the bytes stored there (loaded from a folder or PUT), else 404; PUT stores them.
 *    An event is the JSON document at events/{id}.json: each key a table, each value its rows.
 *  - GET events/{id}/buzz: the list stored at events/{id}/buzz.json in the server's envelope
 *    {"data": {"body": {"result": [...], "total": "n"}}}.
 *  - appointments: POST saves the body for the attendee and event in the query, giving it the next
 *    id when it has none and replacing one with the same id and table type; GET lists them.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class EventServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> appointments = new HashMap<>();
    private int nextAppointmentId = 1;

    /** Port 0 takes a free port. */
    public EventServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public EventServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app, ending in "/". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Stores every file under the folder at its path there, as PUT would. */
    public EventServer load(Path folder) throws IOException {
        try (Stream<Path> paths = Files.walk(folder)) {
            paths.filter(Files::isRegularFile).forEach(file -> {
                try {
                    put("/" + folder.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        return this;
    }

    public void put(String path, byte[] body) {
        files.put(path, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.matches("/events/[^/]+/buzz") && method.equals("GET")) {
                byte[] stored = files.get(path + ".json");
                JsonArray buzz = stored == null ? new JsonArray() : parse(stored).getAsJsonArray();
                respond(exchange, 200, envelope(buzz, buzz.size()));
            } else if (path.equals("/appointments")) {
                respond(exchange, 200, appointments(method, query(exchange), body));
            } else if (method.equals("PUT")) {
                put(path, body);
                respond(exchange, 204, null);
            } else if (method.equals("GET") && files.containsKey(path)) {
                respond(exchange, 200, files.get(path));
            } else {
                respond(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] appointments(String method, Map<String, String> query, byte[] body) {
        String attendee = query.get("eventId") + "|" + query.get("attendeeId");
        JsonArray list = appointments.computeIfAbsent(attendee, key -> new JsonArray());
        if (method.equals("GET")) {
            return envelope(list, list.size());
        }
        JsonObject appointment = parse(body).getAsJsonObject();
        if (!appointment.has("id") || appointment.get("id").isJsonNull() || appointment.get("id").getAsInt() == 0) {
            appointment.addProperty("id", nextAppointmentId++);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject stored = list.get(i).getAsJsonObject();
            if (stored.get("id").equals(appointment.get("id")) && String.valueOf(stored.get("tableType")).equals(String.valueOf(appointment.get("tableType")))) {
                list.remove(i);
            }
        }
        list.add(appointment);
        return envelope(appointment, 1);
    }

    private static byte[] envelope(JsonElement result, int total) {
        JsonObject body = new JsonObject();
        body.add("result", result);
        body.addProperty("total", Integer.toString(total));
        JsonObject data = new JsonObject();
        data.add("body", body);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static JsonElement parse(byte[] json) {
        return new JsonParser().parse(new String(json, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
