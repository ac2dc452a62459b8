/*
 * Gson TypeToken subclass that captures ArrayList<BankCard> so its element type survives erasure
 * during deserialization.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.BankCard;

import java.util.ArrayList;

final class BankCardListToken extends TypeToken<ArrayList<BankCard>> {

}
