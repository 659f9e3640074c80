/*
 * Maps drawable resource names to the int IDs used to look them up in the app's packaged resource
 * table, so code can pass R$drawable.x to calls such as Resources.getDrawable or
 * ImageView.setImageResource instead of a raw number. Every value has the layout 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x08 (shared by all 497 constants here), and a 16-bit entry index.
 * There is no state, no method and no call order to respect. The only contract is that each number
 * matches the resource table shipped with the same build. Down the listing the names run
 * alphabetically and the values climb with them, so no two constants share a value.
 */
package com.dalnonor.shenqi;

/**
 * The class is final and holds only static constants, so it serves purely as a namespace. Each
 * field is a static final int with a constant initializer, which makes it a compile-time constant
 * that Java copies into every class that reads it. A caller compiled against one set of values
 * keeps those numbers even if this file changes later, so this class and its callers must be
 * rebuilt together. It also means the fields can be used as case labels in a switch.
 */
public final class R$drawable {
	/**
	 * This private constructor is the only constructor, so no code outside the class can write new
	 * R$drawable(). Nothing needs an instance, because every member is static.
	 */
	private R$drawable() {
	}

	/**
	 * Worked decode of this first value, 0x7f080177: id >>> 24 gives 0x7f, the application
	 * package; (id >> 16) & 0xff gives 0x08, the type; id & 0xffff gives 0x0177, which is entry
	 * 375. The top byte 0x7f is below 0x80, so the sign bit is clear and every ID in this class is
	 * a positive int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080177;

	/**
	 * Callers pass these values to lookups such as context.getResources().getDrawable(id, theme).
	 * An int that matches no entry in the running package's table makes Resources throw
	 * Resources.NotFoundException instead of returning a drawable.
	 */
	public static final int abc_action_bar_item_background_material = 0x7f080178;

	/**
	 * Neighbouring names get neighbouring entries here: 0x7f080179 is exactly one above the
	 * 0x7f080178 before it. The run continues one step per constant up to 0x7f0801cc, so no free
	 * number sits between two of these values. Any new entry needs its number from the resource
	 * table, not a hand-picked one.
	 */
	public static final int abc_btn_borderless_material = 0x7f080179;

	public static final int abc_btn_check_material = 0x7f08017a;

	public static final int abc_btn_check_material_anim = 0x7f08017b;

	/**
	 * The _000 and _015 pair sit at consecutive entries 0x017c and 0x017d (380 and 381). The
	 * digits in the names only tell the two resources apart; the ID is the literal on the right.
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
	 * Likewise, the _00001 and _00012 pair take entries 0x0184 and 0x0185 (388 and 389), one
	 * apart, whatever their names' digits.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080184;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080185;

	public static final int abc_cab_background_internal_bg = 0x7f080186;

	public static final int abc_cab_background_top_material = 0x7f080187;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080188;

	public static final int abc_control_background_material = 0x7f080189;

	public static final int abc_dialog_material_background = 0x7f08018a;

	public static final int abc_edit_text_material = 0x7f08018b;

	/**
	 * Check of the unbroken first run: entry 0x018c is 396, which is 375 + 21, and this is the
	 * constant 21 places after the first one.
	 */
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

	/**
	 * The run that starts at the first constant ends here at entry 0x01cc (460). It covers 460 −
	 * 375 + 1 = 86 consecutive entries, one for each of the 86 constants from the first down to
	 * this one.
	 */
	public static final int abc_vector_test = 0x7f0801cc;

	/**
	 * The numbering need not be contiguous. This entry is 0x01f2 (498), 38 above the previous
	 * 0x01cc, and lookups are unaffected because each ID is matched exactly, not by its place in
	 * this class.
	 */
	public static final int avd_hide_password = 0x7f0801f2;

	public static final int avd_show_password = 0x7f0801f3;

	/**
	 * Here 0x0202 (514) follows 0x01f3 (499), a step of 15. Code must never derive one drawable's
	 * ID by adding an offset to another's, because steps like this one make such arithmetic land
	 * on a different entry or on none.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f080202;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080203;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f080204;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080205;

	/**
	 * Here 0x0208 follows 0x0205, skipping two entry numbers inside the btn_ group. Even names
	 * that sort next to each other are not guaranteed to be one apart.
	 */
	public static final int btn_radio_off_mtrl = 0x7f080208;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080209;

