// Part of the stand-in for the app's own server (see LocalServer): attendance punches and what is computed from them.
// A group's members are its creator and the members of its teams (groupIds). A punch's state is computed when it is made,
// against the group's shift: the day's first punch is the punch in (迟到 after the shift's start), the second the punch
// out (早退 before its end; a later one replaces it). Working days follow the shift's rest days (week) and the
// organisation's holidays (CheckCommon: type 0 休息, 1 上班); a member's days, their late / early / missing / absent /
// field / 请假 / 出差 lists and hours are counted from the stored punches and the member's passed applications.
package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Attendance {

	static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	static void register() {
		Handlers.on("commandCheckWork/checkWorkSign", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			if (g == null) {
				return Handlers.fail("考勤群组不存在");
			}
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), day = now.substring(0, 10), time = now.substring(11);
			List<Map<String, Object>> signs = signs(g, r.u("userName"), day);
			Map<String, Object> shift = shift(g);
			boolean in = signs.isEmpty();
			String start = text(shift, "startTime"), end = text(shift, "endTime");
			int state = in ? (!start.isEmpty() && time.compareTo(start) > 0 ? 1 : 0) : (!end.isEmpty() && time.compareTo(end) < 0 ? 2 : 0);
			Map<String, Object> sign = new LinkedHashMap<>();
			for (String k : new String[]{"groupId", "mapLocation", "mapCoordinate", "isOut", "picture"}) {
				sign.put(k, r.p(k));
			}
			sign.put("day", day);
			sign.put("signTime", time);
			sign.put("signState", state == 0 && "1".equals(r.p("isOut")) ? 5 : state);
			if (signs.size() > 1) {
				signs.get(1).putAll(sign);
			} else {
				Store.insert("CheckWorkSign", sign, r.user);
			}
			return Handlers.envelope("000", in ? "上班打卡成功" : "下班打卡成功");
		});
		// a like on a member's punch, once by each member
		Handlers.on("commandCheckWork/favourCheckWorkUser", r -> {
			if (Store.byId("CheckWorkSign", r.p("signId")) == null) {
				return Handlers.fail("打卡记录不存在");
			}
			if (!Store.find("FavourCheckWorkUser", Map.of("signId", r.p("signId"), "userName", r.u("userName"))).isEmpty()) {
				return Handlers.fail("已点赞");
			}
			Store.insert("FavourCheckWorkUser", new LinkedHashMap<>(Map.of("signId", r.p("signId"))), r.user);
			return Handlers.envelope("000", "点赞成功");
		});
		// my month: the days with punches (calendar), the late / field / absent ... lists and their counts
		Handlers.on("datas/attendance", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			if (g == null) {
				return Handlers.fail("考勤群组不存在");
			}
			Calendar last = Calendar.getInstance();
			last.setTime(new SimpleDateFormat("yyyy-MM").parse(r.p("month")));
			last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
			String to = new SimpleDateFormat("yyyy-MM-dd").format(last.getTime());
			return Handlers.ok(tally(g, r.u("userName"), r.p("month") + "-01", to), new ArrayList<>(), 1);
		});
		// a day's leaderboard: each member's first punch, earliest first, with its likes; mine and my place; the day
		// before's hours (勤奋榜)
		Handlers.on("commandCheckWork/getMonthCheckSignList", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			if (g == null) {
				return Handlers.fail("考勤群组不存在");
			}
			String me = r.u("userName"), day = r.p("day").isEmpty() ? Store.now().substring(0, 10) : r.p("day");
			List<Map<String, Object>> first = new ArrayList<>(), hours = new ArrayList<>();
			for (String m : members(g)) {
				List<Map<String, Object>> mine = signs(g, m, day);
				if (!mine.isEmpty()) {
					first.add(view(mine.get(0), me));
				}
				List<Map<String, Object>> before = signs(g, m, shiftDay(day, -1));
				if (before.size() > 1) {
					Map<String, Object> h = person(m);
					h.put("startTime", before.get(0).get("day") + " " + before.get(0).get("signTime"));
					h.put("endTime", before.get(1).get("day") + " " + before.get(1).get("signTime"));
					h.put("startPicture", before.get(0).get("picture"));
					h.put("endPicture", before.get(1).get("picture"));
					h.put("time", String.valueOf(hours(before)));
					hours.add(h);
				}
			}
			first.sort((a, b) -> String.valueOf(a.get("signTime")).compareTo(String.valueOf(b.get("signTime"))));
			hours.sort((a, b) -> Float.compare(Float.parseFloat(String.valueOf(b.get("time"))), Float.parseFloat(String.valueOf(a.get("time")))));
			Map<String, Object> model = new LinkedHashMap<>();
			model.put("hardWorkList", first);
			model.put("hardWorkTimeList", hours);
			for (int i = 0; i < first.size(); i++) {
				if (Store.same(first.get(i).get("userName"), me)) {
					Map<String, Object> user = person(me);
					user.put("signTime", first.get(i).get("signTime"));
					user.put("ranking", i);
					model.put("user", user);
					model.put("ranking", i);
				}
			}
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), first.size());
			answer.put("jsonModel", model);
			return answer;
		});
		// one member's punches of a day
		Handlers.on("attendance/getDailyAttendanceDetail", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> s : g == null ? new ArrayList<Map<String, Object>>() : signs(g, r.p("userName"), r.p("date"))) {
				out.add(view(s, r.u("userName")));
			}
			return Handlers.ok(null, out, out.size());
		});
		// the group's statistics: each member's counts and hours for the dates asked
		Handlers.on("mdatas/getAttendanceList", r -> {
			Map<String, Object> g = Store.byId("CheckGroup", r.p("groupId"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (String m : g == null ? new ArrayList<String>() : members(g)) {
				Map<String, Object> row = person(m);
				Map<String, Object> t = tally(g, m, r.p("startTime"), r.p("endTime"));
				for (Map.Entry<String, Object> e : t.entrySet()) {
					if (e.getKey().endsWith("Num") || e.getKey().endsWith("Time")) {
						row.put(e.getKey(), e.getValue());
					}
				}
				row.put("groupName", g.get("workGroupName"));
				row.put("startTime", r.p("startTime"));
				row.put("endTime", r.p("endTime"));
				out.add(row);
			}
			return Handlers.ok(null, out, out.size());
		});
	}

	/** The group's members: its creator and the members of its teams. */
	static Set<String> members(Map<String, Object> g) {
		Set<String> out = new LinkedHashSet<>();
		out.add(Store.creator(g));
		for (String id : Schedule.names(g.get("groupIds"))) {
			Map<String, Object> team = Store.byId("CompanyTeam", id);
			for (String n : Schedule.names(team == null ? null : team.get("teamMembers"))) {
				Map<String, Object> u = Accounts.user(n);
				out.add(u == null ? n : String.valueOf(u.get("userName")));
			}
		}
		out.addAll(Schedule.names(g.get("checkUserNames")));
		return out;
	}

	/** A member's punches of a day in this group, in the order made. */
	static List<Map<String, Object>> signs(Map<String, Object> g, String user, String day) {
		List<Map<String, Object>> out = Store.find("CheckWorkSign", Map.of("groupId", String.valueOf(g.get("id")), "userName", user, "day", day));
		Collections.reverse(out);
		return out;
	}

	/** The group with its shift and the viewer's punches of the day asked (today when none). */
	static Map<String, Object> withSigns(Map<String, Object> group, LocalServer.Req r) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> s : signs(group, r.u("userName"), r.p("day").isEmpty() ? Store.now().substring(0, 10) : r.p("day"))) {
			out.add(view(s, r.u("userName")));
		}
		group.put("signList", out);
		return group;
	}

	/** A punch as the lists read it: with its member's name and icon, its likes and whether the viewer liked it. */
	static Map<String, Object> view(Map<String, Object> s, String viewer) {
		Map<String, Object> out = new LinkedHashMap<>(s);
		out.putAll(person(String.valueOf(s.get("userName"))));
		out.put("id", s.get("id"));
		Set<String> likers = new LinkedHashSet<>();
		for (Map<String, Object> f : Store.find("FavourCheckWorkUser", Map.of("signId", String.valueOf(s.get("id"))))) {
			likers.add(String.valueOf(f.get("userName")));
		}
		out.put("favourCount", likers.size());
		out.put("isFavour", likers.contains(viewer) ? "1" : "0");
		return out;
	}

	static Map<String, Object> person(String userName) {
		Map<String, Object> u = Accounts.user(userName), p = new LinkedHashMap<>();
		p.put("userName", userName);
		p.put("nickName", u == null ? userName : u.get("nickName"));
		p.put("icon", u == null ? "" : u.get("icon"));
		return p;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> shift(Map<String, Object> g) {
		Object s = Schedule.checkGroup(g).get("workClass");
		return s == null ? new LinkedHashMap<>() : (Map<String, Object>) s;
	}

	static String text(Map<String, Object> m, String k) {
		return m.get(k) == null ? "" : String.valueOf(m.get(k));
	}

	/** A working day: not one of the shift's rest days unless a holiday says 上班, and not a 休息 holiday. */
	static boolean workday(Map<String, Object> g, Map<String, Object> shift, String day) throws Exception {
		for (Map<String, Object> h : Store.find("CheckCommon", Map.of("companyId", String.valueOf(g.get("companyId")), "day", day))) {
			if (h.containsKey("day")) {
				return "1".equals(String.valueOf(h.get("type")));
			}
		}
		Calendar c = Calendar.getInstance();
		c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
		return !Schedule.names(shift.get("week")).contains(WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	static String shiftDay(String day, int by) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(f.parse(day));
		c.add(Calendar.DAY_OF_MONTH, by);
		return f.format(c.getTime());
	}

	/** Hours between the punch in and the punch out, to a tenth. */
	static float hours(List<Map<String, Object>> signs) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		long ms = f.parse(String.valueOf(signs.get(1).get("signTime"))).getTime() - f.parse(String.valueOf(signs.get(0).get("signTime"))).getTime();
		return Math.round(ms / 360000f) / 10f;
	}

	/**
	 * A member's days from one date to another (up to today) as AttendancePoints reads them: the days with punches
	 * (list), and the lists and counts of normal (zc), late (cd), early (zt), missing a punch (qk), absent (kg),
	 * field (wq), 请假 (qj) and 出差 (cc) days, days worked (cq) and working days (work), with the hours worked; a day's
	 * status is 1 when it holds a late, early, missing or field punch, else 0, and its time the hours worked that day.
	 * Passed applications count: a 补卡 as the punch it names, a 请假 or 出差 on each working day it spans.
	 */
	static Map<String, Object> tally(Map<String, Object> g, String user, String from, String to) throws Exception {
		Map<String, Object> shift = shift(g), out = new LinkedHashMap<>();
		String today = Store.now().substring(0, 10);
		Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
		for (String k : new String[]{"list", "zc", "cd", "zt", "qk", "kg", "wq", "cq", "work", "cc", "qj"}) {
			lists.put(k, new ArrayList<>());
		}
		float total = 0;
		int timed = 0;
		// the member's applications to this group (ApplyControlActivity) its deciders passed (isEnd 1)
		List<Map<String, Object>> passed = Store.find("Approve", Map.of("userName", user));
		passed.removeIf(a -> !"1".equals(text(a, "isEnd")) || !Store.same(a.get("objectId"), g.get("id")));
		for (String d = from; d.compareTo(to) <= 0 && d.compareTo(today) <= 0 && d.length() == 10; d = shiftDay(d, 1)) {
			List<Map<String, Object>> signs = signs(g, user, d);
			boolean work = workday(g, shift, d), past = d.compareTo(today) < 0;
			String away = "";
			for (Map<String, Object> a : passed) {
				String type = text(a, "approveType"), start = text(a, "startTime") + "          ";
				if (type.equals("补卡") && text(a, "signTime").startsWith(d + " ")) {
					// a 补卡 fills the punch it names: the punch in (am) or the punch out (pm)
					Map<String, Object> s = new LinkedHashMap<>(Map.of("signTime", text(a, "signTime").substring(11, 16), "signState", "0"));
					signs.add("pm".equals(text(a, "amPm")) ? signs.size() : 0, s);
				} else if (work && (type.equals("请假") || type.equals("出差")) && start.substring(0, 10).compareTo(d) <= 0 && d.compareTo(text(a, "endTime")) <= 0) {
					away = type;
				}
			}
			List<Map<String, Object>> shown = new ArrayList<>();
			boolean late = false, early = false, out1 = false;
			for (int i = 0; i < signs.size(); i++) {
				Map<String, Object> s = signs.get(i), one = new LinkedHashMap<>();
				for (String k : new String[]{"signTime", "signState", "mapLocation", "picture"}) {
					one.put(k, text(s, k));
				}
				shown.add(one);
				late |= i == 0 && "1".equals(String.valueOf(s.get("signState")));
				early |= i == 1 && "2".equals(String.valueOf(s.get("signState")));
				out1 |= "1".equals(String.valueOf(s.get("isOut")));
			}
			boolean missing = signs.size() == 1 && past && away.isEmpty();
			Map<String, Object> day = new LinkedHashMap<>();
			day.put("date", d);
			day.put("time", String.valueOf(signs.size() > 1 ? hours(signs) : 0f));
			day.put("list", shown);
			day.put("status", late || early || missing || out1 ? "1" : "0");
			if (!signs.isEmpty()) {
				day.put("picture", signs.get(0).get("picture"));
			}
			if (!away.isEmpty()) {
				// a working day of a passed 请假 (8) or 出差 (9) counts in its list, not as absent or missing a punch
				shown.add(new LinkedHashMap<>(Map.of("signTime", "", "signState", away.equals("请假") ? "8" : "9", "mapLocation", "", "picture", "")));
				lists.get(away.equals("请假") ? "qj" : "cc").add(day);
			}
			if (work) {
				lists.get("work").add(day);
			}
			if (signs.isEmpty()) {
				if (!away.isEmpty()) {
					lists.get("list").add(day);
				} else if (work && past) {
					lists.get("kg").add(day);
				}
				continue;
			}
			lists.get("list").add(day);
			lists.get("cq").add(day);
			if (late) lists.get("cd").add(day);
			if (early) lists.get("zt").add(day);
			if (missing) lists.get("qk").add(day);
			if (out1) lists.get("wq").add(day);
			if (!late && !early && !missing && !out1) lists.get("zc").add(day);
			if (signs.size() > 1) {
				total += hours(signs);
				timed++;
			}
		}
		for (Map.Entry<String, List<Map<String, Object>>> e : lists.entrySet()) {
			out.put(e.getKey().equals("list") ? "list" : e.getKey() + "List", e.getValue());
			if (!e.getKey().equals("list")) {
				out.put(e.getKey() + "Num", e.getValue().size());
			}
		}
		out.put("totalTime", Math.round(total * 10) / 10f);
		out.put("averageTime", timed == 0 ? 0f : Math.round(total / timed * 10) / 10f);
		Map<String, Object> workClass = new LinkedHashMap<>();
		for (String k : new String[]{"startTime", "endTime", "className"}) {
			workClass.put(k, shift.get(k));
		}
		out.put("workClass", workClass);
		return out;
	}
}
