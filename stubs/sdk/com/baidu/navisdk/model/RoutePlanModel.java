/* Stand-in for the Baidu navigation SDK's RoutePlanModel: the start and end node of the last planned route. */
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

public class RoutePlanModel {

	private RoutePlanNode startNode;
	private RoutePlanNode endNode;

	RoutePlanModel() {
	}

	/** Set by the route planner. */
	public void setNodes(RoutePlanNode startNode, RoutePlanNode endNode) {
		this.startNode = startNode;
		this.endNode = endNode;
	}

	public RoutePlanNode getStartNode() {
		return startNode;
	}

	public RoutePlanNode getEndNode() {
		return endNode;
	}

	public String getStartName(Context context, boolean unused) {
		return startNode == null ? null : startNode.getName();
	}

	public String getEndName(Context context, boolean unused) {
		return endNode == null ? null : endNode.getName();
	}
}
