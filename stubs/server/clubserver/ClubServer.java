/*
 * Stand-in for the club's API server, which can't be had here. One call, start(), runs it in the
 * process on this machine and points the app's fixed https hosts at it through the JVM's standard
 * proxy and trust store settings, so the app's code and URLs stay as they are. It answers in the
 * app's own XML format (parts Base64-encoded) and does the real work on an in-memory Store seeded
 * from seed.json beside this file. Each area's routes live in their own *Routes class.
 */
package clubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class ClubServer {

    /** One route: computes the answer to a request from the store. */
    public interface Route {
        MockResponse answer(Req request, Store store);
    }

    static final String[] HOSTS = {"api.example", "backend.example", "app-server.example", "clubapp.example", "members.example"};
    private static final String KEYSTORE_PROPERTY = "clubserver.keystore";
    private static final char[] PASSWORD = "clubserver".toCharArray();

    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** URLs that answer with an HTTP error status until the next start, as a failing server does. */
    private static final Map<String, Integer> FAILING = new ConcurrentHashMap<>();
    /** Kept here so that the quieter level stays: the logger is only weakly held. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer server;
    private static Store store;

    static {
        StartRoutes.register();
        PaymentRoutes.register();
        ChatRoutes.register();
        AccountRoutes.register();
        FriendRoutes.register();
        EvaluationRoutes.register();
        SideMenuRoutes.register();
        ActivityRoutes.register();
    }

    private ClubServer() {
    }

    /** Registers a route for a full URL without scheme, e.g. "api.example/app/mobil/x.php". */
    static void route(String hostAndPath, Route route) {
        ROUTES.put(hostAndPath, route);
    }

    /** Registers a route for a path under the Retrofit base URL https://api.example/app/mobil/. */
    static void api(String path, Route route) {
        route("api.example/app/mobil/" + path, route);
    }

    /**
     * Starts the server with a fresh store from the seed data (stopping a running one first) and
     * points the JVM's https proxy at it. Returns the store.
     */
    public static synchronized Store start() {
        stop();
        FAILING.clear();
        SERVER_LOG.setLevel(Level.WARNING);
        try {
            store = Store.seeded();
            server = new MockWebServer();
            server.useHttps(certificates().sslSocketFactory(), true);
            server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return ClubServer.dispatch(request);
                }

                /** Each new connection opens with the CONNECT of the app's https proxy setting. */
                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            server.start();
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("club server stand-in did not start", e);
        }
    }

    /** Stops the server; calls then fail as they would with the network down. */
    public static synchronized void stop() {
        if (server != null) {
            try {
                server.shutdown();
            } catch (IOException ignored) {
            }
            server = null;
        }
    }

    /** Makes the URL (host and path, as routes are registered) answer with the status until the next start. */
    public static void fail(String hostAndPath, int status) {
        FAILING.put(hostAndPath, status);
    }

    public static Store store() {
        return store;
    }

    private static MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
        Req req = new Req(request);
        Integer status = FAILING.get(req.host + req.path);
        if (status != null) {
            return new MockResponse().setResponseCode(status);
        }
        Route route = ROUTES.get(req.host + req.path);
        if (route == null && req.isImage()) {
            route = (r, s) -> {
                Map<String, String> file = s.find("files", "url", "https://" + r.host + r.path);
                return file != null ? Images.file(file) : Images.png(r.path);
            };
        }
        if (route == null) {
            System.err.println("clubserver: no route for " + req.host + req.path);
            return new MockResponse().setResponseCode(404);
        }
        synchronized (store) {
            return route.answer(req, store);
        }
    }

    /** The reply envelope: one row whose parts are Base64-encoded in order, part1 first. */
    public static MockResponse reply(String... parts) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><rows><row>");
        for (int i = 0; i < parts.length; i++) {
            String value = parts[i] == null ? "" : parts[i];
            xml.append("<part").append(i + 1).append('>')
                    .append(Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)))
                    .append("</part").append(i + 1).append('>');
        }
        xml.append("</row></rows></response>");
        return text(xml.toString());
    }

    public static MockResponse ok(String... parts) {
        String[] all = new String[parts.length + 1];
        all[0] = "OK";
        System.arraycopy(parts, 0, all, 1, parts.length);
        return reply(all);
    }

    /** A refusal: part1 "NO", part2 the message, further parts empty up to {@code partCount}. */
    public static MockResponse refuse(String message, int partCount) {
        String[] all = new String[Math.max(2, partCount)];
        all[0] = "NO";
        all[1] = message;
        return reply(all);
    }

    public static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/xml; charset=utf-8").setBody(body);
    }

    /** Joins records with "[##]", fields with "[#]", as util.Splitter reads them. */
    public static String records(Iterable<String[]> rows) {
        StringBuilder out = new StringBuilder();
        for (String[] row : rows) {
            if (out.length() > 0) out.append("[##]");
            out.append(String.join("[#]", row));
        }
        return out.toString();
    }

    private static HandshakeCertificates certificates() throws Exception {
        HeldCertificate held = heldCertificate();
        return new HandshakeCertificates.Builder().heldCertificate(held).build();
    }

    /**
     * One certificate for the fixed host names per JVM: the JVM reads its trust store once, so a
     * later start (or another class loader) reuses the key store written by the first.
     */
    private static HeldCertificate heldCertificate() throws Exception {
        String path = System.getProperty(KEYSTORE_PROPERTY);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        if (path != null && new File(path).isFile()) {
            try (FileInputStream in = new FileInputStream(path)) {
                keyStore.load(in, PASSWORD);
            }
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate("server");
            PrivateKey key = (PrivateKey) keyStore.getKey("server", PASSWORD);
            return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
        }
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("club server stand-in");
        for (String host : HOSTS) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate held = builder.build();
        keyStore.load(null, PASSWORD);
        keyStore.setKeyEntry("server", held.keyPair().getPrivate(), PASSWORD, new Certificate[]{held.certificate()});
        keyStore.setCertificateEntry("trusted", held.certificate());
        File file = File.createTempFile("clubserver", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, PASSWORD);
        }
        System.setProperty(KEYSTORE_PROPERTY, file.getPath());
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return held;
    }

    /** A request as the routes see it: host, path and form fields (url-encoded or multipart). */
    public static final class Req {
        public final String host;
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(RecordedRequest request) {
            String hostHeader = request.getHeader("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
            String target = request.getPath();
            int query = target.indexOf('?');
            path = query < 0 ? target : target.substring(0, query);
            String type = request.getHeader("Content-Type");
            byte[] body = request.getBody().readByteArray();
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), fields, files);
            } else if (body.length > 0) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    try {
                        fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
        }

        /** The field as sent, or "" when absent. */
        public String raw(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** The field Base64-decoded, as the app encodes most values. */
        public String b64(String name) {
            return decode(raw(name));
        }

        boolean isImage() {
            return path.matches("(?i).*\\.(png|jpe?g)$");
        }
    }

    public static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Minimal multipart/form-data reader: text parts go to fields, file parts to files. */
    static final class Multipart {
        static void parse(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    files.put(name, bytes);
                } else {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * Pictures for image URLs: an uploaded one kept in the store's "files" table, else a plain
     * placeholder of one solid colour, picked from the path.
     */
    static final class Images {
        /** A row of the "files" table: url, type, data (the bytes in Base64). */
        static MockResponse file(Map<String, String> file) {
            byte[] data = Base64.getDecoder().decode(file.get("data"));
            return new MockResponse().setHeader("Content-Type", file.get("type")).setBody(new Buffer().write(data));
        }

        static MockResponse png(String path) {
            try {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                int colour = 0x404040 | (path.hashCode() & 0x7F7F7F);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        image.setRGB(x, y, colour);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
    }
}
