/*
 * Holds one int constant per drawable name and nothing else: no methods, no state that changes,
 * and no instances, so code uses the fields only by static reference. The values rise strictly
 * from each field to the next and the fields run in alphabetical order by name, so looking up the
 * neighbours of a name also locates its value. Every value is a compile-time constant, so the Java
 * compiler copies it straight into each class that reads it. Changing a number here therefore has
 * no effect on classes built earlier until they are recompiled.
 */
package com.google.android.material;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants below. Each field is a constant
 * variable in the Java sense, so it may appear in a switch case label or an annotation argument
 * where an ordinary final field could not.
 */
public final class R$drawable {
  /**
   * The first run of names starts at 2131230955 and climbs by exactly one per field through
   * abc_vector_test at 2131231033. That is 79 consecutive values with no gap, matching the 79
   * fields in that stretch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230955;
  
  public static final int abc_action_bar_item_background_material = 2131230956;
  
  public static final int abc_btn_borderless_material = 2131230957;
  
  public static final int abc_btn_check_material = 2131230958;
  
  public static final int abc_btn_check_material_anim = 2131230959;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230960;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230961;
  
  public static final int abc_btn_colored_material = 2131230962;
  
  public static final int abc_btn_default_mtrl_shape = 2131230963;
  
  public static final int abc_btn_radio_material = 2131230964;
  
  public static final int abc_btn_radio_material_anim = 2131230965;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230966;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230967;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230968;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230969;
  
  public static final int abc_cab_background_internal_bg = 2131230970;
  
  public static final int abc_cab_background_top_material = 2131230971;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230972;
  
  public static final int abc_control_background_material = 2131230973;
  
  public static final int abc_dialog_material_background = 2131230974;
  
  public static final int abc_edit_text_material = 2131230975;
  
  public static final int abc_ic_ab_back_material = 2131230976;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230977;
  
  public static final int abc_ic_clear_material = 2131230978;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230979;
  
  public static final int abc_ic_go_search_api_material = 2131230980;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230981;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230982;
  
  public static final int abc_ic_menu_overflow_material = 2131230983;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230984;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230985;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230986;
  
  public static final int abc_ic_search_api_material = 2131230987;
  
  public static final int abc_ic_voice_search_api_material = 2131230988;
  
  public static final int abc_item_background_holo_dark = 2131230989;
  
  public static final int abc_item_background_holo_light = 2131230990;
  
  public static final int abc_list_divider_material = 2131230991;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230992;
  
  public static final int abc_list_focused_holo = 2131230993;
  
  public static final int abc_list_longpressed_holo = 2131230994;
  
  public static final int abc_list_pressed_holo_dark = 2131230995;
  
  public static final int abc_list_pressed_holo_light = 2131230996;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230997;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230998;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230999;
  
  public static final int abc_list_selector_disabled_holo_light = 2131231000;
  
  public static final int abc_list_selector_holo_dark = 2131231001;
  
  public static final int abc_list_selector_holo_light = 2131231002;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231003;
  
  public static final int abc_popup_background_mtrl_mult = 2131231004;
  
  public static final int abc_ratingbar_indicator_material = 2131231005;
  
  public static final int abc_ratingbar_material = 2131231006;
  
  public static final int abc_ratingbar_small_material = 2131231007;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231008;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231009;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231010;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131231011;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131231012;
  
  public static final int abc_seekbar_thumb_material = 2131231013;
  
  public static final int abc_seekbar_tick_mark_material = 2131231014;
  
  public static final int abc_seekbar_track_material = 2131231015;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131231016;
  
  public static final int abc_spinner_textfield_background_material = 2131231017;
  
  public static final int abc_star_black_48dp = 2131231018;
  
  public static final int abc_star_half_black_48dp = 2131231019;
  
  public static final int abc_switch_thumb_material = 2131231020;
  
  public static final int abc_switch_track_mtrl_alpha = 2131231021;
  
  public static final int abc_tab_indicator_material = 2131231022;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131231023;
  
  public static final int abc_text_cursor_material = 2131231024;
  
  public static final int abc_text_select_handle_left_mtrl = 2131231025;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131231026;
  
  public static final int abc_text_select_handle_right_mtrl = 2131231027;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131231028;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131231029;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231030;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131231031;
  
  public static final int abc_textfield_search_material = 2131231032;
  
  public static final int abc_vector_test = 2131231033;
  
  /**
   * The sequence jumps here. abc_vector_test holds 2131231033 and this field holds 2131231040, so
   * the six values from 2131231034 to 2131231039 belong to no field in this class. Code must not
   * assume that every integer in the overall range names an entry here.
   */
  public static final int avd_hide_password = 2131231040;
  
  public static final int avd_show_password = 2131231041;
  
  /**
   * The gap here is larger. avd_show_password ends at 2131231041 and this field starts at
   * 2131231169, which is 128 further on. The eight checkbox and radio names that follow are then
   * consecutive up to 2131231176.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231169;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231170;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231171;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231172;
  
  public static final int btn_radio_off_mtrl = 2131231173;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231174;
  
  public static final int btn_radio_on_mtrl = 2131231175;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231176;
  
  /**
   * The values skip ahead 59 from the radio entry at 2131231176 to 2131231235. The five design_
   * names then run consecutively to 2131231239.
   */
  public static final int design_fab_background = 2131231235;
  
  public static final int design_ic_visibility = 2131231236;
  
  public static final int design_ic_visibility_off = 2131231237;
  
  public static final int design_password_eye = 2131231238;
  
  public static final int design_snackbar_background = 2131231239;
  
