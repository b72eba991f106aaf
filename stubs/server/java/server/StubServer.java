// Server stand-in (the app's own server can't be had): the API on 127.0.0.1:9527 and media on port 80.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One API path's work: returns the reply (serialised as JSON, or sent as is when a String). */
    public interface Route {
        Object handle(Req r) throws Exception;
    }

    /** The loopback address it listens on; the hosts file given to the app must point there. */
    public static final String HOST = System.getProperty("stubserver.host", "127.0.0.1");
    public static final int API_PORT = Integer.getInteger("stubserver.apiPort", 9527);
    public static final int MEDIA_PORT = Integer.getInteger("stubserver.mediaPort", 80);
    private static StubServer running;

    private final Map<String, Route> routes = new HashMap<>();
    private final Path dataFile;
    public volatile Store store;
    private HttpServer api;
    private HttpServer media;

    public StubServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.store = new Store(dataFile);
        ShellApi.register(this);
        AccountApi.register(this);
        WorksApi.register(this);
        CoursesApi.register(this);
        EventsApi.register(this);
        WalletApi.register(this);
    }

    /** Registers a route: a JsonCommonService path relative to /appServer/, or an absolute one. */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/appServer/" + path, r -> {
            synchronized (r.store) {
                return route.handle(r);
            }
        });
    }

    /** Starts the stand-in once per JVM (tests), or returns the one running, with its data reset. */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (running == null) {
            running = new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
            running.start();
        } else {
            running.reset();
        }
        return running;
    }

    /**
     * For tests: the records the running stand-in holds now (tables by name, e.g.
     * {@code StubServer.store().table("dynamics")}, media, SMS codes). Call ensureStarted() first.
     */
    public static synchronized Store store() {
        return running.store;
    }

    /** Drops every change and reloads the starting data. */
    public void reset() throws IOException {
        store = new Store(dataFile);
    }

    public void start() throws IOException {
        api = HttpServer.create(new InetSocketAddress(HOST, API_PORT), 0);
        api.createContext("/", this::serveApi);
        api.setExecutor(Executors.newFixedThreadPool(4));
        api.start();
        media = HttpServer.create(new InetSocketAddress(HOST, MEDIA_PORT), 0);
        media.createContext("/", this::serveMedia);
        media.setExecutor(Executors.newFixedThreadPool(2));
        media.start();
        System.out.println("[stub-server] api on " + HOST + ":" + API_PORT + ", media on " + HOST + ":" + MEDIA_PORT);
    }

    public void stop() {
        api.stop(0);
        media.stop(0);
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("//+", "/");
        int status = 200;
        Object reply;
        try {
            Route route = routes.get(path);
            if (route == null && path.startsWith("/appServer/")) {
                route = routes.get("/appServer/" + path.substring(path.lastIndexOf('/') + 1));
            }
            if (route == null) {
                status = 404;
                reply = Store.fail(404, "no such path " + path);
            } else {
                reply = route.handle(new Req(ex, path, store));
            }
        } catch (Req.Fail f) {
            status = f.status == 404 ? 200 : f.status;
            reply = Store.fail(f.status, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Store.fail(500, String.valueOf(e));
        }
        String text = reply instanceof String ? (String) reply
                : JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        send(ex, status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** OSS-style PUT of an upload, GET of what was stored or generated. */
    private void serveMedia(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] bytes = Req.readAll(ex.getRequestBody());
            synchronized (store) {
                store.media.put(key, bytes);
            }
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", store.newToken());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.media.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, mediaType(key), bytes);
        }
    }

    static String mediaType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html":
                return "text/html;charset=utf-8";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "mp3":
                return "audio/mpeg";
            case "mp4":
                return "video/mp4";
            case "apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        new StubServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json")).start();
    }
}
