/*
 * Binds a PictureInfo to the "link more" tile of CouponGoodsListAdapter. A null info hides the
 * tile; otherwise the title and picture are shown when present. The click listener on the inner
 * layout is set on every bind with the current info, even when it is null. Images load through the
 * owning adapter's context.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class LinkMoreViewHolder extends SingleLineRecyclerViewHolder {
    final CouponGoodsListAdapter couponGoodsListAdapter;
    private TextView linkMoreTxt;
    private ImageView linkMoreImg;
    private RelativeLayout reLayout;

    public LinkMoreViewHolder(CouponGoodsListAdapter couponGoodsListAdapter, View itemView, Context context) {
        super(itemView, context);
        this.couponGoodsListAdapter = couponGoodsListAdapter;
        reLayout = (RelativeLayout) itemView.findViewById(R.id.rl_link_more);
        linkMoreTxt = (TextView) itemView.findViewById(R.id.tv_link_more);
        linkMoreImg = (ImageView) itemView.findViewById(R.id.iv_link_more_icon);

    }


    public void setLinkMoreData(PictureInfo info) {
        if (info != null) {
            layout.setVisibility(View.VISIBLE);
            // An empty title or picture URL leaves whatever the recycled view showed before.
            if (info.getTitle() != null && !Util.isEmpty(info.getTitle())) {
                linkMoreTxt.setText(info.getTitle());
            }
            if (info.getPictureUrl() != null && !Util.isEmpty(info.getPictureUrl())) {
                ImageLoaderUtil.display(couponGoodsListAdapter.mContext,info.getPictureUrl(),linkMoreImg);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
        reLayout.setOnClickListener(new LinkMoreClickListener(LinkMoreViewHolder.this,info));
    }
}
