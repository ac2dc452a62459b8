package com.hs.yjseller.holders;

import com.hs.yjseller.entities.CollegeCardObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the college screens: the card list and which card the article screen opens,
 * either by card position (fromCard) or by list row position. The college opens on its cards, so
 * the holder starts in card mode.
 */
public class CollegeHolder {
	private static CollegeHolder holder = null;
	private List<CollegeCardObject> cardObjects = new ArrayList<CollegeCardObject>();
	private boolean fromCard = true;
	private int card_position;
	private int list_position;

	private CollegeHolder() {
	}

	public static CollegeHolder getHolder() {
		if (holder == null) {
			holder = new CollegeHolder();
		}
		return holder;
	}

	public List<CollegeCardObject> getCardObjects() {
		return cardObjects;
	}

	public boolean isFromCard() {
		return fromCard;
	}

	public void setFromCard(boolean fromCard) {
		this.fromCard = fromCard;
	}

	public int getCard_position() {
		return card_position;
	}

	public void setCard_position(int card_position) {
		this.card_position = card_position;
	}

	public int getList_position() {
		return list_position;
	}

	public void setList_position(int list_position) {
		this.list_position = list_position;
	}
}
