// Part of the stand-in for the app's own server (see LocalServer): which code answers a request. A ".do" call needs
// a signed-in user (the "token" header); without one, or with an unknown one, it answers "111" as the app expects.
// Endpoints with an answer the store can't give have their own handler; every other one is answered by name.
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Handlers {

	public interface Handler {
		Map<String, Object> answer(LocalServer.Req r) throws Exception;
	}

	private static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();
	/** ".do" calls the app makes before anyone signs in. */
	static final Set<String> PUBLIC = Generic.words("mobile/checkMobileNoIsExist company/getRegRecom card/uploadAliCard");

	/** Each area's endpoints with their own answer (LocalServer.start runs it once). */
	static void registerAll() {
		if (!HANDLERS.isEmpty()) {
			return;
		}
		Accounts.register();
		Feeds.register();
		Schedule.register();
		Company.register();
		Social.register();
		Cards.register();
		Control.register();
		Attendance.register();
	}

	/** This endpoint ("module/method", without .do / .shtml) gets its own answer. */
	public static void on(String endpoint, Handler h) {
		if (HANDLERS.put(endpoint, h) != null) {
			throw new IllegalStateException("two handlers for " + endpoint);
		}
	}

	static Map<String, Object> answer(LocalServer.Req r) throws Exception {
		String endpoint = r.module + "/" + r.method;
		if ("do".equals(r.ext) && r.user == null && !PUBLIC.contains(endpoint)) {
			return envelope("111", "登录已过期，请重新登录");
		}
		Handler h = HANDLERS.get(endpoint);
		if (h != null) {
			return h.answer(r);
		}
		if (payment(r)) {
			return fail("未支付：支付未完成");
		}
		return Generic.answer(r);
	}

	/** Paying, buying and recharging through the server end unpaid, as the payment stand-ins answer. */
	static boolean payment(LocalServer.Req r) {
		String m = r.method;
		return !m.contains("PayPwd") && !Generic.LIST.contains(Generic.route(r)[0])
				&& (r.module.equals("pay") || m.matches(".*(Pay|pay|Recharge|recharge|Buy|buy).*"));
	}

	public static Map<String, Object> envelope(String result, String info) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("result", result);
		m.put("resultInfo", info);
		m.put("model", null);
		m.put("list", new ArrayList<>());
		m.put("total", 0);
		return m;
	}

	public static Map<String, Object> ok(Object model, List<?> list, int total) {
		Map<String, Object> m = envelope("000", "成功");
		m.put("model", model);
		m.put("list", list);
		m.put("total", total);
		return m;
	}

	/** A failure whose reason the app shows. */
	public static Map<String, Object> fail(String info) {
		return envelope("001", info);
	}
}
