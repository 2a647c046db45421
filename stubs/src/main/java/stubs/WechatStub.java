/*
 * Keeps tokens forever, although the reply gives expires_in 7200 and WeChat's own tokens lapse
 * after that time.
 */
package stubs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for WeChat's API server, which can't be had here (not WeChat's code). It issues access
 * tokens for the app ids and secrets given on the command line, creates QR tickets for a valid token
 * (remembering each ticket's scene id and expiry), and serves the QR code image of a ticket's URL.
 *
 * Usage: WechatStub PORT WXAPPID:SECRET...
 */
public class WechatStub {
	private record Ticket(int sceneId, long expiresAt, String url) {
	}

	private static final Map<String, String> secrets = new HashMap<>();
	private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private static final Map<String, Ticket> tickets = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		for (int i = 1; i < args.length; i++) {
			String[] app = args[i].split(":", 2);
			secrets.put(app[0], app[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/cgi-bin/token", WechatStub::token);
		server.createContext("/cgi-bin/qrcode/create", WechatStub::createTicket);
		server.createContext("/cgi-bin/showqrcode", WechatStub::showQrcode);
		server.start();
		System.out.println("WeChat stand-in on port " + args[0]);
	}

	/**
	 * grant_type is never read here, whereas WeChat's token endpoint requires
	 * grant_type=client_credential.
	 */
	private static void token(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String secret = secrets.get(query.get("appid"));
		if (secret == null || !secret.equals(query.get("secret"))) {
			reply(exchange, 200, "{\"errcode\":40125,\"errmsg\":\"invalid appid or secret\"}");
			return;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.add(token);
		reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":7200}");
	}

	private static void createTicket(HttpExchange exchange) throws IOException {
		if (!tokens.contains(query(exchange).get("access_token"))) {
			reply(exchange, 200, "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Matcher scene = Pattern.compile("\"scene_id\"\\s*:\\s*(\\d+)").matcher(body);
		if (!scene.find()) {
			reply(exchange, 200, "{\"errcode\":40053,\"errmsg\":\"invalid action info\"}");
			return;
		}
		Matcher expire = Pattern.compile("\"expire_seconds\"\\s*:\\s*(\\d+)").matcher(body);
		// A body without expire_seconds makes a ticket that never expires, whatever its
		// action_name; WeChat gives such a temporary code sixty seconds.
		long expireSeconds = expire.find() ? Long.parseLong(expire.group(1)) : 0;
		String ticket = UUID.randomUUID().toString().replace("-", "");
		String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/q/" + ticket;
		long expiresAt = expireSeconds == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + expireSeconds * 1000;
		tickets.put(ticket, new Ticket(Integer.parseInt(scene.group(1)), expiresAt, url));
		reply(exchange, 200, "{\"ticket\":\"" + ticket + "\",\"expire_seconds\":" + expireSeconds + ",\"url\":\"" + url + "\"}");
	}

	private static void showQrcode(HttpExchange exchange) throws IOException {
		Ticket ticket = tickets.get(query(exchange).get("ticket"));
		if (ticket == null || ticket.expiresAt() < System.currentTimeMillis()) {
			reply(exchange, 404, "{\"errcode\":40007,\"errmsg\":\"invalid ticket\"}");
			return;
		}
		try {
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(ticket.url(), BarcodeFormat.QR_CODE, 430, 430), "png", out);
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	private static void reply(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