	public static final int btn_radio_on_mtrl = 0x7f08020a;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08020b;

	/**
	 * Entry 0x0215 (533) is 10 above the preceding 0x020b (523). The design_ group then runs one
	 * entry per constant through 0x021a (538).
	 */
	public static final int design_bottom_navigation_item_background = 0x7f080215;

	public static final int design_fab_background = 0x7f080216;

	public static final int design_ic_visibility = 0x7f080217;

	public static final int design_ic_visibility_off = 0x7f080218;

	public static final int design_password_eye = 0x7f080219;

	public static final int design_snackbar_background = 0x7f08021a;

	/**
	 * The ic_mtrl_ group starts at 0x0269 (617), 79 past 0x021a, and its four constants occupy
	 * entries 617 to 620.
	 */
	public static final int ic_mtrl_checked_circle = 0x7f080269;

	public static final int ic_mtrl_chip_checked_black = 0x7f08026a;

	public static final int ic_mtrl_chip_checked_circle = 0x7f08026b;

	public static final int ic_mtrl_chip_close_circle = 0x7f08026c;

	/**
	 * The material_ group starts at 0x02c7 (711), 91 above 0x026c (620), and fills seven
	 * consecutive entries through 0x02cd (717).
	 */
	public static final int material_ic_calendar_black_24dp = 0x7f0802c7;

	public static final int material_ic_clear_black_24dp = 0x7f0802c8;

	public static final int material_ic_edit_black_24dp = 0x7f0802c9;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ca;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802cb;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802cc;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802cd;

	/**
	 * The mtrl_ group starts at 0x02de (734), 17 past 0x02cd. Its nine constants take entries 734
	 * to 742 (0x02e6) with no step larger than one.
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

	/**
	 * This constant takes 0x02e7 (743), directly after 0x02e6. The constant that follows skips
	 * 0x02e8.
	 */
	public static final int navigation_empty_icon = 0x7f0802e7;

	/**
	 * The notification_ group runs from 0x02e9 (745) to 0x02f3 (755), and notify_ follows at
	 * 0x02f4 (756). "notification" sorts first because its sixth letter 'i' comes before the 'y'
	 * of "notify", so the value order and the name order still agree.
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

	/**
	 * The next value, 0x0479 (1145), is 389 above this one, 0x02f4 (756). That is the largest step
	 * between neighbouring constants anywhere in the class.
	 */
	public static final int notify_panel_notification_icon_bg = 0x7f0802f4;

	/**
	 * This block runs without a break from 0x7f080479 (entry 1145) to 0x7f0805df (entry 1503):
	 * 1503 − 1145 + 1 = 359 entries for 359 constants. Inside the block, a constant's distance
	 * from this first one equals its value minus 0x7f080479.
	 */
	public static final int sq_resaelbftd97 = 0x7f080479;

	public static final int sq_resaffqjjk269 = 0x7f08047a;

	public static final int sq_resahinpxl309 = 0x7f08047b;

	public static final int sq_resahlusyc76 = 0x7f08047c;

	public static final int sq_resaqhaqwe126 = 0x7f08047d;

	public static final int sq_resawcjhzb51 = 0x7f08047e;

	public static final int sq_resayndqmi220 = 0x7f08047f;

	public static final int sq_resazmwwum332 = 0x7f080480;

	public static final int sq_resbfndidg159 = 0x7f080481;

	public static final int sq_resbfvskhd85 = 0x7f080482;

	public static final int sq_resbhdlwuj254 = 0x7f080483;

	public static final int sq_resbigmtsi226 = 0x7f080484;

	public static final int sq_resbivgobn339 = 0x7f080485;

	public static final int sq_resbiwbsvd99 = 0x7f080486;

	public static final int sq_resbmhnmqi224 = 0x7f080487;

	public static final int sq_resbtbqnul306 = 0x7f080488;

	public static final int sq_resbtupxgi214 = 0x7f080489;

	public static final int sq_resbughedk263 = 0x7f08048a;

	public static final int sq_resbuvftwh204 = 0x7f08048b;

	public static final int sq_resbvyazvi229 = 0x7f08048c;

