/*
 * Extends StartGoodsNeedMoveActivity so that, once its layout is set, the move screen's views are
 * bound to the parent's fields and three buttons get click listeners before initUI. onCreate swaps
 * in this activity's notifier so that init_ can register the activity as listener. It restores the
 * old notifier after the parent's onCreate and then sets the layout itself. Every setContentView
 * overload fires the notifier, which leads to onViewChanged. The static intent methods hand out a
 * builder for starting the screen.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.git.GifView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartGoodsNeedMoveActivity_ extends StartGoodsNeedMoveActivity
        implements
        HasViews,
        OnViewChangedListener {

    /**
     * Receives this activity as its only listener, through init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's notifier, then the previous one is restored
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The listener is registered before this call, so if the parent's onCreate sets content,
        // the fields are bound then.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set without checking for existing content, so onViewChanged and initUI run
        // at least once after the parent's onCreate, and twice if the parent also set content.
        setContentView(R.layout.ac_execute_move_goods);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        // The notifier fires only after the view is attached, so lookups in onViewChanged see the
        // new layout.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StartGoodsNeedMoveActivity_$IntentBuilder_ intent(Context context) {
        return new StartGoodsNeedMoveActivity_$IntentBuilder_(context);
    }

    public static StartGoodsNeedMoveActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new StartGoodsNeedMoveActivity_$IntentBuilder_(fragment);
    }

    public static StartGoodsNeedMoveActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StartGoodsNeedMoveActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Both branches pass the key on to super; only the old-SDK branch adds the onBackPressed call,
     * and only for a first back press with repeat count 0.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A view missing from the layout leaves its field null. Listeners go only on the three buttons
     * that are found, and initUI runs last, after every field is assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        this.topRight = ((TextView) hasViews.findViewById(R.id.layout_title_right));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.close_img_txt_view));
        this.moveProgressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        this.anotherBtn = ((Button) hasViews.findViewById(R.id.another_btn));
        this.moveLogoTxtView = ((TextView) hasViews.findViewById(R.id.move_logo_txt_view));
        this.moveTopTxtView = ((TextView) hasViews.findViewById(R.id.move_top_txt_view));
        this.moveTopImageView = ((ImageView) hasViews.findViewById(R.id.move_top_image_view));
        this.rightBtn = ((Button) hasViews.findViewById(R.id.right_btn));
        this.moveLogoGifView = ((GifView) hasViews.findViewById(R.id.move_logo_gif_view));
        this.closeBtn = ((Button) hasViews.findViewById(R.id.close_btn));
        this.moveTimeTxtView = ((TextView) hasViews.findViewById(R.id.move_time_txt_view));
        this.shelvesBtn = ((Button) hasViews.findViewById(R.id.shelves_btn));
        this.moveNumTxtView = ((TextView) hasViews.findViewById(R.id.move_num_txt_view));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_view));
        this.layout_center = ((RelativeLayout) hasViews.findViewById(R.id.layout_center));
        if (rightBtn != null) {
            // Each of the three listeners is built with this activity as its argument.
            rightBtn.setOnClickListener(new StartMoveDoneClickListener(this));
        }
        if (shelvesBtn != null) {
            shelvesBtn.setOnClickListener(new StartMoveShelvesClickListener(this));
        }
        if (anotherBtn != null) {
            anotherBtn.setOnClickListener(new StartMoveAnotherShopClickListener(this));
        }
        initUI();
    }
}
