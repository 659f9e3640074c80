// Stand-in for the app's backend: the decoding and sign check of the app's requests.
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import security.Base64Utils;
import security.CryptoUtils;
import security.SignUtils;

/**
 * Stand-in for the app's backend: one API call as the app sends it, decoded the way
 * BaseRepository.createPostData / AuditApiRepository.createAuditPostData encode it. The form
 * field "data" holds the URL-encoded Base64 of the AES-encrypted query string "k1=v1&k2=v2" whose
 * values are URL-encoded and whose "sign" is SignUtils.sign of the other fields' raw values. A
 * multipart upload carries "data" as a part beside its files.
 */
final class AppRequest {

    /** An answer-worthy fault of the request itself (no data, bad encryption, bad sign). */
    static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    final String path;
    /** The URL's query parameters (api_version, and "api" on the legacy gateway). */
    final Map<String, String> query;
    /** The decoded, sign-checked fields, without "sign". */
    final Map<String, String> fields;
    /** The files of a multipart upload, by part name. */
    final Map<String, byte[]> files;

    private AppRequest(String path, Map<String, String> query, Map<String, String> fields, Map<String, byte[]> files) {
        this.path = path;
        this.query = query;
        this.fields = Collections.unmodifiableMap(fields);
        this.files = files;
    }

    static AppRequest decode(String path, String rawQuery, String contentType, byte[] body) throws BadRequest {
        Map<String, String> query = parseForm(rawQuery);
        Map<String, byte[]> files = new LinkedHashMap<>();
        String data;
        if (contentType != null && contentType.startsWith("multipart/")) {
            files = parseMultipart(contentType, body);
            data = files.containsKey("data") ? new String(files.remove("data"), StandardCharsets.UTF_8) : null;
        } else {
            data = parseForm(new String(body, StandardCharsets.UTF_8)).get("data");
        }
        if (data == null || data.isEmpty()) {
            throw new BadRequest("no data field in the request to " + path);
        }
        // The app URL-encodes the Base64 text before the form encoding adds its own layer.
        if (data.indexOf('%') >= 0) {
            data = URLDecoder.decode(data, StandardCharsets.UTF_8);
        }
        String plain;
        try {
            plain = new String(CryptoUtils.decrypt(Base64Utils.decode(data)), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new BadRequest("the data field of the request to " + path + " does not decrypt");
        }
        Map<String, String> fields = new TreeMap<>();
        for (String pair : plain.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        String sign = fields.remove("sign");
        if (sign == null || !sign.equals(SignUtils.sign(fields))) {
            throw new BadRequest("签名错误 (bad sign) in the request to " + path);
        }
        return new AppRequest(path, query, fields, files);
    }

    String get(String key) {
        return fields.get(key);
    }

    /** The field as an int, or the fallback when it is missing or not a number. */
    int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(fields.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The parts of a multipart/form-data body by name, each part's bytes as sent. */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body) throws BadRequest {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new BadRequest("multipart request without a boundary");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }
}
