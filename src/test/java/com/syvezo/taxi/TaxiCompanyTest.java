/*
 * Checks the taxi plate lookup and the company list. After the region servers are loaded, a plate
 * is searched with leading and trailing spaces and in lower case. The list fills with three cars,
 * and the first row is read field by field. Clicks on the row's complaint view and on two phone
 * texts each must start a dial intent. The company text opens TaxiCompanyActivity, which is built
 * from that intent and whose list fills with four companies. The static helpers are shared with
 * the taxi activity tests.
 */
package com.syvezo.taxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syvezo.AppTestCase;
import com.syvezo.taxi.company.TaxiCarActivity;
import com.syvezo.taxi.company.TaxiCompanyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaxiCompanyTest extends AppTestCase {

	/**
	 * Shared entry point for taxi tests that need the region's servers before opening taxi
	 * screens.
	 */
	public static void loadRegion() {
		awaitRegionServers();
	}

	/**
	 * Searches the view tree depth-first and clicks every TextView whose text equals text exactly.
	 * It does not stop after a match inside a group, so duplicate texts are all clicked, and a
	 * missing text clicks nothing without failing.
	 */
	public static void click(View root, String text) {
		// Buttons extend TextView, so buttons are matched by their label as well.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			root.performClick();
			return;
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				click(group.getChildAt(i), text);
			}
		}
	}

	private static String dialed(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails unless the next started activity is a dial intent; the caller compares the
		// returned tel: URI.
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		return intent.getData().toString();
	}

	@Test
	public void plateLookupShowsCompanyAndDials() {
		loadRegion();
		TaxiCarActivity activity = Robolectric.buildActivity(TaxiCarActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		((EditText) activity.findViewById(R.id.taxi_car_plate_input)).setText(" ht01 ");
		click(root, "查询");
		ListView list = (ListView) activity.findViewById(R.id.taxi_car_list);
		// The search answers asynchronously, so the adapter count is polled.
		waitFor("cars", () -> list.getAdapter().getCount() == 3);
		// Builds the row straight from the adapter, which needs no layout pass of the list.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("鲁HT0101", ((TextView) row.findViewById(R.id.taxi_car_plate)).getText().toString());
		assertEquals("济宁市汽车出租有限公司", ((TextView) row.findViewById(R.id.taxi_car_company_name)).getText().toString());
		assertEquals("AAA", ((TextView) row.findViewById(R.id.taxi_car_cert_level)).getText().toString());
		assertEquals("任城区共青团路18号", ((TextView) row.findViewById(R.id.taxi_car_company_address)).getText().toString());
		row.findViewById(R.id.taxi_car_company_complaint).performClick();
		assertEquals("tel:0537-2211001", dialed(activity));

		click(root, "投诉电话 2353868");
		assertEquals("tel:2353868", dialed(activity));
		click(root, "服务监督 12328");
		assertEquals("tel:12328", dialed(activity));

		click(root, "出租车公司");
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Builds the next screen from the intent the company text started, as the system would
		// launch it.
		TaxiCompanyActivity companies = Robolectric.buildActivity(TaxiCompanyActivity.class, next).setup().get();
		ListView companyList = (ListView) companies.findViewById(R.id.taxi_company_list);
		waitFor("companies", () -> companyList.getAdapter().getCount() == 4);
		View first = companyList.getAdapter().getView(0, null, companyList);
		assertEquals("汽车出租", ((TextView) first.findViewById(R.id.taxi_company_name)).getText().toString());
		assertEquals("共4辆车", ((TextView) first.findViewById(R.id.taxi_company_car_count)).getText().toString());
	}
}