	public static final int sq_resbzvsuze129 = 0x7f08048d;

	public static final int sq_rescamkysf148 = 0x7f08048e;

	public static final int sq_rescdajrel290 = 0x7f08048f;

	public static final int sq_resciwmjg6 = 0x7f080490;

	public static final int sq_resckghail294 = 0x7f080491;

	public static final int sq_resckstpge110 = 0x7f080492;

	public static final int sq_resckznivf151 = 0x7f080493;

	public static final int sq_rescrsgghk267 = 0x7f080494;

	public static final int sq_rescvkcace106 = 0x7f080495;

	public static final int sq_rescwtiqgg162 = 0x7f080496;

	public static final int sq_resdcieejh191 = 0x7f080497;

	public static final int sq_resddoajth201 = 0x7f080498;

	public static final int sq_resddphlmg168 = 0x7f080499;

	public static final int sq_resdhawft19 = 0x7f08049a;

	public static final int sq_resdhgyyhe111 = 0x7f08049b;

	public static final int sq_resdlfsbal286 = 0x7f08049c;

	public static final int sq_resdmjfbw22 = 0x7f08049d;

	public static final int sq_resdmltjpb41 = 0x7f08049e;

	public static final int sq_resdrejtli219 = 0x7f08049f;

	public static final int sq_resdrhzvgl292 = 0x7f0804a0;

	public static final int sq_resdvtshym336 = 0x7f0804a1;

	public static final int sq_resdxqlpqb42 = 0x7f0804a2;

	public static final int sq_resebrzeei212 = 0x7f0804a3;

	public static final int sq_reseeqfwsk278 = 0x7f0804a4;

	public static final int sq_resefiwlph197 = 0x7f0804a5;

	public static final int sq_resefumnmj246 = 0x7f0804a6;

	public static final int sq_resegxmmkm322 = 0x7f0804a7;

	public static final int sq_reseouhywl308 = 0x7f0804a8;

	public static final int sq_reseqoffuc72 = 0x7f0804a9;

	public static final int sq_reserfejcb28 = 0x7f0804aa;

	public static final int sq_resewhkfsl304 = 0x7f0804ab;

	public static final int sq_resexcpusg174 = 0x7f0804ac;

	public static final int sq_resexesqve125 = 0x7f0804ad;

	public static final int sq_reseyhbcol300 = 0x7f0804ae;

	public static final int sq_resezowewg178 = 0x7f0804af;

	public static final int sq_resfcolnjl295 = 0x7f0804b0;

	public static final int sq_resfjcjrsh200 = 0x7f0804b1;

	public static final int sq_resfmttugk266 = 0x7f0804b2;

	public static final int sq_resfnlhgln349 = 0x7f0804b3;

	public static final int sq_resfojzfmk272 = 0x7f0804b4;

	public static final int sq_resfozjrfb31 = 0x7f0804b5;

	/**
	 * Check of that rule: 0x7f0804b6 − 0x7f080479 = 0x3d = 61, and this constant sits 61 places
	 * after the block's first one.
	 */
	public static final int sq_resfpqctpc67 = 0x7f0804b6;

	public static final int sq_resfqgynxg179 = 0x7f0804b7;

	public static final int sq_resfryizqd94 = 0x7f0804b8;

	public static final int sq_resfsaflti227 = 0x7f0804b9;

	public static final int sq_resftgkgem316 = 0x7f0804ba;

	public static final int sq_resfxazwtl305 = 0x7f0804bb;

	public static final int sq_resfxgsved82 = 0x7f0804bc;

	public static final int sq_resfyduism330 = 0x7f0804bd;

	public static final int sq_resfyujtii216 = 0x7f0804be;

	public static final int sq_resgdokqim320 = 0x7f0804bf;

	public static final int sq_resgelqxng169 = 0x7f0804c0;

	public static final int sq_resgitueah182 = 0x7f0804c1;

	public static final int sq_resgjmeqgn344 = 0x7f0804c2;

	public static final int sq_resgkzrsye128 = 0x7f0804c3;

	public static final int sq_resgraprwm334 = 0x7f0804c4;

	public static final int sq_resgtwlorl303 = 0x7f0804c5;

	public static final int sq_resgwumawk282 = 0x7f0804c6;

