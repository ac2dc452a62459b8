/*
 * Backs a RecyclerView whose first row is a header with account totals, a notice strip and three
 * click targets, followed by one row per entry in fxFdPictureInfoList. The caller sets the header
 * state through setHeaderInfo, setNoticeInfo and setHeaderClickLis, and fills the list returned by
 * getDataList. onBindViewHolder reads that shared state each time a row is bound. getItemViewType
 * maps position 0 to the header type and every other position to the item type, and
 * onBindViewHolder shifts item positions down by one to index the list.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdAssetVo;

import java.util.ArrayList;
import java.util.List;

public class FixedFundAdapter extends BaseRecyclerViewAdapter {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * type falls through to the default case and yields a null holder.
     */
    private final int HEADER_VIEW = 0;
    private final int ITEM_VIEW = 1;

    private Context context = null;

    private FxFdAssetVo assetInfo;
    private FxFdPictureInfo noticeInfo;

    /**
     * The same list object is handed out by getDataList, so callers add entries to it directly;
     * RecyclerView position p maps to index p - 1.
     */
    private List<FxFdPictureInfo> fxFdPictureInfoList = new ArrayList<>();

    private View.OnClickListener rechargeClickLis;
    private View.OnClickListener withDrwaCashClickLis;
    private View.OnClickListener noticeClickLis;

    public FixedFundAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the value; the header shows it once row 0 is bound again.
     */
    public void setHeaderInfo(FxFdAssetVo assetInfo) {
        this.assetInfo = assetInfo;
    }

    public void setNoticeInfo(FxFdPictureInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setHeaderClickLis(View.OnClickListener rechargeClickLis, View.OnClickListener withDrwaCashClickLis, View.OnClickListener noticeClickLis) {
        this.rechargeClickLis = rechargeClickLis;
        this.withDrwaCashClickLis = withDrwaCashClickLis;
        this.noticeClickLis = noticeClickLis;
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    public List<FxFdPictureInfo> getDataList() {
        return fxFdPictureInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        SingleLineRecyclerViewHolder holder = null;
        switch (viewType) {
            case HEADER_VIEW:
                view = LayoutInflater.from(context).inflate(R.layout.fx_fd_holder_header, viewGroup, false);
                holder = new FxFdHeaderViewHolder(view, context);
                break;
            case ITEM_VIEW:
                view = LayoutInflater.from(context).inflate(R.layout.fx_fd_holder_content, viewGroup, false);
                holder = new FxFdItemViewHolder(view, context);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position 0 is always the header type, matching getItemViewType, so the cast is safe to
        // rely on here; the holder's setters return the holder so the three calls chain.
        if (position == 0) {
            ((FxFdHeaderViewHolder) viewHolder).setHeaderInfo(assetInfo).setHeaderClick(rechargeClickLis, withDrwaCashClickLis, noticeClickLis).setNoticeInfo(noticeInfo);
        } else {
            // The header takes position 0, so with three list entries positions 1 to 3 read
            // indices 0 to 2.
            FxFdPictureInfo info = fxFdPictureInfoList.get(position - 1);
            ((FxFdItemViewHolder) viewHolder).setItemInfo(info);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header row, so an empty list still gives a count of 1 and shows the
        // header alone.
        return fxFdPictureInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW : ITEM_VIEW;
    }
}
