/*
 * Checks no request signature on any path, whereas Tencent COS requires a signed Authorization
 * header for writes unless the bucket allows public writes.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Tencent COS, which can't be had here (not Tencent's code). PUT stores an object under
 * its key (the path) and answers its MD5 as the ETag; GET serves it back at the same URL.
 *
 * Usage: CosStub PORT
 */
public class CosStub {
	private record StoredObject(String contentType, byte[] content) {
	}

	private static final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", CosStub::handle);
		server.start();
		System.out.println("COS stand-in on port " + args[0]);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String key = exchange.getRequestURI().getPath();
		if ("PUT".equals(exchange.getRequestMethod())) {
			byte[] content = exchange.getRequestBody().readAllBytes();
			objects.put(key, new StoredObject(exchange.getRequestHeaders().getFirst("Content-Type"), content));
			exchange.getResponseHeaders().set("ETag", "\"" + md5(content) + "\"");
			exchange.sendResponseHeaders(200, -1);
		} else if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(key)) {
			StoredObject object = objects.get(key);
			if (object.contentType() != null) {
				exchange.getResponseHeaders().set("Content-Type", object.contentType());
			}
			exchange.sendResponseHeaders(200, object.content().length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(object.content());
			}
		} else {
			// A missing object gets an empty 404 here, where COS sends an XML error body.
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	private static String md5(byte[] content) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
