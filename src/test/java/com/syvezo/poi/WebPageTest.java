/*
 * Checks the in-app web page screen. The title and url extras set the header and the first load,
 * and links stay inside the WebView. Downloads leave as a VIEW intent, and Back walks the WebView
 * history before finishing the activity.
 */
package com.syvezo.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvezo.AppTestCase;
import com.syvezo.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebPageTest extends AppTestCase {

	@Test
	public void pageWithLinksInsideDownloadsHandedOnAndBackThroughHistory() {
		// as the home grid's "天气" entry opens it
		String page = "http://jining.transit-portal.example/server-ue2/weather.jsp";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("title", "天气");
		intent.putExtra("url", page);
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals("天气", ((TextView) web.findViewById(R.id.home_bar_title)).getText().toString());
		WebView view = web.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(view);
		assertEquals(page, shadow.getLastLoadedUrl());
		// Pushing the start page gives the history enough depth for the first Back to go back
		// rather than finish.
		shadow.pushEntryToHistory(page); // the shadow keeps no history of its own loads

		String link = "http://jining.transit-portal.example/server-ue2/forecast.jsp";
		// A true result means the client loaded the link in the same view itself, which is why no
		// activity is started next.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals(link, shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(link);
		assertNull(shadowOf(web).getNextStartedActivity());

		String file = "http://jining.transit-portal.example/files/timetable.pdf";
		// The listener passes the file address to another app rather than fetching it, as the VIEW
		// intent with that data shows.
		shadow.getDownloadListener().onDownloadStart(file, "agent", "attachment", "application/pdf", 2048);
		Intent download = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(file, download.getDataString());

		// With two history entries, the first Back calls goBack once and keeps the activity open.
		// The second Back finishes it.
		web.onBackPressed();
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
		web.onBackPressed();
		assertTrue(web.isFinishing());
	}
}
