/*
 * A stand-in for the game's score server, which is not ours and is not rebuilt. It answers the
 * two requests that the game sends, on this machine's loopback address, and keeps the scores in
 * memory only:
 *
 *   GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=R   keeps the entry, answers 200
 *   GET /wapsite/ShowScore.asp?game=G&series=R&top=T              the best T entries of that
 *       game and series, highest first, as name~~score~~name~~score...
 *
 * Anything else gets 404. Start it with: java stubs/ScoreServer.java [port]  (8080 by default)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ScoreServer {

    /** Each entry: game, series, name, score. */
    private static final List<String[]> entries = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ScoreServer::handle);
        server.start();
        System.out.println("Score server stand-in on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        StringBuilder body = new StringBuilder();
        try {
            if (path.equals("/wapsite/SubmitScore.asp")) {
                String[] entry = {query.get("game"), query.get("series"), query.get("name"), query.get("score")};
                Integer.parseInt(entry[3]);
                synchronized (entries) {
                    entries.add(entry);
                }
            } else if (path.equals("/wapsite/ShowScore.asp")) {
                List<String[]> best = new ArrayList<>();
                synchronized (entries) {
                    for (String[] e : entries) {
                        if (Objects.equals(e[0], query.get("game")) && Objects.equals(e[1], query.get("series"))) {
                            best.add(e);
                        }
                    }
                }
                best.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
                int top = Integer.parseInt(query.get("top"));
                for (int i = 0; i < best.size() && i < top; i++) {
                    body.append(i == 0 ? "" : "~~").append(best.get(i)[2]).append("~~").append(best.get(i)[3]);
                }
            } else {
                status = 404;
            }
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query's parameters, percent-decoded as UTF-8. */
    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
