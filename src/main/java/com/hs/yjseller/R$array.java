/*
 * Gives each array resource name a fixed int ID. All IDs share the upper half 0x7f0d and count up
 * from 0x0000 in name order.
 */
package com.hs.yjseller;

/**
 * The fields are compile-time constants, so readers embed the values and must be recompiled if an
 * ID changes.
 */
public final class R$array {
  public static final int buy_order_list_menu_names = 0x7f0d0000;
  public static final int cloud_good_type_menu_names = 0x7f0d0001;
  public static final int customer_manager_menu_names = 0x7f0d0002;
  public static final int goods_detail_menu_names = 0x7f0d0003;
  public static final int google_colors = 0x7f0d0004;
  public static final int home_fragment_grid_icon = 0x7f0d0005;
  public static final int home_fragment_grid_label = 0x7f0d0006;
  public static final int jazzy_effects = 0x7f0d0007;
  public static final int order_info_detail_menu_names = 0x7f0d0008;
  public static final int order_manager_menu_fragments = 0x7f0d0009;
  /**
   * The count runs on in hex. order_manager_menu_fragments is 0x0009, so this entry is 0x000a.
   */
  public static final int order_manager_menu_names = 0x7f0d000a;
  public static final int product_library_menu_names = 0x7f0d000b;
  public static final int prosperous_menu_names = 0x7f0d000c;
  public static final int shop_decoration_guide_menu_names = 0x7f0d000d;
  public static final int shop_decoration_menu_icons = 0x7f0d000e;
  public static final int shop_decoration_menu_names = 0x7f0d000f;
  public static final int shop_index_menu_names = 0x7f0d0010;
  /**
   * This is the last of 18 entries, since 0x11 is 17.
   */
  public static final int treasure_record = 0x7f0d0011;
}
