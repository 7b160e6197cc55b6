// Stand-in for the ad-config server and the weather server (not served here); serves stubs/data.
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Local HTTP server on 127.0.0.1 answering from the folder stubs/data under the working
 * directory: configs.json for any path ending in api/queryConfigByKey, weather/&lt;code&gt;.json for
 * /wtr-v3/weather/all?locationKey=weathercn:&lt;code&gt;.
 */
public final class StubServer {

    private static final Path DATA = Path.of("stubs", "data");

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts serving on the port, 0 for a free one.
     */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return new StubServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves until killed; the port is the first argument, 8080 without one.
     */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer on port " + s.port());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        // GET query and form POST body are read alike.
        String fields = (query == null ? "" : query) + "&"
                + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = null;
        if (path.endsWith("api/queryConfigByKey")) {
            JsonObject configs;
            try (Reader in = Files.newBufferedReader(DATA.resolve("configs.json"))) {
                configs = new Gson().fromJson(in, JsonObject.class);
            }
            String key = field(fields, "key");
            JsonElement config = key == null ? null : configs.get(key);
            String json = config != null ? config.toString() : "{\"code\":0,\"msg\":\"no config for key\"}";
            body = json.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/wtr-v3/weather/all")) {
            String key = field(fields, "locationKey");
            Path file = DATA.resolve("weather").resolve(String.valueOf(key).replace("weathercn:", "") + ".json");
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /**
     * The decoded value of the first field with the name in a urlencoded string, or null.
     */
    private static String field(String fields, String name) {
        for (String pair : fields.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

}
