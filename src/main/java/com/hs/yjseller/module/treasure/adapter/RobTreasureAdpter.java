/*
 * Turns one flat list into home rows. getItemViewType takes the type from IndianaBean items and
 * uses 0 for everything else. onCreateViewHolder picks the layout and holder for that type, and
 * onBindViewHolder dispatches on the holder's class. The list is filled from outside through
 * getmInfoLists, and the adapter sends no change notice itself.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.adapter.viewholder.AllGoodsHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.BannerHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.GoodsTypeHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.OnFinishListenner;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.IndianaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-yuan treasure home list: IndianaBean sections by their view type (1 banner with the winners, 2 the
 * announcements' action, 3 the goods types, 4 and 5 an action picture) and then the recommended goods
 * (PictureInfo, view type 0). An action opens its segue.
 */
public class RobTreasureAdpter extends BaseRecyclerViewAdapter {
    private final Context mContext;
    /**
     * Final and returned by reference, so callers edit it in place and must notify the adapter
     * themselves. It is never null, so getItemCount needs no check.
     */
    private final List<Object> mInfoLists = new ArrayList<Object>();
    private OnFinishListenner onFinishListenner;

    public RobTreasureAdpter(Context context) {
        this.mContext = context;
    }

    public List<Object> getmInfoLists() {
        return mInfoLists;
    }

    public void setOnFinishListenner(OnFinishListenner onFinishListenner) {
        this.onFinishListenner = onFinishListenner;
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public int getItemCount() {
        return mInfoLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mInfoLists.get(position);
        // Any item that is not an IndianaBean, such as a PictureInfo goods entry, gets type 0.
        return item instanceof IndianaBean ? ((IndianaBean) item).getViewType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case 1:
                return new BannerHolder(inflater.inflate(R.layout.item_indiana_banner, parent, false), mContext);
            // Type 2 reuses ActionHolder on the notice layout, so that row shows an action's text
            // and picture the same way types 4 and 5 do.
            case 2:
                return new ActionHolder(inflater.inflate(R.layout.item_indiana_notice, parent, false));
            case 3:
                return new GoodsTypeHolder(inflater.inflate(R.layout.item_indiana_goods_type, parent, false), mContext);
            case 4:
            case 5:
                return new ActionHolder(inflater.inflate(R.layout.item_indiana_action, parent, false));
            // Type 0 and any type outside 1 to 5 get a goods row. An IndianaBean with such a type
            // is then left unbound, since binding a goods row needs a PictureInfo.
            default:
                return new AllGoodsHolder(inflater.inflate(R.layout.adapter_ind_all_goods, parent, false), mContext);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mInfoLists.get(position);
        // Checks go by holder class, and the last branch also checks the item, so a goods holder
        // is filled only with a PictureInfo. An ActionHolder's item must be an IndianaBean.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).setData((IndianaBean) item);
        } else if (holder instanceof GoodsTypeHolder) {
            ((GoodsTypeHolder) holder).setData((IndianaBean) item);
        } else if (holder instanceof ActionHolder) {
            ((ActionHolder) holder).setData(((IndianaBean) item).getActionItem());
        } else if (item instanceof PictureInfo) {
            ((AllGoodsHolder) holder).setDataIntoView((PictureInfo) item);
        }
    }

    /** An action section: its text (if the layout has item_action_text) and picture (item_action_img). */
    class ActionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView textView;
        private final ImageView imageView;
        private ActionItem actionItem;

        ActionHolder(View itemView) {
            super(itemView);
            // findViewById returns null where the layout lacks the id, so setData checks each view
            // before use.
            textView = (TextView) itemView.findViewById(R.id.item_action_text);
            imageView = (ImageView) itemView.findViewById(R.id.item_action_img);
            itemView.setOnClickListener(this);
        }

        void setData(ActionItem actionItem) {
            this.actionItem = actionItem;
            // Visibility is set on every bind because a recycled holder may have been hidden by an
            // earlier null action.
            itemView.setVisibility(actionItem == null ? View.GONE : View.VISIBLE);
            if (actionItem == null) {
                return;
            }
            if (textView != null) {
                textView.setText(actionItem.getText());
            }
            if (imageView != null) {
                ImageLoaderUtil.display(mContext, actionItem.getIconUrl(), imageView);
            }
        }

        @Override
        public void onClick(View v) {
            // Reads the action stored by the latest setData, so a reused holder opens the segue of
            // its current row.
            if (actionItem != null && actionItem.getAction() != null) {
                new WebViewNativeMethodController(mContext, null).segueAppSpecifiedPages(actionItem.getAction().getSegue());
            }
        }
    }
}
