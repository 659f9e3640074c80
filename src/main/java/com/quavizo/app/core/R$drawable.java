/*
 * Holds a fixed table of public int constants, one per name, with no logic or state beyond a
 * blocked constructor. Every value shares the 0x7f08 prefix, each is unique, and the values rise
 * strictly from top to bottom, from 0x7f080177 to 0x7f0806e1. They mostly rise in steps of one,
 * with jumps between some groups. Each field is a static final int set from a literal, so the Java
 * compiler copies its value into any class that uses it, and a changed value reaches those classes
 * only when they are compiled again.
 */
package com.quavizo.app.core;

/**
 * With final and only a private constructor, the class can be neither subclassed nor instantiated,
 * so the fields are read statically, as in R$drawable.back_icon.
 */
public final class R$drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080177;
    public static final int abc_action_bar_item_background_material = 0x7f080178;
    public static final int abc_btn_borderless_material = 0x7f080179;
    public static final int abc_btn_check_material = 0x7f08017a;
    public static final int abc_btn_check_material_anim = 0x7f08017b;
    /**
     * The _000 and _015 names hold adjacent values, 0x7f08017c and 0x7f08017d, so a switch over
     * these ids needs a separate case for each; no range of values groups them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08017c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08017d;
    public static final int abc_btn_colored_material = 0x7f08017e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08017f;
    public static final int abc_btn_radio_material = 0x7f080180;
    public static final int abc_btn_radio_material_anim = 0x7f080181;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080182;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080183;
    /**
     * These two switch entries take consecutive values, 0x7f080184 and 0x7f080185. No field
     * between them carries an intermediate suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080184;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080185;
    public static final int abc_cab_background_internal_bg = 0x7f080186;
    public static final int abc_cab_background_top_material = 0x7f080187;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080188;
    public static final int abc_control_background_material = 0x7f080189;
    public static final int abc_dialog_material_background = 0x7f08018a;
    public static final int abc_edit_text_material = 0x7f08018b;
    public static final int abc_ic_ab_back_material = 0x7f08018c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08018d;
    public static final int abc_ic_clear_material = 0x7f08018e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08018f;
    public static final int abc_ic_go_search_api_material = 0x7f080190;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080191;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080192;
    public static final int abc_ic_menu_overflow_material = 0x7f080193;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080194;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080195;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080196;
    public static final int abc_ic_search_api_material = 0x7f080197;
    public static final int abc_ic_star_black_16dp = 0x7f080198;
    public static final int abc_ic_star_black_36dp = 0x7f080199;
    public static final int abc_ic_star_black_48dp = 0x7f08019a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08019b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08019c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08019d;
    public static final int abc_ic_voice_search_api_material = 0x7f08019e;
    /**
     * In the abc_ dark and light pairs, the dark value is one below the light one: 0x7f08019f here
     * and 0x7f0801a0 next.
     */
    public static final int abc_item_background_holo_dark = 0x7f08019f;
    public static final int abc_item_background_holo_light = 0x7f0801a0;
    public static final int abc_list_divider_material = 0x7f0801a1;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0801a2;
    public static final int abc_list_focused_holo = 0x7f0801a3;
    public static final int abc_list_longpressed_holo = 0x7f0801a4;
    public static final int abc_list_pressed_holo_dark = 0x7f0801a5;
    public static final int abc_list_pressed_holo_light = 0x7f0801a6;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0801a7;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0801a8;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0801a9;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0801aa;
    public static final int abc_list_selector_holo_dark = 0x7f0801ab;
    public static final int abc_list_selector_holo_light = 0x7f0801ac;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0801ad;
    public static final int abc_popup_background_mtrl_mult = 0x7f0801ae;
    public static final int abc_ratingbar_indicator_material = 0x7f0801af;
    public static final int abc_ratingbar_material = 0x7f0801b0;
    public static final int abc_ratingbar_small_material = 0x7f0801b1;
    /**
     * The five scrubber constants run from 0x7f0801b2 to 0x7f0801b6, with the _000 and _005 frames
     * at 0x7f0801b3 and 0x7f0801b4.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0801b2;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0801b3;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0801b4;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0801b5;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0801b6;
    public static final int abc_seekbar_thumb_material = 0x7f0801b7;
    public static final int abc_seekbar_tick_mark_material = 0x7f0801b8;
    public static final int abc_seekbar_track_material = 0x7f0801b9;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0801ba;
    public static final int abc_spinner_textfield_background_material = 0x7f0801bb;
    public static final int abc_switch_thumb_material = 0x7f0801bc;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0801bd;
    public static final int abc_tab_indicator_material = 0x7f0801be;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0801bf;
    public static final int abc_text_cursor_material = 0x7f0801c0;
    /**
     * The six handle constants cover left, middle and right, each as a dark then light pair, over
     * 0x7f0801c1 through 0x7f0801c6.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0801c1;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0801c2;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0801c3;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0801c4;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0801c5;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0801c6;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0801c7;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0801c8;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0801c9;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0801ca;
    public static final int abc_textfield_search_material = 0x7f0801cb;
    public static final int abc_vector_test = 0x7f0801cc;
    /**
     * The values jump here from 0x7f0801cc to 0x7f0801f2, a step of 0x26 = 38, so no field in this
     * class holds any of the 37 values in between.
     */
    public static final int avd_hide_password = 0x7f0801f2;
    public static final int avd_show_password = 0x7f0801f3;
    public static final int back_icon = 0x7f0801f4;
    /**
     * Jumps by nine, from 0x7f0801f4 to 0x7f0801fd.
     */
    public static final int black_radius = 0x7f0801fd;
    public static final int btn_checkbox_checked_mtrl = 0x7f080202;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080203;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080204;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080205;
    /**
     * Skips two values after 0x7f080205. The four radio constants then run consecutively to
     * 0x7f08020b, in the same checked-then-animation layout as the four checkbox constants above.
     */
    public static final int btn_radio_off_mtrl = 0x7f080208;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080209;
    public static final int btn_radio_on_mtrl = 0x7f08020a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08020b;
    /**
     * Jumps by ten, from 0x7f08020b to 0x7f080215. The design_ and first dialog_ entries then run
     * without a gap to 0x7f08021d.
     */
    public static final int design_bottom_navigation_item_background = 0x7f080215;
    public static final int design_fab_background = 0x7f080216;
    public static final int design_ic_visibility = 0x7f080217;
    public static final int design_ic_visibility_off = 0x7f080218;
    public static final int design_password_eye = 0x7f080219;
    public static final int design_snackbar_background = 0x7f08021a;
    public static final int dialog_button_pressed_bg_left = 0x7f08021b;
    public static final int dialog_button_pressed_bg_right = 0x7f08021c;
    public static final int dialog_common_bg = 0x7f08021d;
    /**
     * Skips 0x7f08021e, so this value is two above dialog_common_bg.
     */
    public static final int dialog_loading_bg = 0x7f08021f;
    /**
     * Jumps by 0x39 = 57, from 0x7f08021f to 0x7f080258, and opens a run of four consecutive
     * values.
     */
    public static final int fragmentation_help = 0x7f080258;
    public static final int fragmentation_ic_expandable = 0x7f080259;
    public static final int fragmentation_ic_right = 0x7f08025a;
    public static final int fragmentation_ic_stack = 0x7f08025b;
    /**
     * The four white 48dp icons take 0x7f080260 through 0x7f080263 with no gap.
     */
    public static final int ic_check_white_48dp = 0x7f080260;
    public static final int ic_clear_white_48dp = 0x7f080261;
    public static final int ic_error_outline_white_48dp = 0x7f080262;
    public static final int ic_info_outline_white_48dp = 0x7f080263;
    /**
     * Starts a run of four consecutive values, 0x7f080269 to 0x7f08026c, after a step of six.
     */
    public static final int ic_mtrl_checked_circle = 0x7f080269;
    public static final int ic_mtrl_chip_checked_black = 0x7f08026a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08026b;
    public static final int ic_mtrl_chip_close_circle = 0x7f08026c;
    public static final int ic_warning_outline_white = 0x7f080271;
    public static final int ic_warning_white_48dp = 0x7f080272;
    public static final int icon_web_authorize_titlebar_back = 0x7f08027a;
    /**
     * Jumps by 0x4d = 77 from 0x7f08027a. The seven material_ icons then run consecutively to
     * 0x7f0802cd.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0802c7;
    public static final int material_ic_clear_black_24dp = 0x7f0802c8;
    public static final int material_ic_edit_black_24dp = 0x7f0802c9;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ca;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802cb;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802cc;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802cd;
    /**
     * The mtrl_ run, 0x7f0802de to 0x7f0802e6, continues without a gap into navigation_empty_icon
     * at 0x7f0802e7.
     */
    public static final int mtrl_dialog_background = 0x7f0802de;
    public static final int mtrl_dropdown_arrow = 0x7f0802df;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802e0;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802e1;
    public static final int mtrl_ic_cancel = 0x7f0802e2;
    public static final int mtrl_ic_error = 0x7f0802e3;
    public static final int mtrl_popupmenu_background = 0x7f0802e4;
    public static final int mtrl_popupmenu_background_dark = 0x7f0802e5;
    public static final int mtrl_tabs_default_indicator = 0x7f0802e6;
    public static final int navigation_empty_icon = 0x7f0802e7;
    /**
     * Skips 0x7f0802e8. The twelve notification entries that follow run consecutively, 0x7f0802e9
     * to 0x7f0802f4.
     */
    public static final int notification_action_background = 0x7f0802e9;
    public static final int notification_bg = 0x7f0802ea;
    public static final int notification_bg_low = 0x7f0802eb;
    public static final int notification_bg_low_normal = 0x7f0802ec;
    public static final int notification_bg_low_pressed = 0x7f0802ed;
    public static final int notification_bg_normal = 0x7f0802ee;
    public static final int notification_bg_normal_pressed = 0x7f0802ef;
    public static final int notification_icon_background = 0x7f0802f0;
    public static final int notification_template_icon_bg = 0x7f0802f1;
    public static final int notification_template_icon_low_bg = 0x7f0802f2;
    public static final int notification_tile_bg = 0x7f0802f3;
    public static final int notify_panel_notification_icon_bg = 0x7f0802f4;
    /**
     * Jumps by 0x41 = 65, from 0x7f0802f4 to 0x7f080335.
     */
    public static final int selector_dialog_button_left = 0x7f080335;
    public static final int selector_dialog_button_right = 0x7f080336;
    /**
     * Steps by seven from 0x7f080336, so the two selector_dialog_ values stay adjacent while this
     * one stands apart.
     */
    public static final int selector_web_authorize_titlebar_back = 0x7f08033d;
    /**
     * The largest jump in the table: from 0x7f08033d to 0x7f080641 is 0x304 = 772.
     */
    public static final int test_custom_background = 0x7f080641;
    /**
     * Skips 0x7f080642. The two tooltip frames then follow consecutively at 0x7f080644 and
     * 0x7f080645.
     */
    public static final int toast_frame = 0x7f080643;
    public static final int tooltip_frame_dark = 0x7f080644;
    public static final int tooltip_frame_light = 0x7f080645;
    /**
     * Highest value in the table, 0x9c = 156 above tooltip_frame_light.
     */
    public static final int white_radius = 0x7f0806e1;

    /**
     * As the only constructor and private, it replaces the implicit public one, so no code outside
     * the class can create an instance.
     */
    private R$drawable() {
    }
}
