/*
 * Adapts a list of CouponItem entries to coupon rows in a RecyclerView, each showing a title, the
 * first limit line, the button text and two images. Rows are inflated by onCreateViewHolder and
 * filled by ShopCouponViewHolder.setData. Each row is wired to a CouponItemClickListener only if
 * setOnItemClickListener was called before that row is bound. The list is held by reference and
 * may be null, which shows no rows.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.List;

public class ShopIndexCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional and read at bind time, so setting it later only affects rows bound afterwards.
     */
    OnItemClickListener mItemClickListener;
    /**
     * Held as passed, not copied; stays null with the one-argument constructor.
     */
    List<CouponItem> mDatas;
    Context mContext;

    public ShopIndexCouponAdapter(Context context) {
        this.mContext = context;
    }

    public ShopIndexCouponAdapter(Context context, List<CouponItem> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent the root's layout_ attributes from the XML are not applied, so the
        // row gets the RecyclerView's default layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shop_index_coupon, null, false);
        return new ShopCouponViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CouponItem item = mDatas.get(i);
        ShopCouponViewHolder shopFollowViewHolder = (ShopCouponViewHolder) viewHolder;
        shopFollowViewHolder.setData(item);
        // Without a listener no click handler is set, so a recycled row can keep the one set in an
        // earlier bind.
        if (mItemClickListener != null) {
            shopFollowViewHolder.itemView.setOnClickListener(new CouponItemClickListener(ShopIndexCouponAdapter.this,viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads it in that case.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * CouponItem里边出现的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view,String code);
    }

    public class ShopCouponViewHolder extends RecyclerView.ViewHolder {
        private TextView coupon_count;
        private TextView coupon_limit;
        private TextView get_coupon;
        private ImageView iv_left_bg;
        private ImageView iv_right_bg;

        public ShopCouponViewHolder(View convertView) {
            super(convertView);
            coupon_count = (TextView) convertView
                    .findViewById(R.id.coupon_count);
            coupon_limit = (TextView) convertView
                    .findViewById(R.id.coupon_limit);
            get_coupon = (TextView) convertView
                    .findViewById(R.id.get_coupon);
            iv_left_bg = (ImageView) convertView
                    .findViewById(R.id.iv_left_bg);
            iv_right_bg = (ImageView) convertView
                    .findViewById(R.id.iv_right_bg);

        }

        /**
         * Requires non-null couponInfo, extInfo and couponBtn. Only the first extInfo entry is
         * shown; an empty extInfo clears the limit text.
         */
        public void setData(CouponItem couponItem) {
            coupon_count.setText(couponItem.getCouponInfo().getTitle());
            if(couponItem.getCouponInfo().getExtInfo().size() != 0){
                coupon_limit.setText(couponItem.getCouponInfo().getExtInfo().get(0));
            } else {
                coupon_limit.setText("");
            }
            get_coupon.setText(couponItem.getCouponBtn().getSubtitle());
                // The left image comes from the coupon info and the right image from its button.
                ImageLoaderUtil.displayImage(mContext, couponItem.getCouponInfo().getPictureUrl(), iv_left_bg);

                ImageLoaderUtil.displayImage(mContext, couponItem.getCouponBtn().getPictureUrl(), iv_right_bg);

        }

    }
}
