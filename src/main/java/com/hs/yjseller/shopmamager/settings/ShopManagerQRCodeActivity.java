/*
 * Shows a shareable QR code card in one of two modes, chosen by intent extras. In shop mode the
 * caller passes the title, link and icon. In invite mode the link comes from OtherHolder's URL,
 * and the icon and nickname come from the current shop. onCreate fills in the texts and then adds
 * a QrImageLayoutListener to the title bar's view tree. setBigIcon takes a width and height, then
 * either shows a cached JPEG named by the MD5 of the link's query or runs EncodeShopQRCodeTask,
 * whose bitmap arrives in refreshUI. The buttons save the card layout through ImageUtils, or share
 * a drawing-cache snapshot of it to WeChat chat or Moments.
 */
package com.hs.yjseller.shopmamager.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.OtherHolder;
import com.hs.yjseller.shopmamager.task.EncodeShopQRCodeTask;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.MD5Util;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * 分享二维码
 */
public class ShopManagerQRCodeActivity extends BaseActivity implements android.view.View.OnClickListener{
    /**
     * startQRCode sets only the title, message and icon extras, and startActivity sets only
     * bInvite. The extras of the other mode are therefore null, and bInvite falls back to false.
     */
    private static final String EXTRA_GET_TITLE = "title";
    private static final String EXTRA_GET_MESSAGE= "message";
    private static final String EXTRA_GET_ICON = "icon";
    private static final String EXTRA_GET_BINVITE= "bInvite";

    /** 顶部左边按钮 */
    private TextView topLeft;
    /** 顶部标题 */
    TextView topTitle;
    private RelativeLayout  layout_qrcode;

    /**
     * Holds the smaller side of the area in setBigIcon, then is overwritten by setSmallIcon with
     * the small icon's size.
     */
    private int qrSize;
    private ImageView qrcode_image;
    private TextView shopmanager_qrcode_savephone;
    private TextView shopmanager_qrcode_weixin;
    private TextView shopmanager_qrcode_weixinpyq;
    private TextView qrcode_title;
    private TextView qrcode_subtitle;
    private TextView qrcode_text;
    private ImageView qrcode_smallicon;

    private String title;
    private String message;
    private String icon;

    /**
     * Task id matched in refreshUI to recognise the QR encoding result.
     */
    private final int ENCODE_SHOPQRCODE_TASK_ID = 101;

    /**
     * Filled only in invite mode; setTitle and the invite icon read it.
     */
    private Shop mShop = null;
    private boolean bInvite = false;


    /**
     * 分享二维码
     */
    public static void startQRCode(Context context,String title,String message,String icon){
        Intent intent = new Intent(context, ShopManagerQRCodeActivity.class);
        intent.putExtra(EXTRA_GET_TITLE,title).putExtra(EXTRA_GET_MESSAGE,message).putExtra(EXTRA_GET_ICON,icon);
        context.startActivity(intent);
    }

    /**
     * Invite mode: title, message and icon are not passed, and onCreate fills them in from the
     * shop and OtherHolder.
     */
    public static void startActivity(Context fromClass, boolean bInvite) {
        Intent intent = new Intent(fromClass, ShopManagerQRCodeActivity.class);
        intent.putExtra(EXTRA_GET_BINVITE, bInvite);
        fromClass.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopmanager_qrcode);
        topLeft = (TextView) findViewById(R.id.button_left);
        topLeft.setOnClickListener(this);
        topTitle = (TextView) findViewById(R.id.textview_topbar);

        layout_qrcode = (RelativeLayout)findViewById(R.id.layout_qrcode);
        qrcode_image = (ImageView)findViewById(R.id.qrcode_image);
        qrcode_title = (TextView)findViewById(R.id.qrcode_title);
        qrcode_subtitle = (TextView)findViewById(R.id.qrcode_subtitle);
        qrcode_smallicon = (ImageView)findViewById(R.id.qrcode_smallicon);
        qrcode_text = (TextView)findViewById(R.id.qrcode_text);
        layout_qrimage = (RelativeLayout)findViewById(R.id.layout_qrimage);

        shopmanager_qrcode_savephone = (TextView)findViewById(R.id.shopmanager_qrcode_savephone);
        shopmanager_qrcode_savephone.setOnClickListener(this);
        shopmanager_qrcode_weixin = (TextView)findViewById(R.id.shopmanager_qrcode_weixin);
        shopmanager_qrcode_weixin.setOnClickListener(this);
        shopmanager_qrcode_weixinpyq = (TextView)findViewById(R.id.shopmanager_qrcode_weixinpyq);
        shopmanager_qrcode_weixinpyq.setOnClickListener(this);

