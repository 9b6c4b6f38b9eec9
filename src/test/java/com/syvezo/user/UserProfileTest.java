/*
 * Tests what a logged-in user can change. Each test logs in through the base case's helper, then
 * checks both the screen and the record kept by the user stub. Changing the password updates the
 * record and the saved settings. The profile screen edits nickname, sex and city through a
 * wheel-based city picker and refuses an unchanged form. The portrait goes from gallery pick
 * through crop and upload back to the main screen's user tab. The account screen edits email and
 * binds a phone through VerifyActivity, and logout clears the login and auto-login.
 */
package com.syvezo.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvezo.activity.MainActivity;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.common.views.CityPicker;
import com.syvezo.user.activity.ChangePasswordActivity;
import com.syvezo.user.activity.UserAccountActivity;
import com.syvezo.user.activity.UserActivity;
import com.syvezo.user.activity.UserDetailActivity;
import com.syvezo.user.activity.VerifyActivity;
import com.syvezo.user.utils.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a logged-in user changes: password, profile, portrait, account and bound phone; and logging out.
 */
public class UserProfileTest extends UserTestCase {

	@Test
	public void changePassword() {
		login("zhangsan", "secret1");
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		type(root, R.id.old_password, "secret1");
		type(root, R.id.new_password, "better2");
		type(root, R.id.verify_password, "better2");
		click(root, R.id.password_confirm_btn);
		// The screen finishes on success. The new password must reach both the stored record and
		// the saved settings.
		waitFor("the change", activity::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("better2", users.find("id", "u1").get("userPwd").getAsString());
		assertEquals("better2", SettingsStore.getInstance().getPassword());
	}

	@Test
	public void editProfileWithTheCityPicker() {
		login("lisi", "secret2");
		UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		TextView city = (TextView) root.findViewById(R.id.user_city);
		// The form opens filled from the logged-in user's profile: city, nickname and the female
		// button.
		assertEquals("济南市", city.getText().toString());
		assertEquals("小李", ((TextView) root.findViewById(R.id.nickname)).getText().toString());
		assertEquals(R.id.female_btn, ((android.widget.RadioGroup) root.findViewById(R.id.sex_group)).getCheckedRadioButtonId());

		city.performClick();
		// The picker is a private field, read by reflection to reach its city wheel.
		CityPicker picker = ReflectionHelpers.getField(activity, "cityPicker");
		assertTrue(picker.isShowing());
		WheelView cities = (WheelView) picker.getContentView().findViewById(R.id.city);
		// One wheel step updates the city field at once. Scrolling back restores the original
		// city, so the form counts as unchanged.
		cities.scroll(1);
		assertEquals("青岛市", city.getText().toString());
		// picking the same city again is no change
		cities.scroll(-1);
		click(root, R.id.user_detail_confirm_btn);
		assertEquals("信息没有修改", ShadowToast.getTextOfLatestToast());

		// Stepping forward again picks the second city. The stored record shows the edited fields
		// changed while the name stayed.
		cities.scroll(1);
		type(root, R.id.nickname, "李老师");
		click(root, R.id.male_btn);
		click(root, R.id.user_detail_confirm_btn);
		waitFor("the update", activity::isFinishing);
		JsonObject stored = users.find("id", "u2");
		assertEquals("李老师", stored.get("nickname").getAsString());
		assertEquals(370200, stored.get("city").getAsInt());
		assertTrue(stored.get("isMale").getAsBoolean());
		assertEquals("李四", stored.get("name").getAsString());
		assertEquals("李老师", UserManager.getInstance().getCurrentUser().getNickname());
	}

	@Test
	public void portraitFromTheGalleryIsCroppedUploadedAndShownOnTheUserTab() throws Exception {
		// Registers MemoryProvider under the media authority so the picture row inserted below can
		// be looked up.
		Robolectric.setupContentProvider(MemoryProvider.class, "media");
		login("zhangsan", "secret1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		click(main.getWindow().getDecorView(), R.id.user_detail_layout);
		Intent toDetail = shadowOf(main).getNextStartedActivity();
		UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, toDetail).setup().get();
		click(activity.getWindow().getDecorView(), R.id.user_image_btn);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Returns a gallery picture URI, after which the screen asks for a crop.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());

		// the cropper writes its picture (a PNG) where it was asked to
		Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The PNG goes to a temp file, which is registered in the media store by its path so the
		// screen can find the cropped picture.
		File picture = File.createTempFile("portrait", ".png");
		Files.write(picture.toPath(), png.toByteArray());
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, picture.getPath());
		activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		// An empty result intent is enough here. The upload toast is awaited next.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitFor("the upload", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		String portrait = UserManager.getInstance().getCurrentUser().getPortrait();
		assertEquals(portrait, users.find("id", "u1").get("portrait").getAsString());
		// The uploaded portrait must come back byte for byte from the portrait URL.
		try (InputStream in = new URL(UserManager.getInstance().getPortraitUrl()).openStream()) {
			assertArrayEquals(png.toByteArray(), in.readAllBytes());
		}
		// Returning from the detail screen makes the main screen show the new avatar, checked by
		// its top-left pixel being red.
		shadowOf(main).receiveResult(toDetail, Activity.RESULT_OK, null);
		ImageView avatar = (ImageView) main.findViewById(R.id.user_avatar);
		waitFor("the new portrait", () -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
	}

	@Test
	public void editAccountAndBindAVerifiedPhone() {
		login("lisi", "secret2");
		UserAccountActivity activity = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		assertEquals("lisi", ((TextView) root.findViewById(R.id.username)).getText().toString());
		// Only email is typed, and the stored sex stays as it was (isMale false).
		type(root, R.id.email, "li@example.org");
		click(root, R.id.user_account_confirm_btn);
		waitFor("the update", activity::isFinishing);
		JsonObject stored = users.find("id", "u2");
		assertEquals("li@example.org", stored.get("email").getAsString());
		assertFalse(stored.get("isMale").getAsBoolean());

		activity = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
		EditText phone = (EditText) activity.findViewById(R.id.phone);
		// The phone field can't take typing. Clicking it starts verification instead.
		assertFalse(phone.isFocusable());
		phone.performClick();
		Intent toVerify = shadowOf(activity).getNextStartedActivity();
		VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, toVerify).setup().get();
		View form = verify.getWindow().getDecorView();
		type(form, R.id.regist_phone, "15900000009");
		click(form, R.id.send_verify_code);
		waitFor("the code sent", () -> users.codes.containsKey("15900000009"));
		// The code the stub issued for the phone is typed in directly.
		type(form, R.id.regist_verify, users.codes.get("15900000009"));
		click(form, R.id.regist_next);
		waitFor("verification", verify::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

		// Passing verification's result back binds the phone. It shows in the field, is stored in
		// the record, and the user's auth becomes 1.
		shadowOf(activity).receiveResult(toVerify, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
		waitFor("the bound phone", () -> phone.getText().toString().equals("15900000009"));
		assertEquals("15900000009", stored.get("cellphone").getAsString());
		assertEquals(1, (int) UserManager.getInstance().getCurrentUser().getAuth());
	}

	@Test
	public void logoutFromTheUserScreen() {
		login("zhangsan", "secret1");
		UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
		click(activity.getWindow().getDecorView(), R.id.logout_btn);
		// Logout asks for confirmation. The positive button confirms, and idling lets the screen
		// finish with RESULT_OK.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(UserManager.getInstance().isLoggedIn());
		assertFalse(SettingsStore.getInstance().getAutoLogin());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
