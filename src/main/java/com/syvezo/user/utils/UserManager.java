/*
 * Keeps the app's login state and current user and issues the user-account REST calls from a
 * lazily created singleton. Most request methods build a URL from getBaseUrl and a RestPaths
 * entry, send it through ApiClient, and pass a package-private callback that updates currentUser
 * or stored settings before reporting to the caller's ResultCallback. currentUser and preferences
 * are package-visible so those callbacks can write them. changePassword, getPortraitUrl,
 * uploadPortrait and updateCellphone read currentUser, so they need a prior login or registration.
 */
package com.syvezo.user.utils;

import android.text.TextUtils;

import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.common.utils.SettingsStore;
import com.syvezo.user.model.PortraitInfo;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.rest.ApiClient;
import com.syvezo.user.rest.protocol.ChangePasswdRequest;
import com.syvezo.user.rest.protocol.LoginRequest;
import com.syvezo.user.rest.protocol.LoginResponse;
import com.syvezo.user.rest.protocol.RegistRequest;

public class UserManager {

  private static UserManager instance;

  /**
   * Set only by saveLogin and cleared by logout; callbacks that replace currentUser leave it
   * unchanged.
   */
  private boolean loggedIn = false;

  UserInfo currentUser = null;

  SettingsStore preferences = SettingsStore.getInstance();
  
  private RegionManager store = RegionManager.getInstance();

  private UserManager() {
  }

  public static UserManager getInstance() {
    if (instance == null) {
      instance = new UserManager();
    }
    return instance;
  }

  /**
   * Despite its name, path fills the placeholder of the portrait URL, which serves as the format
   * string; getPortraitUrl passes the portrait id here.
   */
  public static String buildUrl(String host, final String path) {
    return String.format(ApiClient.buildUrl(host, RestPaths.PORTRAIT), path);
  }

  /**
   * Shared by LoginCallback and RegisterCallback; user must be non-null, since its name is read
   * right away, and auto-login is always on afterwards.
   */
  void saveLogin(final UserInfo user, final String password) {
    currentUser = user;
    loggedIn = true;
    preferences.setUsername(currentUser.getUserName());
    preferences.setPassword(password);
    if (!preferences.getAutoLogin()) {
      preferences.setAutoLogin(true);
    }
  }

  public void updateUserInfo(final UserInfo userInfo, final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.USER_INFO);
    ApiClient.putJson(url, userInfo, new CurrentUserCallback(this, UserInfo.class, handler));
  }

  public void sendVerifyCode(final String cellphone, final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.SEND_VERIFY_CODE);
    // Only the cellphone is sent here; registerCode is filled only by verifyCode.
    final VerifyInfo verifyInfo = new VerifyInfo();
    verifyInfo.cellphone = cellphone;
    ApiClient.postJson(url, verifyInfo, new SendCodeCallback(this, VerifyInfo.class, handler));
  }

  public void login(String loginId, final String password,
      final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.LOGIN);
    final LoginRequest loginRequest = new LoginRequest(loginId, password, "b");
    ApiClient.postJson(url, loginRequest, new LoginCallback(this,
        LoginResponse.class, password, handler));
  }

  public void regist(final String account, final String passwd, String cellphone,
      final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.REGIST);
    final RegistRequest registRequest = new RegistRequest(account, passwd, "b");
    // TextUtils.isEmpty is true for both null and "", so either leaves cellphone null in the
    // request.
    if (!TextUtils.isEmpty(cellphone)) {
      registRequest.setCellphone(cellphone);
    }
    ApiClient.postJson(url, registRequest, new RegisterCallback(this,
        UserInfo.class, passwd, handler));
  }

  /**
   * The AppConfig SPECIAL flag, read by reflection with true as the fallback, picks the region
   * server from RegionManager; when false a fixed host name is used. ApiClient.buildUrl ignores
   * this host when its DEBUG flag is on.
   */
  public String getBaseUrl() {
    boolean debug = (Boolean) CommonUtils.getStaticFieldValue(
        "com.syvezo.AppConfig", "SPECIAL", true);
    return debug ? store.getServer() : "www.userserver.example";
  }

  public void changePassword(final String password, final ResultCallback onChangePassword) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.USER_INFO);
    // Needs a logged-in user, since the id comes from currentUser.
    ChangePasswdRequest request = new ChangePasswdRequest(currentUser.getId(), password);
    ApiClient.putJson(url, request, new ChangePasswdCallback(this,
        UserInfo.class, password, onChangePassword));
  }

  public void verifyCode(final String cellphone, final String code,
      final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.VERIFY_CODE);
    final VerifyInfo verifyInfo = new VerifyInfo();
    verifyInfo.cellphone = cellphone;
    verifyInfo.registerCode = code;
    ApiClient.postJson(url, verifyInfo, new VerifyCodeCallback(this,
        VerifyInfo.class, handler));
  }

  public UserInfo getCurrentUser() {
    return currentUser;
  }

  public void requestResetCode(final String account, final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.RESET_CODE);
    // The account fills the placeholder in the reset-code URL, and the reply is parsed as a
    // String.
    ApiClient.get(String.format(url, account),
        new ResetCodeCallback(this, String.class, handler));
  }

  public void requestActivation(final String account, final ResultCallback handler) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.ACTIVATION);
    ApiClient.get(String.format(url, account),
        new ActivationCallback(this, String.class, handler));
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public String getPortraitUrl() {
    // With no portrait set, String.format writes "null" for the id, so the URL ends in that text
    // rather than failing.
    return buildUrl(getBaseUrl(), currentUser.getPortrait());
  }

  public void uploadPortrait(String filePath, final ResultCallback callback) {
    final String url = ApiClient.buildUrl(getBaseUrl(), RestPaths.PORTRAIT_UPLOAD);
    // The upload URL is formatted with the current user's id, and PortraitCallback then stores the
    // returned portrait id.
    ApiClient.postFile(String.format(url,currentUser.getId()),filePath, new PortraitCallback(this,
          PortraitInfo.class, callback));
  }

  public void updateCellphone(String cellphone, ResultCallback callback) {
    // Unlike the other calls, the host comes from RegionManager's "taxi" entry, not getBaseUrl, so
    // the SPECIAL switch does not apply.
    final String url = ApiClient.buildUrl(store.getServerAddress("taxi", 0), RestPaths.UPDATE_CELLPHONE);
    // A fresh record carrying only id and cellphone is sent, so the rest of the profile is left
    // unset in the body.
    final UserInfo userInfo = new UserInfo();
    userInfo.setId(currentUser.getId());
    userInfo.setCellphone(cellphone);
    ApiClient.postJson(url, userInfo, new ProfileCallback(this,
        UserInfo.class, callback));
  }

  /**
   * Does nothing unless logged in; the saved username and password stay in settings, and only
   * auto-login is turned off.
   */
  public void logout() {
    if (isLoggedIn()) {
      loggedIn = false;
      currentUser = null;
      preferences.setAutoLogin(false);
    }
  }
}
