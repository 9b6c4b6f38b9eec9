/*
 * Runs the account entry flows against the user stub from the base test case, whose users table,
 * sessions, outbox and issued codes the assertions inspect. Login is tried with a wrong password,
 * then a right one. Registration is tried with a taken name, then a free one. Phone verification
 * first gets a wrong code, then the code read from an incoming SMS. Password recovery is done by
 * phone and by email. Server calls are asynchronous, so each step polls with waitFor for a toast,
 * a finishing screen or a started activity before asserting.
 */
package com.syvezo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvezo.common.utils.SettingsStore;
import com.syvezo.user.activity.LoginActivity;
import com.syvezo.user.activity.RecoverPasswordActivity;
import com.syvezo.user.activity.RegisterActivity;
import com.syvezo.user.activity.VerifyActivity;
import com.syvezo.user.utils.UserManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in, registering (plainly or after a verified phone) and recovering a password.
 */
public class UserEntryTest extends UserTestCase {

	@Test
	public void loginSavesTheLoginAndAWrongPasswordStays() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		type(root, R.id.username, "zhangsan");
		type(root, R.id.password, "wrong1");
		click(root, R.id.login_btn);
		// The refusal arrives as a toast, and the screen stays open with nobody logged in.
		waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("登录失败，用户名不存在或者密码不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(UserManager.getInstance().isLoggedIn());

		type(root, R.id.password, "secret1");
		click(root, R.id.login_btn);
		// Success finishes the screen, saves the credentials with auto-login on, and records a
		// session for the user.
		waitFor("login", activity::isFinishing);
		assertEquals("张三", UserManager.getInstance().getCurrentUser().getName());
		SettingsStore settings = SettingsStore.getInstance();
		assertTrue(settings.getAutoLogin());
		assertEquals("zhangsan", settings.getUsername());
		assertEquals("secret1", settings.getPassword());
		assertTrue(users.sessions.containsValue("u1"));
		// a login opens the main screen
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("a login starts an activity", next);
		assertEquals("com.syvezo.activity.MainActivity", next.getComponent().getClassName());
	}

	@Test
	public void registerLogsInAndATakenNameIsRefused() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login.getWindow().getDecorView(), R.id.register_btn);
		Intent toRegister = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
		// RegisterActivity is built from the very intent the login screen started.
		RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
		View root = activity.getWindow().getDecorView();
		type(root, R.id.username, "lisi");
		type(root, R.id.password, "pass99");
		type(root, R.id.verify_password, "pass99");
		click(root, R.id.regist_btn);
		waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("要注册的用户名已存在", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// Only the name changes on the retry, so the passwords typed before are reused.
		type(root, R.id.username, "wangwu");
		click(root, R.id.regist_btn);
		waitFor("registration", activity::isFinishing);
		// After registering, the login screen is started with the "login" extra set, and the new
		// user is already logged in with the stored password.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("login", false));
		assertTrue(UserManager.getInstance().isLoggedIn());
		assertEquals("wangwu", UserManager.getInstance().getCurrentUser().getUserName());
		assertEquals("pass99", users.find("userName", "wangwu").get("userPwd").getAsString());
	}

	@Test
	public void verifiedPhoneByTheCodeInAnSmsGoesOnToRegister() {
		// Registers MemoryProvider under the sms authority so the inbox insert further down goes
		// to it.
		Robolectric.setupContentProvider(MemoryProvider.class, "sms");
		// With type set to 1, a verified phone leads on to RegisterActivity carrying the phone
		// number.
		Intent intent = new Intent().putExtra("type", 1);
		VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
		View root = activity.getWindow().getDecorView();
		Button send = (Button) root.findViewById(R.id.send_verify_code);
		type(root, R.id.regist_phone, "13912345678");
		send.performClick();
		// Sending disables the button and starts a 60-second countdown shown on its label.
		waitFor("the code sent", () -> !send.isEnabled());
		ShadowLooper.idleMainLooper();
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		assertEquals("60秒后重新发送", send.getText().toString());

		type(root, R.id.regist_verify, "12345");
		click(root, R.id.regist_next);
		waitFor("the refusal", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The last message sent is copied into the SMS inbox, and the screen fills the code field
		// from it, matching the code issued for that phone.
		List<Map<String, String>> outbox = users.outbox;
		ContentValues sms = new ContentValues();
		sms.put("body", outbox.get(outbox.size() - 1).get("text"));
		activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
		TextView code = (TextView) root.findViewById(R.id.regist_verify);
		waitFor("the code filled in", () -> code.getText().toString().equals(users.codes.get("13912345678")));
		click(root, R.id.regist_next);
		waitFor("verification", () -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13912345678", next.getStringExtra("phone"));

		// Advancing the looper 61 seconds runs out the countdown, which re-enables the button and
		// restores its label.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertTrue(send.isEnabled());
		assertEquals("发送验证码", send.getText().toString());

		// The register screen is built from the verification's intent, so the phone extra ends up
		// stored with the new user.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
		View form = register.getWindow().getDecorView();
		type(form, R.id.username, "zhaoliu");
		type(form, R.id.password, "pass77");
		type(form, R.id.verify_password, "pass77");
		click(form, R.id.regist_btn);
		waitFor("registration", register::isFinishing);
		assertEquals("13912345678", users.find("userName", "zhaoliu").get("cellphone").getAsString());
	}

	@Test
	public void recoverPasswordByPhoneOrEmail() {
		RecoverPasswordActivity activity = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		type(root, R.id.phone, "13800000002");
		click(root, R.id.recover_password_btn);
		waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
		// The SMS text carries the new password, which must equal the one now stored for the user.
		assertEquals("新密码已通过短信发送至 13800000002", ShadowToast.getTextOfLatestToast());
		assertEquals("waybook 您的新密码：" + users.find("id", "u2").get("userPwd").getAsString(),
				users.outbox.get(0).get("text"));

		// Switching to email hides the phone field. The second reply is awaited by counting both
		// outbox messages and shown toasts.
		click(root, R.id.by_email);
		assertEquals(View.GONE, root.findViewById(R.id.phone).getVisibility());
		type(root, R.id.email, "zhangsan@example.com");
		click(root, R.id.recover_password_btn);
		waitFor("the answer", () -> users.outbox.size() == 2 && ShadowToast.shownToastCount() == 2);
		assertEquals("新密码已发送至邮箱 zhangsan@example.com", ShadowToast.getTextOfLatestToast());
		assertEquals("zhangsan@example.com", users.outbox.get(1).get("to"));
	}
}
