/*
 * Stand-in for the backends the app talks to (outside code): one HTTP server on 127.0.0.1 at a
 * port chosen when it starts, answering each request from its parameters and the data files in
 * stubs/data. Starting it points the app's server setting (system property "driver.server") at it.
 * Each backend is an Endpoint registered in the constructor under its path.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    public static final String SERVER_SETTING = "driver.server";
    public static final String DRIVER_API = "/api/v1/driver/";

    /** One backend call: the answer (a JSON object) to a request's parameters. */
    public interface Endpoint {
        JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException;

        /** The answer to a request's query and body: by default to their parameters. */
        default JSONObject answer(String query, byte[] body, StubServer server) throws IOException, JSONException {
            return answer(params(query, body), server);
        }

        /** The bytes sent: the JSON answer, unless the endpoint serves a file. */
        default byte[] body(String query, byte[] body, StubServer server) throws IOException, JSONException {
            return answer(query, body, server).toString().getBytes(StandardCharsets.UTF_8);
        }

        default String contentType() {
            return "application/json; charset=utf-8";
        }
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        handle(DRIVER_API + "config", new DriverConfigEndpoint());
        handle("/passport/login/getActions", new LoginActionsEndpoint());
        handle("/passport/login/sendCode", new SendCodeEndpoint());
        handle("/greatwall/request", new StartSceneEndpoint());
        handle("/greatwall/component", new ComponentEndpoint());
        handle("/upgrade/check", new UpgradeCheckEndpoint());
        handle("/upgrade/apk", new UpgradeFileEndpoint(false));
        handle("/upgrade/patch", new UpgradeFileEndpoint(true));
        EndPointEndpoint endPoint = new EndPointEndpoint();
        handle("/mapapi/getEndPoint", endPoint);
        handle("/mapapi/setEndPoint", endPoint);
        handle(DRIVER_API + "tts", new TtsEndpoint());
        handle(DRIVER_API + "passenger/location", new PassengerLocationEndpoint());
        handle(DRIVER_API + "audio/upload", new AudioUploadEndpoint());
        handle(DRIVER_API + "home/header", new HomeEndpoints.Header());
        handle(DRIVER_API + "home/hotmap", new HomeEndpoints.HotMap());
        handle(DRIVER_API + "home/reward", new HomeEndpoints.Reward());
        handle(DRIVER_API + "geo/reverse", new HomeEndpoints.ReverseGeo());
        handle(DRIVER_API + "online", new HomeEndpoints.OnlineStatus(true));
        handle(DRIVER_API + "offline", new HomeEndpoints.OnlineStatus(false));
        handle(DRIVER_API + "home/banner", new BannerEndpoint.Banners());
        handle(DRIVER_API + "home/banner/notify", new BannerEndpoint.Notify());
        handle(BannerEndpoint.PAGE, new BannerEndpoint.Page());
        OrderSelectorEndpoints orderSelector = new OrderSelectorEndpoints();
        handle(DRIVER_API + "orderselector/list", orderSelector.new OrderList());
        handle(DRIVER_API + "orderselector/grab", orderSelector.new Grab());
        handle(DRIVER_API + "order/detail", orderSelector.new Detail());
    }

    /** Starts a server on the data files in stubs/data. */
    public static StubServer start() throws IOException {
        return start(Paths.get("stubs", "data"));
    }

    public static StubServer start(Path dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        stub.server.start();
        System.setProperty(SERVER_SETTING, stub.url());
        TtsEndpoint.shareKey(stub);
        return stub;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(SERVER_SETTING);
        System.clearProperty(TtsEndpoint.KEY_SETTING);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests reached {@code path}. */
    public int count(String path) {
        AtomicInteger count = counts.get(path);
        return count == null ? 0 : count.get();
    }

    /** A data file of stubs/data as JSON. */
    public JSONObject data(String name) throws IOException, JSONException {
        return new JSONObject(new String(file(name), StandardCharsets.UTF_8));
    }

    /** A data file of stubs/data as it is. */
    public byte[] file(String name) throws IOException {
        return Files.readAllBytes(dataDir.resolve(name));
    }

    private void handle(String path, Endpoint endpoint) {
        server.createContext(path, exchange -> {
            try {
                counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
                byte[] body = endpoint.body(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestBody().readAllBytes(), this);
                exchange.getResponseHeaders().set("Content-Type", endpoint.contentType());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (IOException | JSONException | RuntimeException e) {
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
    }

    /** The query's and the form body's parameters. */
    static Map<String, String> params(String query, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String form = new String(body, StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Whether a JSON array of strings holds {@code value}. */
    static boolean contains(JSONArray list, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (value.equals(list.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /** An answer with errno 0 and, when not null, its data. */
    public static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("errno", 0).put("errmsg", "ok").putOpt("data", data);
    }

    public static JSONObject error(int errno, String errmsg) throws JSONException {
        return new JSONObject().put("errno", errno).put("errmsg", errmsg);
    }

    /**
     * A driver's backend, answered from a data file whose "drivers" hold the request's driver
     * (driver_id): a driver that it does not know carries an invalid ticket (errno 101).
     */
    abstract static class DriverEndpoint implements Endpoint {
        private final String dataFile;

        DriverEndpoint(String dataFile) {
            this.dataFile = dataFile;
        }

        @Override
        public final JSONObject answer(Map<String, String> params, StubServer server) throws IOException, JSONException {
            JSONObject data = server.data(dataFile);
            JSONObject driver = data.getJSONObject("drivers").optJSONObject(params.getOrDefault("driver_id", ""));
            return driver == null ? error(101, "ticket invalid") : answer(params, data, driver, server);
        }

        abstract JSONObject answer(Map<String, String> params, JSONObject data, JSONObject driver, StubServer server)
                throws IOException, JSONException;
    }

    /**
     * The session check of the driver API: a request naming a driver (driver_id) that drivers.json
     * does not know carries an invalid ticket (errno 101); null when the request may go on.
     */
    public JSONObject checkTicket(Map<String, String> params) throws IOException, JSONException {
        String driverId = params.get("driver_id");
        if (driverId == null || driverId.isEmpty() || data("drivers.json").has(driverId)) {
            return null;
        }
        return error(101, "ticket invalid");
    }
}
