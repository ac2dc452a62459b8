/*
 * Shows the picked image and templates in initUI, then ok either saves a remote image directly or
 * uploads a local file first. Replies arrive in refreshUI, told apart by task id: a successful
 * upload leads to save, and a successful save returns the result and finishes.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ShopCover;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;
import com.hs.yjseller.entities.ShopDecorationValue;
import com.hs.yjseller.entities.ShopFacade;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Previews a picked image as the shop cover (or slideshow) over the shop's templates. "确定" uploads
 * a local image first, saves it into the shop's decoration (the decoration screen then applies it locally)
 * and returns the template id and image url as "saveTemplateId"/"saveImgCoverUrl".
 */
@EActivity
public class TempPreviewActivity extends BaseActivity {
    /**
     * Task ids tag the two requests so refreshUI can tell which reply it got.
     */
    private static final int UPLOAD_IMG_TASK_ID = 1001;
    private static final int SAVE_DECORATION_TASK_ID = 1002;
    /**
     * Url passed to the last save, kept for the result because the save reply is not read for it.
     */
    private String savedImgUrl;
    @ViewById
    View rootReLay;
    @ViewById
    View topReLay;
    @ViewById
    View coverReLay;
    @ViewById
    View shopSignsReLay;
    @ViewById
    TextView titleTxtView;
    @ViewById
    Button okBtn;
    @ViewById
    ImageView bgImgView;
    @ViewById
    ImageView templateImgView;
    @ViewById
    ImageView slideShowImgView;
    @ViewById
    ImageView shopSignsTemplateImgView;
    @ViewById
    ImageView navTemplateImgView;
    @ViewById
    ImageView goodsListTemplateImgView;
    @Extra
    String bgImgUrl;
    @Extra
    ShopDecorationTemplate shopDecorationTemplate;
    @Extra
    ShopDecorationInfo shopDecorationInfo;
    @Extra
    ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj;
    @Extra
    boolean isSlideshow;

    public static void startActivityForResult(Context context, int requestCode, String bgImgUrl, ShopDecorationTemplate shopDecorationTemplate,
                                              ShopDecorationInfo shopDecorationInfo, ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj, boolean isSlideshow) {
        // Starts TempPreviewActivity_, not this class, with every argument as an extra.
        TempPreviewActivity_.intent(context).bgImgUrl(bgImgUrl).shopDecorationTemplate(shopDecorationTemplate).shopDecorationInfo(shopDecorationInfo)
                .shopDecorationTemplateResponseObj(shopDecorationTemplateResponseObj).isSlideshow(isSlideshow).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        titleTxtView.setText("预览");
        String imgUrl = bgImgUrl != null && !bgImgUrl.startsWith("http") ? "file://" + bgImgUrl : bgImgUrl;
        // Slideshow mode shows the shop signs area and hides the cover area; cover mode is the
        // reverse.
        coverReLay.setVisibility(isSlideshow ? View.GONE : View.VISIBLE);
        shopSignsReLay.setVisibility(isSlideshow ? View.VISIBLE : View.GONE);
        ImageLoaderUtil.displayImage(this, imgUrl, isSlideshow ? slideShowImgView : bgImgView);
        if (shopDecorationTemplate != null) {
            // The template image goes into the signs template view in slideshow mode, else the
            // cover template view.
            ImageLoaderUtil.displayImage(this, shopDecorationTemplate.getImage_url(), isSlideshow ? shopSignsTemplateImgView : templateImgView);
        }
        // Navigation and goods list previews show the shop's template in use, each only when the
        // info and its part are present.
        if (shopDecorationInfo != null && shopDecorationTemplateResponseObj != null) {
            if (shopDecorationInfo.getShop_nav() != null) {
                displayTemplate(shopDecorationTemplateResponseObj.getNavigatelist(), shopDecorationInfo.getShop_nav().getTemplate_id(), navTemplateImgView);
            }
            if (shopDecorationInfo.getGoods_list() != null) {
                displayTemplate(shopDecorationTemplateResponseObj.getLists(), shopDecorationInfo.getGoods_list().getTemplate_id(), goodsListTemplateImgView);
            }
        }
    }

