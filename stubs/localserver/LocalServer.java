// Stand-in for the app's own server (MyURL's kBaseURL / kRestURL, "/uin/"), which no registry serves: a small
// working replacement on this machine, written from what the app sends and reads. One plain HTTP server answers
// both bases with the envelope LzyResponse reads ({"result":"000","resultInfo":..,"model":..,"list":[..],"total":n}),
// or with the HTML of a page the app's web view shows.
// Accounts are real (Accounts); other endpoints work by name on a store of records (Generic, Store), with an alias
// table and seed data in this folder; answers the store can't give have their own handlers (Handlers).
// Each request's path and result code are printed on the console.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class LocalServer {

	/** The folder of this server's data files (aliases, seed), read from the project's checkout. */
	static final File DATA = new File(System.getProperty("localserver.data", "stubs/localserver"));
	/** Uploaded files are kept here and served back under base + "upload/". */
	static final File UPLOADS = new File(System.getProperty("localserver.uploads", "target/localserver/upload"));

	private static HttpServer server;
	static String base;

	/** Starts the server on this port (0 = a free one) unless it runs already; returns its base address. */
	public static synchronized String start(int port) throws IOException {
		if (server != null) {
			return base;
		}
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// the app turns 8080 into 8060 for its REST base: a free port must keep both bases the same
		while (port == 0 && String.valueOf(s.getAddress().getPort()).contains("8080")) {
			s.stop(0);
			s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		}
		s.createContext("/", LocalServer::exchange);
		s.setExecutor(Executors.newFixedThreadPool(4));
		Handlers.registerAll();
		Store.load(DATA);
		Generic.loadAliases(new File(DATA, "aliases.txt"));
		UPLOADS.mkdirs();
		s.start();
		server = s;
		base = "http://127.0.0.1:" + s.getAddress().getPort() + "/uin/";
		System.out.println("[server] the app's server answers at " + base);
		return base;
	}

	private static void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		path = path.startsWith("/uin/") ? path.substring(5) : path.substring(1);
		try {
			if (path.startsWith("upload/")) {
				File f = new File(UPLOADS, path.substring(7));
				byte[] bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
				send(ex, f.isFile() ? 200 : 404, "application/octet-stream", bytes);
				System.out.println("[server] GET " + path + " -> " + (f.isFile() ? 200 : 404));
				return;
			}
			Req r = read(ex, path);
			Map<String, Object> answer = Handlers.answer(r);
			Object page = answer.get("text/html"); // a page the app shows in its web view (shares/*) goes out as HTML
			byte[] body = (page != null ? String.valueOf(page) : JSON.toJSONString(creators(answer), SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
			send(ex, 200, page != null ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8", body);
			System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("result")
					+ ("000".equals(answer.get("result")) ? "" : " " + answer.get("resultInfo")));
		} catch (Exception e) {
			System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> 500 " + e);
			e.printStackTrace(System.out);
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A record's "createUser" (kept as the user name) goes out as the user, as the app's beans read it (UserModel). */
	@SuppressWarnings("unchecked")
	static Object creators(Object o) {
		if (o instanceof Map) {
			Map<String, Object> out = new LinkedHashMap<>();
			for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
				Map<String, Object> u = "createUser".equals(e.getKey()) && e.getValue() instanceof String ? Accounts.user((String) e.getValue()) : null;
				out.put(e.getKey(), u != null ? person(u) : creators(e.getValue()));
			}
			return out;
		}
		if (o instanceof List) {
			List<Object> out = new ArrayList<>();
			for (Object e : (List<Object>) o) {
				out.add(creators(e));
			}
			return out;
		}
		return o;
	}

	private static Map<String, Object> person(Map<String, Object> u) {
		Map<String, Object> p = new LinkedHashMap<>();
		for (String k : new String[]{"id", "userName", "nickName", "realName", "icon", "gender", "mobileNo"}) {
			p.put(k, u.get(k));
		}
		p.put("mobile", u.get("userName"));
		return p;
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	/** The request's params: query string, url-encoded or JSON body, multipart text parts; files are kept. */
	private static Req read(HttpExchange ex, String path) throws IOException {
		Req r = new Req(path);
		r.token = ex.getRequestHeaders().getFirst("token");
		form(ex.getRequestURI().getRawQuery(), r.params);
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		type = type == null ? "" : type;
		if (type.startsWith("multipart/")) {
			multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
		} else if (type.contains("json") || (body.length > 0 && (body[0] == '{' || body[0] == '['))) {
			Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
			if (json instanceof Map) {
				for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
					r.params.put(String.valueOf(e.getKey()), e.getValue());
				}
			} else {
				r.params.put("list", json);
			}
		} else {
			form(new String(body, StandardCharsets.UTF_8), r.params);
		}
		// a call to the bare base names its endpoint in "method" and its params as JSON in "params"
		if (path.isEmpty() && r.params.get("method") != null) {
			r = new Req(String.valueOf(r.params.get("method")), r);
		}
		r.user = Accounts.userOfToken(r.token);
		return r;
	}

	private static void form(String s, Map<String, Object> into) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
			String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
			put(into, k, v);
		}
	}

	/** A name sent more than once (icon=a&icon=b) keeps its values joined by commas, as the app's id lists are. */
	private static void put(Map<String, Object> into, String k, String v) {
		Object old = into.get(k);
		into.put(k, old == null || String.valueOf(old).isEmpty() ? v : old + "," + v);
	}

	private static void multipart(byte[] body, String boundary, Req r) throws IOException {
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, sep, 0);
		while (at >= 0) {
			int start = at + sep.length + 2;
			int next = indexOf(body, sep, start);
			if (next < 0 || start >= body.length) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int dataEnd = next - 2;
			String name = attr(head, "name");
			String file = attr(head, "filename");
			if (name != null) {
				if (file == null) {
					put(r.params, name, new String(body, headEnd + 4, dataEnd - headEnd - 4, StandardCharsets.UTF_8));
				} else {
					byte[] data = new byte[dataEnd - headEnd - 4];
					System.arraycopy(body, headEnd + 4, data, 0, data.length);
					Map<String, Object> info = keep(file, data);
					r.files.add(info);
					put(r.params, name, String.valueOf(info.get("filePath")));
				}
			}
			at = next;
		}
	}

	/** Keeps an uploaded file and answers its record as the app reads it (FileInfo). */
	static synchronized Map<String, Object> keep(String fileName, byte[] data) throws IOException {
		String name = fileName.replaceAll("[^A-Za-z0-9._\\-]", "_");
		String stored = System.currentTimeMillis() + "_" + Store.nextId() + "_" + name;
		Files.write(new File(UPLOADS, stored).toPath(), data);
		Map<String, Object> info = new LinkedHashMap<>();
		String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
		info.put("fileName", fileName);
		info.put("oldName", fileName);
		info.put("filePath", base + "upload/" + stored);
		info.put("fileSize", data.length);
		info.put("suffix", suffix);
		info.put("isPhoto", suffix.matches("jpg|jpeg|png|gif|bmp|webp"));
		info.put("time", Store.now());
		return info;
	}

	private static String attr(String head, String name) {
		int i = head.indexOf(" " + name + "=\"");
		if (i < 0) {
			i = head.indexOf(";" + name + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int s = i + name.length() + 3;
		return head.substring(s, head.indexOf('"', s));
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			o.write(buf, 0, n);
		}
		return o.toByteArray();
	}

	/** One request: its endpoint, params (strings, or JSON values of a JSON body), kept files and signed-in user. */
	public static class Req {
		public final String path;
		/** "user" and "saveFamilyMember" of "user/saveFamilyMember.do"; ext is "do", "shtml" or "". */
		public final String module, method, ext;
		public final Map<String, Object> params;
		public final List<Map<String, Object>> files;
		public Map<String, Object> user;
		public String token;

		Req(String path) {
			this(path, new LinkedHashMap<>(), new ArrayList<>());
		}

		Req(String method, Req outer) {
			this(method, new LinkedHashMap<>(), outer.files);
			token = outer.token;
			Object json = JSON.parse(String.valueOf(outer.params.get("params")));
			if (json instanceof Map) {
				for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
					params.put(String.valueOf(e.getKey()), e.getValue());
				}
			}
		}

		private Req(String path, Map<String, Object> params, List<Map<String, Object>> files) {
			this.path = path;
			this.params = params;
			this.files = files;
			int slash = path.lastIndexOf('/'), dot = path.lastIndexOf('.');
			module = slash < 0 ? "" : path.substring(0, slash);
			method = path.substring(slash + 1, dot > slash ? dot : path.length());
			ext = dot > slash ? path.substring(dot + 1) : "";
		}

		/** The param as text, "" when absent. */
		public String p(String name) {
			Object v = params.get(name);
			return v == null ? "" : String.valueOf(v);
		}

		/** The signed-in user's field, "" when nobody is signed in. */
		public String u(String field) {
			Object v = user == null ? null : user.get(field);
			return v == null ? "" : String.valueOf(v);
		}
	}
}
