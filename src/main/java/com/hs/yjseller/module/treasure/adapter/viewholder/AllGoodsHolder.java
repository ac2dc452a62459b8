/*
 * Binds one goods entry into a list row. It sets the title and icon, attaches a click listener
 * built from the entry, and spreads the entry's extInfo strings over four text views and a
 * progress bar by position. Nothing is reset between binds, so a recycled row keeps whatever an
 * earlier bind set in any slot the new entry does not supply.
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
import com.hs.yjseller.view.NumberProgressBar;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class AllGoodsHolder extends RecyclerView.ViewHolder {
    private ImageView iv_product_pic;
    /**
     * Package-visible context handed to the image loader on every bind.
     */
    Context mContext;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_second;
    private TextView tv_residue;
    private NumberProgressBar pro_text;
    private ImageView ib_buy_car;
    private TextView tv_join;

    public AllGoodsHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        iv_product_pic = (ImageView) itemView.findViewById(R.id.iv_product_pic);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        tv_second = (TextView) itemView.findViewById(R.id.tv_second);
        tv_residue = (TextView) itemView.findViewById(R.id.tv_residue);
        tv_join = (TextView) itemView.findViewById(R.id.tv_join);
        pro_text = (NumberProgressBar) itemView.findViewById(R.id.pro_text);
        ib_buy_car = (ImageView) itemView.findViewById(R.id.ib_buy_car);
    }

    public void setDataIntoView(PictureInfo bean) {
        // A new listener is built on every bind, so clicks act on the entry just bound and not on
        // one the row showed before it was recycled.
        itemView.setOnClickListener(new AllGoodsClickListener(this,bean));
        tv_name.setText(bean.getTitle());
        ImageLoaderUtil.displayImage(mContext, bean.getTitleIconUrl(), iv_product_pic);
        List<String> extInfo = bean.getExtInfo();
        // Position picks the target: 0 goes to tv_second, 1 to tv_time, 2 to tv_residue, 3 to
        // tv_join and 4 to the progress bar. With three entries only the first three views are
        // set, and entries past index 4 are ignored.
        for (int j = 0; j < extInfo.size(); j++) {
            String htmlStr = extInfo.get(j);
            switch (j) {
                case 0:
                    tv_second.setText(Html.fromHtml(htmlStr));
                    break;
                case 1:
                    tv_time.setText(Html.fromHtml(htmlStr));
                    break;
                case 2:
                    tv_residue.setText(Html.fromHtml(htmlStr));
                    break;
                case 3:
                    tv_join.setText(Html.fromHtml(htmlStr));
                    break;
                case 4:
                    // The fifth entry goes to the progress bar as a raw string and is not parsed
                    // as HTML.
                    pro_text.setProgress(htmlStr);
                    break;
            }
        }


    }
}
