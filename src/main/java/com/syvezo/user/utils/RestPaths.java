package com.syvezo.user.utils;

/**
 * Paths of the user api, relative to the rest root; %s places are filled with String.format.
 */
class RestPaths {

  /**
   * No leading slash. A %s path needs String.format first: String.format(PORTRAIT, "7") gives
   * portraits/7.
   */
  static final String LOGIN = "users/login";

  static final String REGIST = "users/regist";

  static final String USER_INFO = "users";

  static final String SEND_VERIFY_CODE = "verifyCodes/send";

  static final String VERIFY_CODE = "verifyCodes/check";

  // account: the e-mail address
  static final String RESET_CODE = "users/resetCode/%s";

  // account: the phone number
  static final String ACTIVATION = "users/activation/%s";

  // portrait id
  static final String PORTRAIT = "portraits/%s";

  // user id
  static final String PORTRAIT_UPLOAD = "portraits/upload/%s";

  static final String UPDATE_CELLPHONE = "users/cellphone";
}
