/*
 * Stand-in for the download server of the extra images database (DownloadImagesActivity.THUMBNAILS_URL), not
 * rebuilt: a small HTTP server on the loopback address, port chosen at start, that serves the files under one
 * folder by their path, with their length; any other path is answered 404.
 */
package downloadserver;

import com.selrilix.anyenglish.ui.DownloadImagesActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DownloadServer {
    private final HttpServer server;
    private final File root;

    public DownloadServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Points the app's extra images download at the file of this path. */
    public DownloadServer pointAppAt(String path) {
        DownloadImagesActivity.THUMBNAILS_URL = url() + path;
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
        exchange.close();
    }
}
