/*
 * Holds int identifiers, one public static field per drawable name, in a class whose only
 * constructor is private. Every value shares the high half 0x7f08 and differs only in the low
 * sixteen bits. Values rise strictly in the same order as the names sorted character by character,
 * so no two fields hold the same value. There is no other state and no required call order: each
 * read returns the field's current value. The values are not contiguous, so each must be taken by
 * its own name and never computed from a neighbour.
 */
package com.draromex.zcpagelib;

/**
 * Final and given only a private constructor, so the class serves purely as a namespace: it cannot
 * be subclassed, no outside code can create an instance, and every field is reached through the
 * class name, as in R$drawable.all_close, which reads 0x7f08007b.
 */
public final class R$drawable {
  /**
   * The fields are static but not final, so none is a compile-time constant: javac does not inline
   * the value into callers, each read loads the field at run time, and a field cannot serve as a
   * case label in a switch statement, since case labels need constant expressions. Code that
   * branches on these ids has to use if/else chains or a map keyed by the int. This first value,
   * 0x7f080028, is also the smallest in the class.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080028;

  /**
   * Within a run, neighbouring names differ by exactly one: this value, 0x7f080029, is the
   * previous field's 0x7f080028 plus 1. That holds only inside a run; the jumps traced further
   * down show why no id should be derived by adding to a neighbour.
   */
  public static int abc_action_bar_item_background_material = 0x7f080029;

  public static int abc_btn_borderless_material = 0x7f08002a;

  /**
   * A name that is a prefix of another sorts first, so abc_btn_check_material takes 0x7f08002b and
   * abc_btn_check_material_anim right after it takes 0x7f08002c.
   */
  public static int abc_btn_check_material = 0x7f08002b;

  public static int abc_btn_check_material_anim = 0x7f08002c;

  /**
   * Digits inside a name have no bearing on its value: the suffixes 000 here and 015 on the next
   * field map to the adjacent ids 0x7f08002d and 0x7f08002e, because values follow the sorted
   * order of the names, not any number inside them.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002d;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002e;

  public static int abc_btn_colored_material = 0x7f08002f;

  public static int abc_btn_default_mtrl_shape = 0x7f080030;

  public static int abc_btn_radio_material = 0x7f080031;

  public static int abc_btn_radio_material_anim = 0x7f080032;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080033;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080034;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080035;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080036;

  public static int abc_cab_background_internal_bg = 0x7f080037;

  public static int abc_cab_background_top_material = 0x7f080038;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080039;

  public static int abc_control_background_material = 0x7f08003a;

  public static int abc_dialog_material_background = 0x7f08003b;

  public static int abc_edit_text_material = 0x7f08003c;

  public static int abc_ic_ab_back_material = 0x7f08003d;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003e;

  public static int abc_ic_clear_material = 0x7f08003f;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080040;

  public static int abc_ic_go_search_api_material = 0x7f080041;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080042;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080043;

  public static int abc_ic_menu_overflow_material = 0x7f080044;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080045;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080046;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080047;

  public static int abc_ic_search_api_material = 0x7f080048;

  public static int abc_ic_voice_search_api_material = 0x7f080049;

  public static int abc_item_background_holo_dark = 0x7f08004a;

  public static int abc_item_background_holo_light = 0x7f08004b;

  public static int abc_list_divider_material = 0x7f08004c;

  public static int abc_list_divider_mtrl_alpha = 0x7f08004d;

  public static int abc_list_focused_holo = 0x7f08004e;

  public static int abc_list_longpressed_holo = 0x7f08004f;

  public static int abc_list_pressed_holo_dark = 0x7f080050;

  public static int abc_list_pressed_holo_light = 0x7f080051;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080052;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080053;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080054;

  public static int abc_list_selector_disabled_holo_light = 0x7f080055;

  public static int abc_list_selector_holo_dark = 0x7f080056;

  public static int abc_list_selector_holo_light = 0x7f080057;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080058;

  public static int abc_popup_background_mtrl_mult = 0x7f080059;

  public static int abc_ratingbar_indicator_material = 0x7f08005a;

  public static int abc_ratingbar_material = 0x7f08005b;

  public static int abc_ratingbar_small_material = 0x7f08005c;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005d;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005e;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08005f;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080060;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080061;

  public static int abc_seekbar_thumb_material = 0x7f080062;

  public static int abc_seekbar_tick_mark_material = 0x7f080063;

  public static int abc_seekbar_track_material = 0x7f080064;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080065;

  public static int abc_spinner_textfield_background_material = 0x7f080066;

  public static int abc_star_black_48dp = 0x7f080067;

  public static int abc_star_half_black_48dp = 0x7f080068;

  public static int abc_switch_thumb_material = 0x7f080069;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006a;

  public static int abc_tab_indicator_material = 0x7f08006b;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006c;

  public static int abc_text_cursor_material = 0x7f08006d;

  public static int abc_text_select_handle_left_mtrl = 0x7f08006e;

  public static int abc_text_select_handle_middle_mtrl = 0x7f08006f;

  public static int abc_text_select_handle_right_mtrl = 0x7f080070;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080071;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080072;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080073;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080074;

  public static int abc_textfield_search_material = 0x7f080075;

  public static int abc_vector_test = 0x7f080076;

  /**
   * Sorting compares whole names character by character, so abc_vector_test ends the abc run at
   * 0x7f080076 and this field follows at 0x7f080077, since 'b' in abc sorts before 'd' in ad.
   */
  public static int ad_share_dialog_bg = 0x7f080077;

