// Stand-in server for the app's back end (no real server can be had): the analytics TCP receiver, keeping each 4-byte big-endian length framed payload.
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsReceiver {

    private final List<String> frames = new ArrayList<>();
    private ServerSocket socket;

    void start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "stand-in-analytics");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The payloads received so far, as UTF-8 text, oldest first. */
    public synchronized List<String> frames() {
        return new ArrayList<>(frames);
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                final Socket s = socket.accept();
                Thread t = new Thread(() -> read(s), "stand-in-analytics-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket s) {
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                synchronized (this) {
                    frames.add(new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            // connection closed
        }
    }
}
