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
		// a publication on sale as the buy screen reads it (GoodsInfo): its title, fee and pictures
		Handlers.on("serve/serveDetail", r -> {
			Map<String, Object> radio = Store.byId("Radio", r.p("id"));
			if (radio == null) {
				return Handlers.fail("商品不存在");
			}
			Map<String, Object> goods = new LinkedHashMap<>();
			goods.put("id", radio.get("id"));
			goods.put("name", radio.get("title"));
			goods.put("price", Company.charge(radio.get("fee")).toPlainString());
			goods.put("picture", text(radio, "icon"));
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), 1);
			answer.put("product", goods);
			return answer;
		});
		// buying it: an unpaid order at its fee, as my orders list it (its payment, serveOrder/publishOrderPay, ends unpaid)
		Handlers.on("serveOrder/createPublishOrder", r -> {
			Map<String, Object> radio = Store.byId("Radio", r.p("objectId"));
			if (radio == null) {
				return Handlers.fail("无法生成订单");
			}
			Map<String, Object> o = new LinkedHashMap<>();
			o.put("objectId", radio.get("id"));
			o.put("objectType", radio.get("channel"));
			o.put("orderNo", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + Store.nextId());
			o.put("totalFee", Company.charge(radio.get("fee")));
			o.put("status", "0");
			o.put("finish", "0");
			o.put("icon", radio.get("icon"));
			o.put("orderDetail", new LinkedHashMap<>(Map.of("name", text(radio, "title"), "price", Company.charge(radio.get("fee")))));
			return Handlers.ok(Store.insert("Order", o, r.user), new ArrayList<>(), 1);
		});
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
		// the share circle (看所有 / 本区域 / 本组织 / 关注大咖 / 朋友圈 / 私密记录), each post with its author, comments and likes
		Handlers.on("friend/getFriendCircleListNew", r -> {
			String me = r.u("userName");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("FriendCircle", Map.of("isWorkOrFriend", r.p("isWorkOrFriend")))) {
				String type = r.p("type");
				boolean mine = Store.same(c.get("createUser"), me);
				boolean ok = "5".equals(type) ? mine : visible(c, r);
				if ("1".equals(type)) {
					ok &= text(c, "mapLocation").contains(r.p("mapCoordinate")) || text(c, "mapCoordinate").contains(r.p("mapCoordinate"));
				} else if ("2".equals(type)) {
					ok &= !"0".equals(r.p("companyId")) && text(c, "companyIds").contains(r.p("companyId"));
				} else if ("3".equals(type)) {
					ok &= !text(c, "higherId").isEmpty();
				} else if ("4".equals(type)) {
					ok &= !mine;
				}
				if (ok && text(c, "content").contains(r.p("content"))) {
					out.add(circle(c, me));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		// notes (记录): 我的笔记 (isCanEdit=2), 共同笔记 (1: others' notes I may edit), 他人笔记 (0: others' notes I may read)
		Handlers.on("friend/getFriendCircleList", r -> {
			String me = r.u("userName");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("FriendCircle", Map.of("isWorkOrFriend", r.p("isWorkOrFriend")))) {
				boolean mine = Store.same(c.get("createUser"), me);
				boolean ok;
				if ("2".equals(r.p("isCanEdit"))) {
					ok = mine;
				} else if ("1".equals(r.p("isCanEdit"))) {
					ok = !mine && visible(c, r) && Store.same(c.get("isCanEdit"), "1");
				} else if ("0".equals(r.p("isCanEdit"))) {
					ok = !mine && visible(c, r);
				} else {
					ok = visible(c, r);
				}
				ok &= r.p("isPublic").isEmpty() || "0".equals(r.p("isPublic")) || Store.same(c.get("isPublic"), r.p("isPublic"));
				// the search box finds a note by its title (userNames) or its text
				if (ok && (text(c, "content").contains(r.p("content")) || text(c, "userNames").contains(r.p("content")))) {
					out.add(circle(c, me));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("friend/deleteFriendCircle", r -> deleteBy(r, "FriendCircle", "circleId"));
		// 转私密: a shared post becomes one of my private records; 转分享: a private record is shared with whom it names
		Handlers.on("friend/shareToMy", r -> move(r, "1", "已转为私密记录"));
		Handlers.on("friend/myToShare", r -> move(r, "0", "已分享"));
		Handlers.on("friend/deleteComment", r -> deleteBy(r, "CircleComment", "commentId"));
		// a new comment answers as the row shows it (with its author), a like answers the user who liked
		Handlers.on("friend/circleComment", r -> {
			Map<String, Object> answer = Generic.save(r, "CircleComment", false);
			answer.put("model", comment(Store.byId("CircleComment", answer.get("id"))));
			return answer;
		});
		Handlers.on("friend/circleFavour", r -> {
			Map<String, Object> answer = Generic.save(r, "CircleFavour", false);
			answer.put("model", user(r.u("userName")));
			return answer;
		});
		// U会 by channel: meetings the user may see, of the channel's type (or label; 推荐 is every one), in the city
		Handlers.on("uinMeetings/searchMeetings", r -> {
			String me = r.u("userName");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> m : Store.find("Meeting", Map.of())) {
				boolean ok = visible(m, r);
				if (!r.p("meetingType").isEmpty()) {
					ok &= Store.same(m.get("meetingType"), r.p("meetingType"));
				}
				String label = r.p("meetingLable");
				if (!label.isEmpty() && !"推荐".equals(label)) {
					ok &= text(m, "meetingLabel").contains(label) || Store.same(m.get("meetingSecondType"), label);
				}
				String city = r.p("meetingArea"), area = text(m, "meetingArea");
				ok &= city.isEmpty() || area.isEmpty() || area.contains(city) || city.contains(area);
				for (String q : new String[]{"title", "meetingName"}) {
					ok &= text(m, "meetingName").contains(r.p(q));
				}
				if (ok) {
					Map<String, Object> one = new LinkedHashMap<>(m);
					List<Map<String, Object>> joined = Store.find("MeetingJoin", Map.of("meetingId", String.valueOf(m.get("id"))));
					boolean mine = false;
					for (Map<String, Object> j : joined) {
						mine |= Store.same(j.get("userId"), me) || Store.same(j.get("createUser"), me);
					}
					one.put("isJoin", mine ? 1 : 0);
					one.put("joinCount", joined.size());
					one.putIfAbsent("browseCount", 0);
					one.putIfAbsent("meetingFormatTime", m.get("meetingStarttime"));
					out.add(one);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		// one meeting, as the meeting list's tap opens it: the meeting (with the user's sign-up) and its organiser
		Handlers.on("uinMeetings/searchMeetingInfo", r -> {
			Map<String, Object> m = Store.byId("Meeting", r.p("meetingId"));
			if (m == null) {
				return Handlers.fail("会议不存在");
			}
			Map<String, Object> one = new LinkedHashMap<>(m);
			List<Map<String, Object>> joined = Store.find("MeetingJoin", Map.of("meetingId", r.p("meetingId")));
			boolean mine = false;
			for (Map<String, Object> j : joined) {
				mine |= Store.same(j.get("userId"), r.u("userName"));
			}
			one.put("isJoin", mine ? 1 : 0);
			one.put("joinCount", joined.size());
			one.put("zanNum", Store.find("FavourMeeting", Map.of("meetingId", r.p("meetingId"))).size());
			one.putIfAbsent("meetingFormatTime", m.get("meetingStarttime")); // the time the page shows, as the list gives it
			Map<String, Object> host = user(Store.creator(m));
			Map<String, Object> answer = Handlers.ok(one, new ArrayList<>(), 1);
			answer.put("uinMeeting", one);
			answer.put("nickName", host.get("nickName"));
			answer.put("userName", host.get("userName"));
			answer.put("userId", host.get("id"));
			// the organiser's organisation: the one the meeting belongs to (meetingBelong 1: its userId), else the organiser's own
			Object cid = "1".equals(text(m, "meetingBelong")) ? m.get("userId") : m.get("companyId");
			Map<String, Object> company = Store.byId("Company", cid);
			if (company == null) {
				List<Map<String, Object>> own = Store.find("Company", Map.of("createUser", Store.creator(m)));
				company = own.isEmpty() ? null : own.get(own.size() - 1);
			}
			answer.put("companyId", company == null ? "0" : company.get("id"));
			answer.put("companyName", company == null ? "" : company.getOrDefault("companyName", ""));
			answer.put("companyLogo", company == null ? "" : company.getOrDefault("companyLogo", company.getOrDefault("logo", "")));
			boolean watched = company != null && !Store.find("WatchCompany", Map.of("companyId", String.valueOf(company.get("id")), "userId", r.u("id"))).isEmpty();
			answer.put("isWatch", watched ? 1 : 0);
			return answer;
		});
		// controls I decide (I am among its deciders; by my decision) or applied for (by its state)
		Handlers.on("schedule/getCurrentApproveByUserName", r -> approvals(r, false));
		Handlers.on("schedule/getApproveCreateByUserName", r -> approvals(r, true));
		// matters I received (我接收的): I am among their handlers or the people told of them
		Handlers.on("schedule/getMatterList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> m : Store.find("Matter", Map.of())) {
				boolean ok = listed(m, "managePerson", r.p("userName")) || listed(m, "noticePersons", r.p("userName"));
				ok &= r.p("isEnd").isEmpty() || Store.same(m.getOrDefault("isEnd", "0"), r.p("isEnd"));
				if (ok && text(m, "matterTitle").contains(r.p("matterTitle"))) {
					out.add(m);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, Schedule.typed(out, r)), out.size());
		});
		// a subject comes as one JSON text ("content")
		Handlers.on("schedule/saveObject", r -> {
			Map<String, Object> fields = com.alibaba.fastjson.JSON.parseObject(r.p("content"));
			fields.remove("uinFlowObject");
			r.params.clear();
			r.params.putAll(fields);
			return Generic.save(r, "Object", false);
		});
		// subjects: 我负责的 (0: I manage it), 我管理的 (1: I am its admin), team (2) and other teams' (3) open ones
		Handlers.on("schedule/getObjectListNew", r -> {
			String me = r.u("userName");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : Store.find("Object", Map.of())) {
				boolean mine = Store.same(o.get("createUser"), me) || listed(o, "managePerson", me);
				boolean ok;
				switch (r.p("typeStr")) {
					case "0": ok = mine; break;
					case "1": ok = listed(o, "adminUserNames", me); break;
					case "2": ok = !text(o, "teamIds").isEmpty() && (mine || listed(o, "teamIds", r.p("teamIds"))); break;
					default: ok = !mine && "0".equals(text(o, "isPublic"));
				}
				ok &= text(o, "objectTitle").contains(r.p("objectTitle"));
				ok &= r.p("isPublic").isEmpty() || Store.same(o.get("isPublic"), r.p("isPublic"));
				if (ok) {
					Map<String, Object> one = new LinkedHashMap<>(o);
					one.put("uinFlowObject", Store.byId("UinFlowObject", o.get("type")));
					out.add(one);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		// the publication feed: published materials (Radio, status 1) of the tab's channel or kind (推荐: all), of one account, circle or author (or the one by objectId),
		// each with its author, likes, comments and reposts
		Handlers.on("commandStar/getPublishListNew", Feeds::publications);
		Handlers.on("commandStar/getCirclePublishListNew", Feeds::publications);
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

	static Map<String, Object> publications(LocalServer.Req r) {
		Map<String, Integer> rows = Map.of("文章", 3, "文档", 4, "图片", 6, "相册", 6, "投票", 7, "问卷", 8, "视频", 9, "音乐", 10);
		String me = r.u("userName");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> radio : Store.find("Radio", Map.of("status", 1))) {
			boolean ok = Store.same(radio.get("createUser"), me) || !"1".equals(text(radio, "isPublic"));
			ok &= r.p("objectType").isEmpty() || Store.same(radio.get("channel"), r.p("objectType")) || Store.same(radio.get("classify"), r.p("objectType"));
			ok &= r.p("objectId").isEmpty() || Store.same(radio.get("id"), r.p("objectId"));
			ok &= r.p("friendUserName").isEmpty() || Store.same(Store.creator(radio), r.p("friendUserName"));
			ok &= r.p("circleId").isEmpty() || Store.same(radio.get("circleId"), r.p("circleId"));
			// one account's publications (an empty account: my own, as the publishing centre's counts ask)
			if (r.params.containsKey("serviceAccountId")) {
				ok &= text(radio, "serviceAccountId").equals(r.p("serviceAccountId")) && (!r.p("serviceAccountId").isEmpty() || Store.same(radio.get("createUser"), me));
			}
			ok &= text(radio, "title").contains(r.p("title"));
			if (ok) {
				String id = String.valueOf(radio.get("id"));
				Map<String, Object> one = new LinkedHashMap<>();
				for (String k : new String[]{"id", "title", "content", "icon", "video", "html", "isPublic", "companyId", "serviceAccountId"}) {
					one.put(k, radio.get(k));
				}
				one.put("objectId", id);
				one.put("accountId", radio.get("serviceAccountId"));
				one.put("num", String.valueOf(Store.find("PublishRead", Map.of("objectId", id)).size())); // reads: openings of its page
				one.put("buyCount", Store.find("Order", Map.of("objectId", id, "status", "1")).size());
				one.put("objectType", radio.get("classify")); // the kind the rows show and open by (投票, 音乐, 视频 ...)
				one.put("itemType", rows.getOrDefault(text(radio, "classify"), 3));
				one.put("createTime", radio.getOrDefault("publishTime", radio.get("createTime")));
				one.put("isCharge", Store.isEmpty(radio.get("fee")) ? "0" : text(radio, "fee")); // the price the rows show and charge
				one.put("radio", radio);
				one.put("voteModel", Social.voteOf(radio, r.user));
				one.put("user", user(Store.creator(radio)));
				one.put("fromUser", one.get("user"));
				one.put("userName", Store.creator(radio));
				one.put("userNickName", user(Store.creator(radio)).get("nickName"));
				List<Map<String, Object>> likes = Store.find("StarDetail", Map.of("objectId", id, "type", "点赞"));
				boolean liked = false;
				for (Map<String, Object> l : likes) {
					liked |= Store.same(l.get("createUser"), me);
				}
				one.put("favourCount", likes.size());
				one.put("isFavour", liked ? "1" : "0");
				one.put("commentCount", String.valueOf(Store.find("StarDetail", Map.of("objectId", id, "type", "评论")).size()));
				one.put("transpondCount", String.valueOf(Store.find("Transmit", Map.of("parentId", id)).size()));
				out.add(0, one);
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
	}

	private static Map<String, Object> move(LocalServer.Req r, String isWorkOrFriend, String info) {
		Map<String, Object> c = Store.byId("FriendCircle", r.p("id"));
		if (c == null) {
			return Handlers.fail("记录不存在");
		}
		synchronized (Store.class) {
			for (String k : new String[]{"isPublic", "companyIds", "groupIds", "teamIds", "partUserIds"}) {
				if (r.params.containsKey(k)) {
					c.put(k, r.p(k));
				}
			}
			c.put("isWorkOrFriend", isWorkOrFriend);
		}
		Map<String, Object> answer = Handlers.ok(c, new ArrayList<>(), 1);
		answer.put("resultInfo", info);
		return answer;
	}

	private static Map<String, Object> approvals(LocalServer.Req r, boolean applied) {
		String me = r.p("userName").isEmpty() ? r.u("userName") : r.p("userName");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> a : Store.find("Approve", Map.of())) {
			String mine = answer("ApproveAnswer", "approveId", a, me);
			boolean ok = applied ? Store.same(a.get("createUser"), me) : decides(a, me) || listed(a, "copyUserNames", me);
			if (applied) {
				ok &= r.p("isEnd").isEmpty() || Store.same(a.getOrDefault("isEnd", "0"), r.p("isEnd"));
			} else {
				ok &= r.p("isCurrnetEnd").isEmpty() || mine.equals(r.p("isCurrnetEnd"));
			}
			ok &= text(a, "approveTitle").contains(r.p("approveTitle"));
			ok &= r.p("groupId").isEmpty() || listed(a, "groupIds", r.p("groupId"));
			if (ok) {
				Map<String, Object> one = new LinkedHashMap<>(a);
				Map<String, Object> type = Store.byId("FlowControl", a.get("approveType"));
				one.put("flowControl", type == null ? new LinkedHashMap<>() : type);
				one.putIfAbsent("isEnd", "0");
				one.put("isCurrnetEnd", mine);
				one.put("nickName", user(Store.creator(a)).get("nickName"));
				out.add(one);
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
	}

	/**
	 * Whether the user decides the control: named among its deciders (approveDetail), or among the people of a position
	 * it was sent through (dispatch or handle).
	 */
	@SuppressWarnings("unchecked")
	static boolean decides(Map<String, Object> a, String me) {
		if (listed(a, "approveDetail", me)) {
			return true;
		}
		Map<String, Object> shown = Control.approval(a);
		for (String k : new String[]{"dispatchPositionList", "handlePositionList"}) {
			for (Map<String, Object> p : (List<Map<String, Object>>) shown.get(k)) {
				for (Map<String, Object> u : (List<Map<String, Object>>) p.get("userList")) {
					if (Store.same(u.get("userName"), me) || Store.same(u.get("mobile"), me)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Whether this comma list field of the record names this user (by user name or id). */
	private static boolean listed(Map<String, Object> rec, String field, String who) {
		for (String one : text(rec, field).split(",")) {
			if (!who.isEmpty() && (one.trim().equals(who) || one.trim().equals(String.valueOf(user(who).get("id"))))) {
				return true;
			}
		}
		return false;
	}

	/** The user's answer to an item (accept 1 / refuse 2), kept in this entity by the item's id; "0" while none. */
	private static String answer(String entity, String idField, Map<String, Object> item, String me) {
		Map<String, Object> where = new LinkedHashMap<>();
		where.put(idField, String.valueOf(item.get("id")));
		where.put("userName", me);
		List<Map<String, Object>> a = Store.find(entity, where);
		return a.isEmpty() ? "0" : text(a.get(0), "isApprove");
	}

	/** Removes the record this param names by its id. */
	private static Map<String, Object> deleteBy(LocalServer.Req r, String entity, String param) {
		Map<String, Object> rec = Store.byId(entity, r.p(param));
		if (rec == null) {
			return Handlers.fail("记录不存在");
		}
		Store.remove(entity, rec);
		return Handlers.ok(null, new ArrayList<>(), 0);
	}

	/** Whether the signed-in user may see this post or note: own, public, or shared with the company or the user. */
	static boolean visible(Map<String, Object> c, LocalServer.Req r) {
		String isPublic = text(c, "isPublic");
		return Store.same(c.get("createUser"), r.u("userName")) || isPublic.isEmpty() || "0".equals(isPublic)
				|| ("2".equals(isPublic) && text(c, "companyIds").contains(r.p("companyId")))
				|| (!"1".equals(isPublic) && (text(c, "partUserIds").contains(r.u("id")) || text(c, "userNames").contains(r.u("userName"))));
	}

	/** A post as the lists read it: its author, its comments (with their authors) and who liked it. */
	static Map<String, Object> circle(Map<String, Object> c, String me) {
		Map<String, Object> out = new LinkedHashMap<>(c);
		out.put("user", user(Store.creator(c)));
		List<Map<String, Object>> comments = new ArrayList<>();
		for (Map<String, Object> m : Store.find("CircleComment", Map.of("parentId", String.valueOf(c.get("id"))))) {
			comments.add(0, comment(m));
		}
		out.put("circleMessageList", comments);
		List<Map<String, Object>> likes = new ArrayList<>();
		boolean liked = false;
		for (Map<String, Object> f : Store.find("CircleFavour", Map.of("circleId", String.valueOf(c.get("id"))))) {
			likes.add(user(Store.creator(f)));
			liked |= Store.same(f.get("createUser"), me);
		}
		out.put("favourUserList", likes);
		out.put("giveNum", likes.size());
		out.put("isFavour", liked ? "1" : "0");
		return out;
	}

	/** A comment with its author and the user it answers, as the rows read it. */
	static Map<String, Object> comment(Map<String, Object> m) {
		Map<String, Object> msg = new LinkedHashMap<>(m);
		msg.put("fromUser", user(Store.creator(m)));
		msg.put("toUser", m.get("toUserName") == null || "".equals(m.get("toUserName")) ? null : user(String.valueOf(m.get("toUserName"))));
		return msg;
	}

	/** A user as the app's UserModel reads it (its mobile is its user name). */
	static Map<String, Object> user(String userName) {
		Map<String, Object> u = Accounts.user(userName);
		Map<String, Object> out = new LinkedHashMap<>();
		if (u != null) {
			for (String k : new String[]{"id", "userName", "nickName", "realName", "icon", "gender", "mobileNo", "companyName", "sign"}) {
				out.put(k, u.get(k));
			}
			out.put("mobile", u.get("userName"));
		}
		return out;
	}

	private static String text(Map<String, Object> rec, String field) {
		Object v = rec.get(field);
		return v == null ? "" : String.valueOf(v);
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
