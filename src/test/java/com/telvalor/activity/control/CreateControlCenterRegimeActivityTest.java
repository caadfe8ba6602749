/*
 * Tests the regime form. It issues one regime with a type and a secrecy level picked from dialogs,
 * signing turned on with a confirmation text, and a generated code, then checks every field of the
 * save request and the after-save broadcast.
 */
package com.telvalor.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class CreateControlCenterRegimeActivityTest extends ControlTestBase {

	@Test
	public void aRegimeIsIssuedWithItsTypeSecrecyAndSigningText() {
		login("13800000000");
		answer("regime/saveOrUpdateRegime.do", done("保存成功"));
		CreateControlCenterRegimeActivity a = open(CreateControlCenterRegimeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreateControlCenterRegimeActivity.class).putExtra("isSystem", 1));
		((EditText) a.findViewById(R.id.titleEt)).setText("考勤制度");
		((EditText) a.findViewById(R.id.detailEt)).setText("九点上班");
		click(a, R.id.create_schedule_typeTv);
		// The type is chosen from a dialog and sent as the label tapped, in regimeType.
		tapInDialog("人事管理");
		click(a, R.id.jimiTv);
		// The jimiTv dialog choice is sent as level.
		tapInDialog("内部");
		((SwitchCompat) a.findViewById(R.id.create_qianziTb)).setChecked(true);
		((TextView) a.findViewById(R.id.confirmContentTv)).setText("我已阅读");
		menu(a.getToolbar(), R.id.action_save);

		Map<String, String> sent = form(request("regime/saveOrUpdateRegime.do"));
		assertEquals("考勤制度", sent.get("regimeTitle"));
		assertEquals("九点上班", sent.get("regimeDesc"));
		assertEquals("人事管理", sent.get("regimeType"));
		assertEquals("内部", sent.get("level"));
		// A checked signing switch is sent as isSign "1", with the confirmation text as
		// signContent.
		assertEquals("1", sent.get("isSign"));
		assertEquals("我已阅读", sent.get("signContent"));
		assertEquals("1", sent.get("isSystem"));
		// The screen generates regimeCode itself, so only its shape is checked: eight digits, with
		// the first one not zero.
		assertTrue(sent.get("regimeCode").matches("[1-9][0-9]{7}"));
		waitFor(() -> "保存成功".equals(toast()));
		// This screen's broadcast is checked by its literal action string, not by a
		// BroadCastContact constant.
		assertTrue(broadcast("com.telvalor.create_center_regime"));
		assertTrue(a.isFinishing());
	}
}
