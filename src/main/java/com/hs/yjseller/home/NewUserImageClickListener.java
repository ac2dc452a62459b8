package com.hs.yjseller.home;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

/**
 * The newcomer icon shows only while signed out; a tap leads to login for the newcomer offer.
 */
class NewUserImageClickListener implements View.OnClickListener {

    final MyFragment fragment;

    NewUserImageClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IStatistics.getInstance(fragment.getActivity()).pageStatistic(VkerApplication.getInstance().getPageName(), "newuser", "tap");
        CheckLoginTool.startActivity(fragment.getActivity(), new NewZoneClickCallback(fragment));
    }
}
