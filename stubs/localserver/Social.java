// Part of the stand-in for the app's own server (see LocalServer): answers of the chat, friends, circles, discover and
// publishing screens that the store can't give by name: who is whose friend or fan, who is in a circle and in which
// role, and the circle tree of the messages drawer. All computed from the stored records (Friend, Circle,
// CircleMember, WatchProfessor, UserRemark) that the app's own calls store.
package localserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Social {

	static void register() {
		venues();
		publishing();
		appointments();
		// friends: a friend request (circle/addFriend, addFriends) stands for the friendship, both ways
		Handlers.on("circle/myFiendList", r -> list(users(friends(r.user))));
		Handlers.on("circle/delFriend", r -> {
			Map<String, Object> other = byId(r.p("friendId")), self = byId(r.p("userId")) != null ? byId(r.p("userId")) : r.user;
			String me = self == null ? "" : name(self), them = other == null ? "" : name(other);
			for (Map<String, Object> f : new ArrayList<>(Store.table("Friend"))) {
				Set<String> ends = csv(f.get("friendUserName"));
				boolean mine = me.equals(Store.creator(f)) && (ends.contains(them) || ends.contains(String.valueOf(other == null ? "" : other.get("mobileNo"))));
				if (mine || them.equals(Store.creator(f)) && (ends.contains(me) || ends.contains(String.valueOf(self == null ? "" : self.get("mobileNo"))))) {
					Store.remove("Friend", f);
				}
			}
			return Handlers.envelope("000", "删除成功");
		});
		Handlers.on("user/myFansList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> u : fans(Accounts.user(r.p("userName")))) {
				Map<String, Object> fan = view(u);
				fan.put("username", u.get("userName"));
				fan.put("name", u.get("nickName"));
				out.add(fan);
			}
			return list(out);
		});
		Handlers.on("user/searchUserInfo", r -> {
			Map<String, Object> u = Accounts.user(r.p("userName"));
			u = u != null ? u : byId(r.p("userName"));
			if (u == null) {
				return Handlers.fail("用户不存在");
			}
			Map<String, Object> me = byId(r.p("currentUserId"));
			Map<String, Object> user = view(u);
			user.put("isFriend", me != null && friends(me).contains(name(u)) ? 1 : 0);
			user.put("fanNum", fans(u).size());
			user.put("isWatch", me != null && fans(u).contains(me) ? 1 : 0);
			for (Map<String, Object> remark : Store.find("UserRemark", Map.of("createUser", me == null ? "" : name(me), "friendUserName", name(u)))) {
				user.putIfAbsent("nickNameRemark", remark.get("remark"));
				user.putIfAbsent("label", remark.get("label"));
			}
			Map<String, Object> answer = Handlers.ok(user, new ArrayList<>(), 0);
			answer.put("user", user);
			answer.put("publishIconList", new ArrayList<>());
			return answer;
		});
		Handlers.on("user/getUserRelationship", r -> {
			Map<String, Object> a = byId(r.p("userId")), b = byId(r.p("friendId"));
			List<String> common = new ArrayList<>(friends(a));
			common.retainAll(friends(b));
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), common.size());
			answer.put("userList", users(common));
			answer.put("companyList", new ArrayList<>());
			return answer;
		});
		Handlers.on("user/setUserRemark", r -> {
			List<Map<String, Object>> had = Store.find("UserRemark", Map.of("createUser", r.u("userName"), "friendUserName", r.p("friendUserName")));
			Map<String, Object> rec = had.isEmpty() ? Store.insert("UserRemark", Map.of("friendUserName", r.p("friendUserName")), r.user) : had.get(0);
			for (String k : Arrays.asList("remark", "label")) {
				if (r.params.containsKey(k)) {
					rec.put(k, r.p(k));
				}
			}
			return Handlers.ok(rec, new ArrayList<>(), 1);
		});

		// one user's notes (a profile's 笔记, of the visibility picked, isPublic) or shares (its 发布), and a big shot's circle: the posts the viewer may see
		Handlers.on("friend/getUserFriendCircleList", r -> posts(r, "createUser", r.p("userName")));
		Handlers.on("friend/getUserFriendCircleListNew", r -> posts(r, "createUser", r.p("userName")));
		Handlers.on("friend/getBigCircleList", r -> posts(r, "higherId", r.p("higherId")));

		// a chat partner's name and picture (DemoHelper.saveNickNameAndIcon), read from the answer's top
		Handlers.on("mobile/getUserIconAndNickName", r -> {
			Map<String, Object> u = Accounts.user(r.p("userName"));
			if (u == null) {
				return Handlers.fail("用户不存在");
			}
			Map<String, Object> answer = Handlers.ok(view(u), new ArrayList<>(), 1);
			for (String k : Arrays.asList("id", "nickName", "icon")) {
				answer.put(k, u.get(k));
			}
			return answer;
		});

		// the profile screen (InfoEditAcitivty, on the way to my QR code) takes the answer for the signed-in user itself
		Handlers.on("mobile/getCurrentPositionWithDep", r -> {
			Map<String, Object> u = byId(r.p("userId"));
			u = u != null ? u : r.user;
			return u == null ? Handlers.fail("用户不存在") : Handlers.ok(u, new ArrayList<>(), 1);
		});

		// the member picker: registered users whose name or number holds the key
		Handlers.on("user/searchMobileBook", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> u : Store.find("User", Map.of())) {
				String key = r.p("nickName");
				boolean hit = String.valueOf(u.get("nickName")).contains(key) || String.valueOf(u.get("mobileNo")).contains(key);
				if (hit && !Store.same(u.get("userName"), r.u("userName"))) {
					Map<String, Object> m = view(u);
					m.put("mobile", u.get("userName"));
					m.put("isReg", "0");
					out.add(m);
				}
			}
			return list(out);
		});

		// circles: the creator (role 1), the admins (2) and members (3) given on creation, and those who joined or were added
		Handlers.on("circle/getCircleEntityList_20170703", r -> {
			List<Map<String, Object>> circles = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Circle", Map.of())) {
				if (role(c, r.user) > 0) {
					circles.add(circle(c, r.user));
				}
			}
			List<Map<String, Object>> people = new ArrayList<>();
			for (Map<String, Object> u : users(friends(r.user))) {
				u.put("msgType", "1");
				u.put("name", u.get("nickName"));
				u.put("username", u.get("userName"));
				u.put("isUserOnline", "0");
				people.add(u);
			}
			List<Map<String, Object>> tree = new ArrayList<>();
			tree.add(section("我的圈子", 1, circles));
			tree.add(section("我的圈友", 1, people));
			return list(tree);
		});
		Handlers.on("circle/getGroupInfoByGroupId", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			if (c == null) {
				return Handlers.fail("圈子不存在");
			}
			Map<String, Object> group = circle(c, r.user != null ? r.user : Accounts.user(r.p("userName")));
			Map<String, Object> answer = Handlers.ok(group, new ArrayList<>(), 1);
			answer.put("group", group);
			return answer;
		});
		Handlers.on("circle/joinCircle", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			if (c == null) {
				return Handlers.fail("圈子不存在");
			}
			if (role(c, r.user) > 0) {
				return Handlers.fail("你已在圈子中");
			}
			Store.insert("CircleMember", Map.of("groupId", c.get("id"), "username", r.u("userName")), r.user);
			return Handlers.envelope("000", "加入成功");
		});
		Handlers.on("circle/circleAddUser", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			if (c == null) {
				return Handlers.fail("圈子不存在");
			}
			for (String who : csv(r.p("userIds"))) {
				Map<String, Object> u = Accounts.user(who) != null ? Accounts.user(who) : byId(who);
				if (u != null && role(c, u) == 0) {
					Store.insert("CircleMember", Map.of("groupId", c.get("id"), "username", name(u)), r.user);
				}
			}
			return Handlers.envelope("000", "邀请成功");
		});
		Handlers.on("circle/exitCircle", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			if (c == null || role(c, r.user) == 0) {
				return Handlers.fail("你不在该圈子中");
			}
			leave(c, r.user);
			return Handlers.envelope("000", "已退出圈子");
		});
		// the owner or an admin removes a member
		Handlers.on("circle/kickOutCircle", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			Map<String, Object> u = Accounts.anyUser(r.p("userName"));
			if (c == null || u == null || role(c, u) == 0) {
				return Handlers.fail("该用户不在圈子中");
			}
			leave(c, u);
			return Handlers.envelope("000", "删除成功");
		});
		Handlers.on("circle/updateIsOpenMeetingByGroupId", r -> {
			Map<String, Object> c = circleOf(r.p("groupId"));
			if (c == null) {
				return Handlers.fail("圈子不存在");
			}
			c.put("isOpenMeeting", r.p("isOpenMeeting"));
			return Handlers.envelope("000", "设置成功");
		});
		Handlers.on("circle/deleteCircle", r -> {
			Map<String, Object> c = circleOf(!r.p("groupId").isEmpty() ? r.p("groupId") : r.p("id"));
			if (c == null || role(c, r.user) != 1) {
				return Handlers.fail(c == null ? "圈子不存在" : "只有圈主可以解散圈子");
			}
			Store.remove("Circle", c);
			return Handlers.envelope("000", "圈子已解散");
		});
		// the owner hands the circle to another user (id the circle, userId the new owner) and stays in it as a member
		Handlers.on("circle/transferCircle", r -> {
			Map<String, Object> c = circleOf(r.p("id"));
			Map<String, Object> u = byId(r.p("userId"));
			if (c == null || u == null || role(c, r.user) != 1) {
				return Handlers.fail(c == null || u == null ? "圈子或用户不存在" : "只有圈主可以转让圈子");
			}
			Set<String> members = csv(c.get("userIds"));
			members.add(r.u("userName"));
			c.put("userIds", String.join(",", members));
			c.put("createUser", name(u));
			c.put("userId", u.get("id"));
			return Handlers.envelope("000", "转让成功");
		});
	}

	/** Publishing: materials (Radio, saved by publish/radio*Save) listed with the item type their list rows are drawn by; publishing one marks it published (status 1) on a channel; the centre's counts. */
	static void publishing() {
		Handlers.on("publish/radioListMarket", r -> radios(r, false));
		Handlers.on("publish/radioList", r -> radios(r, true));
		for (String detail : Arrays.asList("publish/mobRadioDetail", "publish/mobRadioMarketDetail")) {
			Handlers.on(detail, r -> {
				Map<String, Object> radio = Store.byId("Radio", r.p("id"));
				if (radio == null) {
					return Handlers.fail("素材不存在");
				}
				Map<String, Object> answer = Handlers.ok(radio, new ArrayList<>(), 1);
				answer.put("uinRadio", radio);
				return answer;
			});
		}
		// a publication's page (a feed row's or a search result's tap opens it): its title, author, time and content; each opening is one read
		Handlers.on("shares/sharePublish", r -> {
			Map<String, Object> radio = Store.byId("Radio", r.p("id"));
			if (radio == null) {
				return Handlers.fail("素材不存在");
			}
			Store.insert("PublishRead", Map.of("objectId", String.valueOf(radio.get("id")), "userName", r.p("userName")), r.user);
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), 1);
			answer.put("text/html", "<html><head><meta charset=\"utf-8\"><title>" + radio.get("title") + "</title></head><body><h1>" + radio.get("title")
					+ "</h1><p>" + nick(Store.creator(radio)) + " " + radio.getOrDefault("publishTime", radio.get("createTime")) + "</p><div>" + radio.getOrDefault("content", "") + "</div></body></html>");
			return answer;
		});
		// one user's publications (UserPublishActivity reads them under publishList)
		Handlers.on("user/getUserPublishList", r -> {
			Map<String, Object> answer = Feeds.publications(r);
			answer.put("publishList", answer.get("list"));
			return answer;
		});
		Handlers.on("publish/publishMarketRadio", r -> {
			Map<String, Object> radio = Store.byId("Radio", r.p("id"));
			if (radio == null) {
				return Handlers.fail("素材不存在");
			}
			radio.put("status", 1);
			radio.put("channel", r.p("channel"));
			radio.put("isPublic", r.p("isPublic"));
			radio.put("serviceAccountId", r.p("service_account_id"));
			radio.put("publishTime", Store.now());
			return Handlers.envelope("000", "发布成功");
		});
		// the tiles of the publishing centre, by their titles: the account's (or, with none, the user's) fans, forwards,
		// reads and publications in all and today / yesterday / this week / month / quarter
		Handlers.on("shop/getStoreCensus", r -> {
			Map<String, Object> me = r.user;
			Map<String, List<String[]>> kinds = census(r);
			Map<String, Object> census = new LinkedHashMap<>();
			census.put("粉丝总数", kinds.get("新增粉丝").size());
			census.put("阅读总数", kinds.get("阅读量").size());
			census.put("转发总数", kinds.get("转发量").size());
			census.put("发布总数", kinds.get("发布量").size());
			for (String p : Arrays.asList("今日", "昨日", "本周", "本月", "本季")) {
				for (String k : Arrays.asList("发布量", "新增粉丝", "转发量", "阅读量")) {
					census.put(p + k, kinds.get(k).stream().filter(e -> in(e[0], p)).count());
				}
			}
			// the seller centre's tiles: the orders of the user's services, those paid and what they brought in
			Set<String> services = new LinkedHashSet<>();
			for (Map<String, Object> c : Store.find("ServiceConfig", Map.of("userId", me.get("id")))) {
				services.add(String.valueOf(c.get("id")));
			}
			int orders = 0, paid = 0;
			java.math.BigDecimal income = java.math.BigDecimal.ZERO;
			for (Map<String, Object> o : Store.find("Order", Map.of())) {
				if (services.contains(String.valueOf(o.get("objectId")))) {
					orders++;
					if ("1".equals(String.valueOf(o.get("status")))) {
						paid++;
						income = income.add(Company.charge(o.get("totalFee")));
					}
				}
			}
			census.put("访客", 0);
			census.put("订单", orders);
			census.put("成交", paid);
			census.put("收入", income.intValue());
			return Handlers.ok(census, new ArrayList<>(), census.size());
		});
		// one tile's rows for its chart and table: who, on which day, which publication, its forwards, one each
		Handlers.on("shop/getStoreCensusList", r -> {
			String type = r.p("type");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map.Entry<String, List<String[]>> kind : census(r).entrySet()) {
				for (String[] e : type.endsWith(kind.getKey()) ? kind.getValue() : new ArrayList<String[]>()) {
					if (in(e[0], type.substring(0, 2))) {
						out.add(0, new LinkedHashMap<>(Map.of("time", e[0].substring(0, 10), "userName", e[1], "title", e[2], "zf", e[3], "add", 1)));
					}
				}
			}
			return Handlers.ok(null, out, out.size());
		});
		// the fans of a U服: those who follow it, with when (in milliseconds, as the list reads it)
		Handlers.on("company/getFollowAccountList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> w : Store.find("WatchServiceAccount", Map.of("accountId", r.p("uid")))) {
				Map<String, Object> u = Accounts.user(String.valueOf(w.get("userName")));
				if (u != null) {
					Map<String, Object> fan = new LinkedHashMap<>();
					fan.put("userName", u.get("userName"));
					fan.put("nickName", u.get("nickName"));
					fan.put("icon", u.get("icon"));
					fan.put("createTime", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(w.get("createTime"))).getTime()));
					out.add(fan);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
	}

	/** What the publishing centre counts for the asked U服 (or, with none, for the user): its fans (新增粉丝), its published
	 * materials (发布量), their forwards (转发量) and reads (阅读量), each as [time, who, publication, its forwards]. */
	static Map<String, List<String[]>> census(LocalServer.Req r) {
		String account = r.p("accountId");
		Map<String, List<String[]>> kinds = new LinkedHashMap<>();
		List<String[]> fans = new ArrayList<>(), published = new ArrayList<>(), forwards = new ArrayList<>(), reads = new ArrayList<>();
		kinds.put("新增粉丝", fans);
		kinds.put("发布量", published);
		kinds.put("转发量", forwards);
		kinds.put("阅读量", reads);
		List<Map<String, Object>> follows = account.isEmpty() ? Store.find("WatchProfessor", Map.of()) : Store.find("WatchServiceAccount", Map.of("accountId", account));
		for (Map<String, Object> w : follows) {
			if (!account.isEmpty() || Store.same(w.get("watchId"), r.u("id")) || Store.same(w.get("professorName"), r.u("userName"))) {
				fans.add(new String[]{String.valueOf(w.get("createTime")), nick(Store.creator(w)), "", ""});
			}
		}
		for (Map<String, Object> radio : Store.find("Radio", Map.of("status", 1))) {
			if (account.isEmpty() ? Store.same(radio.get("createUser"), r.u("userName")) : Store.same(radio.get("serviceAccountId"), account)) {
				List<Map<String, Object>> sent = Store.find("Transmit", Map.of("parentId", String.valueOf(radio.get("id"))));
				published.add(new String[]{String.valueOf(radio.get("publishTime")), nick(Store.creator(radio)), String.valueOf(radio.get("title")), String.valueOf(sent.size())});
				for (Map<String, Object> t : sent) {
					forwards.add(new String[]{String.valueOf(t.get("createTime")), nick(Store.creator(t)), String.valueOf(radio.get("title")), String.valueOf(sent.size())});
				}
				for (Map<String, Object> read : Store.find("PublishRead", Map.of("objectId", String.valueOf(radio.get("id"))))) {
					reads.add(new String[]{String.valueOf(read.get("createTime")), nick(String.valueOf(read.get("userName"))), String.valueOf(radio.get("title")), String.valueOf(sent.size())});
				}
			}
		}
		return kinds;
	}

	static String nick(String userName) {
		Map<String, Object> u = Accounts.user(userName);
		return u == null ? userName : String.valueOf(u.get("nickName"));
	}

	/** Whether a time ("yyyy-MM-dd HH:mm:ss") falls today, yesterday, or in the current week, month or quarter. */
	static boolean in(String t, String period) {
		java.time.LocalDate today = java.time.LocalDate.now(), from = today, to = today;
		if ("昨日".equals(period)) {
			from = to = today.minusDays(1);
		} else if ("本周".equals(period)) {
			from = today.with(java.time.DayOfWeek.MONDAY);
		} else if ("本月".equals(period)) {
			from = today.withDayOfMonth(1);
		} else if ("本季".equals(period)) {
			from = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
		}
		return t.length() >= 10 && t.substring(0, 10).compareTo(from.toString()) >= 0 && t.substring(0, 10).compareTo(to.toString()) <= 0;
	}

	/** My materials (or those I published), each with the row type its classify is drawn by, its likes (and mine), comments and reposts. */
	static Map<String, Object> radios(LocalServer.Req r, boolean published) {
		Map<String, Integer> rows = Map.of("文章", 3, "文档", 4, "图片", 6, "相册", 6, "视频", 8, "音乐", 10, "投票", 7);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> radio : Store.find("Radio", Map.of())) {
			boolean ok = Store.same(radio.get("createUser"), r.u("userName")) && (r.p("companyId").isEmpty() || Store.same(radio.get("companyId"), r.p("companyId")));
			if (ok && (!published || Store.same(radio.get("status"), 1))) {
				radio.put("itemType", rows.getOrDefault(String.valueOf(radio.get("classify")), 3));
				String id = String.valueOf(radio.get("id"));
				List<Map<String, Object>> likes = Store.find("StarDetail", Map.of("objectId", id, "type", "点赞"));
				radio.put("favourCount", likes.size());
				radio.put("isFavour", likes.stream().anyMatch(l -> Store.same(l.get("createUser"), r.u("userName"))) ? "1" : "0");
				radio.put("commentCount", Store.find("StarDetail", Map.of("objectId", id, "type", "评论")).size());
				radio.put("transpondCount", Store.find("Transmit", Map.of("parentId", id)).size());
				radio.put("voteModel", voteOf(radio, r.user));
				out.add(radio);
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
	}

	/** The vote a 投票 material was made from, with its options and ballots as the rows read it; null for other materials. */
	static Map<String, Object> voteOf(Map<String, Object> radio, Map<String, Object> me) {
		Map<String, Object> v = Store.byId("GroupVote", radio.get("voteId"));
		return v == null ? null : Accounts.vote(v, me);
	}

	/** Appointments (预约): an offer (UinOrder, order/saveOrder) keeps its time slots (orderDetail), each given an id; a
	 * booking (PersonOrder, order/personOrder) takes one place of a slot; lists and details are computed from them. */
	@SuppressWarnings("unchecked")
	static void appointments() {
		Handlers.on("order/saveOrder", r -> {
			Map<String, Object> answer = Generic.save(r, "UinOrder", false);
			Map<String, Object> o = Store.byId("UinOrder", answer.get("id"));
			List<Object> slots = com.alibaba.fastjson.JSON.parseArray(r.p("orderDetail").isEmpty() ? "[]" : r.p("orderDetail"));
			for (Object slot : slots) {
				((Map<String, Object>) slot).put("id", String.valueOf(Store.nextId()));
			}
			o.put("orderDetailList", slots);
			o.putIfAbsent("status", 0);
			answer.put("resultInfo", "保存成功");
			return answer;
		});
		// the organisation's U服 an offer is made for
		Handlers.on("service/getUfuList", r -> list(Store.find("ServiceAccount", Map.of("companyId", r.p("companyId")))));
		// my offers (those not yet published can be published), and the offers others find: the published ones
		Handlers.on("order/getMyCreateOrderList", r -> offers(r, Store.find("UinOrder", Map.of("createUser", r.u("userName")))));
		Handlers.on("order/searchOrderList", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> o : Store.find("UinOrder", Map.of("status", 1))) {
				boolean ok = !"1".equals(String.valueOf(o.get("isPublic"))) || Store.same(o.get("createUser"), r.u("userName"));
				for (String k : Arrays.asList("orderType", "orderLabel", "address")) {
					ok &= r.p(k).isEmpty() || Store.same(o.get(k), r.p(k));
				}
				String day = String.valueOf(o.get("workDate"));
				ok &= (r.p("startTime").isEmpty() || day.compareTo(r.p("startTime")) >= 0) && (r.p("endTime").isEmpty() || day.compareTo(r.p("endTime")) <= 0);
				if (ok) {
					found.add(o);
				}
			}
			return offers(r, found);
		});
		Handlers.on("order/updateStatus", r -> {
			Map<String, Object> o = Store.byId("UinOrder", r.p("id"));
			if (o == null) {
				return Handlers.fail("预约不存在");
			}
			o.put("status", 1);
			return Handlers.envelope("000", "发布成功");
		});
		// an offer as one user sees it (the viewer, or in the owner's orders the user who booked): its owner and its slots
		for (String detail : Arrays.asList("order/getOrderInfo", "order/getAppoinmentOrderInfo")) {
			Handlers.on(detail, r -> {
				Map<String, Object> o = Store.byId("UinOrder", r.p("orderId"));
				if (o == null) {
					return Handlers.fail("预约不存在");
				}
				if (r.user != null && !Store.same(o.get("createUser"), r.u("userName")) && Store.find("OrderBrowse", Map.of("orderId", o.get("id"), "createUser", r.u("userName"))).isEmpty()) {
					Store.insert("OrderBrowse", Map.of("orderId", o.get("id")), r.user);
				}
				Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), 1);
				answer.put("order", offer(o, Accounts.user(r.p("userName"))));
				return answer;
			});
		}
		// booking free slots: one place each, once per user
		Handlers.on("order/personOrder", r -> {
			List<Map<String, Object>> booked = new ArrayList<>();
			for (String slotId : csv(r.p("orderDetailIds"))) {
				for (Map<String, Object> o : Store.find("UinOrder", Map.of())) {
					for (Map<String, Object> slot : (List<Map<String, Object>>) offer(o, r.user).get("orderDetailList")) {
						if (Store.same(slot.get("id"), slotId)) {
							if (!"0".equals(slot.get("isBusy")) || "1".equals(slot.get("isWorkOrRest"))) {
								return Handlers.fail("2".equals(slot.get("isBusy")) ? "你已约过了~" : "当前预约已满");
							}
							booked.add(new LinkedHashMap<>(Map.of("orderId", o.get("id"), "orderDetailId", slotId)));
						}
					}
				}
			}
			if (booked.isEmpty()) {
				return Handlers.fail("请选择预约时间");
			}
			for (Map<String, Object> b : booked) {
				b.put("orderNo", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + Store.nextId());
				Store.insert("PersonOrder", b, r.user);
			}
			return Handlers.envelope("000", "预约成功");
		});
		// the bookings of my offers, and the people who booked them (type 0: most bookings first, 1: latest first)
		Handlers.on("order/getAppoinmentOrderList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> b : bookings(r.u("userName"))) {
				Map<String, Object> o = Store.byId("UinOrder", b.get("orderId"));
				Map<String, Object> u = Accounts.user(Store.creator(b));
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("orderId", o.get("id"));
				row.put("orderNo", b.get("orderNo"));
				row.put("userName", Store.creator(b));
				row.put("nickName", u == null ? "" : u.get("nickName"));
				row.put("time", o.get("workDate") + " " + slotTime(o, b.get("orderDetailId")));
				row.put("orders", offer(o, u));
				out.add(row);
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("order/appoinmentPersoanl", r -> {
			Map<String, Map<String, Object>> people = new LinkedHashMap<>();
			for (Map<String, Object> b : bookings(r.u("userName"))) {
				Map<String, Object> u = Accounts.user(Store.creator(b));
				if (u == null) {
					continue;
				}
				Map<String, Object> p = people.computeIfAbsent(name(u), k -> new LinkedHashMap<>(Map.of("userName", k, "count", 0, "time", b.get("createTime"), "userModel", view(u))));
				p.put("count", (Integer) p.get("count") + 1);
				p.put("startTime", b.get("createTime"));
			}
			List<Map<String, Object>> out = new ArrayList<>(people.values());
			if ("0".equals(r.p("type"))) {
				out.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
	}

	/** The bookings of this user's offers, newest first. */
	static List<Map<String, Object>> bookings(String owner) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> b : Store.find("PersonOrder", Map.of())) {
			Map<String, Object> o = Store.byId("UinOrder", b.get("orderId"));
			if (o != null && Store.same(o.get("createUser"), owner)) {
				out.add(b);
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	static String slotTime(Map<String, Object> o, Object slotId) {
		for (Map<String, Object> s : (List<Map<String, Object>>) o.get("orderDetailList")) {
			if (Store.same(s.get("id"), slotId)) {
				return s.get("startTime") + "-" + s.get("endTime");
			}
		}
		return "";
	}

	/** Offers whose name holds what was typed, each as the asking user sees it, paged. */
	static Map<String, Object> offers(LocalServer.Req r, List<Map<String, Object>> all) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> o : all) {
			if (String.valueOf(o.get("orderName")).contains(r.p("orderName"))) {
				out.add(offer(o, r.user));
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
	}

	/** An offer for this user: its owner (followed or not), its slots with who booked them and whether they are free
	 * (isBusy 0), full (1) or booked by this user (2), the places booked and left, and how many others opened it. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> offer(Map<String, Object> o, Map<String, Object> viewer) {
		Map<String, Object> v = new LinkedHashMap<>(o);
		String me = viewer == null ? "" : name(viewer);
		List<Map<String, Object>> slots = new ArrayList<>();
		int places = 0, taken = 0;
		boolean joined = false;
		for (Map<String, Object> s : (List<Map<String, Object>>) o.get("orderDetailList")) {
			Map<String, Object> slot = new LinkedHashMap<>(s);
			List<Map<String, Object>> who = new ArrayList<>();
			boolean mine = false;
			for (Map<String, Object> b : Store.find("PersonOrder", Map.of("orderDetailId", String.valueOf(s.get("id"))))) {
				Map<String, Object> u = Accounts.user(Store.creator(b));
				if (u != null) {
					who.add(view(u));
				}
				mine |= Store.same(b.get("createUser"), me);
			}
			int n = "1".equals(String.valueOf(s.get("isWorkOrRest"))) ? 0 : Integer.parseInt(String.valueOf(s.getOrDefault("personNumber", "0")).replaceAll("\\D", "0"));
			places += n;
			taken += who.size();
			joined |= mine;
			slot.put("userList", who);
			slot.put("isBusy", mine ? "2" : who.size() >= n ? "1" : "0");
			slots.add(slot);
		}
		Map<String, Object> owner = view(Accounts.user(Store.creator(o)));
		owner.put("isWatch", fans(owner).contains(viewer) ? 1 : 0);
		v.put("user", owner);
		v.put("userNickName", owner.get("nickName"));
		v.put("userIcon", owner.get("icon"));
		v.put("orderDetailList", slots);
		v.put("orderDetail", o.get("remark"));
		v.put("orderNum", taken);
		v.put("remainOrderNum", Math.max(0, places - taken));
		v.put("isJoin", joined ? 1 : 0);
		v.put("browseCount", Store.find("OrderBrowse", Map.of("orderId", o.get("id"))).size());
		return v;
	}

	/** Venues (meetingSite): a room's roomId is its id; the manager's list groups my rooms by city, the finder lists all. */
	static void venues() {
		Handlers.on("meetingSite/saveMeetingRoom", r -> {
			if (!r.p("roomId").isEmpty()) {
				r.params.put("id", r.p("roomId"));
			}
			Map<String, Object> answer = Generic.save(r, "MeetingRoom", false);
			Map<String, Object> room = Store.byId("MeetingRoom", answer.get("id"));
			room.put("roomId", String.valueOf(room.get("id")));
			answer.put("uinMeetingRoom", room);
			answer.put("resultInfo", "保存成功");
			return answer;
		});
		Handlers.on("meetingSite/searchMeetingRoom", r -> {
			Map<String, Object> room = Store.byId("MeetingRoom", r.p("roomId"));
			if (room == null) {
				return Handlers.fail("场地不存在");
			}
			// the room's organisation, as the host line and the follow button read it
			Map<String, Object> c = Store.byId("Company", room.get("companyId"));
			if (c != null) {
				room = new LinkedHashMap<>(room);
				room.put("company", new LinkedHashMap<>(Map.of("companyId", c.get("id"), "companyName", String.valueOf(c.get("companyName")))));
			}
			Map<String, Object> answer = Handlers.ok(room, new ArrayList<>(), 1);
			answer.put("room", room);
			return answer;
		});
		Handlers.on("meetingSite/searchBusinessRooms_20170710", r -> {
			Map<String, List<Map<String, Object>>> byCity = new LinkedHashMap<>();
			for (Map<String, Object> room : rooms(r, true)) {
				String city = Store.isEmpty(room.get("city")) ? "其他" : String.valueOf(room.get("city"));
				byCity.computeIfAbsent(city, k -> new ArrayList<>()).add(room);
			}
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map.Entry<String, List<Map<String, Object>>> e : byCity.entrySet()) {
				out.add(new LinkedHashMap<>(Map.of("city", e.getKey(), "roomList", e.getValue())));
			}
			return list(out);
		});
		// a booking goes through the pay password: a room that costs something ends unpaid, a free one is booked
		Handlers.on("roomReservationController/insertRoomReservationInfo", r -> {
			Map<String, Object> room = Store.byId("MeetingRoom", r.p("roomId"));
			if (room == null) {
				return Handlers.fail("场地不存在");
			}
			if (!Store.isEmpty(room.get("roomCost")) && !String.valueOf(room.get("roomCost")).matches("0*(\\.0*)?")) {
				return Handlers.fail("未支付：支付未完成");
			}
			Map<String, Object> booking = Store.insert("RoomReservation", r.params, r.user);
			booking.put("roomName", room.get("roomName"));
			return Handlers.ok(booking, new ArrayList<>(), 1);
		});
		Handlers.on("meetingSite/searchBusinessRooms", r -> {
			List<Map<String, Object>> all = rooms(r, false);
			Map<String, Object> answer = Handlers.ok(null, Generic.page(r, all), all.size());
			answer.put("businessList", Generic.page(r, all));
			return answer;
		});
	}

	/** The rooms of the company (and mine, for the manager) of the asked type, whose name holds the key. */
	static List<Map<String, Object>> rooms(LocalServer.Req r, boolean mine) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> room : Store.find("MeetingRoom", Map.of())) {
			boolean ok = !mine || Store.same(room.get("userName"), r.u("userName"));
			for (String k : Arrays.asList("companyId", "ispublic", "roomType")) {
				ok &= r.p(k).isEmpty() || Store.same(room.get(k), r.p(k));
			}
			ok &= String.valueOf(room.get("roomName")).contains(r.p("roomName"));
			if (ok) {
				out.add(room);
			}
		}
		return out;
	}

	static Map<String, Object> posts(LocalServer.Req r, String field, String value) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : Store.find("FriendCircle", Map.of("isWorkOrFriend", r.p("isWorkOrFriend")))) {
			Object have = "createUser".equals(field) ? Store.creator(c) : c.get(field);
			if (Store.same(have, value) && Feeds.visible(c, r) && String.valueOf(c.getOrDefault("content", "")).contains(r.p("content"))
					&& (r.p("isPublic").isEmpty() || "0".equals(r.p("isPublic")) || Store.same(c.get("isPublic"), r.p("isPublic")))) {
				out.add(Feeds.circle(c, r.u("userName")));
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
	}

	static Map<String, Object> list(List<Map<String, Object>> all) {
		return Handlers.ok(all.isEmpty() ? null : all.get(0), all, all.size());
	}

	static String name(Map<String, Object> u) {
		return String.valueOf(u.get("userName"));
	}

	static Map<String, Object> byId(String id) {
		return Store.isEmpty(id) ? null : Store.byId("User", id);
	}

	/** The values of a comma list. */
	static Set<String> csv(Object v) {
		Set<String> out = new LinkedHashSet<>();
		for (String s : String.valueOf(v == null ? "" : v).split(",")) {
			if (!s.trim().isEmpty()) {
				out.add(s.trim());
			}
		}
		return out;
	}

	/** A user as the lists read one (no password). */
	static Map<String, Object> view(Map<String, Object> u) {
		Map<String, Object> v = new LinkedHashMap<>(u);
		v.remove("pwd");
		v.remove("userSig");
		return v;
	}

	static List<Map<String, Object>> users(List<String> names) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String n : names) {
			Map<String, Object> u = Accounts.user(n);
			if (u != null) {
				out.add(view(u));
			}
		}
		return out;
	}

	/** The user names of this user's friends: both ends of each friend request they sent or got. */
	static List<String> friends(Map<String, Object> me) {
		Set<String> out = new LinkedHashSet<>();
		if (me == null) {
			return new ArrayList<>();
		}
		for (Map<String, Object> f : Store.find("Friend", Map.of())) {
			if (Store.same(f.get("createUser"), me.get("userName"))) {
				for (String who : csv(f.get("friendUserName"))) {
					Map<String, Object> u = Accounts.user(who);
					if (u != null) {
						out.add(name(u));
					}
				}
			} else {
				Set<String> ends = csv(f.get("friendUserName"));
				if (ends.contains(name(me)) || ends.contains(String.valueOf(me.get("mobileNo")))) {
					out.add(Store.creator(f));
				}
			}
		}
		out.remove(name(me));
		return new ArrayList<>(out);
	}

	/** Those who follow this user (user/watchProfessor*: watchId is the followed user's id, professorName their name). */
	static List<Map<String, Object>> fans(Map<String, Object> u) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (u == null) {
			return out;
		}
		for (Map<String, Object> w : Store.find("WatchProfessor", Map.of())) {
			Map<String, Object> fan = Accounts.user(Store.creator(w));
			boolean him = Store.same(w.get("watchId"), u.get("id")) || Store.same(w.get("professorName"), u.get("userName"));
			if (him && fan != null && !out.contains(fan)) {
				out.add(fan);
			}
		}
		return out;
	}

	/** The user is no longer in the circle, however they came in. */
	static void leave(Map<String, Object> c, Map<String, Object> u) {
		for (Map<String, Object> m : Store.find("CircleMember", Map.of("groupId", c.get("id"), "username", name(u)))) {
			Store.remove("CircleMember", m);
		}
		for (String k : Arrays.asList("userIds", "admins")) {
			Set<String> left = csv(c.get(k));
			left.removeAll(Arrays.asList(name(u), String.valueOf(u.get("mobileNo")), String.valueOf(u.get("id"))));
			c.put(k, String.join(",", left));
		}
	}

	static Map<String, Object> circleOf(String id) {
		return Store.isEmpty(id) ? null : Store.byId("Circle", id);
	}

	/** 1 creator, 2 admin, 3 member, 0 none. */
	static int role(Map<String, Object> c, Map<String, Object> u) {
		if (u == null) {
			return 0;
		}
		Set<String> me = new LinkedHashSet<>(Arrays.asList(name(u), String.valueOf(u.get("mobileNo")), String.valueOf(u.get("id"))));
		if (Store.same(c.get("createUser"), u.get("userName"))) {
			return 1;
		}
		if (!java.util.Collections.disjoint(csv(c.get("admins")), me)) {
			return 2;
		}
		boolean member = !java.util.Collections.disjoint(csv(c.get("userIds")), me)
				|| !Store.find("CircleMember", Map.of("groupId", c.get("id"), "username", name(u))).isEmpty();
		return member ? 3 : 0;
	}

	/** A circle as the screens read it: its IM group (named by the circle's id), members and this user's role. */
	static Map<String, Object> circle(Map<String, Object> c, Map<String, Object> u) {
		Map<String, Object> v = new LinkedHashMap<>(c);
		List<Map<String, Object>> members = new ArrayList<>();
		for (Map<String, Object> user : Store.table("User")) {
			int role = role(c, user);
			if (role > 0) {
				Map<String, Object> m = view(user);
				m.put("groupRole", role % 3); // the screens read 1 creator, 2 admin, 0 member
				members.add(m);
			}
		}
		String group = String.valueOf(c.get("id"));
		v.remove("userName"); // the creator's: the app's JSON reader would take it for "username", the IM group
		v.put("hxGroupId", group);
		v.put("tximGroupId", group);
		v.put("username", group);
		v.put("name", c.get("groupName"));
		v.put("icon", c.get("groupLogo"));
		v.put("msgType", "0");
		v.put("userList", members);
		v.put("memberNum", String.valueOf(members.size()));
		v.put("onlineNum", "0");
		v.put("groupRole", role(c, u) % 3);
		v.put("isJoin", role(c, u) > 0 ? 1 : 0);
		v.put("userId", c.get("userId"));
		v.put("groupCharge", Store.isEmpty(c.get("groupCharge")) ? "0" : c.get("groupCharge"));
		v.put("groupLabel", c.get("meetingLabel"));
		for (String k : Arrays.asList("permission", "isPublic", "isOpenMeeting")) {
			v.put(k, Store.isEmpty(c.get(k)) ? 0 : c.get(k));
		}
		return v;
	}

	static Map<String, Object> section(String title, int type, List<Map<String, Object>> entries) {
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("circleName", title);
		s.put("circleNum", String.valueOf(entries.size()));
		s.put("onLineNum", 0);
		s.put("type", type);
		s.put("groupList", entries);
		return s;
	}
}
