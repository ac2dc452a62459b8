/*
 * Empty subclass of BaseEntities, with no fields or methods of its own.
 */
package com.hs.yjseller.entities;

public class OrderNumberRequest extends BaseEntities {
}
