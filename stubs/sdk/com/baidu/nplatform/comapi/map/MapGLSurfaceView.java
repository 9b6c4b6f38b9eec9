/* Stand-in for the Baidu navigation SDK's MapGLSurfaceView (a renderer): a plain View that draws nothing. */
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

public class MapGLSurfaceView extends View {

	public MapGLSurfaceView(Context context) {
		super(context);
	}
}
