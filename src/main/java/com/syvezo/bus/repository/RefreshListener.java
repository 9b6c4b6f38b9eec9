/*
 * Single-method callback that asks the implementer to reload its data.
 */
package com.syvezo.bus.repository;

public interface RefreshListener {
  public void refresh();
}
