/*
 * Shared base for contact list adapters that index rows by section. It owns the item list, the
 * selection maps and a title map. refresh replaces the list, while addHeader and addFooter page
 * items in, trim the opposite end once pageSize is reached, and then call the subclass's
 * initTitleMap. Subclasses supply getView and the section lookups. Helpers turn a keyword into
 * HTML-highlighted text for Html.fromHtml and hand out cached image-loader options that all three
 * option getters share.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.utils.BitmapPreProcessor;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ContactsBaseAdapter<T> extends BaseAdapter implements SectionIndexer {

    protected Map<String, T> fixedSelectedMap = new HashMap<String, T>();
    /**
     * Keyed by shop id, as removeSelected shows. The three-argument refresh replaces it with the
     * caller's own map, so both sides see later changes.
     */
    protected Map<String, T> selectedMap = new HashMap<String, T>();
    /**
     * Filled by subclasses in initTitleMap and emptied by resetData.
     */
    protected Map<String, String> titleMap = new HashMap<String, String>();
    /**
     * addHeader and addFooter may swap in a new list, so a list taken earlier from getDataList
     * stops tracking the adapter.
     */
    protected List<T> list = new ArrayList<T>();
    /**
     * Upper bound that triggers trimming in addHeader and addFooter. It is 300 unless a
     * constructor sets it.
     */
    protected int pageSize = 300;

    protected Context mContext;
    protected ContactsBaseAdapter$Model modelType = ContactsBaseAdapter$Model.MODEL_FIREND;
    /**
     * One cache shared by the three option getters, so whichever getter builds last decides what
     * the others return.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;
    private String similarTxt;

    public List<T> getDataList() {
        return list;
    }


    public ContactsBaseAdapter(Context context, int pageSize){
        mContext = context;
        this.pageSize = pageSize;
    }

    public ContactsBaseAdapter(Context context, ContactsBaseAdapter$Model model) {
        mContext = context;
        modelType = model;
    }

    public ContactsBaseAdapter(Context context, ContactsBaseAdapter$Model model, int pageSize){
        mContext = context;
        this.pageSize = pageSize;
        modelType = model;
    }

    public Map<String, T> getFixedSelectedMap() {
        return fixedSelectedMap;
    }

    public Map<String, T> getSelectedMap(){
        return selectedMap;
    }

    public int getSelectedMapCount(){
        return selectedMap.size();
    }

    /**
     * Unlike refresh(List), this leaves titleMap unchanged. A null or empty list leaves the
     * adapter empty.
     */
    public void refresh(String similarTxt, List<T> infoList, Map<String, T> selectMap) {
        this.similarTxt = similarTxt;
        this.list.clear();
        selectedMap=selectMap;
        if (infoList != null && infoList.size() > 0) {
            this.list.addAll(infoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must call notifyDataSetChanged for the view to update.
     */
    public void resetData(){
        titleMap.clear();
        list.clear();
    }

    public void removeSelected(String shopId){
        // An empty selection returns before notifying.
        if(selectedMap.size()==0){
            return;
        }
        if(selectedMap.containsKey(shopId)){
            selectedMap.remove(shopId);
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing here.
     */
    public void addSearchObject(T contactsObject){
    }


    /**
     * infoList must not be null. The title map is rebuilt before the view is notified.
     */
    public void refresh(List<T> infoList) {
        this.list.clear();
        this.list.addAll(infoList);
        initTitleMap(this.list);
        notifyDataSetChanged();
    }

    public int addHeader(List<T> infoList) {
        // When the total would reach pageSize, as many items as arrive are dropped from the end.
        // Example: pageSize 300, 280 held, 30 added gives 250 kept plus 30 prepended, 280 in all.
        // When more items arrive than are held, none are kept.
        if((this.list.size() + infoList.size()) >= pageSize){
            this.list = new ArrayList<T>(this.list.subList(0, Math.max(0, this.list.size() - infoList.size())));
        }
        this.list.addAll(0, infoList);
        initTitleMap(this.list);
        notifyDataSetChanged();
        // Returns the number of items prepended, even when older items were trimmed.
        return infoList.size();
    }

    public int addFooter(List<T> infoList) {
        // Trims from the front instead. Example: pageSize 300, 280 held and 30 added keeps items
        // 30 to 279 and appends the 30, giving 280 in all.
        if((this.list.size() + infoList.size()) >= pageSize){
            this.list = new ArrayList<T>(this.list.subList(Math.min(infoList.size(), this.list.size()), this.list.size()));
        }
        this.list.addAll(infoList);
        initTitleMap(this.list);
        notifyDataSetChanged();
        return infoList.size();
    }

    /**
     * Hook that refresh(List), addHeader and addFooter run after every list change. It does
     * nothing here.
     */
    protected void initTitleMap(List<T> infoList){

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids do not stay the same across list changes.
        return position;
    }

    @Override
    public Object[] getSections() {
        // Supplies no section objects.
        return null;
    }

    /**
     *
     * @param text
     *            所有匹配项集合，按先后顺序
     * @return 设置文本中匹配到的文字颜色
     */
    public String changeColorNoSizeBatch(CharSequence arg0, String defStr, List<String> text, List<String> splitStr) {
        // Returns the first non-empty candidate containing the keyword, highlighted, prefixed by
        // the splitStr entry at the same index if one exists. Candidate order sets priority.
        // Returns defStr, escaped, when none match.
        for (int i = 0; i < text.size(); i++) {
            CharSequence arg = text.get(i);
            if (arg == null || arg.length() == 0) continue;
            String result = changeColorNoSize(arg, arg0);
            // changeColorNoSize returns the text escaped when nothing matched, so a difference
            // means a hit.
            if (!TextUtils.htmlEncode(arg.toString()).equals(result)) {
                // Candidates past the end of splitStr, or all candidates when splitStr is null,
                // get no prefix.
                if (splitStr == null || splitStr.size() <= i) {
                    return result;
                } else {
                    return splitStr.get(i) + result;
                }
            }
        }
        // A null default returns null, which ContactsSearchAdapter uses to hide its count text.
        return defStr == null ? null : TextUtils.htmlEncode(defStr);
    }

    /**
     * Wraps every case-insensitive occurrence of arg0 in a font tag for Html.fromHtml and keeps
     * the source's casing. Example: "AbcAB" with "ab" gives two tagged parts, "Ab" and "AB". An
     * empty source gives "" and an empty keyword returns the source; the text outside the tags
     * is escaped.
     */
    public String changeColorNoSize(CharSequence arg0Src, CharSequence arg0) {
        String toReturn = "";
        if (Util.isEmpty(arg0Src)) {
            toReturn = "";
        } else if (Util.isEmpty(arg0)) {
            toReturn = TextUtils.htmlEncode(arg0Src.toString());
        } else {
            CharSequence text = arg0Src;

            int ind = -1;
            int arglen = arg0.length();
            int lastInd = 0;
            StringBuffer buff = new StringBuffer();
            // Both strings are lower-cased so the search ignores case, while the tagged text still
            // comes from the original.
            String textTmp = text.toString().toLowerCase();
            String _arg0 = arg0.toString().toLowerCase();
            boolean match = false;
            while (true) {
                // Each search starts at the end of the last match, so matches never overlap: "aaa"
                // with "aa" tags only the first two characters.
                ind = textTmp.indexOf(_arg0, lastInd);
                if (ind != -1) {
                    // 附加前面的
                    // 在txt中有一段匹配到了，过滤一下
                    if (ind > lastInd) {
                        buff.append(TextUtils.htmlEncode(text.toString().substring(lastInd, ind)));
                    }
                    // 附加匹配到的
                    buff.append("<font color='#F95538'>");
                    buff.append(TextUtils.htmlEncode(text.toString().substring(ind, ind + arglen)));
                    buff.append("</font>");
                    // 下次匹配从刚刚匹配到的地方后面开始
                    lastInd = ind + arglen;
                    if (!match) {
                        match = true;
                    }
                } else {
                    // Escapes whatever follows the last match, then ends the scan.
                    if (lastInd < text.length()) {
                        buff.append(TextUtils.htmlEncode(text.subSequence(lastInd, text.length()).toString()));
                    }
                    break;
                }

            }

            if (match) {
                toReturn = buff.toString();
            } else {
                toReturn = TextUtils.htmlEncode(arg0Src.toString());
            }
        }

        return toReturn;
    }

    /**
     * Fades in over 200 ms for images from network and disk but not from memory, with a
     * placeholder while loading and for empty URIs. The options are rebuilt only when the cache is
     * empty or lacks a preprocessor, so after the first sized build, later width and height values
     * are ignored.
     */
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions(int width, int height) {
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = new Builder()
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_image_friends)
                    .showImageForEmptyUri(R.drawable.default_image_friends)
                    .preProcessor(new BitmapPreProcessor(width, height))
                    .build();
        }
        return displayImageOptions;
    }

    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptions() {
        // These options carry no preprocessor, so the check passes again on each call and a fresh
        // set is built each time. The exception is when the sized getter has already filled the
        // cache; then its sized options are returned.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = new Builder()
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_image_friends)
                    .showImageForEmptyUri(R.drawable.default_image_friends)
                    .build();
        }
        return displayImageOptions;
    }

    protected com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayImageOptionsNoLoading() {
        // Same rebuild rule. Without a sized set in the cache, each call builds a new set without
        // a loading placeholder. With one, the sized set, which does have a placeholder, is
        // returned.
        if (displayImageOptions == null || displayImageOptions.getPreProcessor() == null) {
            displayImageOptions = new Builder()
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                    .cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_image_friends)
                    .build();
        }
        return displayImageOptions;
    }
}
