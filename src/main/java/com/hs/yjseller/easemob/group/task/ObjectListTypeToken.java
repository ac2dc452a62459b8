/*
 * A Gson type token that captures ArrayList<Object>, so Gson can deserialize into that generic
 * type.
 */
package com.hs.yjseller.easemob.group.task;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ObjectListTypeToken extends TypeToken<ArrayList<Object>> {

    final CancelRelationShipTask task;
    ObjectListTypeToken(CancelRelationShipTask task) {
        this.task = task;
    }
}