        bInvite = getIntent().getBooleanExtra(EXTRA_GET_BINVITE, false);
        title = getIntent().getStringExtra(EXTRA_GET_TITLE);
        message = getIntent().getStringExtra(EXTRA_GET_MESSAGE);
        icon = getIntent().getStringExtra(EXTRA_GET_ICON);

        // Done in onCreate, before any share button can be tapped.
        VkerApplication.getInstance().initShareSDK(this);
        topLeft.setCompoundDrawables(TOP_LEFT_COMPOUND, null, null, null);
        topLeft.setCompoundDrawablePadding(5);
        topLeft.setText(getString(R.string.button_back));

        if (bInvite) {
            topTitle.setText(R.string.invite_title);
            mShop = VkerApplication.getInstance().getShop();
        }else{
            topTitle.setText(getString(R.string.shopmanager_qrcode_title));
        }

        if (bInvite) {
            // Overrides any message extra. The appended channelInfo parameter becomes part of the
            // query, and so part of the cache file name in setBigIcon.
            message = OtherHolder.getHolder().getUrl() + "&channelInfo=appewm";
            // mShop was set at the top of this same invite branch.
            icon = mShop.getAvatar();
        }

        if (bInvite) {
            setTitle();
            qrcode_subtitle.setText("长按二维码识别或直接扫码进入哦~");
            String strHot = OtherHolder.getHolder().getActiveRule();
            if (!Util.isEmpty(strHot)) {
                qrcode_text.setText(strHot);
                qrcode_text.setTextColor(getResources().getColor(R.color.tradein_price));
                qrcode_text.setVisibility(View.VISIBLE);
            }else{
                qrcode_text.setVisibility(View.GONE);
            }
        } else {
            if (!Util.isEmpty(title)) {
                qrcode_title.setText(title + " 好货多多");
            }
            qrcode_subtitle.setText("长按识别图中二维码或直接扫码进入哦~");
            // Uses the personalized domain plus the config suffix when one is set, otherwise the
            // plain shop domain.
            if(Util.isEmpty(VkerApplication.getInstance().getShop().getPersonalized_domain())){
                qrcode_text.setText("店铺网址:"+ VkerApplication.getInstance().getShop().getDomain());
            }else{
                qrcode_text.setText("店铺网址:"+ VkerApplication.getInstance().getShop().getPersonalized_domain() + VkerApplication.getInstance().getConfig().getSuffix_string());
            }
        }
        // Called last, so every text is set before layout is measured.
        preDrawQRCode();
    }


    /**
     * Shortens the nickname when the title is wider than the screen. Characters cut = overflow /
     * width of one "我", plus 3, at most the whole nickname. An overflow of 120 px at 54 px per
     * character gives 2 + 3 = 5.
     */
    private void setTitle() {
        int screenWidth = Util.getScreenWidth(this);
        String nickName = "我是" + mShop.getNickname() + ",我在招募合伙人";
        Paint p = new Paint();
        float textSize = Util.sp2px(this, 18);
        p.setTextSize(textSize);
        float textWidth = p.measureText(nickName);
        if (textWidth > screenWidth) {
            float oneTextWidth = p.measureText("我");
            int oneCount = (int) ((textWidth - screenWidth) / oneTextWidth);
            oneCount += 3;
            String newStr = mShop.getNickname();
            newStr = newStr.substring(0, Math.max(0, newStr.length() - oneCount));
            nickName = "我是" + newStr + "...我在招募合伙人";
        }

        qrcode_title.setText(nickName);
    }

    RelativeLayout layout_qrimage;
    /**
     * The listener is added to the title bar, not to the QR image layout.
     */
    private void preDrawQRCode(){
        topTitle.getViewTreeObserver().addOnGlobalLayoutListener(new QrImageLayoutListener(this));
    }

    final void setBigIcon(int width,int height){
        // Both sizes are 70% of the smaller side. For example, 1000 x 800 gives qrSize 800 and a
        // 560 px code.
        qrSize = width >= height ? height : width;
        double bigSize = qrSize * 0.7;
        double smallSize = qrSize * 0.7;
        // With no link, an error is shown and neither the cache nor the encoder is used, so the
        // image stays empty.
        if (Util.isEmpty(message)) {
            D.showError(ShopManagerQRCodeActivity.this,"无效的链接！！");
        } else {
            boolean bCacheImage = false;
            try {
                URI uri = new URI(message);
                // The cache key uses only the query part of the link, so links that differ only in
                // host or path share one cached file.
                String uriString = uri.getQuery();
                String fileName = MD5Util.md5(uriString);
                File file = new File(FileHelper.getBitmapPath(), fileName + ".jpg");// 取得文件。
                if (file.exists() && file.isFile()) {
                    ImageLoaderUtil.displayImage(this, "file://" + file.getAbsolutePath(), qrcode_image);
                    setSmallIcon();
                    bCacheImage = true;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            if(!bCacheImage){
                // The dialog shown here is dismissed in refreshUI.
                showProgressDialog();
                EncodeShopQRCodeTask encodeShopQRCodeTask = new EncodeShopQRCodeTask(ENCODE_SHOPQRCODE_TASK_ID, message, (int)bigSize, (int)smallSize);
                execuTask(encodeShopQRCodeTask);
            }
        }
    }


    private void setSmallIcon(){
        // The icon is 10% of qrSize with a floor of 50 px: 800 gives 80, and 400 gives 40, raised
        // to 50. The result replaces qrSize.
        int temSize = (int) (qrSize * 0.1f);
        qrSize = temSize >= 50 ? temSize : 50;

        android.view.ViewGroup.LayoutParams params = qrcode_smallicon.getLayoutParams();
        // A view without layout params gets new ones of the computed size; otherwise the existing
        // params are resized in place.
        if (params == null) {
            params = new android.view.ViewGroup.LayoutParams(qrSize, qrSize);
        } else {
            params.width = qrSize;
            params.height = qrSize;
        }
        qrcode_smallicon.setLayoutParams(params);
        // An empty icon falls back to the default avatar.
        if (Util.isEmpty(icon)) {
            qrcode_smallicon.setImageResource(R.drawable.default_avatar);
        } else{
            ImageLoaderUtil.displayImage(this, icon, qrcode_smallicon);
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId){
            case ENCODE_SHOPQRCODE_TASK_ID:
                // The small icon is placed only after a non-null bitmap is shown. The progress
                // dialog is dismissed on success and on failure alike.
                if (msg.getIsSuccess()) {
                    Bitmap bmp = (Bitmap) msg.getObj();
                    if (bmp != null) {
                        qrcode_image.setImageBitmap(bmp);
                        setSmallIcon();
                    }
                }
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.button_left:
                finish();
                break;
            case R.id.shopmanager_qrcode_savephone:
                showProgressDialog();
                // The save runs with a DismissProgressRunnable, which is given the dialog shown
                // just above.
                ImageUtils.saveBitmapToCameraByViewThread(this,  layout_qrcode,new DismissProgressRunnable(this));
                break;
            case R.id.shopmanager_qrcode_weixin:
                // The drawing cache is switched on just long enough to snapshot the card. The
                // snapshot is shared, then recycled, and the cache is switched off again on both
                // paths.
                layout_qrcode.setDrawingCacheEnabled(true);
                Bitmap bitmapTo = layout_qrcode.getDrawingCache();
                if(bitmapTo != null && !bitmapTo.isRecycled()){
                    ArrayList<Platform> platformList= new ArrayList<Platform>();
                    platformList.add(ShareSDK.getPlatform(ShopManagerQRCodeActivity.this, Wechat.NAME));
                    ShareUtil.directShare(ShopManagerQRCodeActivity.this , true , platformList, bitmapTo, null);
                    if(!bitmapTo.isRecycled()){
                        bitmapTo.recycle();
                    }
                }
                layout_qrcode.setDrawingCacheEnabled(false);
                break;
            case R.id.shopmanager_qrcode_weixinpyq:
                // Same snapshot, share, recycle and disable order as the chat branch, but sent to
                // the Moments platform.
                layout_qrcode.setDrawingCacheEnabled(true);
                Bitmap bitmap = layout_qrcode.getDrawingCache();
                if(bitmap != null && !bitmap.isRecycled()){
                    ArrayList<Platform> platformList= new ArrayList<Platform>();
                    platformList.add(ShareSDK.getPlatform(ShopManagerQRCodeActivity.this, WechatMoments.NAME));
                    ShareUtil.directShare(ShopManagerQRCodeActivity.this , platformList, bitmap, null);
                    if(!bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }
                layout_qrcode.setDrawingCacheEnabled(false);
                break;
            default:
                break;
        }
    }
}
