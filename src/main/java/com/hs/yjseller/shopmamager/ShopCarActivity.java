/*
 * Hosts two tabs in one container: the shopping cart (index 0) and the goods library (index 1).
 * Only the starting tab's fragment is created in onCreate; the other is created the first time its
 * tab is clicked. After that, switching tabs hides and shows fragments instead of replacing them.
 * curIndex is the shared state that fragmentChange, doAnimation, setMenu, setTextColor and canBack
 * all read. The title bar can slide in and out, and both back paths ask the cart fragment first
 * while its tab is showing.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.shopmamager.shopcar.GoodLibFragment;
import com.hs.yjseller.shopmamager.shopcar.ShopCarFragment;
import com.hs.yjseller.view.MoreDropDownView;

/****
 * 购物车activity
 * 里面装着两个Fragment 购物车Fragment 商品库Fragment
 *
 */
public class ShopCarActivity extends BaseActivity {
	/**
	 * showTitleBar and hideTitleBar read its topMargin to decide whether a slide is needed.
	 */
	RelativeLayout layout_titlebar = null;
	
	/**
	 * While true, showTitleBar and hideTitleBar return at once, so two slides never start
	 * together.
	 */
	boolean isAniming = false;
	RelativeLayout layout_title = null;
	
	/* 购物车按钮 */
	private TextView tv_shop_car = null;
	/* 商品库按钮 */
	private TextView tv_goods_lib = null;
	
	private ImageView btn_left = null;
	private MoreDropDownView btn_right = null;
	/* 购物车用的编辑按钮 */
	private TextView tvShopCarEdit = null; 
	
	ImageView iv_vp_line = null;
	/**
	 * doAnimation moves the tab indicator to index * offsetX; while this is 0 the indicator stays
	 * put.
	 */
	int offsetX = 0;
	
	/**
	 * Index of the visible tab, also used to index menuRes and fragments.
	 */
	private int curIndex = 0;
	
	/* 各种右上角按钮图片和文字*/
	private int[][] menuRes = { { R.drawable.menu_res, R.string.shop_car_menu_first },
			{ R.drawable.shop_car_activity_icon, R.string.shop_car_menu_second }, };
	
	/** fragment类filed*/
	private final Class<?>[] fragmentClass = new Class<?>[] { ShopCarFragment.class,
			GoodLibFragment.class };

	/**
	 * Parallel to fragmentClass; an entry stays null until its fragment is created.
	 */
	private Fragment[] fragments = new Fragment[fragmentClass.length];
	
	/** Activity使用的FragmentManager*/
	private FragmentManager fragmentManager = null;
	
