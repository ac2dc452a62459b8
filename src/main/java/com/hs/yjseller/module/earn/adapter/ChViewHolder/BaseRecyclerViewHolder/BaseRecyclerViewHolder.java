package com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/** Recycler view holder of the component lists: keeps the context, the row's root layout, the screen width and density rows size to, and the page name statistics report. */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    public int width;
    public float density;
    public ViewGroup layout;
    public String pageName;

    public BaseRecyclerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
        this.density = context.getResources().getDisplayMetrics().density;
        this.layout = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
    }

    /** Whether the row spans all columns of a staggered grid. */
    public boolean isFullSpan() {
        return true;
    }

    /** A tapped item (a picture or a product) opens the page its segue names, and the tap is counted. */
    public void onItemClick(int index, Object object) {
        GlobalPageSegue segue = object instanceof PictureInfo ? ((PictureInfo) object).getSegue()
                : object instanceof MarketProduct ? ((MarketProduct) object).getSegue() : null;
        if (segue != null) {
            new WebViewNativeMethodController(context, null).segueAppSpecifiedPages(segue);
            IStatistics.getInstance(context).pageStatisticWithGlobalPageSegue(pageName, String.valueOf(index), "tap", segue);
        }
    }
}
