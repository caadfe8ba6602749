// Part of the stand-in for the app's own server (see LocalServer): answers of the business-card, resume and cloud-disk
// screens that the store can't give by name: the default card, groups with their counts, the cards of a group, the
// smart lists, card exchanges between two users, computed from the stored records.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cards {

	/** The cards of a list by the letter bar's order: each with the first letter of its name's pinyin as "sort". */
	@SuppressWarnings("unchecked")
	static Map<String, Object> lettered(Map<String, Object> answer) {
		List<Map<String, Object>> cards = (List<Map<String, Object>>) answer.get("list");
		for (Map<String, Object> c : cards) {
			String name = String.valueOf(c.getOrDefault("realName", "")).trim();
			String[] py = name.isEmpty() ? null : net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
			String first = py != null && py.length > 0 ? py[0] : name;
			c.put("sort", !first.isEmpty() && Character.isLetter(first.charAt(0)) && first.charAt(0) < 128 ? first.substring(0, 1).toUpperCase() : "#");
		}
		cards.sort(java.util.Comparator.comparing(c -> String.valueOf(c.get("sort"))));
		return answer;
	}

	static void register() {
		// the card holder: the stored cards (not my own ones), and as model the user's default card
		Handlers.on("user/getBusinessCardStoreList", r -> {
			r.params.put("isMine", "0");
			Map<String, Object> answer = lettered(Generic.answer(r));
			answer.put("model", null);
			for (Map<String, Object> c : Store.find("Card", Map.of("userName", r.u("userName")))) {
				if ("1".equals(c.get("isDefault"))) {
					answer.put("model", c);
				}
			}
			return answer;
		});
		Handlers.on("user/getBusinessCardList", r -> lettered(Generic.answer(r)));
		Handlers.on("user/setDefault", r -> {
			Map<String, Object> card = Store.byId("Card", r.p("id"));
			if (card == null) {
				return Handlers.fail("名片不存在");
			}
			for (Map<String, Object> c : Store.find("Card", Map.of("userName", r.u("userName")))) {
				c.put("isDefault", c == card ? "1" : "0");
			}
			return Handlers.envelope("000", "设置成功");
		});
		groups("uinCardCompanyRef", "CardGroup", "Card");
		// a user's own card: the default one, else the newest
		Handlers.on("user/getBusinessCardByUserName", r -> {
			Map<String, Object> card = null;
			for (Map<String, Object> c : Store.find("Card", Map.of("userName", r.p("currentUserName")))) {
				if ("1".equals(String.valueOf(c.get("isMine"))) && (card == null || "1".equals(c.get("isDefault")))) {
					card = c;
				}
			}
			return card == null ? Handlers.fail("对方还没有名片") : Handlers.ok(card, new ArrayList<>(), 1);
		});
		// where I am now (kept while I show myself), and who else shows themselves, nearest first
		Handlers.on("nearbyPeople/selectNearbyPeople", r -> {
			List<Map<String, Object>> mine = Store.find("NearbyPeople", Map.of("userName", r.u("userName")));
			Map<String, Object> me = mine.isEmpty() ? Store.insert("NearbyPeople", new LinkedHashMap<>(), r.user) : mine.get(0);
			me.put("longitude", r.p("longitude"));
			me.put("latitude", r.p("latitude"));
			me.put("openStatus", "1");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> other : Store.find("NearbyPeople", Map.of("openStatus", "1"))) {
				Map<String, Object> u = Accounts.user(String.valueOf(other.get("userName")));
				if (other == me || u == null) {
					continue;
				}
				double m = metres(me, other);
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("userName", other.get("userName"));
				row.put("juli", m < 1000 ? Math.round(m) + "米" : String.format("%.1f公里", m / 1000));
				row.put("metres", m);
				Map<String, Object> user = new LinkedHashMap<>();
				for (String k : new String[] {"id", "userName", "nickName", "realName", "icon", "mobileNo"}) {
					user.put(k, u.get(k));
				}
				row.put("userModel", user);
				out.add(row);
			}
			out.sort(java.util.Comparator.comparing(row -> (Double) row.get("metres")));
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		groups("uinResumeCompanyRef", "ResumeGroup", "Resume");
		// 面试设置: the organisation's interview flows bound to positions, with the flow's, positions' and admins' names
		Handlers.on("flow/getResumeBindMatterList", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> b : Store.find("BindProcess", Map.of("companyId", r.p("companyId")))) {
				Map<String, Object> row = new LinkedHashMap<>(b);
				Map<String, Object> matter = Store.byId("FlowMatter", b.get("processId"));
				row.put("matterName", matter == null ? "" : matter.get("matterName"));
				row.put("postionName", names(b.get("positionId"), "FlowPosition", "positionName"));
				row.put("memberNames", names(b.get("adminIds"), "User", "nickName"));
				out.add(row);
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		for (String list : new String[] {"resume/showAllResume", "user/getResumeList", "resume/getMyResumeList", "resume/listResumeWithCompanyId", "user/getCompanyResumeList"}) {
			Handlers.on(list, Cards::resumes);
		}
		Handlers.on("user/getResumeListOnType", r -> onType(r, "Resume", "ResumeGroupRef"));
		Handlers.on("uinCardCompanyRef/addCardToCompany", r -> copy(r, "Card"));
		Handlers.on("uinResumeCompanyRef/addCardToCompany", r -> copy(r, "Resume"));
		// the values the user's resumes give for each kind of resume group (school, education, ...)
		Handlers.on("uinResumeCompanyRef/queryGroup", r -> {
			Map<String, Object> model = new LinkedHashMap<>();
			String[] kinds = {"schoolName", "education", "domainName", "city", "companyName", "age", "gender", "workYear", "positionName", "salary"};
			for (int i = 0; i < kinds.length; i++) {
				List<String> values = new ArrayList<>();
				for (Map<String, Object> resume : Store.find("Resume", Map.of("userId", r.p("id")))) {
					Object v = resumeInfo(resume).get(kinds[i]);
					if (!Store.isEmpty(v) && !values.contains(String.valueOf(v))) {
						values.add(String.valueOf(v));
					}
				}
				model.put(i == 0 ? "list" : "list" + i, values);
			}
			return Handlers.ok(model, new ArrayList<>(), 0);
		});
		// the cloud disk: folders and uploaded files under a parent, with their creator as the rows read it
		Handlers.on("cloud/saveCloudStorage", r -> {
			if (r.p("name").isEmpty()) {
				return Handlers.fail("请输入文件夹名称");
			}
			r.params.put("floderOrFile", "0");
			Map<String, Object> answer = Generic.save(r, "CloudStorage", false);
			answer.put("model", withCreator((Map<String, Object>) answer.get("model")));
			answer.put("list", new ArrayList<>(List.of(answer.get("model"))));
			return answer;
		});
		Handlers.on("cloud/uploadCloudStorageFile", r -> {
			List<Map<String, Object>> kept = new ArrayList<>();
			for (Map<String, Object> file : r.files) {
				Map<String, Object> rec = new LinkedHashMap<>();
				rec.put("name", file.get("fileName"));
				rec.put("filePath", file.get("filePath"));
				rec.put("fileSize", String.valueOf(file.get("fileSize")));
				rec.put("suffix", file.get("suffix"));
				for (String k : new String[] {"parentId", "companyId", "isMine", "userName"}) {
					rec.put(k, r.p(k));
				}
				rec.put("floderOrFile", "1");
				kept.add(withCreator(Store.insert("CloudStorage", rec, r.user)));
			}
			return kept.isEmpty() ? Handlers.fail("请选择文件") : Handlers.ok(kept.get(0), kept, kept.size());
		});
		Handlers.on("cloud/saveDownLoadCloudRecord", r -> {
			Map<String, Object> rec = new LinkedHashMap<>();
			rec.put("cloudId", r.p("id"));
			rec.put("companyId", r.p("companyId"));
			Store.insert("CloudDownload", rec, r.user);
			return Handlers.envelope("000", "成功");
		});
		// the files I downloaded, last downloaded first
		Handlers.on("cloud/getDownLoadCloudRecord", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			List<Object> seen = new ArrayList<>();
			for (Map<String, Object> d : Store.find("CloudDownload", Map.of("createUser", r.u("userName")))) {
				Map<String, Object> file = Store.byId("CloudStorage", d.get("cloudId"));
				if (file != null && !seen.contains(file.get("id"))) {
					seen.add(file.get("id"));
					out.add(withCreator(file));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), Generic.page(r, out), out.size());
		});
		Handlers.on("cloud/getCloudStorageList", r -> cloud(r, false));
		Handlers.on("cloud/getMyCreateCloudStorageList", r -> cloud(r, true));
		Handlers.on("cloud/deleteFiles", r -> {
			int n = 0;
			for (String id : r.p("floderIds").split(",")) {
				n += removeTree(Store.byId("CloudStorage", id.trim()));
			}
			return n == 0 ? Handlers.fail("请选择自己创建的文件") : Handlers.envelope("000", "删除成功");
		});
		// a file's permissions, each naming the user or team it is given to
		Handlers.on("file/permissions/select", r -> {
			List<Map<String, Object>> found = Store.find("FilePermission", Map.of("fileId", r.p("fileId")));
			if (found.isEmpty()) {
				return Handlers.ok(null, new ArrayList<>(), 0);
			}
			Map<String, Object> model = new LinkedHashMap<>(found.get(0));
			List<Map<String, Object>> attrs = new ArrayList<>();
			for (Object o : (List<?>) model.getOrDefault("attrList", new ArrayList<>())) {
				Map<String, Object> a = new LinkedHashMap<>();
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					a.put(String.valueOf(e.getKey()), e.getValue());
				}
				Map<String, Object> who = Store.byId("0".equals(String.valueOf(a.get("filePerType"))) ? "User" : "CompanyTeam", a.get("filePerId"));
				a.put("typeName", who == null ? "" : who.getOrDefault("nickName", who.get("teamName")));
				attrs.add(a);
			}
			model.put("attrList", attrs);
			return Handlers.ok(model, new ArrayList<>(), 1);
		});
		// who read a resume, newest first, 10 a page
		Handlers.on("resumeRead/showDetailRead", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> read : Store.find("ResumeRead", Map.of("basicId", r.p("basicId")))) {
				Map<String, Object> row = new LinkedHashMap<>(read);
				row.put("fromNickName", read.get("nickName"));
				row.put("fromIcon", read.get("icon"));
				row.put("readTime", read.get("createTime"));
				out.add(row);
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), current(r, out), out.size());
		});
		// other users who studied at one of my schools, or worked at one of my companies
		Handlers.on("user/findMySchoolFellow", r -> Handlers.ok(null, current(r, sharing(r, "StudyExperience", "schoolName")), 0));
		Handlers.on("user/findMyPeer", r -> Handlers.ok(null, current(r, sharing(r, "WorkExperience", "companyName")), 0));
		// a resume with its work and study entries and how often others read it; another's reading (of it or of a copy) is kept
		Handlers.on("resume/showPersonalInfo", r -> {
			Map<String, Object> resume = Store.byId("Resume", r.p("basicId"));
			if (resume == null) {
				return Handlers.fail("简历不存在");
			}
			if (r.user != null && !Store.same(r.u("id"), resume.get("userId"))) {
				Map<String, Object> read = new LinkedHashMap<>();
				read.put("basicId", resume.getOrDefault("sourceId", resume.get("id")));
				read.put("realName", r.u("realName"));
				read.put("nickName", r.u("nickName"));
				read.put("icon", r.u("icon"));
				Store.insert("ResumeRead", read, r.user);
			}
			Map<String, Object> model = new LinkedHashMap<>(resume);
			model.put("workExperience", oldestFirst(Store.find("WorkExperience", Map.of("basicId", resume.get("id")))));
			model.put("studyExperience", oldestFirst(Store.find("StudyExperience", Map.of("basicId", resume.get("id")))));
			model.put("readCount", String.valueOf(Store.find("ResumeRead", Map.of("basicId", resume.getOrDefault("sourceId", resume.get("id")))).size()));
			return Handlers.ok(model, new ArrayList<>(), 1);
		});
		// the user's own work and study history (我的经历) and the jobs and schools of the user's resumes
		Handlers.on("user/getStudyAndWorkExperienceList", r -> {
			List<Map<String, Object>> work = Store.find("UinWorkExperience", Map.of("userId", r.p("userId")));
			List<Map<String, Object>> study = Store.find("UinStudyExperience", Map.of("userId", r.p("userId")));
			for (Map<String, Object> resume : Store.find("Resume", Map.of("userId", r.p("userId")))) {
				work.addAll(Store.find("WorkExperience", Map.of("basicId", resume.get("id"))));
				study.addAll(Store.find("StudyExperience", Map.of("basicId", resume.get("id"))));
			}
			Map<String, Object> answer = Handlers.ok(null, new ArrayList<>(), 0);
			answer.put("workList", work);
			answer.put("studyList", study);
			return answer;
		});
		Handlers.on("user/getCardListOnType", r -> onType(r, "Card", "CardGroupRef"));
		// resumes sent to organisations (投递) as the sender and the organisation's creator list them; requests to see
		// a person's resume (申请访问) as the asker and the asked list them
		Handlers.on("resume/getMyDeliveryList", r -> applied(r, "ResumeDelivery", "userId"));
		Handlers.on("resume/getOthersDeliveryList", r -> applied(r, "ResumeDelivery", ""));
		Handlers.on("resume/getMyInviteList", r -> applied(r, "ResumeInvite", "userId"));
		Handlers.on("resume/getCompanyInviteList", r -> applied(r, "ResumeInvite", "toUserId"));
		registration();
		// exchanges others asked of me (user/exchangeBusinessCard names me among friendUserName), not yet answered
		Handlers.on("user/getApplyCardholder", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> ask : exchangesTo(r.user, null)) {
				Map<String, Object> u = Accounts.user(String.valueOf(ask.get("userName")));
				if (u != null) {
					Map<String, Object> row = new LinkedHashMap<>();
					for (String k : new String[] {"id", "userName", "nickName", "realName", "icon", "mobileNo"}) {
						row.put(k, u.get(k));
					}
					row.put("mobile", u.get("mobileNo"));
					row.put("cardId", ask.get("cardId"));
					out.add(row);
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		// I answer an exchange with one of my cards (cardId): each of us gets the other's card in the holder
		Handlers.on("user/ApplyCardholder", r -> {
			Map<String, Object> mine = Store.byId("Card", r.p("cardId"));
			Map<String, Object> other = Accounts.user(r.p("mUser"));
			List<Map<String, Object>> asks = exchangesTo(r.user, r.p("mUser"));
			if (mine == null || other == null || asks.isEmpty()) {
				return Handlers.fail("没有待处理的交换申请");
			}
			for (Map<String, Object> ask : asks) {
				ask.put("answeredBy", (ask.get("answeredBy") == null ? "" : ask.get("answeredBy") + ",") + r.u("userName"));
				Map<String, Object> theirs = Store.byId("Card", ask.get("cardId"));
				if (theirs != null) {
					holderCopy(theirs, r.user);
				}
			}
			holderCopy(mine, other);
			return Handlers.envelope("000", "已交换名片");
		});
	}

	/** Right after registering (not yet signed in): people of the organisation picked on the form (list) and the
	 *  users others follow (list1); asking them as friends or following them is done as the new user. */
	static void registration() {
		Handlers.PUBLIC.add("company/getRegRecom");
		// the registration form's organisations, as the app reads them (the id as companyId), found by name
		Handlers.on("company/getCompanysByName", r -> {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : Store.find("Company", Map.of())) {
				if (String.valueOf(c.get("companyName")).contains(r.p("companyName"))) {
					out.add(Company.view(c, r.user == null ? "" : r.u("userName")));
				}
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		Handlers.on("company/getRegRecom", r -> {
			Map<String, Object> me = Store.byId("User", r.p("userId"));
			Map<String, Object> company = Store.byId("Company", r.p("companyId"));
			List<Map<String, Object>> people = new ArrayList<>(), followed = new ArrayList<>();
			for (Map<String, Object> u : Store.table("User")) {
				if (u == me) {
					continue;
				}
				Map<String, Object> row = new LinkedHashMap<>();
				for (String k : new String[] {"id", "userName", "nickName", "realName", "icon", "mobileNo", "address"}) {
					row.put(k, u.get(k));
				}
				if (company != null && Company.userType(company, String.valueOf(u.get("userName"))) != null) {
					people.add(row);
				}
				int fans = Social.fans(u).size();
				if (fans > 0) {
					row.put("fanNum", fans);
					followed.add(row);
				}
			}
			Map<String, Object> model = new LinkedHashMap<>();
			model.put("list", people);
			model.put("list1", followed);
			return Handlers.ok(model, new ArrayList<>(), people.size() + followed.size());
		});
		// the form (and the exit screen) apply to join as the user named by username
		Handlers.on("company/applyJoinCompany", r -> {
			r.user = Accounts.user(r.p("username")) != null ? Accounts.user(r.p("username")) : r.user;
			return Generic.answer(r);
		});
		for (String asWho : new String[] {"circle/addFriend", "circle/addFriends", "user/watchProfessor", "user/watchProfessors"}) {
			Handlers.on(asWho, r -> {
				if (r.user == null || !r.p("userId").isEmpty()) {
					r.user = r.p("userId").isEmpty() ? Accounts.user(r.p("userName")) : Store.byId("User", r.p("userId"));
				}
				return Generic.answer(r);
			});
		}
	}

	/** The names (field) of the records whose ids a comma list holds, comma-joined. */
	static String names(Object ids, String entity, String field) {
		List<String> out = new ArrayList<>();
		for (String id : String.valueOf(ids).split(",")) {
			Map<String, Object> rec = Store.byId(entity, id);
			if (rec != null) {
				out.add(String.valueOf(rec.get(field)));
			}
		}
		return String.join(",", out);
	}

	/** The exchanges asked of this user (by name or mobile), from one asker or any, that they have not answered. */
	static List<Map<String, Object>> exchangesTo(Map<String, Object> me, String from) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> ask : Store.find("ExchangeBusinessCard", new LinkedHashMap<>())) {
			List<String> to = java.util.Arrays.asList(String.valueOf(ask.get("friendUserName")).split(","));
			boolean mine = to.contains(String.valueOf(me.get("userName"))) || to.contains(String.valueOf(me.get("mobileNo")));
			boolean answered = java.util.Arrays.asList(String.valueOf(ask.get("answeredBy")).split(",")).contains(String.valueOf(me.get("userName")));
			if (mine && !answered && (from == null || Store.same(ask.get("userName"), from))) {
				out.add(ask);
			}
		}
		return out;
	}

	/** A copy of a card in this user's personal card holder. */
	static void holderCopy(Map<String, Object> card, Map<String, Object> owner) {
		Map<String, Object> copy = new LinkedHashMap<>(card);
		for (String k : new String[] {"id", "createTime", "createUser", "createNickName", "userName", "userId", "isDefault"}) {
			copy.remove(k);
		}
		copy.put("isMine", "0");
		copy.put("companyId", "0");
		copy.put("sourceId", card.getOrDefault("sourceId", card.get("id")));
		Store.insert("Card", copy, owner);
	}

	/** Groups of cards or resumes (module/...): counted, filled and listed through their refs. */
	static void groups(String module, String group, String item) {
		// id is the user's id (type user) or the organisation's (type company)
		Handlers.on(module + "/countGroup", r -> {
			Map<String, Object> owner = new LinkedHashMap<>();
			owner.put("type", r.p("type"));
			owner.put(r.p("type").equals("company") ? "companyId" : "userId", r.p("id"));
			List<Map<String, Object>> out = new ArrayList<>();
			List<Map<String, Object>> all = Store.find(group, owner);
			for (int i = all.size() - 1; i >= 0; i--) {
				Map<String, Object> g = new LinkedHashMap<>(all.get(i));
				g.put("countSize", String.valueOf(members(group, g.get("id"), item).size()));
				out.add(g);
			}
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
		Handlers.on(module + "/addCardToGroup", r -> add(r, group));
		Handlers.on(module + "/addResumeToGroup", r -> add(r, group));
		Handlers.on((item.equals("Card") ? "uinUserBusinessCard" : module) + "/getCardsList", r -> {
			List<Map<String, Object>> out = members(group, r.p("userCompanyRefId"), item);
			return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
		});
	}

	/** Cards or resumes viewed by me in the last 30 days (type 0), added in them (1), or in no group (2). */
	static Map<String, Object> onType(LocalServer.Req r, String entity, String refs) {
		String type = r.p("type");
		r.params.remove("type");
		List<Map<String, Object>> all = entity.equals("Resume") ? library(r) : Generic.find(type.equals("0") ? without(r, "userName") : r, entity, false);
		List<Map<String, Object>> out = new ArrayList<>();
		String since = daysAgo(30);
		for (Map<String, Object> c : all) {
			boolean in;
			if (type.equals("0")) {
				in = false;
				for (Map<String, Object> v : Store.find(entity.equals("Card") ? "VisitorRef" : "ResumeRead", entity.equals("Card")
						? Map.of("userId", c.get("id"), "visitorId", r.u("id")) : Map.of("basicId", c.get("id"), "createUser", r.u("userName")))) {
					in |= String.valueOf(v.get("createTime")).compareTo(since) >= 0;
				}
			} else if (type.equals("1")) {
				in = String.valueOf(c.get("createTime")).compareTo(since) >= 0;
			} else {
				in = Store.find(refs, Map.of("userId", c.get("id"))).isEmpty();
			}
			if (in) {
				out.add(c);
			}
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
	}

	/** Copies cards or resumes (cardIds) into organisations (companyIds, "0" = 私人), once each. */
	static Map<String, Object> copy(LocalServer.Req r, String entity) {
		if (r.p("cardIds").isEmpty() || r.p("companyIds").isEmpty()) {
			return Handlers.fail("请选择");
		}
		int n = 0;
		for (String id : r.p("cardIds").split(",")) {
			Map<String, Object> rec = Store.byId(entity, id);
			for (String company : r.p("companyIds").split(",")) {
				Object source = rec == null ? null : rec.getOrDefault("sourceId", rec.get("id"));
				if (rec == null || company.equals(String.valueOf(rec.getOrDefault("companyId", "0")))
						|| Store.find(entity, Map.of("sourceId", source, "companyId", company, "createUser", r.u("userName"))).stream().anyMatch(c -> c.get("sourceId") != null)) {
					continue;
				}
				Map<String, Object> copy = new LinkedHashMap<>(rec);
				copy.remove("id");
				copy.remove("createTime");
				copy.remove("createUser");
				copy.remove("createNickName");
				copy.put("companyId", company);
				copy.put("sourceId", source);
				Store.insert(entity, copy, r.user);
				n++;
			}
		}
		return Handlers.envelope("000", "已复制" + n + "份");
	}

	/** The resume lists: the library of the current organisation (mine in 私人), or my own resumes, with the
	 *  fields the rows show computed from their entries, filtered by education, address and age. */
	static Map<String, Object> resumes(LocalServer.Req r) {
		String education = r.p("education"), address = r.p("address"), age = r.p("age");
		List<Map<String, Object>> all;
		if (r.method.equals("getMyResumeList") || r.method.equals("listResumeWithCompanyId")) {
			all = new ArrayList<>();
			for (Map<String, Object> resume : Store.find("Resume", Map.of("userId", r.p("userId")))) {
				if (String.valueOf(resume.getOrDefault("companyId", "0")).equals(r.p("companyId").isEmpty() ? "0" : r.p("companyId"))
						&& (resume.get("sourceId") == null || r.method.equals("listResumeWithCompanyId"))) {
					all.add(resume);
				}
			}
		} else {
			all = library(r);
		}
		List<Map<String, Object>> out = new ArrayList<>();
		String[] ages = {"", "0-19", "20-29", "30-39", "40-49", "50-200"};
		for (Map<String, Object> resume : all) {
			Map<String, Object> info = resumeInfo(resume);
			int a = age.matches("[1-5]") && info.get("age") != null ? Integer.parseInt(String.valueOf(info.get("age")).replaceAll("\\D", "0")) : -1;
			if ((!education.isEmpty() && !education.equals(info.get("education")))
					|| (!address.isEmpty() && !String.valueOf(info.get("address")).replace("&", "").contains(address.replace(",", "")))
					|| (a >= 0 && (a < Integer.parseInt(ages[Integer.parseInt(age)].split("-")[0]) || a > Integer.parseInt(ages[Integer.parseInt(age)].split("-")[1])))) {
				continue;
			}
			out.add(info);
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
	}

	/** Deliveries or requests whose field "by" is the user (none: sent to an organisation the user created), with
	 *  what their rows show: the resume, the organisation (else the asker), the asked person and the time. */
	static Map<String, Object> applied(LocalServer.Req r, String entity, String by) {
		Map<String, Object> me = Store.byId("User", r.p("userId"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> a : Store.find(entity, Map.of())) {
			Map<String, Object> company = Store.byId("Company", a.get("companyId"));
			if (by.isEmpty() ? company == null || me == null || !Store.same(company.get("createUser"), me.get("userName")) : !Store.same(a.get(by), r.p("userId"))) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<>(a);
			Map<String, Object> resume = Store.byId("Resume", a.get("resumeId"));
			Map<String, Object> asker = Store.byId("User", a.get("userId")), asked = Store.byId("User", a.get("toUserId"));
			row.put("basicResume", resume == null ? null : resumeInfo(resume));
			row.put("companyName", company != null ? company.get("companyName") : asker == null ? "" : asker.get("nickName"));
			row.put("companyLogo", company == null ? "" : company.get("logoUrl"));
			row.put("nickName", asked == null ? "" : asked.get("nickName"));
			row.put("icon", asked == null ? "" : asked.get("icon"));
			row.put("voteTime", a.get("createTime"));
			row.put("inviteTime", a.get("createTime"));
			out.add(row);
		}
		return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
	}

	/** The resumes of the organisation in companyId ("0": the user's own and those copied into 私人), by name. */
	static List<Map<String, Object>> library(LocalServer.Req r) {
		String company = r.p("companyId").isEmpty() ? "0" : r.p("companyId");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> resume : Store.find("Resume", new LinkedHashMap<>())) {
			boolean here = String.valueOf(resume.getOrDefault("companyId", "0")).equals(company)
					&& (!company.equals("0") || Store.same(resume.get("createUser"), r.u("userName")));
			String name = r.p("realName").isEmpty() ? r.p("key") : r.p("realName"); // 简历库 sends the name searched as key
			if (here && String.valueOf(resume.get("realName")).contains(name)) {
				out.add(resume);
			}
		}
		return out;
	}

	/** A resume with what its entries give: years of work, latest school, education, major, job, city. */
	static Map<String, Object> resumeInfo(Map<String, Object> resume) {
		Map<String, Object> info = new LinkedHashMap<>(resume);
		Object basic = resume.getOrDefault("sourceId", resume.get("id"));
		long days = 0;
		for (Map<String, Object> w : Store.find("WorkExperience", Map.of("basicId", basic))) {
			try {
				java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
				days += (f.parse(String.valueOf(w.get("endWorkTime"))).getTime() - f.parse(String.valueOf(w.get("startWorkTime"))).getTime()) / 86400000L;
			} catch (java.text.ParseException e) {
				// an entry without dates adds no time
			}
			if (Store.isEmpty(info.get("positionName"))) {
				info.put("positionName", w.get("positionName"));
			}
		}
		info.put("workYear", String.valueOf(days / 365));
		List<Map<String, Object>> study = Store.find("StudyExperience", Map.of("basicId", basic));
		if (!study.isEmpty()) {
			info.put("schoolName", study.get(0).get("schoolName"));
			info.put("education", study.get(0).get("education"));
			info.put("domainName", study.get(0).get("domainName"));
		}
		info.put("city", String.valueOf(resume.get("address")).split("&", -1)[0]);
		info.putIfAbsent("nickName", resume.get("realName")); // the library's rows (UserModel) show the name as nickName
		info.putIfAbsent("mobile", resume.get("userName")); // and reach its owner by mobile (企业简历's interview notice)
		return info;
	}

	/** Puts each of cardIds into each of groupIds (once). */
	static Map<String, Object> add(LocalServer.Req r, String group) {
		if (r.p("cardIds").isEmpty() || r.p("groupIds").isEmpty()) {
			return Handlers.fail("请选择");
		}
		for (String g : r.p("groupIds").split(",")) {
			for (String id : r.p("cardIds").split(",")) {
				if (Store.find(group + "Ref", Map.of("userId", id, "userCompanyRefId", g)).isEmpty()) {
					Map<String, Object> ref = new LinkedHashMap<>();
					ref.put("userId", id);
					ref.put("userCompanyRefId", g);
					ref.put("companyId", r.p("companyId"));
					Store.insert(group + "Ref", ref, r.user);
				}
			}
		}
		return Handlers.envelope("000", "添加成功");
	}

	/** The records of a group, newest first: those put in it, and for a resume group with a kind and a value
	 *  (学校分组: 北京大学) the user's resumes that have it. */
	static List<Map<String, Object>> members(String group, Object groupId, String item) {
		List<Map<String, Object>> out = new ArrayList<>();
		Map<String, Object> g = Store.byId(group, groupId);
		List<String> kinds = java.util.Arrays.asList("学校分组", "学历分组", "专业分组", "所在城市", "组织名称分组", "年龄分组", "性别分组", "工作经验", "岗位分组", "薪资范围");
		int kind = g == null ? -1 : kinds.indexOf(String.valueOf(g.get("resouce")));
		if (kind >= 0 && !Store.isEmpty(g.get("target"))) {
			String field = new String[] {"schoolName", "education", "domainName", "city", "companyName", "age", "gender", "workYear", "positionName", "salary"}[kind];
			for (Map<String, Object> resume : Store.find(item, Map.of("userId", g.get("userId")))) {
				if (Store.same(resumeInfo(resume).get(field), g.get("target"))) {
					out.add(resume);
				}
			}
		}
		for (Map<String, Object> ref : Store.find(group + "Ref", Map.of("userCompanyRefId", groupId))) {
			Map<String, Object> rec = Store.byId(item, ref.get("userId"));
			if (rec != null && !out.contains(rec)) {
				out.add(rec);
			}
		}
		return out;
	}

	/** A folder's items (all of the organisation's, or only mine), by name, sorted by time, name or size. */
	static Map<String, Object> cloud(LocalServer.Req r, boolean mine) {
		List<Map<String, Object>> out = new ArrayList<>();
		Map<String, Object> where = new LinkedHashMap<>();
		for (String k : new String[] {"parentId", "companyId", "floderOrFile"}) {
			if (!r.p(k).isEmpty()) {
				where.put(k, r.p(k));
			}
		}
		for (Map<String, Object> rec : Store.find("CloudStorage", where)) {
			if ((!mine || Store.same(rec.get("createUser"), r.u("userName"))) && String.valueOf(rec.get("name")).contains(r.p("name"))) {
				out.add(withCreator(rec));
			}
		}
		java.util.Comparator<Map<String, Object>> by = r.p("fileSort").equals("1") ? java.util.Comparator.comparing(m -> String.valueOf(m.get("name")))
				: r.p("fileSort").equals("2") ? java.util.Comparator.comparing(m -> -Long.parseLong(String.valueOf(m.getOrDefault("fileSize", "0")).replaceAll("\\D", "0")))
				: java.util.Comparator.comparing(m -> "");
		out.sort(java.util.Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("floderOrFile"))).thenComparing(by));
		return Handlers.ok(out.isEmpty() ? null : out.get(0), out, out.size());
	}

	/** The distance in metres between two records' latitude and longitude. */
	static double metres(Map<String, Object> a, Map<String, Object> b) {
		double la1 = Math.toRadians(Double.parseDouble(String.valueOf(a.get("latitude")))), la2 = Math.toRadians(Double.parseDouble(String.valueOf(b.get("latitude"))));
		double dLo = Math.toRadians(Double.parseDouble(String.valueOf(b.get("longitude"))) - Double.parseDouble(String.valueOf(a.get("longitude"))));
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** A cloud item as the rows read it: its creator as a user (mobile, nick name). */
	static Map<String, Object> withCreator(Map<String, Object> rec) {
		Map<String, Object> row = new LinkedHashMap<>(rec);
		Map<String, Object> u = Accounts.user(Store.creator(rec));
		Map<String, Object> creator = new LinkedHashMap<>();
		creator.put("id", u == null ? null : u.get("id"));
		creator.put("mobile", Store.creator(rec));
		creator.put("userName", Store.creator(rec));
		creator.put("nickName", u == null ? null : u.get("nickName"));
		row.put("createUser", creator);
		row.put("downCount", String.valueOf(Store.find("CloudDownload", Map.of("cloudId", rec.get("id"))).size()));
		return row;
	}

	/** Removes a cloud item and everything under it; answers how many went. */
	static int removeTree(Map<String, Object> rec) {
		if (rec == null) {
			return 0;
		}
		int n = 1;
		for (Map<String, Object> child : Store.find("CloudStorage", Map.of("parentId", rec.get("id")))) {
			n += removeTree(child);
		}
		Store.remove("CloudStorage", rec);
		return n;
	}

	/** The users other than r's user whose resumes have an entry (kind) with a value (field) that one of r's user's has. */
	static List<Map<String, Object>> sharing(LocalServer.Req r, String kind, String field) {
		List<Object> mine = new ArrayList<>();
		Map<Object, Object> owner = new LinkedHashMap<>();
		for (Map<String, Object> resume : Store.find("Resume", new LinkedHashMap<>())) {
			for (Map<String, Object> e : Store.find(kind, Map.of("basicId", resume.get("id")))) {
				if (Store.same(resume.get("userId"), r.p("userId"))) {
					mine.add(e.get(field));
				} else {
					owner.put(e, resume.get("userId"));
				}
			}
		}
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map.Entry<Object, Object> e : owner.entrySet()) {
			Map<String, Object> u = Store.byId("User", e.getValue());
			if (u != null && mine.contains(((Map<?, ?>) e.getKey()).get(field))) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (String k : new String[] {"id", "userName", "nickName", "icon"}) {
					row.put(k, u.get(k));
				}
				if (!out.contains(row)) {
					out.add(row);
				}
			}
		}
		return out;
	}

	/** The page "current" asks for (10 a page, 1 is the first). */
	static List<Map<String, Object>> current(LocalServer.Req r, List<Map<String, Object>> all) {
		int page = Math.max(1, r.p("current").matches("\\d+") ? Integer.parseInt(r.p("current")) : 1);
		int from = Math.min(all.size(), (page - 1) * Generic.PAGE);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Generic.PAGE)));
	}

	static List<Map<String, Object>> oldestFirst(List<Map<String, Object>> newestFirst) {
		List<Map<String, Object>> out = new ArrayList<>(newestFirst);
		java.util.Collections.reverse(out);
		return out;
	}

	static LocalServer.Req without(LocalServer.Req r, String param) {
		r.params.remove(param);
		return r;
	}

	static String daysAgo(int days) {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - days * 86400000L));
	}
}
