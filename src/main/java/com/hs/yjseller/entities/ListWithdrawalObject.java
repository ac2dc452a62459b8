/*
 * Declares no members; an instance carries only BaseEntities content.
 */
package com.hs.yjseller.entities;

public class ListWithdrawalObject extends BaseEntities {
}
