/*
 * Holds the two text views of one SimpleStringAdapter row, so getView finds them without lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

public class SimpleStringAdapter$ViewHolder {
			final SimpleStringAdapter adapter;
			public TextView textTitle,textSubTitle;
			public SimpleStringAdapter$ViewHolder(SimpleStringAdapter adapter){
				this.adapter=adapter;
				textTitle=null;
				textSubTitle=null;
			}
		}
