/*
 * Shows filter tags grouped under titles in a flow layout. When the tags are built from product
 * SKUs, it keeps at most one tag checked per group and greys out tags that have no stock alongside
 * the current choice. addTags fills tagsMap and tagViewList, and gives each group a title, its
 * tags and a divider line. A click updates the clicked tag's model, clears the other tags in its
 * group, reruns updateTagViews and then notifies the click listener. Style setters only affect
 * tags built by a later addTags call.
 */
package com.hs.yjseller.view.tagView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class TagListView extends FlowLayout implements View.OnClickListener {
    /**
     * Maps a group name to its tags. In SKU mode each tag's parent name must equal the key of its
     * group, because updateTagViews looks groups up by parent name.
     */
    private Map<String,List<FilterTag>> tagsMap;
    private Context context;
    private boolean mIsDeleteMode;//是否显示篇x号
    OnTagCheckedChangedListener mOnTagCheckedChangedListener;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Every TagView built since the last addTags, in display order; the click and stock passes
     * scan this list rather than the child views.
     */
    private List<TagView> tagViewList = new ArrayList<>();
    /**
     * SKUs whose getSku_key_list holds colon-separated tag ids; read only while
     * isDataFormSkuNameList is true.
     */
    private List<ProductSku> skuList = null;
    /**
     * True when the tags were built from SKUs; false turns off all stock greying.
     */
    private boolean isDataFormSkuNameList = true;
    /**
     * Every tag id that appears in at least one SKU with stock above zero; tags missing from it
     * stay disabled whatever is checked.
     */
    private ArrayList<String> allHasStockKeyList = new ArrayList<>();
    /**
     * Zero means not set; addTagView then falls back to the default tag background and stores that
     * id here.
     */
    private int mTagViewBackgroundResId;
    private int mTagViewTextColorResId;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TagView) {
            // The view's tag is the FilterTag attached in addTagView.
            FilterTag filterTag = (FilterTag) v.getTag();
            boolean isChecked = ((TagView) v).isChecked();
            filterTag.setChecked(isChecked);
            // Another tag with the same parent name but a different id is unchecked in both model
            // and view, so each group keeps one choice.
            for (TagView tagView : tagViewList) {
                FilterTag filterTag1 = (FilterTag) tagView.getTag();
                if (filterTag.getParentName().equals(filterTag1.getParentName())) {
                    if(!filterTag1.getId().equals(filterTag.getId())){
                        filterTag1.setChecked(false);
                        tagView.setChecked(false);
                    }
                }
            }
            // Stock states are recomputed before the listener runs, so the listener sees the
            // updated enabled flags.
            updateTagViews();

            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, (FilterTag) v.getTag());
            }

        }
    }

    /**
     * Enables or disables every tag from the checked tags and SKU stock. Example: groups Color
     * {red, blue} and Size {S, M}, SKUs red:S stock 3, red:M stock 0, blue:M stock 2, red checked.
     * red:S puts red and S in the has-stock list; red:M puts red and M in the no-stock list;
     * swapping red for blue finds blue:M in stock. After has-stock keys are removed only M
     * remains, so M is greyed while red, blue and S stay enabled.
     */
    private void updateTagViews() {
        if (Util.isEmpty(tagsMap) || !isDataFormSkuNameList) {
            return;
        }
        boolean returnStatus = false;
        // checkIdList holds group names and checkKeyList tag ids at the same index; the swap loop
        // below relies on that pairing.
        ArrayList<String> checkKeyList = new ArrayList<>();
        ArrayList<String> checkIdList = new ArrayList<>();
        for (TagView tagView : tagViewList) {
            FilterTag filterTag = (FilterTag) tagView.getTag();
            if (filterTag.isChecked()) {
                checkIdList.add(filterTag.getParentName());
                checkKeyList.add(filterTag.getId());
            }
        }
        L.v("123", "allHasStockKeyList" + allHasStockKeyList.toString());
        L.v("123", "checkedSkuKey" + checkKeyList.toString());

        ArrayList<String> noStockkeyList = new ArrayList<>();
        ArrayList<String> hasStockkeyList = new ArrayList<>();

        for (ProductSku productSku : skuList) {
            int stockInt = productSku.getSku_numInt();
            String skuKeys[] = productSku.getSku_key_list().split(":");
            ArrayList<String> skuKeyList = new ArrayList<>(Arrays.asList(skuKeys));
            // Only SKUs containing every checked id count; with nothing checked no SKU matches.
            if (checkKeyList.size() <= 0 || !skuKeyList.containsAll(checkKeyList)) {
                continue;
            }
            returnStatus = true;
            if (stockInt == 0) {
                noStockkeyList.addAll(skuKeyList);
            } else {
                hasStockkeyList.addAll(skuKeyList);
            }
        }
        // When no SKU holds the checked combination, the checked ids themselves are marked out of
        // stock.
        if (!returnStatus) {
            noStockkeyList.addAll(checkKeyList);
        }
        //把每个已选属性换成同组的其他属性，检查组合是否有库存
        for (int i = 0; i < checkIdList.size(); i++) {
            String id = checkIdList.get(i);
            // A copy, so checkKeyList stays intact; position i is overwritten in turn with each
            // tag of group i while the other choices stay fixed.
            ArrayList<String> leftList = (ArrayList<String>) checkKeyList.clone();
            List<FilterTag> propertiesList = tagsMap.get(id);
            for (FilterTag property : propertiesList) {
                leftList.remove(i);
                leftList.add(i, property.getId());
                boolean exist = false;
                for (ProductSku productSku : skuList) {
                    int stockInt = productSku.getSku_numInt();
                    String skuKeys[] = productSku.getSku_key_list().split(":");
                    ArrayList<String> skuKeyList = new ArrayList<>(Arrays.asList(skuKeys));
                    if (skuKeyList.containsAll(leftList)) {
                        if (stockInt != 0) {
                            exist = true;
                            break;
                        }
                    }
                }
                // The tag counts as out of stock when no SKU with non-zero stock contains it
                // together with the other checked tags.
                if (!exist) {
                    noStockkeyList.add(property.getId());
                }
            }
        }
        L.v("123", "noStockkeyList" + noStockkeyList.toString());
        L.v("123", "hasStockkeyList" + hasStockkeyList.toString());
        // A key seen in any in-stock matching SKU overrides a no-stock mark; j steps back after a
        // removal so the shifted next element is not skipped.
        for (int i = 0; i < hasStockkeyList.size(); i++) {
            String hasStockKey = hasStockkeyList.get(i);
            for (int j = 0; j < noStockkeyList.size(); j++) {
                if (hasStockKey.equals(noStockkeyList.get(j))) {
                    noStockkeyList.remove(j);
                    j--;
                }
            }
        }
        L.v("123", "noStockkeyList" + noStockkeyList.toString());

        //置灰不可点击的
        for (TagView tagView : tagViewList) {
            FilterTag filterTag = (FilterTag) tagView.getTag();
            if (noStockkeyList.contains(filterTag.getId())) {
                tagView.setCheckEnable(false);
            } else if (allHasStockKeyList.contains(filterTag.getId())) {//放开可选的
                tagView.setCheckEnable(true);
            } else {
                tagView.setCheckEnable(false);
            }
        }


    }

    /**
     * SKU-driven build; skuList must be non-null when isDataFormSkuNameList is true. If
     * Util.isEmpty reports the map empty, the current views and data are left untouched. Stock
     * states are applied once after all groups are added.
     */
    public void addTags(Map<String, List<FilterTag>> tagsMap,List<ProductSku> skuList,boolean isDataFormSkuNameList) {
        if (!Util.isEmpty(tagsMap)) {
            removeAllViews();
            this.tagsMap = tagsMap;
            this.skuList = skuList;
            this.isDataFormSkuNameList = isDataFormSkuNameList;
            if(isDataFormSkuNameList){
                // Rebuilt from scratch so stock from an earlier SKU list does not carry over.
                allHasStockKeyList.clear();
                for (ProductSku productSku : skuList) {
                    if(productSku.getSku_numInt()>0){
                        String skuKeys[] = productSku.getSku_key_list().split(":");
                        ArrayList<String> skuKeyList = new ArrayList<>(Arrays.asList(skuKeys));
                        allHasStockKeyList.addAll(skuKeyList);
                    }
                }
            }
            if (tagsMap.size() > 0) {
                tagViewList.clear();
                for (String key : tagsMap.keySet()) {
                    addTitleView(key);
                    addTagView(tagsMap.get(key));
                    addLineView(R.color.line_gray);
                }
                updateTagViews();
            }
        }
    }

    /**
     * Plain build without SKUs: stock greying is switched off, and a null map leaves the view
     * unchanged.
     */
    public void addTags(Map<String,List<FilterTag>> tagsMap) {
        if (tagsMap!=null) {
            removeAllViews();
            this.tagsMap=tagsMap;
            this.isDataFormSkuNameList = false;
            tagViewList.clear();
            for(String key:tagsMap.keySet()){
                addTitleView(key);
                addTagView(tagsMap.get(key));
                addLineView(R.color.line_gray);
            }
        }
    }
    public void addTitleView(String title){
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setClickable(false);
        textView.setTextSize(15);
        textView.setPadding(0,0,0,10);
        textView.setTextColor(context.getResources().getColor(R.color.text_second_color));
        addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    public void addLineView(int color){
        ImageView imageView = new ImageView(context);
        imageView.setClickable(false);
        imageView.setPadding(0,12,0,12);
        imageView.setImageDrawable(new ColorDrawable(context.getResources().getColor(color)));
        // The divider is 25 pixels high with 12 pixels of padding above and below the colour.
        addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
    }

    /**
     * Styling runs in order, and later steps override earlier ones: text colour, list background
     * (the default drawable is stored for later tags), delete-mode cross icon with 5dp right
     * padding, then the tag's own background and side drawables.
     */
    private void addTagView(List<FilterTag> tags) {
        for (FilterTag tagDetail : tags) {
            TagView tagView = (TagView) View.inflate(getContext(), R.layout.tag, null);
            tagView.setText(tagDetail.getTitle());
            tagView.setTag(tagDetail);
            if (mTagViewTextColorResId > 0) {
                tagView.setTextColor(getResources().getColor(mTagViewTextColorResId));
            } else {
                tagView.setTextColor(getResources().getColor(R.color.text_primary_color));
            }
            if (mTagViewBackgroundResId > 0) {
                tagView.setBackgroundResource(mTagViewBackgroundResId);
            } else {
                mTagViewBackgroundResId = R.drawable.tag;
                tagView.setBackgroundResource(mTagViewBackgroundResId);
            }
            if (mIsDeleteMode) {
                int rightPaddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
                tagView.setPadding(tagView.getPaddingLeft(), tagView.getPaddingTop(), rightPaddingInPixels, tagView.getPaddingBottom());
                tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tag_list_view_tag_view, 0);
            }
            if (tagDetail.getBackgroundResId() > 0) {
                tagView.setBackgroundResource(tagDetail.getBackgroundResId());
            }
            if (tagDetail.getLeftDrawableResId() > 0 || tagDetail.getRightDrawableResId() > 0) {
                tagView.setCompoundDrawablesWithIntrinsicBounds(tagDetail.getLeftDrawableResId(), 0, tagDetail.getRightDrawableResId(), 0);
            }
            // The initial checked state comes from the model, so passing back the same FilterTag
            // objects restores earlier choices.
            tagView.setChecked(tagDetail.isChecked());
            tagView.setOnClickListener(this);
            tagView.setOnCheckedChangeListener(new TagCheckedChangeListener(this));
            tagViewList.add(tagView);
            addView(tagView);
        }
    }

    /**
     * Returns the same map given to addTags, whose FilterTags carry the checked flags, or a new
     * empty map before any build.
     */
    public Map<String,List<FilterTag>> getSelectedMap() {
        if(tagsMap!=null){
            return tagsMap;
        }
        else
            return new HashMap<String,List<FilterTag>>();
    }

    public View getViewByTag(FilterTag tag) {
        return findViewWithTag(tag);
    }


    /**
     * Removes the tag from its group list in tagsMap and removes its view from the layout; tagsMap
     * must already be set.
     */
    public void removeTag(FilterTag tag) {
        List<FilterTag> tags = tagsMap.get(tag.getParentName());
        if (tags != null) {
            tags.remove(tag);
        }
        removeView(getViewByTag(tag));
    }

    /**
     * Read only in addTagView, so it must be set before addTags to take effect.
     */
    public void setDeleteMode(boolean isDelMode) {
        mIsDeleteMode = isDelMode;
    }

    /**
     * Like the text colour, this applies only to tags built afterwards; zero keeps the default.
     */
    public void setTagViewBackgroundRes(int resId) {
        mTagViewBackgroundResId = resId;
    }

    public void setTagViewTextColorRes(int resId) {
        mTagViewTextColorResId = resId;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener) {
        mOnTagCheckedChangedListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagCheckedChangedListener {
        void onTagCheckedChanged(TagView v);
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tv, FilterTag tag);
    }

}
