// Stands in for the prompt filter server (RetrofitTextFilter.BASE_URL): POST /textfilter?prompt=…
// answers {"Revised_Prompt:": "<cleaned prompt>"}, or "400" as the value for a refused prompt.
package stubs.servers;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;

/**
 * Cleans the prompt (control and unusual characters dropped, runs of spaces joined, trimmed) and
 * refuses it when it is empty, too long, or has a word of its own small list.
 */
final class PromptFilterServer implements HttpHandler {
    static final int MAX_LENGTH = 500;
    static final Set<String> REFUSED_WORDS = Set.of(
            "blood", "bloody", "gore", "gun", "guns", "weapon", "weapons", "kill", "killing",
            "dead", "corpse", "violence", "violent", "drug", "drugs", "bomb", "terror",
            "suicide", "torture", "nsfw");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!StubServers.isPost(exchange)) {
            return;
        }
        String prompt = queryParameter(exchange.getRequestURI().getRawQuery(), "prompt");
        if (prompt == null) {
            StubServers.sendJson(exchange, 422, "{\"message\":\"prompt is required\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Revised_Prompt:", filter(prompt));
        StubServers.sendJson(exchange, 200, answer.toString());
    }

    /** The cleaned prompt, or "400" when it is refused. */
    static String filter(String prompt) {
        String cleaned = prompt
                .replaceAll("[^\\p{L}\\p{N}\\s.,!?'()&-]", " ")
                .replaceAll("\\s+", " ")
                .trim();
        if (cleaned.isEmpty() || cleaned.length() > MAX_LENGTH) {
            return "400";
        }
        for (String word : cleaned.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (REFUSED_WORDS.contains(word)) {
                return "400";
            }
        }
        return cleaned;
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            if (URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
