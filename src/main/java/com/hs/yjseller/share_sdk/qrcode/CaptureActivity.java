/*
 * Runs a camera QR scanner. onResume builds a CameraManager and either opens the camera at once or
 * waits for surfaceCreated, and the CaptureActivityHandler it creates passes decoded frames back
 * to handleDecode. The top-right button offers a picture from the album instead, which decodeImage
 * reads and passes through decode. Both paths end in handleResult, which closes the screen only
 * when the receiver reports the text as handled. The static resultCallBack is set in
 * startActivity, so it belongs to whichever caller opened the scanner last.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.CaptureActivityHandler;
import com.hs.yjseller.share_sdk.qrcode.Utils.InactivityTimer;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.share_sdk.qrcode.camera.CameraManager;
import com.hs.yjseller.share_sdk.qrcode.decoding.DecodeThread;
import com.hs.yjseller.share_sdk.qrcode.decoding.FinishListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The QR scanner screen. A scanned text (from the camera's decoder, or a QR picture picked from
 * the album) goes to the ResultCallBack of the screen that opened it, else to ResultUtils.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final int ALBUM_REQUEST_CODE = 1;
    /**
     * Static so that the caller set in startActivity reaches the new activity instance; each
     * startActivity call replaces it, with null when the caller is not a ResultCallBack.
     */
    private static ResultCallBack resultCallBack;
    private CaptureActivityHandler handler;
    private CameraManager cameraManager;
    private InactivityTimer inactivityTimer;
    /**
     * Whether the preview surface exists right now; onResume uses it to choose between opening the
     * camera at once and waiting.
     */
    private boolean hasSurface;

    public interface ResultCallBack {
        /**
         * Returning true means the text was used and the scanner finishes; false leaves it open.
         */
        boolean result(String result);
    }

    public static void startActivity(Context context) {
        resultCallBack = context instanceof ResultCallBack ? (ResultCallBack) context : null;
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.top_title)).setText("扫一扫");
        findViewById(R.id.top_left).setOnClickListener(this);
        findViewById(R.id.top_right).setOnClickListener(this);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager on each resume, since onPause closed the driver of the previous one.
        cameraManager = new CameraManager(getApplication());
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            // With no surface yet, the camera opens later in surfaceCreated.
            holder.addCallback(this);
        }
        // Starts the inactivity countdown, or starts it again.
        inactivityTimer.onActivity();
    }

    @Override
    protected void onPause() {
        // The handler is shut down and dropped before the camera is closed; getHandler returns
        // null from then on.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.shutdown();
        cameraManager.closeDriver();
        // Removes the callback that onResume added while waiting, so a late surfaceCreated does
        // not open the camera of a paused screen and the next resume does not register the
        // callback twice.
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            handler = new CaptureActivityHandler(this, cameraManager, DecodeThread.ALL_MODE);
        } catch (Exception e) {
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("无法打开相机").setPositiveButton("确定", new FinishListener(this))
                    .setOnCancelListener(new FinishListener(this)).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice if the surface is reported again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of using one
        // that is gone.
        hasSurface = false;
    }

    /** The handler the decode thread posts its results to; null while the camera is off. */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        } else if (v.getId() == R.id.top_right) {
            // Any image picker may answer; its result comes back to onActivityResult under
            // ALBUM_REQUEST_CODE.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ALBUM_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored, and the scanner stays as it was.
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            decodeImage(data.getData());
        }
    }

    private void decodeImage(Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot read; that case and any exception while
            // opening both lead to the "no code" dialog below.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            new AlertDialog.Builder(this).setMessage("未发现二维码").setPositiveButton("确定", new CaptureFinishOnClickListener(this))
                    .setOnCancelListener(new CaptureFinishOnCancelListener(this)).show();
        } else {
            handleResult(text);
        }
    }

    /** The text of the QR code in the picture, or null. */
    public static String decode(Bitmap bitmap) {
        String text = read(bitmap);
        if (text == null) {
            // ZXing misses the finder patterns of some codes at their drawn size or in one orientation (about one link in
            // seventeen, e.g. some of the stand-in's ports): the picture is read again at half its size, turned a quarter, and both.
            Matrix quarter = new Matrix();
            quarter.postRotate(90);
            // Integer division halves each side, so a 1001×801 picture becomes 500×400. A side of
            // 1 pixel gives 0 here, and createScaledBitmap rejects that with an exception.
            Bitmap half = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
            text = read(half);
            if (text == null) {
                // The attempts run in this order: original, half size, original turned 90°, half
                // size turned 90°. The first text that is not null is returned.
                text = read(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), quarter, false));
            }
            if (text == null) {
                text = read(Bitmap.createBitmap(half, 0, 0, half.getWidth(), half.getHeight(), quarter, false));
            }
        }
        return text;
    }

    private static String read(Bitmap bitmap) {
        // Allocates one int per pixel, e.g. 4,000,000 ints (about 16 MB) for a 2000×2000 picture,
        // and does so again on each attempt.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // Every decode failure, including NotFoundException when no code is present, becomes
            // null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Called by the camera's decoder with what it read. */
    public void handleDecode(Result result, Bundle bundle) {
        // A successful read from the camera restarts the inactivity countdown.
        inactivityTimer.onActivity();
        handleResult(result.getText());
    }

    public void handleResult(String text) {
        // Read once into a local, so the null check and the call use the same callback.
        ResultCallBack callBack = resultCallBack;
        // With no caller callback, ResultUtils decides; false from either one leaves the screen
        // open.
        boolean handled = callBack != null ? callBack.result(text) : ResultUtils.processResult(this, text);
        if (handled) {
            finish();
        }
    }
}
