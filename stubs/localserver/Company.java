// Part of the stand-in for the app's own server (see LocalServer): organisations, their members and admins, answers
// computed from stored records (Company, JoinCompany applications, CompanyAdmin, WatchCompany, User).
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the handlers, keyed by request path through Handlers.on, for organisations,
 * departments, teams, payroll, referral money, accounts, orders and circles; each handler reads
 * parameters with r.p and the caller with r.u, reads or changes Store records, and answers through
 * Handlers.ok, fail or envelope. A user's role is not stored as one field: userType derives it
 * from the organisation's creator, its userNames list, approved JoinCompany records and
 * CompanyAdmin records. Many handlers shape their records through view, account and user. Balances
 * are Money sums less FetchMoney sums, and items or meetings whose charge is above zero are
 * refused.
 */
public class Company {

	static void register() {
		registerBigShots();
		// an upload answers the kept files as the app reads them (FileInfo: filePath, fileName, ...)
		Handlers.on("ftp/uploadFiles", r -> Handlers.ok(r.files.isEmpty() ? null : r.files.get(0), r.files, r.files.size()));
		// the organisations the user created, was added to or was approved into
		Handlers.on("user/myJoinCompanys", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Company", Map.of())) {
				String type = userType(c, r.u("userName"));
				if (type != null && (r.p("companyName").isEmpty() || String.valueOf(c.get("companyName")).contains(r.p("companyName")))) {
					out.add(view(c, r.u("userName")));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		// every organisation, found by name and type (whoever asks)
		Handlers.on("company/getCompanys", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Company", Map.of())) {
				if (String.valueOf(c.get("companyName")).contains(r.p("companyName"))
						&& (r.p("companyType").isEmpty() || r.p("companyType").equals(c.get("companyType")))) {
					out.add(view(c, r.u("userName")));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("company/searchCompanyInfo", r -> {
			Map<String, Object> c = Store.byId("Company", r.p("companyId"));
			if (c == null) {
				return Handlers.fail("组织不存在");
			}
			Map<String, Object> answer = Handlers.ok(view(c, r.u("userName")), new ArrayList<>(), 0);
			answer.put("company", answer.get("model"));
			answer.put("isWatch", Store.find("WatchCompany", Map.of("companyId", c.get("id"), "userId", r.u("id"))).isEmpty() ? 0 : 1);
			return answer;
		});
		// the members of the current organisation (type 2 employees, 3 new, 4 partners, 9 leaving) and its applicants
		Handlers.Handler members = r -> {
			Map<String, Object> c = Store.byId("Company", r.p("companyId"));
			List<Map<String, Object>> list = new ArrayList<>(), apply = new ArrayList<>();
			if (c != null) {
				for (Map<String, Object> u : Store.table("User")) {
					String name = String.valueOf(u.get("userName"));
					String type = userType(c, name);
					if (type != null && (r.p("type").isEmpty() || r.p("type").equals(memberType(c, name)))) {
						list.add(user(u, type));
					}
					for (Map<String, Object> a : Store.find("JoinCompany", Map.of("companyId", c.get("id"), "userName", name))) {
						if (Store.isEmpty(a.get("status")) && (type == null || "9".equals(String.valueOf(a.get("applyType"))))) {
							apply.add(applicant(u, a));
						}
					}
				}
			}
			Map<String, Object> answer = Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
			answer.put("applyList", apply);
			return answer;
		};
		Handlers.on("user/getCompanyMobileBookList", members);
		Handlers.on("user/getCompanyMobileBookListNew", members);
		// the admin decides on an application (isAgree 1 approve, 2 refuse): a resignation approved ends the membership
		Handlers.on("company/isApproveUserjoinCompany", r -> {
			List<Map<String, Object>> apps = Store.find("JoinCompany", Map.of("companyId", r.p("companyId"), "userName", r.p("userName")));
			for (Map<String, Object> a : apps) {
				if (Store.isEmpty(a.get("status"))) {
					a.put("status", r.p("isAgree"));
					a.put("approveTime", Store.now());
					if ("1".equals(r.p("isAgree")) && "9".equals(String.valueOf(a.get("applyType")))) {
						for (Map<String, Object> m : apps) {
							Store.remove("JoinCompany", m);
						}
					}
					return Handlers.envelope("000", "1".equals(r.p("isAgree")) ? "已同意" : "已拒绝");
				}
			}
			return Handlers.fail("没有待审批的申请");
		});
		Handlers.on("company/getCompanyAdminUserList", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			Map<String, Object> c = Store.byId("Company", r.p("companyId"));
			for (Map<String, Object> u : Store.table("User")) {
				String type = c == null ? null : userType(c, String.valueOf(u.get("userName")));
				if ("1".equals(type) || "2".equals(type)) {
					list.add(user(u, type));
				}
			}
			return Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
		});
		Handlers.on("company/companyAddAdminUsers", r -> {
			for (String name : r.p("userNames").split(",")) {
				Map<String, Object> u = Accounts.user(name.trim());
				if (u != null && Store.find("CompanyAdmin", Map.of("companyId", r.p("companyId"), "userName", u.get("userName"))).isEmpty()) {
					Map<String, Object> a = new LinkedHashMap<>();
					a.put("companyId", r.p("companyId"));
					a.put("userName", u.get("userName"));
					Store.insert("CompanyAdmin", a, null);
				}
			}
			return Handlers.envelope("000", "添加成功");
		});
		Handlers.on("company/companyDeleteAdmin", r -> {
			for (String name : r.p("userNames").split(",")) {
				Map<String, Object> u = Accounts.user(name.trim());
				for (Map<String, Object> a : u == null ? new ArrayList<Map<String, Object>>()
						: Store.find("CompanyAdmin", Map.of("companyId", r.p("companyId"), "userName", u.get("userName")))) {
					Store.remove("CompanyAdmin", a);
				}
			}
			return Handlers.envelope("000", "删除成功");
		});
		// departments: one level of the tree (no parentId: the top level) with each one's number of sub-departments,
		// and the organisation's waiting department applications (applyDepartment) as their applicants
		Handlers.on("company/getDepartmentList", r -> {
			List<Map<String, Object>> out = new ArrayList<>(), apply = new ArrayList<>();
			for (Map<String, Object> d : Store.find("Department", Map.of("companyId", r.p("companyId")))) {
				if (String.valueOf(d.get("parentId") == null ? "" : d.get("parentId")).equals(r.p("parentId"))) {
					Map<String, Object> v = new LinkedHashMap<>(d);
					v.put("childNum", Store.find("Department", Map.of("parentId", d.get("id"))).size());
					out.add(v);
				}
			}
			for (Map<String, Object> a : Store.find("DepartmentApply", Map.of("companyId", r.p("companyId")))) {
				Map<String, Object> u = Accounts.user(String.valueOf(a.get("userName")));
				if (u != null && Store.isEmpty(a.get("status"))) {
					apply.add(applicant(u, a));
				}
			}
			Map<String, Object> answer = Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
			answer.put("applyList", apply);
			return answer;
		});
		Handlers.on("company/getDepartmentInfo", r -> {
			Map<String, Object> d = Store.byId("Department", r.p("depId"));
			if (d == null) {
				return Handlers.fail("部门不存在");
			}
			Map<String, Object> v = new LinkedHashMap<>(d);
			List<Map<String, Object>> users = new ArrayList<>();
			for (String id : String.valueOf(d.get("userIds")).split(",")) {
				Map<String, Object> u = Store.byId("User", id.trim());
				if (u != null) {
					users.add(user(u, "0"));
				}
			}
			v.put("userList", users);
			boolean head = Store.same(d.get("createUser"), r.u("userName")) || String.valueOf(d.get("adminUserIds")).contains(r.u("mobileNo"));
			v.put("role", head ? 1 : 0);
			Map<String, Object> c = Store.byId("Company", d.get("companyId"));
			String type = c == null ? null : userType(c, r.u("userName"));
			v.put("isAdd", head || String.valueOf(d.get("userIds")).matches("(.*,)?" + r.u("id") + "(,.*)?") || "1".equals(type) || "2".equals(type) ? "1" : "0");
			return Handlers.ok(v, new ArrayList<>(), 1);
		});
		Handlers.on("company/deleteDep", r -> {
			Map<String, Object> d = Store.byId("Department", r.p("depId"));
			return d != null && Store.remove("Department", d) ? Handlers.envelope("000", "删除成功") : Handlers.fail("部门不存在");
		});
		// teams: one level of the organisation's team tree, found by name, each with its number of sub-teams, its people (userList, as its page lists them; the contact picker's team tree reads it) and their number
		Handlers.Handler teams = r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> t : Store.find("CompanyTeam", Map.of("companyId", r.p("companyId")))) {
				if (String.valueOf(t.get("parentId") == null ? "" : t.get("parentId")).equals(r.p("parentId"))
						&& String.valueOf(t.get("teamName")).contains(r.p("teamName"))) {
					Map<String, Object> v = new LinkedHashMap<>(t);
					v.put("childNum", Store.find("CompanyTeam", Map.of("parentId", t.get("id"))).size());
					v.put("memberCount", String.valueOf(users(t.get("teamMembers")).size()));
					v.put("userList", users(t.get("teamMembers")));
					out.add(v);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		};
		// the organisation's teams the user manages (created or is among their admins), as the wallet's payee teams
		Handlers.on("company/getTeamList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> t : Store.find("CompanyTeam", Map.of("companyId", r.p("companyId")))) {
				if (users(Store.creator(t) + "," + t.get("teamAdminMembers")).stream().anyMatch(u -> Store.same(u.get("userName"), r.p("userName")))) {
					out.add(t);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		Handlers.on("company/getFirstTeamList", teams);
		Handlers.on("company/getIsAdminTeamList", teams);
		Handlers.on("company/getCompanyTeamInfo", r -> {
			Map<String, Object> t = Store.byId("CompanyTeam", r.p("teamId"));
			if (t == null) {
				return Handlers.fail("团队不存在");
			}
			Map<String, Object> v = new LinkedHashMap<>(t);
			v.put("userList", users(t.get("teamMembers")));
			v.put("adminUserList", users(t.get("teamAdminMembers")));
			v.put("dutyUserList", users(t.get("dutyUserIds")));
			Map<String, Object> room = new LinkedHashMap<>();
			room.put("id", t.get("roomId"));
			room.put("roomAddress", "");
			v.put("room", room);
			boolean in = Store.same(t.get("createUser"), r.u("userName")) || String.valueOf(t.get("teamMembers")).contains(r.u("mobileNo"));
			v.put("isAdd", in ? "1" : "0");
			v.put("role", Store.same(t.get("createUser"), r.u("userName")) ? 1 : String.valueOf(t.get("teamAdminMembers")).contains(r.u("mobileNo")) ? 2 : 0);
			v.put("userType", String.valueOf(v.get("role")));
			return Handlers.ok(v, new ArrayList<>(), 1);
		});
		Handlers.on("company/deleteCompanyTeam", r -> {
			Map<String, Object> t = Store.byId("CompanyTeam", r.p("teamId"));
			return t != null && Store.remove("CompanyTeam", t) ? Handlers.envelope("000", "删除成功") : Handlers.fail("团队不存在");
		});
		// the month's payroll: one calculation per member with a salary profile, made from the profile when first asked for
		Handlers.on("salaryCalculate/getSalaryCalculateList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			Map<String, Object> c = Store.byId("Company", r.p("companyid"));
			for (Map<String, Object> info : c == null ? new ArrayList<Map<String, Object>>() : Store.find("SalaryInfo", Map.of("companyid", r.p("companyid")))) {
				Map<String, Object> u = Store.byId("User", info.get("userId"));
				if (u == null || userType(c, String.valueOf(u.get("userName"))) == null) {
					continue;
				}
				List<Map<String, Object>> have = Store.find("SalaryCalculate", Map.of("companyid", r.p("companyid"), "time", r.p("time"), "userId", u.get("id")));
				if (have.isEmpty()) {
					Map<String, Object> calc = new LinkedHashMap<>();
					calc.put("companyid", r.p("companyid"));
					calc.put("time", r.p("time"));
					calc.put("userId", u.get("id"));
					calc.put("userName", u.get("nickName"));
					calc.put("status", "N");
					have = List.of(Store.insert("SalaryCalculate", calc, r.user));
				}
				out.add(have.get(0));
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		// affiliate selling: the users who registered with my recommend code (first level) and with theirs (second level)
		Handlers.on("hp/myMember", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			List<Map<String, Object>> first = referred(r.user), second = new ArrayList<>();
			for (Map<String, Object> u : first) {
				second.addAll(referred(Accounts.user(String.valueOf(u.get("userName")))));
			}
			m.put("firstMemberList", first);
			m.put("secondMemberList", second);
			return Handlers.ok(m, new ArrayList<>(), first.size() + second.size());
		});
		// commission (Money records) less withdrawals (FetchMoney records)
		Handlers.on("hp/totalMoney", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			java.math.BigDecimal month = sum("Money", r, new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
			m.put("nowMoney", balance(r).toPlainString());
			m.put("nowMonthTotalMoney", month.toPlainString());
			m.put("totalFetchMoney", sum("FetchMoney", r, "").toPlainString());
			return Handlers.ok(m, new ArrayList<>(), 1);
		});
		Handlers.on("hp/fetchMoney", r -> {
			java.math.BigDecimal want = new java.math.BigDecimal(r.p("money").isEmpty() ? "0" : r.p("money"));
			if (want.signum() <= 0 || want.compareTo(balance(r)) > 0) {
				return Handlers.fail("可提现余额不足");
			}
			return Generic.save(r, "FetchMoney", false);
		});
		// members added or removed by the admin (by mobile / user name, or by user id)
		Handlers.on("company/companyAddCommonUsers", r -> addMembers(r.p("companyId"), r.p("userIds")));
		Handlers.on("company/companyAddUsers", r -> addMembers(r.p("companyId"), r.p("userNames")));
		Handlers.on("company/companyDeleteUsers", r -> {
			for (String name : r.p("userNames").split(",")) {
				Map<String, Object> u = Accounts.user(name.trim());
				for (Map<String, Object> a : u == null ? new ArrayList<Map<String, Object>>()
						: Store.find("JoinCompany", Map.of("companyId", r.p("companyId"), "userName", u.get("userName")))) {
					Store.remove("JoinCompany", a);
				}
			}
			return Handlers.envelope("000", "删除成功");
		});
	}

	/** 大咖号: the approved sub-categories of a type and the user's own proposals; a new account is paid for first. */
	static void registerBigShots() {
		Handlers.on("uinHigherClass/getUinHigherClasses", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			List<Map<String, Object>> approved = new ArrayList<>(), mine = new ArrayList<>();
			for (Map<String, Object> c : Store.find("UinHigherClass", Map.of("pid", r.p("pid")))) {
				if ("1".equals(String.valueOf(c.get("status")))) {
					approved.add(c);
				} else if (Store.same(c.get("userId"), r.p("userId"))) {
					mine.add(c);
				}
			}
			m.put("list", approved);
			m.put("list1", mine);
			return Handlers.ok(m, new ArrayList<>(), approved.size());
		});
		Handlers.on("uinHigherClass/audit", r -> {
			Map<String, Object> c = Store.byId("UinHigherClass", r.p("id"));
			if (c == null) {
				return Handlers.fail("分类不存在");
			}
			c.put("status", 1);
			return Handlers.ok(c, new ArrayList<>(), 1);
		});
		Handlers.on("uinHigher/saveUinHigher", r -> {
			Map<String, Object> config = Store.byId("UinBigShotConfig", r.p("configId"));
			if (Store.isEmpty(r.p("id")) && config != null && Integer.parseInt(String.valueOf(config.get("price"))) > 0) {
				return Handlers.fail("未支付：支付未完成");
			}
			return Generic.save(r, "UinHigher", false);
		});
		// the managers of an account (type 1 personal, 2 organisation, 3 team), kept as CompanyAccountAdmin records
		Handlers.on("company/getcompanyAccountAdminUserList", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Object> a : Store.find("CompanyAccountAdmin", Map.of("companyId", r.p("companyId"), "type", r.p("type")))) {
				Map<String, Object> u = Accounts.user(String.valueOf(a.get("adminName")));
				if (u != null) {
					list.add(user(u, "2"));
				}
			}
			return Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
		});
		// whether the user may pay from this account: the organisation's creator or admins, the team's creator or
		// admins, the U服's creator, or one of the account's managers
		Handlers.on("company/getAccountAuthority", r -> {
			String me = r.u("userName");
			boolean admin = !Store.find("CompanyAccountAdmin", Map.of("companyId", r.p("typeId"), "type", r.p("type"), "adminName", me)).isEmpty();
			if ("1".equals(r.p("type"))) {
				Map<String, Object> c = Store.byId("Company", r.p("typeId"));
				String t = c == null ? null : userType(c, me);
				admin |= "1".equals(t) || "2".equals(t);
			} else if ("2".equals(r.p("type"))) {
				Map<String, Object> t = Store.byId("CompanyTeam", r.p("typeId"));
				admin |= t != null && (Store.same(t.get("createUser"), me) || String.valueOf(t.get("teamAdminMembers")).contains(r.u("mobileNo")));
			} else if ("3".equals(r.p("type"))) {
				Map<String, Object> a = Store.byId("ServiceAccount", r.p("typeId"));
				admin |= a != null && Store.same(a.get("createUser"), me);
			}
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), 0);
			answer.put("isAdmin", admin);
			return answer;
		});
		Handlers.on("company/addCompanyAccountAdminUser", r -> {
			for (String name : r.p("userNames").split(",")) {
				Map<String, Object> u = Accounts.user(name.trim());
				if (u != null && Store.find("CompanyAccountAdmin", Map.of("companyId", r.p("companyId"), "type", r.p("type"), "adminName", u.get("userName"))).isEmpty()) {
					Map<String, Object> a = new LinkedHashMap<>();
					a.put("companyId", r.p("companyId"));
					a.put("type", r.p("type"));
					a.put("adminName", u.get("userName"));
					Store.insert("CompanyAccountAdmin", a, r.user);
				}
			}
			return Handlers.envelope("000", "添加成功");
		});
		Handlers.on("company/deleteAccountCompanyAdmin", r -> {
			for (String name : r.p("userNames").split(",")) {
				Map<String, Object> u = Accounts.user(name.trim());
				for (Map<String, Object> a : u == null ? new ArrayList<Map<String, Object>>()
						: Store.find("CompanyAccountAdmin", Map.of("companyId", r.p("companyId"), "type", r.p("type"), "adminName", u.get("userName")))) {
					Store.remove("CompanyAccountAdmin", a);
				}
			}
			return Handlers.envelope("000", "删除成功");
		});
		// 关注U服: the organisations found by name and type, each with its service accounts (followed or not) and fans
		Handlers.on("service/getCompanyWithAccountList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Company", Map.of())) {
				String type = r.p("companyType");
				if (String.valueOf(c.get("companyName")).contains(r.p("companyName"))
						&& (type.isEmpty() || "全部".equals(type) || type.equals(c.get("companyType")))) {
					Map<String, Object> v = view(c, r.u("userName"));
					List<Map<String, Object>> accounts = new ArrayList<>();
					for (Map<String, Object> a : Store.find("ServiceAccount", Map.of("companyId", c.get("id")))) {
						accounts.add(account(a, r.u("userName")));
					}
					v.put("accountList", accounts);
					v.put("fsCount", Store.find("WatchCompany", Map.of("companyId", c.get("id"))).size());
					out.add(v);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		// an organisation's service accounts (its page's 服务号 tab), and one account's page
		Handlers.on("service/searchCompanyServiceNew", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> a : Store.find("ServiceAccount", Map.of("companyId", r.p("companyId")))) {
				out.add(account(a, r.u("userName")));
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("company/getAccountInfo", r -> {
			Map<String, Object> a = Store.byId("ServiceAccount", r.p("accountId"));
			return a == null ? Handlers.fail("服务号不存在") : Handlers.ok(account(a, r.u("userName")), new ArrayList<>(), 1);
		});
		// following an account from its page: kept as the 关注U服 list's follows are (WatchServiceAccount)
		Handlers.on("company/followAccount", r -> {
			if (Store.find("WatchServiceAccount", Map.of("accountId", r.p("uid"), "userName", r.u("userName"))).isEmpty()) {
				Map<String, Object> w = new LinkedHashMap<>();
				w.put("accountId", r.p("uid"));
				w.put("userName", r.u("userName"));
				Store.insert("WatchServiceAccount", w, r.user);
			}
			return Handlers.envelope("000", "关注成功");
		});
		// checking out templates (ShopCar): charged ones need a payment, which the stand-ins never make; free ones are
		// copied in as the user's own (个人管理)
		Handlers.on("commandStar/payForShopping", r -> {
			Map<String, String> kinds = Map.of("事项", "FlowMatter", "管控", "FlowControl", "流程", "Flow", "目标", "CommandType", "岗位", "FlowPosition", "制度", "Regime");
			List<Map<String, Object>> items = new ArrayList<>();
			java.math.BigDecimal total = java.math.BigDecimal.ZERO;
			for (Object o : com.alibaba.fastjson.JSON.parseArray(r.p("payShoppingJson"))) {
				Map<String, Object> item = (Map<String, Object>) o;
				items.add(item);
				total = total.add(charge(((Map<String, Object>) item.get("obj")).get("isCharge")));
			}
			if (total.signum() > 0) {
				return Handlers.fail("未支付：支付未完成");
			}
			for (Map<String, Object> item : items) {
				Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) item.get("obj"));
				copy.remove("id");
				copy.put("companyId", r.p("companyId"));
				copy.put("userName", r.u("userName"));
				copy.put("isSystem", "1");
				Store.insert(kinds.get(String.valueOf(item.get("objectType"))), copy, r.user);
			}
			return Handlers.envelope("000", "导入成功");
		});
		// a paid meeting is joined only once paid: the payment stand-ins leave it unpaid
		Handlers.on("schedule/joinMeeting", r -> {
			Map<String, Object> m = Store.byId("Meeting", r.p("meetingId"));
			if (m != null && charge(m.get("meetingCharge")).signum() > 0) {
				return Handlers.fail("未支付：支付未完成");
			}
			return Generic.answer(r);
		});
		// an unpaid order for a meeting: its number, price and name from the meeting
		Handlers.on("schedule/generateOrder", r -> {
			Map<String, Object> m = Store.byId("Meeting", r.p("meetingId"));
			if (m == null) {
				return Handlers.fail("会议不存在");
			}
			Map<String, Object> o = new LinkedHashMap<>();
			o.put("objectId", m.get("id"));
			o.put("objectType", "1");
			o.put("orderNo", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + Store.nextId());
			o.put("totalFee", charge(m.get("meetingCharge")));
			o.put("status", "0");
			o.put("finish", "0");
			o.put("icon", m.get("icon"));
			Map<String, Object> detail = new LinkedHashMap<>();
			detail.put("name", m.get("meetingName"));
			detail.put("price", charge(m.get("meetingCharge")));
			o.put("orderDetail", detail);
			Map<String, Object> saved = Store.insert("Order", o, r.user);
			return Handlers.ok(saved, new ArrayList<>(), 1);
		});
		// my orders: status 0 unpaid (finish=1: cancelled), 1 paid, -1 all
		Handlers.on("order/getOrderListForMoblie", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> o : Store.find("Order", Map.of("createUser", r.u("userName")))) {
				boolean cancelled = "1".equals(String.valueOf(o.get("finish")));
				boolean ok = "-1".equals(r.p("status")) || (Store.same(o.get("status"), r.p("status"))
						&& ("1".equals(r.p("status")) || cancelled == "1".equals(r.p("finish"))));
				if (ok) {
					out.add(o);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("order/cancelOrder", r -> {
			Map<String, Object> o = Store.byId("Order", r.p("id"));
			if (o == null || !"0".equals(String.valueOf(o.get("status")))) {
				return Handlers.fail("订单不能取消");
			}
			o.put("finish", "1");
			return Handlers.envelope("000", "已取消");
		});
		// my circles: those I created, administer or belong to (whose name holds the name typed), each with its members
		Handlers.on("circle/myCircleList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Circle", Map.of())) {
				if (Social.role(c, r.user) > 0 && String.valueOf(c.get("groupName")).contains(r.p("groupName"))) {
					out.add(Social.circle(c, r.user));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
	}

	private static Map<String, Object> addMembers(String companyId, String names) {
		for (String name : names.split(",")) {
			Map<String, Object> u = Accounts.user(name.trim());
			u = u != null ? u : Store.byId("User", name.trim());
			Map<String, Object> c = Store.byId("Company", companyId);
			if (u != null && c != null && userType(c, String.valueOf(u.get("userName"))) == null) {
				Map<String, Object> a = new LinkedHashMap<>();
				a.put("companyId", companyId);
				a.put("applyType", "1");
				a.put("status", "1");
				a.put("approveTime", Store.now());
				Store.insert("JoinCompany", a, u);
			}
		}
		return Handlers.envelope("000", "添加成功");
	}

	/** The user's role in the organisation: "1" creator, "2" admin, "0" member; null when not a member. */
	static String userType(Map<String, Object> c, String userName) {
		if (Store.same(c.get("createUser"), userName)) {
			return "1";
		}
		boolean member = false;
		Map<String, Object> u = Accounts.user(userName);
		for (String n : String.valueOf(c.get("userNames")).split(",")) {
			member |= u != null && (Store.same(n.trim(), u.get("mobileNo")) || Store.same(n.trim(), userName));
		}
		for (Map<String, Object> a : Store.find("JoinCompany", Map.of("companyId", c.get("id"), "userName", userName))) {
			member |= "1".equals(String.valueOf(a.get("status")));
		}
		if (!member) {
			return null;
		}
		return Store.find("CompanyAdmin", Map.of("companyId", c.get("id"), "userName", userName)).isEmpty() ? "0" : "2";
	}

	/** "9" with a resignation pending, "4" a partner, "3" approved in the last 30 days, else "2". */
	static String memberType(Map<String, Object> c, String userName) {
		String type = "2";
		for (Map<String, Object> a : Store.find("JoinCompany", Map.of("companyId", c.get("id"), "userName", userName))) {
			String applyType = String.valueOf(a.get("applyType"));
			if ("9".equals(applyType) && Store.isEmpty(a.get("status"))) {
				return "9";
			}
			if ("1".equals(String.valueOf(a.get("status")))) {
				type = "2".equals(applyType) ? "4"
						: String.valueOf(a.get("approveTime")).compareTo(daysAgo(30)) > 0 ? "3" : type;
			}
		}
		return type;
	}

	private static String daysAgo(int days) {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - days * 86400000L));
	}

	/** A service account with its organisation and whether this user follows it. */
	static Map<String, Object> account(Map<String, Object> a, String userName) {
		Map<String, Object> v = new LinkedHashMap<>(a);
		v.put("isWatch", Store.find("WatchServiceAccount", Map.of("accountId", a.get("id"), "userName", userName)).isEmpty() ? "0" : "1");
		Map<String, Object> c = Store.byId("Company", String.valueOf(a.get("companyId")));
		if (c != null) {
			v.put("company", view(c, userName));
		}
		return v;
	}

	/** An organisation as the app reads it: its id as companyId, the asking user's role, approval and VIP flags. */
	static Map<String, Object> view(Map<String, Object> c, String userName) {
		Map<String, Object> v = new LinkedHashMap<>(c);
		String type = userType(c, userName);
		v.put("companyId", c.get("id"));
		v.put("userType", type == null ? "" : type);
		v.putIfAbsent("isApprove", "0");
		v.putIfAbsent("isVip", 0);
		v.putIfAbsent("defaultType", 0);
		v.put("logoUrl", c.get("logoUrl") == null ? "" : c.get("logoUrl"));
		v.putIfAbsent("realName", c.get("companyName"));
		return v;
	}

	static java.math.BigDecimal charge(Object v) {
		try {
			return new java.math.BigDecimal(String.valueOf(v).replace("元", "").trim());
		} catch (NumberFormatException e) {
			return java.math.BigDecimal.ZERO;
		}
	}

	/** The users who gave this user's name or mobile number as their recommend code. */
	static List<Map<String, Object>> referred(Map<String, Object> user) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> u : user == null ? new ArrayList<Map<String, Object>>() : Store.table("User")) {
			Object code = u.get("recommandCode");
			if (!Store.isEmpty(code) && (Store.same(code, user.get("userName")) || Store.same(code, user.get("mobileNo")))) {
				out.add(user(u, "0"));
			}
		}
		return out;
	}

