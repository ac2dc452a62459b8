/*
 * Worker loop that, while the layout's running flag stays true, sleeps one interval and then sends
 * message 0 to its handler.
 */
package com.hs.yjseller.view;

public class ScheduleThread extends Thread{
	final AutoVerticalScrollLayout scrollLayout;

	public ScheduleThread(AutoVerticalScrollLayout activity) {
		scrollLayout = activity;
	}

	@Override
	public void run() {
		// The flag is checked only between sleeps, so stopping takes effect after the current
		// interval.
		while (scrollLayout.running) {
			try {
				sleep(scrollLayout.miliseconds);
			} catch (InterruptedException e) {
			}
			scrollLayout.handler.sendEmptyMessage(0);
		}
	}
}
