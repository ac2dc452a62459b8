/*
 * Supplies guide pages whose items are drawable resource ids, each shown as a full image. Only the
 * last page shows the button bar, with the first button's text chosen by pid; earlier pages
 * advance through the nextClick listener set on their root. One GuideClickListener per inflated
 * view is kept in a tag and given the current position on each bind, so recycled views keep
 * working.
 */
package com.hs.yjseller.view.ImageGuideView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GuideViewAdapter extends BaseAdapter {
    List<Integer> mDatas;
    Context context;
    String pid;
    private View.OnClickListener nextClick;

    public GuideViewAdapter(Context context) {
        this.context = context;
    }

    public List<Integer> getDatas() {
        return mDatas;
    }

    public void setDatas(List<Integer> datas) {
        // A null list becomes empty, so getCount and getView never see null after this call.
        this.mDatas = datas == null ? new ArrayList<Integer>() : datas;
    }

    public void setNextClick(View.OnClickListener nextClick) {
        this.nextClick = nextClick;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Integer getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        GuideViewHolder holder;
        GuideClickListener l;
        if (view == null) {
            l = new GuideClickListener(this);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixedfund_guide_view, parent, false);
            holder = new GuideViewHolder(this, view);

            // The listener is stored under the root's id as tag key while the holder takes the
            // plain tag, so both survive recycling.
            holder.root.setTag(holder.root.getId(), l);
            view.setTag(holder);
        } else {
            holder = (GuideViewHolder) view.getTag();
            l = (GuideClickListener)holder.root.getTag(holder.root.getId());
        }

        String url = "drawable://" + mDatas.get(position);
        ImageLoaderUtil.displayImage(context, url, holder.icon);

        l.setPosition(position);

        holder.closeButton.setOnClickListener(l);
        if (position == mDatas.size() - 1) {
            holder.buttonBar.setVisibility(View.VISIBLE);
            holder.secondButton.setOnClickListener(l);
            holder.firstButton.setOnClickListener(l);
            // The last page drops the root click so tapping its image does not advance past the
            // end.
            holder.root.setOnClickListener(null);
            if(!Util.isEmpty(pid)) {
                if("1".equals(pid)) {
                    holder.firstButton.setText("随便看看");
                } else if("2".equals(pid)) {
                    holder.firstButton.setText("查看卡劵");
                }
            }
        } else {
            holder.buttonBar.setVisibility(View.GONE);

            if (nextClick != null) {
                holder.root.setOnClickListener(nextClick);
            }
        }

        return view;
    }
}
