/*
 * Adds encrypted_password to BaseLoginAccount; the setter stores the string exactly as given, and
 * nothing here encrypts or checks it.
 */
package com.hs.yjseller.entities.Model.account;

public class Login extends BaseLoginAccount {
    private String encrypted_password = null;

    public String getEncrypted_password() {
        return this.encrypted_password;
    }

    public void setEncrypted_password(String encrypted_password) {
        this.encrypted_password = encrypted_password;
    }
}
