/*
 * Declares no members; only BaseEntities gives it content.
 */
package com.hs.yjseller.entities;

public class GetUserOrdersObject extends BaseEntities {
}
