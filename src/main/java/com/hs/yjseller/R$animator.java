/*
 * Holds two animator resource IDs, 0x7f050000 and 0x7f050001.
 */
package com.hs.yjseller;

public final class R$animator {
  public static final int vpi_scale_with_alpha = 0x7f050000;
  public static final int vpi_translation_and_rotate = 0x7f050001;
}
