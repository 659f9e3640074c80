/*
 * Maps names to int constants that identify drawable resources. Every field is a public static
 * final int, and the class itself is final and cannot be instantiated. Callers only read fields,
 * and each field is a compile-time constant, so javac copies its number into every class that uses
 * it: a changed value reaches a caller only after that caller is recompiled. Fields are grouped
 * loosely by name prefix, but values are not in numeric order across the file, so nothing should
 * depend on a field's position or assume the values are sorted.
 */
package com.library;

/**
 * The dollar sign is part of this top-level class's simple name. A nested class drawable declared
 * inside a class R in this same package would compile to the same binary name and class file, so
 * the two cannot exist together.
 */
public final class R$drawable {
	/**
	 * The icon and selector variants are separate constants with different values, 2131231354 and
	 * 2131231549. Callers must pass whichever id they mean, because neither one resolves to the
	 * other here.
	 */
	public static final int icon_web_authorize_titlebar_back = 2131231354;
	public static final int selector_web_authorize_titlebar_back = 2131231549;
	/**
	 * Values drop back down here: 2131231218 follows 2131231549 on the line above. This is one
	 * concrete case of the file not being sorted by value.
	 */
	public static final int avd_hide_password = 2131231218;
	public static final int avd_show_password = 2131231219;
	/**
	 * black_radius sits apart from white_radius, which is the last field. Their values, 2131231229
	 * and 2131232481, are unrelated in this class, so matching the names does not make the ids
	 * adjacent.
	 */
	public static final int black_radius = 2131231229;

	/**
	 * This block runs without gaps from 2131231095 to 2131231180, each value one more than the one
	 * before. 2131231180 minus 2131231095 plus one gives the 86 fields in the run. 2131231095 is
	 * also the smallest value in the class.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131231095;
	public static final int abc_action_bar_item_background_material = 2131231096;
	public static final int abc_btn_borderless_material = 2131231097;
	public static final int abc_btn_check_material = 2131231098;
	public static final int abc_btn_check_material_anim = 2131231099;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131231100;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131231101;
	public static final int abc_btn_colored_material = 2131231102;
	public static final int abc_btn_default_mtrl_shape = 2131231103;
	public static final int abc_btn_radio_material = 2131231104;
	public static final int abc_btn_radio_material_anim = 2131231105;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131231106;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131231107;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231108;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231109;
	public static final int abc_cab_background_internal_bg = 2131231110;
	public static final int abc_cab_background_top_material = 2131231111;
	public static final int abc_cab_background_top_mtrl_alpha = 2131231112;
	public static final int abc_control_background_material = 2131231113;
	public static final int abc_dialog_material_background = 2131231114;
	public static final int abc_edit_text_material = 2131231115;
	public static final int abc_ic_ab_back_material = 2131231116;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131231117;
	public static final int abc_ic_clear_material = 2131231118;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231119;
	public static final int abc_ic_go_search_api_material = 2131231120;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231121;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131231122;
	public static final int abc_ic_menu_overflow_material = 2131231123;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231124;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231125;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131231126;
	public static final int abc_ic_search_api_material = 2131231127;
	public static final int abc_ic_star_black_16dp = 2131231128;
	public static final int abc_ic_star_black_36dp = 2131231129;
	public static final int abc_ic_star_black_48dp = 2131231130;
	public static final int abc_ic_star_half_black_16dp = 2131231131;
	public static final int abc_ic_star_half_black_36dp = 2131231132;
	public static final int abc_ic_star_half_black_48dp = 2131231133;
	public static final int abc_ic_voice_search_api_material = 2131231134;
	public static final int abc_item_background_holo_dark = 2131231135;
	public static final int abc_item_background_holo_light = 2131231136;
	public static final int abc_list_divider_material = 2131231137;
	public static final int abc_list_divider_mtrl_alpha = 2131231138;
	public static final int abc_list_focused_holo = 2131231139;
	public static final int abc_list_longpressed_holo = 2131231140;
	public static final int abc_list_pressed_holo_dark = 2131231141;
	public static final int abc_list_pressed_holo_light = 2131231142;
	public static final int abc_list_selector_background_transition_holo_dark = 2131231143;
	public static final int abc_list_selector_background_transition_holo_light = 2131231144;
	public static final int abc_list_selector_disabled_holo_dark = 2131231145;
	public static final int abc_list_selector_disabled_holo_light = 2131231146;
	public static final int abc_list_selector_holo_dark = 2131231147;
	public static final int abc_list_selector_holo_light = 2131231148;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231149;
	public static final int abc_popup_background_mtrl_mult = 2131231150;
	public static final int abc_ratingbar_indicator_material = 2131231151;
	public static final int abc_ratingbar_material = 2131231152;
	public static final int abc_ratingbar_small_material = 2131231153;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231154;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231155;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231156;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231157;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231158;
	public static final int abc_seekbar_thumb_material = 2131231159;
	public static final int abc_seekbar_tick_mark_material = 2131231160;
	public static final int abc_seekbar_track_material = 2131231161;
	public static final int abc_spinner_mtrl_am_alpha = 2131231162;
	public static final int abc_spinner_textfield_background_material = 2131231163;
	public static final int abc_switch_thumb_material = 2131231164;
	public static final int abc_switch_track_mtrl_alpha = 2131231165;
	public static final int abc_tab_indicator_material = 2131231166;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231167;
	public static final int abc_text_cursor_material = 2131231168;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131231169;
	public static final int abc_text_select_handle_left_mtrl_light = 2131231170;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131231171;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131231172;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131231173;
	public static final int abc_text_select_handle_right_mtrl_light = 2131231174;
	public static final int abc_textfield_activated_mtrl_alpha = 2131231175;
	public static final int abc_textfield_default_mtrl_alpha = 2131231176;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231177;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131231178;
	public static final int abc_textfield_search_material = 2131231179;
	public static final int abc_vector_test = 2131231180;
	/**
	 * Between the checkbox and radio entries the values jump from 2131231237 to 2131231240. The
	 * two skipped numbers belong to no field here, so searching this class for them finds nothing.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231234;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231235;
	public static final int btn_checkbox_unchecked_mtrl = 2131231236;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231237;
	public static final int btn_radio_off_mtrl = 2131231240;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231241;
	public static final int btn_radio_on_mtrl = 2131231242;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231243;
	/**
	 * These six entries are consecutive, from 2131231253 through 2131231258. They fall just above
	 * the btn_ entries and well below the fragmentation_ run that follows.
	 */
	public static final int design_bottom_navigation_item_background = 2131231253;
	public static final int design_fab_background = 2131231254;
	public static final int design_ic_visibility = 2131231255;
	public static final int design_ic_visibility_off = 2131231256;
	public static final int design_password_eye = 2131231257;
	public static final int design_snackbar_background = 2131231258;
	/**
	 * The four fragmentation_ fields run consecutively from 2131231320 to 2131231323. Blank lines
	 * separate declarations from here on, but they carry no meaning to the compiler or to callers.
	 */
	public static final int fragmentation_help = 2131231320;

