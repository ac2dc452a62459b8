/*
 * Hosts two tabbed fragments, invite-partner at index 0 and find-master at index 1, under a title
 * bar with two text tabs, an indicator line and a SlideGuideMenu. The starting tab comes from the
 * segue pid, and only its fragment is created up front; the other is built the first time it is
 * chosen. Title-tab clicks go through fragmentChange, which hides the current fragment, shows the
 * new one, recolors the tabs, selects the menu entry and animates the indicator line. curIndex
 * records the visible tab and is read and written by fragmentChange and doAnimation.
 */
package com.hs.yjseller.homepage;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideGuideMenu;

/**
 * 合伙人相关：邀请合伙人、找店长
 *
 */
public class MentorshipActivity extends BaseActivity {

    /**
     * Pixel step per tab for the indicator line: tab i is drawn at i * offsetX, so with offsetX
     * 180 tab 1 sits 180 px right of tab 0. Nothing in this class assigns it, so it stays 0 unless
     * other code in the package sets it.
     */
    int offsetX = 0;// 根据tab个数，计算出底线多长

    int curIndex = 0;
    private FragmentManager fragmentManager = null;
    private final Class<?>[] fragmentClass = new Class<?>[] {
            InvitePartnerFragment.class, // 邀请合伙人界面
            FindMasterFragment.class,// 找店长界面
    };
    /**
     * Cache that runs parallel to fragmentClass and is filled on demand; a null slot means that
     * tab's fragment has not been created or added yet.
     */
    private Fragment[] fragments = new Fragment[fragmentClass.length];

    private TextView partnerFindTxtView = null;// 邀请合伙人
    private TextView partnerFindTeacherTxtView = null;// 找店长
    ImageView partnerLineImgView = null;
    RelativeLayout partnerReLay = null;
    private SlideGuideMenu partnerLideMenu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentorship);
        initTitleView();
        initView();
        initSlideMenu();
    }

    /**
     * 初始化 顶部视图
     */
    private void initTitleView() {
        partnerReLay = (RelativeLayout) findViewById(R.id.rel_partner_title);
        ImageView backImgView = (ImageView) findViewById(R.id.topbar_title_backbutton);
        partnerFindTxtView = (TextView) findViewById(R.id.tv_find_partner);
        partnerFindTeacherTxtView = (TextView) findViewById(R.id.tv_find_partner_teacher);
        partnerLineImgView = (ImageView) findViewById(R.id.top_tab_indicateline);
        partnerLideMenu = (SlideGuideMenu) findViewById(R.id.partner_topmenu);

        backImgView.setOnClickListener(this);
        partnerFindTxtView.setOnClickListener(this);
        partnerFindTeacherTxtView.setOnClickListener(this);
        // 动画片初始化
        initAnimImageView();
    }

    /**
     * 初始化Fragment 邀请合伙人、找店长
     */
    private void initView() {

        // A pid such as "1" opens the find-master tab directly; a non-numeric pid falls back to
        // tab 0.
        if (segue != null && !Util.isEmpty(segue.getPid())) {
            try {
                curIndex = Integer.parseInt(segue.getPid());
            } catch (Exception e) {
                curIndex = 0;
            }
        }
        fragmentManager = getSupportFragmentManager();

        try {
            // Only the starting tab is instantiated here, and replace puts it into the container
            // as the sole fragment.
            fragments[curIndex] = (Fragment) fragmentClass[curIndex].newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        fragmentManager.beginTransaction().replace(R.id.fragment_content, fragments[curIndex]).commit();

    }

    /**
     * 初始化侧滑控件SlideGuideMenu
     */
    private void initSlideMenu() {
        MentorshipTabList menuList = new MentorshipTabList(this);
        partnerLideMenu.setMenuNameList(menuList);
        partnerLideMenu.loadMenu();
        partnerLideMenu.setOnSlideGuideClick(new MentorshipSlideGuideListener(this));
        // Fires the listener once with the starting index so the menu's click handling also runs
        // for the initial tab.
        partnerLideMenu.getOnSlideGuideClick().onSlideGuideClick(curIndex);
    }

    /**
     * 主标签切换监听
     *
     * @param fIndex
     */
    final void fragmentChange(final int fIndex){
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // First visit to a tab: create it and add it in the same transaction that then shows it.
        if (fragments[fIndex] == null) {
            try {
                fragments[fIndex] = (Fragment) fragmentClass[fIndex].newInstance();
                fragmentTransaction.add(R.id.fragment_content, fragments[fIndex]);
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Hiding rather than removing keeps each created fragment and its state alive across tab
        // switches; when fIndex equals curIndex the same fragment is hidden and then shown.
        fragmentTransaction.hide(fragments[curIndex]);
        fragmentTransaction.show(fragments[fIndex]);
        fragmentTransaction.commit();
        curIndex = fIndex;
        setTitleChangece(fIndex);
        if(partnerLideMenu != null){
            partnerLideMenu.setSelected(fIndex );
        }
        doAnimation(fIndex);
    }

    /**
     * 显示动画标签切换
     * @param index
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setTitleChangece(final int index){
        // Index 0 gets the highlight color on the invite tab; any other index highlights the
        // find-master tab.
        if (index == 0) {
            partnerFindTxtView.setTextColor(getResources().getColor(R.color.default_topbar_back_icon));
            partnerFindTeacherTxtView.setTextColor(getResources().getColor(R.color.default_title_tab_text_color));
        } else {
            partnerFindTxtView.setTextColor(getResources().getColor(R.color.default_title_tab_text_color));
            partnerFindTeacherTxtView.setTextColor(getResources().getColor(R.color.default_topbar_back_icon));
        }
    }

    /**
     * 初始化动画，计算底线图片偏移量
     */
    private void initAnimImageView(){
        ViewTreeObserver vto = partnerReLay.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new MentorshipLayoutListener(this));
    }

    /**
     * 动画执行
     * @param index
     */
    private void doAnimation(final int index){
        // Uses curIndex as the start position before overwriting it with index; with fillAfter the
        // line is left at index * offsetX once the 200 ms animation ends.
        Animation animation = new TranslateAnimation(curIndex * offsetX, index
                * offsetX, 0, 0);
        curIndex = index;
        setTitleChangece(index);
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(200);
        partnerLineImgView.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topbar_title_backbutton:// 返回按钮
                finish();
                break;
            case R.id.tv_find_partner:// 邀请合伙人
                fragmentChange(0);
                break;
            case R.id.tv_find_partner_teacher:// 找店长
                fragmentChange(1);
                break;
            default:
                break;
        }
    }

}
