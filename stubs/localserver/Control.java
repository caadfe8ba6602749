// Part of the stand-in for the app's own server (see LocalServer): the control centre's answers that the store can't
// give by itself. Its templates (matter, control, flow, goal, position, regime, object types; business lines, products,
// data, services) are trees browsed a level at a time, name people and other templates by id lists where the app
// reads those records (createUser.mobile, adminUserList, positionList ...), count their children, likes and comments;
// the shared library lists those shared with everyone; a centre's board takes apps the user adds.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Control {

	/** Listings of the control centre (trees, browsed a level at a time): endpoint, entity, the param naming the parent. */
	static final String[][] TREES = {
			{"flow/searchFlowMatterList", "FlowMatter", "parentType"},
			{"flow/searchFlowControlList", "FlowControl", "parentType"},
			{"flow/searchFlowList", "Flow", "flowIn"},
			{"flow/getCommandTypeList", "CommandType", "parentId"},
			{"flow/searchFlowPositionList", "FlowPosition", "parentType"},
			{"regime/getRegimeList", "Regime", "parentId"},
			{"uinFlowObject/list", "UinFlowObject", "parentId"},
			{"flowProduct/getList", "FlowProduct", "parentId"},
			{"flowProduce/getList", "FlowProduce", "parentId"},
			{"flowData/getList", "FlowData", "parentId"},
			{"flowService/getList", "FlowService", "parentId"},
			{"command/mobileServiceList", "Serve", "parentId"},
	};
	/** Single records of the control centre, answered with their people. */
	static final String[] DETAILS = {"flow/searchFlowInfo", "regime/getRegimeInfo", "uinFlowObject/detail"};

	/** The shared library ("导入"): endpoint, entity, the param of the name typed in its search box. */
	static final String[][] LIBRARY = {
			{"flow/searchImportFlowMatterList", "FlowMatter", "matterName"},
			{"flow/searchImportFlowControlList", "FlowControl", "controlName"},
			{"flow/searchImportFlowList", "Flow", "flowName"},
			{"flow/searchImportCommandTypeList", "CommandType", "typeName"},
			{"flow/searchImportFlowPositionList", "FlowPosition", "positionName"},
			{"regime/getSearchRegimeLists", "Regime", "regimeTitle"},
	};

	@SuppressWarnings("unchecked")
	static void register() {
		for (String[] t : LIBRARY) {
			Handlers.on(t[0], r -> library(r, t[1], t[2]));
		}
		for (String[] t : TREES) {
			Handlers.on(t[0], r -> level(r, t[1], t[2]));
		}
		for (String endpoint : DETAILS) {
			Handlers.on(endpoint, r -> people(Generic.answer(r)));
		}
		// an approval's detail opens for each of its deciders, not only for the one who submitted it: with its type, asker,
		// flows and people copied, and each decider of its positions with their decision and opinion (setIsAgreeNew)
		Handlers.on("schedule/getApproveInfoNew", r -> {
			Map<String, Object> a = Store.byId("Approve", r.p("id"));
			return a == null ? Handlers.fail("管控不存在") : Handlers.ok(approval(a), null, 1);
		});
		// a centre's apps that its board can still take (MoreAppActivity): the centre's menus off the board (isBase 1)
		// that the user hasn't added yet
		Handlers.on("flow/getMobileMenuListWithOutUser", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> m : Store.find("MobileMenu", Map.of("type", r.p("type"), "isBase", "1"))) {
				if (!m.containsKey("userName") && added(m, r) == null) {
					out.add(m);
				}
			}
			return Handlers.ok(null, out, out.size());
		});
		// the apps a position can be given (ControlCenterITActivity): the centre's menus of the type, by the name typed,
		// a page at a time; the users' own copies are no apps of their own
		Handlers.on("flow/getChooseMobileMenuList", r -> {
			List<Map<String, Object>> all = Generic.find(r, "MobileMenu", false);
			all.removeIf(m -> m.containsKey("userName"));
			return Handlers.ok(null, Generic.page(r, all), all.size());
		});
		// adding one: the user's own copy, on the board (isBase 0) of this user and organisation
		Handlers.on("flow/saveMobileMenu", r -> {
			Map<String, Object> m = Store.byId("MobileMenu", r.p("id"));
			if (m == null || m.containsKey("userName")) {
				return Handlers.fail("应用不存在");
			}
			if (added(m, r) != null) {
				return Handlers.fail("已经添加过了");
			}
			Map<String, Object> copy = new LinkedHashMap<>(m);
			copy.remove("id");
			copy.put("isBase", "0");
			copy.put("addedFrom", m.get("id"));
			copy.put("companyId", r.p("companyId"));
			Store.insert("MobileMenu", copy, r.user);
			return Handlers.envelope("000", "添加成功");
		});
		// deletes that name their record by a param of their own
		Handlers.on("flow/deleteFlowControl", r -> {
			r.params.put("id", r.p("controlId"));
			return Generic.delete(r, "FlowControl");
		});
		Handlers.on("flow/deleteCommandType", r -> {
			r.params.put("id", r.p("typeId"));
			return Generic.delete(r, "CommandType");
		});
		// moving a matter under another one in the tree
		Handlers.on("flowMatter/createIndependentMatter", r -> {
			Map<String, Object> rec = Store.byId("FlowMatter", r.p("id"));
			if (rec == null) {
				return Handlers.fail("记录不存在");
			}
			rec.put("parentType", r.p("parentId"));
			return Handlers.ok(person(rec), new ArrayList<>(), 1);
		});
		// leaving the current organisation (ControlCenterActivity, CompanyMgrActivity): the user's membership there ends;
		// its creator can't leave it
		Handlers.on("company/exitCompany", r -> {
			Map<String, Object> c = Store.byId("Company", r.p("companyId")), u = Store.byId("User", r.p("userId"));
			String name = u == null ? "" : String.valueOf(u.get("userName")), type = c == null ? null : Company.userType(c, name);
			if (type == null) {
				return Handlers.fail("不是该组织的成员");
			}
			if ("1".equals(type)) {
				return Handlers.fail("创建者不能退出组织");
			}
			for (String t : new String[]{"JoinCompany", "CompanyAdmin"}) {
				Store.find(t, Map.of("companyId", c.get("id"), "userName", name)).forEach(a -> Store.remove(t, a));
			}
			List<String> rest = new ArrayList<>();
			for (String n : String.valueOf(c.get("userNames")).split(",")) {
				if (!Store.same(n.trim(), u.get("mobileNo")) && !Store.same(n.trim(), name)) {
					rest.add(n);
				}
			}
			c.put("userNames", String.join(",", rest));
			return Handlers.envelope("000", "已退出组织");
		});
		// the flows a matter can follow (ControlCenterLChoiceActivity): those whose steps (flowPositionMatterJson) hold the
		// fragment the app sends ("id":"<matter type id>"), of the level (flowIn), name and scope it asks for
		Handlers.on("flow/searchChoiceFlowList", r -> {
			String json = String.valueOf(r.params.remove("json"));
			Map<String, Object> answer = level(r, "Flow", "flowIn");
			List<Map<String, Object>> out = (List<Map<String, Object>>) answer.get("list");
			out.removeIf(flow -> !String.valueOf(flow.get("flowPositionMatterJson")).contains(json));
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		// the matter types a goal's key matters can take (ControlCenterTargetMatterActivity, id: the goal): those its goal
		// types support (flowIds), found by the name typed
		Handlers.on("flow/getCenterTargetMatterList", r -> {
			Map<String, Object> goal = Store.byId("Target", r.p("id"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> type : records("CommandType", goal == null ? null : goal.get("targetType"))) {
				for (Map<String, Object> m : records("FlowMatter", type.get("flowIds"))) {
					if (String.valueOf(m.get("matterName")).contains(r.p("matterName"))) {
						out.add(m);
					}
				}
			}
			if (out.isEmpty()) {
				// a goal whose types name no matter types: the control centre's matter types, a level at a time
				r.params.remove("id");
				return level(r, "FlowMatter", "parentType");
			}
			return people(Handlers.ok(out.get(0), out, out.size()));
		});
		// the resume market (简历市场): other users' own resumes, each row naming its owner by id (a request to see one
		// names the owner: user/applySecretInfo userId)
		Handlers.on("user/getMyResumeList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> resume : Store.find("Resume", Map.of())) {
				if (!Store.same(resume.get("createUser"), r.u("userName")) && resume.get("sourceId") == null) {
					Map<String, Object> row = Cards.resumeInfo(resume);
					row.put("resumeId", resume.get("id"));
					row.put("id", resume.get("userId"));
					out.add(row);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		// a user likes a thing once: a second like of it (objectId, parentId) by the same user is refused
		Handlers.on("commandStar/saveStarDetail", r -> "点赞".equals(r.p("type")) && Store.find("StarDetail", Map.of("objectId", r.p("objectId"),
				"type", "点赞", "userName", r.u("userName"))).stream().anyMatch(d -> Store.same(d.getOrDefault("parentId", ""), r.p("parentId")))
				? Handlers.fail("已经赞过了") : Generic.answer(r));
		// an object type comes as one JSON text (content): its fields are the record's, except the lists the detail
		// answers from its id lists (LINKS), which the form sends back as it loaded them
		Handlers.on("uinFlowObject/addItem", r -> {
			r.params.putAll(com.alibaba.fastjson.JSON.parseObject(r.p("content")));
			r.params.keySet().removeAll(List.of("content", "createUser", "createTime"));
			for (String[] link : LINKS) {
				r.params.remove(link[1]);
			}
			return Generic.save(r, "UinFlowObject", false);
		});
	}

	/**
	 * The templates shared with everyone (对外分享, isSystem 0) whose name holds the text searched for, each with its
	 * people and its counts of collectors, likers, buyers and comments (StarDetail records: commandStar/saveStarDetail) and whether the caller
	 * liked it already.
	 */
	static Map<String, Object> library(LocalServer.Req r, String entity, String name) {
		List<Map<String, Object>> all = Store.find(entity, Map.of("isSystem", "0"));
		all.removeIf(rec -> !String.valueOf(rec.get(name)).contains(r.p(name)));
		Map<String, Object> answer = people(Handlers.ok(null, Generic.page(r, all), all.size()));
		for (Object o : (List<?>) answer.get("list")) {
			@SuppressWarnings("unchecked")
			Map<String, Object> rec = (Map<String, Object>) o;
			String[][] counts = {{"collectCount", "收藏"}, {"favourCount", "点赞"}, {"buyCount", "购买"}, {"commentCount", "评论"}};
			for (String[] c : counts) {
				rec.put(c[0], Store.find("StarDetail", Map.of("objectId", rec.get("id"), "type", c[1])).size());
			}
			rec.put("isFavour", Store.find("StarDetail", Map.of("objectId", rec.get("id"), "type", "点赞", "userName", r.u("userName"))).isEmpty() ? "0" : "1");
		}
		return answer;
	}

	/**
	 * One level of a tree: the records under the parent the call names (an empty parent: the top level), each with
	 * its people and the number of records under it (childNum).
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> level(LocalServer.Req r, String entity, String parent) {
		if ("99".equals(r.p("isSystem"))) {
			r.params.remove("isSystem"); // the pickers ask for every scope
		}
		r.params.remove("isPublic"); // a listing option ("0" always), not the record's field
		if (!"1".equals(r.p("isSystem"))) {
			r.params.remove("userName"); // the viewer's name: only 个人管理 (isSystem 1) lists the user's own alone
		}
		r.params.values().removeIf(v -> "null".equals(String.valueOf(v))); // an unset id the app sent as text
		Object want = r.params.remove(parent);
		List<Map<String, Object>> all = Generic.find(r, entity, false);
		if (want != null) {
			all.removeIf(rec -> top(want) ? !top(rec.get(parent)) : !Store.same(rec.get(parent), want));
		}
		Map<String, Object> answer = people(Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size()));
		for (Map<String, Object> rec : (List<Map<String, Object>>) answer.get("list")) {
			rec.put("childNum", Store.find(entity, Map.of(parent, rec.get("id"))).stream().filter(c -> c.containsKey(parent)).count());
		}
		return answer;
	}

	/** The answer with each record's people filled in (copies: the stored records stay as they are). */
	@SuppressWarnings("unchecked")
	static Map<String, Object> people(Map<String, Object> answer) {
		List<Object> list = new ArrayList<>();
		for (Object o : (List<Object>) answer.get("list")) {
			list.add(o instanceof Map ? person((Map<String, Object>) o) : o);
		}
		answer.put("list", list);
		if (answer.get("model") instanceof Map) {
			answer.put("model", person((Map<String, Object>) answer.get("model")));
		}
		return answer;
	}

	/**
	 * The lists the app reads beside the id lists it sends: id list (or names), the list it reads, the records' entity.
	 * Each is answered (empty when nothing is named), so no screen reads a missing list.
	 */
	static final String[][] LINKS = {
			{"adminUserNames", "adminUserList", "User"},
			{"userNames", "userList", "User"},
			{"userIds", "userList", "User"},
			{"userIds", "controlUserList", "User"},
			{"teamIds", "teamList", "CompanyTeam"},
			{"flowIds", "flowListMatter", "FlowMatter"},
			{"positionId", "positionList", "FlowPosition"},
			{"handlePositionId", "handlePositionList", "FlowPosition"},
			{"dispatchPositionId", "dispatchPositionList", "FlowPosition"},
			{"handleFlowId", "flows", "Flow"},
			{"flowMatterIds", "flowMatters", "FlowMatter"},
			{"matterId", "matterList", "FlowMatter"},
			{"flowIn", "flowInList", "Flow"},
			{"ownerUserName", "ownerUserList", "User"},
			{"tradeIds", "ssoParameList", "Category"},
			{"targetIds", "commandTypeList", "CommandType"},
	};

	/** createUser as that user's record, and the records each id list names (LINKS). */
	static Map<String, Object> person(Map<String, Object> rec) {
		Map<String, Object> copy = creator(rec);
		if (copy.get("createUser") instanceof Map) {
			copy.putIfAbsent("currentUserName", ((Map<?, ?>) copy.get("createUser")).get("nickName"));
		}
		if (Store.isEmpty(rec.get("isPublic"))) {
			// shared outside (isSystem 0, 外部引用) or kept inside (内部使用), for the forms that send no isPublic
			copy.put("isPublic", "0".equals(String.valueOf(rec.get("isSystem"))) ? "0" : "1");
		}
		if (rec.get("flowPositionMatterJson") != null && !rec.containsKey("flowControlList")) {
			// a flow's steps, sent as one JSON text
			copy.put("flowControlList", com.alibaba.fastjson.JSON.parse(String.valueOf(rec.get("flowPositionMatterJson"))));
		}
		for (String[] link : LINKS) {
			if (!rec.containsKey(link[1]) && (rec.containsKey(link[0]) || !copy.containsKey(link[1]))) {
				copy.put(link[1], records(link[2], rec.get(link[0])));
			}
		}
		return copy;
	}

	/** An approval as its detail reads it (ScheduleExamineEntity); a position has passed (isApprove 1) once each of its people answered. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> approval(Map<String, Object> a) {
		Map<String, Object> out = new LinkedHashMap<>(a);
		Map<String, Object> type = Store.byId("FlowControl", a.get("approveType"));
		Map<String, Object> control = type == null ? new LinkedHashMap<>(Map.of("controlMode", 0)) : new LinkedHashMap<>(type);
		control.put("childNum", Store.find("FlowControl", Map.of("parentType", String.valueOf(control.get("id")))).stream().filter(c -> c.containsKey("parentType")).count());
		out.put("flowControl", control);
		out.put("user", card(Store.creator(a)));
		out.put("flowList", records("Flow", a.get("flowIds")));
		out.put("copyUserList", records("User", a.get("copyUserNames")));
		out.putIfAbsent("isEnd", "0");
		for (String[] k : new String[][]{{"dispatchPositionLists", "dispatchPositionList"}, {"handlePositionLists", "handlePositionList"}}) {
			Object sent = Store.isEmpty(a.get(k[0])) ? null : com.alibaba.fastjson.JSON.parse(String.valueOf(a.get(k[0])));
			List<Map<String, Object>> positions = new ArrayList<>();
			for (Object p : sent instanceof List ? (List<Object>) sent : new ArrayList<>()) {
				Map<String, Object> position = new LinkedHashMap<>((Map<String, Object>) p);
				List<Map<String, Object>> people = new ArrayList<>();
				for (Object u : position.get("userList") instanceof List ? (List<Object>) position.get("userList") : new ArrayList<>()) {
					Map<String, Object> person = new LinkedHashMap<>((Map<String, Object>) u);
					Map<String, Object> said = decision(a, position, person);
					person.put("isApprove", said == null ? "0" : said.get("isApprove"));
					person.put("label", said == null ? null : said.get("remark"));
					person.put("address", said == null ? null : said.get("icon"));
					person.put("email", said == null ? null : said.get("filePath"));
					people.add(person);
				}
				position.put("userList", people);
				position.put("isApprove", !people.isEmpty() && people.stream().noneMatch(u -> "0".equals(u.get("isApprove"))) ? "1" : "0");
				positions.add(position);
			}
			out.put(k[1], positions);
		}
		return out;
	}

	/** This person's latest answer to the approval (schedule/setIsAgreeNew), given at this position or at none, or null. */
	static Map<String, Object> decision(Map<String, Object> a, Map<String, Object> position, Map<String, Object> person) {
		for (Map<String, Object> d : Store.find("ApproveAnswer", Map.of("approveId", String.valueOf(a.get("id"))))) {
			boolean who = Store.same(d.get("userName"), person.get("userName")) || Store.same(d.get("userName"), person.get("mobile"));
			if (who && (Store.isEmpty(d.get("positionId")) || Store.same(d.get("positionId"), position.get("id")))) {
				return d;
			}
		}
		return null;
	}

	/** The user's copy of this menu in the organisation the call names, or null. */
	static Map<String, Object> added(Map<String, Object> menu, LocalServer.Req r) {
		for (Map<String, Object> c : Store.table("MobileMenu")) {
			if (Store.same(c.get("addedFrom"), menu.get("id")) && Store.same(c.get("userName"), r.u("userName"))
					&& Store.same(c.get("companyId"), r.p("companyId"))) {
				return c;
			}
		}
		return null;
	}

	/** A parent that names no record: the top level ("", "0", "null"). */
	static boolean top(Object parent) {
		return Store.isEmpty(parent) || String.valueOf(parent).matches("0|null");
	}

	/** The records a comma list names: users by user name, mobile or id, others by id. */
	static List<Map<String, Object>> records(String entity, Object names) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String name : Store.isEmpty(names) ? new String[0] : String.valueOf(names).split(",")) {
			Map<String, Object> position = "FlowPosition".equals(entity) ? Store.byId(entity, name.trim()) : null;
			// a position with the people who hold it (userList): a control sent through it goes to them
			Map<String, Object> c = position != null ? person(position) : !"User".equals(entity) ? creator(Store.byId(entity, name.trim()))
					: card(name.trim()) != null ? card(name.trim()) : card(Store.byId("User", name.trim()));
			if (c != null) {
				out.add(c);
			}
		}
		return out;
	}

	/** A copy of the record with its creator as that user's record (null for null). */
	static Map<String, Object> creator(Map<String, Object> rec) {
		if (rec == null) {
			return null;
		}
		Map<String, Object> copy = new LinkedHashMap<>(rec);
		Object by = rec.get("createUser");
		Map<String, Object> c = card(String.valueOf(by instanceof Map ? ((Map<?, ?>) by).get("userName") : by));
		if (c != null) {
			copy.put("createUser", c);
		}
		return copy;
	}

	/** A user as the app reads one (UserModel): the record without its secrets, with "mobile". */
	static Map<String, Object> card(String userName) {
		return card(Accounts.user(userName));
	}

	static Map<String, Object> card(Map<String, Object> u) {
		if (u == null) {
			return null;
		}
		Map<String, Object> c = new LinkedHashMap<>(u);
		c.remove("pwd");
		c.remove("userSig");
		c.put("mobile", u.get("mobileNo"));
		return c;
	}
}
