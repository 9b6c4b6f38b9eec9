/*
 * The login answer: the logged-in user and the access key issued with it.
 */
package com.syvezo.user.rest.protocol;

import com.syvezo.user.model.UserInfo;

public class LoginResponse {

  public UserInfo user;

  public String accessKey;
}
