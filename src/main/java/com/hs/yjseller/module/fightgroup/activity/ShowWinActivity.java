/*
 * Shows a share page for a group activity. The goods and activity ids come from the intent extras,
 * or from the segue's link info when still empty, and are then sent in a share-info request.
 * refreshUI fills the title and four images from the response. It keeps the response's share data
 * after processShareData trims it. Saving or sharing renders mShareContainerLayout into a bitmap.
 * Sharing caches the compressed image file in mCacheImagePath and reuses it while that file
 * exists.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.module.fightgroup.entity.ShareActivityInfoResp;
import com.hs.yjseller.module.fightgroup.http.GrouponRestUsage;
import com.hs.yjseller.utils.FileHelper;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowWinActivity extends BaseActivity {
    /**
     * Key strings for the extras and the link info. startActivity writes the extras and onCreate
     * reads them back, so both sides must use these same strings.
     */
    private final static String KEY_GOODS_ID = "wpGoodsId";
    private final static String KEY_ACTIVITY_ID = "activityId";

    /**
     * Result tag passed with the request and matched in refreshUI to route its response.
     */
    private final static int GET_SHARE_ACTIVITY_INFO = 1001;

    /**
     * Ids sent with the share-info request, set in onCreate before the request goes out.
     */
    private String mGoodsId ;
    private String mActivityId ;

    //头部图片
    private ImageView mTopPicImg;

    //图片
    private ImageView mActivityPicImg;
    //分享底图
    private ImageView mFootPicImg;
    //二维码
    private ImageView mQrPicImg;

    //商品标题
    private TextView mGoodsTitleTv;

    private TextView mTitleTv;

    /**
     * Right title text, used as the save-image button.
     */
    private TextView mRightTv;

    /**
     * Layout whose rendered contents become the image that is saved or shared.
     */
    private LinearLayout mShareContainerLayout;

    //底部分享菜单
    private ImageView mWeiXinImg;
    private ImageView mFriendImg;
    private ImageView mQQImg;
    private ImageView mQQZoneImg;

    /**
     * Share entries keyed by the channel strings passed to share. The map is null until the
     * activity info response arrives, and share does nothing while it is null.
     */
    private HashMap<String, WebViewShare> mShareData;

    /**
     * Path of the last rendered share image. share reuses it while the file still exists.
     */
    private String mCacheImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_win);
        mTopPicImg = (ImageView) findViewById(R.id.img_iv1);
        mActivityPicImg = (ImageView) findViewById(R.id.img_iv2);
        mFootPicImg = (ImageView) findViewById(R.id.bottom_iv);

        mQrPicImg = (ImageView) findViewById(R.id.img_qr);

        mGoodsTitleTv = (TextView) findViewById(R.id.text_tv1);

        mTitleTv = (TextView) findViewById(R.id.title_center);
        mRightTv = (TextView)findViewById(R.id.title_right);
        mRightTv.setVisibility(View.VISIBLE);

        mShareContainerLayout = (LinearLayout) findViewById(R.id.container_rl);

