// Replacement for the app's ad server, which can't be had here. It serves its data folder over
// HTTPS on 127.0.0.1:443, with the key that the build makes: GET /adsm/appApi.php?id=<id> gives
// adsm/appApi/<id>.json, any other GET the file at its path; 404 where there is none. Runs and
// tests point the code's host names at it with a hosts file and trust its key (see the README).
package adserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {
    private static final String API = "/adsm/appApi.php";

    /** Usage: AdServer DATA_FOLDER KEYSTORE (PKCS12, password "adserver"). Prints "ready". */
    public static void main(String[] args) throws Exception {
        final Path data = Paths.get(args[0]).toAbsolutePath().normalize();
        char[] password = "adserver".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            try (exchange) {
                Path file = fileFor(data, exchange.getRequestURI());
                if (file == null || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", contentType(file));
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.out.println("ready");
        System.out.flush();
    }

    /** The file that answers a request, or null for a path outside the data folder. */
    static Path fileFor(Path data, URI uri) {
        String path = uri.getPath();
        if (API.equals(path)) {
            String query = uri.getQuery() == null ? "" : uri.getQuery();
            path = null;
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    path = "/adsm/appApi/" + pair.substring(3) + ".json";
                }
            }
            if (path == null) {
                return null;
            }
        }
        Path file = data.resolve(path.substring(1)).normalize();
        return file.startsWith(data) ? file : null;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".json")) {
            return "application/json";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    /**
     * Starts the server on a data folder in a process of its own, waits until it is ready and
     * stops it when this JVM ends. The key is the one named by the adserver.keystore property.
     */
    public static Process start(Path data) throws IOException {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                AdServer.class.getName(), data.toString(), System.getProperty("adserver.keystore"))
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (!"ready".equals(line)) {
            process.destroy();
            throw new IOException("the ad server did not start on 127.0.0.1:443");
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        return process;
    }
}
