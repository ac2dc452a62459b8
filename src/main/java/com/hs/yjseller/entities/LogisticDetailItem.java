/*
 * Declares nothing beyond BaseEntities; an instance has no fields of its own.
 */
package com.hs.yjseller.entities;

public class LogisticDetailItem extends BaseEntities {
}
