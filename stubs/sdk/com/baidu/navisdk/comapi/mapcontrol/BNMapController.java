/* Stand-in for the Baidu navigation SDK's BNMapController (a renderer): keeps level, layer mode, centre and
 * compass position; draws nothing. */
package com.baidu.navisdk.comapi.mapcontrol;

/**
 * Calls only store values nothing reads back, so the map never changes, unlike the SDK's
 * controller.
 */
public class BNMapController {

	private static BNMapController instance;

	private int level;
	private int layerMode;
	private int centerX;
	private int centerY;
	private int compassLeft;
	private int compassTop;
	private boolean paused;

	private BNMapController() {
	}

	public static synchronized BNMapController getInstance() {
		if (instance == null) {
			instance = new BNMapController();
		}
		return instance;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLayerMode(int layerMode) {
		this.layerMode = layerMode;
	}

	public void locateWithAnimation(int x, int y) {
		this.centerX = x;
		this.centerY = y;
	}

	public void resetCompassPosition(int left, int top, int unused) {
		this.compassLeft = left;
		this.compassTop = top;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}
}
