/*
 * Declares no fields or methods; any content comes from BaseEntities alone.
 */
package com.hs.yjseller.entities;

public class GetDBPrizeRecordResponse extends BaseEntities {
}
