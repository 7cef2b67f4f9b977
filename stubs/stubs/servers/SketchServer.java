// Stands in for the image-to-sketch server (UploadImageRepo): POST /sketch with the photo, either
// as a multipart/form-data part (the app sends the part "image") or as the raw body, answers a
// sketch-like PNG of the photo's size.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import javax.imageio.ImageIO;

/**
 * Greyscale, a 3x3 blur against noise, then Sobel edges drawn dark on white over a faint copy of
 * the shading: a pencil-sketch look.
 */
final class SketchServer implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!StubServers.isPost(exchange)) {
            return;
        }
        byte[] body = StubServers.body(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] photo = type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")
                ? imagePart(body, type) : body;
        BufferedImage image = photo == null ? null : ImageIO.read(new ByteArrayInputStream(photo));
        if (image == null) {
            StubServers.sendJson(exchange, 415, "{\"message\":\"no readable image in the request\"}");
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(sketch(image), "png", png);
        StubServers.send(exchange, 200, "image/png", png.toByteArray());
    }

    static BufferedImage sketch(BufferedImage photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] grey = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = photo.getRGB(x, y);
                grey[y * w + x] = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff)
                        + 114 * (rgb & 0xff)) / 1000;
            }
        }
        int[] blur = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        sum += at(grey, w, h, x + dx, y + dy);
                    }
                }
                blur[y * w + x] = sum / 9;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int gx = at(blur, w, h, x + 1, y - 1) + 2 * at(blur, w, h, x + 1, y) + at(blur, w, h, x + 1, y + 1)
                        - at(blur, w, h, x - 1, y - 1) - 2 * at(blur, w, h, x - 1, y) - at(blur, w, h, x - 1, y + 1);
                int gy = at(blur, w, h, x - 1, y + 1) + 2 * at(blur, w, h, x, y + 1) + at(blur, w, h, x + 1, y + 1)
                        - at(blur, w, h, x - 1, y - 1) - 2 * at(blur, w, h, x, y - 1) - at(blur, w, h, x + 1, y - 1);
                int edge = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                int shade = 215 + grey[y * w + x] * 40 / 255;
                int value = Math.max(0, shade - edge);
                out.getRaster().setSample(x, y, 0, value);
            }
        }
        return out;
    }

    private static int at(int[] pixels, int w, int h, int x, int y) {
        return pixels[Math.min(h - 1, Math.max(0, y)) * w + Math.min(w - 1, Math.max(0, x))];
    }

    /** The part named "image", or else the first part with a file name; null if there is none. */
    static byte[] imagePart(byte[] body, String contentType) {
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            String p = parameter.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] fileFallback = null;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart,
                    StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            // The content ends at the CRLF before the next delimiter.
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            if (headers.contains("name=\"image\"")) {
                return content;
            }
            if (fileFallback == null && headers.contains("filename=")) {
                fileFallback = content;
            }
            start = next;
        }
        return fileFallback;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