  /**
   * The largest gap in the class is here. The value goes from 2131231239 to 2131231666, a distance
   * of 427, and the next field moves on another 78 to 2131231744. Distance between two fields says
   * nothing about how many names lie between them in this class.
   */
  public static final int ic_clock_black_24dp = 2131231666;
  
  public static final int ic_keyboard_black_24dp = 2131231744;
  
  /**
   * The three ic_m3_chip_ entries are consecutive, from 2131231748 to 2131231750. The four
   * ic_mtrl_ entries then resume at 2131231759, after a gap of nine.
   */
  public static final int ic_m3_chip_check = 2131231748;
  
  public static final int ic_m3_chip_checked_circle = 2131231749;
  
  public static final int ic_m3_chip_close = 2131231750;
  
  public static final int ic_mtrl_checked_circle = 2131231759;
  
  public static final int ic_mtrl_chip_checked_black = 2131231760;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231761;
  
  public static final int ic_mtrl_chip_close_circle = 2131231762;
  
  /**
   * The m3_ run picks up 98 values after the last chip icon at 2131231762. It stays consecutive
   * through m3_tabs_transparent_background at 2131231867.
   */
  public static final int m3_appbar_background = 2131231860;
  
  public static final int m3_popupmenu_background_overlay = 2131231861;
  
  public static final int m3_radiobutton_ripple = 2131231862;
  
  public static final int m3_selection_control_ripple = 2131231863;
  
  public static final int m3_tabs_background = 2131231864;
  
  public static final int m3_tabs_line_indicator = 2131231865;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231866;
  
  public static final int m3_tabs_transparent_background = 2131231867;
  
  /**
   * A single value, 2131231868, is skipped between the last m3_ entry and this one. Counting
   * fields from the m3_ block therefore lands one short of this value.
   */
  public static final int material_cursor_drawable = 2131231869;
  
  public static final int material_ic_calendar_black_24dp = 2131231870;
  
  public static final int material_ic_clear_black_24dp = 2131231871;
  
  public static final int material_ic_edit_black_24dp = 2131231872;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231873;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231874;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231875;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231876;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231877;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231878;
  
  /**
   * The value jumps by ten from the arrow-up icon at 2131231878. From here the mtrl_ entries run
   * without a gap up to navigation_empty_icon at 2131231925.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231888;
  
  /**
   * The ten mtrl_checkbox_button fields use the ten consecutive values 2131231889 to 2131231898.
   * Inserting a name into this run alphabetically would shift every value after it.
   */
  public static final int mtrl_checkbox_button = 2131231889;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231890;
  
  public static final int mtrl_checkbox_button_icon = 2131231891;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231892;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231893;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231894;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231895;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231896;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231897;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231898;
  
  public static final int mtrl_dialog_background = 2131231899;
  
  public static final int mtrl_dropdown_arrow = 2131231900;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231901;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231902;
  
  public static final int mtrl_ic_cancel = 2131231903;
  
  public static final int mtrl_ic_check_mark = 2131231904;
  
  public static final int mtrl_ic_checkbox_checked = 2131231905;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231906;
  
  public static final int mtrl_ic_error = 2131231907;
  
  public static final int mtrl_ic_indeterminate = 2131231908;
  
  public static final int mtrl_navigation_bar_item_background = 2131231909;
  
  public static final int mtrl_popupmenu_background = 2131231910;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231911;
  
  /**
   * The ten mtrl_switch_thumb fields likewise use 2131231912 to 2131231921 without a break. The
   * track entries follow straight on at 2131231922.
   */
  public static final int mtrl_switch_thumb = 2131231912;
  
  public static final int mtrl_switch_thumb_checked = 2131231913;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231914;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231915;
  
  public static final int mtrl_switch_thumb_pressed = 2131231916;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231917;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231918;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231919;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231920;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231921;
  
  public static final int mtrl_switch_track = 2131231922;
  
  public static final int mtrl_switch_track_decoration = 2131231923;
  
  public static final int mtrl_tabs_default_indicator = 2131231924;
  
  public static final int navigation_empty_icon = 2131231925;
  
  /**
   * One value, 2131231926, is skipped after navigation_empty_icon. The notification_ and notify_
   * names that follow stay consecutive up to 2131231938.
   */
  public static final int notification_action_background = 2131231927;
  
  public static final int notification_bg = 2131231928;
  
  public static final int notification_bg_low = 2131231929;
  
  public static final int notification_bg_low_normal = 2131231930;
  
  public static final int notification_bg_low_pressed = 2131231931;
  
  public static final int notification_bg_normal = 2131231932;
  
  public static final int notification_bg_normal_pressed = 2131231933;
  
  public static final int notification_icon_background = 2131231934;
  
  public static final int notification_template_icon_bg = 2131231935;
  
  public static final int notification_template_icon_low_bg = 2131231936;
  
  public static final int notification_tile_bg = 2131231937;
  
  public static final int notify_panel_notification_icon_bg = 2131231938;
  
  /**
   * The value moves 32 past the last notification entry at 2131231938 to 2131231970.
   */
  public static final int test_level_drawable = 2131231970;
  
  /**
   * Two values, 2131231971 and 2131231972, are skipped before the pair of tooltip frames. The last
   * field holds the highest value in the class, 2131231974.
   */
  public static final int tooltip_frame_dark = 2131231973;
  
  public static final int tooltip_frame_light = 2131231974;
  
  /**
   * Private and empty so that no instance can be created. Along with the final class modifier,
   * this keeps every use of the class to static field reads.
   */
  private R$drawable() {}
}
