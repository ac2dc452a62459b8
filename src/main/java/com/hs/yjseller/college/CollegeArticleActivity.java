/*
 * Shows a college article in a web view. afterInitSetting picks the card from CollegeHolder, using
 * card_position when fromCard is set and list_position minus one otherwise, and loads that card's
 * detail URL. It also sets the title and a share icon on the right button. onActivityResult passes
 * an image chosen for an upload (request 101) back to the page.
 */
package com.hs.yjseller.college;

import android.content.Intent;
import android.net.Uri;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.CollegeCardObject;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.utils.MediaUtility;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

import java.io.File;

public class CollegeArticleActivity extends BaseWebViewActivity {
    private CollegeHolder holder = null;
    private CollegeCardObject collegeCardObject;
    @Override
    public void afterInitSetting() {
        super.afterInitSetting();
        holder = CollegeHolder.getHolder();
        if(holder.isFromCard()){
            collegeCardObject = holder.getCardObjects().get(holder.getCard_position());
            url = holder.getCardObjects().get(holder.getCard_position()).getDetail_url();
        }else{
            // list_position is reduced by one before indexing: list_position 3 reads element 2. It
            // must therefore be at least 1.
            collegeCardObject = holder.getCardObjects().get(holder.getList_position()-1);
            url = holder.getCardObjects().get(holder.getList_position()-1).getDetail_url();
        }

        setTitle(R.string.viewtitle);
        hideRightBtn(false);
        setRightBtnOnlyImage(R.drawable.webview_link_share_icon,0,0,0);
        hideMoreDropDownView(true);
    }


    @Override
    public void setWebViewClient() {
        getWebview().setWebViewClient(new ArticleWebViewClient(this, this, new WebViewNativeMethodController(this, getWebview())));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is handled only for request 101 while a callback is pending. A null URI is
        // sent on cancel, so the pending callback is still answered.
        if(requestCode==101 && mUploadMessage != null){
        Uri imageUri = null;
        if (intent != null && resultCode == RESULT_OK) {
            imageUri = intent.getData();
        }

        // Hand the chosen image to the web view as a file URI
        if (imageUri != null) {
            String filePath = MediaUtility.getPath(CollegeArticleActivity.this,
                        imageUri);
            // The content URI is resolved to a file path through MediaUtility and then turned into
            // a file URI for the page.
            imageUri = Uri.fromFile(new File(filePath));
        }
        mUploadMessage.onReceiveValue(imageUri);

        // Cleared so a later result cannot answer the same callback twice.
        mUploadMessage = null;

        }
    }

}
