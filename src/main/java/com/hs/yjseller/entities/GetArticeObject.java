/*
 * Declares no fields or methods of its own beyond what BaseEntities provides.
 */
package com.hs.yjseller.entities;

public class GetArticeObject extends BaseEntities {
}
