/*
 * Declares no members; an instance holds only what BaseEntities provides.
 */
package com.hs.yjseller.entities;

public class GetTotalMessageObject extends BaseEntities {
}
