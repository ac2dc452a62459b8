/*
 * Hosts a SlideGuideMenu whose click listener, ProsperousPuSlideGuideClickListener, drives what is
 * shown. Activity results are forwarded to the list fragment tracked in currPuListFragment. Tab 0
 * is selected on each refresh and on the first showByViewPager call only.
 */
package com.hs.yjseller.market;

import android.content.Intent;

import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.view.SlideGuideMenu;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ProsperousPuFragment extends BaseFragment {
	@ViewById
	SlideGuideMenu slideGuideMenu;

	ProsperousPuListFragment_ currPuListFragment;
	private boolean isInit=true;	//初始化时加载数据，以后不用加载  

	public static ProsperousPuFragment_ newInstance() {
		ProsperousPuFragment_ prosperousPuFragment = new ProsperousPuFragment_();
		return prosperousPuFragment;
	}

	int selectedIndex = -1;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results arrive at this fragment and are handed on to the tracked list fragment if one is
		// set, then always passed to super.
		if (currPuListFragment != null) {
			currPuListFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void initUI() {
		slideGuideMenu.setOnSlideGuideClick(new ProsperousPuSlideGuideClickListener(this));
	}

	public void refresh() {
		// Calls the installed listener with index 0, the same as tapping the first item, so initUI
		// must already have set the listener.
		slideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(0);
	}

	public void showByViewPager() {
		  if(isInit){
			  isInit=false;
			  slideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(0); 
			  
		  }
		  
		  
	}
  
}