	public static final int fragmentation_ic_expandable = 2131231321;

	public static final int fragmentation_ic_right = 2131231322;

	public static final int fragmentation_ic_stack = 2131231323;

	/**
	 * The ic_ values form three short runs: 2131231328 to 2131231331, 2131231337 to 2131231340,
	 * and 2131231345 to 2131231346. The gaps between runs match no field in this class.
	 */
	public static final int ic_check_white_48dp = 2131231328;

	public static final int ic_clear_white_48dp = 2131231329;

	public static final int ic_error_outline_white_48dp = 2131231330;

	public static final int ic_info_outline_white_48dp = 2131231331;

	public static final int ic_mtrl_checked_circle = 2131231337;

	public static final int ic_mtrl_chip_checked_black = 2131231338;

	public static final int ic_mtrl_chip_checked_circle = 2131231339;

	public static final int ic_mtrl_chip_close_circle = 2131231340;

	public static final int ic_warning_outline_white = 2131231345;

	public static final int ic_warning_white_48dp = 2131231346;

	/**
	 * The seven material_ entries are consecutive, from 2131231431 through 2131231437.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231431;

	public static final int material_ic_clear_black_24dp = 2131231432;

	public static final int material_ic_edit_black_24dp = 2131231433;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231434;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231435;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231436;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231437;

	/**
	 * The mtrl_ values run from 2131231454 to 2131231462 without a gap. The navigation_ and
	 * notification entries continue straight on from 2131231463, apart from a skip at 2131231464.
	 */
	public static final int mtrl_dialog_background = 2131231454;

	public static final int mtrl_dropdown_arrow = 2131231455;

	public static final int mtrl_ic_arrow_drop_down = 2131231456;

	public static final int mtrl_ic_arrow_drop_up = 2131231457;

	public static final int mtrl_ic_cancel = 2131231458;

	public static final int mtrl_ic_error = 2131231459;

	public static final int mtrl_popupmenu_background = 2131231460;

	public static final int mtrl_popupmenu_background_dark = 2131231461;

	public static final int mtrl_tabs_default_indicator = 2131231462;

	/**
	 * navigation_empty_icon is 2131231463, exactly one above mtrl_tabs_default_indicator.
	 * Consecutive values across different prefixes show that the name prefix does not mark a
	 * separate numeric range.
	 */
	public static final int navigation_empty_icon = 2131231463;

	/**
	 * The twelve notification entries run from 2131231465 to 2131231476 with no gaps, ending with
	 * notify_panel_notification_icon_bg.
	 */
	public static final int notification_action_background = 2131231465;

	public static final int notification_bg = 2131231466;

	public static final int notification_bg_low = 2131231467;

	public static final int notification_bg_low_normal = 2131231468;

	public static final int notification_bg_low_pressed = 2131231469;

	public static final int notification_bg_normal = 2131231470;

	public static final int notification_bg_normal_pressed = 2131231471;

	public static final int notification_icon_background = 2131231472;

	public static final int notification_template_icon_bg = 2131231473;

	public static final int notification_template_icon_low_bg = 2131231474;

	public static final int notification_tile_bg = 2131231475;

	public static final int notify_panel_notification_icon_bg = 2131231476;

	/**
	 * Values jump from 2131231476 to 2131232321 here, the largest gap between neighbouring lines
	 * in the file. No field holds anything in between.
	 */
	public static final int test_custom_background = 2131232321;

	/**
	 * toast_frame and the two tooltip_frame entries take 2131232323 to 2131232325 in a row.
	 * 2131232322, between this field and test_custom_background, is unused in this class.
	 */
	public static final int toast_frame = 2131232323;

	/**
	 * The dark and light tooltip frames are distinct ids one apart, 2131232324 and 2131232325.
	 * Code that chooses between them must select the field itself, because no constant here
	 * switches on theme.
	 */
	public static final int tooltip_frame_dark = 2131232324;

	public static final int tooltip_frame_light = 2131232325;

	/**
	 * 2131232481 is the largest value in the class, 156 above tooltip_frame_light.
	 */
	public static final int white_radius = 2131232481;

	/**
	 * A private constructor with no body stops code outside the class from creating instances.
	 * Together with the final modifier and the absence of instance members, this leaves the class
	 * with no use except as a holder of constants.
	 */
	private R$drawable() {
	}
}
