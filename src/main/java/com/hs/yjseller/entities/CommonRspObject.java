/*
 * Declares no fields of its own; it only adds a distinct type over BaseEntities.
 */
package com.hs.yjseller.entities;

public class CommonRspObject extends BaseEntities {
}
