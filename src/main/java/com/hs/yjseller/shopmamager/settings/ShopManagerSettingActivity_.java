/*
 * Extends ShopManagerSettingActivity with view wiring. onCreate installs the activity's notifier,
 * registers with it, runs the superclass onCreate and then sets the settings layout. Each
 * setContentView overload fires onViewChanged, which binds twenty-one view fields: the top bar,
 * status TextViews, a CircleImageView and a ShopLevelView. It then attaches twenty click listeners
 * and finally calls initUI and init, in that order. No intent extras are read, and setIntent is
 * not overridden.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ShopLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopManagerSettingActivity_
    extends ShopManagerSettingActivity
    implements OnViewChangedListener, HasViews
{

    /**
     * Each instance has its own notifier, so its setContentView calls reach only this activity's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, so the registration there attaches this activity to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // No check for existing content is made, so this always sets the layout and replaces
        // anything the superclass onCreate set. It always triggers onViewChanged; if the
        // superclass onCreate also set content, onViewChanged, initUI and init each run twice.
        setContentView(R.layout.activity_shopmanager_setting);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier currently installed, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call lets onViewChanged see the views just inflated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each factory ties the builder to its caller type, and that type decides where startForResult
     * sends the result.
     */
    public static ShopManagerSettingActivity_$IntentBuilder_ intent(Context context) {
        return new ShopManagerSettingActivity_$IntentBuilder_(context);
    }

    public static ShopManagerSettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopManagerSettingActivity_$IntentBuilder_(supportFragment);
    }

    public static ShopManagerSettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopManagerSettingActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into an onBackPressed call here; from level 5
        // the framework does this itself.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        // The superclass result is returned in all cases, so this override never consumes the key
        // on its own.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view;
        // An id absent from the layout leaves its field null, and a view of another class throws
        // ClassCastException at the cast.
        topLeft = ((TextView) hasViews.findViewById(R.id.tv_top_bar_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        topRight = ((TextView) hasViews.findViewById(R.id.tv_top_bar_right));
        tv_no_rights_return = ((TextView) hasViews.findViewById(R.id.tv_no_rights_return));
        train_Status = ((TextView) hasViews.findViewById(R.id.train_Status));
        wqStatus = ((TextView) hasViews.findViewById(R.id.wqStatus));
        agent_Status = ((TextView) hasViews.findViewById(R.id.agent_Status));
        tv_rights_open = ((TextView) hasViews.findViewById(R.id.tv_rights_open));
        // This field is bound from the id shopsetting_head, not from an id of its own name.
        circleImageView = ((CircleImageView) hasViews.findViewById(R.id.shopsetting_head));
        agentStatus = ((TextView) hasViews.findViewById(R.id.agentStatus));
        zdgbStatus = ((TextView) hasViews.findViewById(R.id.zdgbStatus));
        // Cast to ShopLevelView, so the layout must hold that view class at this id.
        shopsetting_level_label = ((ShopLevelView) hasViews.findViewById(R.id.shopsetting_level_label));
        shopsetting_mjlxdz_txt = ((TextView) hasViews.findViewById(R.id.shopsetting_mjlxdz_txt));
        wqtsStatus = ((TextView) hasViews.findViewById(R.id.wqtsStatus));
        dpggStatus = ((TextView) hasViews.findViewById(R.id.dpggStatus));
        mjlxdhStatus = ((TextView) hasViews.findViewById(R.id.mjlxdhStatus));
        gxymStatus = ((TextView) hasViews.findViewById(R.id.gxymStatus));
        wxidStatus = ((TextView) hasViews.findViewById(R.id.wxidStatus));
        zdqrshStatus = ((TextView) hasViews.findViewById(R.id.zdqrshStatus));
        nameStatus = ((TextView) hasViews.findViewById(R.id.nameStatus));
        trainStatus = ((TextView) hasViews.findViewById(R.id.trainStatus));
        // Each clickable row is looked up into the reused local and null-checked, so a layout
        // missing a row skips that listener instead of throwing.
        view = hasViews.findViewById(R.id.tv_rights_open_next);
        if (view!= null) {
            view.setOnClickListener(new l(this));
        }
        // topLeft is already bound, so its field is checked instead of doing a fresh lookup.
        if (topLeft!= null) {
            topLeft.setOnClickListener(new w(this));
        }
        view = hasViews.findViewById(R.id.store_rights_two);
        if (view!= null) {
            view.setOnClickListener(new y(this));
        }
        view = hasViews.findViewById(R.id.store_main);
        if (view!= null) {
            view.setOnClickListener(new z(this));
        }
        view = hasViews.findViewById(R.id.agent_main);
        if (view!= null) {
            view.setOnClickListener(new aa(this));
        }
        view = hasViews.findViewById(R.id.tv_no_rights_return_next);
        if (view!= null) {
            view.setOnClickListener(new ab(this));
        }
        view = hasViews.findViewById(R.id.shop_name_main);
        if (view!= null) {
            view.setOnClickListener(new ac(this));
        }
        view = hasViews.findViewById(R.id.store_level_main);
        if (view!= null) {
            view.setOnClickListener(new ad(this));
        }
        view = hasViews.findViewById(R.id.wxid_main);
        if (view!= null) {
            view.setOnClickListener(new ae(this));
        }
        view = hasViews.findViewById(R.id.itemOpinion);
        if (view!= null) {
            view.setOnClickListener(new m(this));
        }
        view = hasViews.findViewById(R.id.feedback);
        if (view!= null) {
            view.setOnClickListener(new n(this));
        }
        view = hasViews.findViewById(R.id.mine_zdqrsh_main);
        if (view!= null) {
            view.setOnClickListener(new o(this));
        }
        view = hasViews.findViewById(R.id.agent_main_two);
        if (view!= null) {
            view.setOnClickListener(new p(this));
        }
        view = hasViews.findViewById(R.id.gxym_main);
        if (view!= null) {
            view.setOnClickListener(new q(this));
        }
        view = hasViews.findViewById(R.id.mine_zdqrsh_main_two);
        if (view!= null) {
            view.setOnClickListener(new r(this));
        }
        view = hasViews.findViewById(R.id.gxym_main_two);
        if (view!= null) {
            view.setOnClickListener(new s(this));
        }
        view = hasViews.findViewById(R.id.shop_open_man_main);
        if (view!= null) {
            view.setOnClickListener(new t(this));
        }
        view = hasViews.findViewById(R.id.mailing_address_main);
        if (view!= null) {
            view.setOnClickListener(new u(this));
        }
        view = hasViews.findViewById(R.id.headlayout);
        if (view!= null) {
            view.setOnClickListener(new v(this));
        }
        // store_rights and store_rights_two each get a listener of their own: x here and y above.
        view = hasViews.findViewById(R.id.store_rights);
        if (view!= null) {
            view.setOnClickListener(new x(this));
        }
        // initUI runs before init, and both run only after every field and listener above is set,
        // so either can use them.
        initUI();
        init();
    }

}
