/*
 * Shows a shop's coupons in a RecyclerView whose cell layout depends on how many coupons the whole
 * list holds. getItemViewType picks the type from the list size. onCreateViewHolder inflates one
 * of two layouts, and the holder constructors size each cell from screenWidth. Each holder's
 * setData passes its views to setViewHolderData, which fills the texts, sets the coupon height
 * from a ratio read from the picture URL and loads the two background images. A RecyclerView given
 * to setRecyclerView receives that height, and clicks send the tapped coupon button's Action to
 * the registered listener.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.utils.AnalysisURLUtil;
import com.hs.yjseller.utils.BitmapCropLeftPreProcessor;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.hs.yjseller.utils.BitmapCropRightPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class ShopCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each type describes the size of the whole list, not a single item, so every position in one
     * list gets the same type.
     */
    public static final int VIEW_ONE = 0;//只有一个优惠券
    public static final int VIEW_TWO = 1;//有两个优惠券
    public static final int VIEW_THREE = 2;//有三个优惠券
    public static final int VIEW_MORE = 3;//有多个优惠券

    Context context;
    List<CouponItem> mDatas;
    OnItemClickLitener mOnItemClickLitener;
    private LayoutInflater inflater;
    /**
     * Read by the holder constructors to size every cell; only the two-argument constructor sets
     * it.
     */
    int screenWidth;

    /**
     * Optional; when set, setViewHolderData copies the computed coupon height onto its layout
     * params so the list height follows the cell height.
     */
    private RecyclerView recyclerView;

    /**
     * Leaves mDatas unset, so getItemCount returns 0 until a list exists.
     */
    public ShopCouponAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ShopCouponAdapter(Activity context, List<CouponItem> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
        // Captured once here; cell widths computed later do not follow later screen changes.
        screenWidth = Util.getScreenWidth(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public ShopCouponAdapter setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // One and two coupons share a layout and holder class, as do three and more; each holder
        // constructor picks its widths from viewType.
        switch (viewType) {
            case VIEW_ONE:
            case VIEW_TWO:
                view = inflater.inflate(R.layout.adapter_shop_index_coupon_item, null, false);
                holder = new CouponViewHolderOneOrTow(this, view, viewType);
                break;
            case VIEW_THREE:
            case VIEW_MORE:
                view = inflater.inflate(R.layout.shop_new_coupon_item, null, false);
                holder = new CouponViewHolderThreeOrMore(this, view, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final CouponItem item = mDatas.get(position);
        switch (holder.getItemViewType()) {
            case VIEW_ONE:
            case VIEW_TWO:
                ((CouponViewHolderOneOrTow) holder).setData(item);
                break;
            case VIEW_THREE:
            case VIEW_MORE:
                ((CouponViewHolderThreeOrMore) holder).setData(item);
                break;
        }
        // The listener is read at bind time, so one set later only reaches items bound after that.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time rather than taken from the bind
                    // argument, because the item may have moved since it was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, mDatas.get(position).getCouponBtn().getAction());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 4 coupons every position gets VIEW_MORE; the initial value is always
        // replaced by one of the four branches.
        int type = 1;

        if (mDatas.size() == 1) {
            type = VIEW_ONE;
        } else if (mDatas.size() == 2) {
            type = VIEW_TWO;
        } else if (mDatas.size() == 3) {
            type = VIEW_THREE;
        } else {
            type = VIEW_MORE;
        }
        return type;
    }

    //设置优惠券title大小
    private void setCouponTxtSize(int viewType, TextView text, String coupon_txt) {
        // Null or empty titles become "" so the length check below can run.
        coupon_txt = Util.isEmpty(coupon_txt) ? "" : coupon_txt;
        float txtSize = 0;
        // One coupon uses the large size and three or more the small size; with two coupons a
        // title longer than two characters gets medium, e.g. "100" medium and "50" large.
        if (viewType == VIEW_ONE) {
            txtSize = context.getResources().getDimensionPixelSize(R.dimen.coupon_txt_size_large);
        } else if (viewType == VIEW_THREE || viewType == VIEW_MORE) {
            txtSize = context.getResources().getDimensionPixelSize(R.dimen.coupon_txt_size_small);
        } else {
            if (coupon_txt.length() > 2) {
                txtSize = context.getResources().getDimensionPixelSize(R.dimen.coupon_txt_size_medium);
            } else {
                txtSize = context.getResources().getDimensionPixelSize(R.dimen.coupon_txt_size_large);
            }
        }
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
    }

    /**
     * Shared by both holder types. Texts come from the coupon info and button, and the height of
     * the coupon layout is changed only when the picture URL yields a positive ratio.
     */
    final void setViewHolderData(final CouponItem couponItem, int viewType, TextView coupon_count, TextView coupon_limit, TextView get_coupon,
                                 LinearLayout couponLinLay, RelativeLayout left_reLay, ImageView iv_left_bg, RelativeLayout right_reLay,
                                 final ImageView iv_right_bg) {
        setCouponTxtSize(viewType, coupon_count, couponItem.getCouponInfo().getTitle());
        float staio = AnalysisURLUtil.getBitmapStaio(couponItem.getCouponInfo().getPictureUrl());
        int imgHeigh = 0;
        // A ratio of 0 or less keeps the layout height as it is. Example: ratio 0.5 with a left
        // part 400 px wide gives a height of 200 px.
        if (staio > 0) {
            imgHeigh = (int) (staio * left_reLay.getLayoutParams().width);

            // The RecyclerView height is touched only when the cell height changes, so rebinding
            // cells with the same ratio leaves the list height alone.
            if (couponLinLay.getLayoutParams().height != imgHeigh) {
                couponLinLay.getLayoutParams().height = (int) (staio * left_reLay.getLayoutParams().width);
                if (recyclerView != null && recyclerView.getLayoutParams() != null) {
                    recyclerView.getLayoutParams().height = couponLinLay.getLayoutParams().height;
                }
            }
        }

        coupon_count.setText(couponItem.getCouponInfo().getTitle());
        // Only the first ext info entry is shown. With none, the limit text is cleared.
        if (couponItem.getCouponInfo().getExtInfo().size() != 0) {
            coupon_limit.setText(couponItem.getCouponInfo().getExtInfo().get(0));
        } else {
            coupon_limit.setText("");
        }
        get_coupon.setText(couponItem.getCouponBtn().getSubtitle());

        // The crop preprocessors receive the part widths set in the holder constructor and the
        // coupon height as it stands after the step above, so the height must be settled first.
        DisplayImageOptions bigoptions = new Builder().cacheInMemory(true)
                .cacheOnDisk(true).preProcessor(new BitmapCropRightPreProcessor(left_reLay.getLayoutParams().width, couponLinLay.getLayoutParams().height))
                .build(); //设置图片的显示参数
        DisplayImageOptions smallOptions = new Builder().cacheInMemory(true)
                .cacheOnDisk(true).preProcessor(new BitmapCropLeftPreProcessor(right_reLay.getLayoutParams().width, couponLinLay.getLayoutParams().height))
                .build(); //设置图片的显示参数
        // Each URL carries the view type through getImgUrl, so the same picture requested for
        // different layouts gets different URLs.
        ImageLoaderUtil.displayImage(context, getImgUrl(viewType, couponItem.getCouponInfo().getPictureUrl()), iv_left_bg, bigoptions);
        ImageLoaderUtil.displayImage(context, getImgUrl(viewType, couponItem.getCouponBtn().getPictureUrl()), iv_right_bg, smallOptions);
    }

    /**
     * Adds itemType with "&" when the URL already has a query and "?" otherwise, e.g. "a.png?w=1"
     * with type 2 becomes "a.png?w=1&itemType=2"; null or empty URLs come back unchanged.
     */
    private String getImgUrl(int type, String url) {
        if (!Util.isEmpty(url)) {
            if (url.contains("?")) {
                return url + "&itemType=" + type;
            } else {
                return url + "?itemType=" + type;
            }
        }
        return url;
    }

    /**
     * Receives the tapped item view and the Action of that coupon's button.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, Action action);
    }

    /**
     * Holder for lists of one or two coupons; every size is fixed once in the constructor for its
     * view type.
     */
    public static class CouponViewHolderOneOrTow extends RecyclerView.ViewHolder {
        private TextView coupon_count, moneyTxt, coupon_type, coupon_limit, get_coupon;
        private LinearLayout couponLinLay;
        private FrameLayout hold_linLay;
        private RelativeLayout left_reLay, right_reLay;
        private ImageView iv_left_bg, iv_right_bg;
        final ShopCouponAdapter adapter;

        public CouponViewHolderOneOrTow(ShopCouponAdapter shopCouponAdapter, View itemView, int viewType) {
            super(itemView);
            this.adapter = shopCouponAdapter;
            hold_linLay = (FrameLayout) itemView.findViewById(R.id.hold_linLay);
            coupon_count = (TextView) itemView.findViewById(R.id.coupon_count);
            moneyTxt = (TextView) itemView.findViewById(R.id.money_txt);
            coupon_type = (TextView) itemView.findViewById(R.id.coupon_type);
            coupon_limit = (TextView) itemView.findViewById(R.id.coupon_limit);
            get_coupon = (TextView) itemView.findViewById(R.id.get_coupon);
            iv_left_bg = (ImageView) itemView.findViewById(R.id.iv_left_bg);
            iv_right_bg = (ImageView) itemView.findViewById(R.id.iv_right_bg);
            left_reLay = (RelativeLayout) itemView.findViewById(R.id.left_reLay);
            right_reLay = (RelativeLayout) itemView.findViewById(R.id.right_reLay);
            RelativeLayout moneyLinLay = (RelativeLayout) itemView.findViewById(R.id.money_LinLay);
            View sepLine = itemView.findViewById(R.id.sep_line);
            couponLinLay = (LinearLayout) itemView.findViewById(R.id.coupon_layout);

            int itemWidth = 0;
            int itemleftWidth = 0;
            int itemRightWidth = 0;
            int sepLeftMargin = 0;
            int sepRightMargin = 0;
            int moneyLinLayLeftPadding = 0;
            // One coupon spans the screen, with the left part at 55% and the right at 15%: on 1080
            // px that is 594 and 162 px. Two coupons each take half the screen, with parts at 76%
            // and 19%: 540, 410 and 102 px.
            if (viewType == ShopCouponAdapter.VIEW_ONE){
                itemWidth = adapter.screenWidth;
                itemleftWidth = (int) (itemWidth * 0.55f);
                itemRightWidth = (int) (itemWidth * 0.15f);
                sepLeftMargin = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_15);
                sepRightMargin = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_15);
                moneyLinLayLeftPadding = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_15);
            }else{
                itemWidth = adapter.screenWidth/2;
                itemleftWidth = (int) (itemWidth * 0.76f);
                itemRightWidth = (int) (itemWidth * 0.19f);
                sepLeftMargin = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_10);
                sepRightMargin = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_10);
                moneyLinLayLeftPadding = adapter.context.getResources().getDimensionPixelSize(R.dimen.common_margin_19);
            }
            // Set here because the view was inflated with a null root, so the layout params of the
            // XML root are not kept.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
            moneyLinLay.setPadding(moneyLinLayLeftPadding,0,0,0);
            left_reLay.getLayoutParams().width = itemleftWidth;
            right_reLay.getLayoutParams().width = itemRightWidth;
            // Makes the left image fill the left part whose width was just set.
            iv_left_bg.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sepLine.getLayoutParams();
            layoutParams.leftMargin = sepLeftMargin;
            layoutParams.rightMargin = sepRightMargin;
        }

        /**
         * getItemViewType gives the type this holder was bound with, which selects the text size
         * and the URL suffix.
         */
        public void setData(final CouponItem couponItem) {
            adapter.setViewHolderData(couponItem,getItemViewType(),coupon_count,coupon_limit,get_coupon,couponLinLay,left_reLay,iv_left_bg,right_reLay,iv_right_bg);
        }

    }

    /**
     * Holder for lists of three or more coupons; unlike the other holder it leaves padding and
     * separator margins as in the layout.
     */
    public static class CouponViewHolderThreeOrMore extends RecyclerView.ViewHolder {
        private TextView coupon_count, coupon_limit, get_coupon;
        private LinearLayout couponLinLay;
        private FrameLayout hold_linLay;
        private RelativeLayout left_reLay, right_reLay;
        private ImageView iv_left_bg, iv_right_bg;
        final ShopCouponAdapter adapter;

        public CouponViewHolderThreeOrMore(ShopCouponAdapter shopCouponAdapter, View itemView, int viewType) {
            super(itemView);
            this.adapter = shopCouponAdapter;
            coupon_count = (TextView) itemView.findViewById(R.id.coupon_count);
            coupon_limit = (TextView) itemView.findViewById(R.id.coupon_limit);
            get_coupon = (TextView) itemView.findViewById(R.id.get_coupon);
            iv_left_bg = (ImageView) itemView.findViewById(R.id.iv_left_bg);
            iv_right_bg = (ImageView) itemView.findViewById(R.id.iv_right_bg);
            hold_linLay = (FrameLayout) itemView.findViewById(R.id.hold_linLay);
            left_reLay = (RelativeLayout) itemView.findViewById(R.id.left_reLay);
            right_reLay = (RelativeLayout) itemView.findViewById(R.id.right_reLay);
            RelativeLayout moneyLinLay = (RelativeLayout) itemView.findViewById(R.id.money_LinLay);
            couponLinLay = (LinearLayout) itemView.findViewById(R.id.coupon_layout);


            int itemWidth = 0;
            int itemleftWidth = 0;
            int itemRightWidth = 0;
            // Three coupons each take a third of the screen: on 1080 px, 360 px with parts of 237
            // and 93 px. More coupons use screen width / 3.1: 348 px, with parts of 243 and 90 px,
            // so three cells fill 1044 px and the next one shows in the remaining 36 px.
            if (viewType == ShopCouponAdapter.VIEW_THREE) {
                itemWidth = adapter.screenWidth / 3;
                itemleftWidth = (int) (itemWidth * 0.66f);
                itemRightWidth = (int) (itemWidth * 0.26f);
            } else {
                itemWidth = (int) (adapter.screenWidth / 3.1);
                itemleftWidth = (int) (itemWidth * 0.7f);
                itemRightWidth = (int) (itemWidth * 0.26f);
            }
            itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
            left_reLay.getLayoutParams().width = itemleftWidth;
            right_reLay.getLayoutParams().width = itemRightWidth;

        }

        public void setData(final CouponItem couponItem) {
            adapter.setViewHolderData(couponItem, getItemViewType(), coupon_count, coupon_limit, get_coupon, couponLinLay, left_reLay, iv_left_bg, right_reLay, iv_right_bg);
        }

    }

}
