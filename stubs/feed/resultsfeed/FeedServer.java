/* Stand-in for the results feed www44.results-feed.example, which can't be had here. A small server on
   127.0.0.1 that serves the draws of a text file (one a line: its date, yyyy-MM-dd, then its numbers) and
   becomes the JVM's HTTP proxy, so that the app keeps its feed address. */
package resultsfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FeedServer {

    static final String PATH = "/live4d/api/json_4dmy/";

    public static HttpServer start(String file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String from = param(query, "sdate"), to = param(query, "edate");
            if (path.equals(PATH + "api_4dmy_jlive.asp")) {
                for (String line : Files.readAllLines(Paths.get(file))) {
                    String date = line.split(" ")[0];
                    from = date.compareTo(from) > 0 ? date : from;
                }
                to = from;
            } else if (!path.equals(PATH + "api_4dmy_jpast.asp")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            StringBuilder json = new StringBuilder();
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] draw = line.split(" ");
                if (draw[0].compareTo(from) >= 0 && draw[0].compareTo(to) <= 0) {
                    json.append(json.length() > 0 ? "," : "").append("{\"n\":[");
                    for (int i = 1; i < draw.length; i++) {
                        json.append(i > 1 ? "," : "").append("{\"i\":\"").append(draw[i])
                                .append("\",\"z\":\"").append(prize(i - 1)).append("\"}");
                    }
                    json.append("]}");
                }
            }
            byte[] body = ("{\"result\":{\"draw4d\":[" + json + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static String param(String query, String name) {
        for (String p : (query == null ? "" : query).split("&")) {
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1);
            }
        }
        return "";
    }

    static String prize(int place) {
        return place < 3 ? new String[] {"1st", "2nd", "3rd"}[place] : place < 16 ? "Special" : "Consolation";
    }
}
