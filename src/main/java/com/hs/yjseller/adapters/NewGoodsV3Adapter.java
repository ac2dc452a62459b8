/*
 * Binds MarketProduct rows in a deprecated goods list: sale and high prices, commission, sales and
 * collection counts, the overseas tag, the picture, a listing-date tip, title tags and an active
 * label. Each row view gets one GoodsClickListener2, made when the view is inflated and stored as
 * a keyed tag under the root's view id. Every bind updates that listener's position, so a recycled
 * row reports the product it now shows.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@Deprecated
public class NewGoodsV3Adapter extends CustomBaseAdapter<MarketProduct> {

    public NewGoodsV3Adapter(Activity context) {
        super(context);
    }

    public NewGoodsV3Adapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder2 holder = null;
        GoodsClickListener2 listener = null;
        if (convertView == null) {
            holder = new GoodsViewHolder2(this);
            listener = new GoodsClickListener2(this);
            convertView = inflater.inflate(R.layout.new_goods_item_v3, null);
            holder.image = (DynamicHeightImageView) convertView.findViewById(R.id.iv_purchase_goods_image);
            holder.timeTip = (TextView) convertView.findViewById(R.id.tv_time_tip);
            holder.title = (TextView) convertView.findViewById(R.id.tv_highbuy_name);
            holder.salesNum = (TextView) convertView.findViewById(R.id.tv_num_order);
            holder.collection = (TextView) convertView.findViewById(R.id.tv_num_collection);
            holder.overseasTag = (TextView) convertView.findViewById(R.id.tv_goods_foreign_tag);
            holder.salePrice = (MoneyTextView) convertView.findViewById(R.id.tv_highbuy_price);
            holder.highPrice = (MoneyTextView) convertView.findViewById(R.id.tvHighPrice);
            holder.commission = (MoneyTextView) convertView.findViewById(R.id.tv_num_saled);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
            holder.foreignLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods_foreign_layout);
            holder.activeLabel = (ActiveLabelView) convertView.findViewById(R.id.activeLabelView);
            holder.itemView = convertView.findViewById(R.id.llRoot);
            holder.itemView.setOnClickListener(listener);
            convertView.setTag(holder);
            // The listener is stored under a second, keyed tag; the key is a resource id, which is
            // what View.setTag(int, Object) requires, and the plain tag keeps the holder.
            convertView.setTag(holder.itemView.getId(), listener);
        } else {
            holder = (GoodsViewHolder2) convertView.getTag();
            // Gets back the listener saved with the same key when this view was first inflated.
            listener = (GoodsClickListener2) convertView.getTag(holder.itemView.getId());
        }
        // Must run on every bind, because a recycled view's listener still holds the old row's
        // position.
        listener.setPosition(position);
        MarketProduct item = dataList.get(position);
        holder.salePrice.setShowMoney(item.getSale_price());
        // The high market price is shown only when it is above 0.
        if(item.getHighMarketPriceFloat() > 0) {
            holder.highPrice.setVisibility(View.VISIBLE);
            holder.highPrice.setShowMoney(item.getHighMarketPrice());
        } else {
            holder.highPrice.setVisibility(View.GONE);
        }
        holder.commission.setShowMoney(item.getGoodsCommission());
        // These text views are null-checked because findViewById returns null when the layout has
        // no such id.
        if (holder.salesNum != null) {
            holder.salesNum.setText(item.getFormatGoodsSalesNum());
        }
        if (holder.collection != null) {
            holder.collection.setText(item.getFormatGoodsCollection());
        }
        ImageLoaderUtil.displayGoodsForeignLay(context, item.isGlobalBuysGoodsType(), holder.foreignLayout, holder.overseasTag, holder.avatar, item.getOverseasTagName(), item.getOverseasTagUrl(), getDisplayImageOptions());

        // A height ratio of 1.0 makes the picture square.
        holder.image.setHeightRatio(1.0);
        ImageLoaderUtil.displayImage(context, item.getPic_url(), holder.image, getDisplayImageOptions());
        setTimeTip(holder, item);
        holder.title.setText(item.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context, holder.title, item.getTitle(), item.getTagImgUrlList());
        holder.activeLabel.setActivePrice(1.0F,item.getDoubleEleven());
        return convertView;
    }

    /**
     * verifyTime holds seconds and must be decimal digits for parseLong; times 1000 gives
     * milliseconds, e.g. 1000 becomes 1000000. The text is month and day followed by 上新. When
     * verifyTime is empty, timeTip is cleared.
     */
    private void setTimeTip(GoodsViewHolder2 holder, MarketProduct item) {
        if(!Util.isEmpty(item.getVerifyTime())) {
            long dataVal = Long.parseLong(item.getVerifyTime()) * 1000;
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the device time zone, so the day shown can change with the
            // zone.
            calendar.setTimeInMillis(dataVal);
            String timeStr = new SimpleDateFormat("MM'月'dd'日'", Locale.getDefault()).format(calendar.getTime());
            holder.timeTip.setText(timeStr + "上新");
        } else {
            holder.timeTip.setText("");
        }
    }
}
