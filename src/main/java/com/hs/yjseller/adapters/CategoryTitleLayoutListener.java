/*
 * Sizes a category title once its footer has been measured. Running as a pre-draw listener, it
 * measures the parenthesised goods count and the title with their own paints, then caps the title
 * width so both fit inside the footer.
 */
package com.hs.yjseller.adapters;

import android.graphics.Paint;
import android.view.ViewTreeObserver;

import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.utils.DensityUtil;

class CategoryTitleLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final PersonHomeCategoryGoodsAdapter adapter;
    final PersonHomeCategoryViewHolder holder;
    final CategoryInfo info;

    CategoryTitleLayoutListener(PersonHomeCategoryGoodsAdapter adapter, PersonHomeCategoryViewHolder holder,
                                CategoryInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the sizing runs only for the first pre-draw after registration and not
        // on every frame.
        holder.footerLayout.getViewTreeObserver().removeOnPreDrawListener(this);

        int footerWidth = holder.footerLayout.getMeasuredWidth();
        Paint paint = holder.countText.getPaint();
        int countWidth = (int) paint.measureText("(" + info.getGoods_sum() + ")");
        paint = holder.titleText.getPaint();
        int textWidth = (int) paint.measureText(info.getCategory_name().toString());

        // Example: footer 300px, count 40px, title 280px, and 10dp is 30px. Since 350 > 300, the
        // title is capped at 300 - 40 - 2dp. A 100px title would instead get a max width of 100 +
        // 8dp.
        if (textWidth + countWidth + DensityUtil.dp2px( this.adapter.context, 10) > footerWidth) {
            holder.titleText.setMaxWidth(footerWidth - countWidth - DensityUtil.dp2px( adapter.context,
                    2));
        } else {
            holder.titleText.setMaxWidth(textWidth + DensityUtil.dp2px( adapter.context, 8));
        }

        // Returning true lets the current draw go ahead.
        return true;
    }
}
