// Part of the stand-in for the app's own server (see LocalServer): answers of the main tabs, boards and tool menus
// that the store can't give by name, each computed from stored records.
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Feeds {

	/** The fields a user's tool tile copies from the system menu it was added from. */
	private static final String[] MENU_FIELDS = {"name", "icon", "isH5", "url", "type", "isBase", "isVip", "remark",
			"androidDownUrl", "androidForwardUrl", "packageName", "resId"};

	static void register() {
		// the boards (指挥中心 / 服务中心 / 数据中心) list their tiles in the order the menus were set up
		Handlers.on("flow/getMobileMenuList", r -> {
			List<Map<String, Object>> tiles = Generic.find(r, "MobileMenu", false);
			Collections.reverse(tiles);
			return Handlers.ok(tiles.isEmpty() ? null : tiles.get(0), Generic.page(r, tiles), tiles.size());
		});
		// 工具应用: a user's own tiles per company (the system's default tiles until the user first changes them)
		Handlers.on("userMobileMenu/getUserSysMobileMenu", r -> {
			List<Map<String, Object>> mine = userMenus(r, r.p("type"));
			return Handlers.ok(mine.isEmpty() ? null : mine.get(0), mine, mine.size());
		});
		// the system's tiles the user has not added
		Handlers.on("sysMobileMenu/getRestSysMobileMenu", r -> {
			List<Map<String, Object>> mine = userMenus(r, r.p("type"));
			List<Map<String, Object>> rest = new ArrayList<>();
			for (Map<String, Object> m : Store.find("MobileMenu", Map.of("type", r.p("type")))) {
				boolean added = false;
				for (Map<String, Object> u : mine) {
					added |= Store.same(u.get("menuId"), m.get("id"));
				}
				if (!added) {
					rest.add(m);
				}
			}
			rest.sort(Comparator.comparing(m -> Integer.parseInt(String.valueOf(m.getOrDefault("sort", "0")))));
			return Handlers.ok(rest.isEmpty() ? null : rest.get(0), rest, rest.size());
		});
		Handlers.on("userMobileMenu/insertUserSysMobileMenu", r -> {
			Map<String, Object> sys = Store.byId("MobileMenu", r.p("id"));
			if (sys == null) {
				return Handlers.fail("应用不存在");
			}
			int sort = userMenus(r, String.valueOf(sys.get("type"))).size();
			Map<String, Object> rec = Store.insert("UserMobileMenu", tile(sys, r, sort), r.user);
			return Handlers.ok(rec, new ArrayList<>(), 1);
		});
	}

	/** The signed-in user's tiles of this type in the current company, by their sort; defaults on first use. */
	private static List<Map<String, Object>> userMenus(LocalServer.Req r, String type) {
		String userName = r.user != null ? r.u("userName") : r.p("userName");
		Map<String, Object> where = new LinkedHashMap<>();
		where.put("userName", userName);
		where.put("companyId", r.p("companyId"));
		where.put("type", type);
		if (Store.find("UserMenuInit", where).isEmpty()) {
			Store.insert("UserMenuInit", where, r.user);
			int sort = 0;
			for (Map<String, Object> sys : Store.table("MobileMenu")) {
				if (Store.same(sys.get("type"), type) && Store.same(sys.get("isDefault"), "1")) {
					Map<String, Object> tile = tile(sys, r, sort++);
					tile.put("userName", userName);
					Store.insert("UserMobileMenu", tile, r.user);
				}
			}
		}
		List<Map<String, Object>> mine = Store.find("UserMobileMenu", where);
		mine.sort(Comparator.comparing(m -> Integer.parseInt(String.valueOf(m.getOrDefault("sort", "0")))));
		return mine;
	}

	private static Map<String, Object> tile(Map<String, Object> sys, LocalServer.Req r, int sort) {
		Map<String, Object> tile = new LinkedHashMap<>();
		for (String k : MENU_FIELDS) {
			tile.put(k, sys.get(k));
		}
		tile.put("menuId", sys.get("id"));
		tile.put("companyId", r.p("companyId"));
		tile.put("sort", sort);
		return tile;
	}
}
