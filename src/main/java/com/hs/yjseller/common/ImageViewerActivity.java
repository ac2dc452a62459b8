/*
 * Full-screen image viewer, started through static helpers that put the source type, the path or
 * URL and an optional hide-title flag into the Intent. onCreate reads the flag, binds the views,
 * and then initUI builds the image URL and asks the image loader to display it. The helper
 * listeners in this package use the package-private fields and methods: loading toggles
 * progressBar, a loaded bitmap is decoded by a task whose result arrives in refreshUI as
 * qrCodeStr, a long press opens an option dialog, a tap closes the viewer, and saving reloads the
 * image and writes it on a background thread.
 */
package com.hs.yjseller.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.task.DecodeImageTask;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImageViewerActivity extends BaseActivity {

    public static final String URI_TYPE_KEY = "URI_KEY";
    public static final String URI_VALUE_KEY = "URI_VALUE";
    public static final String EXTRA_IS_HIDDEN_TITLE_KEY = "isHiddenTitle";

    /**
     * Only URI_TYPE_FILE changes handling; any other value, including the -1 used when the extra
     * is absent, makes the string be loaded as a URL as it is.
     */
    public static final int URI_TYPE_FILE = 1;
    public static final int URI_TYPE_URL = 2;

    /**
     * Request id that refreshUI uses to tell the decode task's result apart from other requests.
     */
    private final int DECODE_IMAGE_TASK_ID = 1001;

    /**
     * SaveTipDialogListener matches the chosen item against the same literal texts, so changing a
     * label here without changing it there stops that option from acting.
     */
    private final String RECOGNITION_QRCODE_TXT = "识别图中二维码";
    private final String SEND_TO_FRIEND_TXT = "发送给朋友";
    private final String SAVE_PIC_TXT = "保存图片";

    private PhotoView photoView;
    private View topReLay;
    private TextView title;
    private TextView back;
    private TextView right;
    /**
     * Package-private so the loading listeners can show and hide it.
     */
    ProgressBar progressBar;

    private String uri;
    int uri_type;
    /**
     * Set in initUI; the dialog listener reads uri_type and imgUrl to choose between sharing a
     * local path and sharing a remote URL.
     */
    String imgUrl;
    /**
     * Null until a decode succeeds; while it is empty, the dialog leaves out the QR option.
     */
    String qrCodeStr;
    private boolean isHiddenTitle;

    public static void open(Activity activity, int uri_type, String uri) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(URI_TYPE_KEY, uri_type);
        intent.putExtra(URI_VALUE_KEY, uri);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    public static void startAvtivityNoTitleBarByUrl(Activity activity, String uri) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(URI_TYPE_KEY, URI_TYPE_URL);
        intent.putExtra(URI_VALUE_KEY, uri);
        intent.putExtra(EXTRA_IS_HIDDEN_TITLE_KEY, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    public static void startAvtivityNoTitleBarByLocal(Activity activity, String uri) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(URI_TYPE_KEY, URI_TYPE_FILE);
        intent.putExtra(URI_VALUE_KEY, uri);
        intent.putExtra(EXTRA_IS_HIDDEN_TITLE_KEY, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer_activity_layout);
        // Order matters: initUI needs the flag read by initVariable and the views bound by
        // findViewById.
        initVariable();
        findViewById();
        initUI();
    }

    private void initVariable() {
        Intent intent = getIntent();
        if (intent != null) {
            isHiddenTitle = intent.getBooleanExtra(EXTRA_IS_HIDDEN_TITLE_KEY, false);
        }
    }

    @SuppressWarnings("deprecation")
    private void findViewById() {
        photoView = (PhotoView)findViewById(R.id.photo_view);
        progressBar = (ProgressBar)findViewById(R.id.progress);

        topReLay  = findViewById(R.id.titleRl);
        title = (TextView) findViewById(R.id.text_title_center);
        back = (TextView) findViewById(R.id.text_title_left);
        right = (TextView) findViewById(R.id.text_title_right);

        back.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        back.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        back.setCompoundDrawablePadding(5);
        title.setText("图片");
        right.setText("保存");

        if (isHiddenTitle) {
            topReLay.setVisibility(View.GONE);
        }

        uri_type = getIntent().getIntExtra(URI_TYPE_KEY, -1);
        uri = getIntent().getStringExtra(URI_VALUE_KEY);
        imgUrl = uri_type == URI_TYPE_FILE ? ("file://" + uri) : uri;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(200, true, true, false))
                .showImageOnLoading(R.drawable.img_default)
                .showImageForEmptyUri(R.drawable.img_default)
                .build();

        // The loader has to be initialised before displayImage is called.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderUtil.init(this);
        }
        ImageLoader.getInstance().displayImage(imgUrl, photoView, options, new ImageDisplayListener(this));
        photoView.setOnLongClickListener(new PhotoLongClickListener( this));
        photoView.setOnPhotoTapListener(new PhotoTapBackListener(this));
    }

    @Override
    public void refreshUI(int requestID, MSG msg) {
        super.refreshUI(requestID, msg);
        switch (requestID) {
            case DECODE_IMAGE_TASK_ID:
                if(msg.getIsSuccess()){
                    qrCodeStr = (String)msg.getObj();
                }
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    final void requestDecodeImage(Bitmap bmp) {
        // Runs through the base class's task runner; the result comes back to refreshUI under
        // DECODE_IMAGE_TASK_ID.
        execuTask(new DecodeImageTask(DECODE_IMAGE_TASK_ID, bmp));
    }

    final void showSaveTipDialog() {
        // The dialog's index refers to this array, which is also given to the listener, so the
        // order shown and the order looked up stay the same.
        final String[] options;
        if (!Util.isEmpty(qrCodeStr)) {
            options = new String[] { RECOGNITION_QRCODE_TXT, SEND_TO_FRIEND_TXT, SAVE_PIC_TXT, "取消" };
        } else {
            options = new String[] { SEND_TO_FRIEND_TXT, SAVE_PIC_TXT, "取消" };
        }
        D.show(this, null, options, true, new SaveTipDialogListener(this , options));
    }

    final void saveImg() {
        // Loads the image again by its URL and passes the result to saveToalbum through
        // ImageSaveListener.
        ImageLoader.getInstance().loadImage(imgUrl, new ImageSaveListener( this));
    }

    final void saveToalbum(Bitmap bitmap) {
        // Null means the load failed, and only a toast is shown; otherwise the progress dialog
        // stays up until SaveResultToastTask dismisses it on the UI thread.
        if (bitmap == null) {
            ToastUtil.show(this, "保存到相册失败");
        } else {
            showProgressDialog();
            new Thread(new SaveToAlbumTask( this , bitmap)).start();
        }
    }

    /**
     * Shared exit path for the back button, the back key and a photo tap, so each one plays the
     * same closing animation.
     */
    final void back(){
        this.finish();
        this.overridePendingTransition(R.anim.activity_back_enter_anim, R.anim.activity_back_exit_anim);
    }

    private void common_toplayout_left() {
        back();
    }

    private void common_toplayout_right() {
        saveImg();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_title_left:
                common_toplayout_left();
                break;
            case R.id.text_title_right:
                common_toplayout_right();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles the back key on key-down and consumes it, so the viewer closes through back()
        // and its animation rather than the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
