/*
 * Part of the backend stand-in (see Backend): reads a multipart/form-data body (the app's car
 * posts) into the JSON shape the endpoints take: each text part as a string field, each file
 * part as {name, size, data (its bytes in Base64)} in an array under its part name.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    static JsonObject parse(byte[] body, String contentType) throws Backend.Failure {
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new Backend.Failure(400, "Multipart body without a boundary");
        // ISO-8859-1 keeps one char per byte, so file sizes come out right.
        String text = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + contentType.substring(at + 9).replace("\"", "").trim();
        JsonObject out = new JsonObject();
        String[] parts = text.split(Pattern.quote(delimiter));
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            if (part.startsWith("--")) break;
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4, part.length() - 2);
            Matcher name = NAME.matcher(headers), file = FILE.matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                if (!out.has(name.group(1))) out.add(name.group(1), new JsonArray());
                JsonObject f = new JsonObject();
                f.addProperty("name", file.group(1));
                f.addProperty("size", content.length());
                f.addProperty("data", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                out.getAsJsonArray(name.group(1)).add(f);
            } else {
                out.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