  public static int all_back = 0x7f080078;

  public static int all_chk_checked = 0x7f080079;

  public static int all_chk_normal = 0x7f08007a;

  public static int all_close = 0x7f08007b;

  public static int all_dashed_line = 0x7f08007c;

  public static int all_dialog_bg = 0x7f08007d;

  public static int all_done = 0x7f08007e;

  /**
   * Similar names never share an id: this field holds 0x7f08007f while m3_avd_hide_password
   * further down holds 0x7f080245, so using one in place of the other yields a different int
   * without any compile error.
   */
  public static int avd_hide_password = 0x7f08007f;

  public static int avd_show_password = 0x7f080080;

  public static int bg_round_blue = 0x7f080081;

  public static int bg_round_white = 0x7f080082;

  public static int btn_checkbox_checked_mtrl = 0x7f080083;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080084;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080085;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080086;

  public static int btn_radio_off_mtrl = 0x7f080087;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080088;

  public static int btn_radio_on_mtrl = 0x7f080089;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08008a;

  /**
   * Here the values jump: btn_radio_on_to_off_mtrl_animation above holds 0x7f08008a and this field
   * holds 0x7f0800da, a step of 0x50, or 80. Adding one to the previous field would produce a
   * value that no field in this class holds.
   */
  public static int design_fab_background = 0x7f0800da;

  public static int design_ic_visibility = 0x7f0800db;

  public static int design_ic_visibility_off = 0x7f0800dc;

  public static int design_password_eye = 0x7f0800dd;

  public static int design_snackbar_background = 0x7f0800de;

  /**
   * Another jump, from design_snackbar_background at 0x7f0800de to 0x7f080133, a step of 0x55, or
   * 85; the run starting here then climbs by exactly one per field up to 0x7f08016e.
   */
  public static int hiad_app_down_btn_installing = 0x7f080133;

  public static int hiad_app_down_btn_installing_hm = 0x7f080134;

  public static int hiad_app_down_btn_normal = 0x7f080135;

  public static int hiad_app_down_btn_normal_hm = 0x7f080136;

  public static int hiad_app_down_btn_processing = 0x7f080137;

  public static int hiad_app_down_btn_processing_hm = 0x7f080138;

  public static int hiad_app_down_cancel_btn = 0x7f080139;

  public static int hiad_app_down_cancel_btn_dark = 0x7f08013a;

  public static int hiad_arrow_down = 0x7f08013b;

  public static int hiad_arrow_scan = 0x7f08013c;

  public static int hiad_banner_close_btn = 0x7f08013d;

  public static int hiad_banner_skip_whythisad = 0x7f08013e;

  public static int hiad_bg_ad_label = 0x7f08013f;

  public static int hiad_bg_ad_source = 0x7f080140;

  public static int hiad_bg_permission_circle = 0x7f080141;

  public static int hiad_bg_skip_text = 0x7f080142;

  public static int hiad_box_checked = 0x7f080143;

  public static int hiad_box_uncheck = 0x7f080144;

  public static int hiad_btn_continue = 0x7f080145;

  public static int hiad_btn_continue_pressed = 0x7f080146;

