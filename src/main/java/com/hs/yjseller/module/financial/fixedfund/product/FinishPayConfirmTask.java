/*
 * Wraps a pay-confirm activity in a Runnable that closes that activity when run, so closing can be
 * passed around as a task.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

class FinishPayConfirmTask implements Runnable {
	final FxFdPayConfirmActivity payConfirmActivity;

	FinishPayConfirmTask(FxFdPayConfirmActivity fxFdPayConfirmActivity) {
		payConfirmActivity = fxFdPayConfirmActivity;
	}

	@Override
	public void run() {
		payConfirmActivity.finish();
	}
}
