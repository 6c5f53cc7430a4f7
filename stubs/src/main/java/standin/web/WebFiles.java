// Stand-in for the mod's web hosts (files.example, paste.example, ...): serves the plain files of stubs/web/<host>/ over HTTPS on this machine.
package standin.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The JVM's jdk.net.hosts.file setting (stubs/web/hosts) points the code's host names at 127.0.0.1, so the code's URLs
 * stay as they are. start() makes a self-signed certificate for those names with keytool, sets it as the JVM's trust
 * store (javax.net.ssl.trustStore) unless one is set, and serves apollo.web.root/<host>/<path> on port 443.
 */
public class WebFiles {
	private static final String PASSWORD = "changeit";
	private static HttpsServer server;

	public static synchronized void start() {
		if (server != null) return;
		File root = new File(System.getProperty("apollo.web.root", "stubs/web"));
		String trustPath = System.getProperty("javax.net.ssl.trustStore");
		if (trustPath == null) {
			trustPath = new File("run/web/trust.p12").getAbsolutePath();
			System.setProperty("javax.net.ssl.trustStore", trustPath);
			System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		}
		File dir = new File(trustPath).getParentFile();
		File keys = new File(dir, "server.p12");
		try {
			if (!keys.exists() || !new File(trustPath).exists()) makeCertificate(dir, keys, new File(trustPath));
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream(keys)) {
				store.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, PASSWORD.toCharArray());
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("apollo.web.port", 443)), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", exchange -> {
				String host = exchange.getRequestHeaders().getFirst("Host");
				host = host == null ? "" : host.split(":")[0];
				File file = new File(new File(root, host), exchange.getRequestURI().getPath());
				boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
				byte[] body = found ? Files.readAllBytes(file.toPath()) : ("Not found: " + host + exchange.getRequestURI()).getBytes("UTF-8");
				exchange.sendResponseHeaders(found ? 200 : 404, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			});
			https.start();
			server = https;
		} catch (BindException e) {
			System.out.println("WebFiles: port in use, another stand-in serves it: " + e.getMessage());
		} catch (Exception e) {
			throw new RuntimeException("WebFiles could not start", e);
		}
	}

	private static void makeCertificate(File dir, File keys, File trust) throws IOException, InterruptedException {
		dir.mkdirs();
		keys.delete();
		trust.delete();
		File cert = new File(dir, "web.crt");
		String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
		run(keytool, "-genkeypair", "-alias", "web", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
				"-dname", "CN=files.example", "-ext", "SAN=dns:files.example,dns:paste.example,dns:links.example,dns:bsky.example",
				"-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
		run(keytool, "-exportcert", "-alias", "web", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-rfc", "-file", cert.getPath());
		run(keytool, "-importcert", "-noprompt", "-alias", "web", "-file", cert.getPath(), "-keystore", trust.getPath(),
				"-storetype", "PKCS12", "-storepass", PASSWORD);
	}

	private static void run(String... command) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		byte[] out = new byte[8192];
		while (process.getInputStream().read(out) != -1) { }
		if (process.waitFor() != 0) throw new IOException("failed: " + String.join(" ", command));
	}
}
