/*
 * The start command's runner (not a test): starts the replacement servers, builds the splash
 * (InitActivity) under Robolectric, lets its real start-up run into MainActivity, and prints each
 * screen it reaches (activity and visible texts), saving a PNG of it under target/screens/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.syvezo.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.syvezo.activity.InitActivity;
import com.syvezo.activity.MainActivity;
import com.syvezo.common.service.RestTokenService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private int screens;

	@Test
	public void start() throws Exception {
		ReplacementServer.start();
		Host host = new Host();
		host.bindable(RestTokenService.class);
		Activity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
		show(splash, "splash");
		Intent next = host.awaitActivity(MainActivity.class, 30000);
		show(splash, "splash, start-up done");
		if (next == null) {
			throw new IllegalStateException("the splash did not hand over to MainActivity");
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// Robolectric's TabHost shows no tab until one is chosen, as a tap on it would
		for (int i = 0; i < 3; i++) {
			tabs.setCurrentTab(i);
			ShadowLooper.idleMainLooper();
			show(main, "tab " + tabs.getCurrentTabTag());
		}
	}

	private void show(Activity activity, String what) throws Exception {
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + what + "): " + String.join(" | ", texts));
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("   saved " + file);
		}
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
