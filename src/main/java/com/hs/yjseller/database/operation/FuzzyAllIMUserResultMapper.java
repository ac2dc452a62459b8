/*
 * Maps rows exactly as AllIMUserResultMapper does and overrides nothing.
 */
package com.hs.yjseller.database.operation;

public class FuzzyAllIMUserResultMapper extends AllIMUserResultMapper {

    public FuzzyAllIMUserResultMapper(RefreshMessageOperation operation) {
        super(operation);
    }
}
