/*
 * Lists period entries as RecyclerView rows showing an HTML title. Each ViewHolder keeps a
 * reference to its adapter and attaches a new PeriodItemClickListener on every bind. Its
 * onItemClick casts the object to PictureInfo and forwards it to the adapter's
 * PeriodClickListener. Data arrives through the two-argument constructor or setDatasAndRefresh,
 * which also redraws.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

/**
 * 一元夺宝业务逻辑Fragment——所有期数-适配器
 */
public class PeriodAdapter extends BaseRecyclerViewAdapter{
    Context context;
    List<PictureInfo> datas ;

    /**
     * Read at click time through periodAdapter.listener, so it may be set after rows exist but
     * must be non-null when a row is tapped.
     */
    PeriodClickListener listener;

    public void setListener(PeriodClickListener listener) {
        this.listener = listener;
    }

    public PeriodAdapter(Context context){
        this.context = context;
    }

    public PeriodAdapter(Context context,List<PictureInfo> datas){
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_period,viewGroup,false);
        // There is a single view type, so every row uses item_period.
        ViewHolder periodViewHolder = new ViewHolder(this, view ,context);
        return periodViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.setTextView(datas.get(position));
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setDatasAndRefresh(List<PictureInfo> datas){
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the single-argument constructor shows nothing until data
        // is set.
        return datas == null ? 0 : datas.size();
    }

    public interface PeriodClickListener {
        void periodClick(PictureInfo pictureInfo);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder{
        public TextView textView;
        public RelativeLayout layout;

        final PeriodAdapter periodAdapter;

        public ViewHolder(PeriodAdapter periodAdapter,View view,Context context){
            super(view,context);
            this.periodAdapter = periodAdapter;
            textView = (TextView) view.findViewById(R.id.item_period_tv_text);
            layout = (RelativeLayout) view.findViewById(R.id.item_period__rl_period);
        }

        public void setTextView(PictureInfo pictureInfo) {
            textView.setText(Html.fromHtml(pictureInfo.getTitle()));
            // A new listener is attached on each bind, replacing the one from the row's previous
            // item.
            layout.setOnClickListener(new PeriodItemClickListener(this, pictureInfo));
        }

        @Override
        public void onItemClick(int index, Object object) {
            super.onItemClick(index, object);
            PictureInfo pictureInfo = (PictureInfo) object;
            periodAdapter.listener.periodClick(pictureInfo);
        }
    }
}
