/*
 * Write-only parameter pairing a country code with a country name, both strings with setters only.
 */
package com.hs.yjseller.entities;

public class CountryObject extends BaseEntities {
    private String country_code;
    private String country_name;

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
