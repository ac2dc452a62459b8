/*
 * Adds no fields or methods of its own beyond BaseEntities.
 */
package com.hs.yjseller.entities;

public class GetTotalShopUserObject extends BaseEntities {
}
