/*
 * Lets the user pick recommended slideshow images. The count the caller already has (slideShowNum)
 * plus the new picks is capped at five. initUI runs once views are bound: it styles the title bar,
 * attaches a badge to the save button, installs the grid adapter and requests the image list
 * through InfoRestUsage. refreshUI fills the adapter with each template's image url. Item clicks
 * toggle the selection, and saveClick returns the chosen urls as "selectedList".
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SelectRecoMitoAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.BadgeView;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SelectRecomitoActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener
{
	/**
	 * Id that refreshUI matches to pick out the image list reply.
	 */
	private final int SLIDE_SHOW_MITO_TASK_ID=1001;
	@ViewById
	TextView titleTxtView;
	@ViewById
	RelativeLayout topReLay;
	@ViewById
	Button backBtn;
	@Extra
	int slideShowNum;
	
	private static final String EXTRA_SHOP_SLIDE_SHOW_NUM_KEY="slideShowNum";
	
	/**
	 * Starts through the builder, so the subclass that binds views and extras is the one that
	 * runs.
	 */
	public static void startActivityForResult(Context context,int slideShowNum,int requestCode){
		SelectRecomitoActivity_.intent(context).extra(EXTRA_SHOP_SLIDE_SHOW_NUM_KEY, slideShowNum).startForResult(requestCode);
	}
	
	@ViewById
	GridView photoGridView;
	@ViewById
	Button rightBtn;
	@Override
	public void initUI()
	{
		topReLay.setBackgroundColor(Color.TRANSPARENT);
		titleTxtView.setText("选择推荐美图");
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("保存");
		rightBtn.setPadding(12, 0, 0, 0);
		backBtn.setText("取消");
		 // The badge is anchored to rightBtn. The adapter's observer below gets this activity.
		 badgeView=new BadgeView(this,rightBtn);
		 badgeView.setBadgePosition(2);
		 badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		 badgeView.setBackgroundResource(R.drawable.bg_red_oval_shape_selector);
		 badgeView.setGravity(Gravity.CENTER);
		final SelectRecoMitoAdapter adapter=new SelectRecoMitoAdapter(this);
		adapter.registerDataSetObserver(new SelectRecoMitoDataObserver(this));
		photoGridView.setAdapter(adapter);
		photoGridView.setOnItemClickListener(this);
		requestShopMito();
	}
	
	BadgeView badgeView;
	
	@Override
	public void refreshUI(int what, MSG msg)
	{
		super.refreshUI(what, msg);
		switch(what){
			case SLIDE_SHOW_MITO_TASK_ID:
				if(msg.getIsSuccess()){
					ShopDecorationTemplateResponseObj obj = (ShopDecorationTemplateResponseObj) msg.getObj();
					// A failed or empty reply leaves the grid as it was. A good one replaces the
					// list rather than appending to it.
					if(obj!=null&&obj.getMitoslide()!=null){
						SelectRecoMitoAdapter adapter=(SelectRecoMitoAdapter) photoGridView.getAdapter();
						adapter.getDataList().clear();
						for(ShopDecorationTemplate template:obj.getMitoslide()){
							adapter.getDataList().add(template.getImage_url());
						}
						adapter.notifyDataSetChanged();
						
					}
				}
				break;
		}
		// Dismissed for every reply, including failures.
		dismissProgressDialog();
		
	}

	
	private void requestShopMito(){
		showProgressDialog();
		InfoRestUsage.slideShowMito(SLIDE_SHOW_MITO_TASK_ID, getIdentification(), this);
	}

	boolean isItemClick=false;
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		SelectRecoMitoAdapter adapter=(SelectRecoMitoAdapter) arg0.getAdapter();
		String item=adapter.getItem(arg2);
		// The map uses the url as both key and value, so clicking a selected item deselects it.
		if(adapter.getSelectedMap().containsKey(item)){
			adapter.getSelectedMap().remove(item);
		}else{
			adapter.getSelectedMap().put(item,item);
		}
		// Checked after the toggle. With slideShowNum 3 and two picks, a third pick gives 3 + 3 =
		// 6 > 5, so that pick is removed again and a toast is shown.
		if(slideShowNum+adapter.getSelectedMap().size()>5){
			adapter.getSelectedMap().remove(item);
			ToastUtil.showCenterForBusiness(this, "最多选择5张");
		}
		isItemClick=true;
		adapter.notifyDataSetChanged();
	}

	@Click
	public void saveClick()
	{
		SelectRecoMitoAdapter adapter=(SelectRecoMitoAdapter) photoGridView.getAdapter();
		// The selected urls are copied into a new ArrayList for the result.
		setResult(RESULT_OK, new Intent().putExtra("selectedList", new ArrayList<String>(adapter.getSelectedMap().values())));
		finish();
	}
}
