/*
 * Binds a ListView of Category rows that switches between a display mode and a manager mode.
 * getView reuses row views through a view holder and keeps three click listeners per row as view
 * tags keyed by the clicked views' ids, resetting their position on every bind so recycled rows
 * act on the right entry. After filling name and count, it shows or hides the two arrow icons by
 * the row's place in the list. It then measures the row to cap the name's width so the name leaves
 * room for the count text or the action icons. setManagerModen only changes the flag; rows pick it
 * up the next time they are bound.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

public class GoodsCategoryAdapter extends CustomBaseAdapter<Category> {

    private boolean isManagerModen = false;

    public GoodsCategoryAdapter(Activity context) {
        super(context);
    }

    public boolean isManagerModen() {
        return isManagerModen;
    }

    public void setManagerModen(boolean isManagerModen) {
        this.isManagerModen = isManagerModen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsCategoryViewHolder viewHolder;
        DeleteCategoryListener deleteCategoryListener;
        MoveDownListener moveDownListener;
        MoveUpListener moveUpListener;
        // A new row gets a fresh holder and listener set; a recycled row reads them back from its
        // tags, so the keys used in setTag here must be the same ids read in the else branch.
        if (convertView == null) {
            viewHolder = new GoodsCategoryViewHolder(this);
            deleteCategoryListener = new DeleteCategoryListener(this);
            moveDownListener = new MoveDownListener(this);
            moveUpListener = new MoveUpListener(this);
            convertView = inflater.inflate(R.layout.category_item_list, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.icon_edit);
            viewHolder.upView = (ImageView) convertView.findViewById(R.id.icon_up);
            viewHolder.downView = (ImageView) convertView.findViewById(R.id.icon_down);
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.icon_delete);
            viewHolder.actionsLayout = convertView.findViewById(R.id.layout_action);
            viewHolder.dividerView = convertView.findViewById(R.id.view_divider_category);
            viewHolder.iconView.setOnClickListener(deleteCategoryListener);
            viewHolder.upView.setOnClickListener(moveDownListener);
            viewHolder.downView.setOnClickListener(moveUpListener);
            convertView.setTag(viewHolder);
            // This setTag(int, Object) overload needs resource ids as keys, which the views' own
            // ids are.
            convertView.setTag(viewHolder.iconView.getId(), deleteCategoryListener);
            convertView.setTag(viewHolder.upView.getId(), moveDownListener);
            convertView.setTag(viewHolder.downView.getId(), moveUpListener);
        } else {
            viewHolder = (GoodsCategoryViewHolder) convertView.getTag();
            deleteCategoryListener = (DeleteCategoryListener) convertView.getTag(viewHolder.iconView.getId());
            moveDownListener = (MoveDownListener) convertView.getTag(viewHolder.upView.getId());
            moveUpListener = (MoveUpListener) convertView.getTag(viewHolder.downView.getId());
        }
        // Each listener lives as long as its row view, so its position is refreshed on every bind;
        // otherwise a recycled row would act on the entry it first showed.
        deleteCategoryListener.setPosition(position);
        moveDownListener.setPosition(position);
        moveUpListener.setPosition(position);
        Category category = dataList.get(position);
        viewHolder.nameView.setText(category.getName());
        // A blank count is shown as zero, for example "(0件商品)".
        viewHolder.countView.setText("(" + (Util.isEmpty(category.getCount()) ? "0" : category.getCount()) + "件商品)");
        // A single row shows neither arrow; the first row shows only upView, the last only
        // downView, and rows in between show both.
        if (getCount() == 1) {
            viewHolder.upView.setVisibility(View.GONE);
            viewHolder.downView.setVisibility(View.GONE);
        } else if (position == 0) {
            viewHolder.upView.setVisibility(View.VISIBLE);
            viewHolder.downView.setVisibility(View.GONE);
        } else if (position == getCount() - 1) {
            viewHolder.upView.setVisibility(View.GONE);
            viewHolder.downView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.upView.setVisibility(View.VISIBLE);
            viewHolder.downView.setVisibility(View.VISIBLE);
        }
        int nameResWArgument = 0;
        if (isManagerModen) {
            viewHolder.countView.setVisibility(View.GONE);
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setVisibility(View.GONE);
            viewHolder.actionsLayout.setVisibility(View.VISIBLE);
            // On a new row the action layout may not have been laid out yet, so the row is
            // measured by hand to get nonzero widths for the icon and action views used below.
            if (viewHolder.actionsLayout.getMeasuredWidth() <= 0) {
                ViewUtils.measureView(convertView);
            }
            // In manager mode the space next to the name is taken by the edit icon: its left
            // margin plus its measured width.
            nameResWArgument = ((LinearLayout.LayoutParams) viewHolder.iconView.getLayoutParams()).leftMargin
                    + viewHolder.iconView.getMeasuredWidth();
        } else {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            viewHolder.actionsLayout.setVisibility(View.INVISIBLE);
            if (viewHolder.actionsLayout.getMeasuredWidth() <= 0) {
                ViewUtils.measureView(convertView);
            }
            // In display mode that space is the count text: its left margin plus the drawn width
            // of its current string.
            nameResWArgument = ((LinearLayout.LayoutParams) viewHolder.countView.getLayoutParams()).leftMargin
                    + (int) viewHolder.countView.getPaint().measureText(viewHolder.countView.getText().toString());
        }
        int spaceWidth = ((RelativeLayout.LayoutParams) viewHolder.dividerView.getLayoutParams()).leftMargin;
        // Example: a 720px parent, 200px of actions, a 30px divider margin and 90px for the count
        // leave 400px; a name measuring 450px is fixed at 400px wide, while one measuring 300px
        // stays wrap_content.
        int goodsNameMaxWidth = parent.getMeasuredWidth() - viewHolder.actionsLayout.getMeasuredWidth()
                - spaceWidth - nameResWArgument;
        float nameResWidth = viewHolder.nameView.getPaint().measureText(viewHolder.nameView.getText().toString());
        if (nameResWidth >= goodsNameMaxWidth) {
            viewHolder.nameView.getLayoutParams().width = goodsNameMaxWidth;
        } else {
            viewHolder.nameView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

}
