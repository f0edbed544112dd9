/*
 * Stand-in for the app's apps server (http://live.api-host.example:8080/neuclear/, which
 * retrofit/RetrofitClient asks for GET apps), which can't be had here. It serves
 *   GET /neuclear/apps         {"apps":[{"appName","description","imageUrl","packageName"}, ...]}
 *                              built from catalogue.tsv (tab-separated: packageName, appName,
 *                              description, icon file; lines starting with # are skipped)
 *   GET /neuclear/icons/<file> the PNG icons/<file>, which each imageUrl names through this server
 * Start from the repo root (port defaults to 8080, folder to stubs/appsserver or the working dir):
 *   java stubs/appsserver/AppsServer.java 8080 [folder]
 */
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class AppsServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Path.of(args.length > 1 ? args[1] : Files.isDirectory(Path.of("stubs/appsserver")) ? "stubs/appsserver" : ".");
        HttpServer server = start(port, dir);
        System.out.println("Apps server on http://localhost:" + server.getAddress().getPort() + "/neuclear/apps");
    }

    /** Port 0 takes a free port: read it from server.getAddress().getPort(). */
    public static HttpServer start(int port, Path dir) throws IOException {
        List<String[]> apps = Files.readAllLines(dir.resolve("catalogue.tsv"), StandardCharsets.UTF_8).stream()
                .filter(line -> !line.isBlank() && !line.startsWith("#"))
                .map(line -> line.split("\t")).collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/neuclear/apps", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + server.getAddress().getPort();
            StringJoiner json = new StringJoiner(",", "{\"apps\":[", "]}");
            for (String[] app : apps) {
                json.add(new StringBuilder("{\"appName\":").append(quote(app[1]))
                        .append(",\"description\":").append(quote(app[2]))
                        .append(",\"imageUrl\":").append(quote("http://" + host + "/neuclear/icons/" + app[3]))
                        .append(",\"packageName\":").append(quote(app[0])).append('}'));
            }
            send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/neuclear/icons/", exchange -> {
            Path icon = dir.resolve("icons").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(icon)) send(exchange, 200, "image/png", Files.readAllBytes(icon));
            else send(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
