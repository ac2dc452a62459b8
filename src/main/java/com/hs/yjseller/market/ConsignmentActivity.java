/*
 * Hosts one ConsignmentFragment in the realtabcontent container and forwards activity results to
 * it. The menuIndex extra, read into the field by the subclass, chooses which menu the fragment is
 * given; without it the default MENU_INDEX_RECOM applies.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragmentActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 市场Activity
 */
@EActivity
public class ConsignmentActivity extends BaseFragmentActivity {

    /**
     * Must match MENU_INDEX_EXTRA in ConsignmentActivity_ ("menuIndex"), or the value set by these
     * start helpers would not be read back into menuIndex.
     */
    private static final String EXTRA_MENU_INDEX_KEY="menuIndex";

    /**
     * Puts no extra, so menuIndex keeps its default of MENU_INDEX_RECOM, the same value
     * startActivityMenuIndex passes explicitly.
     */
    public static void startActivity(Context context) {
        ConsignmentActivity_.intent(context).start();
    }

    public static void startActivityMenuIndex(Context context) {
        ConsignmentActivity_.intent(context).extra(EXTRA_MENU_INDEX_KEY, MENU_INDEX_RECOM).start();
    }

    public static void startActivityForResultMenuIndex(Context context, int requestCode) {
        ConsignmentActivity_.intent(context).extra(EXTRA_MENU_INDEX_KEY, MENU_INDEX_RECOM).startForResult(requestCode);
    }

    private static final int MENU_INDEX_RECOM=1;
    private static final int MENU_INDEX_CATEGORY_FIRST=2;

    @Extra
    int menuIndex=MENU_INDEX_RECOM;

    private ConsignmentFragment_ currConsignmentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currConsignmentFragment != null) {
            // Only the low 16 bits are forwarded, because FragmentActivity puts a fragment index
            // in the high bits of codes used by fragments. For example, 0x10065 & 0xffff gives
            // 0x65, which is 101.
            currConsignmentFragment.onActivityResult(requestCode&0xffff, resultCode, data);
        }
    }


    @Override
    public void initUI() {
        // menuIndex has already been read from the intent extras by the time the view is bound and
        // initUI runs.
        currConsignmentFragment=ConsignmentFragment.newInstance(true,menuIndex);
        replaceFragment(R.id.realtabcontent, currConsignmentFragment,false,false);
    }

}
