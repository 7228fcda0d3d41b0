/*
 * Stand-in for the app's two servers: the push/config server (index.php/: login, app_list, url,
 * push/register, push/unregister, push/history, cgu; utils/: the translation files and the school
 * images) and the school server whose address that server's `url` answers (ecole/<app_name>/:
 * token, api/..., info/...). One loopback HTTP server plays both; its state lives in memory,
 * seeded from data.json beside this file, and every answer is computed from that state and the
 * request.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server. {@link #start()} loads the data file (system property {@code standin.data},
 * default {@code stubs/standin/server/data.json} from the working directory) and listens on a free
 * port of 127.0.0.1; the app reaches it through the system property {@code coba.server.root} set
 * to {@link #root()}.
 */
public final class StandInServer {

    private static final String DATA_PROPERTY = "standin.data";
    private static final String DEFAULT_DATA = "stubs/standin/server/data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    final JsonObject state;
    /** Push/config server tokens handed out by login, with their end in epoch seconds. */
    private final Map<String, Long> pushTokens = new HashMap<>();
    /** School server access tokens handed out by token. */
    private final Map<String, Grant> grants = new HashMap<>();

    private static final class Grant {
        final String app;
        final String key;
        final long until;

        Grant(String app, String key, long until) {
            this.app = app;
            this.key = key;
            this.until = until;
        }
    }

    /** The areas whose endpoints live in classes of their own beside this one. */
    private final List<Area> areas = new ArrayList<>();

    private StandInServer(JsonObject state) throws IOException {
        this.state = state;
        areas.add(new MainScreenArea(this));
        areas.add(new InboxArea(this));
        areas.add(new AgendaArea(this));
        areas.add(new CoursesArea(this));
        areas.add(new StaffArea(this));
        areas.add(new NewsArea(this));
        areas.add(new ProfileArea(this));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
    }