	/** The sum of the "money" of the user's records of this entity created in this month ("" for all). */
	static java.math.BigDecimal sum(String entity, LocalServer.Req r, String month) {
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		for (Map<String, Object> m : Store.find(entity, Map.of("createUser", r.u("userName")))) {
			if (String.valueOf(m.get("createTime")).startsWith(month) && !Store.isEmpty(m.get("money"))) {
				total = total.add(new java.math.BigDecimal(String.valueOf(m.get("money"))));
			}
		}
		return total;
	}

	static java.math.BigDecimal balance(LocalServer.Req r) {
		return sum("Money", r, "").subtract(sum("FetchMoney", r, ""));
	}

	/** The users named in a comma list of mobile numbers, user names or ids. */
	static List<Map<String, Object>> users(Object names) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (String n : String.valueOf(names).split(",")) {
			Map<String, Object> u = Accounts.user(n.trim());
			u = u != null ? u : Store.byId("User", n.trim());
			if (u != null) {
				out.add(user(u, "0"));
			}
		}
		return out;
	}

	/** A waiting application's applicant as the approval lists read it: a UserModel of type 3 with the reason as its remark. */
	private static Map<String, Object> applicant(Map<String, Object> u, Map<String, Object> application) {
		Map<String, Object> m = user(u, "3");
		m.put("remark", application.get("applyReason"));
		return m;
	}

	/** A user as the member lists read it (UserModel). */
	static Map<String, Object> user(Map<String, Object> u, String userType) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : new String[]{"id", "userName", "nickName", "icon", "email", "gender"}) {
			m.put(k, u.get(k));
		}
		m.put("mobile", u.get("mobileNo"));
		m.put("mobileNo", u.get("mobileNo"));
		m.put("userType", userType);
		return m;
	}
}
