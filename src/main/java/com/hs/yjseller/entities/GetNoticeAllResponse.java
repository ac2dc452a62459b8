/*
 * Declares no members; only BaseEntities gives an instance any content.
 */
package com.hs.yjseller.entities;

public class GetNoticeAllResponse extends BaseEntities {
}
