package com.syvezo.bus.repository;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Repeats BusInfoFetchTask on the creating thread's Handler at the configured interval until stop
 * is called.
 */
public class BusArrivalPoller implements Runnable {
  BusDataManager repository;
  List<BusInfoListener> listeners = new ArrayList<BusInfoListener>();
  private Handler handler;
  private BusAlarmSettings settings;
  private Boolean running;

  public BusArrivalPoller(BusDataManager repository) {
    this.repository = repository;
    // Bound to the looper of the constructing thread, so the poller must be built on a thread that
    // has a looper.
    this.handler = new Handler();
    this.settings = BusAlarmSettings.getInstance();
    this.running = false;
  }

  public void start() {
    if (!this.running) {
      this.running = true;
      handler.post(this);
    }
  }

  public void addListener(BusInfoListener listener) {
    this.listeners.add(listener);
  }

  public void stop() {
    if (this.running) {
      handler.removeCallbacks(this);
      this.running = false;
    }
  }

  public void removeListener(BusInfoListener listener) {
    this.listeners.remove(listener);
  }

  public void refreshNow() {
    // The run already scheduled is dropped, so one cycle stays. Also posts while stopped, and that
    // run reschedules itself, so polling resumes even though running stays false.
    handler.removeCallbacks(this);
    handler.post(this);
  }

  @Override
  public void run() {
    BusInfoFetchTask task = new BusInfoFetchTask(this);
    task.execute(new String[0]);
    // The next run is scheduled now, without waiting for the task, so slow fetches can overlap.
    handler.postDelayed(this, settings.getRefreshIntervalMillis());
  }
}
