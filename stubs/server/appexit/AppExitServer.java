/*
 * Stand-in for the publisher's app-list server that the exit screen asks for other apps to show.
 * It answers a POST of packagename at /corner/appexit/appexit.php with
 * {"data":[{"AppName":...,"PkgName":...,"AppIcon":...}]}, built from a data file of tab-separated
 * lines (app name, package name, icon file in icons/ beside the data file), and serves those icon
 * files at /icons/, the URLs in the answer pointing at this server.
 *
 * Start: java stubs/server/appexit/AppExitServer.java stubs/server/apps.tsv 8089
 */
package appexit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class AppExitServer {

    /** Starts the server on 127.0.0.1 at the port (0: any free one). */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        List<String[]> apps = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile)) {
            if (!line.isBlank()) {
                apps.add(line.split("\t"));
            }
        }
        Path icons = dataFile.toAbsolutePath().getParent().resolve("icons");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/corner/appexit/appexit.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String iconBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
            StringBuilder json = new StringBuilder("{\"data\":[");
            for (String[] app : apps) {
                json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                        .append("{\"AppName\":").append(quote(app[0]))
                        .append(",\"PkgName\":").append(quote(app[1]))
                        .append(",\"AppIcon\":").append(quote(iconBase + app[2])).append('}');
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            if (apps.stream().anyMatch(app -> app[2].equals(name))) {
                send(exchange, 200, "image/png", Files.readAllBytes(icons.resolve(name)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("App-list server on http://127.0.0.1:" + server.getAddress().getPort() + "/corner/appexit/appexit.php");
    }
}
