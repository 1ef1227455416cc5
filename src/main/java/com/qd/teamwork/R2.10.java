package com.qd.teamwork;

/**
 * Holds drawable identifiers as static final int constants, which makes them compile-time
 * constants. Java copies such values into every class that uses them when that class is compiled.
 * If a number here changes, any user compiled earlier keeps the old value until it is rebuilt.
 * Being constant expressions, they are also valid as switch case labels and annotation arguments,
 * which a plain int field would not be.
 */
public final class R2 {
    /**
     * The values run without gaps or repeats from 2028 to 2255, 228 entries in all. Keep every
     * value distinct. Callers compare these ids by number, so two names sharing one value cannot
     * be told apart, for example as case labels in the same switch, where a duplicate fails to
     * compile.
     */
    public static final class drawable{
        /**
         * This entry sits above the rest, but its value is what places it in the sequence. 2031
         * fills the slot between dialog_loading (2030) and ic_acc_menu (2032). Moving the line
         * changes nothing. Changing the number would leave a hole at 2031 or collide with a
         * neighbour; 2032, for instance, would equal ic_acc_menu.
         */
        public static final int gray_radius=2031;

        /**
         * The lowest value in the range. Everything below follows in name order, each one higher
         * than the last.
         */
        public static final int design_password_eye = 2028;
        public static final int design_snackbar_background = 2029;
        public static final int dialog_loading = 2030;
        public static final int ic_acc_menu = 2032;
        public static final int ic_add = 2033;
        public static final int ic_album_item_choose_easy_photos = 2034;
        public static final int ic_album_select = 2035;
        public static final int ic_app_custom_add = 2036;
        public static final int ic_arrow_back = 2037;
        public static final int ic_arrow_down = 2038;
        public static final int ic_arrow_end = 2039;
        public static final int ic_arrow_end_down = 2040;
        public static final int ic_arrow_up = 2041;
        public static final int ic_at = 2042;
        public static final int ic_audio = 2043;
        public static final int ic_backspace = 2044;
        public static final int ic_camera_easy_photos = 2045;
        public static final int ic_chat_left = 2046;
        public static final int ic_chat_right = 2047;
        public static final int ic_circle = 2048;
        public static final int ic_close = 2049;
        public static final int ic_create_folder = 2050;
        public static final int ic_dagou = 2051;
        public static final int ic_dagou_blue = 2052;
        public static final int ic_dialog_alert = 2053;
        public static final int ic_dialog_long_click = 2054;
        public static final int ic_disturb = 2055;
        public static final int ic_disturb_white = 2056;
        public static final int ic_failed = 2057;
        public static final int ic_file_upload = 2058;
        public static final int ic_forward = 2059;
        public static final int ic_launcher = 2060;
        public static final int ic_launcher_background = 2061;
        public static final int ic_loading = 2062;
        /**
         * The loading frames follow string order, not numeric order. ic_loading1 is 2063,
         * ic_loading10 is 2064, ic_loading11 is 2065, and ic_loading2 is only 2066. Code that
         * picks a frame by index must not compute base + N. ic_loading4 is 2068, not 2063 + 3 =
         * 2066, which is ic_loading2.
         */
        public static final int ic_loading1 = 2063;
        public static final int ic_loading10 = 2064;
        public static final int ic_loading11 = 2065;
        public static final int ic_loading2 = 2066;
        public static final int ic_loading3 = 2067;
        public static final int ic_loading4 = 2068;
        public static final int ic_loading5 = 2069;
        public static final int ic_loading6 = 2070;
        public static final int ic_loading7 = 2071;
        public static final int ic_loading8 = 2072;
        public static final int ic_loading9 = 2073;
        /**
         * A separate, zero-padded series from ic_loading1 to ic_loading11. Its values 2074 to 2076
         * do not overlap them.
         */
        public static final int ic_loading_01 = 2074;
        public static final int ic_loading_02 = 2075;
        public static final int ic_loading_03 = 2076;
        public static final int ic_loading_anim = 2077;
        public static final int ic_location_navi = 2078;
        public static final int ic_more = 2079;
        /**
         * These three names share a prefix with other entries but still take the next free
         * numbers, 2080 to 2082, in name order. The numbering does not group entries by prefix.
         */
        public static final int ic_mtrl_chip_checked_black = 2080;
        public static final int ic_mtrl_chip_checked_circle = 2081;
        public static final int ic_mtrl_chip_close_circle = 2082;
        public static final int ic_on_calling = 2083;
        public static final int ic_play = 2084;
        public static final int ic_popup_bg = 2085;
        public static final int ic_preference_first_normal = 2086;
        public static final int ic_preference_first_pressed = 2087;
        public static final int ic_preference_last_normal = 2088;
        public static final int ic_preference_last_pressed = 2089;
        public static final int ic_preference_normal = 2090;
        public static final int ic_preference_one_normal = 2091;
        public static final int ic_preference_one_pressed = 2092;
        public static final int ic_preference_pressed = 2093;
        public static final int ic_preference_single_normal = 2094;
        public static final int ic_preference_single_pressed = 2095;
        public static final int ic_preference_top_normal = 2096;
        public static final int ic_preference_top_pressed = 2097;
        public static final int ic_record_empty = 2098;
        public static final int ic_round_selected = 2099;
        public static final int ic_round_selected_gree = 2100;
        public static final int ic_round_unselected = 2101;
        public static final int ic_rounded_select = 2102;
        public static final int ic_search = 2103;
        public static final int ic_secret_title = 2104;
        public static final int ic_selector_easy_photos = 2105;
        public static final int ic_selector_true_easy_photos = 2106;
        public static final int ic_send = 2107;
        public static final int ic_sign_rounded = 2108;
        public static final int ic_sort = 2109;
        public static final int ic_success = 2110;
        public static final int ic_transform = 2111;
        public static final int ic_triangle_down = 2112;
        public static final int ic_triangle_up = 2113;
        public static final int ic_video_close = 2114;
        public static final int ic_video_left = 2115;
        public static final int ic_video_right = 2116;
        public static final int ic_voice_record = 2117;
        public static final int ic_wechat = 2118;
        public static final int ic_wechat_friend = 2119;
        public static final int ic_work_add = 2120;
        public static final int ic_work_close = 2121;
        public static final int ic_work_complete = 2122;
        public static final int ic_work_place = 2123;
        public static final int ic_work_title_selected = 2124;
        public static final int ic_work_uncomplete = 2125;
        public static final int ic_x = 2126;
        public static final int im_av_agree = 2127;
        public static final int im_av_refuse = 2128;
        /**
         * The left and right variants are adjacent, 2129 and 2130, only because of name order. Do
         * not derive one from the other by adding or subtracting 1, because a new name sorted
         * between them would shift every later value.
         */
        public static final int im_chat_record_play_anim_left = 2129;
        public static final int im_chat_record_play_anim_right = 2130;
        /**
         * The value 2131 is just the next number in the run. Nothing here gives it any other
         * meaning.
         */
        public static final int im_progressbar_drawable = 2131;
        public static final int im_save = 2132;
        public static final int im_smiley_fun_index_page_selected = 2133;
        public static final int im_smiley_fun_index_page_unselected = 2134;
        public static final int im_splash_activity_background = 2135;
        public static final int im_text_dialog = 2136;
        public static final int im_undo = 2137;
        public static final int light_10c_bg = 2138;
        public static final int light_blue_10c = 2139;
        public static final int list_selector_background = 2140;
        public static final int loading_bg = 2141;
        public static final int material_shadow_z3 = 2142;
        public static final int material_shadow_z3_xxhdpi = 2143;
        public static final int mm_checkbox_btn = 2144;
        public static final int mm_checkbox_mini = 2145;
        public static final int mm_checkbox_mini_checked = 2146;
        public static final int mm_checkbox_mini_normal = 2147;
        public static final int mm_edit = 2148;
        public static final int mm_edit_focused = 2149;
        public static final int mm_edit_normal = 2150;
        public static final int mm_listitem_disable = 2151;
        public static final int mm_listitem_normal = 2152;
        public static final int mm_listitem_pressed = 2153;
        public static final int mm_submenu = 2154;
        public static final int mm_submenu_normal = 2155;
        public static final int mm_submenu_pressed = 2156;
        public static final int mm_title_act_btn_disable = 2157;
        public static final int mm_title_act_btn_focused = 2158;
        public static final int mm_title_act_btn_normal = 2159;
        public static final int mm_title_act_btn_pressed = 2160;
        public static final int mm_title_back_focused = 2161;
        public static final int mm_title_back_normal = 2162;
        public static final int mm_title_back_pressed = 2163;
        public static final int mm_title_bg = 2164;
        public static final int mm_title_btn_back = 2165;
        public static final int mm_title_btn_focused = 2166;
        public static final int mm_title_btn_normal = 2167;
        public static final int mm_title_btn_pressed = 2168;
        public static final int mm_title_btn_right = 2169;
        public static final int mm_trans = 2170;
        public static final int mtrl_snackbar_background = 2171;
        public static final int mtrl_tabs_default_indicator = 2172;
        public static final int navigation_empty_icon = 2173;
        public static final int no_banner = 2174;
        public static final int notification_action_background = 2175;
        public static final int notification_bg = 2176;
        public static final int notification_bg_low = 2177;
        public static final int notification_bg_low_normal = 2178;
        public static final int notification_bg_low_pressed = 2179;
        public static final int notification_bg_normal = 2180;
        public static final int notification_bg_normal_pressed = 2181;
        public static final int notification_icon_background = 2182;
        public static final int notification_template_icon_bg = 2183;
        public static final int notification_template_icon_low_bg = 2184;
        public static final int notification_tile_bg = 2185;
        public static final int notify_panel_notification_icon_bg = 2186;
        public static final int offline_pin = 2187;
        public static final int offline_pin_round = 2188;
        public static final int preference_first_item = 2189;
        public static final int preference_item = 2190;
        public static final int preference_last_item = 2191;
        public static final int preference_one_item = 2192;
        public static final int selector_pickerview_btn = 2193;
        public static final int send_img = 2194;
        public static final int send_music_thumb = 2195;
        public static final int send_music_thumb_backup = 2196;
        public static final int shape_dialog = 2197;
        public static final int share_circle_icon = 2198;
        public static final int share_code_icon = 2199;
        public static final int share_wx_icon = 2200;
        public static final int shortcut_permission_guide_bg = 2201;
        public static final int shortcut_permission_guide_close = 2202;
        public static final int shortcut_permission_guide_play = 2203;
        public static final int side_bar_bg = 2204;
        public static final int side_bar_close = 2205;
        public static final int side_bar_closebar = 2206;
        public static final int side_bar_custom_menu_item_bg = 2207;
        public static final int side_bar_custom_menu_item_line = 2208;
        public static final int side_bar_custom_menu_item_selected = 2209;
        public static final int side_bar_favorite = 2210;
        public static final int side_bar_home = 2211;
        public static final int side_bar_openbar = 2212;
        public static final int side_bar_refresh = 2213;
        public static final int side_bar_share = 2214;
        public static final int sidebar_shortcut = 2215;
        public static final int switch_custom_thumb_off = 2216;
        public static final int switch_custom_thumb_on = 2217;
        public static final int switch_custom_thumb_selector = 2218;
        public static final int switch_custom_track_off = 2219;
        public static final int switch_custom_track_on = 2220;
        public static final int switch_custom_track_selector = 2221;
        public static final int tooltip_frame_dark = 2222;
        public static final int tooltip_frame_light = 2223;
        public static final int ucrop_crop = 2224;
        public static final int ucrop_ic_angle = 2225;
        public static final int ucrop_ic_crop = 2226;
        public static final int ucrop_ic_crop_unselected = 2227;
        public static final int ucrop_ic_cross = 2228;
        public static final int ucrop_ic_done = 2229;
        public static final int ucrop_ic_next = 2230;
        public static final int ucrop_ic_reset = 2231;
        public static final int ucrop_ic_rotate = 2232;
        public static final int ucrop_ic_rotate_unselected = 2233;
        public static final int ucrop_ic_scale = 2234;
        public static final int ucrop_ic_scale_unselected = 2235;
        public static final int ucrop_rotate = 2236;
        public static final int ucrop_scale = 2237;
        public static final int ucrop_shadow_upside = 2238;
        public static final int ucrop_vector_ic_crop = 2239;
        public static final int ucrop_vector_loader = 2240;
        public static final int ucrop_vector_loader_animated = 2241;
        public static final int ucrop_wrapper_controls_shape = 2242;
        public static final int upsdk_btn_emphasis_normal_layer = 2243;
        public static final int upsdk_cancel_bg = 2244;
        public static final int upsdk_cancel_normal = 2245;
        public static final int upsdk_cancel_pressed_bg = 2246;
        public static final int upsdk_third_download_bg = 2247;
        public static final int upsdk_update_all_button = 2248;
        public static final int view_round_white = 2249;
        public static final int white_5c_bg = 2250;
        public static final int white_radius = 2251;
        public static final int x_et_svg_ic_clear_24dp = 2252;
        public static final int x_et_svg_ic_hide_password_24dp = 2253;
        public static final int x_et_svg_ic_show_password_24dp = 2254;
        /**
         * The highest value. A new entry inserted in name order pushes up every value after it, so
         * anything that stored an old number outside these constants no longer matches.
         */
        public static final int zxing_scanline = 2255;
    }
}