	/** 可传入是否显示商品库*/
	public static void startActivity(Context mActivity, boolean isShowGoodsLib) {
		Intent mIntent = new Intent(mActivity, ShopCarActivity.class);
		mIntent.putExtra("isShowGoodsLib", isShowGoodsLib);
		mActivity.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_car);
		initTitlebar();
		initTitleBtn();
		initView();
	}
	
	private void initTitlebar() {
		layout_titlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);
		
		btn_left = (ImageView) findViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);
		
		btn_right = (MoreDropDownView) findViewById(R.id.btn_right);
		setMenu();
		btn_right.setOnItemClickListener(new ShopCarMenuItemClickListener(this));
		
		tvShopCarEdit = (TextView) findViewById(R.id.tv_shop_car_edit_top_bar);
		// The tag holds the edit status, with 0 meaning not editing; switchEditStatus keeps it in
		// step with the label.
		tvShopCarEdit.setTag(0);
		tvShopCarEdit.setOnClickListener(new ShopCarEditClickListener(this));
	}

	/**
	 * Any nonzero status shows the done label, and the same status is passed on to the cart
	 * fragment.
	 */
	final void switchEditStatus(int newStatus) {
		if (newStatus == 0) {
			tvShopCarEdit.setText("编辑");
		} else {
			tvShopCarEdit.setText("完成");
		}
		tvShopCarEdit.setTag(newStatus);
		((ShopCarFragment) fragments[0]).setEditStatus(newStatus);
	}
	
	public void showOrHiddenEditStatus(boolean show) {
		tvShopCarEdit.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	private void initTitleBtn() {
		iv_vp_line = (ImageView) findViewById(R.id.iv_vp_line);
		layout_title = (RelativeLayout) findViewById(R.id.layout_title);

		tv_shop_car = (TextView) findViewById(R.id.tv_shop_car);
		tv_shop_car.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fragmentChange(0);
			}
		});
		
		tv_goods_lib = (TextView) findViewById(R.id.tv_goods_lib);
		tv_goods_lib.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fragmentChange(1);
			}
		});

		initAnimImageView();
	}
	
	private void setMenu() {
		// Replaces the dropdown entry with the icon and label for the current tab, taken from
		// menuRes.
		btn_right.replaceMenu(2, menuRes[curIndex][0], getResources().getString(menuRes[curIndex][1]));
	}

	/**
	 * The selected tab gets the shop_car_text color and the other gets goods_lib_text.
	 */
	private void setTextColor() {
		if (curIndex == 0) {
			tv_shop_car.setTextColor(getResources().getColor(R.color.shop_car_text));
			tv_goods_lib.setTextColor(getResources().getColor(R.color.goods_lib_text));
		} else {
			tv_shop_car.setTextColor(getResources().getColor(R.color.goods_lib_text));
			tv_goods_lib.setTextColor(getResources().getColor(R.color.shop_car_text));
		}
	}

	private void initAnimImageView() {
		ViewTreeObserver vto = layout_title.getViewTreeObserver();
		// The listener runs after layout, when view sizes are known; they are not measured yet
		// during onCreate.
		vto.addOnGlobalLayoutListener(new TitleGlobalLayoutListener(this));
	}

	private void initView() {
		fragmentManager = getSupportFragmentManager();
		// Without the extra the cart tab is shown, because the default is false.
		if (getIntent().getBooleanExtra("isShowGoodsLib", false)) {
			try {
				fragments[1] = ((Fragment) fragmentClass[1].newInstance());
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			/* 默认展现商品库类 */ 
			curIndex = 1;
			fragmentManager.beginTransaction()
			.replace(R.id.layout_container, fragments[1]).commit();
		} else {
			try {
				fragments[0] = ((Fragment) fragmentClass[0].newInstance());
				((ShopCarFragment)fragments[0]).setHide(new ShopCarHideListener(this));
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			fragmentManager.beginTransaction()
					.replace(R.id.layout_container, fragments[0]).commit();
		}
	}
	
	/***
	 * tab点击时切换fragment时修改动画
	 * 
	 * @param index
	 */
	final void fragmentChange(int index) {
		final FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		// A fragment is added only the first time; later switches just hide and show it, so its
		// state is kept.
		if (fragments[index] == null) {
			try {
				fragments[index] = ((Fragment) fragmentClass[index]
						.newInstance());
				if (index == 0) {
					((ShopCarFragment) fragments[0]).setHide(new ShopCarHideListener(this));
				}
				transaction
						.add(R.id.layout_container, fragments[index]);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		// Clicking the tab that is already showing hides and then shows the same fragment in one
		// transaction, so it stays visible.
		transaction.hide(fragments[curIndex]);
		transaction.show(fragments[index]);
		transaction.commit();
		
		doAnimation(index);
	}
	
	final void doAnimation(int index) {
		/* 滑动条移动至选中的tab */
		Animation animation = new TranslateAnimation(curIndex * offsetX,
				index * offsetX, 0, 0);
		// Updated before setTextColor and setMenu because both read curIndex.
		curIndex = index;
		setTextColor();
		setMenu();

		animation.setFillAfter(true);
		animation.setDuration(200);
		iv_vp_line.startAnimation(animation);
	}
	
	public void showTitleBar() {
		if (isAniming)
			return;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout_titlebar
				.getLayoutParams();
		// Any nonzero top margin means the bar is not fully shown; it animates from minus the
		// bar's measured height to 0 over 300 ms.
		if (lp.topMargin != 0) {
			com.nineoldandroids.animation.ValueAnimator hideAnim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[] {
					-layout_titlebar.getMeasuredHeight(), 0 });
			hideAnim.addUpdateListener(new ShowTitleBarUpdateListener(this));
			com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
			set.setDuration(300L);
			set.playTogether(hideAnim);
			set.addListener(new ShowTitleBarAnimatorListener(this));
			set.start();
		}
	}

	public void hideTitleBar() {
		if (isAniming)
			return;
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout_titlebar.getLayoutParams();
		// Runs when the margin is not negative; it animates from 0 to minus the measured height
		// over 300 ms.
		if (lp.topMargin >= 0) {
			com.nineoldandroids.animation.ValueAnimator hideAnim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[] {
					0, -layout_titlebar.getMeasuredHeight() });
			hideAnim.addUpdateListener(new HideTitleBarUpdateListener(this));
			com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
			set.setDuration(300L);
			set.playTogether(hideAnim);
			set.addListener(new HideTitleBarAnimatorListener(this));
			set.start();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			// The on-screen back button passes false and the hardware key passes true, so the cart
			// fragment can tell the two apart.
			if (canBack(false)) {
				finish();
			}
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed when the cart fragment refuses to let the user go back.
		if (keyCode == KeyEvent.KEYCODE_BACK && !canBack(true)){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private boolean canBack(boolean isKey) {
		// Only a created cart fragment on the cart tab is asked; on the library tab, back is
		// always allowed.
		if (curIndex == 0 && fragments[curIndex] != null) {
			return ((ShopCarFragment) fragments[curIndex]).canBack(isKey);
		}
		return true;
	}
}