    public static StandInServer start() {
        try {
            Path path = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
            JsonObject state = read(path);
            // each area's data file beside it: data-<area>.json
            List<Path> areaFiles = new ArrayList<>();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(path.toAbsolutePath().getParent(), "data-*.json")) {
                files.forEach(areaFiles::add);
            }
            Collections.sort(areaFiles);
            for (Path file : areaFiles) {
                mergeArea(state, read(file));
            }
            StandInServer server = new StandInServer(state);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(Path path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Adds an area's data: its "schools" object holds, per app name, keys added to that school,
     * with "individus" giving, per CleUnique, fields added to that user. Objects merge, arrays
     * gain the elements they lack, other values are set.
     */
    private static void mergeArea(JsonObject state, JsonObject area) {
        for (Map.Entry<String, JsonElement> entry : area.entrySet()) {
            if (!entry.getKey().equals("schools")) {
                merge(state, entry.getKey(), entry.getValue());
                continue;
            }
            for (Map.Entry<String, JsonElement> s : entry.getValue().getAsJsonObject().entrySet()) {
                JsonObject school = null;
                for (JsonElement e : state.getAsJsonArray("schools")) {
                    if (appName(e.getAsJsonObject()).equals(s.getKey())) {
                        school = e.getAsJsonObject();
                    }
                }
                for (Map.Entry<String, JsonElement> field : s.getValue().getAsJsonObject().entrySet()) {
                    if (!field.getKey().equals("individus")) {
                        merge(school, field.getKey(), field.getValue());
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> u : field.getValue().getAsJsonObject().entrySet()) {
                        JsonObject user = find(school.getAsJsonArray("individus"), "CleUnique", u.getKey());
                        for (Map.Entry<String, JsonElement> f : u.getValue().getAsJsonObject().entrySet()) {
                            merge(user, f.getKey(), f.getValue());
                        }
                    }
                }
            }
        }
    }

    private static void merge(JsonObject into, String key, JsonElement value) {
        JsonElement old = into.get(key);
        if (old != null && old.isJsonObject() && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                merge(old.getAsJsonObject(), entry.getKey(), entry.getValue());
            }
        } else if (old != null && old.isJsonArray() && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (!old.getAsJsonArray().contains(e)) {
                    old.getAsJsonArray().add(e);
                }
            }
        } else {
            into.add(key, value);
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The push tokens now registered for the school user with this username. */
    public synchronized List<String> pushTokens(String username) {
        List<String> tokens = new ArrayList<>();
        for (JsonElement s : state.getAsJsonArray("schools")) {
            JsonObject school = s.getAsJsonObject();
            JsonObject user = find(school.getAsJsonArray("individus"), "username", username);
            if (user == null) {
                continue;
            }
            for (JsonElement r : state.getAsJsonArray("registrations")) {
                JsonObject registration = r.getAsJsonObject();
                if (str(registration, "student_id").equals(str(user, "CleUnique"))
                        && str(registration, "appid").equals(appName(school))) {
                    tokens.add(str(registration, "push_token"));
                }
            }
        }
        return tokens;
    }

    // ---------------------------------------------------------------- requests and answers

    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> params = new HashMap<>();
        /** A multipart body's file parts by name: their file name and bytes. */
        final Map<String, Part> parts = new HashMap<>();
        final String authorization;
        final String resultKind;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring(1);
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            resultKind = exchange.getRequestHeaders().getFirst("X-Coba-Result");
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                multipart(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + "boundary=".length()));
            }
        }

        /** Each part: a plain one becomes a parameter, one with a file name a {@link Part}. */
        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            for (String chunk : text.split(java.util.regex.Pattern.quote(delimiter))) {
                int end = chunk.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String headers = chunk.substring(0, end);
                String content = chunk.substring(end + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name == null) {
                    continue;
                }
                if (filename == null) {
                    params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
                } else {
                    parts.put(name, new Part(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
                }
            }
        }

        private static String attribute(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null ? null : values.get(0);
        }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The push/config server's error body (NetworkPushError): a numeric error and its text. */
    private static Answer pushError(int status, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", status);
        body.addProperty("error_description", description);
        return json(status, body);
    }

    /** The school server's error body (NetworkError), in the OAuth shape. */
    static Answer schoolError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return json(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                answer = route(request);
            }
        } catch (RuntimeException e) {
            answer = schoolError(500, "server_error", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(Request r) {
        String path = r.path;
        if (path.startsWith("index.php/")) {
            return push(path.substring("index.php/".length()), r);
        }
        if (path.startsWith("utils/translations-") && path.endsWith(".json")) {
            return translations(path.substring("utils/translations-".length(), path.length() - ".json".length()));
        }
        if (path.startsWith("utils/")) {
            return image(path.substring("utils/".length()));
        }
        if (path.startsWith("ecole/")) {
            int slash = path.indexOf('/', "ecole/".length());
            JsonObject school = slash < 0 ? null : school(path.substring("ecole/".length(), slash));
            if (school != null) {
                return school(school, path.substring(slash + 1), r);
            }
        }
        return schoolError(404, "not_found", "Aucune ressource ne correspond à l'adresse " + path + ".");
    }

    // ---------------------------------------------------------------- push/config server

    private Answer push(String endpoint, Request r) {
        JsonObject push = state.getAsJsonObject("push");
        String call = r.method + " " + endpoint;
        if (call.equals("POST login")) {
            for (JsonElement a : push.getAsJsonArray("accounts")) {
                JsonObject account = a.getAsJsonObject();
                if (str(account, "login").equals(r.param("login")) && str(account, "password").equals(r.param("password"))) {
                    String token = UUID.randomUUID().toString();
                    long until = now() + push.get("token_lifetime").getAsLong();
                    pushTokens.put(token, until);
                    JsonObject body = new JsonObject();
                    body.addProperty("token", token);
                    body.addProperty("token_validity", until);
                    return json(200, body);
                }
            }
            return pushError(401, "Identifiant ou mot de passe invalide.");
        }
        if (call.equals("GET cgu")) {
            return cgu(r);
        }
        if (!str(push, "project").equals(r.param("project"))) {
            return pushError(400, "Projet inconnu.");
        }
        if (call.equals("GET url")) {
            JsonObject school = school(r.param("app_name"));
            if (school == null) {
                return pushError(404, "Application inconnue.");
            }
            String env = r.param("env");
            if (!"test".equals(env) && !"prod".equals(env)) {
                return pushError(400, "Environnement inconnu.");
            }
            JsonObject body = new JsonObject();
            body.addProperty("url", withRoot(str(school.getAsJsonObject("app"), "url_" + env)));
            return json(200, body);
        }
        Long until = pushTokens.get(r.param("token"));
        if (until == null || until <= now()) {
            return pushError(403, "Jeton invalide ou expiré.");
        }
        JsonArray registrations = state.getAsJsonArray("registrations");
        switch (call) {
            case "POST app_list": {
                JsonArray apps = new JsonArray();
                for (JsonElement s : state.getAsJsonArray("schools")) {
                    JsonObject app = s.getAsJsonObject().getAsJsonObject("app").deepCopy();
                    app.addProperty("url_test", withRoot(str(app, "url_test")));
                    app.addProperty("url_prod", withRoot(str(app, "url_prod")));
                    apps.add(app);
                }
                return json(200, apps);
            }
            case "PUT push/register": {
                String pushToken = r.param("push_token");
                if (pushToken == null || pushToken.isEmpty()) {
                    return pushError(400, "Jeton de notification manquant.");
                }
                if (school(r.param("appid")) == null) {
                    return pushError(404, "Application inconnue.");
                }
                removeRegistration(pushToken);
                JsonObject registration = new JsonObject();
                for (String field : new String[]{"push_token", "student_id", "categories", "appid", "os", "buildnumber", "model"}) {
                    registration.addProperty(field, r.param(field));
                }
                registrations.add(registration);
                return message("Appareil enregistré.");
            }
            case "POST push/unregister":
                removeRegistration(r.param("push_token"));
                return message("Appareil désinscrit.");
            case "POST push/history": {
                JsonObject registration = find(registrations, "push_token", r.param("push_token"));
                JsonObject school = school(r.param("appid"));
                if (registration == null || school == null) {
                    return pushError(404, "Appareil non enregistré.");
                }
                JsonArray history = new JsonArray();
                for (JsonElement n : school.getAsJsonArray("notifications")) {
                    JsonObject notification = n.getAsJsonObject();
                    if (notification.get("send_to_all").getAsInt() == 1 || str(notification, "destinataire").equals(r.param("student_id"))) {
                        JsonObject item = notification.deepCopy();
                        item.remove("destinataire");
                        history.add(item);
                    }
                }
                return json(200, history);
            }
            default:
                return pushError(404, "Service inconnu : " + endpoint);
        }
    }

    private void removeRegistration(String pushToken) {
        JsonArray registrations = state.getAsJsonArray("registrations");
        JsonObject registration = find(registrations, "push_token", pushToken);
        if (registration != null) {
            registrations.remove(registration);
        }
    }

    static Answer message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return json(200, body);
    }

    private Answer cgu(Request r) {
        JsonObject school = school(r.param("app_name"));
        if (school == null) {
            return pushError(404, "Application inconnue.");
        }
        JsonObject texts = school.getAsJsonObject("cgu");
        String lang = texts.has(r.param("lang")) ? r.param("lang") : "fr";
        JsonObject text = texts.getAsJsonObject(lang);
        String page = "<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>"
                + str(text, "titre") + "</title></head><body><h1>" + str(text, "titre") + "</h1><p>"
                + str(text, "texte") + "</p></body></html>";
        return new Answer(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Answer translations(String lang) {
        JsonObject texts = state.getAsJsonObject("translations").getAsJsonObject(lang);
        if (texts == null) {
            return pushError(404, "Langue inconnue.");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : texts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", entry.getKey());
            item.add("value", entry.getValue());
            list.add(item);
        }
        return json(200, list);
    }

    /** A school's logos and photos: PNGs drawn in the school's two colours. */
    private Answer image(String path) {
        int slash = path.indexOf('/');
        JsonObject school = slash < 0 ? null : school(path.substring(0, slash));
        if (school == null) {
            return pushError(404, "Image inconnue.");
        }
        JsonObject app = school.getAsJsonObject("app");
        int primary = Integer.parseInt(str(app, "color_primary").substring(1), 16);
        int dark = Integer.parseInt(str(app, "color_primary_dark").substring(1), 16);
        switch (path.substring(slash + 1)) {
            case "logo_login.png":
                return png(96, 96, primary, dark, true);
            case "logo_toolbar.png":
                return png(48, 48, primary, dark, true);
            case "photo_home.jpg":
            case "photo_info.jpg":
                return png(160, 90, primary, dark, false);
            default:
                return pushError(404, "Image inconnue.");
        }
    }

    /**
     * A logo is a dark disc on the primary colour; a photo shades from the primary colour at the
     * top to the dark one at the bottom.
     */
    static Answer png(int width, int height, int primary, int dark, boolean logo) {
        byte[] pixels = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            pixels[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                int rgb;
                if (logo) {
                    int dx = 2 * x - width + 1;
                    int dy = 2 * y - height + 1;
                    rgb = dx * dx + dy * dy < width * height / 2 ? dark : primary;
                } else {
                    rgb = mix(primary, dark, y / (double) (height - 1));
                }
                pixels[i++] = (byte) (rgb >> 16);
                pixels[i++] = (byte) (rgb >> 8);
                pixels[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.writeBytes(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter set, no interlace
        chunk(out, "IHDR", header.toByteArray());
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(pixels);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return new Answer(200, "image/png", out.toByteArray());
    }

    private static int mix(int from, int to, double t) {
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int a = (from >> shift) & 0xff;
            int b = (to >> shift) & 0xff;
            rgb |= ((int) Math.round(a + (b - a) * t)) << shift;
        }
        return rgb;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(name);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    // ---------------------------------------------------------------- school server

    private Answer school(JsonObject school, String endpoint, Request r) {
        JsonObject ecole = school.getAsJsonObject("ecole");
        boolean closed = ecole.get("FermetureActive").getAsBoolean();
        String call = r.method + " " + endpoint;
        switch (call) {
            case "POST token":
                return token(school, r);
            case "GET api/fermetureActive": {
                JsonObject body = new JsonObject();
                body.addProperty("FermetureActive", closed);
                return json(200, body);
            }
            case "GET api/infoAuthOIDC":
                return oidc(school, r);
            default:
                break;
        }
        for (Area area : areas) {
            Answer answer = area.open(school, call, r);
            if (answer != null) {
                return answer;
            }
        }
        JsonObject user = bearer(school, r.authorization);
        if (user == null) {
            return schoolError(401, "invalid_token", "L'autorisation a été refusée pour cette demande.");
        }
        // While the service is closed every call answers only the closing flag, in the shape asked.
        if (closed) {
            JsonObject flag = new JsonObject();
            flag.addProperty("FermetureActive", true);
            if ("Array".equals(r.resultKind)) {
                JsonArray list = new JsonArray();
                list.add(flag);
                return json(200, list);
            }
            return json(200, flag);
        }
        switch (call) {
            case "GET api/accesPermis": {
                JsonObject body = new JsonObject();
                body.addProperty("FermetureActive", false);
                boolean allowed = !user.has("accesPermis") || user.get("accesPermis").getAsBoolean();
                body.addProperty("AccesPermis", allowed);
                if (!allowed) {
                    body.addProperty("Message", "L'accès à l'application mobile n'est pas permis pour votre compte.");
                }
                return json(200, body);
            }
            case "GET api/informations":
                // image addresses in the profile are seeded as {root}...
                return json(200, JsonParser.parseString(withRoot(profile(school, user).toString())));
            default:
                for (Area area : areas) {
                    Answer answer = area.school(school, user, call, r);
                    if (answer != null) {
                        return answer;
                    }
                }
                return schoolError(404, "not_found", "Aucune ressource ne correspond à l'adresse " + endpoint + ".");
        }
    }

    /** OAuth password grant: an access token for the user whose username and password match. */
    private Answer token(JsonObject school, Request r) {
        if (!"password".equals(r.param("grant_type"))) {
            return schoolError(400, "unsupported_grant_type", "Type d'autorisation non pris en charge.");
        }
        JsonObject user = find(school.getAsJsonArray("individus"), "username", r.param("username"));
        if (user == null || !str(user, "password").equals(r.param("password"))) {
            return schoolError(400, "invalid_grant", "Nom d'utilisateur ou mot de passe invalide.");
        }
        long lifetime = school.get("tokenLifetime").getAsLong();
        String token = UUID.randomUUID().toString();
        grants.put(token, new Grant(appName(school), str(user, "CleUnique"), now() + lifetime));
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", lifetime);
        return json(200, body);
    }

    /**
     * The user a Bearer token stands for: one handed out by token, or, at a school configured for
     * Microsoft sign-in, the sign-in client's "msal.<username>" for the user with that e-mail.
     */
    private JsonObject bearer(JsonObject school, String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        JsonArray users = school.getAsJsonArray("individus");
        Grant grant = grants.get(token);
        if (grant != null && grant.app.equals(appName(school)) && grant.until > now()) {
            return find(users, "CleUnique", grant.key);
        }
        if (token.startsWith("msal.") && school.has("oidc")) {
            String email = token.substring("msal.".length());
            for (JsonElement u : users) {
                if (u.getAsJsonObject().has("username") && str(u.getAsJsonObject(), "Courriel").equalsIgnoreCase(email)) {
                    return u.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Answer oidc(JsonObject school, Request r) {
        if (!school.has("oidc")) {
            return json(200, new JsonObject());
        }
        if (!str(school, "codeAccesOIDC").equals(r.param("codeAcces"))) {
            return schoolError(400, "invalid_request", "Code d'accès inconnu.");
        }
        return json(200, school.getAsJsonObject("oidc"));
    }

    /**
     * The user's profile (NetworkUser): the school's common fields, the user's own, and for a
     * parent the children (Eleve), for a student the parents (Responsables).
     */
    private JsonObject profile(JsonObject school, JsonObject user) {
        JsonObject profile = school.getAsJsonObject("ecole").deepCopy();
        copyPublic(user, profile);
        JsonArray users = school.getAsJsonArray("individus");
        if (user.has("enfants")) {
            JsonArray children = new JsonArray();
            for (JsonElement key : user.getAsJsonArray("enfants")) {
                JsonObject child = find(users, "CleUnique", key.getAsString());
                JsonObject item = new JsonObject();
                for (String field : new String[]{"CleUnique", "NoSeqWeb", "Nom", "Prenom", "Photographie",
                        "ServicesAffiches", "EvaluationsAfficherMoyenne", "BulletinPresent"}) {
                    if (child.has(field)) {
                        item.add(field, child.get(field));
                    }
                }
                item.add("Ecole", profile.get("Ecole"));
                children.add(item);
            }
            profile.add("Eleve", children);
        }
        if ("ELE".equals(str(user, "TypeIndividu"))) {
            JsonArray parents = new JsonArray();
            for (JsonElement u : users) {
                JsonObject parent = u.getAsJsonObject();
                if (parent.has("enfants") && contains(parent.getAsJsonArray("enfants"), str(user, "CleUnique"))) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"CleUnique", "NoSeqWeb", "Nom", "Prenom"}) {
                        item.add(field, parent.get(field));
                    }
                    parents.add(item);
                }
            }
            profile.add("Responsables", parents);
        }
        return JsonParser.parseString(withRoot(profile.toString())).getAsJsonObject();
    }

    // ---------------------------------------------------------------- state helpers

    public JsonObject school(String appName) {
        for (JsonElement s : state.getAsJsonArray("schools")) {
            if (appName(s.getAsJsonObject()).equals(appName)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    static String appName(JsonObject school) {
        return str(school.getAsJsonObject("app"), "app_name");
    }

    String withRoot(String url) {
        return url.replace("{root}", root());
    }

    /** Copies the fields the app reads: the server's own ones start with a lower-case letter. */
    static void copyPublic(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            if (!Character.isLowerCase(entry.getKey().charAt(0))) {
                to.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A field as text, "" when absent. */
    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
