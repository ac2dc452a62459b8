/*
 * Caches the single title view of a SingleStringAdapter row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

public class SingleStringAdapter$ViewHolder {
		final SingleStringAdapter adapter;
		public TextView textTitle;
		public SingleStringAdapter$ViewHolder(SingleStringAdapter adapter){
			this.adapter=adapter;
			textTitle=null;
		}
	}
