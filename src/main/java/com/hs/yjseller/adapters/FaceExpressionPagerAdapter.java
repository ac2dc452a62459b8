/*
 * Pages through emoji panels in a pager. The panels are views built elsewhere and handed in once,
 * then added to and removed from the pager container by position.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.base.CustomPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情adapter
 */
public class FaceExpressionPagerAdapter extends CustomPagerAdapter<String> {

	/**
	 * A private copy of the given list, so adding or removing entries in the caller's list later
	 * does not change the page count.
	 */
	private List<View> viewList = new ArrayList<>();

	public FaceExpressionPagerAdapter(Context context,List<View> faceList) {
		super(context);
		if (faceList != null) {
			viewList.addAll(faceList);
		}
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public void destroyItem(ViewGroup containerView, int position, Object object) {
		containerView.removeView(viewList.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup containerView, int position) {
		View view = viewList.get(position);
		// A View can have only one parent, so a panel that is still attached is not added a second
		// time. The same view object is returned as the page key.
		if(view.getParent() == null){
			containerView.addView(view);
		}
		return view;
	}

}
