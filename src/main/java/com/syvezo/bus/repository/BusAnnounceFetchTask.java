/*
 * One polling cycle for BusAnnouncer. On the worker thread it asks the repository for the
 * announcer's line, with the callback collecting matching buses into results. The repository then
 * processes and fills each bus, and each is tagged with its next target station. results holds
 * only what the callback added before fetchBusInfo returned. On the main thread the list goes to
 * the listeners and the alarm settings.
 */
package com.syvezo.bus.repository;

import android.os.AsyncTask;

import com.syvezo.bus.model.BusInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("deprecation")
class BusAnnounceFetchTask extends AsyncTask {
    final BusAnnouncer poller;
    List<BusInfo> results = new ArrayList<BusInfo>();
    private List<Integer> targets;

    public BusAnnounceFetchTask(BusAnnouncer poller) {
        this.poller = poller;
        // Copied once at construction, so later changes to the repository's targets do not reach a
        // task already created.
        this.targets = new ArrayList<Integer>(poller.repository.getTargets());
    }

    /**
     * Takes the first target greater than the bus's arrived station number, in list order. With
     * targets [3, 8, 12], a bus at 5 gets 8 and a bus at 12 or beyond gets null. This yields the
     * nearest target ahead only when the list is ascending.
     */
    private void attachStationIndex(BusInfo info) {
        int currStationNum = info.getArrvStationNum();

        Integer target = null;
        int i = 0;
        for (; i < targets.size(); i++) {
            if (currStationNum < targets.get(i)) {
                target = targets.get(i);
                break;
            }
        }

        poller.repository.setTargetStation(info, target);
    }

    private void fetchBusInfos() {
        poller.repository.fetchBusInfo(poller.lineId, new BusAnnounceFetchCallback(this));
    }

    protected List<BusInfo> fetchInBackground(String... params) {
        fetchBusInfos();
        poller.repository.processBusInfos(results);
        processResults();
        return results;
    }

    public void processResults() {
        for (BusInfo info : results) {
            poller.repository.fillStationInfo(info);
            poller.repository.fillLeftInfo(info);
            attachStationIndex(info);
        }
    }

    protected void deliverResults(List<BusInfo> result) {
        super.onPostExecute(result);
        // Only a poll with exactly one bus is announced; zero or several buses reach no listener
        // and raise no alarm.
        if (results.size() == 1) {
            Iterator listeners = poller.listeners.iterator();

            while (listeners.hasNext()) {
                BusAnnounceListener l = (BusAnnounceListener) listeners.next();
                l.onAnnounceInfo(results);
            }
            // Runs after the listeners, so they see the bus before notifyIfReached may drop its
            // target.
            poller.settings.notifyIfReached(results.get(0));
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
