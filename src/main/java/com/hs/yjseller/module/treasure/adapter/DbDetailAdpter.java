/*
 * Feeds a RecyclerView for an activity-detail screen where position 0 is a banner built from a
 * PictureInfo and every later position is a participation record. Callers add records to the list
 * returned by getmInfoLists, then setBannerData puts the banner at index 0. setDescInfo and
 * setCurTime store values that are handed to the banner holder on every bind. Both holders inflate
 * their layouts from the owning MyIndDetailActivity and also receive it.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.MyIndDetailActivity;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbDetailBannerHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbDetailItemHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.DBDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 一元夺宝——参加该活动详情-适配器
 */
public class DbDetailAdpter extends BaseRecyclerViewAdapter {
    /**
     * getItemViewType picks this type purely by position, so index 0 must hold a PictureInfo or
     * the cast in onBindViewHolder throws a ClassCastException.
     */
    public static final int LIST_BANNER = 1;  //第一个item显示banner，以后是list
    public static final int LIST_ITEM = 2;

    /**
     * Mixed list: a PictureInfo at index 0 followed by GetDBNumRecord entries; outside code fills
     * it directly through getmInfoLists.
     */
    private List<BaseObject> mInfoLists = new ArrayList<BaseObject>();
    private final MyIndDetailActivity myIndDetailActivity;
    private PictureInfo descInfo;  //活动描述
    /**
     * Stored only to be passed unchanged to the banner holder on each bind.
     */
    private long curTime;

    public List<BaseObject> getmInfoLists() {
        return mInfoLists;
    }

    public DbDetailAdpter(MyIndDetailActivity myIndDetailActivity) {
        this.myIndDetailActivity = myIndDetailActivity;
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any type other than the two constants, but getItemViewType never returns
        // another value.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LIST_BANNER:
                viewHolder = new DbDetailBannerHolder(LayoutInflater.from(myIndDetailActivity).inflate(R.layout.item_dbactivitydetail, viewGroup, false), myIndDetailActivity);
                break;
            case LIST_ITEM:
                viewHolder = new DbDetailItemHolder(LayoutInflater.from(myIndDetailActivity).inflate(R.layout.item_dbactivityparticipate, viewGroup, false), myIndDetailActivity);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int position = i;
        if (getItemViewType(position) == LIST_BANNER) {
            PictureInfo pictureInfo = (PictureInfo) mInfoLists.get(position);
            ((DbDetailBannerHolder) viewHolder).initView(pictureInfo, descInfo, curTime);
        } else {
            // The last argument is true only for the final row, e.g. with 4 items only position 3
            // gets true.
            DBDetailResponse.GetDBNumRecord getDBNumRecord = (DBDetailResponse.GetDBNumRecord) mInfoLists.get(position);
            ((DbDetailItemHolder) viewHolder).initView(getDBNumRecord,
                    position != mInfoLists.size()-1?false:true);
        }
    }


    @Override
    public int getItemCount() {
        return mInfoLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? LIST_BANNER : LIST_ITEM;
    }

    public void setDescInfo(PictureInfo descInfo) {
        // A null argument keeps the previously stored description instead of clearing it.
        if (descInfo != null)
            this.descInfo = descInfo;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setBannerData(PictureInfo bannerLists) {
        // Each call inserts at index 0 without removing an earlier banner, and only index 0 is
        // ever bound as a banner.
        getmInfoLists().add(0, bannerLists);
    }


}
