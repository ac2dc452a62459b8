/*
 * Adds no fields or methods, so it carries only what BaseAccount defines.
 */
package com.hs.yjseller.entities.Model.account;

public class ResetPassword extends BaseAccount {
}
