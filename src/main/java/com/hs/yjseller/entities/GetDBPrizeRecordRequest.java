/*
 * Declares no members of its own; an instance carries only what BaseEntities defines.
 */
package com.hs.yjseller.entities;

public class GetDBPrizeRecordRequest extends BaseEntities {
}
