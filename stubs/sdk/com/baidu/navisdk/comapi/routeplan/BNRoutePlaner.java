/* Stand-in for the Baidu navigation SDK's BNRoutePlaner: a plan is made from the first and last node at once,
 * stored as NaviDataEngine's "RoutePlanModel", and reported (start, then success) to the result observer set
 * at delivery time, posted to the main looper. */
package com.baidu.navisdk.comapi.routeplan;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.ArrayList;

public class BNRoutePlaner {

	private static BNRoutePlaner instance;

	private int calcMode;
	private RoutePlanObserver observer;
	private IRouteResultObserver resultObserver;

	private BNRoutePlaner() {
	}

	public static synchronized BNRoutePlaner getInstance() {
		if (instance == null) {
			instance = new BNRoutePlaner();
		}
		return instance;
	}

	public void setObserver(RoutePlanObserver observer) {
		this.observer = observer;
	}

	public void setCalcMode(int calcMode) {
		this.calcMode = calcMode;
	}

	public int getCalcMode() {
		return calcMode;
	}

	public void setRouteResultObserver(IRouteResultObserver resultObserver) {
		this.resultObserver = resultObserver;
	}

	/** False (nothing planned) with fewer than two nodes. */
	public boolean setPointsToCalcRoute(ArrayList<RoutePlanNode> nodes, int unused) {
		if (nodes == null || nodes.size() < 2) {
			return false;
		}
		RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
		model.setNodes(nodes.get(0), nodes.get(nodes.size() - 1));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (resultObserver != null) {
					resultObserver.onRoutePlanStart();
				}
				if (resultObserver != null) {
					resultObserver.onRoutePlanSuccess();
				}
			}
		});
		return true;
	}
}
