/*
 * Shows a horizontal tab menu whose titles come from a promotion's child promotions. setMenuInfos
 * fills the tabs and passes on the promotion's current activity, and setOnTabChangeListener wraps
 * the caller's callback. Both methods return the holder for chaining.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.view.UIComponent.TabMenuView;

import java.util.ArrayList;
import java.util.List;

public class ForOrderMenuViewHolder extends SingleLineRecyclerViewHolder {
    Context context;
    TabMenuView forOrderMenuView;
    /**
     * Upper bound on the visible tab count; the value may be fractional.
     */
    private static final float DEFALUT_MOST_COUNT = 4.5f;
    public ForOrderMenuViewHolder(View itemView, Context context) {
        super(itemView, context);
        this.context=context;
        forOrderMenuView=(TabMenuView)itemView.findViewById(R.id.for_order_menu);

    }

    public ForOrderMenuViewHolder setMenuInfos(PromotionInfo promotionInfo){
        List<String> titles=new ArrayList<>();
        // The child promotion list must be non-null, or the loop throws.
        for(PromotionInfo info:promotionInfo.getPromotionInfos()){
            titles.add(info.getPromotionTitle());
        }
        forOrderMenuView.setDataOnlyTxtAndBorderBG(titles,getVisibleItemCount(titles.size()), DensityUtil.dp2px(context, 35), promotionInfo.getCurrentActivity());
        return this;
    }

    //计算最多显示多少个tab
    private float getVisibleItemCount(float tabCounts){
        // Returns the count when it is below the cap and 4.5 otherwise, so 3 tabs give 3.0 and 7
        // tabs give 4.5.
        return tabCounts< DEFALUT_MOST_COUNT ?tabCounts: DEFALUT_MOST_COUNT;
    }

    public ForOrderMenuViewHolder setOnTabChangeListener(ForOrderMenuViewHolder$OnTabchangeListener tabChangeMenuViewListener){
        forOrderMenuView.setOnItemClickListener(new ForOrderMenuTabChangeListener(this,tabChangeMenuViewListener));
        return this;
    }
}