	public static final int sq_resgxspypk275 = 0x7f0804c7;

	public static final int sq_resgytrmwj256 = 0x7f0804c8;

	public static final int sq_resharumci210 = 0x7f0804c9;

	public static final int sq_reshcljwrf147 = 0x7f0804ca;

	public static final int sq_reshfozkni221 = 0x7f0804cb;

	public static final int sq_reshfrupcn340 = 0x7f0804cc;

	public static final int sq_reshgtbjzl311 = 0x7f0804cd;

	public static final int sq_reshhzslui228 = 0x7f0804ce;

	public static final int sq_reshjoupxd101 = 0x7f0804cf;

	public static final int sq_reshkewqj9 = 0x7f0804d0;

	public static final int sq_reshkvngpm327 = 0x7f0804d1;

	public static final int sq_reshofnihh189 = 0x7f0804d2;

	public static final int sq_reshspvepe119 = 0x7f0804d3;

	public static final int sq_reshwwvwom326 = 0x7f0804d4;

	public static final int sq_reshxjesvk281 = 0x7f0804d5;

	public static final int sq_reshxmpkjn347 = 0x7f0804d6;

	public static final int sq_reshywtrbd79 = 0x7f0804d7;

	public static final int sq_reshzcdpbg157 = 0x7f0804d8;

	public static final int sq_resicewuh7 = 0x7f0804d9;

	public static final int sq_residgkzte123 = 0x7f0804da;

	public static final int sq_resihcmlqk276 = 0x7f0804db;

	public static final int sq_resiicmlml298 = 0x7f0804dc;

	public static final int sq_resinskilk271 = 0x7f0804dd;

	public static final int sq_resiphtskc62 = 0x7f0804de;

	public static final int sq_resiqkous18 = 0x7f0804df;

	public static final int sq_resiuaprgd84 = 0x7f0804e0;

	public static final int sq_resiuljoe4 = 0x7f0804e1;

	public static final int sq_resivgkiv21 = 0x7f0804e2;

	public static final int sq_resiwoeenl299 = 0x7f0804e3;

	public static final int sq_resizotegc58 = 0x7f0804e4;

	public static final int sq_resjbmojcm314 = 0x7f0804e5;

	public static final int sq_resjbqtkrb43 = 0x7f0804e6;

	public static final int sq_resjcyxuif138 = 0x7f0804e7;

	public static final int sq_resjgpvakj244 = 0x7f0804e8;

	public static final int sq_resjgtvsoc66 = 0x7f0804e9;

	public static final int sq_resjiqwzoh196 = 0x7f0804ea;

	public static final int sq_resjklpwxe127 = 0x7f0804eb;

	public static final int sq_resjltckjb35 = 0x7f0804ec;

	public static final int sq_resjniddun358 = 0x7f0804ed;

	public static final int sq_resjnlxgzm337 = 0x7f0804ee;

	public static final int sq_resjovgbdc55 = 0x7f0804ef;

	public static final int sq_resjpnbfkl296 = 0x7f0804f0;

	public static final int sq_resjrcidie112 = 0x7f0804f1;

	public static final int sq_resjtdprlm323 = 0x7f0804f2;

	public static final int sq_resjtjfdkk270 = 0x7f0804f3;

	public static final int sq_resjvmewzf155 = 0x7f0804f4;

	public static final int sq_resjwafhxc75 = 0x7f0804f5;

	public static final int sq_resjxntyjc61 = 0x7f0804f6;

	public static final int sq_reskaiwoxm335 = 0x7f0804f7;

	public static final int sq_reskakjzig164 = 0x7f0804f8;

	public static final int sq_reskgqisnf143 = 0x7f0804f9;

	public static final int sq_reskhyidqe120 = 0x7f0804fa;

	public static final int sq_reskirptkg166 = 0x7f0804fb;

	public static final int sq_reskjrzgef134 = 0x7f0804fc;

	public static final int sq_resknfxzoi222 = 0x7f0804fd;

	/**
	 * The value 0x7f0804fe is 0x85 = 133 above the block's first value, matching this constant's
	 * place 133 steps in. The digits at the end of the name do not follow that numbering.
	 */
	public static final int sq_reskpublic60 = 0x7f0804fe;

