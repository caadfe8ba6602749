// Part of the stand-in for the app's own server (see LocalServer): answers an endpoint by its name on the store.
// "user/saveFamilyMember.do" -> verb "save", entity "FamilyMember": saving verbs store or change a record, listing
// verbs answer the entity's records filtered by the params that match stored fields (newest first, 10 a page),
// delete verbs remove, count answers the number. aliases.txt joins endpoints of one entity that don't share a name.
package localserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Generic {

	static final Set<String> SAVE = words("save add create insert update set apply join edit modify publish submit send invite"
			+ " bind change commit reply upload release sign agree move transfer reset");
	static final Set<String> UPDATE = words("update set edit modify change move reset");
	static final Set<String> LIST = words("get search my find show list query select load fetch init");
	static final Set<String> DELETE = words("delete del remove cancel cancer exit quit kick unbind clear");
	/** Params that are no record's field: paging, the session, the call's own plumbing. */
	static final Set<String> PLUMBING = words("page rows pageSize token method params");
	/** A place the app sends along: a saved record keeps it (an event's address), a listing is never filtered by it. */
	static final Set<String> PLACE = words("mapLocation mapCoordinate");
	/** Params a listing matches as a part of the field's text (what the user typed in a search box). */
	static final Set<String> TEXT = words("name title keyword keyWord searchKey searchName content realName nickName companyName objectTitle");
	static final int PAGE = 10;

	/** entity synonyms (lower case) and endpoint routes ("module/method" -> verb, entity). */
	private static final Map<String, String> ENTITIES = new LinkedHashMap<>();
	private static final Map<String, String[]> ROUTES = new LinkedHashMap<>();

	/** Lines "Name = Entity" join entity names; lines "module/method = verb Entity" route one endpoint. */
	static void loadAliases(File f) throws IOException {
		if (!f.isFile()) {
			return;
		}
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			int eq = line.indexOf('=');
			if (line.startsWith("#") || eq < 0) {
				continue;
			}
			String left = line.substring(0, eq).trim(), right = line.substring(eq + 1).trim();
			if (left.contains("/")) {
				ROUTES.put(left.replaceAll("\\.(do|shtml)$", ""), right.split("\\s+"));
			} else {
				ENTITIES.put(left.toLowerCase(), right);
			}
		}
	}

	public static Map<String, Object> answer(LocalServer.Req r) {
		String[] route = route(r);
		String verb = route[0], entity = route[1];
		if (DELETE.contains(verb)) {
			return delete(r, entity);
		}
		if ("count".equals(verb)) {
			return Handlers.ok(null, new ArrayList<>(), find(r, entity, false).size());
		}
		if (LIST.contains(verb)) {
			return list(r, entity, "my".equals(verb));
		}
		return save(r, entity, UPDATE.contains(verb));
	}

	/** The verb and entity of an endpoint: its route, or its name; a verb the name doesn't know stores an action. */
	static String[] route(LocalServer.Req r) {
		String[] routed = ROUTES.get(r.module + "/" + r.method);
		if (routed != null) {
			return new String[]{routed[0], entity(routed[1])};
		}
		String m = r.method.replaceAll("_.*$|\\d+$", "").replaceFirst("^(save|add)OrUpdate", "$1");
		int i = 0;
		while (i < m.length() && Character.isLowerCase(m.charAt(i))) {
			i++;
		}
		String verb = m.substring(0, i), rest = m.substring(i);
		if (rest.matches("(List|Info|Detail|Page|All)?") && !r.module.isEmpty()) {
			// "flowProduct/getList", "flowData/delete": the module names the entity
			String module = r.module.substring(r.module.lastIndexOf('/') + 1);
			rest = Character.toUpperCase(module.charAt(0)) + module.substring(1);
		}
		if (rest.isEmpty() || !(SAVE.contains(verb) || LIST.contains(verb) || DELETE.contains(verb) || "count".equals(verb))) {
			return new String[]{"save", entity(Character.toUpperCase(m.charAt(0)) + m.substring(1))};
		}
		return new String[]{verb, entity(rest)};
	}

	/** "MeetingListByParentId" -> "Meeting", "FamilyMembers" -> "FamilyMember", then its synonym if any. */
	static String entity(String rest) {
		String direct = ENTITIES.get(rest.toLowerCase());
		if (direct != null) {
			return direct;
		}
		String e = rest.replaceAll("(?<=[a-z0-9])(By|With)[A-Z0-9].*$", "");
		String before;
		do {
			before = e;
			e = e.replaceAll("(?<=[a-z0-9])(List|Lists|Info|Infos|Detail|Details|Page|All)$", "");
		} while (!e.equals(before));
		if (e.endsWith("ies")) {
			e = e.substring(0, e.length() - 3) + "y";
		} else if (e.endsWith("s") && !e.matches(".*(ss|us|is)$")) {
			e = e.substring(0, e.length() - 1);
		}
		String alias = ENTITIES.get(e.toLowerCase());
		return alias != null ? alias : e;
	}

	/** The params that filter a listing: those with a value, but paging and files; "meetingId" finds a Meeting's id. */
	static Map<String, Object> where(LocalServer.Req r, String entity) {
		Map<String, Object> w = new LinkedHashMap<>();
		String ownId = Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id";
		boolean hasOwnId = false;
		for (Map<String, Object> rec : Store.table(entity)) {
			hasOwnId |= rec.containsKey(ownId);
		}
		for (Map.Entry<String, Object> e : r.params.entrySet()) {
			Object v = e.getValue();
			if (PLUMBING.contains(e.getKey()) || PLACE.contains(e.getKey()) || Store.isEmpty(v) || !(v instanceof String || v instanceof Number)) {
				continue;
			}
			w.put(e.getKey().equals(ownId) && !hasOwnId ? "id" : e.getKey(), v);
		}
		return w;
	}

	static List<Map<String, Object>> find(LocalServer.Req r, String entity, boolean mine) {
		Map<String, Object> w = where(r, entity);
		Map<String, Object> exact = new LinkedHashMap<>(), text = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : w.entrySet()) {
			(TEXT.contains(e.getKey()) ? text : exact).put(e.getKey(), e.getValue());
		}
		if (mine && r.user != null) {
			exact.put("createUser", r.u("userName"));
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> rec : Store.find(entity, exact)) {
			boolean ok = true;
			for (Map.Entry<String, Object> e : text.entrySet()) {
				Object have = rec.get(e.getKey());
				ok &= have == null || String.valueOf(have).contains(String.valueOf(e.getValue()));
			}
			if (ok) {
				out.add(rec);
			}
		}
		return out;
	}

	static Map<String, Object> list(LocalServer.Req r, String entity, boolean mine) {
		List<Map<String, Object>> all = find(r, entity, mine);
		return Handlers.ok(all.isEmpty() ? null : all.get(0), page(r, all), all.size());
	}

	/** The page the app asks for (page=1 is the first; no page param: all). */
	static List<Map<String, Object>> page(LocalServer.Req r, List<Map<String, Object>> all) {
		if (r.p("page").isEmpty()) {
			return all;
		}
		int page = Math.max(1, Integer.parseInt(r.p("page").replaceAll("\\D", "0")));
		int from = Math.min(all.size(), (page - 1) * PAGE);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	/** The record this call names: by "id", or by the entity's own id param ("meetingId" of a Meeting). */
	static Map<String, Object> named(LocalServer.Req r, String entity) {
		String ownId = Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id";
		Map<String, Object> rec = Store.isEmpty(r.params.get("id")) ? null : Store.byId(entity, r.params.get("id"));
		return rec != null || Store.isEmpty(r.params.get(ownId)) ? rec : Store.byId(entity, r.params.get(ownId));
	}

	static Map<String, Object> save(LocalServer.Req r, String entity, boolean update) {
		Map<String, Object> fields = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : r.params.entrySet()) {
			if (!PLUMBING.contains(e.getKey())) {
				fields.put(e.getKey(), e.getValue());
			}
		}
		Map<String, Object> rec = named(r, entity);
		if (rec == null && update && r.user != null) {
			// an update that names no record changes the signed-in user's own one, if there is one
			List<Map<String, Object>> own = Store.find(entity, Map.of("createUser", r.u("userName")));
			rec = own.isEmpty() ? null : own.get(0);
		}
		if (rec != null) {
			synchronized (Store.class) {
				fields.remove("id");
				// the param that named the record ("targetId" of a Target) is no field of it
				fields.remove(Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id");
				rec.putAll(fields);
				rec.put("updateTime", Store.now());
			}
		} else {
			rec = Store.insert(entity, fields, r.user);
		}
		List<Map<String, Object>> one = new ArrayList<>(Arrays.asList(rec));
		Map<String, Object> answer = Handlers.ok(rec, one, 1);
		answer.put("id", rec.get("id"));
		return answer;
	}

	static Map<String, Object> delete(LocalServer.Req r, String entity) {
		List<Map<String, Object>> gone = new ArrayList<>();
		String ids = !r.p("ids").isEmpty() ? r.p("ids") : r.p("id");
		String ownId = r.p(Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id");
		if (!ids.isEmpty() || !ownId.isEmpty()) {
			for (String id : (ids.isEmpty() ? ownId : ids).split(",")) {
				Map<String, Object> rec = Store.byId(entity, id.trim());
				if (rec != null) {
					gone.add(rec);
				}
			}
		}
		if (gone.isEmpty()) {
			// by the other params (cancelWatchCompany: userName, companyId), never by the user alone
			Map<String, Object> w = where(r, entity);
			w.remove("id");
			Set<String> keys = new HashSet<>(w.keySet());
			keys.removeAll(words("userName userId currentUserName username"));
			for (Map<String, Object> rec : keys.isEmpty() ? new ArrayList<Map<String, Object>>() : Store.find(entity, w)) {
				if (rec.keySet().containsAll(keys)) {
					gone.add(rec);
				}
			}
		}
		if (gone.isEmpty()) {
			return Handlers.fail("记录不存在");
		}
		for (Map<String, Object> rec : gone) {
			Store.remove(entity, rec);
		}
		return Handlers.ok(null, new ArrayList<>(), 0);
	}

	static Set<String> words(String s) {
		return new HashSet<>(Arrays.asList(s.split(" ")));
	}
}
