/*
 * JSON body for account registration, built by UserManager.regist with the account, password and
 * user type.
 */
package com.syvezo.user.rest.protocol;

public class RegistRequest {

  private String cellphone;

  private String userName;

  private String userPwd;

  private String userType;

  /**
   * The account goes into userName, and cellphone stays null unless setCellphone is called, which
   * regist does only for a non-empty number.
   */
  public RegistRequest(final String mail, final String passwd, final String type) {
    userName = mail;
    userPwd = passwd;
    userType = type;
  }

  public String getCellphone() {
    return cellphone;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserPwd() {
    return userPwd;
  }

  public String getUserType() {
    return userType;
  }

  public void setCellphone(final String cellphone) {
    this.cellphone = cellphone;
  }

  public void setUserName(final String userName) {
    this.userName = userName;
  }

  public void setUserPwd(final String userPwd) {
    this.userPwd = userPwd;
  }

  public void setUserType(final String userType) {
    this.userType = userType;
  }

}
