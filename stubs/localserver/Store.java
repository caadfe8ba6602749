// Part of the stand-in for the app's own server (see LocalServer): the records it keeps, by entity, in memory.
// Seed data (seed/*.json beside this file: {"Entity": [records]}) holds only what no screen of the app creates.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

	private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
	private static final AtomicLong IDS = new AtomicLong(1000);

	static void load(File dir) throws IOException {
		File[] files = new File(dir, "seed").listFiles((d, n) -> n.endsWith(".json"));
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File f : files) {
			JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			for (String entity : seed.keySet()) {
				for (Object o : seed.getJSONArray(entity)) {
					Map<String, Object> r = new LinkedHashMap<>((JSONObject) o);
					r.putIfAbsent("id", nextId());
					table(entity).add(r);
				}
			}
		}
	}

	public static long nextId() {
		return IDS.incrementAndGet();
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The records of an entity (names match whatever their case), oldest first. */
	public static synchronized List<Map<String, Object>> table(String entity) {
		return TABLES.computeIfAbsent(entity.toLowerCase(), k -> new ArrayList<>());
	}

	/** Stores a new record with an id, the signed-in user (and their nickName as createNickName) and a time, unless the fields give them. */
	public static synchronized Map<String, Object> insert(String entity, Map<String, Object> fields, Map<String, Object> user) {
		Map<String, Object> r = new LinkedHashMap<>(fields);
		if (isEmpty(r.get("id"))) {
			r.put("id", nextId());
		}
		r.putIfAbsent("createTime", now());
		if (user != null) {
			// the creator as the app's beans read it (a UserModel); it matches the user's name (same) and reads as
			// that name where a handler takes it as text (String.valueOf)
			Map<String, Object> creator = new LinkedHashMap<String, Object>() {
				@Override
				public String toString() {
					return String.valueOf(get("userName"));
				}
			};
			for (String k : Arrays.asList("id", "userName", "nickName", "realName", "icon", "mobileNo")) {
				creator.put(k, user.get(k));
			}
			creator.put("mobile", user.get("mobileNo"));
			r.putIfAbsent("createUser", creator);
			r.putIfAbsent("createNickName", user.get("nickName"));
			r.putIfAbsent("userName", user.get("userName"));
			r.putIfAbsent("userId", user.get("id"));
		}
		table(entity).add(r);
		return r;
	}

	public static synchronized Map<String, Object> byId(String entity, Object id) {
		for (Map<String, Object> r : table(entity)) {
			if (same(r.get("id"), id)) {
				return r;
			}
		}
		return null;
	}

	/** The records whose fields equal each of these values (a field the record lacks doesn't count), newest first. */
	public static synchronized List<Map<String, Object>> find(String entity, Map<String, ?> where) {
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> all = table(entity);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (matches(all.get(i), where)) {
				out.add(all.get(i));
			}
		}
		return out;
	}

	public static boolean matches(Map<String, Object> r, Map<String, ?> where) {
		for (Map.Entry<String, ?> e : where.entrySet()) {
			if (r.containsKey(e.getKey()) && !same(r.get(e.getKey()), e.getValue())) {
				return false;
			}
		}
		return true;
	}

	public static synchronized boolean remove(String entity, Map<String, Object> r) {
		return table(entity).remove(r);
	}

	/** The user name of a record's creator (createUser holds the creator as a user). */
	public static String creator(Map<String, Object> rec) {
		Object c = rec == null ? null : rec.get("createUser");
		return String.valueOf(c instanceof Map ? ((Map<?, ?>) c).get("userName") : c);
	}

	public static boolean same(Object a, Object b) {
		a = a instanceof Map ? ((Map<?, ?>) a).get("userName") : a;
		return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
	}

	public static boolean isEmpty(Object v) {
		return v == null || String.valueOf(v).isEmpty();
	}
}