  public static int hiad_btn_splash = 0x7f080147;

  public static int hiad_chevron_right = 0x7f080148;

  public static int hiad_choices_adchoice = 0x7f080149;

  public static int hiad_choices_feedback_background = 0x7f08014a;

  public static int hiad_choices_feedback_close = 0x7f08014b;

  public static int hiad_choices_feedback_focus = 0x7f08014c;

  public static int hiad_choices_feedback_normal = 0x7f08014d;

  public static int hiad_choices_feedback_press = 0x7f08014e;

  public static int hiad_choices_feedback_special = 0x7f08014f;

  public static int hiad_choices_feedback_x = 0x7f080150;

  public static int hiad_choices_whythisad_x = 0x7f080151;

  public static int hiad_complain_icon = 0x7f080152;

  public static int hiad_compliance_icon = 0x7f080153;

  public static int hiad_default_dsp_logo = 0x7f080154;

  public static int hiad_default_slogan = 0x7f080155;

  public static int hiad_dsa_icon = 0x7f080156;

  public static int hiad_feedback_item = 0x7f080157;

  public static int hiad_feedback_right_arrow = 0x7f080158;

  public static int hiad_feedback_sharp = 0x7f080159;

  public static int hiad_feedback_view_bg = 0x7f08015a;

  public static int hiad_feedback_view_row = 0x7f08015b;

  public static int hiad_hm_bg_ad_label = 0x7f08015c;

  public static int hiad_hm_bg_skip_text = 0x7f08015d;

  public static int hiad_hm_close_btn = 0x7f08015e;

  public static int hiad_hm_info = 0x7f08015f;

  public static int hiad_ic_pro_icon = 0x7f080160;

  public static int hiad_native_tpt_list_page_btn = 0x7f080161;

  public static int hiad_pause = 0x7f080162;

  public static int hiad_play = 0x7f080163;

  public static int hiad_scan = 0x7f080164;

  public static int hiad_selector_bg_btn_continue = 0x7f080165;

  public static int hiad_selector_ic_sound_check = 0x7f080166;

  public static int hiad_shake_phone = 0x7f080167;

  public static int hiad_splash_circle_bg = 0x7f080168;

  public static int hiad_splash_pro_bg = 0x7f080169;

  public static int hiad_splash_pro_bg_scan = 0x7f08016a;

  public static int hiad_swipe_arrow = 0x7f08016b;

  public static int hiad_video_buffer_progress = 0x7f08016c;

  public static int hiad_video_mute = 0x7f08016d;

  public static int hiad_video_unmute = 0x7f08016e;

  /**
   * A change of prefix does not imply a gap: the previous field holds 0x7f08016e and this one
   * 0x7f08016f, a step of one, even though the naming pattern changes here.
   */
  public static int ic_arrow_back_black_24 = 0x7f08016f;

  public static int ic_arrow_down_24dp = 0x7f080170;

  /**
   * Small gaps also occur: ic_arrow_down_24dp holds 0x7f080170 and this field 0x7f080173, a step
   * of 3, so even near neighbours in sorted order need not be adjacent ids.
   */
  public static int ic_call_answer = 0x7f080173;

  public static int ic_call_answer_low = 0x7f080174;

  public static int ic_call_answer_video = 0x7f080175;

  public static int ic_call_answer_video_low = 0x7f080176;

  public static int ic_call_decline = 0x7f080177;

  public static int ic_call_decline_low = 0x7f080178;

  /**
   * ic_call_decline_low above holds 0x7f080178 and this field 0x7f08017a, a step of 2.
   */
  public static int ic_clear_black_24 = 0x7f08017a;

  public static int ic_clock_black_24dp = 0x7f08017b;

  /**
   * The step from ic_clock_black_24dp at 0x7f08017b to this field at 0x7f08019e is 0x23, or 35.
   */
  public static int ic_keyboard_black_24dp = 0x7f08019e;

  public static int ic_m3_chip_check = 0x7f08019f;

  public static int ic_m3_chip_checked_circle = 0x7f0801a0;

  public static int ic_m3_chip_close = 0x7f0801a1;

  /**
   * From ic_m3_chip_close at 0x7f0801a1 to this field at 0x7f080229 is 0x88, or 136, the widest
   * step between any two neighbouring fields in the class.
   */
  public static int ic_mtrl_checked_circle = 0x7f080229;

