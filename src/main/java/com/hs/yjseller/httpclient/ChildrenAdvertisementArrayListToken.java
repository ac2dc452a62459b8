/*
 * Captures ArrayList<ChildrenAdvertisement> so Gson can turn a JSON array into
 * ChildrenAdvertisement elements.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.marketing.ChildrenAdvertisement;

import java.util.ArrayList;

final class ChildrenAdvertisementArrayListToken extends TypeToken<ArrayList<ChildrenAdvertisement>> {
}
