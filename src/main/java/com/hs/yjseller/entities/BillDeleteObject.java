/*
 * Declares no members, so it carries only what BaseEntities provides.
 */
package com.hs.yjseller.entities;

public class BillDeleteObject extends BaseEntities {
}