  public static int ic_mtrl_chip_checked_black = 0x7f08022a;

  public static int ic_mtrl_chip_checked_circle = 0x7f08022b;

  public static int ic_mtrl_chip_close_circle = 0x7f08022c;

  public static int ic_search_black_24 = 0x7f08022d;

  /**
   * ic_search_black_24 holds 0x7f08022d and this field 0x7f080237, a step of 10.
   */
  public static int icon_more = 0x7f080237;

  public static int icon_qq = 0x7f080238;

  public static int icon_qq_qzone = 0x7f080239;

  public static int icon_weibo = 0x7f08023a;

  public static int icon_welink = 0x7f08023b;

  public static int icon_wx = 0x7f08023c;

  public static int icon_wx_moments = 0x7f08023d;

  public static int image_select_item_pai = 0x7f08023e;

  /**
   * image_select_item_pai holds 0x7f08023e and this field 0x7f080241, a step of 3.
   */
  public static int live_loading_anim = 0x7f080241;

  public static int live_loading_background = 0x7f080242;

  /**
   * live_loading_background holds 0x7f080242 and this field 0x7f080244, a step of 2; the run that
   * follows climbs by one to 0x7f08024f.
   */
  public static int m3_appbar_background = 0x7f080244;

  public static int m3_avd_hide_password = 0x7f080245;

  public static int m3_avd_show_password = 0x7f080246;

  public static int m3_bottom_sheet_drag_handle = 0x7f080247;

  public static int m3_password_eye = 0x7f080248;

  public static int m3_popupmenu_background_overlay = 0x7f080249;

  public static int m3_radiobutton_ripple = 0x7f08024a;

  public static int m3_selection_control_ripple = 0x7f08024b;

  public static int m3_tabs_background = 0x7f08024c;

  public static int m3_tabs_line_indicator = 0x7f08024d;

  public static int m3_tabs_rounded_line_indicator = 0x7f08024e;

  public static int m3_tabs_transparent_background = 0x7f08024f;

  /**
   * From m3_tabs_transparent_background at 0x7f08024f to this field at 0x7f080253 is a step of 4.
   */
  public static int material_cursor_drawable = 0x7f080253;

  public static int material_ic_calendar_black_24dp = 0x7f080254;

  public static int material_ic_clear_black_24dp = 0x7f080255;

  public static int material_ic_edit_black_24dp = 0x7f080256;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080257;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080258;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080259;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08025a;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08025b;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08025c;

  /**
   * From material_ic_menu_arrow_up_black_24dp at 0x7f08025c to this field at 0x7f0802c5 is 0x69,
   * or 105; the run beginning here then stays contiguous through 0x7f0802f8.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802c5;

  public static int mtrl_checkbox_button = 0x7f0802c6;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802c7;

  public static int mtrl_checkbox_button_icon = 0x7f0802c8;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802c9;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802ca;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802cb;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802cc;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802cd;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802ce;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0802cf;

  public static int mtrl_dialog_background = 0x7f0802d0;

  public static int mtrl_dropdown_arrow = 0x7f0802d1;

  public static int mtrl_ic_arrow_drop_down = 0x7f0802d2;

  public static int mtrl_ic_arrow_drop_up = 0x7f0802d3;

  public static int mtrl_ic_cancel = 0x7f0802d4;

  public static int mtrl_ic_check_mark = 0x7f0802d5;

  public static int mtrl_ic_checkbox_checked = 0x7f0802d6;

  public static int mtrl_ic_checkbox_unchecked = 0x7f0802d7;

  public static int mtrl_ic_error = 0x7f0802d8;

  public static int mtrl_ic_indeterminate = 0x7f0802d9;

  public static int mtrl_navigation_bar_item_background = 0x7f0802da;

  public static int mtrl_popupmenu_background = 0x7f0802db;

  public static int mtrl_popupmenu_background_overlay = 0x7f0802dc;

  public static int mtrl_switch_thumb = 0x7f0802dd;

  /**
   * The underscore ordering puts mtrl_switch_thumb at 0x7f0802dd just before this field at
   * 0x7f0802de, and mtrl_switch_thumb_checked_pressed after it at 0x7f0802df, because a shorter
   * name that is a prefix of a longer one always sorts first.
   */
  public static int mtrl_switch_thumb_checked = 0x7f0802de;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f0802df;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802e0;

