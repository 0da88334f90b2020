/*
 * A plain stand-in for the game's server, not the game. It serves one hero, read from a JSON file,
 * to one account, on 127.0.0.1, and answers only the calls that the app makes: the info, the
 * log-in and the help ability. It is built with the tests and started by them and by the runner.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameServer {
    private final HttpServer server;
    private final String heroFile;
    private final String email;
    private final String password;
    private final Set<String> sessions = new HashSet<String>();
    /** The hero it serves; change it while holding this server's lock. */
    public JSONObject hero;
    /** How many log-in posts it has had. */
    public int logins;

    public GameServer(String heroFile, String email, String password) throws IOException, JSONException {
        this.heroFile = heroFile;
        this.email = email;
        this.password = password;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                JSONObject answer = route(exchange);
                byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    /** Serves the hero from the file again, with no log-ins counted. */
    public synchronized void reset() throws IOException, JSONException {
        hero = new JSONObject(new String(Files.readAllBytes(Paths.get(heroFile)), StandardCharsets.UTF_8));
        logins = 0;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized JSONObject route(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> cookies = pairs(exchange.getRequestHeaders().getFirst("Cookie"), ";");
        String token = cookies.get("csrftoken");
        boolean tokenSent = token != null && token.equals(exchange.getRequestHeaders().getFirst("X-CSRFToken"));
        boolean loggedIn = sessions.contains(cookies.get("sessionid"));
        switch (exchange.getRequestURI().getPath()) {
            case "/game/api/info":
                if (token == null)
                    exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID() + "; Path=/");
                Object account = loggedIn ? new JSONObject().put("hero", hero) : JSONObject.NULL;
                return ok().put("data", new JSONObject().put("account", account));
            case "/accounts/auth/api/login":
                logins++;
                Map<String, String> form = pairs(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "&");
                if (!tokenSent)
                    return error("Нет токена CSRF");
                if (!email.equals(form.get("email")) || !password.equals(form.get("password")))
                    return error("Неверная почта или пароль");
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/");
                return ok();
            case "/game/abilities/help/api/use":
                if (!tokenSent || !loggedIn)
                    return error("Нужно войти");
                JSONObject energy = hero.getJSONObject("energy");
                if (energy.getInt("value") < 1)
                    return error("Недостаточно энергии");
                energy.put("value", energy.getInt("value") - 1);
                hero.getJSONArray("messages").put(new JSONArray().put(System.currentTimeMillis() / 1000)
                        .put(new SimpleDateFormat("HH:mm").format(new Date())).put("Хранитель помог герою."));
                return ok();
            default:
                return null;
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("status", "error").put("error", message);
    }

    /** Reads name=value pairs: cookies split by ";", a form by "&". */
    private static Map<String, String> pairs(String text, String separator) {
        Map<String, String> result = new HashMap<String, String>();
        if (text != null) {
            for (String pair : text.split(separator)) {
                String[] parts = pair.trim().split("=", 2);
                if (parts.length == 2)
                    result.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}
