/*
 * Shows a QR code for a link passed in the starting Intent, with a title, subtitle and small icon
 * beneath it, and lets the user save the whole panel as an image. afterViews reads the extras url,
 * message, subTitle and iconUrl, encodes url into a square bitmap sized from the screen width,
 * then sizes and loads the small icon. The top bar's left text closes the screen, and its right
 * text calls save, which snapshots create_qrcode_linearlayout through its drawing cache and writes
 * it to storage.
 */
package com.hs.yjseller.share_sdk.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * 生成二维码
 *
 */
public class CreatedQRCodeActivity extends BaseActivity {
    LinearLayout create_qrcode_linearlayout;
    TextView topLeft;
    TextView topRight;
    TextView topTitle;
    private String url = null;
    private String message = null;
    private String subTitle = null;
    private String iconUrl = null;
    ImageView imageView;
    TextView create_qrcode_title;
    TextView create_qrcode_subtitle;
    ImageView create_qrcode_smallicon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icenter_create_qrcode);
        // Must run before afterViews, which sets text and images on the views bound here.
        findViewById();
        afterViews();
    }

    private void findViewById() {
        create_qrcode_linearlayout = (LinearLayout) this.findViewById(R.id.create_qrcode_linearlayout);
        imageView = (ImageView) findViewById(R.id.create_qrcode_bigicon);
        create_qrcode_title = (TextView) findViewById(R.id.create_qrcode_title);
        create_qrcode_subtitle = (TextView) findViewById(R.id.create_qrcode_subtitle);
        create_qrcode_smallicon = (ImageView) findViewById(R.id.create_qrcode_smallicon);

        topLeft = (TextView) this.findViewById(R.id.tv_top_bar_left);
        topRight = (TextView) this.findViewById(R.id.tv_top_bar_right);
        topTitle = (TextView) this.findViewById(R.id.tv_top_bar_center);

        // Both top-bar views send their clicks to onClick below, which dispatches on the view id.
        topLeft.setOnClickListener(this);
        topRight.setOnClickListener(this);
    }

    void afterViews() {
        topLeft.setText(getString(R.string.goodsearch_result_back));
        topTitle.setText(getString(R.string.icenter_qrcode));
        topRight.setText(getString(R.string.share_qrcode_save));
        url = getIntent().getStringExtra("url");
        message = getIntent().getStringExtra("message");
        subTitle = getIntent().getStringExtra("subTitle");
        iconUrl = getIntent().getStringExtra("iconUrl");
        // The code is 80% of the screen width on each side; a 1080 px wide screen gives 864.0,
        // which is cast to 864 px before encoding.
        int width = Util.getScreenWidth(this);
        double qrcode_width = width * 0.8;
        double qrcode_height = width * 0.8;
        L.d("【qrcode_width 度】" + qrcode_width);
        L.d("【qrcode_height 度】" + qrcode_height);
        L.d("【small_icon_width 度】" + width * 0.1);
        L.d("【small_icon_height 度】" + width * 0.1);
        // encode returns null on an empty url or on an encoding failure, and in that case the
        // image view keeps whatever it already showed.
        Bitmap bitmap = encode((int) qrcode_width, (int) qrcode_height);
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
        if (!Util.isEmpty(subTitle)) {
            create_qrcode_title.setText(subTitle);
        }
        if (!Util.isEmpty(message)) {
            create_qrcode_subtitle.setText(message);
        }

        // The icon size is derived from the QR code width rather than the screen width, so it
        // stays proportional to the code.
        setSmallIcon((int) qrcode_width);
    }

    void save() {
        L.d("void save()");
        // Enabling the cache lets getDrawingCache render the panel, with its text and icon, into
        // one bitmap. Disabling it afterwards releases that bitmap, so the next save draws fresh
        // content.
        create_qrcode_linearlayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = create_qrcode_linearlayout.getDrawingCache();
        if (bitmap != null) {
            String filepath = FileHelper.saveBitmapToFileSystem(bitmap);
            // Asks the media scanner to scan the saved file so it shows up in the gallery.
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filepath)));
            ToastUtil.show(this, getResources().getString(R.string.share_qrcode_save_success, filepath));
        }
        create_qrcode_linearlayout.setDrawingCacheEnabled(false);
    }

    void close() {
        finish();
    }

    /**
     * Encodes the url field, not the size parameters' owner text; each BitMatrix cell becomes one
     * black or white pixel set with setPixel.
     */
    public Bitmap encode(int QRCODE_WIDTH, int QRCODE_HEIGHT) {
        Bitmap resultBitmap = null;

        // An empty url shows an error and returns null without calling ZXing.
        if (Util.isEmpty(url)) {
            D.showError(this, "无效的链接！！");
        } else {
            QRCodeWriter writer = new QRCodeWriter();
            try {
                BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QRCODE_WIDTH, QRCODE_HEIGHT);
                int w = QRCODE_WIDTH, h = QRCODE_HEIGHT;
                resultBitmap = Bitmap.createBitmap(QRCODE_WIDTH, QRCODE_HEIGHT, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < w; i++) {
                    for (int j = 0; j < h; j++) {
                        resultBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }

            } catch (WriterException e) {
                // On a WriterException resultBitmap is still null, because it is assigned only
                // after writer.encode returns.
                e.printStackTrace();
            }
        }

        return resultBitmap;
    }

    private void setSmallIcon(int qrcode_width) {
        int defaultSmallIconWidth = 50;
        // One tenth of the code width, with a floor of 50 px. An 864 px code gives 86 px; a 400 px
        // code gives 40, which is raised to 50.
        int smallIconWidth = (int) (qrcode_width * 0.1f);
        if (smallIconWidth < defaultSmallIconWidth) {
            smallIconWidth = defaultSmallIconWidth;
        }
        ViewGroup.LayoutParams params = create_qrcode_smallicon.getLayoutParams();
        // A view without layout params gets a fresh ViewGroup.LayoutParams, so the size is applied
        // in both cases.
        if (params != null) {
            params.width = smallIconWidth;
            params.height = smallIconWidth;
        } else {
            params = new ViewGroup.LayoutParams(smallIconWidth, smallIconWidth);
        }
        create_qrcode_smallicon.setLayoutParams(params);

        // Without an icon URL the app icon is shown. Otherwise the image is loaded asynchronously
        // and set by CreatedQRCodeImageListener when it arrives.
        if (Util.isEmpty(iconUrl)) {
            create_qrcode_smallicon.setImageResource(R.drawable.icon);
        } else {
            ImageLoader.getInstance().loadImage(iconUrl, new CreatedQRCodeImageListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_bar_left:
                close();
                break;
            case R.id.tv_top_bar_right:
                save();
                break;
        }
    }
}
