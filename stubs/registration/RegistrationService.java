/*
 * Stand-in for the crew registration service, which can't be had here: a small working replacement
 * written from the app's calls alone (Activ_utama.send_post and Activ_utama1.send_post).
 * POST /aimsCrew/registration takes a JSON object with nopeg (the crew number), keeps the
 * registered numbers in memory and answers one JSON line with responseCode and responseMessage.
 *
 * Run: java stubs/registration/RegistrationService.java [port]   (8080 by default; loopback only)
 * and point the app's host names at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 */
package registration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationService {
    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public RegistrationService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/aimsCrew/registration", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public boolean isRegistered(String nopeg) {
        return registered.contains(nopeg);
    }

    /** Stops, waiting up to a second for the exchanges under way. */
    public void stop() {
        server.stop(1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String code;
        String message;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            code = "405";
            message = "Use POST";
        } else {
            String nopeg = field(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "nopeg");
            if (nopeg == null || nopeg.isBlank()) {
                code = "01";
                message = "Crew number (nopeg) is required";
            } else if (registered.add(nopeg)) {
                code = "00";
                message = "Crew " + nopeg + " registered";
            } else {
                code = "02";
                message = "Crew " + nopeg + " is already registered";
            }
        }
        byte[] body = ("{\"responseCode\":\"" + code + "\",\"responseMessage\":\"" + quote(message) + "\"}\n")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The value of a top-level string or number member of a flat JSON object, or null. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9][0-9.eE+-]*))")
                .matcher(json);
        if (!m.find()) return null;
        if (m.group(2) != null) return m.group(2);
        StringBuilder value = new StringBuilder();
        String s = m.group(1);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                value.append(c);
                continue;
            }
            c = s.charAt(++i);
            switch (c) {
                case 'n': value.append('\n'); break;
                case 't': value.append('\t'); break;
                case 'r': value.append('\r'); break;
                case 'b': value.append('\b'); break;
                case 'f': value.append('\f'); break;
                case 'u': value.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: value.append(c);
            }
        }
        return value.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new RegistrationService(port);
        System.out.println("Registration service on 127.0.0.1:" + port);
    }
}
