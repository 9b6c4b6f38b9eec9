/* Stand-in for the wheel widget library's OnWheelScrollListener: told when the user starts and stops spinning a WheelView. */
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