	public static final int sq_reskqwfuoe118 = 0x7f0804ff;

	public static final int sq_resktualqm328 = 0x7f080500;

	public static final int sq_reskyavlse122 = 0x7f080501;

	public static final int sq_reslmmudfc57 = 0x7f080502;

	public static final int sq_reslrxrunj247 = 0x7f080503;

	public static final int sq_reslseztnm325 = 0x7f080504;

	public static final int sq_reslujifjm321 = 0x7f080505;

	public static final int sq_reslwjfzfe109 = 0x7f080506;

	public static final int sq_reslxuazb1 = 0x7f080507;

	public static final int sq_reslzuwzbe105 = 0x7f080508;

	public static final int sq_resmawqsck262 = 0x7f080509;

	public static final int sq_resmdmwvue124 = 0x7f08050a;

	public static final int sq_resmexjthn345 = 0x7f08050b;

	public static final int sq_resmfgeqpl301 = 0x7f08050c;

	public static final int sq_resmhyxbtn357 = 0x7f08050d;

	public static final int sq_resmickymn350 = 0x7f08050e;

	public static final int sq_resmjcoffm317 = 0x7f08050f;

	public static final int sq_resmlwtetb45 = 0x7f080510;

	public static final int sq_resmngatrm329 = 0x7f080511;

	public static final int sq_resmrmqpzg181 = 0x7f080512;

	public static final int sq_resmueqndi211 = 0x7f080513;

	public static final int sq_resmuwhuag156 = 0x7f080514;

	public static final int sq_resmxkieo14 = 0x7f080515;

	public static final int sq_resmymhhqn354 = 0x7f080516;

	public static final int sq_resmzublvh203 = 0x7f080517;

	public static final int sq_resnajrvvg177 = 0x7f080518;

	public static final int sq_resnarzipd93 = 0x7f080519;

	/**
	 * Resources.getResourceEntryName applied to an ID such as this one, 0x7f08051a, returns the
	 * entry name stored in the resource table. That helps trace a bare number seen in a log back
	 * to a constant here.
	 */
	public static final int sq_resncpqxaj234 = 0x7f08051a;

	public static final int sq_resndukrn13 = 0x7f08051b;

	public static final int sq_resnlhqqej238 = 0x7f08051c;

	public static final int sq_resnmxzjsc70 = 0x7f08051d;

	public static final int sq_resnnvyyk10 = 0x7f08051e;

	public static final int sq_resnrmzaxj257 = 0x7f08051f;

	public static final int sq_resnthblpj249 = 0x7f080520;

	public static final int sq_resnvlupee108 = 0x7f080521;

	public static final int sq_resnvpxul11 = 0x7f080522;

	public static final int sq_resnxfltec56 = 0x7f080523;

	public static final int sq_resnzglknh195 = 0x7f080524;

	public static final int sq_resnzppifd83 = 0x7f080525;

	public static final int sq_resoaherji217 = 0x7f080526;

	public static final int sq_resoauslke114 = 0x7f080527;

	public static final int sq_resobyvnrg173 = 0x7f080528;

	public static final int sq_resocvbswd100 = 0x7f080529;

	public static final int sq_resodqkrtk279 = 0x7f08052a;

	public static final int sq_resofsipqc68 = 0x7f08052b;

	public static final int sq_resohougmd90 = 0x7f08052c;

	public static final int sq_resoimkgbk261 = 0x7f08052d;

	public static final int sq_resokvroof144 = 0x7f08052e;

	public static final int sq_resoludyhg163 = 0x7f08052f;

	public static final int sq_resopszcbc53 = 0x7f080530;

	public static final int sq_resosoyuud98 = 0x7f080531;

	public static final int sq_resovjoisj252 = 0x7f080532;

	public static final int sq_resowaupz25 = 0x7f080533;

	public static final int sq_resoxnkkqf146 = 0x7f080534;

	public static final int sq_resoxtdznk273 = 0x7f080535;

	public static final int sq_resozbyqle115 = 0x7f080536;

	public static final int sq_respafhkrn355 = 0x7f080537;

	public static final int sq_respbjcipg171 = 0x7f080538;

	public static final int sq_respdlugnc65 = 0x7f080539;

	public static final int sq_respexupzk285 = 0x7f08053a;

