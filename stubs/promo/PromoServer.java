package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the promo feed server at http://promo.example/, which can't be had here. It
 * listens on this machine at the JVM's http.proxyPort, which http.proxyHost=127.0.0.1 makes the
 * proxy for every http:// URL, and answers a request for http://promo.example/PATH with the file
 * stubs/promo/PATH beside it (404 when there is none).
 */
public final class PromoServer implements HttpHandler {
	private final File root = new File("stubs/promo");

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", new PromoServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(root, exchange.getRequestURI().getPath());
		if (file.isFile()) {
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}
}
