/*
 * Reply type with no fields of its own; all its state comes from BaseEntities.
 */
package com.hs.yjseller.entities;

public class ResponseCreateMoveHouseObject extends BaseEntities {
}