	public static final int sq_respghlkmb38 = 0x7f08053b;

	public static final int sq_respgufhpf145 = 0x7f08053c;

	public static final int sq_resphvusvc73 = 0x7f08053d;

	public static final int sq_respiypxcg158 = 0x7f08053e;

	public static final int sq_respjfydkd88 = 0x7f08053f;

	public static final int sq_respmjrjzd103 = 0x7f080540;

	public static final int sq_resporxhuf150 = 0x7f080541;

	public static final int sq_respqciojf139 = 0x7f080542;

	public static final int sq_respssqmyg180 = 0x7f080543;

	public static final int sq_respwmgblh193 = 0x7f080544;

	public static final int sq_respwtwaxh205 = 0x7f080545;

	public static final int sq_respxzwcdj237 = 0x7f080546;

	public static final int sq_respyblkpi223 = 0x7f080547;

	public static final int sq_respyuyknn351 = 0x7f080548;

	public static final int sq_resqbaqhwi230 = 0x7f080549;

	public static final int sq_resqbfggcd80 = 0x7f08054a;

	public static final int sq_resqecpyi8 = 0x7f08054b;

	/**
	 * Offset check partway through: 0x7f08054c − 0x7f080479 = 0xd3 = 211, which is this constant's
	 * distance from the block's start.
	 */
	public static final int sq_resqfvkfbm313 = 0x7f08054c;

	public static final int sq_resqggsqod92 = 0x7f08054d;

	public static final int sq_resqgjevd3 = 0x7f08054e;

	public static final int sq_resqifyljj243 = 0x7f08054f;

	public static final int sq_resqjbkxac52 = 0x7f080550;

	public static final int sq_resqmdjzek264 = 0x7f080551;

	public static final int sq_resqnouure121 = 0x7f080552;

	public static final int sq_resqnzrwyj258 = 0x7f080553;

	public static final int sq_resqqmuvfl291 = 0x7f080554;

	public static final int sq_resqryzlai208 = 0x7f080555;

	public static final int sq_resquqlbak260 = 0x7f080556;

	public static final int sq_resqveymsd96 = 0x7f080557;

	public static final int sq_resqxalzwc74 = 0x7f080558;

	public static final int sq_resqyxchdm315 = 0x7f080559;

	public static final int sq_resrcinixf153 = 0x7f08055a;

	public static final int sq_resrdyjpvm333 = 0x7f08055b;

	public static final int sq_resriokbnb39 = 0x7f08055c;

	public static final int sq_resronimfj239 = 0x7f08055d;

	public static final int sq_resrotjeoj248 = 0x7f08055e;

	public static final int sq_resrqkttff135 = 0x7f08055f;

	public static final int sq_resrrpqlhb33 = 0x7f080560;

	public static final int sq_resrspvgam312 = 0x7f080561;

	public static final int sq_resrvociwb48 = 0x7f080562;

	public static final int sq_resrwaylrd95 = 0x7f080563;

	public static final int sq_resscwtnfn343 = 0x7f080564;

	public static final int sq_ressfaroxb49 = 0x7f080565;

	public static final int sq_ressfyhrgj240 = 0x7f080566;

	public static final int sq_ressgaiyuh202 = 0x7f080567;

	public static final int sq_ressgldaij242 = 0x7f080568;

	public static final int sq_ressivsxfi213 = 0x7f080569;

	public static final int sq_ressjufsgf136 = 0x7f08056a;

	public static final int sq_ressphdtkb36 = 0x7f08056b;

	public static final int sq_resspmngvb47 = 0x7f08056c;

	public static final int sq_ressrbjfug176 = 0x7f08056d;

	public static final int sq_resssiwfen342 = 0x7f08056e;

	public static final int sq_ressstikmm324 = 0x7f08056f;

	public static final int sq_ressvjpvdb29 = 0x7f080570;

	public static final int sq_ressxkpqgh188 = 0x7f080571;

	public static final int sq_resszdeyob40 = 0x7f080572;

	public static final int sq_resszykfqh198 = 0x7f080573;

	public static final int sq_restbipjkh192 = 0x7f080574;

	public static final int sq_restcicpr17 = 0x7f080575;

	public static final int sq_restdmekon352 = 0x7f080576;

