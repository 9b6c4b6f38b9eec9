/*
 * One polling cycle for BusArrivalPoller. On the worker thread it fetches the current line's buses
 * through the callback, has the repository process and fill each one, and tags each with its next
 * target station. On the main thread it hands the list to every BusInfoListener. Unlike the
 * announce task, it raises no alarm and delivers any non-empty result.
 */
package com.syvezo.bus.repository;

import android.os.AsyncTask;

import com.syvezo.bus.model.BusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"deprecation"})
class BusInfoFetchTask extends AsyncTask {
  final BusArrivalPoller poller;
  List<BusInfo> results = new ArrayList<BusInfo>();
  private List<Integer> targets;

  public BusInfoFetchTask(BusArrivalPoller poller) {
    this.poller = poller;
    this.targets = new ArrayList<Integer>(poller.repository.getTargets());
  }

  // Takes the first target above the arrived station number: with targets [4, 9], a bus at 4 gets
  // 9 and a bus at 9 gets null.
  private void attachThreshold(BusInfo info) {
    int currStationNum = info.getArrvStationNum();

    Integer threshold = null;
    int i = 0;
    for (; i < targets.size(); i++) {
      if (currStationNum < targets.get(i)) {
        threshold = targets.get(i);
        break;
      }
    }

    poller.repository.setTargetStation(info, threshold);
  }

  private void fetchTargets() {
    poller.repository.fetchLineBusInfos(new BusInfoFetchCallback(this));
  }

  protected List<BusInfo> fetchInBackground(String... params) {
    fetchTargets();
    poller.repository.processBusInfos(results);
    processResults();
    return results;
  }

  public void processResults() {
    for (BusInfo info : results) {
      poller.repository.fillStationInfo(info);
      poller.repository.fillLeftInfo(info);
      this.attachThreshold(info);
    }
  }

  protected void deliverResults(List<BusInfo> result) {
    super.onPostExecute(result);
    // An empty poll, including a failed fetch, leaves listeners holding their previous data.
    if (results.size() > 0) {
      Iterator listeners = poller.listeners.iterator();

      while (listeners.hasNext()) {
        BusInfoListener l = (BusInfoListener) listeners.next();
        l.onBusInfoChanged(results);
      }
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return fetchInBackground((String[]) params);
  }

  @Override
  protected void onPostExecute(Object result) {
    deliverResults((List<BusInfo>) result);
  }
}