    /**
     * Shows the first template whose image_sn equals templateId; a null list, null id or no match
     * leaves the view unchanged.
     */
    private void displayTemplate(List<ShopDecorationTemplate> templateList, String templateId, ImageView imageView) {
        if (templateList != null && templateId != null) {
            for (ShopDecorationTemplate template : templateList) {
                if (templateId.equals(template.getImage_sn())) {
                    ImageLoaderUtil.displayImage(this, template.getImage_url(), imageView);
                    return;
                }
            }
        }
    }

    public void ok() {
        // A null url or one starting with "http" needs no upload and is saved as it is; a local
        // path is uploaded first, with the progress dialog shown until the reply.
        if (bgImgUrl == null || bgImgUrl.startsWith("http")) {
            save(bgImgUrl);
        } else {
            showProgressDialog();
            GoodsRestUsage.uploadProductImg(UPLOAD_IMG_TASK_ID, getIdentification(), this, Arrays.asList(bgImgUrl));
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == UPLOAD_IMG_TASK_ID) {
            dismissProgressDialog();
            // A failed request and a null or empty list both end in the retry toast; only the
            // first uploaded url is used.
            List<String> imgList = msg.getIsSuccess() ? (List<String>) msg.getObj() : null;
            if (imgList != null && !imgList.isEmpty()) {
                save(imgList.get(0));
            } else {
                ToastUtil.showCenter(this, "图片上传失败,请重试");
            }
        } else if (taskId == SAVE_DECORATION_TASK_ID) {
            dismissProgressDialog();
            // On failure the dialog closes and the screen stays open with no result set.
            if (msg.getIsSuccess()) {
                returnResult(savedImgUrl);
            }
        }
    }

    /**
     * Saves the image into the shop's decoration: as the background of this cover template, or as the
     * slideshow of this signs template, which becomes the one in use.
     */
    private void save(String imgUrl) {
        // Without incoming decoration info, a new empty one is filled and sent.
        ShopDecorationInfo info = shopDecorationInfo != null ? shopDecorationInfo : new ShopDecorationInfo();
        String templateId = shopDecorationTemplate != null ? shopDecorationTemplate.getImage_sn() : null;
        String updateTime = DateUtil.getNowString();
        ShopDecorationValue value = new ShopDecorationValue();
        if (isSlideshow) {
            // In slideshow mode every facade gets status "0"; then the one for this template (the
            // last match if several) or a new one appended to the list gets "1", the time and the
            // image.
            List<ShopFacade> facades = info.getShop_facade() != null ? info.getShop_facade() : new ArrayList<ShopFacade>();
            ShopFacade target = null;
            for (ShopFacade facade : facades) {
                facade.setStatus("0");
                target = templateId != null && templateId.equals(facade.getTemplate_id()) ? facade : target;
            }
            if (target == null) {
                target = new ShopFacade();
                target.setTemplate_id(templateId);
                facades.add(target);
            }
            target.setStatus("1");
            target.setUpdate_time(updateTime);
            // The new value holds only this image and replaces the facade's earlier value.
            value.setImg_shop(Arrays.asList(imgUrl));
            target.setValue(value);
            // Setting the list back matters when the shop had no facades and a new list was made.
            info.setShop_facade(facades);
        } else {
            // In cover mode the shop cover is replaced by a new one with this template, time and
            // image.
            ShopCover cover = new ShopCover();
            cover.setTemplate_id(templateId);
            cover.setUpdate_time(updateTime);
            value.setImg_cover(imgUrl);
            cover.setValue(value);
            info.setShop_cover(cover);
        }
        savedImgUrl = imgUrl;
        showProgressDialog();
        ShopRestUsage.saveShopDecoration(SAVE_DECORATION_TASK_ID, getIdentification(), this, info);
    }

    private void returnResult(String imgUrl) {
        // The template id is null when no template was passed in.
        setResult(RESULT_OK, new Intent().putExtra("saveTemplateId", shopDecorationTemplate != null ? shopDecorationTemplate.getImage_sn() : null)
                .putExtra("saveImgCoverUrl", imgUrl));
        finish();
    }
}
