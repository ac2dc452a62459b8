/*
 * Binds one search-suggestion row: setData fills the word, an optional category label and a row of
 * attribute tag views built at bind time. setContext must come before setData on rows with tags,
 * since tag views are created from that context. A row click goes through RelatedItemClickListener
 * to the adapter's item listener; a tag click goes through ItemButtonClickListener to
 * itemButtonClick with the tag index.
 */
package com.hs.yjseller.module.search.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomRecyclerBaseAdapter;
import com.hs.yjseller.module.search.adapter.RelatedAdapter;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.SuggestVo;

public class RelatedViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout histroyContentLayout;
    private TextView histroyContentTxtView;
    private LinearLayout histroyAttribute;
    private RelatedViewHolder$IClick click;
    /**
     * Package-private so ItemButtonClickListener can read it at click time.
     */
    RelatedAdapter.ItemButtonClick itemButtonClick;
    private TextView histroyContentLabel;
    /**
     * Set through setContext; read only when building tag views.
     */
    private Context context;

    public RelatedViewHolder(View itemView) {
        super(itemView);
        histroyContentLayout = (RelativeLayout) itemView.findViewById(R.id.histroy_content_layout);
        histroyContentTxtView = (TextView) itemView.findViewById(R.id.histroy_content_txt);
        histroyContentLabel = (TextView) itemView.findViewById(R.id.histroy_content_label);
        histroyAttribute = (LinearLayout) itemView.findViewById(R.id.attribute_item);
    }

    /**
     * A null vo changes nothing, so the views keep what the previous bind put there.
     */
    public void setData(SuggestVo vo) {
        if (vo != null) {
            if (!Util.isEmpty(vo.getWord())) {
                histroyContentTxtView.setText(vo.getWord());
            } else {
                // Cleared explicitly so a recycled holder doesn't show the previous row's word.
                histroyContentTxtView.setText("");
            }
            if (vo.getSuggestCategoryVo() != null && !Util.isEmpty(vo.getSuggestCategoryVo().getName())) {
                // The label shows the category name after a fixed prefix; with no category or an
                // empty name it is hidden.
                histroyContentLabel.setText("在"+vo.getSuggestCategoryVo().getName());
                histroyContentLabel.setVisibility(View.VISIBLE);
            } else {
                histroyContentLabel.setVisibility(View.GONE);
            }
            intGoodsAttr(vo);
        }
    }

    /**
     * Each bind replaces the row's listener, so pos and id match the latest bound item.
     */
    public void setClick(int pos, long id, CustomRecyclerBaseAdapter.OnItemClickListener onItemClickListener) {
        histroyContentLayout.setOnClickListener(new RelatedItemClickListener(this, onItemClickListener, pos, id));

    }

   private void intGoodsAttr(SuggestVo sv) {
        // Cleared first because holders are recycled; without this, tags from earlier rows would
        // pile up.
        histroyAttribute.removeAllViews();

        if (sv.getAttributeTags() != null && sv.getAttributeTags().size() > 0) {
            histroyAttribute.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            for (int i = 0; i < sv.getAttributeTags().size(); i++) {
                // Needs the context from setContext; every tag is a fresh TextView, so a row with
                // n tags creates n views per bind.
                TextView tv = new TextView(context);
                tv.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.corner_button_product_attr_bg));
                tv.setPadding(context.getResources().getDimensionPixelSize(R.dimen.histroy_attr_padding_left_right),
                        context.getResources().getDimensionPixelSize(R.dimen.histroy_attr_padding_top_bottom),
                        context.getResources().getDimensionPixelSize(R.dimen.histroy_attr_padding_left_right),
                        context.getResources().getDimensionPixelSize(R.dimen.histroy_attr_padding_top_bottom));
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextSize(12f);
                tv.setText(sv.getAttributeTags().get(i));
                LinearLayout.LayoutParams llpStyle = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(
                        context, 25));
                // Each tag is 25dp high with a 10dp left margin, both converted to pixels; three
                // tags add 30dp of spacing.
                llpStyle.leftMargin = DensityUtil.dp2px(context, 10);
                histroyAttribute.addView(tv, llpStyle);

                // Passes the loop index i, so the callback learns which tag was clicked, not just
                // the row.
                tv.setOnClickListener(new ItemButtonClickListener(this, i));
            }

        }


    }

    public void setClick(RelatedViewHolder$IClick click) {
        this.click = click;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setClickListener(RelatedAdapter.ItemButtonClick click) {
        this.itemButtonClick = click;
    }
}
