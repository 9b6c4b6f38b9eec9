/*
 * A user record that ORMLite maps to a database table and that the user module also sends and
 * receives as JSON, for example as the body of UserManager.updateUserInfo and as the parsed reply
 * of registration and profile calls. Every persisted column is a reference or wrapper type, and
 * two getters substitute defaults for unset values, so a getter can return something other than
 * what is stored.
 */
package com.syvezo.user.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class UserInfo {

  /**
   * The primary key is a string the caller supplies through setId; ORMLite does not generate it,
   * so a record needs its id set before it is created in the table.
   */
  @DatabaseField(id = true)
  private String id;

  /**
   * userName and userType are non-null columns; the three-argument constructor fills both, while
   * the no-argument one leaves them null for ORMLite or JSON parsing to populate.
   */
  @DatabaseField(canBeNull = false)
  private String userName;

  @DatabaseField
  private String userPwd;

  @DatabaseField(canBeNull = false)
  private String userType;

  @DatabaseField
  private String state;

  @DatabaseField
  private String cellphone;

  @DatabaseField
  private String nickname;

  @DatabaseField
  private String name;

  @DatabaseField
  private String portrait;

  @DatabaseField
  private String email;

  @DatabaseField
  private Boolean isMale;

  @DatabaseField
  private Integer country;

  @DatabaseField
  private Integer province;

  @DatabaseField
  private Integer city;

  @DatabaseField
  private Date createTime;

  @DatabaseField
  private Date updateTime;

  @DatabaseField
  private Integer auth;

  @DatabaseField
  private String loginType;

  /**
   * Not annotated, so it is never stored in the table; it only carries the session key from a
   * registration reply, which RegisterCallback passes to ApiClient.setSessionId.
   */
  private String accessKey;

  public UserInfo() {
    // needed by ormlite
  }

  public UserInfo(final String userName, final String userPassword, final String userType) {
    this.userName = userName;
    this.userPwd = userPassword;
    this.userType = userType;
  }

  public String getAccessKey() {
    return accessKey;
  }

  /**
   * A null auth reads as 0, so ProfileCallback, which copies this getter's value, stores 0 rather
   * than null on the current user.
   */
  public Integer getAuth() {
    return auth == null ? 0 : auth;
  }

  public String getCellphone() {
    return cellphone;
  }

  public Integer getCity() {
    return city;
  }

  public Integer getCountry() {
    return country;
  }

  public Date getCreateTime() {
    return createTime;
  }

  public String getEmail() {
    return email;
  }

  public String getId() {
    return id;
  }

  public String getLoginType() {
    return loginType;
  }

  public String getName() {
    return name;
  }

  public String getNickname() {
    return nickname;
  }

  public String getPortrait() {
    return portrait;
  }

  public Integer getProvince() {
    return province;
  }

  public String getState() {
    return state;
  }

  public Date getUpdateTime() {
    return updateTime;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserType() {
    return userType;
  }

  /**
   * An unset value reads as true, so a user whose gender was never given reports male.
   */
  public Boolean isMale() {
    return isMale == null ? true : isMale;
  }

  public void setAccessKey(final String accessKey) {
    this.accessKey = accessKey;
  }

  public void setAuth(final Integer auth) {
    this.auth = auth;
  }

  public void setCellphone(final String cellphone) {
    this.cellphone = cellphone;
  }

  public void setCity(final Integer city) {
    this.city = city;
  }

  public void setCountry(final Integer country) {
    this.country = country;
  }

  public void setCreateTime(final Date createTime) {
    this.createTime = createTime;
  }

  public void setEmail(final String email) {
    this.email = email;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public void setIsMale(final Boolean male) {
    isMale = male;
  }

  public void setLoginType(final String loginType) {
    this.loginType = loginType;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setNickname(final String nickname) {
    this.nickname = nickname;
  }

  /**
   * Holds the id from a portrait upload reply, which UserManager.getPortraitUrl formats into the
   * image URL.
   */
  public void setPortrait(final String imageToken) {
    portrait = imageToken;
  }

  public void setProvince(final Integer province) {
    this.province = province;
  }

  public void setState(final String state) {
    this.state = state;
  }

  public void setUpdateTime(final Date updateTime) {
    this.updateTime = updateTime;
  }

  public void setUserName(final String userName) {
    this.userName = userName;
  }

  public void setUserType(final String userType) {
    this.userType = userType;
  }
}