  public static int mtrl_switch_thumb_pressed = 0x7f0802e1;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f0802e2;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802e3;

  public static int mtrl_switch_thumb_unchecked = 0x7f0802e4;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802e5;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802e6;

  public static int mtrl_switch_track = 0x7f0802e7;

  public static int mtrl_switch_track_decoration = 0x7f0802e8;

  public static int mtrl_tabs_default_indicator = 0x7f0802e9;

  /**
   * The prefix my sorts after mtrl because 'y' follows 't', so this field takes 0x7f0802ea, one
   * past mtrl_tabs_default_indicator at 0x7f0802e9.
   */
  public static int my_progress_dialog_bg = 0x7f0802ea;

  public static int navigation_empty_icon = 0x7f0802eb;

  public static int notification_action_background = 0x7f0802ec;

  public static int notification_bg = 0x7f0802ed;

  public static int notification_bg_low = 0x7f0802ee;

  public static int notification_bg_low_normal = 0x7f0802ef;

  public static int notification_bg_low_pressed = 0x7f0802f0;

  public static int notification_bg_normal = 0x7f0802f1;

  public static int notification_bg_normal_pressed = 0x7f0802f2;

  public static int notification_icon_background = 0x7f0802f3;

  public static int notification_template_icon_bg = 0x7f0802f4;

  public static int notification_template_icon_low_bg = 0x7f0802f5;

  public static int notification_tile_bg = 0x7f0802f6;

  public static int notify_panel_notification_icon_bg = 0x7f0802f7;

  public static int permission_dialog_content = 0x7f0802f8;

  /**
   * permission_dialog_content holds 0x7f0802f8 and this field 0x7f0802fd, a step of 5.
   */
  public static int preference_list_divider_material = 0x7f0802fd;

  /**
   * From 0x7f0802fd above to this field at 0x7f080329 is 0x2c, or 44; from here the values run
   * without a break through 0x7f0803c4.
   */
  public static int test_level_drawable = 0x7f080329;

  public static int tip_permission_dialog_content = 0x7f08032a;

  public static int tooltip_frame_dark = 0x7f08032b;

  public static int tooltip_frame_light = 0x7f08032c;

  public static int tt_ad_download_progress_bar_horizontal = 0x7f08032d;

  public static int tt_ad_logo = 0x7f08032e;

  public static int tt_ad_logo_backup = 0x7f08032f;

  public static int tt_ad_logo_new = 0x7f080330;

  public static int tt_ad_logo_small = 0x7f080331;

  public static int tt_ad_skip_btn_bg = 0x7f080332;

  public static int tt_adapter_baidu_logo = 0x7f080333;

  public static int tt_adapter_gdt_logo = 0x7f080334;

  public static int tt_adapter_ks_logo = 0x7f080335;

  public static int tt_app_detail_back_btn = 0x7f080336;

  public static int tt_app_detail_black = 0x7f080337;

  public static int tt_app_detail_info = 0x7f080338;

  public static int tt_appdownloader_action_bg = 0x7f080339;

  public static int tt_appdownloader_action_new_bg = 0x7f08033a;

  public static int tt_appdownloader_ad_detail_download_progress = 0x7f08033b;

  public static int tt_appdownloader_detail_download_success_bg = 0x7f08033c;

  public static int tt_appdownloader_download_progress_bar_horizontal = 0x7f08033d;

  public static int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08033e;

  public static int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08033f;

  public static int tt_arrow_down = 0x7f080340;

  public static int tt_arrow_left = 0x7f080341;

  public static int tt_arrow_right = 0x7f080342;

  public static int tt_arrow_up = 0x7f080343;

  public static int tt_back_video = 0x7f080344;

  public static int tt_blue_hand = 0x7f080345;

  public static int tt_browser_progress_style = 0x7f080346;

  public static int tt_close_btn = 0x7f080347;

  public static int tt_close_move_details_normal = 0x7f080348;

  public static int tt_copy_privacy_url_btn = 0x7f080349;

  public static int tt_coupon_bg = 0x7f08034a;

  public static int tt_dislike_icon = 0x7f08034b;

  /**
   * A digit sorts before an underscore in character codes, so tt_dislike_icon at 0x7f08034b is
   * followed by this field at 0x7f08034c and only then by tt_dislike_icon_inter_night at
   * 0x7f08034d.
   */
  public static int tt_dislike_icon2 = 0x7f08034c;

