/*
 * Binds one record row. The entry's segue goes onto the row as a tag for a click listener built
 * from this holder, and the record's picture entry fills the name, two images and up to four text
 * lines. Views are looked up on every bind rather than kept in fields.
 */
package com.hs.yjseller.module.treasure.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.GetDBRecord;

import java.util.List;

public class DbRecordFourHolder extends RecyclerView.ViewHolder {
    /**
     * Context for the image loader, set once in the constructor.
     */
    Context context;

    public DbRecordFourHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void initView(GetDBRecord record) {
        // With no picture entry the tag is null, and all views keep what an earlier bind set.
        itemView.setTag(record.getPictureInfo() != null ? record.getPictureInfo().getSegue() : null);
        itemView.setOnClickListener(new DbRecordFourClickListener(this));

        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tv_periods = (TextView) itemView.findViewById(R.id.tv_periods);
        TextView tv_winner_person = (TextView) itemView.findViewById(R.id.tv_winner_person);
        TextView tv_static_time = (TextView) itemView.findViewById(R.id.tv_static_time);
        TextView tv_static_people = (TextView) itemView.findViewById(R.id.tv_static_people);
        ImageView iv_product_pic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        ImageView iv_label_pic = (ImageView) itemView.findViewById(R.id.iv_label_pic);

        PictureInfo pictureInfo = record.getPictureInfo();
        if (pictureInfo != null) {
            tv_name.setText(pictureInfo.getTitle());
            ImageLoaderUtil.display(context, pictureInfo.getPictureUrl(), iv_product_pic);
            ImageLoaderUtil.display(context, pictureInfo.getTitleIconUrl(), iv_label_pic);
            List<String> extInfo = pictureInfo.getExtInfo();
            if (null != extInfo) {
                // Entry 0 fills tv_periods, 1 tv_winner_person, 2 tv_static_time and 3
                // tv_static_people. A null list is skipped, a shorter list fills only its first
                // slots, and entries past index 3 are ignored.
                for (int j = 0; j < extInfo.size(); j++) {
                    String htmlStr;
                    switch (j) {
                        case 0:
                            htmlStr = extInfo.get(0);
                            tv_periods.setText(Html.fromHtml(htmlStr));
                            break;
                        case 1:
                            htmlStr = extInfo.get(1);
                            tv_winner_person.setText(Html.fromHtml(htmlStr));
                            break;
                        case 2:
                            htmlStr = extInfo.get(2);
                            tv_static_time.setText(Html.fromHtml(htmlStr));
                            break;
                        case 3:
                            htmlStr = extInfo.get(3);
                            tv_static_people.setText(Html.fromHtml(htmlStr));
                            break;

                    }
                }
            }
        }

    }
}
