/*
 * Request object for the hybrid config check, adding nothing to PegasusBaseObject.
 */
package com.wellatra.library.groups.hybrid.enity;

import com.wellatra.library.groups.pegasus.enity.PegasusBaseObject;

public class HybridConfigRq extends PegasusBaseObject {
}
