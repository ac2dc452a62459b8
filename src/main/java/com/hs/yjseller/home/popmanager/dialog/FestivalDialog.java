/*
 * Shows a pop-up built from a GetHomePopResp: an optional logo image and a main image, each with
 * its own click listener. The screen closes when the close button or the backdrop is tapped.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.resp.GetHomePopResp;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.utils.BitmapCenterCropPreProcessor;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;

public class FestivalDialog extends BasePopDialog {

	GetHomePopResp pop = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_event);

		// Needs a GetHomePopResp under "data", the key popActivity writes; if it is missing, pop
		// is null and getLogo() throws NullPointerException.
		pop = (GetHomePopResp) getIntent().getSerializableExtra("data");

		ImageView ivLog = (ImageView) findViewById(R.id.iv_event_log);
		if (pop.getLogo() != null && !Util.isEmpty(pop.getLogo().getPictureUrl())) {
			ImageLoaderUtil.displayImage(this, pop.getLogo().getPictureUrl(), ivLog);
		}
		// Set even when no logo URL is present.
		ivLog.setOnClickListener(new FestivalLogoClickListener(this));

		ImageView ivMain = (ImageView) findViewById(R.id.iv_event_main);
		if (pop.getMain() != null && !Util.isEmpty(pop.getMain().getPictureUrl())) {
			// Center-crops to the screen width, caches on disk and in memory, and shows img_event
			// while loading or when the URI is empty.
			DisplayImageOptions mainOptions = new Builder()
				.preProcessor(new BitmapCenterCropPreProcessor(Util.getScreenWidth(this), -1))
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.showImageOnLoading(R.drawable.img_event).showImageForEmptyUri(R.drawable.img_event)
				.build();
			ImageLoaderUtil.displayImage(this, pop.getMain().getPictureUrl(), ivMain, mainOptions);
		}
		ivMain.setOnClickListener(new FestivalMainClickListener(this));

		ImageView ivClose = (ImageView) findViewById(R.id.iv_event_close);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.layout_main);
		ivClose.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Base click handling runs first; after that, only the close button and the backdrop
		// finish the screen.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.layout_main:
		case R.id.iv_event_close:
			finish();
			break;
		default:
			break;
		}
	}
}
