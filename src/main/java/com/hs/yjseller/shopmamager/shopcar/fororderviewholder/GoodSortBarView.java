/*
 * Compound view that shows a single category title for a sort-bar row. It inflates its layout once
 * when constructed, and setSortView only replaces the text.
 */
package com.hs.yjseller.shopmamager.shopcar.fororderviewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

public class GoodSortBarView extends LinearLayout {
    private TextView sortView;
    private final Context context ;
    public GoodSortBarView(Context context) {
        this(context, null);
    }

    public GoodSortBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodSortBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent and then added with match-parent params, so the bar's content
        // fills this layout.
        View view = inflate(context, R.layout.view_sort_bar, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        sortView = (TextView) view.findViewById(R.id.sort_tv);
    }

    public void setSortView(String str){
        sortView.setText(str);
    }

}
