/*
 * Binds each CouponPictureInfo in one ComponentInfo's images to a picture cell in a RecyclerView.
 * setDataInfo must be called before the list is shown, because every bind reads the component id,
 * type, ratio, image-name flag and column count from the stored component. There is a single view
 * type, so every holder is a PicScollerViewHolder.
 */
package com.hs.yjseller.module.optimization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.adapter.viewholder.PicScollerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a horizontal picture component, sized by the component's ratio and column count.
 */
public class ScrollerPicAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private String pageName;
    private ComponentInfo componentInfo;
    /**
     * A copy of the component's images, cleared and refilled on each setDataInfo.
     */
    private final List<CouponPictureInfo> dataInfo = new ArrayList<>();

    public ScrollerPicAdpter(Context context) {
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * A null images list leaves the adapter empty. Nothing here notifies the adapter, so the
     * caller has to.
     */
    public void setDataInfo(ComponentInfo componentInfo) {
        this.componentInfo = componentInfo;
        dataInfo.clear();
        if (componentInfo.getImages() != null) {
            dataInfo.addAll(componentInfo.getImages());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicScollerViewHolder(parent, LayoutInflater.from(context).inflate(R.layout.item_general_picture, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PicScollerViewHolder) holder).setComponentId(componentInfo.getComponentId()).setPageName(pageName)
                .setGoodInfo(dataInfo.get(position), componentInfo.getComponentType(), componentInfo.getRatio(),
                        componentInfo.isShowImageName(), componentInfo.getColumn());
    }

    @Override
    public int getItemCount() {
        return dataInfo.size();
    }
}
