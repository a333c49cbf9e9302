/*
 * A stand-in for the app's server, which can't be had: the home sections, a section's next batch of
 * books, a book's chapters and plain covers, from stubs/data.json. Alone it listens on 127.0.0.1:8080.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class StubServer {

	private static final int BATCH = 3;

	private final JsonArray sections;
	/** Where each section's batch on show starts; a fresh batch moves it on, wrapping. */
	private final Map<Integer, Integer> cursors = new HashMap<>();
	private final HttpServer http;

	public StubServer(int port) throws IOException {
		try (Reader reader = new InputStreamReader(new FileInputStream("stubs/data.json"), StandardCharsets.UTF_8)) {
			sections = JsonParser.parseReader(reader).getAsJsonArray();
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static void main(String[] args) throws IOException {
		new StubServer(8080);
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		int id = query == null ? 0 : Integer.parseInt(query.substring(query.indexOf('=') + 1));
		JsonElement reply = reply(path, id, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/cover?id=");
		byte[] body = path.equals("/cover") ? cover(id) : reply == null ? null : reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	private JsonElement reply(String path, int id, String coverUrl) {
		JsonArray out = new JsonArray();
		if (path.equals("/home")) {
			for (JsonElement e : sections) {
				JsonObject section = e.getAsJsonObject().deepCopy();
				section.add("list", batch(section, coverUrl));
				section.remove("books");
				out.add(section);
			}
			return out;
		}
		JsonObject section = find(sections, id);
		if (path.equals("/recommend") && section != null) {
			cursors.put(id, cursors.getOrDefault(id, 0) + BATCH);
			return batch(section, coverUrl);
		}
		if (!path.equals("/chapters")) {
			return null;
		}
		for (JsonElement e : sections) {
			JsonObject book = find(e.getAsJsonObject().getAsJsonArray("books"), id);
			if (book != null) {
				return book.get("chapters");
			}
		}
		return null;
	}

	/** The section's books from its cursor on, BATCH at most, each with its cover's address. */
	private JsonArray batch(JsonObject section, String coverUrl) {
		JsonArray books = section.getAsJsonArray("books");
		JsonArray out = new JsonArray();
		for (int k = 0; k < Math.min(BATCH, books.size()); k++) {
			JsonObject book = books.get((cursors.getOrDefault(section.get("id").getAsInt(), 0) + k) % books.size()).getAsJsonObject().deepCopy();
			book.remove("chapters");
			book.addProperty("image", coverUrl + book.get("id"));
			out.add(book);
		}
		return out;
	}

	private static JsonObject find(JsonArray array, int id) {
		for (JsonElement e : array) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A plain cover, its colour from the book's id. */
	private static byte[] cover(int id) throws IOException {
		BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(Color.getHSBColor(id % 10 / 10f, 0.5f, 0.8f));
		graphics.fillRect(0, 0, 60, 80);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
