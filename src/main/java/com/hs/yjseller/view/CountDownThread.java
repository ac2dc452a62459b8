package com.hs.yjseller.view;

/**
 * Sends the seconds left to the view's handler once a second, down to and including 0.
 */
class CountDownThread extends Thread {
	final HmsCountDownView view;
	private long timeout;
	private volatile boolean canceled;

	CountDownThread(HmsCountDownView view, long timeout) {
		this.view = view;
		this.timeout = timeout;
	}

	void cancel() {
		canceled = true;
	}

	@Override
	public void run() {
		while (!canceled && timeout >= 0) {
			view.mHandler.obtainMessage(0, timeout).sendToTarget();
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			timeout--;
		}
	}
}
