/*
 * Shows a channel grid for sharing a product, a partner-recruitment link or the shop, with the
 * mode chosen by which static starter launched it. The starters set extras through
 * ShareActivity_'s intent builder, and ShareActivity_ injects them into marketProduct and
 * bPartnerLink before initUI runs. On a click, the content is taken from the product first, then
 * the partner link, then the shop. It is handed to IShare.start with the clicked channel's id.
 */
package com.hs.yjseller.thirdpat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShareGridAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ShareEntity;
import com.hs.yjseller.utils.DataUtil;
import com.hs.yjseller.view.ExpandableHeightGridView;

public class ShareActivity extends BaseFragmentActivity {
    /**
     * Set from the "partnerLink" extra. It picks both the channel list and, when there is no
     * product, the partner content.
     */
    boolean bPartnerLink = false;

    ExpandableHeightGridView sharecenterGridview;

    /**
     * When non-null, it overrides bPartnerLink as the source of the shared content.
     */
    MarketProduct marketProduct;

    private static final String EXTRA_PARTNER_LINK = "partnerLink";
    private static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";

    @Override
    public void initUI() {
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        //获取所有分享渠道
        sharecenterGridview.setAdapter(new ShareGridAdapter(this, DataUtil.list(this, bPartnerLink)));
        sharecenterGridview.setExpanded(true);

        sharecenterGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ShareEntity shareEntity;
                if (marketProduct != null) {
                    shareEntity = marketProduct.getObject();
                } else if (bPartnerLink) {
                    shareEntity = DataUtil.getPartnerShareObjectInfo();
                } else {
                    shareEntity = DataUtil.getMyShopShareObjectInfo();
                }
                // share_url fills both the url and the weixin_img_url slots, so QQ, QZone and
                // Tencent Weibo get the page URL as their image argument. weibo_message is null,
                // so copy-link shows an empty tip.
                IShare.getIShare().start(ShareActivity.this,
                        DataUtil.list(ShareActivity.this, bPartnerLink).get(position).getId(),
                        shareEntity.getShare_title(),
                        shareEntity.getShare_desc(),
                        shareEntity.getShare_url(),
                        shareEntity.getShare_url(),
                        shareEntity.getShare_img_file_path(),
                        shareEntity.getShare_img(), null);
            }
        });
    }

    @Override
    public void backClick(View view) {
        super.backClick(view);
        // After the base back handling, plays the down animation on exit with no enter animation.
        overridePendingTransition(0, R.anim.anim_activity_down);
    }

    /**
     * 启动商品分享
     */
    public static void startShareGoodsActivity(Context context, MarketProduct marketProduct) {
        // The product goes through the Serializable "marketProduct" extra.
        ShareActivity_.intent(context).marketProduct(marketProduct).start();
    }

    /**
     * 启动分享合伙人招募
     */
    public static void startSharePartnerLink(Context context) {
        ShareActivity_.intent(context).bPartnerLink(true).start();
    }

    /**
     * 启动分享店铺
     */
    public static void startShareShopActivity(Context context) {
        // No extras, so initUI falls back to the shop content.
        ShareActivity_.intent(context).start();
    }

}
