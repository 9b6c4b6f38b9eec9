/*
 * Receives the list of target station indexes once they are ready.
 */
package com.syvezo.bus.repository;

import java.util.List;

public interface TargetListCallback {
  public void onTargetsReady(List<Integer> targets);
}
