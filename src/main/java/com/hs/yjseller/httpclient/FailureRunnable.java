/*
 * Runnable that passes its stored IOException to the handler's onFailure, with status -1 and null
 * for the other two arguments.
 */
package com.hs.yjseller.httpclient;

import java.io.IOException;

/** Reports an I/O failure to the handler.
 */
 class FailureRunnable implements Runnable {
    final CustomResponseHandler handler;
    final IOException exception;
	
    FailureRunnable(CustomResponseHandler aHandler, IOException e) {
    	handler = aHandler;
        exception = e;
    }
    
    @Override
    public void run() {
        handler.onFailure(-1, null, null, exception);
    }
}
