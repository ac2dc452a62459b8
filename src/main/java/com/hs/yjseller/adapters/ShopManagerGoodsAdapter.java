/*
 * Binds a list of MarketProduct rows for a shop's goods management screen and drives a per-row
 * action menu dialog. getView builds or recycles a row, keeps a ShopManagerGoodsClickListener on
 * it keyed by the root view id, and fills labels, images and a status prefix from the product. One
 * menu Dialog is built lazily, and a single ShopManagerMenuClickListener is shared across its
 * buttons; showMenuDialog binds the chosen position and header progress bar to that listener
 * before showing the dialog. The action methods then read dataList by position. The network
 * actions mark the product as requesting, so repeat taps return early while the flag is set.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AddSelfRunActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.List;

public class ShopManagerGoodsAdapter extends CustomBaseAdapter<MarketProduct> {

    public ShopManagerGoodsAdapter(Activity context) {
        super(context);
    }

    public ShopManagerGoodsAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller has to
     * refresh the list itself; the position-based actions below read whatever list is current.
     */
    public void setDataList(List<MarketProduct> dataList) {
        this.dataList = dataList;
    }

    /**
     * Built on first use by showMenuDialog and reused for every row after that.
     */
    private Dialog menuDialog;

    private void initMenuDialogView() {
        menuDialog = new Dialog(context, R.style.customDialog);
        View view = inflater.inflate(R.layout.dialog_shop_manager, null);
        // One listener serves every menu button. It is also stored as the cancel view's tag, which
        // is how showMenuDialog finds it again to rebind it to a row.
        ShopManagerMenuClickListener rnl = new ShopManagerMenuClickListener(this);
        view.findViewById(R.id.pushTop).setOnClickListener(rnl);
        view.findViewById(R.id.delSelfGoods).setOnClickListener(rnl);
        view.findViewById(R.id.preView).setOnClickListener(rnl);
        view.findViewById(R.id.copyLink).setOnClickListener(rnl);
        view.findViewById(R.id.share).setOnClickListener(rnl);
        view.findViewById(R.id.downShelves).setOnClickListener(rnl);
        view.findViewById(R.id.delDistriGoods).setOnClickListener(rnl);
        view.findViewById(R.id.editGoods).setOnClickListener(rnl);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setTag(rnl);
        cancel.setOnClickListener(rnl);
        menuDialog.getWindow().setContentView(view);
    }

    private void showMenuDialog(int position, ProgressBar progressBarHeader) {
        // Checks the index before the dialog is touched, so a stale position from a shrunk list
        // opens nothing.
        if (position < 0 || position >= dataList.size()) return;

        if (menuDialog == null) {
            initMenuDialogView();
        }
        // The dialog outlives any single row, so the shared listener is rebound to the row's
        // position and header bar on each show.
        ShopManagerMenuClickListener rnl = (ShopManagerMenuClickListener) menuDialog.getWindow().findViewById(R.id.cancel).getTag();
        if (rnl != null) {
            rnl.bind(position, progressBarHeader);
        }
        // Product type "1" shows the pin-to-top action and hides self-goods delete. Any other
        // type, null included, gets the reverse.
        if ("1".equals(dataList.get(position).getProduct_type())) {
            menuDialog.getWindow().findViewById(R.id.pushTop).setVisibility(View.VISIBLE);
            menuDialog.getWindow().findViewById(R.id.delSelfGoods).setVisibility(View.GONE);
        } else {
            menuDialog.getWindow().findViewById(R.id.pushTop).setVisibility(View.GONE);
            menuDialog.getWindow().findViewById(R.id.delSelfGoods).setVisibility(View.VISIBLE);
        }
        menuDialog.show();
    }

    /**
     * Does nothing if the menu was never built.
     */
    final void dismissMenuDialog() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopManagerGoodsViewHolder viewHolder;
        ShopManagerGoodsClickListener rnl;
        // First use of this row view: inflate it, look up each child once into the holder, and
        // attach a fresh click listener to the root.
        if (convertView == null) {
            viewHolder = new ShopManagerGoodsViewHolder(this);
            rnl = new ShopManagerGoodsClickListener(this);
            convertView = inflater.inflate(R.layout.list_item_shop_manager_goods, null);
            viewHolder.rootView = convertView.findViewById(R.id.itemLay);
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.leftImage);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.rightImage);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.priceText);
            viewHolder.stockText = (TextView) convertView.findViewById(R.id.stockText);
            viewHolder.sellText = (TextView) convertView.findViewById(R.id.sellText);
            viewHolder.profitText = (TextView) convertView.findViewById(R.id.profitText);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.statusText);
            viewHolder.tagText = (TextView) convertView.findViewById(R.id.tagText);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.countText);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            viewHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.avatarImage);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.titleTextLay);
            viewHolder.rootView.setOnClickListener(rnl);
            convertView.setTag(viewHolder);
            // The listener is stored under a keyed tag, the root view's id, next to the holder
            // tag, so a recycled row gives back both objects.
            convertView.setTag(viewHolder.rootView.getId(), rnl);
        } else {
            viewHolder = (ShopManagerGoodsViewHolder) convertView.getTag();
            rnl = (ShopManagerGoodsClickListener) convertView.getTag(viewHolder.rootView.getId());
        }
        // A recycled row can show a different item, so the listener's position is reset on every
        // bind.
        rnl.setPosition(position);
        MarketProduct product = dataList.get(position);
        // The row spinner follows the product's in-flight flag, which pushTop, downShelves and
        // delDistriGoods set before their requests.
        if (product.isRequesting()) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        if (product.isSelfGoods()) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        switchSalesStatus(product, viewHolder);

        // priceText carries the self-run or distribution label, chosen by product type "1".
        // statusText carries the stock, with an empty value shown as "0".
        viewHolder.priceText.setText("1".equals(product.getProduct_type()) ? "自营" : "代销");
        viewHolder.statusText.setText(Util.isEmpty(product.getStock()) ? "0" : product.getStock());
        viewHolder.sellText.setText("￥" + product.getFormatSalePrice());
        viewHolder.profitText.setText("￥" + product.getFormatGoodsCommission());
        viewHolder.tagText.setText(product.getFormatGoodsSalesNum());
        viewHolder.timeText.setText(product.getFormatGoodsCollection());

        // Lays out the overseas tag area for global-buy goods, then loads the product's main image
        // into the left slot.
        ImageLoaderUtil.displayGoodsForeignLay(context, product.isGlobalBuysGoodsType(), viewHolder.container, viewHolder.titleText, viewHolder.avatarImage, product.getOverseasTagName(), product.getOverseasTagUrl(), getDisplayImageOptions());
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), viewHolder.leftImage, getDisplayImageOptions());
        return convertView;
    }

    /**
     * Picks at most one status label for the product and puts it in red in front of the title. tag
     * holds the plain label for displayGoodsTagImage and text holds the HTML form. Both stay empty
     * when no status applies, and countText is cleared in that case so a recycled row drops its
     * old label.
     */
    private void switchSalesStatus(MarketProduct product, ShopManagerGoodsViewHolder viewHolder) {
        String tag = "";
        String text = "";
        if (product.isSelfGoods()) { //自营商品
            // Only a stock string of exactly "0" counts as sold out here. An empty stock gets no
            // label, even though getView displays it as 0.
            if ("0".equals(product.getStock())) {
                tag = "【已售完】";
                viewHolder.countText.setText("【已售完】");
                text = "<font color='red'>【已售完】</font>";
            } else {
                viewHolder.countText.setText("");
            }

        } else {
            if (product.isWpDistributionGoods()) { //第三方代销
                // Checks run in priority order, and the first match wins: delisted by the
                // manufacturer, then sold out, then promotion stopped.
                if (product.isManufactShelves()) {
                    tag = "【已被厂商下架】";
                    viewHolder.countText.setText("【已被厂商下架】");
                    text = "<font color='red'>【已被厂商下架】</font>";
                } else {
                    if (product.isSoldOut()) {
                        tag = "【已售完】";
                        viewHolder.countText.setText("【已售完】");
                        text = "<font color='red'>【已售完】</font>";
                    } else {
                        if (product.isManufactStopPro()) {
                            tag = "【厂商停止推广】";
                            viewHolder.countText.setText("【厂商停止推广】");
                            text = "<font color='red'>【厂商停止推广】</font>";
                        } else {
                            viewHolder.countText.setText("");
                        }
                    }
                }
            } else {  //平台代销
                boolean isReseller;
                // The master's own goods count as master-sourced only when the master shop id is
                // present. For example, a delisted master-sourced item gets 【已被师傅下架】, while the
                // same item with an empty master shop id falls to the supplier wording 【已被供货商下架】.
                if (product.isMasterOwnGoods() && !product.isMasterShopIdEmpty()) {  //师傅货源
                    isReseller = false;
                } else { //供货商货源
                    isReseller = true;
                }
                if (product.isManufactShelves()) {
                    tag = isReseller ? "【已被供货商下架】" : "【已被师傅下架】";
                    viewHolder.countText.setText(tag);
                    text = "<font color='red'>" + tag + "</font>";
                } else {
                    if (product.isSoldOut()) {
                        tag = "【已售完】";
                        viewHolder.countText.setText("【已售完】");
                        text = "<font color='red'>【已售完】</font>";
                    } else {
                        if (product.isManufactStopPro()) {
                            tag = isReseller ? "【供货商停止推广】" : "【师傅停止推广】";
                            viewHolder.countText.setText(tag);
                            text = "<font color='red'>" + tag + "</font>";
                        } else {
                            viewHolder.countText.setText("");
                        }
                    }
                }
            }
        }
        // A null or empty title becomes empty text, so only the label is rendered.
        String mTitle = Util.isEmpty(product.getTitle()) ? "" : product.getTitle();
        mTitle = text + mTitle;
        viewHolder.stockText.setText(Html.fromHtml(mTitle));
        ImageLoaderUtil.displayGoodsTagImage(context, viewHolder.stockText, product.getTitle(), tag, product.getTagImgUrlList());
    }

    /**
     * 自营丶置顶
     * @param position
     * @param progressBarHeader
     */
    final void pushTop(int position, final ProgressBar progressBarHeader) {
        final MarketProduct product = dataList.get(position);
        // The flag is set before the request starts, so a second quick tap on the same product
        // returns here.
        if (product.isRequesting()) return;

        product.setRequesting(true);
        progressBarHeader.setVisibility(View.VISIBLE);
        NotificationUtil.notifyLoadingAutoCancel(context, "");
        Class<MarketProduct> rroClass = MarketProduct.class;
        // The response handler receives the product, the header progress bar and MarketProduct as
        // the response class.
        GoodsRestUsage.pushTop(product.getWk_itemid(),
                context, new ShopManagerPushTopResponseHandler(this, product, rroClass, product, progressBarHeader));
    }

    /**
     * 自营编辑商品
     * @param position
     */
    final void startEditGoods(int position) {
        // Request code 104 identifies this edit when the result returns. When a fragment is
        // present, launching through it routes the result to that fragment's onActivityResult
        // rather than to the activity's.
        MarketProduct product = dataList.get(position);
        if (fragment != null) {
            AddSelfRunActivity.startEditActivityForResult(fragment, 104, product, position);
        } else {
            AddSelfRunActivity.startEditActivityForResult(context, 104, product, position);
        }
    }

    /**
     * 申请下架
     * @param position
     * @param progressBarHeader
     */
    final void downShelves(int position, final ProgressBar progressBarHeader) {
        final MarketProduct product = dataList.get(position);
        if (product.isRequesting()) return;

        product.setRequesting(true);
        progressBarHeader.setVisibility(View.VISIBLE);
        NotificationUtil.notifyLoadingAutoCancel(context, "");
        // The type token gives the response handler a generic list type, which a plain Class
        // object cannot express.
        Type type = new ShopManagerStringListTypeToken(this).getType();
        GoodsRestUsage.downShelves(product.getWk_itemid(),
                context, new ShopManagerShelvesDownResponseHandler(this, product, type, product, progressBarHeader));
    }

    /**
     * 删除代销商品
     * @param position
     * @param progressBarHeader
     */
    final void delDistriGoods(int position, final ProgressBar progressBarHeader) {
        // Unlike the other actions, this one checks the index and returns silently when it is out
        // of range.
        if (position < 0 || position >= dataList.size()) return;

        final MarketProduct product = dataList.get(position);
        if (product.isRequesting()) return;

        product.setRequesting(true);
        progressBarHeader.setVisibility(View.VISIBLE);
        NotificationUtil.notifyLoadingAutoCancel(context, "");
        Type type = new ShopManagerStringListTypeTokenAlt(this).getType();
        GoodsRestUsage.delete(product.getWk_itemid(), context,
                new ShopManagerDeleteResponseHandler(this, product, type, product, progressBarHeader));
    }

    /**
     * 预览
     * @param position
     */
    final void preView(final int position) {
        MarketProduct product = dataList.get(position);
        String shop_id = "";
        // With no logged-in user, the statistics event is sent with an empty shop id.
        if (GlobalHolder.getHolder().getUser() != null) {
            shop_id = GlobalHolder.getHolder().getUser().shop_id;
        }
        // Self goods and distributed goods log different preview events, and only the distributed
        // event includes the wp goods id.
        if (product.isSelfGoods()) {
            IStatistics.getInstance(context).page_goods_preview_self(product.getWk_itemid(), shop_id, "vdshop");
        } else {
            IStatistics.getInstance(context).page_goods_preview_wangpu(product.getWk_itemid(), shop_id, product.getWp_goods_id(), "vdshop");
        }
        // The preview page receives the title, the buy URL and the whole product as extras.
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("title", product.getTitle());
        intent.putExtra("url",product.getBuy_url());

        intent.putExtra("marketProduct",product);
        context.startActivity(intent);
    }

    /**
     * 复制链接
     * @param position
     */
    final void copyLink(int position) {
        MarketProduct product = dataList.get(position);
        Shop shop = VkerApplication.getInstance().getShop();
        // Nothing is shared until the shop exists and has a non-empty title.
        if (shop == null || Util.isEmpty(shop.getTitle())) {
            return;
        }
        // Limiting the platform list to Link.NAME sends the product only to the link target.
        ShareUtil.shareObjectByPlatform(context, new String[]{Link.NAME}, product);
    }

    /**
     * 分享
     * @param position
     */
    final void share(int position) {
        MarketProduct product = dataList.get(position);
        ShareUtil.shareGoods(context, null, product);
    }

}
