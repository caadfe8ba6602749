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
		// the member picker's search: the other users whose nickname holds the key, or whose number or U号 it is
		Handlers.on("user/searchMobileBook", r -> {
			List<Map<String, Object>> found = new ArrayList<>();
			String key = r.p("nickName");
			for (Map<String, Object> u : Store.find("User", Map.of())) {
				if (!key.isEmpty() && u != r.user && (String.valueOf(u.get("nickName")).contains(key)
						|| Store.same(u.get("mobileNo"), key) || Store.same(u.get("userName"), key))) {
					Map<String, Object> shown = new LinkedHashMap<>(u);
					shown.remove("pwd");
					found.add(shown);
				}
			}
			return Handlers.ok(found.isEmpty() ? null : found.get(0), found, found.size());
		});
		Handlers.on("user/getUserInfo", r -> {
			Map<String, Object> u = user(r.p("userName"));
			u = u != null ? u : r.user;
			Map<String, Object> answer = Handlers.ok(u, new ArrayList<>(), 0);
			answer.put("user", u);
			return answer;
		});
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
