/*
 * Empty subclass of BaseEntities that adds no fields or methods of its own.
 */
package com.hs.yjseller.entities;

public class RhythmObject extends BaseEntities {
}
