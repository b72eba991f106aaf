// Server stand-in (the app's own server can't be had): one HTTP request as the routes see it.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    /** Thrown by a route to answer with an HTTP error status. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final byte[] body;
    public JSONObject json;
    final Store store;

    Req(HttpExchange ex, String path, Store store) throws IOException {
        this.store = store;
        this.method = ex.getRequestMethod();
        this.path = path;
        for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery());
        body = readAll(ex.getRequestBody());
        String type = header("content-type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0 && (body[0] == '{')) {
            json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String k : json.keySet()) {
                Object v = json.get(k);
                if (v != null && !params.containsKey(k)) {
                    params.put(k, String.valueOf(v));
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private void parseMultipart(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(m.group(1), bytes);
            } else {
                params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    public String header(String name) {
        String v = headers.get(name.toLowerCase());
        return v == null ? "" : v;
    }

    /** A query, form or JSON-body value; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public long num(String name, long dflt) {
        String v = params.get(name);
        if (v == null || v.isEmpty() || v.equals("null")) {
            return dflt;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad " + name);
        }
    }

    public long num(String name) {
        return num(name, 0);
    }

    /** The token the app sent: the token header, or the older query / form forms. */
    public String token() {
        String t = header("token");
        if (t.isEmpty()) {
            t = str("token");
        }
        if (t.isEmpty()) {
            t = str("user.token");
        }
        return t;
    }

    /** The signed-in user, or null when no token was sent; an unknown token answers 403. */
    public JSONObject user() {
        String t = token();
        if (t.isEmpty()) {
            return null;
        }
        JSONObject u = store.userByToken(t);
        if (u == null) {
            throw new Fail(403, "登录已失效");
        }
        return u;
    }

    /** The signed-in user; no token or an unknown one answers 403. */
    public JSONObject requireUser() {
        JSONObject u = user();
        if (u == null) {
            throw new Fail(403, "请先登录");
        }
        return u;
    }
}
