// Part of the stand-in for the app's own server (see LocalServer): accounts. Users register with a mobile number
// and an SMS code (a new code for each request, printed on the console; nothing is sent), log in by password or by
// code, and carry the token they got in each later request. Users are records of the entity "User".
package localserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Accounts {

	private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
	private static final Map<String, String> CODES = new ConcurrentHashMap<>();
	private static final Random RANDOM = new Random();

	static void register() {
		Handlers.on("mobile/getCaptcha", r -> sendCode(r.p("mobileNo")));
		Handlers.on("mobile/getLoginVerCode", r -> user(r.p("mobileNo")) == null ? Handlers.fail("该手机号未注册") : sendCode(r.p("mobileNo")));
		Handlers.on("mobile/checkCaptcha", r -> codeOk(r) ? Handlers.envelope("000", "验证成功") : Handlers.fail("验证码错误"));
		Handlers.on("mobile/checkMobileNoIsExist", r -> r.p("mobileNo").isEmpty() ? Handlers.fail("请输入手机号")
				: user(r.p("mobileNo")) != null ? Handlers.fail("该手机号已注册") : Handlers.envelope("000", "该手机号可以使用"));
		Handlers.on("mobile/reg", Accounts::reg);
		Handlers.on("mobile/authReg", Accounts::reg);
		Handlers.on("mobile/login", r -> {
			Map<String, Object> u = user(r.p("userName"));
			return u == null ? Handlers.fail("用户不存在") : !Store.same(u.get("pwd"), r.p("pwd")) ? Handlers.fail("密码错误") : login(u, "登录成功");
		});
		Handlers.on("mobile/getToken", r -> {
			Map<String, Object> u = user(r.p("userName"));
			return u == null || !Store.same(u.get("pwd"), r.p("pwd")) ? Handlers.fail("用户名或密码错误") : login(u, "成功");
		});
		Handlers.on("mobile/loginByVerCode", r -> {
			Map<String, Object> u = user(r.p("mobileNo"));
			return u == null ? Handlers.fail("该手机号未注册") : !codeOk(r) ? Handlers.fail("验证码错误") : login(used(r, u), "登录成功");
		});
		Handlers.on("mobile/loginAuth", r -> {
			List<Map<String, Object>> bound = Store.find("User", Map.of("openId", r.p("openId"), "authType", r.p("type")));
			// a QQ / WeChat account that no user has bound yet answers no user: the app then asks for a mobile number
			return bound.isEmpty() || r.p("openId").isEmpty() ? Handlers.envelope("000", "请绑定手机号") : login(bound.get(0), "登录成功");
		});
		Handlers.on("mobile/getUserSig", r -> {
			Map<String, Object> u = user(r.p("userName"));
			Map<String, Object> answer = Handlers.ok(u, new ArrayList<>(), 0);
			answer.put("sign", u == null ? null : u.get("userSig"));
			return u == null ? Handlers.fail("用户不存在") : answer;
		});
		Handlers.on("mobile/resetPwd", r -> {
			Map<String, Object> u = user(r.p("mobileNo"));
			return u == null ? Handlers.fail("该手机号未注册") : newPwd(u, r.p("pwd"), r.p("pwdNew"));
		});
		Handlers.on("mobile/alterPwd", r -> {
			Map<String, Object> u = user(r.p("mobileNo"));
			return u == null ? Handlers.fail("用户不存在") : !Store.same(u.get("pwd"), r.p("oldPwd")) ? Handlers.fail("原密码错误")
					: newPwd(u, r.p("pwd"), r.p("pwdNew"));
		});
		Handlers.on("mobile/resetMobileNo", r -> {
			if (!codeOk(r)) {
				return Handlers.fail("验证码错误");
			}
			if (user(r.p("mobileNo")) != null) {
				return Handlers.fail("该手机号已注册");
			}
			used(r, r.user).put("mobileNo", r.p("mobileNo"));
			return Handlers.ok(r.user, new ArrayList<>(), 0);
		});
		Handlers.on("mobile/loginOut", r -> {
			TOKENS.values().removeIf(name -> name.equals(r.u("userName")));
			return Handlers.envelope("000", "已退出登录");
		});
		Handlers.on("mobile/initMyInfo", r -> {
			Map<String, Object> u = r.user != null ? r.user : user(r.p("userName"));
			if (u == null) {
				return Handlers.fail("用户不存在");
			}
			for (String k : Arrays.asList("nickName", "gender", "birthday", "sign", "email", "address", "roleId", "realName",
					"recommandCode", "identifyType", "identifyNum", "icon", "positionName", "companyName")) {
				if (r.params.containsKey(k)) {
					u.put(k, r.params.get(k));
				}
			}
			if (!r.p("file").isEmpty()) {
				u.put("icon", r.p("file"));
			}
			Map<String, Object> answer = Handlers.ok(u, new ArrayList<>(), 0);
			answer.put("user", u);
			answer.put("icon", u.get("icon"));
			answer.put("resultInfo", "修改成功");
			return answer;
		});
		Handlers.on("user/setPayPwd", r -> {
			if (!Store.isEmpty(r.user.get("payPwd")) && !Store.same(r.user.get("payPwd"), r.p("oldpayPwd"))) {
				return Handlers.fail("原支付密码错误");
			}
			r.user.put("payPwd", r.p("payPwd"));
			return Handlers.envelope("000", "支付密码设置成功");
		});
		// an account's balance (type 1 organisation, 2 team, 3 U服): the transfers paid into it less those it paid out
		Handlers.on("pay/getAccount", r -> {
			java.math.BigDecimal total = java.math.BigDecimal.ZERO;
			for (Map<String, Object> p : Store.find("UinPay", Map.of("payType", r.p("type"), "payId", r.p("typeId")))) {
				total = total.add(new java.math.BigDecimal(String.valueOf(p.get("amount"))));
			}
			for (Map<String, Object> p : Store.find("UinPay", Map.of("type", r.p("type"), "typeId", r.p("typeId")))) {
				total = total.subtract(new java.math.BigDecimal(String.valueOf(p.get("amount"))));
			}
			return Handlers.ok(total, new ArrayList<>(), 1);
		});
		// the organisation's seats, each with the teams it serves (its groupIds)
		Handlers.on("service/getServiceSeatList", r -> {
			Map<String, Object> answer = Generic.list(r, "ServiceSeat", false);
			List<Map<String, Object>> seats = new ArrayList<>();
			for (Object o : (List<?>) answer.get("list")) {
				Map<String, Object> seat = new LinkedHashMap<>((Map<String, Object>) o);
				List<Map<String, Object>> teams = new ArrayList<>();
				for (String id : String.valueOf(seat.get("groupIds")).split(",")) {
					Map<String, Object> t = Store.byId("CompanyTeam", id.trim());
					if (t != null) {
						teams.add(t);
					}
				}
				seat.put("teamList", teams);
				seats.add(seat);
			}
			answer.put("list", seats);
			return answer;
		});
		// the pay / receive code of an account: a QR image of "<targetId>_shou_<type>", as the app's scanner reads it
		Handlers.on("order/getUinShouCode", r -> {
			com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(r.p("targetId") + "_shou_" + r.p("type"),
					com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 300; x++) {
				for (int y = 0; y < 300; y++) {
					img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
				}
			}
			java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", png);
			Map<String, Object> answer = Handlers.envelope("000", "成功");
			answer.put("icon", LocalServer.keep("shou.png", png.toByteArray()).get("filePath"));
			return answer;
		});
		// circles: who is in which (Social.role) is kept by Social, which also answers joining, inviting and leaving
		// a circle's notices, the pinned ones (sort 1) first, with the time under the name the app reads
		Handlers.on("circle/getGroupNotices", r -> {
			List<Map<String, Object>> list = new ArrayList<>(), rest = new ArrayList<>();
			for (Map<String, Object> n : Store.find("GroupNotice", Map.of("groupId", r.p("groupId")))) {
				Map<String, Object> shown = new LinkedHashMap<>(n);
				shown.put("cteateTime", n.get("createTime"));
				(Store.same(n.get("sort"), 1) ? list : rest).add(shown);
			}
			list.addAll(rest);
			return Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
		});
		Handlers.on("user/searchIfSecret", r -> Store.same(r.p("currentId"), r.p("userId"))
				|| Store.find("SecretInfo", Map.of("currentId", r.p("currentId"), "userId", r.p("userId"))).stream().anyMatch(a -> Store.same(a.get("state"), 1))
				? Handlers.envelope("000", "可以查看") : Handlers.fail("对方的隐私资料需要申请查看"));
		// circle votes: a vote (GroupVote) with its options (GroupVoteDetail); each ballot is a GroupVoting record.
		// A vote made without a circle is also a material (Radio, classify 投票, with the vote's picture and visibility) that lists and publishes as the others
		Handlers.on("circle/createGroupVote", r -> {
			Map<String, Object> fields = new LinkedHashMap<>(r.params);
			fields.remove("voteDetailContents");
			Map<String, Object> vote = Store.insert("GroupVote", fields, r.user);
			for (String option : r.p("voteDetailContents").split(",")) {
				Store.insert("GroupVoteDetail", Map.of("voteId", vote.get("id"), "voteDetailContent", option), r.user);
			}
			if (r.p("groupId").isEmpty()) {
				Store.insert("Radio", Map.of("title", r.p("title"), "icon", r.p("icon"), "classify", "投票", "status", 0, "fee", "0", "companyId", r.p("companyId"), "voteId", vote.get("id"),
						"isPublic", r.p("isPublic"), "companyIds", r.p("companyIds"), "teamIds", r.p("teamIds")), r.user);
			}
			return Handlers.ok(vote(vote, r.user), new ArrayList<>(), 0);
		});
		Handlers.on("circle/getGroupVoteList", r -> {
			List<Map<String, Object>> votes = new ArrayList<>();
			for (Map<String, Object> v : Store.find("GroupVote", Map.of("groupId", r.p("groupId")))) {
				votes.add(vote(v, r.user));
			}
			return Handlers.ok(votes.isEmpty() ? null : votes.get(0), votes, votes.size());
		});
		Handlers.on("circle/searchGroupVoteInfo", r -> {
			Map<String, Object> v = Store.byId("GroupVote", r.p("voteId"));
			return v == null ? Handlers.fail("投票不存在") : Handlers.ok(vote(v, r.user), new ArrayList<>(), 0);
		});
		Handlers.on("circle/groupVoting", r -> {
			Map<String, Object> first = Store.byId("GroupVoteDetail", r.p("voteDetailIds").split(",")[0]);
			if (first == null) {
				return Handlers.fail("投票选项不存在");
			}
			if (!Store.find("GroupVoting", Map.of("voteId", first.get("voteId"), "userName", r.u("userName"))).isEmpty()) {
				return Handlers.fail("您已投过票");
			}
			for (String id : r.p("voteDetailIds").split(",")) {
				Store.insert("GroupVoting", Map.of("voteId", first.get("voteId"), "voteDetailId", id), r.user);
			}
			return Handlers.envelope("000", "投票成功");
		});
		// circle committee: nominations (WaitCommitteeMember) and their votes (CommitteeVote); more than half the
		// circle's members voting for a nominee makes a committee member
		Handlers.on("circle/insertWaitCommitteeMember", r -> {
			for (String id : r.p("userId").split(",")) {
				Store.insert("WaitCommitteeMember", Map.of("groupId", r.p("groupId"), "userId", id, "voteDesc", r.p("voteDesc")), r.user);
			}
			return Handlers.envelope("000", "提名成功");
		});
		Handlers.on("circle/updateWaitCommitteeVoteCount", r -> {
			if (!Store.find("CommitteeVote", Map.of("waitMemberId", r.p("waitMemberId"), "currentId", r.p("currentId"))).isEmpty()) {
				return Handlers.fail("您已投过票");
			}
			Store.insert("CommitteeVote", Map.of("waitMemberId", r.p("waitMemberId"), "currentId", r.p("currentId")), r.user);
			return Handlers.envelope("000", "投票成功");
		});
		Handlers.on("circle/getWaitCommitteeMemberList", r -> {
			List<Map<String, Object>> list = nominees(r.p("groupId"), r.p("currentId"), false);
			return Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
		});
		Handlers.on("circle/getCommitteeMemberList", r -> {
			List<Map<String, Object>> list = nominees(r.p("groupId"), "", true);
			return Handlers.ok(list.isEmpty() ? null : list.get(0), list, list.size());
		});
		Handlers.on("user/getUserInfo", r -> {
			Map<String, Object> u = user(r.p("userName"));
			u = u != null ? u : r.user;
			Map<String, Object> answer = Handlers.ok(u, new ArrayList<>(), 0);
			answer.put("user", u);
			return answer;
		});
	}

	/** A vote as the circle screens read it: its creator, options with their ballots, the voters, and whether this user voted. */
	static Map<String, Object> vote(Map<String, Object> v, Map<String, Object> me) {
		Map<String, Object> out = new LinkedHashMap<>(v);
		List<Map<String, Object>> ballots = Store.find("GroupVoting", Map.of("voteId", v.get("id")));
		List<Map<String, Object>> options = new ArrayList<>();
		for (Map<String, Object> o : Store.find("GroupVoteDetail", Map.of("voteId", v.get("id")))) {
			Map<String, Object> option = new LinkedHashMap<>(o);
			option.put("voteCount", ballots.stream().filter(b -> Store.same(b.get("voteDetailId"), o.get("id"))).count());
			option.put("isSelected", ballots.stream().anyMatch(b -> Store.same(b.get("voteDetailId"), o.get("id"))
					&& me != null && Store.same(b.get("userName"), me.get("userName"))) ? "1" : "0");
			options.add(0, option);
		}
		List<Map<String, Object>> voters = new ArrayList<>();
		for (Map<String, Object> b : ballots) {
			Map<String, Object> u = shown(user(String.valueOf(b.get("userName"))));
			if (u != null && voters.stream().noneMatch(x -> Store.same(x.get("id"), u.get("id")))) {
				voters.add(u);
			}
		}
		out.put("user", shown(user(Store.creator(v))));
		out.put("voteDetailList", options);
		out.put("voteCount", voters.size());
		out.put("voteUserList", voters);
		out.put("isVote", me != null && ballots.stream().anyMatch(b -> Store.same(b.get("userName"), me.get("userName"))) ? "1" : "0");
		return out;
	}

	/** A circle's nominees with their votes (and whether this user voted for each); only the elected ones if asked. */
	private static List<Map<String, Object>> nominees(String groupId, String currentId, boolean elected) {
		Map<String, Object> c = Store.byId("Circle", groupId);
		int members = c == null ? 0 : ((List<?>) Social.circle(c, null).get("userList")).size();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> n : Store.find("WaitCommitteeMember", Map.of("groupId", groupId))) {
			List<Map<String, Object>> votes = Store.find("CommitteeVote", Map.of("waitMemberId", n.get("id")));
			if (!elected || votes.size() * 2 > members) {
				Map<String, Object> rel = new LinkedHashMap<>(n);
				rel.put("user", shown(anyUser(String.valueOf(n.get("userId")))));
				rel.put("voteCount", String.valueOf(votes.size()));
				rel.put("isVoted", votes.stream().anyMatch(v -> Store.same(v.get("currentId"), currentId)) ? "1" : "0");
				out.add(rel);
			}
		}
		return out;
	}

	/** A user as others see it: without the password. */
	private static Map<String, Object> shown(Map<String, Object> u) {
		if (u == null) {
			return null;
		}
		Map<String, Object> m = new LinkedHashMap<>(u);
		m.remove("pwd");
		m.put("mobile", u.get("userName"));
		return m;
	}

	/** The user this id, user name or number names. */
	static Map<String, Object> anyUser(String key) {
		Map<String, Object> u = user(key.trim());
		return u != null ? u : Store.byId("User", key.trim());
	}

	/** The user that a token was given to, or null. */
	static Map<String, Object> userOfToken(String token) {
		String name = token == null ? null : TOKENS.get(token);
		return name == null ? null : user(name);
	}

	/** The user with this user name or mobile number. */
	static Map<String, Object> user(String nameOrMobile) {
		if (nameOrMobile == null || nameOrMobile.isEmpty()) {
			return null;
		}
		for (Map<String, Object> u : Store.table("User")) {
			if (Store.same(u.get("userName"), nameOrMobile) || Store.same(u.get("mobileNo"), nameOrMobile)) {
				return u;
			}
		}
		return null;
	}

	private static Map<String, Object> sendCode(String mobileNo) {
		if (!mobileNo.matches("1\\d{10}")) {
			return Handlers.fail("请输入正确的手机号码");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		CODES.put(mobileNo, code);
		System.out.println("[server] SMS code for " + mobileNo + ": " + code);
		return Handlers.envelope("000", "验证码已发送");
	}

	private static boolean codeOk(LocalServer.Req r) {
		String code = CODES.get(r.p("mobileNo"));
		return code != null && code.equals(r.p("captchaCode"));
	}

	/** A code serves one registration, login or change. */
	private static Map<String, Object> used(LocalServer.Req r, Map<String, Object> u) {
		CODES.remove(r.p("mobileNo"));
		return u;
	}

	private static Map<String, Object> reg(LocalServer.Req r) {
		String mobileNo = r.p("mobileNo");
		if (mobileNo.isEmpty() || (r.p("pwd").isEmpty() && r.path.startsWith("mobile/reg"))) {
			return Handlers.fail("手机号和密码不能为空");
		}
		if (user(mobileNo) != null) {
			return Handlers.fail("该手机号已注册");
		}
		if (!codeOk(r)) {
			return Handlers.fail("验证码错误");
		}
		used(r, null);
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("userName", r.p("userName").isEmpty() ? mobileNo : r.p("userName"));
		u.put("mobileNo", mobileNo);
		u.put("pwd", r.p("pwd"));
		String nickName = r.p("nickName").isEmpty() ? mobileNo : r.p("nickName");
		u.put("nickName", nickName);
		u.put("realName", nickName);
		for (String k : Arrays.asList("email", "address", "recommandCode", "gender", "icon")) {
			u.put(k, r.p(k));
		}
		if (!r.p("openId").isEmpty()) {
			u.put("openId", r.p("openId"));
			u.put("authType", r.p("type"));
		}
		u.put("userSig", UUID.randomUUID().toString());
		Map<String, Object> user = Store.insert("User", u, null);
		return login(user, "注册成功");
	}

	private static Map<String, Object> newPwd(Map<String, Object> u, String pwd, String again) {
		if (pwd.length() < 6 || pwd.length() > 20) {
			return Handlers.fail("密码为6-20位");
		}
		if (!pwd.equals(again)) {
			return Handlers.fail("两次输入的密码不一致");
		}
		u.put("pwd", pwd);
		return Handlers.envelope("000", "修改密码成功");
	}

	/** A new token for this user, answered with the user as the login screens read it. */
	private static Map<String, Object> login(Map<String, Object> u, String info) {
		String token = UUID.randomUUID().toString().replace("-", "");
		TOKENS.put(token, String.valueOf(u.get("userName")));
		Map<String, Object> answer = Handlers.ok(u, new ArrayList<>(), 0);
		answer.put("resultInfo", info);
		answer.put("token", token);
		answer.put("user", u);
		for (String k : Arrays.asList("id", "userName", "nickName", "icon")) {
			answer.put(k, u.get(k));
		}
		answer.put("userId", u.get("id"));
		answer.put("sign", u.get("userSig"));
		return answer;
	}
}
