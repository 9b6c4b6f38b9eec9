package com.syvezo.user.model;

/**
 * The server's answer to a portrait upload: the id the portrait is fetched by.
 */
public class PortraitInfo {

  /**
   * No setter: only reflection or this class can fill the id.
   */
  private String id;

  public String getId() {
    return id;
  }
}
