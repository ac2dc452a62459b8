/*
 * Empty subclass of BaseEntities that adds no fields or methods.
 */
package com.hs.yjseller.entities;

public class PromotionCartData extends BaseEntities {
}
