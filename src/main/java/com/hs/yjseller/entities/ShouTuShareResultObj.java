/*
 * Adds nothing to BaseEntities and serves only as a type of its own.
 */
package com.hs.yjseller.entities;

public class ShouTuShareResultObj extends BaseEntities {
}
