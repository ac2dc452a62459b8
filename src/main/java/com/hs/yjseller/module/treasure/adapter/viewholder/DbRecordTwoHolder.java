/*
 * Binds a record row that shows a product picture, title, period text, participant text and a
 * countdown. The views are looked up once in the constructor. The countdown's listener is tied to
 * this holder and to the owning fragment. initView clears the text, stops the timer and hides it
 * before refilling, so a recycled row shows nothing from its previous record.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.DbCountDownView;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.GetDBRecord;

import java.util.List;

public class DbRecordTwoHolder extends RecyclerView.ViewHolder {
    private final ImageView iv_product_pic;
    private final ImageView iv_label_pic;
    private final TextView tv_name;
    private final TextView tv_periods;
    private final TextView tv_people;
    Context context;
    private final DbCountDownView ll_time;
    /**
     * The context comes from the fragment's activity, so the fragment must be attached when the
     * holder is created; otherwise context is null.
     */
    public DbRecordTwoHolder(View itemView, TreasureRecordStatusFragment treasureRecordFragment) {
        super(itemView);
        this.context=treasureRecordFragment.getActivity();
        iv_product_pic= (ImageView) itemView.findViewById(R.id.iv_product_pic);
        iv_label_pic= (ImageView) itemView.findViewById(R.id.iv_label_pic);
        tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        tv_periods=(TextView)itemView.findViewById(R.id.tv_periods);
        tv_people=(TextView)itemView.findViewById(R.id.tv_people);
        ll_time=(DbCountDownView)itemView.findViewById(R.id.ll_time);
        ll_time.setOnTimerListener(new CountDownListener(this, treasureRecordFragment));
    }

    /**
     * With no picture info, nothing is reset or refilled, and the row keeps whatever it last
     * showed.
     */
    public void initView(GetDBRecord winRecode) {
        PictureInfo data=winRecode.getPictureInfo();
        if(data!=null) {
            tv_name.setText(data.getTitle());
            ImageLoaderUtil.display(context, data.getPictureUrl(), iv_product_pic);
            ImageLoaderUtil.display(context,data.getTitleIconUrl(), iv_label_pic);
            List<String> attrList = data.getExtInfo();
            tv_periods.setText("");
            tv_people.setText("");
            // Stopping the old timer before any new one starts prevents a recycled row from
            // counting down a previous record's deadline.
            ll_time.stopTimer();
            ll_time.setVisibility(View.INVISIBLE);
            // Ext info is positional: 0 periods, 1 people, 2 ignored, 3 remaining time; entries
            // past 3 are ignored.
            if (null != attrList) {
                for (int i = 0; i < attrList.size(); i++) {
                    switch (i) {
                        case 0:
                            tv_periods.setText((Html.fromHtml(  attrList.get(0) )));
                            break;
                        case 1:
                            tv_people.setText((Html.fromHtml(attrList.get(1))));
                            break;
                        case 2:
                            break;
                        case 3:
                            // A non-numeric value throws NumberFormatException, which is not
                            // caught. The stop time is the record's curTime plus this value; for
                            // example, curTime 1000 and "500" give 1500.
                            long time=Long.parseLong(attrList.get(3));
                            ll_time.setStopTimeAndRun(winRecode.curTime+time, "努力开奖中...");
                            ll_time.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            // The tag holds the picture's segue for the ItemClickListener set next.
            itemView.setTag(data.getSegue());
            itemView.setOnClickListener(new ItemClickListener(this));
        }

    }
}
