package com.telvalor.activity.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telvalor.activity.company.CompanySliceBase;
import com.telvalor.activity.fragment.InvoiceListFragment;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

public class InvoiceListAcitivtyTest extends CompanySliceBase {

	@Test
	public void invoicesAreListedByStateOpenedAndDeleted() {
		login("13800000001", "u1");
		inCompany("13800000001", "55", "1");
		answer("invoice/getInvoiceList.shtml", ok(null, "[{\"id\":7,\"price\":\"80.0\",\"status\":0,\"buyCom\":\"测试科技\",\"type\":1,"
				+ "\"invoiceNo\":\"N009\",\"name\":\"年会门票\"}]"));
		answer("invoice/deleteInvoice.shtml", ok(null, "[]").replace("成功", "删除成功"));
		InvoiceListAcitivty a = open(InvoiceListAcitivty.class);
		waitFor(() -> sent("invoice/getInvoiceList.shtml").size() >= 3);
		Set<String> types = new HashSet<>();
		for (RecordedRequest r : sent("invoice/getInvoiceList.shtml")) {
			types.add(form(r).get("type"));
			assertEquals("55", form(r).get("companyId"));
			assertEquals("u1", form(r).get("userId"));
		}
		assertEquals(new HashSet<>(java.util.Arrays.asList("0", "1", "2")), types);

		Fragment pending = null;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f instanceof InvoiceListFragment && f.getArguments().getInt(InvoiceListFragment.ARG_TYPE) == 0) {
				pending = f;
			}
		}
		RecyclerView list = pending.getView().findViewById(R.id.lv);
		waitFor(() -> count(list) == 1);
		assertEquals("购方：测试科技", ((TextView) row(list, 0).findViewById(R.id.buyName)).getText().toString());
		assertEquals("类型：电子发票", ((TextView) row(list, 0).findViewById(R.id.type)).getText().toString());

		tap(list, 0);
		Intent next = nextStarted();
		assertEquals(InvoiceInfoAcitivty.class.getName(), next.getComponent().getClassName());
		InvoiceInfoAcitivty info = open(InvoiceInfoAcitivty.class, next);
		assertEquals("N009", text(info, R.id.typeNoTv));
		assertEquals("电子发票", text(info, R.id.typeTitle1));

		longPress(list, 0);
		pick("确定");
		assertEquals("7", form(request("invoice/deleteInvoice.shtml")).get("id"));
		assertTrue(toasted("删除成功"));
	}
}
