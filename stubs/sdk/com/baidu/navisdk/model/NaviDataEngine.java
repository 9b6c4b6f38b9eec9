/* Stand-in for the Baidu navigation SDK's NaviDataEngine: hands out its models by name ("RoutePlanModel"). */
package com.baidu.navisdk.model;

public class NaviDataEngine {

	private static NaviDataEngine instance;

	private final RoutePlanModel routePlanModel = new RoutePlanModel();

	private NaviDataEngine() {
	}

	public static synchronized NaviDataEngine getInstance() {
		if (instance == null) {
			instance = new NaviDataEngine();
		}
		return instance;
	}

	/** The model of that name, or null. */
	public Object getModel(String name) {
		return "RoutePlanModel".equals(name) ? routePlanModel : null;
	}
}
