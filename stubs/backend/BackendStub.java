/*
 * Stand-in for the vendor's HTTP back-end (user API, free registration, feedback relay, server list,
 * VPN check, WireGuard peers). It is written from the app's Retrofit clients, bodies and DTOs; it is
 * not the real service. State is kept in memory; the servers come from servers.csv beside this file.
 *
 * Run from the project root (port 0 = a free port; prints the bound URL):
 *   java stubs/backend/BackendStub.java 8080 [apiSecret [registrationSecret [aesKey [aesIv [feedbackKey]]]]]
 * In-process: BackendStub.start(0) ... url(), addAccount(...), feedback(), stop().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub {

    private static final String SERVERS_FILE = "stubs/backend/servers.csv";
    private static final String[] DEFAULT_SECRETS = {"YOUR_API_SECRET", "YOUR_API_REGISTRATION_SECRET",
            "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY", "YOUR_FEEDBACK_API_KEY"};
    private static final long DAY = 86400L;
    private static final long PERIOD = 30 * DAY;
    private static final long FREE_LIMIT = 10L * 1024 * 1024 * 1024;
    private static final long TIMESTAMP_LIFETIME = 300L;
    private static final long TOKEN_LIFETIME = 3600L;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * An account the stand-in holds; tests may change its fields through {@link #account(String)}.
     */
    public static final class Account {
        public final String code;
        public final String login;
        public final String password;
        public String email;
        public boolean free;
        public long dateOpen;
        public long dateClose;
        public boolean emailVerified = true;
        public boolean recurring;
        public long trafficUsage;
        String deviceId;

        Account(final String code, final String email, final boolean free, final long dateOpen, final long dateClose) {
            this.code = code;
            this.login = "u" + randomString("0123456789", 9);
            this.password = randomString(CODE_CHARS.toLowerCase(Locale.ROOT) + CODE_CHARS, 16);
            this.email = email;
            this.free = free;
            this.dateOpen = dateOpen;
            this.dateClose = dateClose;
        }
    }

    private static final class ServerRow {
        String id;
        String hostname;
        String ip;
        String countryCode;
        String countryName;
        String city;
        String continent;
        String latitude;
        String longitude;
        double baseLoad;
        List<String> roles;
        String publicKey;
    }

    private static final class Peer {
        final String publicKey;
        final String address;

        Peer(final String publicKey, final String address) {
            this.publicKey = publicKey;
            this.address = address;
        }
    }

    private final HttpServer http;
    private final String apiSecret;
    private final String registrationSecret;
    private final SecretKeySpec aesKey;
    private final IvParameterSpec aesIv;
    private final String feedbackKey;
    private final List<ServerRow> servers;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Set<Long> timestamps = ConcurrentHashMap.newKeySet();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextAddress = new AtomicInteger(1);
    private final AtomicInteger nextUserId = new AtomicInteger(1000);

    private BackendStub(final int port, final String[] secrets) throws Exception {
        final String[] s = DEFAULT_SECRETS.clone();
        System.arraycopy(secrets, 0, s, 0, Math.min(secrets.length, s.length));
        apiSecret = s[0];
        registrationSecret = s[1];
        aesKey = new SecretKeySpec(s[2].getBytes(StandardCharsets.UTF_8), "AES");
        aesIv = new IvParameterSpec(Arrays.copyOf(s[3].getBytes(StandardCharsets.UTF_8), 16));
        feedbackKey = s[4];
        servers = loadServers(Path.of(SERVERS_FILE));
        final long now = now();
        addAccount("DEMOPAID0000000000000001", "paid@example.com", false, now + 365 * DAY);
        addAccount("DEMOFREE0000000000000001", "free@example.com", true, now + PERIOD);
        addAccount("DEMOEXPIRED0000000000001", "expired@example.com", false, now - DAY);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(final String[] args) throws Exception {
        final BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        System.out.println(stub.url());
        stub.accounts.keySet().forEach(code -> System.out.println("account " + code));
    }

    /**
     * Starts the stand-in on 127.0.0.1; secrets in the order apiSecret, registrationSecret, aesKey,
     * aesIv, feedbackKey, missing ones keep the defaults. Reads {@value #SERVERS_FILE} from the
     * working directory.
     */
    public static BackendStub start(final int port, final String... secrets) throws Exception {
        return new BackendStub(port, secrets);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds an account (code null = a new 24-character code) and returns its activation code.
     */
    public String addAccount(final String code, final String email, final boolean free, final long dateClose) {
        final Account account = new Account(code != null ? code : newCode(), email, free,
                Math.min(now(), dateClose - PERIOD), dateClose);
        accounts.put(account.code, account);
        return account.code;
    }

    public Account account(final String code) {
        return accounts.get(code);
    }

    /**
     * Messages received by the feedback relay, oldest first.
     */
    public List<Map<String, String>> feedback() {
        return feedback;
    }

    private void handle(final HttpExchange ex) throws IOException {
        try {
            final String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            final boolean postPath = path.matches("/(application-api/v2|api/v1.0/registration/free|feedback_relay)");
            if (postPath != "POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "Method not allowed");
                return;
            }
            switch (path) {
                case "/application-api/v2":
                    userApi(ex, form(ex));
                    break;
                case "/api/v1.0/registration/free":
                    registration(ex, form(ex));
                    break;
                case "/feedback_relay":
                    feedbackRelay(ex, form(ex));
                    break;
                case "/server-list/v2/getTimestamp":
                    final long now = now();
                    timestamps.add(now);
                    timestamps.removeIf(t -> now - t > TIMESTAMP_LIFETIME);
                    send(ex, 200, "text/plain", Long.toString(now));
                    break;
                case "/server-list/v2/getToken":
                    token(ex);
                    break;
                case "/server-list/v2/long-list":
                case "/server-list/v2/short-list":
                    serverList(ex, path.endsWith("long-list"));
                    break;
                case "/vpn/check":
                    vpnCheck(ex);
                    break;
                case "/wireguardapi/addWireGuardPeer":
                    addPeer(ex);
                    break;
                case "/wireguardapi/checkUser":
                    final Peer peer = peers.get(header(ex, "X-Username") + "|" + header(ex, "X-Server"));
                    final boolean held = peer != null && peer.publicKey.equals(header(ex, "X-PublicKey"));
                    send(ex, held ? 200 : 404, "text/plain", held ? "" : "Peer not found");
                    break;
                default:
                    send(ex, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void userApi(final HttpExchange ex, final Map<String, String> f) throws IOException {
        final String code = f.getOrDefault("authentication_code", "");
        final String command = f.getOrDefault("command", "");
        final String hash = md5(apiSecret + md5("authentication_code=" + code + "access=" + f.get("access")
                + "command=" + command));
        final Account a = accounts.get(code);
        final String problem = !hash.equals(f.get("hash")) ? "Invalid hash"
                : a == null || !"auth_code".equals(f.get("access")) ? "Invalid authentication code"
                : command.matches("user_info|vpn_credentials|traffic_usage") ? null : "Unknown command";
        final long now = now();
        if (problem != null) {
            if ("traffic_usage".equals(command)) {
                // The app reads any 2xx traffic answer as data and needs is_free_account there.
                sendJson(ex, 401, obj("error", true, "description", problem));
            } else if ("vpn_credentials".equals(command)) {
                sendJson(ex, 200, obj("error", true, "vpn_credentials", false));
            } else {
                sendJson(ex, 200, obj("error", true, "authentication", false, "description", problem));
            }
            return;
        }
        final int status = a.dateClose > now ? 1 : 0;
        final long periodStart = a.dateOpen + Math.max(0, now - a.dateOpen) / PERIOD * PERIOD;
        final long limit = a.free ? FREE_LIMIT : -1;
        switch (command) {
            case "user_info":
                sendJson(ex, 200, obj("error", false, "authentication", true, "description", "",
                        "user_info", true, "email", a.email, "date_close", a.dateClose, "date_open", a.dateOpen,
                        "status", status, "recurring_subscription", a.recurring, "password_change_url", "",
                        "subscription_duration", String.valueOf((a.dateClose - a.dateOpen) / DAY),
                        "extend_url", "", "current_date", now, "referral_link", "",
                        "email_verified", a.emailVerified, "is_free_account", a.free,
                        "traffic_usage_start_date", periodStart, "traffic_usage_end_date", periodStart + PERIOD,
                        "traffic_usage", String.valueOf(a.trafficUsage), "traffic_limit", String.valueOf(limit),
                        "product_name", a.free ? "Free" : "Premium"));
                break;
            case "vpn_credentials":
                sendJson(ex, 200, obj("error", false, "vpn_credentials", true, "login", a.login,
                        "password", a.password, "current_date", now, "email_verified", a.emailVerified,
                        "request", obj("access", f.get("access"), "authentication_code", code,
                                "command", command, "os_name", f.get("os_name"))));
                break;
            default:
                sendJson(ex, 200, obj("error", false, "description", "", "current_date", now,
                        "is_free_account", a.free, "status", String.valueOf(status),
                        "traffic_limit", String.valueOf(limit), "traffic_usage", String.valueOf(a.trafficUsage),
                        "traffic_usage_start_date", String.valueOf(periodStart),
                        "traffic_usage_end_date", String.valueOf(periodStart + PERIOD)));
        }
    }

    private synchronized void registration(final HttpExchange ex, final Map<String, String> f) throws IOException {
        final String device = f.getOrDefault("device_id", "");
        final String email = f.getOrDefault("email", "");
        final String signature = md5(md5(registrationSecret) + "os=" + f.get("os") + "op=" + f.get("op")
                + "device_id=" + device + "email=" + email);
        final long now = now();
        if (!signature.equals(f.get("signature")) || !"registration".equals(f.get("op"))) {
            sendJson(ex, 200, obj("error", obj("code", 210001, "description", "Invalid signature"), "server_time", now));
        } else if (device.isEmpty() || !email.contains("@")) {
            sendJson(ex, 200, obj("error", obj("code", 210002, "description", "device_id and email are required"),
                    "server_time", now));
        } else if (accounts.values().stream().anyMatch(a -> device.equals(a.deviceId))) {
            sendJson(ex, 200, obj("error", obj("code", 210009, "description", "Free trial already used on this device"),
                    "server_time", now));
        } else {
            final String code = addAccount(null, email, true, now + PERIOD);
            accounts.get(code).deviceId = device;
            sendJson(ex, 200, obj("server_time", now, "authentication_code", code,
                    "user_id", String.valueOf(nextUserId.incrementAndGet())));
        }
    }

    private void feedbackRelay(final HttpExchange ex, final Map<String, String> f) throws IOException {
        final String description = f.getOrDefault("description", "");
        if (!feedbackKey.equals(f.get("secret_key"))) {
            sendJson(ex, 200, obj("status", "error", "message", "Invalid secret key"));
        } else if (description.isBlank()) {
            sendJson(ex, 200, obj("status", "error", "message", "Description is empty"));
        } else {
            final Map<String, String> message = new LinkedHashMap<>();
            message.put("activation_code", f.getOrDefault("activation_code", ""));
            message.put("description", description);
            message.put("user_info", f.getOrDefault("user_info", ""));
            feedback.add(message);
            sendJson(ex, 200, obj("status", "success", "message", "Feedback #" + feedback.size() + " received"));
        }
    }

    private void token(final HttpExchange ex) throws IOException {
        final String header = header(ex, "X-Timestamp");
        if (header == null) {
            send(ex, 401, "text/plain", "Missing X-Timestamp");
            return;
        }
        long timestamp;
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIv);
            timestamp = Long.parseLong(new String(cipher.doFinal(Base64.getDecoder().decode(header)),
                    StandardCharsets.UTF_8));
        } catch (Exception e) {
            timestamp = -1;
        }
        final long now = now();
        if (!timestamps.contains(timestamp) || now - timestamp > TIMESTAMP_LIFETIME) {
            send(ex, 403, "text/plain", "Invalid X-Timestamp");
            return;
        }
        final String token = String.format("%032x", new BigInteger(1, randomBytes(16)));
        tokens.put(token, now + TOKEN_LIFETIME);
        tokens.values().removeIf(expiry -> expiry < now);
        send(ex, 200, "text/plain", token);
    }

    private void serverList(final HttpExchange ex, final boolean longList) throws IOException {
        final String token = header(ex, "X-Token");
        final Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < now()) {
            send(ex, token == null ? 401 : 403, "text/plain", "Invalid X-Token");
            return;
        }
        final List<Object> list = new ArrayList<>();
        for (ServerRow s : servers) {
            // Load in percent, from the server's base load and the WireGuard peers it holds.
            final long held = peers.keySet().stream().filter(k -> k.endsWith("|" + s.hostname)).count();
            final String cpu = load(s.baseLoad + 10 * held);
            final String rx = load(s.baseLoad / 2 + 5 * held);
            final String tx = load(s.baseLoad / 3 + 5 * held);
            if (longList) {
                list.add(obj("server_id", s.id, "hostname", s.hostname, "ipaddr", s.ip, "status", "online",
                        "tags", obj("city", s.city, "continent", s.continent, "countryC", s.countryCode,
                                "countryN", s.countryName, "cpu", cpu, "latitude", s.latitude,
                                "longitude", s.longitude, "rx", rx, "role", s.roles, "tx", tx)));
            } else {
                list.add(obj("server_id", s.id, "hostname", s.hostname, "tags", obj("cpu", cpu, "rx", rx, "tx", tx)));
            }
        }
        sendJson(ex, 200, list);
    }

    private void vpnCheck(final HttpExchange ex) throws IOException {
        final String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        final ServerRow server = servers.stream().filter(s -> s.ip.equals(ip)).findFirst().orElse(null);
        sendJson(ex, 200, obj("ip", ip, "status", server != null ? "Protected" : "Unprotected", "error", false,
                "country", server != null ? server.countryCode : ""));
    }

    private void addPeer(final HttpExchange ex) throws IOException {
        final String user = header(ex, "X-Username");
        final String key = header(ex, "X-PublicKey");
        final String hostname = header(ex, "X-Server");
        final ServerRow server = servers.stream().filter(s -> s.hostname.equals(hostname)).findFirst().orElse(null);
        if (user == null || accounts.values().stream().noneMatch(a -> a.login.equals(user))) {
            send(ex, 401, "text/plain", "Unknown user");
        } else if (server == null || !server.roles.contains("wireguard")) {
            send(ex, 404, "text/plain", "Unknown WireGuard server");
        } else if (!isKey(key)) {
            send(ex, 400, "text/plain", "Invalid public key");
        } else {
            final Peer peer = peers.compute(user + "|" + hostname,
                    (k, old) -> old != null && old.publicKey.equals(key) ? old : new Peer(key, newAddress()));
            sendJson(ex, 200, obj("server_name", hostname, "user_name", user,
                    "ip_address", peer.address + "/32", "server_public_key", server.publicKey));
        }
    }

    private String newAddress() {
        int n;
        do {
            n = nextAddress.incrementAndGet();
        } while ((n & 255) == 0 || (n & 255) == 255);
        return "10.8." + (n >> 8 & 255) + "." + (n & 255);
    }

    private static boolean isKey(final String key) {
        try {
            return key != null && key.length() == 44 && Base64.getDecoder().decode(key).length == 32;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static List<ServerRow> loadServers(final Path file) throws Exception {
        final List<ServerRow> result = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            final String[] c = line.split(",", -1);
            final ServerRow s = new ServerRow();
            s.id = c[0].trim();
            s.hostname = c[1].trim();
            s.ip = c[2].trim();
            s.countryCode = c[3].trim();
            s.countryName = c[4].trim();
            s.city = c[5].trim();
            s.continent = c[6].trim();
            s.latitude = c[7].trim();
            s.longitude = c[8].trim();
            s.baseLoad = Double.parseDouble(c[9].trim());
            s.roles = Arrays.asList(c[10].trim().split("\\s+"));
            // The last 32 bytes of the X.509 form are the raw X25519 public key.
            final byte[] encoded = KeyPairGenerator.getInstance("X25519").generateKeyPair().getPublic().getEncoded();
            s.publicKey = Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
            result.add(s);
        }
        return result;
    }

    /**
     * Reads a multipart/form-data or form-urlencoded body into field name and value.
     */
    private static Map<String, String> form(final HttpExchange ex) throws IOException {
        final byte[] body = ex.getRequestBody().readAllBytes();
        final String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        final Map<String, String> result = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            final String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                final int split = part.indexOf("\r\n\r\n");
                final Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) {
                    final String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                    result.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                final int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return result;
    }

    private static String header(final HttpExchange ex, final String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static void sendJson(final HttpExchange ex, final int code, final Object value) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json(value));
    }

    private static void send(final HttpExchange ex, final int code, final String type, final String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> obj(final Object... keysAndValues) {
        final Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String json(final Object value) {
        if (value instanceof Map) {
            final StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            final StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        }
        if (value instanceof String) {
            final StringBuilder sb = new StringBuilder("\"");
            for (char ch : ((String) value).toCharArray()) {
                if (ch == '"' || ch == '\\') {
                    sb.append('\\').append(ch);
                } else if (ch < 0x20) {
                    sb.append(String.format("\\u%04x", (int) ch));
                } else {
                    sb.append(ch);
                }
            }
            return sb.append('"').toString();
        }
        return String.valueOf(value);
    }

    private static String load(final double percent) {
        return String.format(Locale.ROOT, "%.1f", Math.min(100.0, percent));
    }

    private static String md5(final String text) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newCode() {
        return randomString(CODE_CHARS, 24);
    }

    private static String randomString(final String chars, final int length) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static byte[] randomBytes(final int length) {
        final byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
