// Stand-in for the app's backend: the stand-in API server itself (start, stop, HTTP handling).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: a small HTTP server on a loopback port that speaks the app's own
 * protocol (form field "data": the signed, encrypted query string of security.SignUtils and
 * security.CryptoUtils) and answers from the data files in stubs/server/data, keeping its state in
 * memory. The app is pointed at it with the system property "api.server" = {@link #baseUrl()}.
 * <p>
 * POST: an API call, answered with JSON shaped like BaseResponseVo (state "ok", msg, data).
 * GET: /img/NAME.png is a placeholder image of the data's colours; /video/ID.wav a video's clip
 * (silent audio, see {@link Wav}); /download/GAMEID.apk a game's package (see {@link Downloads});
 * any other path is a small HTML page (agreements and articles
 * the app opens in a WebView).
 */
public class ApiServer {

    /** The data folder when none is given: the setting "standin.data", else stubs/server/data. */
    public static final String DATA_DIR_PROPERTY = "standin.data";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Endpoints endpoints;
    private final String baseUrl;
    private boolean logRequests;

    private ApiServer(int port, File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(dataDir, baseUrl);
        endpoints = new Endpoints(store);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-api");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1 at this port (0: a free one) with the default data folder.
     */
    public static ApiServer start(int port) throws IOException {
        return start(port, new File(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data")));
    }

    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    /** "http://127.0.0.1:PORT", the value of the app's "api.server" setting. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The server's state, loaded from its data files. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Runs the server alone: [port (default 8080, 0 = free)] [data folder].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = args.length > 1 ? start(port, new File(args[1])) : start(port);
        apiServer.logRequests = true;
        System.out.println("Stand-in API server at " + apiServer.baseUrl()
                + " (point the app at it with -Dapi.server=" + apiServer.baseUrl() + "); Ctrl+C stops it");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            apiServer.stop();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(method)) {
                JsonObject answer;
                try {
                    AppRequest request = AppRequest.decode(path, exchange.getRequestURI().getRawQuery(),
                            exchange.getRequestHeaders().getFirst("Content-Type"),
                            exchange.getRequestBody().readAllBytes());
                    answer = endpoints.answer(request);
                } catch (AppRequest.BadRequest e) {
                    answer = Endpoints.error(e.getMessage());
                } catch (RuntimeException e) {
                    answer = Endpoints.error("stand-in server failed on " + path + ": " + e);
                }
                if (logRequests || !"ok".equals(answer.get("state").getAsString())) {
                    System.out.println("standin: POST " + path + " -> " + answer.get("state").getAsString()
                            + (answer.has("msg") ? " " + answer.get("msg").getAsString() : ""));
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/video/") && path.endsWith(".wav")) {
                byte[] clip = store.video(path.substring("/video/".length(), path.length() - ".wav".length()));
                if (clip == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no video " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "audio/wav", clip);
                }
            } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
                byte[] apk = store.downloads.apk(path.substring("/download/".length(), path.length() - ".apk".length()));
                if (apk == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no package " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    sendPaced(exchange, "application/vnd.android.package-archive", apk);
                }
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                byte[] png = store.image(path.substring("/img/".length(), path.length() - ".png".length()));
                if (png == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no image " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", png);
                }
            } else {
                send(exchange, 200, "text/html; charset=utf-8", store.htmlPage(path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** Sends the body in 16 KB chunks 40 ms apart, as a download over a network arrives. */
    private static void sendPaced(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int from = 0; from < body.length; from += 16384) {
                out.write(body, from, Math.min(16384, body.length - from));
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
