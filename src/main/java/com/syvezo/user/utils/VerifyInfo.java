package com.syvezo.user.utils;

/**
 * A phone and the code sent to it, as posted to and answered by the verify paths.
 */
class VerifyInfo {

  /**
   * No accessors: only this package or reflection reads and fills these fields.
   */
  String cellphone;

  String registerCode;
}
