// Part of the stand-in for the app's own server (see LocalServer): goals, matters, schedule, meetings and attendance.
// Only answers the store can't give by name: a record under the key the screen reads, with the fields the real
// server computes from other records (the people named by mobile numbers, counts of linked records, days left).
package localserver;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Schedule {

	static void register() {
		Handlers.on("target/searchTargetInfo", r -> {
			Map<String, Object> t = Store.byId("Target", r.p("targetId"));
			if (t == null) {
				return Handlers.fail("目标不存在");
			}
			Map<String, Object> answer = Handlers.ok(target(t, r.u("userName")), new ArrayList<>(), 1);
			answer.put("target", answer.get("model"));
			return answer;
		});
		// 我下达的 (isMine 1): the goals I created; 我接收的 (isMine 0): the goals I am responsible for
		Handlers.on("schedule/searchScheduleWithoutWeather", Schedule::agenda);
		Handlers.on("schedule/deleteSchedule", r -> {
			Map<String, Object> s = Store.byId("Schedule", r.p("id"));
			if (s == null) {
				return Handlers.fail("日程不存在");
			}
			s.put("removed", "1");
			return Handlers.envelope("000", "删除成功");
		});
		// the badges of the 日程 tab: the goals and matters waiting for me to accept them (no weather source here)
		Handlers.on("schedule/searchScheduleUnDoneCountAndWeather", r -> {
			String me = r.p("username").isEmpty() ? r.u("userName") : r.p("username");
			int targets = 0, matters = 0;
			for (Map<String, Object> t : Store.find("Target", Map.of("isEnd", "0"))) {
				targets += names(t.get("dutyPersons")).contains(me) && Store.isEmpty(t.get("isApprove")) ? 1 : 0;
			}
			for (Map<String, Object> m : Store.find("Matter", Map.of("isEnd", "0"))) {
				matters += names(m.get("managePerson")).contains(me) && Store.isEmpty(m.get("isApprove")) ? 1 : 0;
			}
			// the controls still open that I decide (named among their deciders or among a position's people, as 待管控
			// lists them) and that I haven't decided yet
			int approvals = 0;
			for (Map<String, Object> a : Store.find("Approve", Map.of())) {
				boolean open = Store.isEmpty(a.get("isEnd")) || "0".equals(String.valueOf(a.get("isEnd")));
				approvals += open && Feeds.decides(a, me)
						&& Store.find("ApproveAnswer", Map.of("approveId", String.valueOf(a.get("id")), "userName", me)).isEmpty() ? 1 : 0;
			}
			Map<String, Object> answer = Handlers.envelope("000", "成功");
			answer.put("targetCount", String.valueOf(targets));
			answer.put("matterCount", String.valueOf(matters));
			answer.put("approveCount", String.valueOf(approvals));
			return answer;
		});
		Handlers.on("schedule/getMatterInfo", r -> {
			Map<String, Object> m = Store.byId("Matter", r.p("matterId"));
			if (m == null) {
				return Handlers.fail("事项不存在");
			}
			// its people: the creator (3), then each handler with the answer they gave (1 / 2), if any
			Map<String, Object> out = typed(List.of(m), r).get(0);
			List<Map<String, Object>> detail = new ArrayList<>();
			for (Map<String, Object> u : users(Store.creator(m) + "," + m.get("managePerson"))) {
				List<Map<String, Object>> said = Store.find("MatterAnswer", Map.of("matterId", String.valueOf(m.get("id")), "userName", u.get("userName")));
				Map<String, Object> row = new LinkedHashMap<>(said.isEmpty() ? Map.of() : said.get(0));
				row.put("isApprove", detail.isEmpty() ? "3" : row.getOrDefault("isApprove", ""));
				row.put("userName", u.get("userName"));
				row.put("user", u);
				detail.add(row);
			}
			out.put("detail", detail);
			out.put("noticePersonList", users(m.get("noticePersons")));
			return Handlers.ok(out, new ArrayList<>(List.of(out)), 1);
		});
		// a handler takes a matter on (setMatterIsApprove 1) or won't (2); handles it (setMatterIsAgree 1) or refuses it
		// (2), with a remark: each answer is kept with the user, and the matter takes its state
		Handlers.on("schedule/setMatterIsApprove", r -> answerMatter(r, r.p("matterId"), "isApprove", r.p("isApprove")));
		Handlers.on("schedule/setMatterIsAgree", r -> answerMatter(r, r.p("id"), "isCurrnetEnd", r.p("isAgree")));
		// its creator withdraws a matter (已撤销)
		Handlers.on("schedule/cancelMatter", r -> {
			Map<String, Object> m = Store.byId("Matter", r.p("matterId"));
			if (m == null || !Store.same(m.get("createUser"), r.u("userName"))) {
				return Handlers.fail(m == null ? "事项不存在" : "只有发起人可以撤销");
			}
			m.put("isEnd", "4");
			return Handlers.envelope("000", "撤销成功");
		});
		// a matter's sub-matters (id names the matter)
		Handlers.on("schedule/getChildrenMatterList", r -> {
			List<Map<String, Object>> all = Store.find("Matter", Map.of("parentId", r.p("id")));
			all.removeIf(m -> !m.containsKey("parentId"));
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, typed(all, r)), all.size());
		});
		// a meeting's people: the users it invited (partUserIds holds their ids), then those who joined it (MeetingJoin)
		Handlers.on("uinMeetings/searchMeetingJoinUsersInfo", r -> {
			Map<String, Object> m = Store.isEmpty(r.params.get("id")) ? null : Store.byId("Meeting", r.p("id"));
			List<Map<String, Object>> people = new ArrayList<>();
			for (String id : names(m == null ? null : m.get("partUserIds"))) {
				Map<String, Object> u = Store.byId("User", id);
				people.addAll(u == null ? new ArrayList<>() : users(u.get("userName")));
			}
			for (Map<String, Object> j : m == null ? new ArrayList<Map<String, Object>>() : Store.find("MeetingJoin", Map.of("meetingId", r.p("id")))) {
				for (Map<String, Object> u : users(j.get("userId"))) {
					if (people.stream().noneMatch(p -> Store.same(p.get("id"), u.get("id")))) {
						people.add(u);
					}
				}
			}
			Map<String, Object> answer = Handlers.ok(null, Generic.page(r, people), people.size());
			answer.put("userList", answer.get("list"));
			return answer;
		});
		// the organiser adds people from the contacts (userIds: their user names): the meeting invites them (partUserIds holds ids)
		Handlers.on("uinMeetings/meetAddUser", r -> {
			Map<String, Object> m = Store.byId("Meeting", r.p("id"));
			if (m == null) {
				return Handlers.fail("会议不存在");
			}
			List<String> ids = names(m.get("partUserIds"));
			for (Map<String, Object> u : users(r.p("userIds"))) {
				ids.remove(String.valueOf(u.get("id")));
				ids.add(String.valueOf(u.get("id")));
			}
			m.put("partUserIds", String.join(",", ids));
			return Handlers.envelope("000", "邀请成功");
		});
		// one person leaves a meeting's people (userId: the user name): no longer invited, no longer signed up
		Handlers.on("schedule/cancelJoinMeeting", r -> {
			Map<String, Object> m = Store.byId("Meeting", r.p("meetingId"));
			Map<String, Object> u = Accounts.user(r.p("userId"));
			if (m == null || u == null) {
				return Handlers.fail(m == null ? "会议不存在" : "用户不存在");
			}
			List<String> ids = names(m.get("partUserIds"));
			ids.remove(String.valueOf(u.get("id")));
			m.put("partUserIds", String.join(",", ids));
			for (Map<String, Object> j : Store.find("MeetingJoin", Map.of("meetingId", r.p("meetingId")))) {
				if (Store.same(j.get("userId"), u.get("userName")) || Store.same(j.get("userId"), u.get("id"))) {
					Store.remove("MeetingJoin", j);
				}
			}
			return Handlers.envelope("000", "已取消");
		});
		// a meeting's comments (meetId), each with its author, its time and how many liked it
		Handlers.on("uinMeetings/commentMeetingList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> c : Store.find("MeetingComment", Map.of("meetId", r.p("meetId")))) {
				Map<String, Object> out = new LinkedHashMap<>(c);
				List<Map<String, Object>> by = users(Store.creator(c));
				out.put("user", by.isEmpty() ? null : by.get(0));
				out.put("commentTime", c.get("createTime"));
				out.put("favourCount", String.valueOf(Store.find("CommentFavour", Map.of("commentId", String.valueOf(c.get("id")))).size()));
				all.add(out);
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		// a like on a comment (id), one per user
		Handlers.on("uinMeetings/updateFavourCount", r -> {
			if (Store.byId("MeetingComment", r.p("id")) == null) {
				return Handlers.fail("评论不存在");
			}
			if (Store.find("CommentFavour", Map.of("commentId", r.p("id"), "userName", r.u("userName"))).isEmpty()) {
				Store.insert("CommentFavour", new LinkedHashMap<>(Map.of("commentId", r.p("id"))), r.user);
			}
			return Handlers.envelope("000", "点赞成功");
		});
		// the meetings under a meeting (its parentId)
		Handlers.on("uinMeetings/getMeetingListByParentId", r -> {
			List<Map<String, Object>> all = Store.isEmpty(r.params.get("meetId")) ? new ArrayList<>() : Store.find("Meeting", Map.of("parentId", r.p("meetId")));
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		// the help requests on a matter (its id comes as targetid), each with the user who asked and the users asked;
		// the search box finds them by title
		Handlers.on("target/recourseTargetList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> q : Store.find("RecourseTarget", Map.of("targetid", r.p("targetid")))) {
				if (!String.valueOf(q.get("title")).contains(r.p("title"))) {
					continue;
				}
				Map<String, Object> out = new LinkedHashMap<>(q);
				out.put("user", q.get("createUser"));
				out.put("userList", users(q.get("recoursename")));
				all.add(out);
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		// handing a goal or matter over: the user who hands it over is replaced by the one named; the new one accepts anew
		Handlers.on("target/moveScheduleToOther", r -> {
			boolean goal = "目标".equals(r.p("objectType"));
			String field = goal ? "dutyPersons" : "managePerson";
			Map<String, Object> o = Store.byId(goal ? "Target" : "Matter", r.p("objectId"));
			if (o == null || r.p("toUserName").isEmpty()) {
				return Handlers.fail("移交失败");
			}
			List<String> people = names(o.get(field));
			people.remove(r.u("userName"));
			people.remove(r.p("toUserName"));
			people.add(r.p("toUserName"));
			o.put(field, String.join(",", people));
			o.remove("isApprove");
			return Handlers.envelope("000", "移交成功");
		});
		// a discussion (讨论区 / 纪要) of an item, or who collected, liked, bought or commented a template: its first-level posts, newest first, each with its author and its replies
		// (type "object", or the material market's 推荐 (menuType 发布): the published items, as the publication feed lists them)
		Handlers.on("commandStar/getStarDetailList", r -> {
			if ("object".equals(r.p("type")) || "发布".equals(r.p("menuType"))) {
				r.params.remove("serviceAccountId", ""); // no publisher picked: everyone's
				return Feeds.publications(r);
			}
			List<Map<String, Object>> all = new ArrayList<>();
			Map<String, Object> where = new LinkedHashMap<>();
			for (String k : Arrays.asList("objectId", "objectType", "type")) {
				if (!r.p(k).isEmpty()) {
					where.put(k, r.p(k));
				}
			}
			for (Map<String, Object> d : Store.find("StarDetail", where)) {
				if (Store.isEmpty(d.get("parentId"))) {
					Map<String, Object> out = post(d);
					List<Map<String, Object>> replies = new ArrayList<>();
					List<Object> likes = new ArrayList<>();
					for (Map<String, Object> c : Store.find("StarDetail", Map.of("parentId", d.get("id")))) {
						if (Store.same(c.get("parentId"), d.get("id"))) {
							replies.add(0, post(c));
							if ("点赞".equals(c.get("type"))) {
								likes.add(c.get("createUser"));
							}
						}
					}
					out.put("chilerenList", replies);
					out.put("favourUserList", likes); // the users who liked it, as the venue's comment list counts them
					all.add(out);
				}
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		// whom an item can be shared with: my friends and fans (as the social part of this server keeps them), each a one-to-one chat
		Handlers.on("circle/getGroupListAndUserList1", r -> {
			List<Map<String, Object>> friends = new ArrayList<>(), fans = new ArrayList<>();
			for (String n : Social.friends(r.user)) {
				friends.add(chat(Accounts.user(n)));
			}
			for (Map<String, Object> u : Social.fans(r.user)) {
				fans.add(chat(u));
			}
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), friends.size() + fans.size());
			answer.put("myCompanyGroupList", new ArrayList<>());
			answer.put("myGroupList", new ArrayList<>());
			answer.put("myFriendList", friends);
			answer.put("myProfessorList", new ArrayList<>());
			answer.put("myFansList", fans);
			return answer;
		});
		// a note's earlier versions: saving a note keeps the version it replaces, listed newest first
		Handlers.on("friend/saveFriendCircle", r -> {
			Map<String, Object> old = Store.isEmpty(r.params.get("id")) ? null : Store.byId("FriendCircle", r.p("id"));
			if (old != null) {
				Map<String, Object> v = new LinkedHashMap<>(old);
				v.remove("id");
				v.put("noteId", old.get("id"));
				v.put("title", old.get("userNames"));
				v.put("user", old.get("createUser"));
				v.put("createTime", old.getOrDefault("updateTime", old.get("createTime")));
				Store.insert("NoteHistory", v, null);
			}
			return Generic.answer(r);
		});
		Handlers.on("friend/getNoteHistoryList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> v : Store.find("NoteHistory", Map.of("noteId", r.p("noteId")))) {
				if (String.valueOf(v.get("content")).contains(r.p("content"))) {
					all.add(v);
				}
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		Handlers.on("target/getChildrenTargetList", r -> targets(r, Generic.find(r, "Target", false)));
		Handlers.on("target/getMyCreateTargetList", r -> {
			if ("0".equals(r.p("isMine"))) {
				// the viewer (createName, and userName in the private scope) is who the goal is given to, not its creator
				r.params.remove("createName");
				r.params.remove("userName");
			}
			List<Map<String, Object>> mine = new ArrayList<>();
			for (Map<String, Object> t : Generic.find(r, "Target", false)) {
				if (!"0".equals(r.p("isMine")) || names(t.get("dutyPersons")).contains(r.u("userName"))) {
					mine.add(t);
				}
			}
			return targets(r, mine);
		});
		// a reward goal is paid from the wallet as it is saved (pwd): the payment stand-ins leave a charge unpaid
		Handlers.on("target/saveTarget", r -> !r.p("pwd").isEmpty() && Double.parseDouble("0" + r.p("rewardCost").replaceAll("[^0-9.]", "")) > 0
				? Handlers.fail("未支付：支付未完成") : Generic.answer(r));
		// the reward board: goals of a reward type, open ones (isMine 0: all but the hidden ones) or mine (isMine 1)
		Handlers.on("target/getResumeTargetList", r -> {
			boolean mine = "1".equals(r.p("isMine"));
			r.params.remove("createName");
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> t : Generic.find(r, "Target", false)) {
				Map<String, Object> type = commandType(t);
				boolean own = Store.same(t.get("createUser"), r.u("userName"));
				if (type != null && "1".equals(String.valueOf(type.get("isReward"))) && (mine ? own : own || !"1".equals(String.valueOf(t.get("rewardRange"))))) {
					found.add(t);
				}
			}
			return targets(r, found);
		});
		// a claim (揭榜) on a reward goal: one per user, not on one's own goal
		Handlers.on("target/rewardTarget", r -> {
			Map<String, Object> t = Store.byId("Target", r.p("targetId"));
			if (t == null || Store.same(t.get("createUser"), r.u("userName"))) {
				return Handlers.fail(t == null ? "目标不存在" : "不能揭自己的榜");
			}
			if (!Store.find("TargetExpose", Map.of("targetId", r.p("targetId"), "userName", r.u("userName"))).isEmpty()) {
				return Handlers.fail("你已揭榜");
			}
			Map<String, Object> e = new LinkedHashMap<>();
			for (String k : Arrays.asList("targetId", "remark", "icon", "filePath")) {
				e.put(k, r.p(k));
			}
			e.put("isApprove", "0");
			Store.insert("TargetExpose", e, r.user);
			return Handlers.envelope("000", "揭榜成功");
		});
		// the goals I claimed
		Handlers.on("target/getMyExposeTargetList", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> e : Store.find("TargetExpose", Map.of("userName", r.u("userName")))) {
				Map<String, Object> t = Store.byId("Target", e.get("targetId"));
				if (t != null && String.valueOf(t.get("name")).contains(r.p("name"))) {
					found.add(t);
				}
			}
			return targets(r, found);
		});
		// a reward goal's claimants, each with the user
		Handlers.on("target/getExposeTargetList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> e : Store.find("TargetExpose", Map.of("targetId", r.p("targetId")))) {
				Map<String, Object> out = new LinkedHashMap<>(e);
				List<Map<String, Object>> u = users(e.get("userName"));
				out.put("user", u.isEmpty() ? null : u.get(0));
				if (!u.isEmpty() && String.valueOf(u.get(0).get("nickName")).contains(r.p("name"))) {
					all.add(out);
				}
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		// the goal's creator makes a claimant one of those responsible for it
		Handlers.on("target/changeExposeToDuty", r -> {
			Map<String, Object> e = Store.byId("TargetExpose", r.p("id"));
			Map<String, Object> t = e == null ? null : Store.byId("Target", e.get("targetId"));
			if (t == null || !Store.same(t.get("createUser"), r.u("userName"))) {
				return Handlers.fail("只有发布人可以审核");
			}
			List<String> duty = names(t.get("dutyPersons"));
			duty.remove(String.valueOf(e.get("userName")));
			duty.add(String.valueOf(e.get("userName")));
			t.put("dutyPersons", String.join(",", duty));
			e.put("isApprove", "1");
			return Handlers.envelope("000", "审核成功");
		});
		// a decision on a control: the decider's answer at a position, with its opinion, photos and files (as the approval's
		// lists and detail read it); a refusal refuses the control (2), it passes (1) once each decider of its positions passed it
		Handlers.on("schedule/setIsAgreeNew", r -> {
			Map<String, Object> a = Store.byId("Approve", r.p("id"));
			if (a == null) {
				return Handlers.fail("管控不存在");
			}
			Map<String, Object> answer = new LinkedHashMap<>(Map.of("approveId", String.valueOf(a.get("id")), "isApprove", r.p("isAgree"), "remark", r.p("remark")));
			for (String k : Arrays.asList("positionId", "icon", "filePath")) {
				answer.put(k, r.p(k));
			}
			Store.insert("ApproveAnswer", answer, r.user);
			Map<String, Object> shown = Control.approval(a);
			boolean open = false;
			for (String k : Arrays.asList("dispatchPositionList", "handlePositionList")) {
				open |= ((List<?>) shown.get(k)).stream().anyMatch(p -> !"1".equals(((Map<?, ?>) p).get("isApprove")));
			}
			a.put("isEnd", !"1".equals(r.p("isAgree")) ? "2" : open ? "0" : "1");
			return Handlers.envelope("000", "操作成功");
		});
		// attendance groups, each with its shift (classType holds the shift's id) as the rows read it; the punch screen's
		// with my punches of the day
		Handlers.on("commandCheckWork/getCheckGroupInfo", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			return g == null ? Handlers.fail("考勤群组不存在") : Handlers.ok(Attendance.withSigns(checkGroup(g), r), new ArrayList<>(), 1);
		});
		// a goal's key matters (id names the goal)
		Handlers.on("schedule/getMatterTargetList", r -> {
			List<Map<String, Object>> all = Store.find("Matter", Map.of("targetId", r.p("id")));
			all.removeIf(m -> !m.containsKey("targetId"));
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, typed(all, r)), all.size());
		});
		// matters I started (我发起的)
		Handlers.on("schedule/getMatterListByCreateUserName", r -> {
			List<Map<String, Object>> all = Generic.find(r, "Matter", false);
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, typed(all, r)), all.size());
		});
		// the group an application (补卡 / 请假 / 出差) goes through, with its shift's approval controls
		Handlers.on("commandCheckWork/getCheckWorkGroup", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("id"));
			return g == null ? Handlers.fail("考勤群组不存在") : Handlers.ok(checkGroup(g), new ArrayList<>(), 1);
		});
		// shifts, each with its approval controls, as 编辑班次 reads them
		Handlers.on("commandCheckWork/getCheckClassList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> s : Generic.find(r, "CheckClass", false)) {
				all.add(checkClass(s));
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
		Handlers.on("commandCheckWork/getCheckGroupList", r -> {
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> g : Generic.find(r, "CheckGroup", false)) {
				all.add(checkGroup(g));
			}
			return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
		});
	}

	/** An attendance group with its shift, its teams (groupIds) and its control type (controlId), as its screens read them. */
	static Map<String, Object> checkGroup(Map<String, Object> g) {
		Map<String, Object> out = new LinkedHashMap<>(g);
		Map<String, Object> shift = Store.byId("CheckClass", g.get("classType"));
		out.put("workClass", shift == null ? null : checkClass(shift));
		out.put("teamList", Control.records("CompanyTeam", g.get("groupIds")));
		List<Map<String, Object>> controls = Control.records("FlowControl", g.get("controlId"));
		out.put("uinFlowControl", controls.isEmpty() ? null : controls.get(0));
		return out;
	}

	/** A shift with its approval controls (controlId holds their ids), each with its positions and their people (positionList with userList): they decide what is sent through it. */
	static Map<String, Object> checkClass(Map<String, Object> s) {
		Map<String, Object> out = new LinkedHashMap<>(s);
		List<Map<String, Object>> controls = new ArrayList<>();
		for (Map<String, Object> c : Control.records("FlowControl", s.get("controlId"))) {
			controls.add(Control.person(c));
		}
		out.put("controls", controls);
		return out;
	}

	/**
	 * The goal type (CommandType) a goal was given (its targetType holds the type ids), with the flows it supports
	 * (flowList): those whose steps hold one of the matter types the type names (flowIds).
	 */
	static Map<String, Object> commandType(Map<String, Object> t) {
		List<String> ids = names(t.get("targetType"));
		Map<String, Object> type = ids.isEmpty() ? null : Store.byId("CommandType", ids.get(0));
		if (type == null) {
			return null;
		}
		Map<String, Object> out = new LinkedHashMap<>(type);
		List<Map<String, Object>> flows = new ArrayList<>();
		for (Map<String, Object> flow : Store.find("Flow", Map.of())) {
			for (String matter : names(type.get("flowIds"))) {
				if (String.valueOf(flow.get("flowPositionMatterJson")).contains("\"id\":\"" + matter + "\"")) {
					flows.add(Control.person(flow));
					break;
				}
			}
		}
		out.put("flowList", flows);
		return out;
	}


	/** The day's agenda of the user: the arrangements, meetings and attendance groups of that day, each with its schedule record. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> agenda(LocalServer.Req r) {
		String day = r.p("startTime").length() >= 10 ? r.p("startTime").substring(0, 10) : r.p("startTime");
		String me = r.p("username").isEmpty() ? r.u("userName") : r.p("username");
		Map<String, Object> u = Accounts.user(me);
		String myId = u == null ? "" : String.valueOf(u.get("id"));
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> a : Store.find("Arrange", Map.of())) {
			boolean mine = Store.same(a.get("createUser"), me) || names(a.get("managePersons")).contains(me) || names(a.get("noticePersons")).contains(me);
			if (mine && String.valueOf(a.get("createTime")).startsWith(day)) {
				all.add(item("安排", a, a.get("title"), day + " " + a.get("startTime"), day + " " + a.get("endTime"), a.get("address")));
			}
		}
		for (Map<String, Object> m : Store.find("Meeting", Map.of())) {
			boolean mine = Store.same(m.get("createUser"), me) || names(m.get("partUserIds")).contains(myId);
			if (mine && String.valueOf(m.get("meetingStarttime")).startsWith(day)) {
				all.add(item("U会", m, m.get("meetingName"), m.get("meetingStarttime"), m.get("meetingEndtime"), m.get("meetingOfflineSite")));
			}
		}
		// the attendance groups I set up or punch in (a member of its teams), each day, at its shift's hours
		for (Map<String, Object> g : Store.find("CheckGroup", Map.of())) {
			if (Attendance.members(g).contains(me)) {
				Map<String, Object> c = checkGroup(g);
				Map<String, Object> shift = c.get("workClass") == null ? Map.of() : (Map<String, Object>) c.get("workClass");
				all.add(item("考勤", g, g.get("workGroupName"), day + " " + shift.getOrDefault("startTime", ""), day + " " + shift.getOrDefault("endTime", ""), g.get("checkAddress")));
			}
		}
		all.removeIf(i -> "1".equals(String.valueOf(i.get("removed"))));
		// 找日程 narrows them by the name and the address typed
		all.removeIf(i -> !String.valueOf(i.get("scheduleName")).contains(r.p("scheduleName")) || !String.valueOf(i.get("offlineAddress")).contains(r.p("offlineAddress")));
		all.sort((a, b) -> String.valueOf(a.get("startTime")).compareTo(String.valueOf(b.get("startTime"))));
		return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
	}

	/** The schedule record of this item (kept, so that a reminder or a removal stays with it), filled from the item. */
	static Map<String, Object> item(String type, Map<String, Object> o, Object name, Object start, Object end, Object address) {
		List<Map<String, Object>> kept = Store.find("Schedule", Map.of("type", type, "objectId", o.get("id")));
		Map<String, Object> s = kept.isEmpty() ? Store.insert("Schedule", new LinkedHashMap<>(Map.of("type", type, "objectId", o.get("id"))), null) : kept.get(0);
		Map<String, Object> out = new LinkedHashMap<>(s);
		out.put("scheduleName", name);
		out.put("startTime", start);
		out.put("endTime", end);
		out.put("offlineAddress", address);
		return out;
	}

	/** A user as a one-to-one chat to share with. */
	static Map<String, Object> chat(Map<String, Object> u) {
		Map<String, Object> c = new LinkedHashMap<>();
		c.put("id", u.get("id"));
		c.put("name", u.get("nickName"));
		c.put("username", u.get("userName"));
		c.put("icon", u.get("icon"));
		c.put("msgType", "1");
		return c;
	}

	/**
	 * Matters as the screens show them to the viewer of the call: each with its state as the viewer sees it (viewerState),
	 * its number of sub-matters, and its matter type (flowMatter, with the number of types under it), whose name the row shows.
	 */
	static List<Map<String, Object>> typed(List<Map<String, Object>> matters, LocalServer.Req r) {
		String me = r.p("userName").isEmpty() ? r.u("userName") : r.p("userName"); // the app sends the viewer as userName
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> m : matters) {
			Map<String, Object> one = new LinkedHashMap<>(m);
			viewerState(one, me);
			one.put("childrenNum", Store.find("Matter", Map.of("parentId", String.valueOf(m.get("id")))).stream().filter(c -> c.containsKey("parentId")).count());
			Map<String, Object> type = Store.byId("FlowMatter", m.get("matterType"));
			if (type != null) {
				type = new LinkedHashMap<>(type);
				type.put("childNum", Store.find("FlowMatter", Map.of("parentType", String.valueOf(type.get("id")))).stream().filter(c -> c.containsKey("parentType")).count());
				one.put("flowMatter", type);
			}
			out.add(one);
		}
		return out;
	}

	/** A user's answer to a matter, kept (MatterAnswer); the matter takes its state under this field. */
	static Map<String, Object> answerMatter(LocalServer.Req r, String id, String field, String value) {
		Map<String, Object> m = Store.byId("Matter", id);
		if (m == null) {
			return Handlers.fail("事项不存在");
		}
		Map<String, Object> said = new LinkedHashMap<>(Map.of("matterId", id, "isApprove", value, "remark", r.p("remark")));
		Store.insert("MatterAnswer", said, r.user);
		m.put(field, value);
		if ("isCurrnetEnd".equals(field)) {
			m.put("isEnd", value); // handled (1) or refused (2)
		}
		return Handlers.envelope("000", "操作成功");
	}

	/** A discussion post with the user who wrote it and the one it answers. */

	static Map<String, Object> post(Map<String, Object> d) {
		Map<String, Object> out = new LinkedHashMap<>(d);
		out.put("fromUser", d.get("createUser"));
		out.put("user", d.get("createUser")); // the comment list reads the author under both names
		List<Map<String, Object>> to = users(d.get("toUserName"));
		out.put("toUser", to.isEmpty() ? null : to.get(0));
		return out;
	}

	/** These goals as the screens read them, paged. */
	static Map<String, Object> targets(LocalServer.Req r, List<Map<String, Object>> found) {
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> t : found) {
			all.add(target(t, r.u("userName")));
		}
		return Handlers.ok(all.isEmpty() ? null : all.get(0), Generic.page(r, all), all.size());
	}

	@SuppressWarnings("unchecked")
	/** A goal as the screens read it: its people as users, its sub-goal and milestone counts, the days left, what the viewer is to it. */
	static Map<String, Object> target(Map<String, Object> t, String viewer) {
		Map<String, Object> out = new LinkedHashMap<>(t);
		out.putIfAbsent("isApprove", "0");
		for (String kind : new String[]{"duty", "report", "notice", "examine"}) {
			out.put(kind + "UserList", users(t.get(kind + "Persons")));
		}
		// a responsible person's state is the goal's: 0 to accept, 1 accepted, 2 refused, 3 given up
		for (Object u : (List<?>) out.get("dutyUserList")) {
			((Map<String, Object>) u).put("isApprove", Store.isEmpty(t.get("isApprove")) ? "0" : t.get("isApprove"));
		}
		Object desc = t.get("descriptionJson");
		out.put("targetDescriptionList", Store.isEmpty(desc) ? new ArrayList<>() : JSON.parseArray(String.valueOf(desc)));
		out.put("childrenCount", Store.find("Target", Map.of("parentId", t.get("id"))).size());
		out.put("targetDetailCount", Store.find("TargetDetail", Map.of("targetId", t.get("id"))).size());
		out.put("disEndDate", daysLeft(t.get("endTime")));
		out.put("commandType", commandType(t));
		out.put("exposeNum", Store.find("TargetExpose", Map.of("targetId", t.get("id"))).size());
		// what the viewer is to the goal: 1 responsible, 2 its creator, 4 its examiner, 5 a claimant of its reward
		List<String> roles = new ArrayList<>();
		if (names(t.get("dutyPersons")).contains(viewer)) {
			roles.add("1");
		}
		if (Store.same(t.get("createUser"), viewer)) {
			roles.add("2");
		}
		if (names(t.get("examinePersons")).contains(viewer)) {
			roles.add("4");
		}
		if (!Store.find("TargetExpose", Map.of("targetId", t.get("id"), "userName", String.valueOf(viewer))).isEmpty()) {
			roles.add("5");
		}
		out.put("targetShowType", String.join(",", roles));
		return out;
	}

	/**
	 * A matter's state as its viewer sees it. isApprove is the matter's (0 waits for its handler, 1 accepted, 2 refused);
	 * a creator who handles nothing has nothing to accept while it waits (3). isCurrnetEnd is 0 only for a handler who
	 * accepted it and hasn't decided it yet (it is open); anyone else gets its end (1 handled, 2 refused, 4 revoked) or none.
	 */
	private static void viewerState(Map<String, Object> m, String me) {
		boolean handles = names(m.get("managePerson")).contains(me);
		String state = Store.isEmpty(m.get("isApprove")) ? "0" : String.valueOf(m.get("isApprove"));
		String end = Store.isEmpty(m.get("isEnd")) ? "0" : String.valueOf(m.get("isEnd"));
		m.put("isApprove", !handles && Store.creator(m).equals(me) && "0".equals(state) ? "3" : state);
		m.put("isCurrnetEnd", handles && "1".equals(state) && "0".equals(end) ? "0" : Arrays.asList("1", "2", "4").contains(end) ? end : "");
	}

	static List<String> names(Object persons) {
		List<String> out = new ArrayList<>();
		for (String n : String.valueOf(persons == null ? "" : persons).split(",")) {
			if (!n.trim().isEmpty()) {
				out.add(n.trim());
			}
		}
		return out;
	}

	/** The users named by these user names or mobile numbers, as UserModel reads them. */
	static List<Map<String, Object>> users(Object persons) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String n : names(persons)) {
			Map<String, Object> u = Accounts.user(n);
			if (u != null) {
				Map<String, Object> m = new LinkedHashMap<>();
				for (String k : new String[]{"id", "userName", "nickName", "realName", "icon", "mobileNo"}) {
					m.put(k, u.get(k));
				}
				m.put("mobile", u.get("mobileNo"));
				out.add(m);
			}
		}
		return out;
	}

	static Integer daysLeft(Object endTime) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long end = f.parse(String.valueOf(endTime).substring(0, 10)).getTime();
			long today = f.parse(f.format(new Date())).getTime();
			return (int) ((end - today) / 86400000L);
		} catch (Exception e) {
			return null;
		}
	}
}
