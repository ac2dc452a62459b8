/*
 * Describes one search tab: a name, an icon resource, a numeric kind, hint text, a default-word
 * flag and two optional configuration objects. The configuration setters and setDefaultSearchWord
 * return this, so they can be chained after construction. clone builds a new instance carrying the
 * same values.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.view.search.SearchTabConfig;

/**
 * 对个人 代表好友和客户 群代表群组 对货品 代表货品
 */
public class SearchType extends BaseEntities {
	private String typeName;
	private int iconResId;
	private int type;//1,好友 2，客户（稍后完成、、） 3、群 4、货品
	private String hitTxt;//搜索框提示文字

	public SearchType() {}

	public SearchType(String typeName, int iconResId, int type, String hitTxt) {
		this.typeName = typeName;
		this.iconResId = iconResId;
		this.type = type;
		this.hitTxt = hitTxt;
	}

	/**
	 * Leaves iconResId at 0 and isDefaultSearchWord false. Both configuration references stay null
	 * until set.
	 */
	public SearchType(String typeName,int type, String hitTxt) {
		this.typeName = typeName;
		this.type = type;
		this.hitTxt = hitTxt;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getHitTxt() {
		return hitTxt;
	}

	public void setHitTxt(String hitTxt) {
		this.hitTxt = hitTxt;
	}


	private SearchTabConfig searchTabConfig;

    public SearchTabConfig getSearchTabConfig() {
        return searchTabConfig;
    }

    /**
     * Returns this so the configuration setters can be chained on a new instance.
     */
    public SearchType setSearchTabConfig(SearchTabConfig searchTabConfig) {
        this.searchTabConfig = searchTabConfig;
		return this;
    }

	private SearchSortConfigParam searchSortConfigParam;


    public SearchSortConfigParam getSearchSortConfigParam() {
        return searchSortConfigParam;
    }

    public SearchType setSearchSortConfigParam(SearchSortConfigParam searchSortConfigParam) {
        this.searchSortConfigParam = searchSortConfigParam;
		return this;
    }

	private boolean isDefaultSearchWord;



	public boolean isDefaultSearchWord() {
		return isDefaultSearchWord;
	}

	public SearchType setDefaultSearchWord(boolean isDefaultSearchWord) {
		this.isDefaultSearchWord = isDefaultSearchWord;
		return this;
	}

	/**
	 * Builds a new SearchType through its setters rather than super.clone(). searchSortConfigParam
	 * and searchTabConfig are copied as references, so the clone and the original share those two
	 * objects, and a change through one is seen by the other.
	 */
	@Override
	public SearchType  clone(){
		SearchType  searchType= new SearchType() ;

		searchType.setType(this.type)  ;
		searchType.setTypeName(this.typeName)  ;
		searchType.setHitTxt(this.hitTxt)  ;
		searchType.setIconResId(this.iconResId)  ;
		searchType.setDefaultSearchWord(this.isDefaultSearchWord);
		searchType.setSearchSortConfigParam(this.searchSortConfigParam);
		searchType.setSearchTabConfig(this.searchTabConfig) ;
		return searchType ;

	}

}
