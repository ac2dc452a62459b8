/*
 * Lists products while a category is being edited. The mode, DEL or ADD, chooses the badge icon on
 * each row and which tag labels appear. Each row's badge carries a CategoryGoodsRemoveListener
 * stored in the row tags, and that listener is given the current position on every bind. On the
 * first bind, the adapter measures how much width is left for tag labels. addCategoryView then
 * uses that width to cap long labels, which are rebuilt from the product's categories plus pinned
 * and recommended labels in DEL mode.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.AutoWrapView;

public class CategoryGoodsAdapter extends CustomBaseAdapter<MarketProduct> {
    public static final int DEL = 1;
    public static final int ADD = 2;

    /**
     * Holds DEL or ADD. It selects the badge image and controls which labels addCategoryView adds.
     */
    public int currentAction;
    /**
     * Must be non-null, because addCategoryView reads its id and name for every product.
     */
    private Category editCategory;
    private int autoViewWidth;
    private float categoryLabelTxtSize;

    public CategoryGoodsAdapter(Activity context, Category category, int action) {
        super(context);
        this.currentAction = action;
        this.editCategory = category;
        // 12 dp is converted through DensityUtil into the value passed to setTextSize, which takes
        // sp units.
        categoryLabelTxtSize = DensityUtil.px2sp(context, DensityUtil.dp2px(context, 12));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryGoodsViewHolder2 holder;
        CategoryGoodsRemoveListener listener;
        if (convertView == null) {
            listener = new CategoryGoodsRemoveListener(this);
            holder = new CategoryGoodsViewHolder2(this);
            convertView = inflater.inflate(R.layout.category_goods_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.market_marketfrag_base_name);
            holder.price = (TextView) convertView.findViewById(R.id.market_marketfrag_base_code);
            holder.image = (ImageView) convertView.findViewById(R.id.market_marketfrag_base_image);
            holder.badge = (ImageView) convertView.findViewById(R.id.delete_rightview);
            holder.attrs = (AutoWrapView) convertView.findViewById(R.id.attrs_wrapview);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
            holder.badge.setOnClickListener(listener);
            // The listener is stored under the badge's resource id as a keyed tag, so a recycled
            // row can retrieve its own listener alongside the holder.
            convertView.setTag(holder.badge.getId(), listener);
        } else {
            holder = (CategoryGoodsViewHolder2) convertView.getTag();
            listener = (CategoryGoodsRemoveListener) convertView.getTag(holder.badge.getId());
        }
        // The position is updated on every bind, so a recycled listener acts on the product now
        // shown, not the one from the row's earlier use.
        listener.setPosition(position);

        MarketProduct product = dataList.get(position);

        holder.title.setText(product.getTitle());
        //商品标签放置
        ImageLoaderUtil.displayGoodsTagImage(context,holder.title,product.getTitle(),product.getTagImgUrlList());

        if ( product.isSelfGoods() ) {
            holder.price.setText("自营商品");
        } else {
            holder.price.setText("代销商品");
        }
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.image, getDisplayImageOptions());

        // Computed only once, when still 0. The row is measured first if the badge has no measured
        // width yet.
        if (autoViewWidth == 0) { //计算右侧标签的空间
            //line divider  rightview  imageview
            if (holder.badge.getMeasuredWidth() == 0) {
                ViewUtils.measureView(convertView);
            }
            int divMargin = ((RelativeLayout.LayoutParams)holder.divider.getLayoutParams()).leftMargin;

            // Space left for labels is the parent width minus divider margin, row padding, badge
            // width and image width. For example, 720 − 20 − 10 − 10 − 60 − 160 = 460.
            autoViewWidth = parent.getMeasuredWidth() - divMargin - convertView.getPaddingLeft() - convertView.getPaddingRight() - holder.badge.getMeasuredWidth() - holder.image.getMeasuredWidth();

        }
        holder.badge.setImageResource(currentAction == DEL ? R.drawable.btn_categories_goods_del : R.drawable.btn_categories_goods_add);

        addCategoryView(holder.attrs, product);
        return convertView;
    }

    private void addCategoryView(AutoWrapView layout, MarketProduct data) {

        // Labels are rebuilt from scratch each bind, because the layout may be recycled.
        layout.removeAllViews();

        if (data.getCategory_list() != null && data.getCategory_list().size() != 0) {
            for (Category category : data.getCategory_list() ) {

                // In ADD mode, the category being edited is not shown as a label, since the
                // product is not yet in it. In DEL mode it is kept.
                if (!Util.isEmpty(editCategory.getId())) {
                    if (editCategory.getId().equals(category.getCategory_id())) {
                        if ( currentAction == ADD ) {
                            continue;
                        }
                    }
                }

                TextView tv = new TextView(context);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);

                tv.setBackgroundResource(R.drawable.item_text_bg);
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(categoryLabelTxtSize);
                tv.setGravity(Gravity.CENTER);
                tv.setText(category.getName());
                String name = category.getName();
                // A null or empty name is measured as "" so measureText never gets null.
                if (Util.isEmpty(name)) {
                    name = "";
                }

                float len = tv.getPaint().measureText(name);
                // A label at least as wide as the available space gets a fixed width of that space
                // minus its padding, so it is cut with an ellipsis. With 460 available and 8 px
                // padding each side, the width is 444.
                if (len >= autoViewWidth) {
                    int pading = autoViewWidth - tv.getPaddingLeft() - tv.getPaddingRight();
                    tv.setLayoutParams(new LinearLayout.LayoutParams(pading, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

                layout.addView(tv);
            }
        }
        // In DEL mode, a "pinned" label is added when the product is pinned or the edited category
        // is the pinned-goods category, matched by its name.
        if ((data.isTop() || "置顶商品".equals(editCategory.getName())) && currentAction == DEL) { //是否置顶, 追加标签
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setBackgroundResource(R.drawable.item_text_bg);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(categoryLabelTxtSize);
            tv.setGravity(Gravity.CENTER);
            tv.setText("置顶");
            float len = tv.getPaint().measureText("置顶");
            if (len >= autoViewWidth) {
                int pading = autoViewWidth - tv.getPaddingLeft() - tv.getPaddingRight();
                tv.setLayoutParams(new LinearLayout.LayoutParams(pading, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            layout.addView(tv);
        }

        // In DEL mode, a "recommended" label is added when the product is recommended or the
        // edited category is named for the store manager's picks.
        if ( (data.isRecommend() || "店长推荐".equals(editCategory.getName())) && currentAction == DEL) { //是否推荐
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setBackgroundResource(R.drawable.item_text_bg);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(categoryLabelTxtSize);
            tv.setGravity(Gravity.CENTER);
            tv.setText("推荐");
            float len = tv.getPaint().measureText("推荐");
            if (len >= autoViewWidth) {
                int pading = autoViewWidth - tv.getPaddingLeft() - tv.getPaddingRight();
                tv.setLayoutParams(new LinearLayout.LayoutParams(pading, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            layout.addView(tv);
        }


    }
}
