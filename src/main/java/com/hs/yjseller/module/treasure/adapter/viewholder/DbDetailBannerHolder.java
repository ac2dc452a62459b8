/*
 * Fills the product header of a detail screen and switches its layout among five states, chosen by
 * exact string matches on the entry's subtitle. Each branch sets the visibility of all six
 * state-dependent views, then reads extInfo at fixed positions whose meaning differs per branch. A
 * subtitle that matches none leaves the views as an earlier bind set them. The countdown state
 * adds an extInfo value to the supplied service time to get a stop time, and hands a timer
 * listener to the countdown view.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.MyIndDetailActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.DbCountDownView;
import com.hs.yjseller.view.NumberProgressBar;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class DbDetailBannerHolder extends RecyclerView.ViewHolder {
    private final TextView tv_party_count;
    private final ImageView iv_product_pic;
    private final ImageView iv_label_pic;
    private final TextView tv_name;
    private final TextView tv_periods;
    private final TextView tv_people;
    private final TextView tv_publish_time;
    private final TextView tv_xiajia;
    private final DbCountDownView ll_time;
    private final NumberProgressBar pro_text;
    private final LinearLayout ll_bottom;
    private final TextView tv_time;
    private final TextView tv_second;
    private final TextView tv_residue;
    /**
     * Package-visible; it also serves as the context for image loading.
     */
    final MyIndDetailActivity myIndDetailActivity;

    public DbDetailBannerHolder(View itemView, MyIndDetailActivity myIndDetailActivity) {
        super(itemView);
        this.myIndDetailActivity = myIndDetailActivity;
        tv_party_count = (TextView) itemView.findViewById(R.id.tv_party_count);
        iv_product_pic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        iv_label_pic = (ImageView) itemView.findViewById(R.id.iv_label_pic);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_periods = (TextView) itemView.findViewById(R.id.tv_periods);
        tv_people = (TextView) itemView.findViewById(R.id.tv_people);
        tv_publish_time = (TextView) itemView.findViewById(R.id.tv_publish_time);
        tv_xiajia = (TextView) itemView.findViewById(R.id.tv_xiajia);
        ll_time = (DbCountDownView) itemView.findViewById(R.id.ll_time);
        pro_text = (NumberProgressBar) itemView.findViewById(R.id.pro_text);
        ll_bottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_second = (TextView) itemView.findViewById(R.id.tv_second);
        tv_residue = (TextView) itemView.findViewById(R.id.tv_residue);
    }


    public void initView(PictureInfo bean, PictureInfo pictureInfo, long serviceTime) {
        // The segue is stored on the row so the click listener, built from this holder, can read
        // it back.
        itemView.setTag(bean.getSegue());
        itemView.setOnClickListener(new DbDetailBannerClickListener(this));
        // The second entry supplies only this participant-count title; every other field comes
        // from bean.
        tv_party_count.setText(Html.fromHtml(pictureInfo.getTitle()));
        tv_name.setText(Html.fromHtml(bean.getTitle()));
        ImageLoaderUtil.display(myIndDetailActivity, bean.getPictureUrl(), iv_product_pic);
        ImageLoaderUtil.display(myIndDetailActivity, bean.getTitleIconUrl(), iv_label_pic);
        String subtitle = bean.getSubtitle();
        List<String> extInfo = bean.getExtInfo();
        // First state: indexes 0 to 4 are read without checks, so extInfo needs at least five
        // entries. They go to periods text, progress, tv_time, tv_second and tv_residue in that
        // order.
        if ("进行中".equals(subtitle)) {
            tv_people.setVisibility(View.GONE);
            tv_publish_time.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            pro_text.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.GONE);

            String htmlStr = extInfo.get(0);
            tv_periods.setText(Html.fromHtml(htmlStr));
            pro_text.setProgress(extInfo.get(1));
            htmlStr = extInfo.get(2);
            tv_time.setText(Html.fromHtml(htmlStr));
            htmlStr = extInfo.get(3);
            tv_second.setText(Html.fromHtml(htmlStr));
            htmlStr = extInfo.get(4);
            tv_residue.setText(Html.fromHtml(htmlStr));

        } else if ("即将揭晓".equals(subtitle)) {
            tv_people.setVisibility(View.GONE);
            tv_publish_time.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
            pro_text.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.GONE);

            String htmlStr = extInfo.get(0);
            tv_periods.setText(Html.fromHtml(htmlStr));

            htmlStr = extInfo.get(2);
            // Index 2 must parse as a long or parseLong throws NumberFormatException. It is added
            // to serviceTime, so "60000" with a serviceTime of 1000 gives a stop time of 61000.
            long stopTime = Long.parseLong(htmlStr);
            ll_time.setStopTimeAndRun(stopTime + serviceTime, "努力开奖中...");
            // The timer listener receives this holder, which gives it the row and the activity.
            ll_time.setOnTimerListener(new DbDetailTimerListener(this));
        } else if ("获奖".equals(subtitle)) {
            tv_people.setVisibility(View.VISIBLE);
            tv_publish_time.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.GONE);
            pro_text.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.GONE);

            String htmlStr = extInfo.get(0);
            tv_periods.setText(Html.fromHtml(htmlStr));

            htmlStr = extInfo.get(1);
            tv_people.setText(Html.fromHtml(htmlStr));

            htmlStr = extInfo.get(2);
            tv_publish_time.setText(Html.fromHtml(htmlStr));
        } else if ("已揭晓".equals(subtitle)) {
            tv_people.setVisibility(View.VISIBLE);
            tv_publish_time.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.GONE);
            pro_text.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.GONE);

            String htmlStr = extInfo.get(0);

            tv_periods.setText(Html.fromHtml(htmlStr));
            htmlStr = extInfo.get(1);
            tv_people.setText(Html.fromHtml(htmlStr));
            htmlStr = extInfo.get(2);
            tv_publish_time.setText(Html.fromHtml(htmlStr));

        } else if ("商品已下架".equals(subtitle)) {
            tv_people.setVisibility(View.GONE);
            tv_publish_time.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
            pro_text.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tv_xiajia.setVisibility(View.VISIBLE);
            String htmlStr = extInfo.get(0);
            tv_periods.setText(Html.fromHtml(htmlStr));
            htmlStr = extInfo.get(1);
            tv_xiajia.setText(Html.fromHtml(htmlStr));
        }

    }
}
