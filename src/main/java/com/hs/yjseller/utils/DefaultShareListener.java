package com.hs.yjseller.utils;

/** A share whose result nobody waits for. */
class DefaultShareListener implements ShareUtil$OnShareListener {
	@Override
	public void onResult(int result) {
	}
}
