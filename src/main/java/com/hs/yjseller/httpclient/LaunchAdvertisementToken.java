/*
 * Captures LaunchAdvertisement as a Gson TypeToken for deserializing one JSON object.
 */
package com.hs.yjseller.httpclient;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.marketing.LaunchAdvertisement;

final class LaunchAdvertisementToken extends TypeToken<LaunchAdvertisement> {
}
