package com.hs.yjseller.database.operation;

import com.hs.yjseller.entities.SearchMessageObject;

/** Rows found by nickname; each gets the caller's mark as its list type. */
public class FuzzyNickNameResultMapper extends AllIMUserResultMapper {

    private final int mark;

    public FuzzyNickNameResultMapper(RefreshMessageOperation operation, int mark, String similarName) {
        super(operation);
        this.mark = mark;
    }

    public SearchMessageObject mapRow(String[] columnNames, String[] resultColumns) {
        SearchMessageObject obj = super.mapRow(columnNames, resultColumns);
        obj.setType(mark);
        return obj;
    }
}
