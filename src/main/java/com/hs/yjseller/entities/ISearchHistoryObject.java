/*
 * A deprecated subclass of BaseEntities that adds no fields or methods of its own.
 */
package com.hs.yjseller.entities;

@Deprecated
public class ISearchHistoryObject extends BaseEntities{
	
	
}
