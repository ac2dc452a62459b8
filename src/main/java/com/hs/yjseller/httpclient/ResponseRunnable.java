package com.hs.yjseller.httpclient;

/** Hands a received response and its body to the handler.
 */
 class ResponseRunnable implements Runnable {
	 
	final CustomResponseHandler handler;
	final WrappedResponse responseInfo;
	final byte[] body;

	ResponseRunnable(CustomResponseHandler aHandler, WrappedResponse aWrapedResponse, byte[] abody) {
		handler = aHandler;
		responseInfo = aWrapedResponse;
		body = abody;
	}

	@Override
	public void run() {
		// Hands over the response and raw body exactly as given at construction.
		handler.responseStright(responseInfo, body);
	}
}
