/*
 * A login body of login id, password and user type, set once by the constructor; the password is
 * kept in userPwd.
 */
package com.syvezo.user.rest.protocol;

public class LoginRequest {

  private String loginId;

  private String userPwd;

  private String userType;

  public LoginRequest(final String loginId, final String password, final String userType) {
    this.loginId = loginId;
    userPwd = password;
    this.userType = userType;
  }
}
