/*
 * Lets a seller create or edit a self-run product: cover and description images held in two
 * DragLinearView strips, a title, freight, one or more spec rows with stock and price, a
 * commission ratio, categories, and recommend and top switches. With no product the form opens
 * blank. With a product the form is either filled from it directly (the receivables entry) or
 * filled after its detail is fetched by wk_itemid. Saving runs checkTxt, uploads every local image
 * one request at a time (cover strip first, then description strip), then sends an add or edit
 * request built by getBasicResultProduct. Every request reports back through refreshUI keyed by a
 * task id, so the upload chain advances one callback at a time and relies on the shared queues,
 * counters and currDragViewIndex between steps.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.market.task.DelPhotoCacheTask;
import com.hs.yjseller.market.task.HandlPhotoTask;
import com.hs.yjseller.umeng.UMEvent;
import com.hs.yjseller.utils.CommissionTextWatcher;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.FileUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ImageUtils;
import com.hs.yjseller.utils.InputMethodUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.NumDecimalInputFilter;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.DragLinearView.ImageTagElement;
import com.hs.yjseller.view.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AddSelfRunActivity extends BaseActivity {
    /**
     * Intent extra key for a product; it is also read when the result screen sends a product back
     * with code 203, and used when passing the product to the preview screen.
     */
    public static final String MARKET_PRODUCT_KEY = "marketProduct";
    public static final String EXTRA_POSITION_KEY = "position";
    /**
     * Key for the receivables flag; when it is set in edit mode, initUI fills the form from the
     * passed product instead of requesting its detail.
     */
    public static final String EXTRA_ISRECEIVABLES_KEY = "isReceivables";
    /**
     * 是否直接返回。
     */
    private static final String EXTRA_IS_DIRECT_RETURN_KEY = "isDirectReturn";

    /**
     * Task ids: each asynchronous request carries one of these, and refreshUI switches on it to
     * tell which step of the flow has just finished.
     */
    private final int PRODUCT_UPLOAD_IMG_TASK_ID = 1001;
    private final int PRODUCT_INTRO_UPLOAD_IMG_TASK_ID = 1002;
    private final int PRODUCT_ADD_TASK_ID = 1003;
    private final int PRODUCT_EDIT_TASK_ID = 1004;
    private final int PRODUCT_DETAIL_TASK_ID = 1005;
    private final int DEL_PRODUCT_SKU_TASK_ID = 1006;
    private final int DELETE_PRODUCT_TASK_ID = 1007;
    // 处理选中的图片。
    private final int HANDL_PHOTO_TASK_ID = 1008;
    // 删除缓存中的图片。
    private final int DEL_PHOTO_CACHE_TASK_ID = 1009;

    /**
     * Request code for the add/edit result screen; refreshUI passes the literal 101 when starting
     * that screen, so the two values must stay equal.
     */
    private final int ADD_EDIT_REULT_REQUEST_CODE = 101;
    private final int SELECTED_PHOTO_REQUEST_CODE = 102;
    // 选择商品分类。
    private final int SELECTED_CATEGORY_REQUEST_CODE = 103;

    /**
     * Values for currDragViewIndex: 0 sends picked images to the cover strip and 1 to the
     * description strip.
     */
    private final int PRODUCT_IMAGE_INDEX = 0;
    private final int PRODUCT_WITH_IMAGE_INDEX = 1;

    @ViewById
    TextView categoryTxtView, titleTxtView, addSpecTxtView, lv1CommissionLabelTxtView, lv2CommissionLabelTxtView, lv3CommissionLabelTxtView,
            lv1TxtView, lv2TxtView, lv3TxtView, productIntroEditTxt;

    @ViewById
    DragLinearView productDragLinearView, productIntroDragLinearView;

    @ViewById
    LinearLayout skuLinLay, distriLinLay, bottomBtnLinLay, bottomEditBtnLinLay, productIntroLinLay;

    @ViewById
    Button backBtn;

    @ViewById
    EditText productNameEditTxt, freightEditTxt, distriCommissionEditTxt;

    @ViewById
    SwitchButton switchBtn, topSwitchBtn;

    @ViewById
    RelativeLayout hourseGoodsIntroReLay;

    /**
     * Product being edited; null means add mode. After a successful add it is replaced by the
     * server's product, so a later save on this screen goes through the edit path and preview
     * becomes available.
     */
    @Extra
    MarketProduct editMarketProduct;
    @Extra
    int position;

    @Extra
    boolean isReceivables;
    /**
     * When set, the next tap on an image in either strip only clears this flag and hides the
     * keyboard instead of opening the preview.
     */
    boolean isEditing;

    /**
     * Passed on unchanged to the result screen after each successful add or edit.
     */
    @Extra
    boolean isDirectReturn;

    /**
     * Set by the button that starts the save: true for direct shelves, false for saving to the
     * library. requestAddProduct and the add callback both read it to choose status and shelves.
     */
    private boolean isDirectShelves = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result screen outcomes: 202 opens a fresh add screen and closes this one with
            // RESULT_OK, 201 just closes, and 203 reloads the form for re-editing. Any other code
            // leaves the screen as it is.
            case ADD_EDIT_REULT_REQUEST_CODE: {
                if (resultCode == 202) {
                    // 继续添加商品。
                    AddSelfRunActivity_.intent(AddSelfRunActivity.this).start();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (resultCode == 201) {
                    finish();
                } else if (resultCode == 203) {
                    // 重新编辑商品。
                    editMarketProduct = (MarketProduct) data.getSerializableExtra(MARKET_PRODUCT_KEY);
                    initUI();
                }
                break;
            }
            case SELECTED_PHOTO_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Paths from the album picker are processed in the background; the
                    // HANDL_PHOTO_TASK_ID callback adds them to whichever strip currDragViewIndex
                    // names when it arrives.
                    List<String> pathList = (List<String>) data.getSerializableExtra("selectedPathList");
                    if (pathList != null) {
                        D.showProgress(this, "处理中...");
                        execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, pathList));
                    } else {
                        D.dismissProgress();
                    }
                }
                break;
            }
            case SELECTED_CATEGORY_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<Category> categorys = (List<Category>) data.getSerializableExtra("selectedCategoryList");
                    if (categorys != null) {
                        // The list is cleared first because initCategoryTxt only appends. In edit
                        // mode the choice is stored on editMarketProduct and copied back into the
                        // list by initCategoryTxt; in add mode it is added directly.
                        selectedCategoryList.clear();
                        if (editMarketProduct != null) {
                            editMarketProduct.setCategory_list(categorys);
                        } else {
                            selectedCategoryList.addAll(categorys);
                        }
                        initCategoryTxt();
                    }
                }
                break;
            }
            // Camera result: the code reads the fixed takephoto.jpg path that showSelectPicDialog
            // gave the camera, not the returned Intent.
            case 5001: {
                if (resultCode == Activity.RESULT_OK) {
                    D.showProgress(this, "处理中...");
                    String path = FileUtil.getDirectory(VKConstants.CACHE_IMG) + "takephoto.jpg";
                    // The single camera path is wrapped in a list so the same HandlPhotoTask
                    // handles camera and album input.
                    execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(new String[]{path})));
                }
                break;
            }
            case 5002: {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    D.showProgress(this, "处理中...");
                    // The content URI is turned into a file path; an empty path or a missing file
                    // shows the pick-again toast and no task is started.
                    String path = ImageUtils.getImagePathByUri(this, data.getData(), false);
                    if (Util.isEmpty(path) || !new File(path).exists()) {
                        ToastUtil.showCenter(this, getString(R.string.pic_choose));
                        D.dismissProgress();
                    } else {
                        execuTask(new HandlPhotoTask(HANDL_PHOTO_TASK_ID, Arrays.asList(new String[]{path})));
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void initUI() {
        // Can run more than once (result 203 calls it again): initViews empties both image strips,
        // and initProductInfo clears the spec rows and categories before refilling them.
        backBtn.setText("取消");
        initViews();
        if (editMarketProduct == null) {
            titleTxtView.setText("添加自营商品");
            bottomBtnLinLay.setVisibility(View.VISIBLE);
            bottomEditBtnLinLay.setVisibility(View.GONE);
            initProductInfo();
        } else {
            titleTxtView.setText("编辑自营商品");
            bottomBtnLinLay.setVisibility(View.GONE);
            bottomEditBtnLinLay.setVisibility(View.VISIBLE);
            // A receivables product comes complete from startEditActivity, so its fields are used
            // as they are. The flag is cleared so that a later re-init through result 203 fetches
            // the detail by wk_itemid instead.
            if (isReceivables) {
                isReceivables = false;
                initProductInfo();
            } else {
                // The form stays empty until the PRODUCT_DETAIL_TASK_ID callback arrives and calls
                // initProductInfo.
                requestProductDetail(editMarketProduct.getWk_itemid());
            }
        }
    }

    @Override
    public void refreshUI(int taskid, MSG msg) {
        super.refreshUI(taskid, msg);
        switch (taskid) {
            case PRODUCT_DETAIL_TASK_ID: {
                if (msg.getIsSuccess()) {
                    MarketProduct product = (MarketProduct) msg.getObj();
                    if (product != null) {
                        this.editMarketProduct = product;
                        // A successful reply without a wk_itemid means the product was not found,
                        // so the screen closes. A failed or empty reply changes nothing in this
                        // branch.
                        if (this.editMarketProduct.getWk_itemid() == null) {
                            D.dismissProgress();
                            ToastUtil.showCenter(this, "商品不存在");
                            finish();
                        } else {
                            initProductInfo();
                        }
                    }
                }
                break;
            }
            case PRODUCT_UPLOAD_IMG_TASK_ID: {
                if (msg.getIsSuccess()) {
                    List<String> imgList = (List<String>) msg.getObj();
                    // Each request uploads one path. A successful reply adds its URLs to
                    // productImgList, which getProductImgList appends after the remote images
                    // already shown in the strip.
                    if (productImgList == null) {
                        productImgList = new ArrayList<String>();
                    }
                    productImgList.addAll(imgList);
                    uploadProductImgSuccessCount += imgList.size();
                }
                refreshUploadImgProgress();

                // If more cover paths are queued, the next one is uploaded; otherwise the chain
                // moves on to the description strip.
                if (productImgQueue.size() != 0) {
                    requestUploadProductImageQueue();
                } else {
                    requestUploadProductIntroImage();
                }
                break;
            }
            case PRODUCT_INTRO_UPLOAD_IMG_TASK_ID: {
                if (msg.getIsSuccess()) {
                    List<String> imgList = (List<String>) msg.getObj();
                    if (productIntroImgList == null) {
                        productIntroImgList = new ArrayList<String>();
                    }
                    productIntroImgList.addAll(imgList);
                    uploadProductIntroImgSuccessCount += imgList.size();
                }
                refreshUploadImgProgress();

                // Once the description queue is empty, checkUploadImgEnd compares successes with
                // the total and decides between submitting and asking the user.
                if (productIntroImgQueue.size() != 0) {
                    requestUploadProductIntroImageQueue();
                } else {
                    checkUploadImgEnd();
                }
                break;
            }
            case PRODUCT_ADD_TASK_ID: {
                if (msg.getIsSuccess()) {
                    setResult(Activity.RESULT_OK);
                    MarketProduct product = (MarketProduct) msg.getObj();
                    // The saved product returned by the server becomes editMarketProduct, with its
                    // goods_id copied into wk_itemid, so a further save from this screen is sent
                    // as an edit.
                    editMarketProduct = product;
                    editMarketProduct.setWk_itemid(product.getGoods_id());
                    editMarketProduct.setBuy_url(product.getBuy_url());
                    // The result passed on is rebuilt from the current form, not taken from the
                    // reply, and then given the new id and both URLs.
                    MarketProduct result_product = getBasicResultProduct();
                    result_product.setProduct_type("1");
                    result_product.setWk_itemid(editMarketProduct.getWk_itemid());
                    result_product.setUrl(editMarketProduct.getUrl());
                    result_product.setBuy_url(editMarketProduct.getBuy_url());
                    // Direct shelves marks the item as listed, with status, shelves and saveStatus
                    // all "1". Saving to the library keeps status "1" but sets shelves and
                    // saveStatus to "0".
                    if (isDirectShelves) {
                        // 直接上架。
                        result_product.setStatus("1");
                        result_product.setShelves("1");
                        result_product.setSaveStatus("1");
                        //商品上架成功次数统计
                        UMEvent.goods_add_over_up(this);
                    } else {
                        // 存入商品库。
                        result_product.setStatus("1");
                        result_product.setShelves("0");
                        result_product.setSaveStatus("0");
                        //商品保存成功次数统计
                        UMEvent.goods_add_over_save(this);
                    }
                    GoodsReceiverUtil.sendDownUpShelvesReceiver(this, null, result_product.getWk_itemid(), result_product.getStatus(),
                            result_product.getShelves(), result_product.getBuy_url());
                    // Request code 101 sends the result screen's answer to the
                    // ADD_EDIT_REULT_REQUEST_CODE case in onActivityResult.
                    AddEditProductResultActivity.startActivityForResult(this, 101, result_product, isDirectReturn);
                    // 提交成功后，清除之前已选择的图片。
                    execuTask(new DelPhotoCacheTask(DEL_PHOTO_CACHE_TASK_ID));
                }
                D.dismissProgress();
                break;
            }
            case PRODUCT_EDIT_TASK_ID: {
                if (msg.getIsSuccess()) {
                    setResult(Activity.RESULT_OK);
                    // Only buy_url is taken from the edit reply. Id, url, status and shelves come
                    // from editMarketProduct, so the listing state stays as it was loaded, and
                    // saveStatus "2" marks the result as an edit.
                    MarketProduct product = (MarketProduct) msg.getObj();
                    // 编辑成功的商品。
                    MarketProduct result_product = getBasicResultProduct();
                    result_product.setProduct_type("1");
                    result_product.setWk_itemid(editMarketProduct.getWk_itemid());
                    result_product.setUrl(editMarketProduct.getUrl());
                    result_product.setBuy_url(product.getBuy_url());
                    result_product.setStatus(editMarketProduct.getStatus());
                    result_product.setShelves(editMarketProduct.getShelves());
                    result_product.setSaveStatus("2");
                    AddEditProductResultActivity.startActivityForResult(this, 101, result_product, isDirectReturn);
                    // Category and recommend/top changes are broadcast first, then title, cover
                    // and specs, as two separate messages keyed by wk_itemid.
                    GoodsReceiverUtil.sendCategoryRecommendReceiver(this, result_product.getWk_itemid(), this.selectedCategoryList,
                            result_product.getIs_recommend(), result_product.getIs_top());
                    GoodsReceiverUtil.sendEditReceiver(this, result_product.getWk_itemid(), result_product.getIndex_image(),
                            result_product.getTitle(), result_product.getSku());
                    // 提交成功后，清除之前已选择的图片。
                    execuTask(new DelPhotoCacheTask(DEL_PHOTO_CACHE_TASK_ID));
                }
                D.dismissProgress();
                break;
            }
            case HANDL_PHOTO_TASK_ID: {
                if (msg.getIsSuccess()) {
                    List<String> pathList = (List<String>) msg.getObj();
                    // addProductImg picks the strip from currDragViewIndex; the processed paths
                    // become local items that the next save uploads.
                    addProductImg(pathList);
                }
                D.dismissProgress();
                break;
            }
            case DELETE_PRODUCT_TASK_ID: {
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenter(this, "删除成功");
                    // After a delete, both GoodsTipUtil counters are reduced and the delete is
                    // broadcast with both id and wk_itemid, before the screen returns RESULT_OK.
                    GoodsTipUtil.wareHoseSubGoodsCount();
                    GoodsTipUtil.shelvesSubGoodsCount();
                    GoodsReceiverUtil.sendDelGoodsReceiver(this, editMarketProduct.getId(), editMarketProduct.getWk_itemid());
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 进入添加界面
     */
    public static void startAddActivity(Context cxt) {
        AddSelfRunActivity_.intent(cxt).start();
    }

    /**
     * 进入添加界面
     *
     * @param requestCode 请求码
     */
    public static void startAddActivityForResult(Context cxt, int requestCode) {
        AddSelfRunActivity_.intent(cxt).startForResult(requestCode);
    }

    /**
     * 进入添加界面，完成后直接返回
     *
     * @param requestCode 请求码
     */
    public static void startAddActivityForResultDirectReturn(Context cxt, int requestCode) {
        // The direct-return extra uses the same key as the isDirectReturn field name, and @Extra
        // injection reads extras by field name.
        AddSelfRunActivity_.intent(cxt).extra(EXTRA_IS_DIRECT_RETURN_KEY, true).startForResult(requestCode);
    }

    /**
     * 进入编辑界面---通过Fragment.
     *
     * @param requestCode 请求码
     * @param product     进入编辑的商品
     */
    public static void startEditActivityForResult(Fragment fragment, int requestCode, MarketProduct product, int position) {
        AddSelfRunActivity_.intent(fragment).extra(MARKET_PRODUCT_KEY, product).extra(EXTRA_POSITION_KEY, position)
                .startForResult(requestCode);
    }

    /**
     * 进入编辑界面
     *
     * @param requestCode 请求码
     * @param product     进入编辑的商品
     */
    public static void startEditActivityForResult(Context cxt, int requestCode, MarketProduct product, int position) {
        AddSelfRunActivity_.intent(cxt).extra(MARKET_PRODUCT_KEY, product).extra(EXTRA_POSITION_KEY, position)
                .startForResult(requestCode);
    }

    /**
     * 进入编辑界面---只传递id。
     *
     * @param id 商品ID
     */
    public static void startEditActivityForResult(Context cxt, int requestCode, String id) {
        // Builds a bare product carrying only wk_itemid and hands it to the three-argument
        // starter.
        MarketProduct product = new MarketProduct();
        product.setWk_itemid(id);
        startEditActivityForResult(cxt, requestCode, product);
    }

    /**
     * 进入编辑界面
     *
     * @param requestCode 请求码
     */
    public static void startEditActivityForResult(Context cxt, int requestCode, MarketProduct product) {
        AddSelfRunActivity_.intent(cxt).extra(MARKET_PRODUCT_KEY, product).startForResult(requestCode);
    }

    /**
     * 进入编辑界面，完成后直接返回
     *
     * @param requestCode 请求码
     * @param product     进入编辑的商品
     */
    public static void startEditActivityForResultDirectReturn(Context cxt, int requestCode, MarketProduct product) {
        AddSelfRunActivity_.intent(cxt).extra(MARKET_PRODUCT_KEY, product).extra(EXTRA_IS_DIRECT_RETURN_KEY, true)
                .startForResult(requestCode);
    }

    /**
     * 进入编辑界面
     */
    public static void startEditActivity(Context context, MarketProduct product) {
        AddSelfRunActivity_.intent(context).extra(MARKET_PRODUCT_KEY, product).start();
    }

    /**
     * 进入收款商品的编辑界面
     *
     * @param context 上下文
     * @param price   价格
     * @param buy_url 跳转地址
     */
    public static void startEditActivity(Context context, String thirdId, String platform, String price, String buy_url,
                                         String name) {
        // Receivables entry: the title falls back to "好友来收款" when name is empty, freight is "0",
        // and a single spec built from price is attached. The isReceivables extra tells initUI to
        // use these values without a detail request.
        MarketProduct product = new MarketProduct(thirdId, platform);
        name = Util.isEmpty(name) ? "好友来收款" : name;
        product.setTitle(name);
        product.setPostage_amount("0");
        product.setBuy_url(buy_url);
        List<ProductSku> skuList = new ArrayList<ProductSku>();
        skuList.add(new ProductSku("", "0", price));
        product.setSku(skuList);
        AddSelfRunActivity_.intent(context).extra(MARKET_PRODUCT_KEY, product).extra(EXTRA_ISRECEIVABLES_KEY, true).start();
    }

    /**
     * The picker gets the current count and the strip's maximum so it can limit the selection; a
     * full strip only shows a toast. currDragViewIndex must be set first: with -1 both counts stay
     * 0, 0 >= 0 holds, and only the toast appears.
     */
    final void startSelectImageActivity() {
        int maxItemCount = 0;
        int currItemCount = 0;
        if (currDragViewIndex == PRODUCT_IMAGE_INDEX) {
            currItemCount = productDragLinearView.getItemCount();
            maxItemCount = productDragLinearView.getMaxItemCount();
        } else if (currDragViewIndex == PRODUCT_WITH_IMAGE_INDEX) {
            currItemCount = productIntroDragLinearView.getItemCount();
            maxItemCount = productIntroDragLinearView.getMaxItemCount();
        }

        if (currItemCount >= maxItemCount) {
            ToastUtil.showCenterForBusiness(this, "最多选择 " + maxItemCount + " 张");
        } else {
            AlbumsActivity.startActivityForResult(this, SELECTED_PHOTO_REQUEST_CODE, currItemCount, maxItemCount);
        }

    }

    private void hideSoftInput(EditText editText) {
        InputMethodUtil.hiddenSoftInput(this, editText);
    }

    /** "拍照" takes a photo into takephoto.jpg (request 5001); "从相册选择" opens the album picker. */
    final void showSelectPicDialog() {
        D.show(this, null, new String[]{"拍照", "从相册选择"}, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                if (which == 0) {
                    File file = new File(FileUtil.getDirectory(VKConstants.CACHE_IMG) + "takephoto.jpg");
                    startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(file)), 5001);
                } else {
                    startSelectImageActivity();
                }
            }
        });
    }

    private void initViews() {
        // Each label shows the shop's share for that level as a whole percent: the ratio times 100
        // is cast to int, so 0.5 shows as 50% and any fraction of a percent is dropped.
        lv1CommissionLabelTxtView.setText("I 级分佣 (" + (int) (VkerApplication.getInstance().getShop().getLv1CommissionRadio() * 100) + "%"
                + ")");
        lv2CommissionLabelTxtView.setText("II 级分佣 (" + (int) (VkerApplication.getInstance().getShop().getLv2CommissionRadio() * 100) + "%"
                + ")");
        lv3CommissionLabelTxtView.setText("III 级分佣 ("
                + ((int) (VkerApplication.getInstance().getShop().getLv3CommissionRadio() * 100) + "%") + ")");

        // Both strips are emptied first because initViews runs on every initUI call, including the
        // re-init after result 203.
        productDragLinearView.removeItemView();
        productIntroDragLinearView.removeItemView();

        productDragLinearView.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currDragViewIndex = PRODUCT_IMAGE_INDEX;
                showSelectPicDialog();
            }
        });

        productDragLinearView.setOnItemViewListener(new DragLinearView.OnItemViewListener() {

            @Override
            public void onPreClick(int index) {
                if (isEditing) {
                    isEditing = false;
                    hideSoftInput(productNameEditTxt);
                    return;
                }
                hideSoftInput(productNameEditTxt);
                currDragViewIndex = PRODUCT_IMAGE_INDEX;
                Intent intent = new Intent(AddSelfRunActivity.this, PhotoPreviewActivity.class);
                // The preview gets only remote and already uploaded URLs from getProductImgList;
                // local paths that have not been uploaded yet are left out.
                intent.putExtra("productImageList", (ArrayList) getProductImgList());
                intent.putExtra(PhotoPreviewActivity.ISDELETE_KEY, true);
                startActivityForResult(intent, "5".hashCode());
            }

            @Override
            public void onItemInput(EditText editText) {
            }

            @Override
            public void onImageInputClick() {
            }

            @Override
            public void onDeleteClick(View view) {
            }
        });

        productIntroDragLinearView.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currDragViewIndex = PRODUCT_WITH_IMAGE_INDEX;
                showSelectPicDialog();
            }
        });
        productIntroDragLinearView.setOnItemViewListener(new DragLinearView.OnItemViewListener() {
            @Override
            public void onPreClick(int index) {
                if (isEditing) {
                    isEditing = false;
                    hideSoftInput(productNameEditTxt);
                    return;
                }
                hideSoftInput(productNameEditTxt);
                currDragViewIndex = PRODUCT_WITH_IMAGE_INDEX;
                Intent intent = new Intent(AddSelfRunActivity.this, PhotoPreviewActivity.class);
                intent.putExtra("productImageList", (ArrayList) getProductIntroImgList());
                intent.putExtra(PhotoPreviewActivity.ISDELETE_KEY, true);
                startActivityForResult(intent, "6".hashCode());
            }

            @Override
            public void onItemInput(EditText editText) {
            }

            @Override
            public void onImageInputClick() {
            }

            @Override
            public void onDeleteClick(View view) {
            }
        });
        productIntroDragLinearView.setMaxRows(2);

        // The watcher is attached only once even though initViews can run again, so each keystroke
        // triggers a single recalculation.
        if (commissionTextWatcher == null) {
            commissionTextWatcher = new CommissionTextWatcher(distriCommissionEditTxt, new CommissionTextWatcher.onCommissionChangeListener() {
                @Override
                protected void dealCommissionChange() {
                    calCommission();
                }
            });
            distriCommissionEditTxt.addTextChangedListener(commissionTextWatcher);
        }

    }

    private CommissionTextWatcher commissionTextWatcher;

    /**
     * Recomputes the three commission previews from the commission field (a percent) and the
     * shop's level ratios. isSingleSpec is true when there is more than one spec row; each level
     * then shows a percent of the sale price, e.g. field 20 and ratio 0.5 give 0.5 × 0.2 × 100 =
     * 10. With one row it shows an amount instead, ratio × percent × highest price, e.g. 0.5 × 0.2
     * × 50 = 5.
     */
    final void calCommission() {
        boolean isSingleSpec = skuLinLay.getChildCount() > 1;
        String commission = distriCommissionEditTxt.getText().toString();
        // An empty field counts as "0", and an unparsable one leaves commissionCount at 0, so the
        // previews show zero instead of throwing.
        commission = Util.isEmpty(commission) ? "0" : commission;
        float commissionCount = 0;
        try {
            commissionCount = Float.parseFloat(commission) * 0.01f;
        } catch (Exception e) {
        }

        Shop shop = VkerApplication.getInstance().getShop();
        if (isSingleSpec) {
            // 多规格
            lv1TxtView.setText("售价的" + MathUtil.with2DEC(shop.getLv1CommissionRadio() * commissionCount * 100 + "") + "%");
            lv2TxtView.setText("售价的" + MathUtil.with2DEC(shop.getLv2CommissionRadio() * commissionCount * 100 + "") + "%");
            lv3TxtView.setText("售价的" + MathUtil.with2DEC(commissionCount * shop.getLv3CommissionRadio() * 100 + "") + "%");
        } else {
            // 单规格。
            float price = getSkuListAndMaxSalePrice(null);
            lv1TxtView.setText(MathUtil.with2DEC(shop.getLv1CommissionRadio() * commissionCount * price + "") + "");
            lv2TxtView.setText(MathUtil.with2DEC(shop.getLv2CommissionRadio() * commissionCount * price + "") + "");
            lv3TxtView.setText(MathUtil.with2DEC((commissionCount * shop.getLv3CommissionRadio()) * price + "") + "");
        }
    }

    /**
     * Fills the form from editMarketProduct, or sets up one blank spec row in add mode. Spec rows
     * are cleared first because addSpecView only appends.
     */
    private void initProductInfo() {
        skuLinLay.removeAllViews();
        if (editMarketProduct == null) {
            addSpecView(null);
            UMEvent.goods_add_start(this);
        } else {
            if (editMarketProduct.getImages() != null && editMarketProduct.getImages().size() != 0) {
                LinkedList<ImageTagElement> iList = new LinkedList<DragLinearView.ImageTagElement>();
                for (String image : editMarketProduct.getImages()) {
                    iList.add(new ImageTagElement(null, image));
                }
                productDragLinearView.addMutilItemView(iList, false);
            }

            if (editMarketProduct.getDesc_images() != null && editMarketProduct.getDesc_images().size() != 0) {
                LinkedList<ImageTagElement> iList = new LinkedList<DragLinearView.ImageTagElement>();
                for (String image : editMarketProduct.getDesc_images()) {
                    iList.add(new ImageTagElement(null, image));
                }
                productIntroDragLinearView.addMutilItemView(iList, false);
            }

            productNameEditTxt.setText(editMarketProduct.getTitle());
            productNameEditTxt.setSelection(productNameEditTxt.getText().length());
            freightEditTxt.setText(editMarketProduct.getPostage_amount());
            topSwitchBtn.setChecked(editMarketProduct.isTop());
            switchBtn.setChecked(editMarketProduct.isRecommend());
            productIntroEditTxt.setText(editMarketProduct.getContext());

            // Moved or app-edit-forbidden goods show a notice in place of the description editor,
            // and getBasicResultProduct then sends the loaded description unchanged.
            if (editMarketProduct.isMoveHouseGoods() || editMarketProduct.isAppEditForbidden()) {
                hourseGoodsIntroReLay.setVisibility(View.VISIBLE);
                productIntroLinLay.setVisibility(View.GONE);
            } else {
                hourseGoodsIntroReLay.setVisibility(View.GONE);
                productIntroLinLay.setVisibility(View.VISIBLE);
            }

            // Each existing sku gets a row tagged with that sku, so its wk_itemid is sent back on
            // save; a product without skus gets one blank row.
            if (editMarketProduct.getSku() != null && editMarketProduct.getSku().size() != 0) {
                for (ProductSku sku : editMarketProduct.getSku()) {
                    addSpecView(sku);
                }
            } else {
                addSpecView(null);
            }

            distriCommissionEditTxt.setText(editMarketProduct.getWp_commission_ratio());
            // An empty or "0.00" ratio leaves the field blank, and a blank field is saved as "0"
            // anyway.
            if (Util.isEmpty(editMarketProduct.getWp_commission_ratio()) || "0.00".equals(editMarketProduct.getWp_commission_ratio()))
                distriCommissionEditTxt.setText("");
        }

        // initCategoryTxt appends, so the list is cleared before the product's categories are
        // copied in.
        selectedCategoryList.clear();
        initCategoryTxt();
        productNameEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(this);
    }

    /**
     * Appends editMarketProduct's categories to selectedCategoryList and shows their names joined
     * by commas, e.g. A and B give "A,B"; with no categories it shows "未分类". An empty id is filled
     * from category_id because getBasicResultProduct sends the getId() values.
     */
    private void initCategoryTxt() {
        if (editMarketProduct != null && editMarketProduct.getCategory_list() != null) {
            for (Category category : editMarketProduct.getCategory_list()) {
                if (Util.isEmpty(category.getId()))
                    category.setId(category.getCategory_id());
                selectedCategoryList.add(category);
            }
        }
        if (selectedCategoryList.size() == 0) {
            categoryTxtView.setText("未分类");
            return;
        }
        String strCategory = "";
        int count = selectedCategoryList.size();
        for (int i = 0; i < count; i++) {
            strCategory += selectedCategoryList.get(i).getName();
            if (i != count - 1)
                strCategory += ",";
        }

        categoryTxtView.setText(strCategory);
    }

    /**
     * Keeps the spec area in step with the number of rows. One row whose name is empty or "默认规格"
     * is treated as the default spec: its name row and delete icon are hidden and the button reads
     * "添加商品规格". A named row, or several rows, show them with "添加更多规格". addSpecClick checks this
     * button text as state, so the literals must match. With no rows a blank row is added, which
     * calls back here with one row.
     */
    private void switchSpecViewStatus() {
        if (skuLinLay.getChildCount() == 0) {
            addSpecView(null);
        } else if (skuLinLay.getChildCount() == 1) {
            View skuView = skuLinLay.getChildAt(0);
            EditText skuEditTxt = (EditText) skuView.findViewById(R.id.product_sku_name_edit_txt);
            // The name is cleared so the hidden default spec is sent with an empty name, which
            // getSkuListAndMaxSalePrice then renames to "默认规格".
            if (Util.isEmpty(skuEditTxt.getText().toString()) || "默认规格".equals(skuEditTxt.getText().toString())) {
                skuEditTxt.setText("");
                skuView.findViewById(R.id.product_sku_del_img).setVisibility(View.GONE);
                skuView.findViewById(R.id.product_sku_name_lin_lay).setVisibility(View.GONE);
                addSpecTxtView.setText("添加商品规格");
            } else {
                skuView.findViewById(R.id.product_sku_del_img).setVisibility(View.VISIBLE);
                skuView.findViewById(R.id.product_sku_name_lin_lay).setVisibility(View.VISIBLE);
                addSpecTxtView.setText("添加更多规格");
            }
        } else if (skuLinLay.getChildCount() > 1) {
            // Only the first row is switched visible here, since that is the row that may have
            // been hidden as the default spec.
            View skuView = skuLinLay.getChildAt(0);
            skuView.findViewById(R.id.product_sku_del_img).setVisibility(View.VISIBLE);
            skuView.findViewById(R.id.product_sku_name_lin_lay).setVisibility(View.VISIBLE);
            addSpecTxtView.setText("添加更多规格");
        }
    }

    /**
     * Strip that the next picked or processed images go to; it is -1 until an add button or an
     * image is tapped, and addProductImg ignores any value other than 0 or 1.
     */
    int currDragViewIndex = -1;

    private void addProductImg(List<String> imgPathList) {
        if (imgPathList != null) {
            LinkedList<ImageTagElement> tEleList = new LinkedList<DragLinearView.ImageTagElement>();
            for (String path : imgPathList) {
                tEleList.add(new ImageTagElement(null, path));
            }
            if (currDragViewIndex == PRODUCT_IMAGE_INDEX) {
                productDragLinearView.addMutilItemView(tEleList);
            } else if (currDragViewIndex == PRODUCT_WITH_IMAGE_INDEX) {
                productIntroDragLinearView.addMutilItemView(tEleList);
            }
        }
    }

    private List<Category> selectedCategoryList = new ArrayList<Category>();
    /**
     * Local paths still waiting to upload, one per request; the queue is refilled from the strip
     * at the start of each round and drained with poll.
     */
    private Queue<String> productImgQueue = new LinkedBlockingQueue<String>();
    /**
     * URLs returned by uploads in the current round; null until the first success. It is reset to
     * null when a round starts, so a retry does not add earlier URLs a second time.
     */
    private List<String> productImgList;
    /**
     * Success counts compared with getUploadImageTotalSize in checkUploadImgEnd; saveGoods resets
     * them, and so does the retry path.
     */
    private int uploadProductImgSuccessCount = 0;
    private Queue<String> productIntroImgQueue = new LinkedBlockingQueue<String>();
    private List<String> productIntroImgList;
    private int uploadProductIntroImgSuccessCount = 0;

    /**
     * Starts a round for the cover strip. With nothing local to upload it goes straight to the
     * description strip, so the order is always cover, then description, then submit.
     */
    private void requestUploadProductImage() {
        productImgList = null;
        List<String> uploadList = getUploadProductImgs(this.productDragLinearView);
        if (uploadList.size() == 0) {
            requestUploadProductIntroImage();
        } else {
            productImgQueue.clear();
            productImgQueue.addAll(uploadList);
            requestUploadProductImageQueue();
        }
    }

    private void requestUploadProductImageQueue() {
        // poll returns null on an empty queue, which also ends the cover phase.
        String path = productImgQueue.poll();
        if (path == null)
            requestUploadProductIntroImage();
        else {
            List<String> imgList = new ArrayList<String>();
            imgList.add(path);
            GoodsRestUsage.uploadProductImg(this.PRODUCT_UPLOAD_IMG_TASK_ID, getIdentification(), this, imgList);
        }
    }

    private void requestUploadProductIntroImage() {
        productIntroImgList = null;
        List<String> uploadList = getUploadProductImgs(this.productIntroDragLinearView);
        if (uploadList.size() == 0) {
            checkUploadImgEnd();
        } else {
            productIntroImgQueue.clear();
            productIntroImgQueue.addAll(uploadList);
            requestUploadProductIntroImageQueue();
        }
    }

    private void requestUploadProductIntroImageQueue() {
        String path = productIntroImgQueue.poll();
        if (path == null)
            checkUploadImgEnd();
        else {
            List<String> imgList = new ArrayList<String>();
            imgList.add(path);
            GoodsRestUsage.uploadProductImg(this.PRODUCT_INTRO_UPLOAD_IMG_TASK_ID, getIdentification(), this, imgList);
        }
    }

    /**
     * If every local image uploaded, the product is submitted at once. Otherwise the failures are
     * the difference, e.g. 5 local images with 4 successes report 1 failure. The listener's onOK
     * resets both counters and rebuilds the queues from the strips; onCancel submits with whatever
     * did upload.
     */
    private void checkUploadImgEnd() {
        int totalSize = getUploadImageTotalSize();
        int sucCount = this.uploadProductImgSuccessCount + this.uploadProductIntroImgSuccessCount;
        if (sucCount == totalSize)
            requestAddProduct();
        else {
            int failSize = totalSize - sucCount;
            D.show(this, null, "有" + failSize + "张图片上传失败", "忽略", "重试", new D.onDialogOKCancelListener() {
                @Override
                public void onOK() {
                    D.dismissProgress();
                    uploadProductImgSuccessCount = 0;
                    uploadProductIntroImgSuccessCount = 0;
                    requestUploadProductImage();
                }

                @Override
                public void onCancel() {
                    D.dismissProgress();
                    requestAddProduct();
                }
            });
        }
    }

    /**
     * Counts the items in both strips whose tag is a local path, using the same rule as the upload
     * queues, so the total matches what one round tries to upload.
     */
    private int getUploadImageTotalSize() {
        List<String> itemImgList = getUploadProductImgs(this.productDragLinearView);
        List<String> introImgList = getUploadProductImgs(this.productIntroDragLinearView);
        int totalSize = itemImgList.size() + introImgList.size();
        return totalSize;
    }

    /**
     * Shows successes over the total, e.g. 3 of 5 uploaded reads "(3/5)".
     */
    private void refreshUploadImgProgress() {
        int totalSize = getUploadImageTotalSize();
        D.updateProgressMessage("正在上传图片..." + "(" + (this.uploadProductImgSuccessCount + this.uploadProductIntroImgSuccessCount) + "/"
                + totalSize + ")");
    }

    private void requestProductDetail(String id) {
        GoodsRestUsage.detail(PRODUCT_DETAIL_TASK_ID, getIdentification(), this, id);
    }

    private List<String> getUploadProductImgs(DragLinearView dragLinearView) {
        List<View> viewList = dragLinearView.getItemViewList();
        List<String> uploadList = new ArrayList<String>();
        for (View view : viewList) {
            if (!Util.isEmpty(view.getTag()) && !view.getTag().toString().startsWith("http://")
                    && !view.getTag().toString().startsWith("https://")) {
                uploadList.add(view.getTag().toString());
            }
        }
        return uploadList;
    }

    private List<String> getProductImgList() {
        LinkedList<View> itemViewList = this.productDragLinearView.getItemViewList();
        List<String> productList = new LinkedList<String>();
        for (View view : itemViewList) {
            if (!Util.isEmpty(view.getTag()) && (view.getTag().toString().startsWith("http://") || view.getTag().toString().startsWith("https://"))) {
                productList.add(view.getTag().toString());
            }
        }
        if (productImgList != null) {
            productList.addAll(productImgList);
        }
        return productList;
    }

    /**
     * Same rule for the description strip, except that an empty result becomes null, and
     * getBasicResultProduct sends that null as desc_images.
     */
    private List<String> getProductIntroImgList() {
        LinkedList<View> itemViewList = this.productIntroDragLinearView.getItemViewList();
        List<String> productList = new LinkedList<String>();
        for (View view : itemViewList) {
            if (!Util.isEmpty(view.getTag()) && (view.getTag().toString().startsWith("http://") || view.getTag().toString().startsWith("https://"))) {
                productList.add(view.getTag().toString());
            }
        }
        if (productIntroImgList != null) {
            productList.addAll(productIntroImgList);
        }
        return productList.size() == 0 ? null : productList;
    }

    /**
     * Nothing is sent when there is no edited product.
     */
    public void requestDelProduct() {
        if (editMarketProduct != null)
            GoodsRestUsage.delete(this.DELETE_PRODUCT_TASK_ID, getIdentification(), this, editMarketProduct.getWk_itemid());
    }

    /**
     * The cover is the first remote or uploaded cover URL, so if no cover image uploaded this
     * stops with a toast, even after the user chose to go on past failures. In edit mode the
     * existing wk_itemid is sent as goods_id.
     */
    final void requestAddProduct() {
        D.updateProgressMessage(null);
        MarketProduct product = getBasicResultProduct();
        if (Util.isEmpty(product.getIndex_image()) || product.getImages() == null || product.getImages().size() == 0) {
            ToastUtil.showCenterForBusiness(this, "至少上传一张商品封面图哦");
            D.dismissProgress();
        } else {
            // Library saves send null for status and shelves; direct shelves sends "1" for both.
            if (isDirectShelves) {
                product.setStatus("1");
                product.setShelves("1");
            } else {
                product.setStatus(null);
                product.setShelves(null);
            }
            if (editMarketProduct != null) {
                product.setGoods_id(editMarketProduct.getWk_itemid());
                product.setProduct_type("1");
                GoodsRestUsage.edit(PRODUCT_EDIT_TASK_ID, getIdentification(), this, product);
            } else {
                GoodsRestUsage.add(PRODUCT_ADD_TASK_ID, getIdentification(), this, product);
            }
        }
    }

    /**
     * Reads every spec row. When skuList is given, each row is appended with the id of the sku it
     * was built from, or "0" for a new row, and a lone row without a name is named "默认规格". Returns
     * the highest price, with unparsable prices counted as 0, e.g. 12.5 and 30 give 30.
     * calCommission passes null to get only the price.
     */
    private float getSkuListAndMaxSalePrice(List<ProductSku> skuList) {
        int count = skuLinLay.getChildCount();
        float maxPrice = 0;
        for (int i = 0; i < count; i++) {
            View child = skuLinLay.getChildAt(i);
            final EditText nameEditTxt = (EditText) child.findViewById(R.id.product_sku_name_edit_txt);
            EditText storageEditTxt = (EditText) child.findViewById(R.id.product_sku_storage_edit_txt);
            EditText priceEditTxt = (EditText) child.findViewById(R.id.product_sku_price_edit_txt);
            String name = nameEditTxt.getText().toString();
            ProductSku sku = (ProductSku) child.getTag();
            String id = "0";
            if (sku != null && !Util.isEmpty(sku.getWk_itemid()))
                id = sku.getWk_itemid();
            String skuName = skuLinLay.getChildCount() == 1 && Util.isEmpty(name) ? "默认规格" : name;
            if (skuList != null)
                skuList.add(new ProductSku(id, skuName, storageEditTxt.getText().toString(), priceEditTxt.getText().toString()));

            float price = 0;
            try {
                price = Float.parseFloat(priceEditTxt.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            maxPrice = Math.max(maxPrice, price);
        }
        return maxPrice;
    }

    /**
     * Builds the product to send from the current form; after a save it also builds the result
     * that is passed on. The first cover URL becomes index_image, an empty freight is left unset,
     * an empty commission becomes "0", categories are sent as ids and the switches as "1" or "0".
     */
    private MarketProduct getBasicResultProduct() {
        MarketProduct product = new MarketProduct();
        List<String> productList = getProductImgList();
        if (productList.size() != 0) {
            product.setImages(productList);
            product.setIndex_image(productList.get(0));
        } else {
            product.setImages(null);
            product.setIndex_image(null);
        }
        product.setDesc_images(getProductIntroImgList());
        product.setTitle(productNameEditTxt.getText().toString());
        if (editMarketProduct != null && (editMarketProduct.isMoveHouseGoods() || editMarketProduct.isAppEditForbidden())) {
            product.setContext(editMarketProduct.getContext());
        } else {
            product.setContext(productIntroEditTxt.getText().toString());
        }
        if (!Util.isEmpty(freightEditTxt.getText().toString()))
            product.setPostage_amount(freightEditTxt.getText().toString());
        product.setSku(null);
        List<ProductSku> skuList = new ArrayList<ProductSku>();
        getSkuListAndMaxSalePrice(skuList);
        product.setSku(skuList);

        String commission = distriCommissionEditTxt.getText().toString();
        commission = Util.isEmpty(commission) ? "0" : commission;
        product.setWp_commission_ratio(commission);

        List<String> categoryList = new ArrayList<String>();
        for (Category cate : selectedCategoryList) {
            categoryList.add(cate.getId());
        }
        product.setCategory(categoryList);

        product.setIs_recommend(switchBtn.isChecked() ? "1" : "0");
        product.setIs_top(topSwitchBtn.isChecked() ? "1" : "0");
        return product;
    }

    /**
     * Checks in this order: at least one cover item, a name, at least one spec row, the spec rows,
     * then commission and freight. The first failure focuses its field and shows a toast.
     */
    private boolean checkTxt() {
        boolean checked = true;
        if (productDragLinearView.getItemViewList().size() == 0) {
            ToastUtil.showCenterForBusiness(this, "至少上传一张商品图片哦");
            checked = false;
        } else if (Util.isEmpty(productNameEditTxt.getText().toString())) {
            productNameEditTxt.requestFocus();
            ToastUtil.showCenterForBusiness(this, "请输入商品名称");
            checked = false;
        } else if (skuLinLay.getChildCount() == 0) {
            ToastUtil.showCenterForBusiness(this, "请添加商品规格");
            checked = false;
        } else {
            // A lone row needs a name only while its name row is visible. Stock and price must be
            // numbers, and the price after MathUtil.with2DEC must be above 0, with a parse error
            // counting as 0.
            if (skuLinLay.getChildCount() == 1) {
                View skuView = skuLinLay.getChildAt(0);
                if (skuView.findViewById(R.id.product_sku_name_lin_lay).getVisibility() == View.VISIBLE) {
                    EditText skuNameEdit = (EditText) skuView.findViewById(R.id.product_sku_name_edit_txt);
                    if (Util.isEmpty(skuNameEdit.getText().toString())) {
                        skuNameEdit.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "请输入规格");
                        return false;
                    }
                }

                EditText skuStorageEdit = (EditText) skuView.findViewById(R.id.product_sku_storage_edit_txt);
                if (!MathUtil.isNumber(skuStorageEdit.getText().toString())) {
                    skuStorageEdit.requestFocus();
                    ToastUtil.showCenterForBusiness(this, "请输入合理的库存");
                    return false;
                }

                EditText skuPriceEdit = (EditText) skuView.findViewById(R.id.product_sku_price_edit_txt);
                if (!MathUtil.isNumber(skuPriceEdit.getText().toString())) {
                    skuPriceEdit.requestFocus();
                    ToastUtil.showCenterForBusiness(this, "请输入合理的价格");
                    return false;
                }
                float finalPrice = 0f;
                try {
                    finalPrice = Float.parseFloat(skuPriceEdit.getText().toString());
                    finalPrice = MathUtil.with2DEC(finalPrice);
                } catch (NumberFormatException e) {
                }

                if (finalPrice <= 0 || finalPrice <= 0) {
                    skuPriceEdit.requestFocus();
                    ToastUtil.showCenterForBusiness(this, "商品价格不能为0");
                    return false;
                }
            } else {
                // With several rows, every row needs a name of at most 20 characters and passes
                // the same stock and price checks.
                int count = skuLinLay.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = skuLinLay.getChildAt(i);
                    final EditText nameEditTxt = (EditText) child.findViewById(R.id.product_sku_name_edit_txt);
                    if (Util.isEmpty(nameEditTxt.getText().toString())) {
                        nameEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "请输入商品规格");
                        return false;
                    } else if (nameEditTxt.getText().length() > 20) {
                        nameEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "规格在20个字内");
                        return false;
                    }
                    EditText storageEditTxt = (EditText) child.findViewById(R.id.product_sku_storage_edit_txt);
                    if (!MathUtil.isNumber(storageEditTxt.getText().toString())) {
                        storageEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "请输入合理的库存");
                        return false;
                    }
                    EditText priceEditTxt = (EditText) child.findViewById(R.id.product_sku_price_edit_txt);
                    if (!MathUtil.isNumber(priceEditTxt.getText().toString())) {
                        priceEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "请输入合理的价格");
                        return false;
                    }
                    float finalPrice = 0f;
                    try {
                        finalPrice = Float.parseFloat(priceEditTxt.getText().toString());
                        finalPrice = MathUtil.with2DEC(finalPrice);
                    } catch (NumberFormatException e) {
                    }

                    if (finalPrice <= 0 || finalPrice <= 0) {
                        priceEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "商品价格不能为0");
                        return false;
                    }
                }
            }

            // An empty commission passes; otherwise it must be numeric and between 0 and 100
            // inclusive.
            if (!Util.isEmpty(distriCommissionEditTxt.getText().toString())) {
                if (!MathUtil.isNumber(distriCommissionEditTxt.getText().toString())) {
                    distriCommissionEditTxt.requestFocus();
                    ToastUtil.showCenterForBusiness(this, "请输入合理的佣金比例");
                    return false;
                } else {
                    float ratio = 0;
                    try {
                        ratio = Float.parseFloat(distriCommissionEditTxt.getText().toString());
                        ratio = MathUtil.with2DEC(ratio);
                    } catch (Exception e) {
                    }
                    if (ratio < 0 || ratio > 100) {
                        distriCommissionEditTxt.requestFocus();
                        ToastUtil.showCenterForBusiness(this, "佣金比例范围在0~100");
                        return false;
                    }
                }
            }

            // A freight failure sets checked instead of returning; since no check follows, the
            // result is the same.
            if (!Util.isEmpty(freightEditTxt.getText().toString())) {
                if (!MathUtil.isNumber(freightEditTxt.getText().toString())) {
                    freightEditTxt.requestFocus();
                    ToastUtil.showCenterForBusiness(this, "请输入合理的运费");
                    checked = false;
                }
            }
        }

        return checked;
    }

    /**
     * Adds a spec row tagged with its source sku, or null for a new one; getSkuListAndMaxSalePrice
     * reads that tag to find the sku id. The price field gets a NumDecimalInputFilter(2) and
     * recalculates the commission on every change.
     */
    private void addSpecView(final ProductSku sku) {
        final View child = inflater.inflate(R.layout.product_sku_item, null);
        child.setTag(sku);
        skuLinLay.addView(child);
        EditText priceEditTxt = (EditText) child.findViewById(R.id.product_sku_price_edit_txt);
        if (sku != null) {
            EditText nameEditTxt = (EditText) child.findViewById(R.id.product_sku_name_edit_txt);
            EditText storageEditTxt = (EditText) child.findViewById(R.id.product_sku_storage_edit_txt);
            nameEditTxt.setText(sku.getSku_name());
            storageEditTxt.setText(sku.getSku_num());
            priceEditTxt.setText(sku.getSale_price());
        }

        priceEditTxt.setFilters(new InputFilter[]{new NumDecimalInputFilter(2)});
        priceEditTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calCommission();
            }
        });

        child.findViewById(R.id.product_sku_del_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the last row makes switchSpecViewStatus add a blank one, so deleting
                // the only row leaves a fresh empty row.
                skuLinLay.removeView(child);
                switchSpecViewStatus();
                calCommission();
            }
        });
        switchSpecViewStatus();
    }

    /**
     * While the label reads "添加商品规格", the single row is a hidden default spec, and a tap only
     * reveals its name row and delete icon. Any other label adds a new blank row.
     */
    @Click
    public void addSpecClick() {
        if ("添加商品规格".equals(addSpecTxtView.getText().toString())) {
            if (skuLinLay.getChildCount() == 1) {
                View skuView = skuLinLay.getChildAt(0);
                skuView.findViewById(R.id.product_sku_name_lin_lay).setVisibility(View.VISIBLE);
                skuView.findViewById(R.id.product_sku_del_img).setVisibility(View.VISIBLE);
                addSpecTxtView.setText("添加更多规格");
            }
        } else {
            addSpecView(null);
        }
        calCommission();
    }

    /**
     * The success counters are reset here, at the start of a save, and again on retry. The progress has no
     * message when there is nothing to upload.
     */
    final void saveGoods() {
        uploadProductImgSuccessCount = 0;
        uploadProductIntroImgSuccessCount = 0;
        int totalSize = getUploadImageTotalSize();
        // With nothing to upload, requestUploadProductImage falls straight through to
        // checkUploadImgEnd, where 0 successes out of 0 submit at once.
        D.showProgressHorizontalLayout(this, totalSize == 0 ? null : "正在上传图片...(" + 0 + "/" + totalSize + ")");
        requestUploadProductImage();
    }

    @Click
    public void saveToLibraryClick() {
        // The flag is set before validation so that the upload chain and the add callback both see
        // which button started the save.
        isDirectShelves = false;
        if (checkTxt()) {
            saveGoods();
        }
    }

    @Click
    public void directShelvesClick() {
        isDirectShelves = true;
        if (checkTxt()) {
            saveGoods();
        }
    }

    @Click
    public void delGoodsClick() {
        requestDelProduct();
    }

    @Click
    public void selectCategoryClick() {
        // The current selection is passed so the dialog opens with it; this cast requires
        // selectedCategoryList to stay an ArrayList.
        SelectCategoryDialog.startActivityForResult(this, SELECTED_CATEGORY_REQUEST_CODE, (ArrayList<Category>) selectedCategoryList);
    }

    @Click
    public void recommendClick() {
        switchBtn.toggle();
    }

    @Click
    public void topOperateReLayClick() {
        topSwitchBtn.toggle();
    }

    @Click
    public void preViewClick() {
        // Preview works only once a product exists, that is in edit mode or after a successful
        // add.
        if (editMarketProduct != null) {
            IStatistics.getInstance(this).page_goods_preview_self(editMarketProduct.getWk_itemid(), GlobalHolder.getHolder().getUser().shop_id, "vdshop");
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("title", editMarketProduct.getTitle());
            intent.putExtra("url", editMarketProduct.getBuy_url());
            intent.putExtra(MARKET_PRODUCT_KEY, editMarketProduct);
            startActivity(intent);
        }
    }

    @Click
    public void distriDescriptionClick() {
        Util.gotoDistIntro(this);
    }

    @Override
    public void backClick(View v) {
        back();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is handled on ACTION_DOWN and consumed, so the screen closes through back()
        // and the default key handling does not also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Both the cancel button and the back key end here and just finish the screen, without saving.
     */
    private void back() {
        finish();
    }

}
