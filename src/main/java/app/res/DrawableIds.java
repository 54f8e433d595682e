/*
 * Maps drawable resource names to fixed int ids, with one public static final field per name, so
 * other code can refer to a drawable by a constant instead of by a string. Every value shares the
 * high half 0x7f07, and the low half grows as the names run in alphabetical order. The class holds
 * no state and no methods and is only read. Each field is a compile-time constant, so Java copies
 * its value into any class that reads it, and a changed value reaches those callers only after
 * they are recompiled.
 */
package app.res;

/**
 * Values are unique within the class, so they can serve as distinct case labels in one switch.
 * They are not contiguous, so adding an offset to one id does not reliably give the id of the next
 * name.
 */
public final class DrawableIds {
  /**
   * First of a run of 86 consecutive ids. 0x7f070015 ends in 0x0015, or 21, and the run ends at
   * 0x7f07006a, or 106; 106 minus 21 plus 1 gives 86, one for each abc_ field below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070015;

  public static final int abc_action_bar_item_background_material = 0x7f070016;

  public static final int abc_btn_borderless_material = 0x7f070017;

  public static final int abc_btn_check_material = 0x7f070018;

  /**
   * An _anim name sorts right after its plain counterpart, so the two ids differ by one:
   * 0x7f070018 and 0x7f070019.
   */
  public static final int abc_btn_check_material_anim = 0x7f070019;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07001a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07001b;

  public static final int abc_btn_colored_material = 0x7f07001c;

  public static final int abc_btn_default_mtrl_shape = 0x7f07001d;

  public static final int abc_btn_radio_material = 0x7f07001e;

  public static final int abc_btn_radio_material_anim = 0x7f07001f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070020;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070021;

  /**
   * Names sort as text, not as numbers: 00001 comes before 00012 because the digits compare left
   * to right, and the leading zeros keep that order the same as the numeric one.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070022;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070023;

  public static final int abc_cab_background_internal_bg = 0x7f070024;

  public static final int abc_cab_background_top_material = 0x7f070025;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070026;

  public static final int abc_control_background_material = 0x7f070027;

  public static final int abc_dialog_material_background = 0x7f070028;

  public static final int abc_edit_text_material = 0x7f070029;

  public static final int abc_ic_ab_back_material = 0x7f07002a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07002b;

  public static final int abc_ic_clear_material = 0x7f07002c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07002d;

  public static final int abc_ic_go_search_api_material = 0x7f07002e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070030;

  public static final int abc_ic_menu_overflow_material = 0x7f070031;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070032;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070033;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070034;

  public static final int abc_ic_search_api_material = 0x7f070035;

  public static final int abc_ic_star_black_16dp = 0x7f070036;

  public static final int abc_ic_star_black_36dp = 0x7f070037;

  public static final int abc_ic_star_black_48dp = 0x7f070038;

  public static final int abc_ic_star_half_black_16dp = 0x7f070039;

  public static final int abc_ic_star_half_black_36dp = 0x7f07003a;

  public static final int abc_ic_star_half_black_48dp = 0x7f07003b;

  public static final int abc_ic_voice_search_api_material = 0x7f07003c;

  public static final int abc_item_background_holo_dark = 0x7f07003d;

  public static final int abc_item_background_holo_light = 0x7f07003e;

  public static final int abc_list_divider_material = 0x7f07003f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070040;

  public static final int abc_list_focused_holo = 0x7f070041;

  public static final int abc_list_longpressed_holo = 0x7f070042;

  public static final int abc_list_pressed_holo_dark = 0x7f070043;

  public static final int abc_list_pressed_holo_light = 0x7f070044;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070045;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070046;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070047;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070048;

  public static final int abc_list_selector_holo_dark = 0x7f070049;

  public static final int abc_list_selector_holo_light = 0x7f07004a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07004b;

  public static final int abc_popup_background_mtrl_mult = 0x7f07004c;

  public static final int abc_ratingbar_indicator_material = 0x7f07004d;

  public static final int abc_ratingbar_material = 0x7f07004e;

  public static final int abc_ratingbar_small_material = 0x7f07004f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070050;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070051;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070052;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070053;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070054;

  public static final int abc_seekbar_thumb_material = 0x7f070055;

  public static final int abc_seekbar_tick_mark_material = 0x7f070056;

  public static final int abc_seekbar_track_material = 0x7f070057;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070058;

  public static final int abc_spinner_textfield_background_material = 0x7f070059;

  public static final int abc_switch_thumb_material = 0x7f07005a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07005b;

  public static final int abc_tab_indicator_material = 0x7f07005c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07005d;

  public static final int abc_text_cursor_material = 0x7f07005e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07005f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070060;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070061;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070062;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070063;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070064;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070065;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070066;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070067;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070068;

  public static final int abc_textfield_search_material = 0x7f070069;

  /**
   * Last id of the first run. The next field jumps from 0x6a to 0x8a, a step of 0x20, so the 31
   * values in between belong to no field here.
   */
  public static final int abc_vector_test = 0x7f07006a;

  /**
   * Start of an 8-id run, 0x8a through 0x91, with one id for each btn_ field.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07008a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07008c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008d;

  public static final int btn_radio_off_mtrl = 0x7f07008e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008f;

  public static final int btn_radio_on_mtrl = 0x7f070090;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070091;

  /**
   * The low half jumps from 0x91 to 0x10f, past 0xff, so the entry part of an id is wider than one
   * byte. The 12 notification fields then take 0x10f through 0x11a.
   */
  public static final int notification_action_background = 0x7f07010f;

  public static final int notification_bg = 0x7f070110;

  public static final int notification_bg_low = 0x7f070111;

  public static final int notification_bg_low_normal = 0x7f070112;

  public static final int notification_bg_low_pressed = 0x7f070113;

  public static final int notification_bg_normal = 0x7f070114;

  public static final int notification_bg_normal_pressed = 0x7f070115;

  public static final int notification_icon_background = 0x7f070116;

  public static final int notification_template_icon_bg = 0x7f070117;

  public static final int notification_template_icon_low_bg = 0x7f070118;

  public static final int notification_tile_bg = 0x7f070119;

  /**
   * notify_ sorts after every notification_ name because y follows i as the sixth letter, which is
   * why its id, 0x11a, closes that run.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f07011a;

  /**
   * Last run: the two tooltip ids follow a gap from 0x11a to 0x1df, leaving 196 unused values, and
   * they differ by one, with dark before light.
   */
  public static final int tooltip_frame_dark = 0x7f0701df;

  public static final int tooltip_frame_light = 0x7f0701e0;
}
