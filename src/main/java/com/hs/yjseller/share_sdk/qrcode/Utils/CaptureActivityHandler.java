/*
 * Drives the scan loop on the thread that owns this handler. The constructor starts a
 * DecodeThread, starts the camera preview and asks for the first frame to go to the decode
 * thread's handler. Decode results come back as messages here: a success passes the zxing Result
 * and its Bundle to the activity, and a failure asks for another frame. The state field gates
 * restartPreviewAndDecode, and quitSynchronously shuts the loop down.
 */
package com.hs.yjseller.share_sdk.qrcode.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.hs.yjseller.R;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.camera.CameraManager;
import com.hs.yjseller.share_sdk.qrcode.decoding.DecodeThread;

public class CaptureActivityHandler extends Handler {
	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private final CameraManager cameraManager;
	private ScanState state;

	public CaptureActivityHandler(CaptureActivity activity,
			CameraManager cameraManager, int decodeMode) {
		this.activity = activity;
		this.decodeThread = new DecodeThread(activity, decodeMode);
		this.decodeThread.start();
		// Starting in SUCCESS lets the restartPreviewAndDecode call at the end of the constructor
		// pass its guard and request the first frame.
		this.state = ScanState.SUCCESS;
		this.cameraManager = cameraManager;
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message){
		switch (message.what) {
			case R.id.restart_preview:
				restartPreviewAndDecode();
				break;
			case R.id.decode_succeeded:
				this.state = ScanState.SUCCESS;
				Bundle bundle = message.getData();
				this.activity.handleDecode((Result) message.obj, bundle);
				break;
			case R.id.decode_failed:
				this.state = ScanState.PREVIEW;
				// A failed decode requests the next frame at once, with no state check, so frames
				// keep flowing until a decode succeeds.
				this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
				break;
			case R.id.activity_finish:
				activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
				activity.finish();
				break;
		}
	}

	public void quitSynchronously() {
		this.state = ScanState.DONE;
		this.cameraManager.stopPreview();
		Message quit = Message.obtain(this.decodeThread.getHandler(),
				R.id.quit);
		quit.sendToTarget();
		try {
			// Waits at most 500 ms for the decode thread to end; if interrupted, it gives up
			// waiting and goes on.
			this.decodeThread.join(500L);
		}
		catch (InterruptedException e) {
		}
		// Drops result messages that are still queued, so handleDecode is not called after
		// shutdown.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	private void restartPreviewAndDecode() {
		// A new frame is requested only from SUCCESS, so a restart while a decode is pending
		// (PREVIEW) or after quitting (DONE) does nothing.
		if (this.state == ScanState.SUCCESS) {
			this.state = ScanState.PREVIEW;
			this.cameraManager.requestPreviewFrame(this.decodeThread.getHandler(),
					R.id.decode);
		}
	}
}
