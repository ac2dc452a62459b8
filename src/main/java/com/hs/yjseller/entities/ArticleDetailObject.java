/*
 * Declares no members of its own, so all its state and behavior come from BaseEntities.
 */
package com.hs.yjseller.entities;

public class ArticleDetailObject extends BaseEntities {
}
