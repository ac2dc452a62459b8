/*
 * Callback run from the countdown timer's onFinish, after the finish text is shown.
 */
package com.hs.yjseller.view;

public interface DbCountDownView$OnTimerListener {

	public void onTimerFinish();
}