  public static int tt_dislike_icon_inter_night = 0x7f08034d;

  public static int tt_dislike_icon_night = 0x7f08034e;

  public static int tt_download_btn_bg = 0x7f08034f;

  public static int tt_download_dialog_btn_bg = 0x7f080350;

  public static int tt_ecomm_page_backup_img = 0x7f080351;

  public static int tt_ecomm_page_btn_bg = 0x7f080352;

  public static int tt_ecomm_page_line = 0x7f080353;

  public static int tt_enlarge_video = 0x7f080354;

  public static int tt_forward_video = 0x7f080355;

  public static int tt_ic_back_light = 0x7f080356;

  public static int tt_ic_top_again_bg = 0x7f080357;

  public static int tt_ic_top_arrow_right = 0x7f080358;

  public static int tt_icon_live_video = 0x7f080359;

  public static int tt_im_fs_handle = 0x7f08035a;

  public static int tt_im_fs_tip = 0x7f08035b;

  public static int tt_live_ad_loading_btn_status = 0x7f08035c;

  public static int tt_live_ad_status_icon = 0x7f08035d;

  public static int tt_live_avatar_bg = 0x7f08035e;

  public static int tt_live_feed_status_icon = 0x7f08035f;

  public static int tt_live_icon_red = 0x7f080360;

  public static int tt_live_loading = 0x7f080361;

  public static int tt_live_video_loading_progress = 0x7f080362;

  public static int tt_lu_backup_img = 0x7f080363;

  public static int tt_mute = 0x7f080364;

  public static int tt_new_pause_video = 0x7f080365;

  public static int tt_new_play_video = 0x7f080366;

  public static int tt_normalscreen_loading = 0x7f080367;

  public static int tt_open_app_detail_download_btn_bg = 0x7f080368;

  public static int tt_open_app_detail_list_item = 0x7f080369;

  public static int tt_play_movebar_textpage = 0x7f08036a;

  public static int tt_playable_btn_bk = 0x7f08036b;

  public static int tt_playable_game_icon = 0x7f08036c;

  public static int tt_ratingbar_empty_star2 = 0x7f08036d;

  public static int tt_ratingbar_full_star2 = 0x7f08036e;

  public static int tt_refreshing_video_textpage = 0x7f08036f;

  public static int tt_refreshing_video_textpage_normal = 0x7f080370;

  public static int tt_refreshing_video_textpage_pressed = 0x7f080371;

  public static int tt_retain_gift = 0x7f080372;

  public static int tt_reward_again_gift = 0x7f080373;

  public static int tt_reward_auth_gold_icon = 0x7f080374;

  public static int tt_reward_box_time_bg = 0x7f080375;

  public static int tt_reward_browse_multi_icon = 0x7f080376;

  public static int tt_reward_chest_box = 0x7f080377;

  public static int tt_reward_chest_btn_bg = 0x7f080378;

  public static int tt_reward_chest_gift2 = 0x7f080379;

  public static int tt_reward_chest_gift_open2 = 0x7f08037a;

  public static int tt_reward_chest_tip = 0x7f08037b;

  public static int tt_reward_coin = 0x7f08037c;

  public static int tt_reward_dislike_icon = 0x7f08037d;

  public static int tt_reward_full_feedback = 0x7f08037e;

  public static int tt_reward_full_mute = 0x7f08037f;

  public static int tt_reward_full_unmute = 0x7f080380;

  public static int tt_right_arrow = 0x7f080381;

  public static int tt_saas_close = 0x7f080382;

  public static int tt_shadow_fullscreen_top = 0x7f080383;

  public static int tt_shop_page_red_bag = 0x7f080384;

  public static int tt_shop_page_return = 0x7f080385;

  public static int tt_shrink_fullscreen = 0x7f080386;

  public static int tt_shrink_video = 0x7f080387;

  public static int tt_skip_btn = 0x7f080388;

  public static int tt_splash_ad_backup_bg = 0x7f080389;

  public static int tt_splash_ad_backup_btn_bg = 0x7f08038a;

  public static int tt_splash_arrow = 0x7f08038b;

  public static int tt_splash_card_btn_bg = 0x7f08038c;

  public static int tt_splash_card_close = 0x7f08038d;

  public static int tt_splash_card_feedback_bg = 0x7f08038e;

