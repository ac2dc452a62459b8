/*
 * Adds no members to BaseEntities and acts only as a distinct type name with no state of its own.
 */
package com.hs.yjseller.entities;

public class BaseObject extends BaseEntities {
}
