/*
 * Hosts four fragment screens in one container and switches among them through a bottom tab view,
 * whose sort number indexes both a class array and a cached instance array. onCreate finds the tab
 * view and calls initUI, which shows the fragment for the current sort and requests the bottom
 * navigation menu under id 2002. refreshUI takes that reply, restyles the tabs when needed and
 * stores it in GlobalSimpleDB. The tab listener is attached in onStart and removed in onDestroy,
 * and onNewIntent moves to the tab named by a "segue" extra.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.fragment.AllIndGoodsFragment;
import com.hs.yjseller.module.treasure.fragment.IndianaFragment;
import com.hs.yjseller.module.treasure.fragment.LastPublishFragment;
import com.hs.yjseller.module.treasure.fragment.MyIndianaFragment;
import com.hs.yjseller.view.IDbTabView;
import com.hs.yjseller.view.IDbTabView$OnTabChangeListener;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.net.bean.model.NavigationRequet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class IndianaActivity extends BaseActivity {
    public static final int RECORD = 202;
    public static final String FLAG = "flag";
    int currentIndex = 0;

    public IDbTabView main_tabview;

    /**
     * Array order fixes which screen each tab sort opens: 0 IndianaFragment, 1
     * AllIndGoodsFragment, 2 LastPublishFragment, 3 MyIndianaFragment, and onNewIntent relies on
     * index 1 holding AllIndGoodsFragment. Every class needs a public no-argument constructor,
     * because instances are made with newInstance.
     */
    private final Class<?>[] mFragmentClass = new Class<?>[]{IndianaFragment.class,
            AllIndGoodsFragment.class, LastPublishFragment.class, MyIndianaFragment.class};
    final HashMap<Integer, Class<?>> mFragmentClassMap = new HashMap<Integer, Class<?>>();
    FragmentManager mFragmentManager = null;
    /**
     * Holds one cached instance per tab, created on its first selection and passed to replace
     * again on later selections, so a tab keeps the same fragment object across switches.
     */
    Fragment[] mFragment = new Fragment[mFragmentClass.length];
    private IDbTabView$OnTabChangeListener mOnTabChangeListener = new IDbTabView$OnTabChangeListener() {

        @Override
        public void onTabClick(int nCurrentSort, int nPrevSort) {
            int position = nCurrentSort;
            // Selecting the tab that is already shown, once its fragment exists, scrolls that
            // fragment to the top instead of replacing it; for example, tapping tab 0 twice calls
            // IndianaFragment.toTop(). AllIndGoodsFragment has no branch here, so reselecting tab
            // 1 does nothing.
            if (nPrevSort == nCurrentSort && mFragmentClassMap.get(nCurrentSort) != null
                    && mFragment[nCurrentSort] != null) {
                if (mFragment[nCurrentSort] instanceof IndianaFragment) {
                    ((IndianaFragment) mFragment[nCurrentSort]).toTop();
                } else if (mFragment[nCurrentSort] instanceof MyIndianaFragment) {
                    ((MyIndianaFragment) mFragment[nCurrentSort]).toTop();
                } else if (mFragment[nCurrentSort] instanceof LastPublishFragment) {
                    ((LastPublishFragment) mFragment[nCurrentSort]).toTop();
                }
                return;
            }


            // This map is only read by the reselect check above. initUI fills it for the startup
            // tab.
            mFragmentClassMap.put(Integer.valueOf(nCurrentSort), mFragmentClass[position]);
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            // On a first visit the fragment is built by reflection. If that throws, the stack
            // trace is printed, nothing is committed and the slot stays null, so the next tap on
            // that tab tries again.
            if (mFragment[nCurrentSort] == null) {
                try {
                    mFragment[position] = (Fragment) mFragmentClass[position].newInstance();
                    mFragmentTransaction.replace(R.id.main_fragment_body,
                            mFragment[position]);
                    mFragmentTransaction.commit();

                    // MyIndianaFragment is marked visible each time it is shown, both on first
                    // creation here and on reuse below.
                    if (mFragment[nCurrentSort] instanceof MyIndianaFragment) {
                        ((MyIndianaFragment) mFragment[nCurrentSort]).setUserVisibleHint(true);
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            } else {
                mFragmentTransaction.replace(R.id.main_fragment_body,
                        mFragment[position]);
                mFragmentTransaction.commit();
                if (mFragment[nCurrentSort] instanceof MyIndianaFragment) {
                    ((MyIndianaFragment) mFragment[nCurrentSort]).setUserVisibleHint(true);
                }
            }
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IndianaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.activity_indiana);
        main_tabview = (IDbTabView) findViewById(R.id.main_tabview);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        mFragmentManager = getSupportFragmentManager();
        try {
            mFragment[main_tabview.getmCurrentSort()] = (Fragment) mFragmentClass[main_tabview.getmCurrentSort()].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        mFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_body, mFragment[main_tabview.getmCurrentSort()])
                .commit();
        mFragmentClassMap.put(Integer.valueOf(main_tabview.getmCurrentSort()),
                mFragmentClass[main_tabview.getmCurrentSort()]);
        IndianPageRestUsage.requestBottomNavigationMenu(this, 2002, getIdentification(), new NavigationRequet());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "segue" extra is treated as pid "0", which activates tab 0. Any exception is
        // swallowed, so a non-numeric pid does nothing. Example: pid "1" with category ids
        // activates tab 1 and passes the ids to AllIndGoodsFragment; pid "1" without ids calls
        // switchAllTab instead.
        Serializable serializO = intent.getSerializableExtra("segue");

        if (serializO == null) {
            BaseSegueParams bsp = new BaseSegueParams();
            bsp.setPid(String.valueOf(0));
            serializO = bsp;
        }
        if (serializO != null && serializO instanceof BaseSegueParams) {
            BaseSegueParams asep = (BaseSegueParams) serializO;
            try {
                tabChange(Integer.parseInt(asep.getPid()));
                if (Integer.parseInt(asep.getPid()) == 1) {
                    if (mFragment[1] != null && mFragment[1] instanceof AllIndGoodsFragment) {
                        if (asep.getCat() != null && asep.getCat().getIds() != null) {
                            ((AllIndGoodsFragment) mFragment[1]).setIds(asep.getCat().getIds());
                        } else {
                            ((AllIndGoodsFragment) mFragment[1]).switchAllTab();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void refreshUI(int requestId, MSG msg) {
        switch (requestId) {
            case 2002:
                // A successful reply with no object clears the stored navigation data.
                // needChangeTxAndImg must run before saveDbHomeBottomNavData, because it compares
                // the reply against the stored copy; saving first would make both sides equal, and
                // the tabs would never be restyled.
                if (msg.getIsSuccess()) {
                    if (msg.getObj() == null) {
                        GlobalSimpleDB.removeDbBottomNavData(this);
                        return;
                    }
                    if (needChangeTxAndImg(msg.getObj())) {
                        main_tabview.setIconAndTextOnly((HomeBottomNav) msg.getObj());
                    }
                    GlobalSimpleDB.saveDbHomeBottomNavData(this, (HomeBottomNav) msg.getObj());
                }
                break;
        }
    }

    // Only texts, colors and icons are compared, and only while the tab order stays the same.
    private boolean needChangeTxAndImg(Object o) {
        // No stored data, or a null list on either side, gives false. The lists are walked in step
        // up to the shorter length: a sort mismatch returns false, and the first text, color or
        // icon difference at a matching sort returns true. Example: equal sorts with titles "x"
        // and "y" give true, but if the sorts at index 0 differ the answer is false whatever the
        // titles are.
        HomeBottomNav homeBottomNav = GlobalSimpleDB.getHomeBottomNavData(this, true);
        if (homeBottomNav != null) {
            List<HomeBottomNav> lastNavList = homeBottomNav.getNavList();
            List<HomeBottomNav> newNavList = ((HomeBottomNav) o).getNavList();
            if (lastNavList != null && newNavList != null) {
                for (int i = 0; i < newNavList.size() && i < lastNavList.size(); i++) {
                    if (!lastNavList.get(i).getSort().equals(newNavList.get(i).getSort())) {
                        return false;
                    }
                    if (!lastNavList.get(i).getTitle().equals(newNavList.get(i).getTitle())
                            || !lastNavList.get(i).getFontColor().equals(newNavList.get(i).getFontColor())
                            || !lastNavList.get(i).getFocusFontColor().equals(newNavList.get(i).getFocusFontColor())
                            || !lastNavList.get(i).getTitleIconUrl().equals(newNavList.get(i).getTitleIconUrl())
                            || !lastNavList.get(i).getFocusTitleIconUrl().equals(newNavList.get(i).getFocusTitleIconUrl())) {
                        return true;

                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set on every start and cleared in onDestroy. Clearing it drops the tab
        // view's reference to the anonymous listener, which holds this activity.
        main_tabview.setOnTabChangeListener(mOnTabChangeListener);
    }

    public void tabChange(int tabIndex) {
        main_tabview.activeTabChange(tabIndex);
    }

    public void goToFirstTabPage() {
        main_tabview.goToFirstTabPage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        main_tabview.setOnTabChangeListener(null);
    }
}
