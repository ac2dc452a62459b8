/*
 * Adds nothing to BaseEntities and serves only as a type of its own.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class GetRedPackageStatusResp extends BaseEntities {
}
