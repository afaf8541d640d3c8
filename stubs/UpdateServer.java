/*
 * Stand-in for the update server: a small HTTP server on 127.0.0.1 that
 * answers every GET with the latest version it was given.
 *     java -cp ... UpdateServer <port> <latest version>
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	public static HttpServer start(int port, final String latestVersion) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = latestVersion.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: UpdateServer <port> <latest version>");
			System.exit(2);
		}
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Update server on 127.0.0.1:" + args[0] + " answers " + args[1]);
	}
}
