/*
 * JSON body for a password change, sent by UserManager.changePassword as a PUT to the user-info
 * path with the user's id and the new password.
 */
package com.syvezo.user.rest.protocol;

public class ChangePasswdRequest {
  private String id;

  private String userPwd;

  public ChangePasswdRequest(final String id, final String newPassword) {
    this.id = id;
    userPwd = newPassword;
  }

  public String getId() {
    return id;
  }

  public String getUserPwd() {
    return userPwd;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public void setUserPwd(final String userPwd) {
    this.userPwd = userPwd;
  }

}