	public static final int sq_restehxrnd91 = 0x7f080577;

	public static final int sq_restffvxzh207 = 0x7f080578;

	public static final int sq_resticjzm12 = 0x7f080579;

	public static final int sq_restjxphbh183 = 0x7f08057a;

	public static final int sq_restlrxchl293 = 0x7f08057b;

	public static final int sq_restmdlklj245 = 0x7f08057c;

	public static final int sq_restscjlhm319 = 0x7f08057d;

	/**
	 * Offset check: 0x57e − 0x479 = 0x105 = 261, matching this constant's place in the unbroken
	 * run.
	 */
	public static final int sq_restuvllab26 = 0x7f08057e;

	public static final int sq_restvxtsib34 = 0x7f08057f;

	public static final int sq_restygebuk280 = 0x7f080580;

	public static final int sq_restyhsspn353 = 0x7f080581;

	public static final int sq_resudpanjg165 = 0x7f080582;

	public static final int sq_resuelufok274 = 0x7f080583;

	public static final int sq_resugeiozc77 = 0x7f080584;

	public static final int sq_resugmsjp15 = 0x7f080585;

	public static final int sq_resugndxf5 = 0x7f080586;

	public static final int sq_resuhworld89 = 0x7f080587;

	public static final int sq_resuiskirc69 = 0x7f080588;

	public static final int sq_resujqqmcl288 = 0x7f080589;

	public static final int sq_resujxwbki218 = 0x7f08058a;

	public static final int sq_resulhtzc2 = 0x7f08058b;

	public static final int sq_resumztomc64 = 0x7f08058c;

	public static final int sq_resuniqhll297 = 0x7f08058d;

	public static final int sq_resuomtmvl307 = 0x7f08058e;

	public static final int sq_resuyhzein346 = 0x7f08058f;

	public static final int sq_resuymkvcf132 = 0x7f080590;

	public static final int sq_resvaghbrj251 = 0x7f080591;

	public static final int sq_resvaszveg160 = 0x7f080592;

	public static final int sq_resvauepyh206 = 0x7f080593;

	public static final int sq_resvbycqfg161 = 0x7f080594;

	public static final int sq_resvclffzi233 = 0x7f080595;

	public static final int sq_resveogwrh199 = 0x7f080596;

	public static final int sq_resvftwkgb32 = 0x7f080597;

	public static final int sq_resvfwggxi231 = 0x7f080598;

	public static final int sq_resvgcfaeb30 = 0x7f080599;

	public static final int sq_resvhklsne117 = 0x7f08059a;

	public static final int sq_resvkzphdn341 = 0x7f08059b;

	public static final int sq_resvrbanae104 = 0x7f08059c;

	public static final int sq_resvtqswzj259 = 0x7f08059d;

	public static final int sq_resvtrzcdh185 = 0x7f08059e;

	public static final int sq_resvxaalx23 = 0x7f08059f;

	public static final int sq_resvzfpttj253 = 0x7f0805a0;

	public static final int sq_reswaalajd87 = 0x7f0805a1;

	public static final int sq_resweywsmf142 = 0x7f0805a2;

	public static final int sq_reswfkatih190 = 0x7f0805a3;

	public static final int sq_reswggrlqj250 = 0x7f0805a4;

	public static final int sq_reswipverk277 = 0x7f0805a5;

	public static final int sq_reswjoqtbi209 = 0x7f0805a6;

	public static final int sq_reswlueumh194 = 0x7f0805a7;

	public static final int sq_reswoftihi215 = 0x7f0805a8;

	public static final int sq_reswqjnhde107 = 0x7f0805a9;

	public static final int sq_reswrqulog170 = 0x7f0805aa;

	public static final int sq_reswwtwvyk284 = 0x7f0805ab;

	public static final int sq_resxhxudub46 = 0x7f0805ac;

	public static final int sq_resxivijhf137 = 0x7f0805ad;

	public static final int sq_resxjhdwsn356 = 0x7f0805ae;

	public static final int sq_resxjilftm331 = 0x7f0805af;

	/**
	 * Offset check: 0x5b0 − 0x479 = 0x137 = 311, again equal to this constant's place in the run.
	 */
	public static final int sq_resxkbejy24 = 0x7f0805b0;