//        底部分享菜单
        mWeiXinImg = (ImageView) findViewById(R.id.menu_wxin);
        mFriendImg = (ImageView) findViewById(R.id.menu_circle);
        mQQImg = (ImageView) findViewById(R.id.menu_qq);
        mQQZoneImg = (ImageView) findViewById(R.id.menu_qzone);

        mTitleTv.setText("炫耀一下");
        mRightTv.setText("保存图片");
        // Removes the right title's compound drawables so only the text shows.
        mRightTv.setCompoundDrawables(null, null, null, null);
        mRightTv.setTextColor(getResources().getColor(R.color.color_orange));
        MoreDropDownView mMoreDropDownView = (MoreDropDownView) findViewById(R.id.title_more);
        mMoreDropDownView.setVisibility(View.GONE);

        // The activity itself is the click listener, and onClick routes by view id.
        mRightTv.setOnClickListener(this);

        mWeiXinImg.setOnClickListener(this);
        mFriendImg.setOnClickListener(this);
        mQQImg.setOnClickListener(this);
        mQQZoneImg.setOnClickListener(this);

        // Extras are read first. mShareData is still null at this point, so this processShareData
        // call changes nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActivityId = (String) bundle.get(KEY_ACTIVITY_ID);
            mGoodsId = (String) bundle.get(KEY_GOODS_ID);
            processShareData();
        }
        // Link info only fills ids left empty by the extras. The activity id goes through
        // String.valueOf, so a missing entry becomes the text "null"; the goods id is cast, so a
        // missing one stays null.
        if (segue != null && segue.getLinkInfo() != null) {
            mActivityId = TextUtils.isEmpty(mActivityId) ? String.valueOf(segue.getLinkInfo().get(KEY_ACTIVITY_ID)) : mActivityId;
            mGoodsId = android.text.TextUtils.isEmpty(mGoodsId) ? (String) segue.getLinkInfo().get(KEY_GOODS_ID) : mGoodsId;
        }
        requestActivityInfo();
    }

    @Override
    public void refreshUI(int resultTag, MSG msg) {
        super.refreshUI(resultTag, msg);
        switch (resultTag) {
            case GET_SHARE_ACTIVITY_INFO:
                // Only a successful response with a non-null body updates the screen. Otherwise
                // the views keep their current content.
                if (msg.getIsSuccess()) {
                    ShareActivityInfoResp activityInfoResp = (ShareActivityInfoResp) msg.getObj();
                    if (activityInfoResp != null) {
                        mGoodsTitleTv.setText(activityInfoResp.getShareActivityTitle());
                        //头部图片
                        ImageLoaderUtil.displayImage(this, activityInfoResp.getShareTopPicUrl(), mTopPicImg);

                        //二维码
                        ImageLoaderUtil.displayImage(this, activityInfoResp.getShareQrCodePicUrl(), mQrPicImg);

                        //图片
                        ImageLoaderUtil.displayImage(this, activityInfoResp.getShareActivityPicUrl(), mActivityPicImg);
                        //分享底图
                        ImageLoaderUtil.displayImage(this, activityInfoResp.getShareFootPicUrl(), mFootPicImg);

                        // The response's share data replaces the map and is trimmed right away,
                        // before any share can use it.
                        mShareData = activityInfoResp.getShareData();
                        processShareData();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_right:
                // The bitmap is recycled right after it is written, so it must not be used after
                // this case.
                Bitmap bitmap = ImageUtils.convertViewToBitmap(mShareContainerLayout);
                FileHelper.saveBitmapToCamera(bitmap);
                recycleBmp(bitmap);
                ToastUtil.show(ShowWinActivity.this,"保存成功");
                break;
            case R.id.menu_wxin:
                // These channel strings must match keys of mShareData, since share looks up the
                // entry by them.
                share("weixin");
                break;
            case R.id.menu_circle:
                share("timeline");
                break;
            case R.id.menu_qq:
                share("qq");
                break;
            case R.id.menu_qzone:
                share("qzone");
                break;
        }
    }

    /**
     * Strips fields from each share entry in place. Entries for qq and timeline lose their link,
     * title and description, and every entry loses its image url. The image path set in share is
     * added to the entry later.
     */
    private void processShareData() {
        if (mShareData != null) {
            for (Map.Entry<String, WebViewShare> entry : mShareData.entrySet()) {
                String type = entry.getKey();
                WebViewShare share = entry.getValue();
                // For example, a "weixin" entry keeps its link, title and description and only
                // loses its image url.
                if ("qq".equals(type) || "timeline".equals(type)) {
                    share.setLink(null);
                    share.setTitle(null);
                    share.setDesc(null);
                }
                share.setImgUrl(null);
            }
        }
    }

    private void share(String type) {
        if (mShareData != null) {
            // Renders a new image only when no path is cached or its file is gone, so repeated
            // shares reuse one file.
            if (TextUtils.isEmpty(mCacheImagePath) || !new File(mCacheImagePath).exists()) {
                Bitmap bitmap = ImageUtils.convertViewToBitmap(mShareContainerLayout);
                mCacheImagePath = ImageUtils.compressBlurryImageAndSave(bitmap, 100);
                // Recycled once saved, since only the file path is needed after this.
                recycleBmp(bitmap);
            }
            // type must be a key in mShareData, because the entry it returns is used directly.
            WebViewShare webViewShare = mShareData.get(type);
            webViewShare.setImagePath(mCacheImagePath);

            // Only the chosen channel's entry goes to directShare, so the share targets that one
            // channel.
            HashMap<String, WebViewShare> data = new HashMap<String, WebViewShare>();
            data.put(type, webViewShare);
            ShareUtil.directShare(this, data);
        }
    }

    //获取活动信息
    private void requestActivityInfo() {
        // The response returns through refreshUI under GET_SHARE_ACTIVITY_INFO.
        GrouponRestUsage.getShareActivityInfo(GET_SHARE_ACTIVITY_INFO, getIdentification(),
                this, mGoodsId, mActivityId);
    }

    private void recycleBmp(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so calling this twice on one bitmap does
        // nothing the second time.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    //跳转
    public static void startActivity(Context context,String goodsId,String activityId){
        // Puts in the two extras that onCreate reads. No intent flags are added, so the context is
        // expected to be an Activity.
        Intent intent = new Intent(context,ShowWinActivity.class);
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        context.startActivity(intent);
    }
}