  public static int tt_splash_card_shake = 0x7f08038f;

  public static int tt_splash_click_bar_go = 0x7f080390;

  public static int tt_splash_hand = 0x7f080391;

  public static int tt_splash_hand2 = 0x7f080392;

  public static int tt_splash_hand3 = 0x7f080393;

  public static int tt_splash_mute = 0x7f080394;

  public static int tt_splash_rock = 0x7f080395;

  public static int tt_splash_shake_hand = 0x7f080396;

  public static int tt_splash_slide_right_bg = 0x7f080397;

  public static int tt_splash_slide_right_circle = 0x7f080398;

  public static int tt_splash_slide_up_10 = 0x7f080399;

  public static int tt_splash_slide_up_arrow = 0x7f08039a;

  public static int tt_splash_slide_up_bg = 0x7f08039b;

  public static int tt_splash_slide_up_circle = 0x7f08039c;

  public static int tt_splash_slide_up_finger = 0x7f08039d;

  public static int tt_splash_twist = 0x7f08039e;

  public static int tt_splash_unlock_btn_bg = 0x7f08039f;

  public static int tt_splash_unlock_icon_empty = 0x7f0803a0;

  public static int tt_splash_unlock_image_arrow = 0x7f0803a1;

  public static int tt_splash_unlock_image_go = 0x7f0803a2;

  public static int tt_splash_unmute = 0x7f0803a3;

  public static int tt_star = 0x7f0803a4;

  public static int tt_star_empty_bg = 0x7f0803a5;

  public static int tt_star_full_bg = 0x7f0803a6;

  public static int tt_star_thick = 0x7f0803a7;

  public static int tt_stop_movebar_textpage = 0x7f0803a8;

  public static int tt_suggestion_logo = 0x7f0803a9;

  public static int tt_tooltip_people = 0x7f0803aa;

  public static int tt_ugen_back = 0x7f0803ab;

  public static int tt_ugen_close = 0x7f0803ac;

  public static int tt_ugen_logo = 0x7f0803ad;

  public static int tt_ugen_muted = 0x7f0803ae;

  public static int tt_ugen_rating_star = 0x7f0803af;

  public static int tt_ugen_unmuted = 0x7f0803b0;

  public static int tt_unmute = 0x7f0803b1;

  public static int tt_user = 0x7f0803b2;

  public static int tt_video_close_drawable = 0x7f0803b3;

  public static int tt_video_loading_progress_bar = 0x7f0803b4;

  public static int tt_white_hand = 0x7f0803b5;

  public static int tt_white_righterbackicon_titlebar = 0x7f0803b6;

  public static int tt_white_slide_up = 0x7f0803b7;

  public static int tt_wriggle_union = 0x7f0803b8;

  public static int tt_wriggle_union_white = 0x7f0803b9;

  public static int ttdownloader_bg_appinfo_btn = 0x7f0803ba;

  public static int ttdownloader_bg_appinfo_dialog = 0x7f0803bb;

  public static int ttdownloader_bg_button_blue_corner = 0x7f0803bc;

  public static int ttdownloader_bg_kllk_btn1 = 0x7f0803bd;

  public static int ttdownloader_bg_kllk_btn2 = 0x7f0803be;

  public static int ttdownloader_bg_transparent = 0x7f0803bf;

  public static int ttdownloader_bg_white_corner = 0x7f0803c0;

  public static int ttdownloader_dash_line = 0x7f0803c1;

  public static int ttdownloader_icon_back_arrow = 0x7f0803c2;

  public static int ttdownloader_icon_download = 0x7f0803c3;

  public static int ttdownloader_icon_yes = 0x7f0803c4;

  /**
   * From ttdownloader_icon_yes at 0x7f0803c4 to this field at 0x7f0803ea is 0x26, or 38; the run
   * of four that starts here ends at 0x7f0803ed, the largest value in the class.
   */
  public static int zc_feedback_input = 0x7f0803ea;

  public static int zc_feedback_list_item = 0x7f0803eb;

  public static int zc_feedback_list_item_type = 0x7f0803ec;

  public static int zc_feedback_select = 0x7f0803ed;

  /**
   * The empty private constructor replaces the implicit public one, so new R$drawable() fails to
   * compile outside this class; since every field is static, an instance would carry no data of
   * its own anyway.
   */
  private R$drawable() {
  }
}