	public static final int sq_resxkffulb37 = 0x7f0805b1;

	public static final int sq_resxkgqvxk283 = 0x7f0805b2;

	public static final int sq_resxmksqlf141 = 0x7f0805b3;

	public static final int sq_resxnjtvad78 = 0x7f0805b4;

	public static final int sq_resxobccdl289 = 0x7f0805b5;

	public static final int sq_resxocurbf131 = 0x7f0805b6;

	public static final int sq_resxqqdaqg172 = 0x7f0805b7;

	public static final int sq_resxxmhqyi232 = 0x7f0805b8;

	public static final int sq_resxzwbihj241 = 0x7f0805b9;

	public static final int sq_resyarzyyb50 = 0x7f0805ba;

	public static final int sq_resybgzaql302 = 0x7f0805bb;

	public static final int sq_resybnjzje113 = 0x7f0805bc;

	public static final int sq_resybqpftc71 = 0x7f0805bd;

	public static final int sq_resydpayid86 = 0x7f0805be;

	public static final int sq_resydvuvcj236 = 0x7f0805bf;

	public static final int sq_resyekkryl310 = 0x7f0805c0;

	public static final int sq_resyetkpri225 = 0x7f0805c1;

	public static final int sq_resyfpcewf152 = 0x7f0805c2;

	public static final int sq_resyftgugm318 = 0x7f0805c3;

	public static final int sq_resyfuqnik268 = 0x7f0805c4;

	public static final int sq_resyjwnwu20 = 0x7f0805c5;

	public static final int sq_resymlqqbb27 = 0x7f0805c6;

	public static final int sq_resynnrhtg175 = 0x7f0805c7;

	public static final int sq_resyofpbkf140 = 0x7f0805c8;

	public static final int sq_resyqvytdd81 = 0x7f0805c9;

	public static final int sq_resyruyifh187 = 0x7f0805ca;

	public static final int sq_resywgdzkn348 = 0x7f0805cb;

	public static final int sq_resywgkjdf133 = 0x7f0805cc;

	public static final int sq_resywwdyan338 = 0x7f0805cd;

	public static final int sq_resywxqbaf130 = 0x7f0805ce;

	public static final int sq_resyytboyf154 = 0x7f0805cf;

	public static final int sq_resyzvdfyd102 = 0x7f0805d0;

	public static final int sq_reszafwyq16 = 0x7f0805d1;

	public static final int sq_reszagvqtf149 = 0x7f0805d2;

	public static final int sq_reszbvxbeh186 = 0x7f0805d3;

	public static final int sq_reszcmlshc59 = 0x7f0805d4;

	public static final int sq_reszempzme116 = 0x7f0805d5;

	public static final int sq_reszezttfk265 = 0x7f0805d6;

	public static final int sq_reszikeosb44 = 0x7f0805d7;

	public static final int sq_reszkfqich184 = 0x7f0805d8;

	public static final int sq_reszmhdca0 = 0x7f0805d9;

	public static final int sq_resznipbvj255 = 0x7f0805da;

	public static final int sq_reszptcflc63 = 0x7f0805db;

	public static final int sq_reszqjgulg167 = 0x7f0805dc;

	public static final int sq_reszqwgfbl287 = 0x7f0805dd;

	public static final int sq_reszverbcc54 = 0x7f0805de;

	/**
	 * The block ends here at 0x7f0805df (1503). The offset 0x5df − 0x479 = 0x166 = 358 confirms
	 * 359 constants with no skipped number.
	 */
	public static final int sq_reszyokjbj235 = 0x7f0805df;

	/**
	 * Entry 0x0641 (1601) is 98 above the block's last value 0x05df.
	 */
	public static final int test_custom_background = 0x7f080641;

	/**
	 * Entry 0x0644 (1604) is three above the previous value, so 0x0642 and 0x0643 are not used by
	 * this class.
	 */
	public static final int tooltip_frame_dark = 0x7f080644;

	/**
	 * This is the highest value, 0x7f080645 (1605). Entry indices in this class therefore span 375
	 * to 1605 across 497 constants, well inside the 16-bit entry field, whose largest index is
	 * 0xffff (65535).
	 */
	public static final int tooltip_frame_light = 0x7f080645;
}
