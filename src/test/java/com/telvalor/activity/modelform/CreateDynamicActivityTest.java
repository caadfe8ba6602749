/*
 * Checks defining a form field through the field-creation screen opened with type 5. A drop-down
 * field needs at least one non-empty option. A number field with a custom unit needs the unit
 * named. A successful save returns the field as an "entity" extra with result code 3001.
 */
package com.telvalor.activity.modelform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.bean.UinDynamicFormItem;
import com.yc.everydaymeeting.R;

import org.junit.Test;

public class CreateDynamicActivityTest extends CompanySliceBase {

	/** As the matter form opens it to add a field. */
	private CreateDynamicActivity open() {
		login("13800000001", "u1");
		return open(CreateDynamicActivity.class, intent(CreateDynamicActivity.class).putExtra("type", 5).putExtra("typeName", "添加执行项"));
	}

	@Test
	public void aDropDownFieldIsDefinedWithItsOptions() {
		CreateDynamicActivity a = open();
		type(a, R.id.form_nameTv, "紧急程度");
		click(a, R.id.form_typeTv);
		turnWheel("下拉型");
		pick("确定");
		// Adds one empty option row; saving with it still empty gives the toast below.
		click(a, R.id.addBtn);
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请输入下拉型选项内容", toast());

		RecyclerView options = a.findViewById(R.id.lv);
		((TextView) row(options, 0).findViewById(R.id.form_detailTv)).setText("高");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals(3001, shadowOf(a).getResultCode());
		// The field comes back as a serializable UinDynamicFormItem.
		UinDynamicFormItem field = (UinDynamicFormItem) shadowOf(a).getResultIntent().getSerializableExtra("entity");
		assertEquals("紧急程度", field.getColumnName());
		assertEquals("下拉型", field.getColumnType());
		// The options are stored as a JSON array in columnData, and each option's text is in its
		// columnName.
		assertEquals("高", JSON.parseArray(field.getColumnData(), UinDynamicFormItem.class).get(0).getColumnName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void aNumberFieldNeedsItsCustomUnitNamed() {
		CreateDynamicActivity a = open();
		type(a, R.id.form_nameTv, "长度");
		click(a, R.id.form_typeTv);
		turnWheel("数字型");
		pick("确定");
		click(a, R.id.numTypeTv);
		// Choosing "自定义" as the unit means a custom unit name must be given before saving.
		turnWheel("自定义");
		pick("确定");
		menu(a.getToolbar(), R.id.action_save);
		assertEquals("请添加自定义单位", toast());
		type(a, R.id.custom_nameTv, "尺");
		menu(a.getToolbar(), R.id.action_save);
		UinDynamicFormItem field = (UinDynamicFormItem) shadowOf(a).getResultIntent().getSerializableExtra("entity");
		assertEquals("数字型", field.getColumnType());
		// The typed custom unit is returned as columnUnit.
		assertEquals("尺", field.getColumnUnit());
	}
}
