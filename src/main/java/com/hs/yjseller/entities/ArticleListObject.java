/*
 * Adds nothing to BaseEntities and serves only as a distinct type with no state of its own.
 */
package com.hs.yjseller.entities;

public class ArticleListObject extends BaseEntities {
}
