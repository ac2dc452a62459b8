package com.hs.yjseller.database.operation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.yjseller.entities.SearchMessageObject;
import com.j256.ormlite.dao.RawRowMapper;

/**
 * Maps a row of RefreshMessageOperation's IM user queries to a SearchMessageObject: each column
 * fills the field of the same name.
 */
public class AllIMUserResultMapper implements RawRowMapper<SearchMessageObject> {

    protected final RefreshMessageOperation operation;

    public AllIMUserResultMapper(RefreshMessageOperation operation) {
        this.operation = operation;
    }

    public SearchMessageObject mapRow(String[] columnNames, String[] resultColumns) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < columnNames.length; i++) {
            row.addProperty(columnNames[i], resultColumns[i]);
        }
        SearchMessageObject obj = new Gson().fromJson(row, SearchMessageObject.class);
        obj.setType(SearchMessageObject.T_CHAT);
        return obj;
    }
}
