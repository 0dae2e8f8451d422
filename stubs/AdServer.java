// Stand-in for the rewards and ad server, JDK only: java stubs/AdServer.java 8080
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;

public class AdServer {
    static final Map<String, Integer> days = new HashMap<>();

    public static void main(String[] args) throws IOException { start(Integer.parseInt(args[0])); }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> p = new HashMap<>();
            String form = new BufferedReader(new InputStreamReader(exchange.getRequestBody())).readLine();
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + form).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) { p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8")); }
            }
            byte[] body = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(1),
                    exchange.getRequestHeaders().getFirst("X-Device-Id"), p).getBytes("UTF-8");
            exchange.sendResponseHeaders(body[0] == '{' ? 200 : 400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String answer(String call, String device, Map<String, String> p) {
        String value = p.getOrDefault("value", ""), key = p.get("key"), userId = "user-" + device;
        int signed = days.getOrDefault(device, 0), done = signed > 0 ? 1 : 0;
        String task = json("id", "signin", "key", "daily", "status", "" + done);
        switch (call) {
        case "POST user/sync": case "POST user/login": return json("userId", userId, "token", "token-" + userId);
        case "POST user/token":
            return value.startsWith("token-") ? json("userId", value.substring(6), "token", value) : "bad token";
        case "POST user/bind": case "POST user/unbind":
            return value.isEmpty() ? "empty value" : json("accountId", call.endsWith("unbind") ? "" : value);
        case "GET token": return json("token", key + "-" + userId);
        case "POST signin": days.put(device, ++signed); return json("days", "" + signed, "reward", "10");
        case "GET signin": return json("count", "" + signed);
        case "GET turntable": return json("items", "[\"10\",\"20\"]", "chances", "" + signed);
        case "GET score": return json("list", done > 0 ? "[\"signin\"]" : "[]", "total", "" + 10 * done);
        case "GET task/list": return json("tasks", "[" + task + "]");
        case "GET task/item": return task;
        case "POST task/claim": return json("reward", "" + 10 * done);
        case "GET config": return key == null ? json("theme", "dark") : key.equals("theme") ? json("value", "dark") : "no key";
        case "GET ad": return json("adId", "" + UUID.randomUUID(), "title", p.get("type") + " ad " + p.get("unitId"));
        case "POST ad/reward": return json("reward", "20");
        case "GET offerwall": return json("offers", "[" + json("id", "o1", "title", "Quiz", "category", "daily", "status", "0")
                + "," + json("id", "o2", "title", "Game", "category", "game", "status", "1") + "]");
        default: return json("path", call.split(" ")[1], "value", value);
        }
    }

    static String json(String... pairs) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < pairs.length; i += 2) {
            object.add('"' + pairs[i] + "\":\"" + pairs[i + 1].replace("\"", "\\\"") + '"');
        }
        return object.toString();
    }
}
