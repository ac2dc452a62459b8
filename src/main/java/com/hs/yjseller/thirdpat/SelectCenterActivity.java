/*
 * Full-screen channel picker that startSelect opens for result through an implicit action. The
 * grid lists the channels from DataUtil.list(this, false). Tapping one writes that channel's id
 * into the activity's own intent under "position", returns RESULT_CODE 202 and finishes. Cancel or
 * a tap on the translucent background plays a 200 ms slide-and-fade and finishes when it ends. The
 * ShareFactory.ShareCallback handler turns share results into either a text tip or the same
 * dismissal.
 */
package com.hs.yjseller.thirdpat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShareGridAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ShareGridObject;
import com.hs.yjseller.utils.DataUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectCenterActivity extends BaseActivity {
	
	/**
	 * A caller's onActivityResult should match this request code together with RESULT_CODE 202.
	 */
	public static final int REQUEST_CODE = 201;//请求码
	
	/**
	 * The value stored under this key is the channel id from DataUtil, not the grid index.
	 */
	public static final String SELECT_RESULT_POSITION = "position";
	
	public static final int RESULT_CODE = 202;//结果码
	
	ExpandableHeightGridView gridview;//grid布局
	
	private ShareGridAdapter adapter;//适配器
	
	/**
	 * Cleared before refilling in initView, so a repeat call does not duplicate channels.
	 */
	List<ShareGridObject> list = new ArrayList<ShareGridObject>();//分享类型

	/**
	 * Stays -1 until an item is clicked, then holds that item's channel id.
	 */
	private int POSITION = -1;
	
	RelativeLayout sharetranslateLayout;
	
	LinearLayout shareLayout;
	
	TextView sharecenter_linklayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_center);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		initView();
	}
	
	private void initView(){
		sharetranslateLayout = (RelativeLayout)findViewById(R.id.sharetranslateLayout);
		sharecenter_linklayout = (TextView)findViewById(R.id.sharecenter_linklayout);
		shareLayout = (LinearLayout)findViewById(R.id.shareLayout);
		gridview = (ExpandableHeightGridView)findViewById(R.id.sharecenter_gridview);
		if(list.size()>0){
			list.clear();
		}
		// false is the same flag ShareActivity uses for the non-partner channel list.
		list.addAll(DataUtil.list(this,false));//获取所有分享渠道
		adapter = new ShareGridAdapter(SelectCenterActivity.this, list);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(onShareItemClickListener);//设置监听
		// Both views route to this activity's onClick, which lets BaseActivity handle the click
		// first.
		findViewById(R.id.sharetranslateLayout).setOnClickListener(this);
		findViewById(R.id.sharecenter_cancel).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		super.onClick(v);
		if(v.getId()==R.id.sharecenter_cancel || v.getId()==R.id.sharetranslateLayout){
				dismissShareView();
		}
	}
	
	private void showShareView(){
		// Fades the background in over 500 ms. The onAnimationStart callback makes the panel
		// visible and hides the link tip.
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		animatorSet.playTogether(
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(sharetranslateLayout, "alpha", new float[] { 0,1}));
		animatorSet.setDuration(500);
		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
				sharetranslateLayout.setVisibility(View.VISIBLE);
				shareLayout.setVisibility(View.VISIBLE);
				sharecenter_linklayout.setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
				
			}
			
			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
				
			}
			
			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
				
			}
		});
		animatorSet.start();
	}
	
	private void dismissShareView(){
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		// Slides the panel down by its measured height at call time while fading the background
		// out. Before measurement the height is 0, so only the fade runs.
		animatorSet.playTogether(
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(shareLayout, "translationY", new float[] { 0, shareLayout.getMeasuredHeight() }), 
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(sharetranslateLayout, "alpha", new float[] { 1,0}));
		animatorSet.setDuration(200);
		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
				sharetranslateLayout.setVisibility(View.VISIBLE);
				shareLayout.setVisibility(View.VISIBLE);
				sharecenter_linklayout.setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
				
			}
			
			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
				sharetranslateLayout.setVisibility(View.GONE);
				shareLayout.setVisibility(View.GONE);
				sharecenter_linklayout.setVisibility(View.GONE);
				// finish() is called only at the end of the animation, so the screen stays up for
				// about 200 ms.
				finish();
			}
			
			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
				
			}
		});
		animatorSet.start();
	}
	

	
	//分享点击事件，返回所选渠道
	private AdapterView.OnItemClickListener onShareItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			 // Fetches a fresh DataUtil.list instead of using the adapter's list. The index only
			 // maps to the right channel while both calls return the same order.
			 POSITION = DataUtil.list(SelectCenterActivity.this,false).get(position).getId();
			 // Writes into the launching intent and returns that intent as result data, so any
			 // extras the caller sent come back along with "position".
			 SelectCenterActivity.this.getIntent().putExtra(SELECT_RESULT_POSITION,POSITION);  
			 setResult(RESULT_CODE, SelectCenterActivity.this.getIntent());
			 finish();
		}
	};
	
	private ShareFactory.ShareCallback shareCallback = new ShareFactory.ShareCallback() {
		@Override
		public void shareStart() {
			
		}
		
		@Override
		public void shareFinish(int error_code, int id) {
			// With code 0, SMS (9) and copy-link (10) swap the grid for a tip and keep the screen
			// open; any other id closes it.
			if(error_code==0){
				if(id==9){//sms
					sharecenter_linklayout.setText("开启短信发送界面失败，您可以复制，然后手动发送");
					sharecenter_linklayout.setVisibility(View.VISIBLE);
					shareLayout.setVisibility(View.GONE);
				}else if(id==10){//复制连接
					sharecenter_linklayout.setText("复制分享说明地址成功,可以粘帖使用");
					sharecenter_linklayout.setVisibility(View.VISIBLE);
					shareLayout.setVisibility(View.GONE);
				}else{
					dismissShareView();
				}
			}else if(error_code==1){
				dismissShareView();
			}else if(error_code==2){
				dismissShareView();
			}else if(error_code==3){//分享失败
				dismissShareView();
			}else if(error_code==4){//分享取消
				dismissShareView();
			}else if(error_code==5){//复制分享渠道
				dismissShareView();
			}
		}

		@Override
		public void shareUnInstall(int id) {
			// Copy-link (10) needs no client app, so it gets no not-installed toast and no
			// dismissal.
			if(id!=10){
				ToastUtil.show(SelectCenterActivity.this, "本机未安装分享相应的客户端");
				dismissShareView();
			}
		}
	};
	
	 private void dismissGridViewShowLinkTips(){
		com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		// Slides the grid down while fading the tip in, then hides everything and finishes when
		// the animation ends.
		animatorSet.playTogether(
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(shareLayout, "translationY", new float[] { 0,shareLayout.getMeasuredHeight() }),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(sharecenter_linklayout, "alpha", new float[] { 0,1}));
		animatorSet.setDuration(200);
		animatorSet.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
				sharecenter_linklayout.setVisibility(View.VISIBLE);
				shareLayout.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
				
			}
			
			@Override
			public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
				sharetranslateLayout.setVisibility(View.GONE);
				shareLayout.setVisibility(View.GONE);
				sharecenter_linklayout.setVisibility(View.GONE);
				finish();
			}
			
			@Override
			public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
				
			}
		});
		animatorSet.start();
	 
 }

	public static void startSelect(
			Activity activity) {
		Intent intent = new Intent();
		// Needs an activity registered for this action; its result comes back under REQUEST_CODE
		// 201.
		intent.setAction("com.hs.yjseller.action.START_SELECT");
		activity.startActivityForResult(intent,
				REQUEST_CODE);
	}
	
	
}
