/*
 * Plays a step-by-step image tutorial for the beginner task held by VkerApplication's
 * ShowTipsTask. initData picks the image folder for the task id and uses the cached files when all
 * are present. Otherwise it downloads a density-specific zip, and the result comes back through
 * refreshUI. showImg loads the current step's back and front images. Each tap on the front image
 * advances the task index and fades the front out; the background slides in through
 * showNextImgAnim only when it changes, and showFront posts the next reveal. Closing, the back key
 * or a load failure returns to UserProfitActivity, while "do task" opens the main screen.
 */
package com.hs.yjseller.module.earn.beginnerprofit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShowTipsTask;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.module.earn.beginnerprofit.task.DownloadImgTask;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.CustomImageView;

import java.io.File;

public class BeginnerProfitCourseActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request id passed to DownloadImgTask and matched again in refreshUI.
	 */
	private static final int DOWNLOAD_IMG_TASK_ID = 101;
	RelativeLayout layout ;
	TextView close_top, close_bottom, otherTask, doTask, textView;
	CustomImageView front_img, back_img, tmpBackImgView;
	/**
	 * True until the first showImg call that gets past its guards; that call loads the images
	 * directly instead of fading out.
	 */
	private boolean isFirst = true;
	/**
	 * Set on the first accepted tap on the front image; once true, further taps are ignored until
	 * it is reset to false.
	 */
	boolean hasTouched;
	ShowTipsTask showTipsTask;  
	/**
	 * Indexed by task id. Element 0 is the cache subfolder and the rest are file names that must
	 * all exist there. Ids 0, 4 and 5 have empty rows, so only ids 1, 2, 3 and 6 work with the [0]
	 * lookups below.
	 */
	private String[][] taskName = {
			{},
			{ "shopInformation/", "1.png", "1_1.png", "1_2.png", "2.png",
					"2_1.png", "2_2.png", "2_3.png" },
			{ "shopDecoration/", "1.png", "1_1.png", "1_2.png", "2.png",
					"2_1.png", "3.png", "3_1.png", "3_2.png", "4.png",
					"4_1.png", "4_2.png", "4_3.png", "4_4.png", "5.png",
					"5_1.png", "5_2.png" },
			{ "consignmentGoods/", "1.png", "1_1.png", "1_2.png", "2.png",
					"2_1.png", "2_2.png", "2_3.png" }, {}, {},
			{ "apprentice/", "1.png", "1_1.png", "1_2.png", "2.png",
					"2_1.png", "2_2.png", "2_3.png" }, };
	private String imgPath;
	String[] doTaskTxt = { "立即做任务", "立即完善", "立即装饰", "立即代销",
			"", "", "立即收徒"};
	
	public static void startActivity(Context context){
		Intent intent = new Intent(context, BeginnerProfitCourseActivity.class);
		context.startActivity(intent);
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beginner_profit_course);
		
		initView();
		initData();
	}

	private void initView() {
		close_top = (TextView) findViewById(R.id.tv_close_top);
		close_bottom = (TextView) findViewById(R.id.close_bottom);
		layout = (RelativeLayout) findViewById(R.id.layout);
		otherTask = (TextView) findViewById(R.id.otherTask);
		doTask = (TextView) findViewById(R.id.tv_do_task);
		textView = (TextView) findViewById(R.id.tv_show_one);
		
		front_img = (CustomImageView)findViewById(R.id.iv_front_img);
		back_img = (CustomImageView)findViewById(R.id.iv_back_img);
		tmpBackImgView = (CustomImageView) findViewById(R.id.iv_back_img_tmp);
		
		close_top.setOnClickListener(this);
		close_bottom.setOnClickListener(this);
		otherTask.setOnClickListener(this);
		doTask.setOnClickListener(this);
		front_img.setOnClickListener(this);
		
        close_top.setVisibility(View.VISIBLE);
        close_bottom.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
	}

	private void initData() {
		showTipsTask = VkerApplication.getInstance().getShowTipsTask();
		if (showTipsTask == null) {
			return;
		}
		// For task id 2 this is CACHE_ROOT followed by "shopDecoration/".
		imgPath = VKConstants.CACHE_ROOT
				+ taskName[showTipsTask.getTaskId()][0];
		if (checkImg()) {
			showImg();
		} else {
			// An incomplete folder is wiped so the download starts from an empty directory.
			FileUtil.deleteDirectory(imgPath);
			downloadImg();
		}
	}

	private boolean checkImg() {
		boolean needReload = true;
		// Creates the folder first, so it exists even before any download.
		FileUtil.createFloder(imgPath);
		// Starts at 1 because index 0 is the folder name. The loop stops at the first missing file
		// and returns false, so true means every listed file exists.
		for (int i = 1; i < taskName[showTipsTask.getTaskId()].length; i++) {
			File file = new File(imgPath
					+ taskName[showTipsTask.getTaskId()][i]);
			if (file == null || !file.exists()) {
				needReload = false;
				break;
			}
		}
		return needReload;
	}

	private void downloadImg() {
		String baseUrl = VkerApplication.getInstance().getConfig()
				.getImgReleaseBaseUrl();
		if (Util.isEmpty(baseUrl)) {
			baseUrl = "http://img.example/";
		}
		// Example: folder "shopInformation/" on a 480 dpi screen gives base +
		// "appNewUserEarn/android/shopInformation/1080x1800.zip". The target path is the same
		// folder that checkImg reads.
		String url = baseUrl + "appNewUserEarn/android/"
				+ taskName[showTipsTask.getTaskId()][0] + getScreenWH();
		showProgressDialog();
		DownloadImgTask task = new DownloadImgTask(DOWNLOAD_IMG_TASK_ID, url,
				VKConstants.CACHE_ROOT
						+ taskName[showTipsTask.getTaskId()][0]);
		execuTask(task);
	}

	private String getScreenWH() {
		String WH;
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int DeviceType = metric.densityDpi;
		// Density buckets: 160 dpi or less picks 480x800, 161 to 239 dpi picks 720x1280, and 240
		// dpi or more picks 1080x1800, so a 320 dpi phone gets 1080x1800.
		if (DeviceType <= DisplayMetrics.DENSITY_MEDIUM) {
			WH = "480x800.zip";
		} else if (DeviceType < DisplayMetrics.DENSITY_HIGH) {
			WH = "720x1280.zip";
		} else {
			WH = "1080x1800.zip";
		}
		return WH;
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		switch (taskId) {
		case DOWNLOAD_IMG_TASK_ID:
			if (msg.getIsSuccess()) {
				// A successful download is checked again against the file list, and any missing
				// file still counts as a failure.
				if (checkImg()) {
					showImg();
				} else {
					loadFail();
				}
			} else {
				loadFail();
			}
			break;
		}
		// Runs for every task id, closing the dialog opened in downloadImg.
		dismissProgressDialog();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_front_img:
			// Ignored when no task is loaded or when the task reports it is over.
			if (!hasTouched && showTipsTask != null) {
				if(!showTipsTask.isOver()){
					hasTouched = true;
					showTipsTask.autoAddCurrentIndex();
					showImg();
				}
			}
			break;
		// These cases all leave through backToUserProfitActivity.
		case R.id.tv_close_top:
		case 2131624294:
			backToUserProfitActivity();
			break;
		case 2131624291:
			backToUserProfitActivity();
			break;
		case R.id.tv_do_task:
			// Opens the main screen and ends the tips task before this screen finishes.
			startActivity(new Intent(this, VDNewMainActivity.class));
			VkerApplication.getInstance().endShowTipsTask();
			finish();
			break;
		default:
			break;
		}
	}

	private void loadFail() {
		// Reopens the profit screen with its dialog flag set instead of continuing the tutorial.
		UserProfitActivity.startActivityShowDialog(this, true);
		finish();
	}

	private void showImg() {
		if(showTipsTask == null){
			return;
		}
		// These guards make showImg do nothing without a task, with an empty list, or once the
		// index has reached the list size.
		if(showTipsTask.getListSize() <= 0){
			return;
		}
		if(showTipsTask.getCurrentIndex() >= showTipsTask.getListSize()){
			return;
		}
		if (!isFirst) {
				// Both close buttons are hidden during the transition.
				close_top.setVisibility(View.GONE);
				close_bottom.setVisibility(View.GONE);

				// 显示下一张图片动画
				Animation animation = AnimationUtils.loadAnimation(
						BeginnerProfitCourseActivity.this, R.anim.alpha_exit);
				front_img.startAnimation(animation);
				// The transition continues in FrontImageAnimListener once the fade-out reports
				// back.
				animation.setAnimationListener(new FrontImageAnimListener(
						BeginnerProfitCourseActivity.this));
		} else {
			ImageLoaderUtil.displayImage(this, "file://" +
					showTipsTask.getCurrentShowTipsObject().getBackImageUrl(), tmpBackImgView);
			ImageLoaderUtil.displayImage(BeginnerProfitCourseActivity.this, "file://" +
					showTipsTask.getCurrentShowTipsObject().getBackImageUrl(), back_img);
			ImageLoaderUtil.displayImage(BeginnerProfitCourseActivity.this, "file://" +
					showTipsTask.getCurrentShowTipsObject().getFrontImageUrl(), front_img);
			isFirst = false;
			showFront();
		}
	}

	final void showNextImgAnim() {
		if(showTipsTask.getPreviousShowTipsObject() != null){
			// When two steps in a row share a background, the slide is skipped and only the front
			// image changes.
			if(showTipsTask.getPreviousShowTipsObject().getBackImageUrl().equals(showTipsTask.getCurrentShowTipsObject().getBackImageUrl())){
				showFront();
				return;
			}
		}
		tmpBackImgView.setVisibility(View.VISIBLE);
		// Uses measured widths, so the views must already be laid out. With a width of 1080, the
		// temporary view moves from 0 to -1080 while back_img moves from 1080 to 0, both over 400
		// ms.
		ObjectAnimator animator = ObjectAnimator.ofFloat(tmpBackImgView, "translationX", 0 ,- tmpBackImgView.getMeasuredWidth());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(back_img, "translationX", back_img.getMeasuredWidth(), 0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(new TranslateAnimatorListener(this));
		animatorSet.playTogether(animator, animator2);
		animatorSet.setDuration(400);
		animatorSet.start();
	}
	
	final void showFront(){
		// Defers the front reveal by 100 ms to ShowFrontRunnable.
		back_img.postDelayed(new ShowFrontRunnable(this), 100); 
	}

	final String getText() {
		StringBuffer textBuffer = new StringBuffer();
		// Builds HTML with the reward amount in an enlarged yellow font. A reward of 5 yields
		// "...<font ...>5元</font>..." followed by the closing line.
		textBuffer.append("任务完成后即可赚").append(
                "<big><big><font color='#fff10c' size =30>").append(showTipsTask.getTask_reward())
				.append("元</font></big></big>").append("现金<br/>速速行动吧！");
		return textBuffer.toString();
	}

	final String getShouTuText() {
		StringBuffer textBuffer = new StringBuffer();
		textBuffer.append("分享链接后，徒弟拜师成功即可领取<br/>").append(
				"<big><big><font color='#fff10c' size =30>").append(showTipsTask.getTask_reward())
				.append("元</font></big></big>").append("任务奖金");
		return textBuffer.toString();
	}

	/**
	 * The drawable must be a BitmapDrawable or the cast throws. After recycle the bitmap cannot be
	 * drawn again, so the view must not be shown with it.
	 */
	public static void recyleImageViewBitmap(ImageView imageView) {
		if (imageView != null) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView
					.getDrawable();
			if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
				Bitmap photobitmap = bitmapDrawable.getBitmap();
				photobitmap.recycle();
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean bool;
		// Only the key-down of Back is consumed and redirected; every other event goes to the
		// default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 这里写的是屏蔽返回键
			bool=true;
			backToUserProfitActivity();
		}else{
			bool=super.dispatchKeyEvent(event);
		}
		return bool;
	}
	
	private void backToUserProfitActivity(){
		// Order: open the profit screen, end the shared tips task, then finish this one.
		UserProfitActivity.startActivitySpecialExit(this, true);
		VkerApplication.getInstance().endShowTipsTask();
		BeginnerProfitCourseActivity.this.finish();
	}

}
