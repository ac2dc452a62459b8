/*
 * Adds nothing to BaseEntities; an instance is the bare base type under its own name.
 */
package com.hs.yjseller.entities;

public class GetFrontPageObject extends BaseEntities {
}
