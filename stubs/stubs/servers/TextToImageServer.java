// Stands in for Stability AI's REST v1 text-to-image service (RetrofitHelper.stabilityAIInstance):
// POST v1/generation/stable-diffusion-xl-1024-v1-0/text-to-image with the JSON request answers
// {"artifacts":[{"base64":"<PNG>","finishReason":"SUCCESS","seed":…}]}.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Draws a PNG of the requested width and height from the prompt: a background tint from a hash of
 * the positive prompts and one shape per distinct word (kind, place, size and colour from the
 * word and the seed). Words of negative prompts (weight below 0) are not drawn. Line-art styles
 * (sketch, pencil, ink, line art, coloring, monochrome) get dark outlines on a pale background.
 */
final class TextToImageServer implements HttpHandler {
    /**
     * Parses the request body in handle, checks it and renders it in answer with draw, and replies
     * with one base64 PNG artifact, or with a 400 JSON error through error.
     */
    static final String PATH = "/v1/generation/stable-diffusion-xl-1024-v1-0/text-to-image";
    private static final int MAX_SHAPES = 40;
    private static final Pattern LINE_ART =
            Pattern.compile("\\b(sketch|pencil|ink|line art|lineart|coloring|colouring|monochrome)\\b");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!StubServers.isPost(exchange)) {
            return;
        }
        String body = new String(StubServers.body(exchange), StandardCharsets.UTF_8);
        try {
            answer(exchange, JsonParser.parseString(body).getAsJsonObject());
        } catch (RuntimeException e) {
            error(exchange, "invalid_json", "The body is not a text-to-image request: " + e.getMessage());
        }
    }

    private static void answer(HttpExchange exchange, JsonObject request) throws IOException {
        int width = intOf(request, "width", 1024);
        int height = intOf(request, "height", 1024);
        // Any multiple of 64 from 64 to 2048 passes here, unlike the real SDXL 1024 engine, which
        // accepts only a fixed list of width and height pairs.
        if (width < 64 || height < 64 || width > 2048 || height > 2048
                || width % 64 != 0 || height % 64 != 0) {
            error(exchange, "invalid_dimensions", "width and height must be multiples of 64 in 64..2048");
            return;
        }
        StringBuilder positive = new StringBuilder();
        Set<String> negative = new LinkedHashSet<>();
        JsonElement prompts = request.get("text_prompts");
        if (prompts != null && prompts.isJsonArray()) {
            for (JsonElement element : (JsonArray) prompts) {
                JsonObject prompt = element.getAsJsonObject();
                String text = prompt.has("text") ? prompt.get("text").getAsString() : "";
                double weight = prompt.has("weight") ? prompt.get("weight").getAsDouble() : 1.0;
                if (weight < 0) {
                    negative.addAll(words(text));
                } else {
                    positive.append(text).append(' ');
                }
            }
        }
        String text = positive.toString().trim();
        if (text.isEmpty()) {
            error(exchange, "invalid_prompts", "text_prompts needs a prompt with a positive weight");
            return;
        }
        long seed = request.has("seed") ? request.get("seed").getAsLong() : 0;
        // A missing or zero seed becomes a hash of the prompt text, so the same prompt gives the
        // same image, unlike the real service, where 0 asks for a random seed.
        if (seed == 0) {
            seed = text.hashCode() & 0xffffffffL;
        }
        Set<String> drawn = words(text);
        drawn.removeAll(negative);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(draw(text, drawn, seed, width, height), "png", png);
        JsonObject artifact = new JsonObject();
        artifact.addProperty("base64", Base64.getEncoder().encodeToString(png.toByteArray()));
        artifact.addProperty("finishReason", "SUCCESS");
        artifact.addProperty("seed", seed);
        JsonArray artifacts = new JsonArray();
        // One artifact is always returned and samples is ignored, unlike the real service, which
        // returns that many images.
        artifacts.add(artifact);
        JsonObject answer = new JsonObject();
        answer.add("artifacts", artifacts);
        StubServers.sendJson(exchange, 200, answer.toString());
    }

    static BufferedImage draw(String text, Set<String> words, long seed, int width, int height) {
        String lower = text.toLowerCase(Locale.ROOT);
        boolean lineArt = LINE_ART.matcher(lower).find();
        Random background = new Random(lower.hashCode());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(200 + background.nextInt(56), 200 + background.nextInt(56),
                200 + background.nextInt(56)));
        g.fillRect(0, 0, width, height);
        int count = 0;
        for (String word : words) {
            if (count++ == MAX_SHAPES) {
                break;
            }
            Random r = new Random(seed * 31 + word.hashCode());
            int size = Math.max(8, (int) (Math.min(width, height) * (0.08 + r.nextDouble() * 0.3)));
            int x = r.nextInt(Math.max(1, width - size));
            int y = r.nextInt(Math.max(1, height - size));
            Color color = lineArt
                    ? new Color(20 + r.nextInt(60), 20 + r.nextInt(60), 20 + r.nextInt(60))
                    : new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200));
            g.setColor(color);
            g.setStroke(new BasicStroke(Math.max(2f, size / 24f)));
            boolean fill = !lineArt && r.nextBoolean();
            switch (Math.floorMod(word.hashCode(), 4)) {
                case 0:
                    if (fill) g.fillOval(x, y, size, size); else g.drawOval(x, y, size, size);
                    break;
                case 1:
                    if (fill) g.fillRect(x, y, size, size * 2 / 3); else g.drawRect(x, y, size, size * 2 / 3);
                    break;
                case 2:
                    int[] xs = {x + size / 2, x, x + size};
                    int[] ys = {y, y + size, y + size};
                    if (fill) g.fillPolygon(xs, ys, 3); else g.drawPolygon(xs, ys, 3);
                    break;
                default:
                    g.drawLine(x, y + r.nextInt(size), x + size, y + r.nextInt(size));
            }
        }
        g.dispose();
        return image;
    }

    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() > 1) {
                words.add(word);
            }
        }
        return words;
    }

    private static int intOf(JsonObject json, String name, int fallback) {
        return json.has(name) ? json.get(name).getAsInt() : fallback;
    }

    private static void error(HttpExchange exchange, String name, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.addProperty("message", message);
        StubServers.sendJson(exchange, 400, answer.toString());
    }
}
