/*
 * Orders contacts by their sort-letter string, putting every "#" entry after all others and
 * comparing the rest as plain strings.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.entities.ContactsModel;

import java.util.Comparator;

/**
 * 拼音对比器
 */
public class PinyinComparator implements Comparator<ContactsModel>{
	
	@Override
	public int compare(ContactsModel o1, ContactsModel o2) {
		//根据ABCDEFG...来排序,"#"排在最后
		if (!o1.getSortLetters().equals("#") && (o2.getSortLetters().equals("#"))) {
			return -1;
		} else if (o1.getSortLetters().equals("#") && !(o2.getSortLetters().equals("#"))) {
			return 1;
		} else {
			// When both or neither are "#", plain String order applies, so "A" comes before "B"
			// and two "#" entries compare equal.
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
	
}
