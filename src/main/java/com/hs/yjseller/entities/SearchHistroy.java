/*
 * Maps one row of the SEARCH_HISTROY table for ActiveAndroid: a search text plus its creation
 * time, stored as a string.
 */
package com.hs.yjseller.entities;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Deprecated
@Table(name="SEARCH_HISTROY")
public class SearchHistroy extends Model implements Serializable {
	
	@Column(name = "content") private String content;
	@Column(name = "create_date_time") private String create_date_time;
	
	/**
	 * Leaves both columns null.
	 */
	public  SearchHistroy() {
		
	}
	
	/**
	 * Leaves create_date_time null; the service's save path uses the two-argument form instead.
	 */
	public SearchHistroy(String content) {
		super();
		this.content = content;
	}
	
	public SearchHistroy(String content, String create_date_time) {
		super();
		this.content = content;
		this.create_date_time = create_date_time;
	}
	
	public String getContent() {
		return content;
	}
	public String getCreate_date_time() {
		return create_date_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_date_time(String create_date_time) {
		this.create_date_time = create_date_time;
	}

}
