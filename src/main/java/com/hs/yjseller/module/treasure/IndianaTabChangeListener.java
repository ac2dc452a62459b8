/*
 * Switches the visible tab fragment inside the activity's content area. It works on shared
 * activity state: currentIndex, the mFragment array, mFragmentManager and mFragmentClassMap. On
 * the first click of a tab it creates that tab's fragment by reflection and adds it. It then hides
 * the previous tab's fragment and shows the new one in one transaction, which is committed and run
 * at once.
 */
package com.hs.yjseller.module.treasure;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.IDbTabView$OnTabChangeListener;

class IndianaTabChangeListener implements IDbTabView$OnTabChangeListener {
    final IndianaActivity activity;

    IndianaTabChangeListener(IndianaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int position, int postion) {//当前点击的index,上次点击的index
        // Recorded before the transaction so the activity sees the new index even if committing
        // throws.
        activity.currentIndex = position;
        L.e("======currentIndex:" + activity.currentIndex);

        FragmentTransaction mFragmentTransaction = activity.mFragmentManager.beginTransaction();
        // Each tab's fragment is created once and reused after that, so its state survives tab
        // switches.
        if (activity.mFragment[position] == null) {
            try {
                Class<?> clazz = activity.mFragmentClassMap.get(position);
                if (null != clazz) {
                    // newInstance needs a no-argument constructor the code can reach; otherwise
                    // the exception is only printed and the tab stays empty.
                    activity.mFragment[position] = (Fragment) clazz.newInstance();
                }
                // The fragment is tagged with its class name, so the manager can find it by that
                // name.
                mFragmentTransaction.add(R.id.content, activity.mFragment[position],
                        activity.mFragment[position].getClass().getName());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The previous tab's fragment must already exist, since it is hidden here.
        if (postion != position) {//和上次点击的不是同一个，则隐藏前一个，显示当前
            mFragmentTransaction.hide(activity.mFragment[postion]);
            mFragmentTransaction.show(activity.mFragment[position]);
        } else {//和上次点击的同一个，则直接显示
            mFragmentTransaction.show(activity.mFragment[position]);
        }
        try {
            // commitAllowingStateLoss still commits after the activity's state has been saved.
            // executePendingTransactions applies the change now instead of on a later pass.
            mFragmentTransaction.commitAllowingStateLoss();
            activity.mFragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
