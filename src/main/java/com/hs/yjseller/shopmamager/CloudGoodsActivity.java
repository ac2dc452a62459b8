/*
 * Hosts one fragment per sort field, created on first use and swapped into view through the
 * fragment manager. It routes title bar, drop-down and batch bar actions to the current fragment.
 * A static instance lets refreshTip update the title from elsewhere. The modify flag, set by the
 * fragments, decides whether back reports RESULT_OK. initUI uses the view fields directly, so they
 * must be set before it runs.
 */
package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.SlideGuideMenu;

import java.util.Arrays;

/**
 * The seller's cloud goods: one CloudGoodsFragment per sort tab, a drop-down that filters by
 * type (menu position, read by the fragment), and a batch mode for deleting and (un)shelving.
 * Any change made in the fragments is returned as RESULT_OK.
 */
@Deprecated
public class CloudGoodsActivity extends BaseActivity {
    /** Drop-down filter, by menu position (see CloudGoodsFragment.requestProduct). */
    private static final String[] TYPE_MENU = {"全部商品", "分销商品", "自有商品", "已上架", "未上架"};
    /**
     * Set in initUI, read by refreshTip, and cleared in onDestroy.
     */
    private static CloudGoodsActivity instance;

    TextView topRight;
    TextView topTitle;
    TextView topLeft;
    ListView typeListView;
    ImageView arrowImgView;
    SlideGuideMenu slideGuideMenu;
    LinearLayout batchBottomLinLay;
    LinearLayout bottomLinLay;
    View topReLay;
    CheckBox allCheckBox;
    Button rightBtn;
    TextView titleTxtView;
    Button shareBtn;
    RelativeLayout typeRelay;

    /**
     * Sized to the sort fields, so slot i belongs to CLOUD_GOODS_ORDER_FIELD[i] and to menu tab i.
     * Each slot stays null until that tab is first shown.
     */
    private final CloudGoodsFragment[] fragments = new CloudGoodsFragment[GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD.length];
    private CloudGoodsFragment currFragment;
    /**
     * An index into TYPE_MENU, from 0 to 4, which fragments read through getMenuPosition.
     */
    private int menuPosition;
    private boolean isModify;
    private boolean isBatchMode;

    public static void startActivityForResult(Activity activity, int requestCode) {
        CloudGoodsActivity_.intent(activity).startForResult(requestCode);
    }

    /** Shows the current count of goods on shelves in the open screen's title bar. */
    public static synchronized void refreshTip() {
        if (instance != null && instance.topTitle != null) {
            // A negative count is shown as 0.
            instance.topTitle.setText("共" + Math.max(VKConstants.SHELVES_GOODS_COUNT, 0) + "件商品销售中");
        }
    }

    public void initUI() {
        instance = this;
        // Runs after instance is set; otherwise it would find no screen and do nothing.
        refreshTip();
        titleTxtView.setText(TYPE_MENU[0]);
        // The drop-down and the batch bar both start hidden.
        typeRelay.setVisibility(View.GONE);
        batchBottomLinLay.setVisibility(View.GONE);
        typeListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TYPE_MENU));
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuPosition = position;
                titleTxtView.setText(TYPE_MENU[position]);
                // typeClick toggles the drop-down, which is open when an item is picked, so this
                // call closes it.
                typeClick();
                // Only the fragment on screen is asked to refilter.
                currFragment.requestFiltProduct();
            }
        });
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                currFragment.allChecked(isChecked);
            }
        });
        slideGuideMenu.setMenuNameList(Arrays.asList(GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD_TXT));
        slideGuideMenu.loadMenu();
        slideGuideMenu.setOnSlideGuideClick(new SlideGuideMenu.SlideGuideClick() {
            @Override
            public void onSlideGuideClick(int position) {
                showFragment(position);
            }
        });
        // Sets currFragment, which the listeners above and batchClick dereference.
        showFragment(0);
    }

    private void showFragment(int position) {
        // A fragment is created on the first visit and reused on later visits.
        if (fragments[position] == null) {
            fragments[position] = CloudGoodsFragment.newInstance(GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD[position]);
        }
        currFragment = fragments[position];
        // commitAllowingStateLoss lets the swap happen even after the state was saved; the swap is
        // lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.cloud_goods_content, currFragment).commitAllowingStateLoss();
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public void setModify(boolean isModify) {
        this.isModify = isModify;
    }

    /** Opens or closes the type drop-down. */
    final void typeClick() {
        // Decides by current visibility: GONE or INVISIBLE opens the drop-down, VISIBLE closes it.
        boolean show = typeRelay.getVisibility() != View.VISIBLE;
        typeRelay.setVisibility(show ? View.VISIBLE : View.GONE);
        arrowImgView.setSelected(show);
    }

    /** Enters or leaves batch mode; refused while the list is refreshing. */
    final void batchClick() {
        // While the fragment animates or loads more, the click is ignored and the mode stays as it
        // is.
        if (currFragment.isAniming() || currFragment.isLoadingMore()) {
            return;
        }
        // The fragment reports whether it switched, and only then does the screen flip its own
        // flag and bars. This keeps the two in step.
        boolean changed = isBatchMode ? currFragment.hiddenBatchManageMode() : currFragment.showBatchManageMode();
        if (changed) {
            isBatchMode = !isBatchMode;
            // Select-all is cleared both on entering and on leaving batch mode.
            allCheckBox.setChecked(false);
            rightBtn.setText(isBatchMode ? "完成" : "批量管理");
            batchBottomLinLay.setVisibility(isBatchMode ? View.VISIBLE : View.GONE);
            bottomLinLay.setVisibility(isBatchMode ? View.GONE : View.VISIBLE);
            // Tabs are disabled in batch mode so the mode stays tied to a single fragment.
            slideGuideMenu.setEnabled(!isBatchMode);
        }
    }

    final void batchDeleteClick() {
        currFragment.requestDelMutilProduct();
    }

    final void batchDownClick() {
        currFragment.requestDelShelvesMutil();
    }

    /** Puts the selected goods on the shop's shelves, where they are shared from. */
    final void batchShareClick() {
        currFragment.requestAddShelvesMutil();
    }

    final void back() {
        if (isModify) {
            // Without a change, no result is set and the caller receives RESULT_CANCELED.
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer screen has replaced the instance.
        if (instance == this) {
            instance = null;
        }
    }
}
