/*
 * Wraps a list of MDMessageObj entries on top of BaseEntities and exposes it unchanged; the list
 * is null until set.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class MDMessageData extends BaseEntities{
	private List<MDMessageObj> datalist;

	public List<MDMessageObj> getDatalist() {
		return datalist;
	}

	public void setDatalist(List<MDMessageObj> datalist) {
		this.datalist = datalist;
	}
}
