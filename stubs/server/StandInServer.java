// Stand-in server for the app's back end (no real server can be had): one HTTP server for every host name, routed by path.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    public interface Handler {
        void handle(Req r) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final AnalyticsReceiver analytics = new AnalyticsReceiver();
    private HttpServer http;
    private ExecutorService pool;
    private int versionCode = store.seed.getJSONObject("version").getIntValue("version_code");
    private boolean forceUpdate;

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        CoreApi.register(s);
        AppealApi.register(s);
        LogApi.register(s);
        TaskApi.register(s);
        StatisticsApi.register(s);
        s.analytics.start();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::dispatch);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        analytics.stop();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers a handler; the path is matched ignoring case; a path ending in "/" matches every path under it. */
    public void route(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    public Store store() {
        return store;
    }

    public AnalyticsReceiver analytics() {
        return analytics;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    private Handler find(String path) {
        String p = path.toLowerCase();
        Handler h = routes.get(p);
        String best = null;
        if (h == null) {
            for (String k : routes.keySet()) {
                if (k.endsWith("/") && p.startsWith(k) && (best == null || k.length() > best.length())) {
                    best = k;
                }
            }
            if (best != null) {
                h = routes.get(best);
            }
        }
        return h;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(this, ex.getRequestMethod(), path, ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            Handler h = find(path);
            if (h == null) {
                System.err.println("stand-in server: no handler for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                r.fail(404, "no such api: " + path);
                r.status = 404;
            } else {
                try {
                    synchronized (store) {
                        h.handle(r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    r.fail(500, "server error: " + e);
                    r.status = 500;
                }
            }
            ex.getResponseHeaders().set("Content-Type", r.contentType);
            ex.sendResponseHeaders(r.status, r.out.length == 0 ? -1 : r.out.length);
            if (r.out.length > 0) {
                OutputStream os = ex.getResponseBody();
                os.write(r.out);
                os.close();
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on port " + s.port() + ", analytics on port " + s.analytics.port());
        Thread.currentThread().join();
    }
}
