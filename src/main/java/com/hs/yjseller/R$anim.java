/*
 * Maps each animation resource name to a fixed int ID that is passed to Android resource APIs in
 * place of the name. The class holds only static final int constants, so it keeps no state and
 * needs no setup. Every ID has the upper half 0x7f04, and the low half rises by one per entry in
 * name order.
 */
package com.hs.yjseller;

/**
 * Each field is a compile-time constant, so Java copies its value into any class that reads it. A
 * changed ID therefore only reaches callers that are compiled again.
 */
public final class R$anim {
  /**
   * Entries start at low half 0x0000. For example, abc_fade_out, the next name, gets 0x7f040001.
   */
  public static final int abc_fade_in = 0x7f040000;
  public static final int abc_fade_out = 0x7f040001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
  public static final int abc_popup_enter = 0x7f040003;
  public static final int abc_popup_exit = 0x7f040004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
  public static final int abc_slide_in_bottom = 0x7f040006;
  public static final int abc_slide_in_top = 0x7f040007;
  public static final int abc_slide_out_bottom = 0x7f040008;
  public static final int abc_slide_out_top = 0x7f040009;
  /**
   * Numbering runs on across name prefixes. abc_slide_out_top sits at 0x0009, so this entry takes
   * 0x000a, the next hex step.
   */
  public static final int actionsheet_dialog_in = 0x7f04000a;
  public static final int actionsheet_dialog_out = 0x7f04000b;
  public static final int alpha = 0x7f04000c;
  public static final int alpha_enter = 0x7f04000d;
  public static final int alpha_exit = 0x7f04000e;
  public static final int bill_popup_dismiss = 0x7f04000f;
  public static final int bill_popup_show = 0x7f040010;
  public static final int coin_down = 0x7f040011;
  public static final int coin_enter = 0x7f040012;
  public static final int coin_stars = 0x7f040013;
  public static final int common_confirm_enter = 0x7f040014;
  public static final int common_confirm_exit = 0x7f040015;
  public static final int fade_in = 0x7f040016;
  public static final int fade_in_center_alert = 0x7f040017;
  public static final int fade_out_center_alert = 0x7f040018;
  public static final int loading = 0x7f040019;
  public static final int loading2 = 0x7f04001a;
  public static final int md_loading = 0x7f04001b;
  public static final int notification_loading = 0x7f04001c;
  public static final int push_down_in_p = 0x7f04001d;
  public static final int push_down_out_p = 0x7f04001e;
  public static final int push_down_to_left_bottom = 0x7f04001f;
  public static final int push_up_from_left_bottom = 0x7f040020;
  public static final int push_up_in_p = 0x7f040021;
  public static final int push_up_out_p = 0x7f040022;
  public static final int slide_in_from_bottom = 0x7f040023;
  public static final int slide_in_from_top = 0x7f040024;
  public static final int slide_in_left = 0x7f040025;
  public static final int slide_in_left_no_alpha = 0x7f040026;
  public static final int slide_in_right = 0x7f040027;
  public static final int slide_in_right_no_alpha = 0x7f040028;
  public static final int slide_out_left = 0x7f040029;
  public static final int slide_out_left_no_alpha = 0x7f04002a;
  public static final int slide_out_right = 0x7f04002b;
  public static final int slide_out_right_no_alpha = 0x7f04002c;
  public static final int slide_out_to_bottom = 0x7f04002d;
  public static final int slide_out_to_top = 0x7f04002e;
  public static final int statistics_slide_in_from_bottom = 0x7f04002f;
  public static final int statistics_slide_in_from_top = 0x7f040030;
  public static final int statistics_slide_out_to_bottom = 0x7f040031;
  public static final int statistics_slide_out_to_top = 0x7f040032;
  public static final int voice_from_icon = 0x7f040033;
  /**
   * This is the last of 53 entries. 0x34 is 52, so indices 0 through 52 are each used once with no
   * gap.
   */
  public static final int voice_to_icon = 0x7f040034;
}
