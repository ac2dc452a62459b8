/*
 * Shows the photos of one album in a grid and passes a template choice back to its caller. The
 * caller hands over the album, decoration template data and a slideshow flag as serializable
 * extras. onCreate reads them, binds the grid and starts SearchPhotoByAlbumTask keyed by the
 * album's display name. The task's reply reaches refreshUI, which appends the images to the
 * adapter. When the preview opened with request code 101 returns OK, the saved template id and
 * cover url become this activity's result and it finishes.
 */
package com.hs.yjseller.shopmamager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.PhotoGridAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.shopmamager.task.SearchPhotoByAlbumTask;

import java.util.List;

public class SelectGridPhotoActivity extends BaseFragmentActivity
{
	private static final String EXTRA_ALBUMS_KEY = "albums";
	/**
	 * The album's bucket display name is both the title and the search key. It must be passed in,
	 * because onCreate reads it without a null check.
	 */
	Albums albums;
	GridView photoGridView;
	TextView titleTxtView;
	PhotoGridAdapter photoGridAdapter;
	ProgressBar titleProgressBar;
	private static final String EXTRA_SHOP_DECORATION_KEY = "shopDecoration";
	private static final String EXTRA_SHOP_DECORATION_INFO_KEY = "shopDecorationInfo";
	private static final String EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY = "shopDecorationResponseObj";
	private static final String EXTRA_IS_SLIDE_SHOW_KEY = "isSlideshow";
	/**
	 * Decoration context copied from the launch intent by getExtras.
	 */
	ShopDecorationTemplate shopDecorationTemplate;
	ShopDecorationInfo shopDecorationInfo;
	ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
	boolean isSlideshow;
	/**
	 * The only request code onActivityResult handles.
	 */
	public static final int PREVIEW_TEMPLATE_REQUEST_CODE = 101;
	
	/**
	 * The result returns to the given Activity. Each argument becomes an extra under the matching
	 * key above.
	 */
	public static void startActivityForResult(Activity context,int requestCode,Albums albums,
			ShopDecorationTemplate shopDecorationTemplate,ShopDecorationInfo shopDecorationInfo,ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj,boolean isSlideshow){
		Intent intent=new Intent(context,SelectGridPhotoActivity.class);
		intent.putExtra(EXTRA_ALBUMS_KEY, albums).putExtra(EXTRA_IS_SLIDE_SHOW_KEY, isSlideshow)
			.putExtra(EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY, shopDecorationTemplateResponseObj)
			.putExtra(EXTRA_SHOP_DECORATION_KEY, shopDecorationTemplate)
			.putExtra(EXTRA_SHOP_DECORATION_INFO_KEY, shopDecorationInfo);
		context.startActivityForResult(intent, requestCode);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls. getExtras must run before albums
		// is used for the title.
		setContentView(R.layout.activity_select_grid_photo2);
		getExtras();
		photoGridView=(GridView)findViewById(R.id.photo_gv_gv);
		titleProgressBar=(ProgressBar)findViewById(R.id.title_bar_progress_pb);
		titleTxtView=(TextView)findViewById(R.id.top_title_tv);
		titleTxtView.setText(albums.getBucket_display_name());
		photoGridAdapter=new PhotoGridAdapter(this);
		photoGridView.setAdapter(photoGridAdapter);
		photoGridView.setOnItemClickListener(new PhotoGridItemClickListener(this));
		// Shows the progress bar and starts the album search. refreshUI hides the bar when the
		// task reports back.
		requestAlbumPhoto();
		
	}

	
	private void getExtras()
	{
		Intent data=getIntent();
		if(data!=null){
			albums=(Albums)data.getSerializableExtra(EXTRA_ALBUMS_KEY); 
			shopDecorationTemplate=(ShopDecorationTemplate)data.getSerializableExtra(EXTRA_SHOP_DECORATION_KEY);
			shopDecorationInfo=(ShopDecorationInfo)data.getSerializableExtra(EXTRA_SHOP_DECORATION_INFO_KEY);
			shopDecorationTemplateResponseObj=(ShopDecorationTemplateResponseObj)data.getSerializableExtra(EXTRA_SHOP_DECORATION_RESPONSE_OBJ_KEY);
			// Defaults to false when the extra is absent.
			isSlideshow=data.getBooleanExtra(EXTRA_IS_SLIDE_SHOW_KEY, false);
		}
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
			case PREVIEW_TEMPLATE_REQUEST_CODE:
				// A cancelled or empty reply leaves this screen open. Extras are copied by name,
				// so a missing one is passed on as null.
				if(resultCode==RESULT_OK&&data!=null){
					setResult(RESULT_OK, new Intent().putExtra("saveTemplateId", 
							data.getStringExtra("saveTemplateId")).putExtra("saveImgCoverUrl",
									data.getStringExtra("saveImgCoverUrl")));
					finish();
				}
				break;
		}
		
	}
	@Override
	public void refreshUI(int what,MSG msg)
	{
		super.refreshUI(what, msg);
		switch(what){
			case SEARCH_PHOTO_BY_ALBUM_TASK_ID:
				if(msg.getIsSuccess()){
					// Images are appended to whatever the adapter already holds. A null list adds
					// nothing.
					List<ImageInfo> datas = (List<ImageInfo>) msg.getObj();
					if(datas!=null){
						photoGridAdapter.getDataList().addAll(datas);
						photoGridAdapter.notifyDataSetChanged();
						
					}
				}
				break;
				
		}
		// Hidden for every task id and on failure, so the bar is cleared after any reply.
		titleProgressBar.setVisibility(View.INVISIBLE);
		
	}

	private void requestAlbumPhoto(){
		titleProgressBar.setVisibility(View.VISIBLE);
		execuTask(new SearchPhotoByAlbumTask(SEARCH_PHOTO_BY_ALBUM_TASK_ID,albums.getBucket_display_name()));
	}
	/**
	 * Task id that refreshUI matches to pick out the album search reply.
	 */
	private final int SEARCH_PHOTO_BY_ALBUM_TASK_ID=1001;
}
