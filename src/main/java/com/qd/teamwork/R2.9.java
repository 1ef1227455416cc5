package com.qd.teamwork;

/**
 * Generated constant resource IDs, here for view identifiers (id_2) and drawable resources (drawable).
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * That is why these names can appear in annotation elements and switch case labels. It also
     * means javac copies the number into each class that reads it. A class compiled against an
     * older number keeps using that number until it is itself recompiled.
     */
    public static final class drawable {
        /**
         * Values start at 1781 and rise by exactly one per entry, in name order, ending at 2027.
         * That gives 2027 - 1781 + 1 = 247 drawable constants. Adding a name in the middle shifts
         * the number of every name after it. Any reader not recompiled would then point at a
         * neighbouring entry without any error.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=1781;
        public static final int abc_action_bar_item_background_material=1782;
        public static final int abc_btn_borderless_material=1783;
        public static final int abc_btn_check_material=1784;
        public static final int abc_btn_check_material_anim=1785;
        public static final int abc_btn_check_to_on_mtrl_000=1786;
        public static final int abc_btn_check_to_on_mtrl_015=1787;
        public static final int abc_btn_colored_material=1788;
        public static final int abc_btn_default_mtrl_shape=1789;
        public static final int abc_btn_radio_material=1790;
        public static final int abc_btn_radio_material_anim=1791;
        public static final int abc_btn_radio_to_on_mtrl_000=1792;
        public static final int abc_btn_radio_to_on_mtrl_015=1793;
        public static final int abc_btn_switch_to_on_mtrl_00001=1794;
        public static final int abc_btn_switch_to_on_mtrl_00012=1795;
        public static final int abc_cab_background_internal_bg=1796;
        public static final int abc_cab_background_top_material=1797;
        public static final int abc_cab_background_top_mtrl_alpha=1798;
        public static final int abc_control_background_material=1799;
        public static final int abc_dialog_material_background=1800;
        public static final int abc_edit_text_material=1801;
        public static final int abc_ic_ab_back_material=1802;
        public static final int abc_ic_arrow_drop_right_black_24dp=1803;
        public static final int abc_ic_clear_material=1804;
        public static final int abc_ic_commit_search_api_mtrl_alpha=1805;
        public static final int abc_ic_go_search_api_material=1806;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=1807;
        public static final int abc_ic_menu_cut_mtrl_alpha=1808;
        public static final int abc_ic_menu_overflow_material=1809;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=1810;
        public static final int abc_ic_menu_selectall_mtrl_alpha=1811;
        public static final int abc_ic_menu_share_mtrl_alpha=1812;
        public static final int abc_ic_search_api_material=1813;
        public static final int abc_ic_star_black_16dp=1814;
        public static final int abc_ic_star_black_36dp=1815;
        public static final int abc_ic_star_black_48dp=1816;
        public static final int abc_ic_star_half_black_16dp=1817;
        public static final int abc_ic_star_half_black_36dp=1818;
        public static final int abc_ic_star_half_black_48dp=1819;
        public static final int abc_ic_voice_search_api_material=1820;
        public static final int abc_item_background_holo_dark=1821;
        public static final int abc_item_background_holo_light=1822;
        public static final int abc_list_divider_material=1823;
        public static final int abc_list_divider_mtrl_alpha=1824;
        public static final int abc_list_focused_holo=1825;
        public static final int abc_list_longpressed_holo=1826;
        public static final int abc_list_pressed_holo_dark=1827;
        public static final int abc_list_pressed_holo_light=1828;
        public static final int abc_list_selector_background_transition_holo_dark=1829;
        public static final int abc_list_selector_background_transition_holo_light=1830;
        public static final int abc_list_selector_disabled_holo_dark=1831;
        public static final int abc_list_selector_disabled_holo_light=1832;
        public static final int abc_list_selector_holo_dark=1833;
        public static final int abc_list_selector_holo_light=1834;
        public static final int abc_menu_hardkey_panel_mtrl_mult=1835;
        public static final int abc_popup_background_mtrl_mult=1836;
        public static final int abc_ratingbar_indicator_material=1837;
        public static final int abc_ratingbar_material=1838;
        public static final int abc_ratingbar_small_material=1839;
        public static final int abc_scrubber_control_off_mtrl_alpha=1840;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=1841;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=1842;
        public static final int abc_scrubber_primary_mtrl_alpha=1843;
        public static final int abc_scrubber_track_mtrl_alpha=1844;
        public static final int abc_seekbar_thumb_material=1845;
        public static final int abc_seekbar_tick_mark_material=1846;
        public static final int abc_seekbar_track_material=1847;
        public static final int abc_spinner_mtrl_am_alpha=1848;
        public static final int abc_spinner_textfield_background_material=1849;
        public static final int abc_switch_thumb_material=1850;
        public static final int abc_switch_track_mtrl_alpha=1851;
        public static final int abc_tab_indicator_material=1852;
        public static final int abc_tab_indicator_mtrl_alpha=1853;
        public static final int abc_text_cursor_material=1854;
        public static final int abc_text_select_handle_left_mtrl_dark=1855;
        public static final int abc_text_select_handle_left_mtrl_light=1856;
        public static final int abc_text_select_handle_middle_mtrl_dark=1857;
        public static final int abc_text_select_handle_middle_mtrl_light=1858;
        public static final int abc_text_select_handle_right_mtrl_dark=1859;
        public static final int abc_text_select_handle_right_mtrl_light=1860;
        public static final int abc_textfield_activated_mtrl_alpha=1861;
        public static final int abc_textfield_default_mtrl_alpha=1862;
        public static final int abc_textfield_search_activated_mtrl_alpha=1863;
        public static final int abc_textfield_search_default_mtrl_alpha=1864;
        public static final int abc_textfield_search_material=1865;
        public static final int abc_vector_test=1866;
        /**
         * The order is plain character-code order, not dictionary order. Here abc_vector_test
         * (1866) comes before ad_dcloud_main_skip_bg (1867) because 'b' sorts before 'd'.
         */
        public static final int ad_dcloud_main_skip_bg=1867;
        public static final int ad_dcloud_main_skip_shape=1868;
        public static final int anim_loading=1869;
        public static final int avd_hide_password=1870;
        public static final int avd_show_password=1871;
        public static final int bg_acc_background=1872;
        public static final int bg_alert_bottom=1873;
        public static final int bg_alert_bottom_left=1874;
        public static final int bg_alert_bottom_right=1875;
        public static final int bg_alert_shooter=1876;
        public static final int bg_app_content=1877;
        public static final int bg_at_self=1878;
        public static final int bg_black_round_5dp=1879;
        public static final int bg_blue_meeting_room_create_btn=1880;
        public static final int bg_blue_meeting_room_create_unfocus_btn=1881;
        public static final int bg_blue_round_4dp_btn=1882;
        public static final int bg_blue_round_5dp=1883;
        public static final int bg_blue_round_8dp=1884;
        public static final int bg_blue_round_btn=1885;
        public static final int bg_blue_schedule_remind_btn=1886;
        public static final int bg_blue_stroke_round_8dp=1887;
        public static final int bg_chat_app=1888;
        public static final int bg_chat_input=1889;
        public static final int bg_chat_on_calling=1890;
        public static final int bg_chat_voice=1891;
        public static final int bg_chat_voice_pressed=1892;
        public static final int bg_detail_dept=1893;
        public static final int bg_empty_app=1894;
        public static final int bg_gray_round_3dp=1895;
        public static final int bg_gray_round_5dp=1896;
        public static final int bg_gray_round_8dp=1897;
        public static final int bg_item_gray_click=1898;
        public static final int bg_item_transparent_click=1899;
        public static final int bg_item_white_click=1900;
        public static final int bg_label_edit=1901;
        public static final int bg_label_normal=1902;
        public static final int bg_label_select=1903;
        public static final int bg_login=1904;
        public static final int bg_login_edit=1905;
        public static final int bg_mark_input=1906;
        public static final int bg_msg_time=1907;
        public static final int bg_notice_dialog=1908;
        public static final int bg_photo_done=1909;
        public static final int bg_photo_selected=1910;
        public static final int bg_photo_unselected=1911;
        public static final int bg_progress=1912;
        public static final int bg_record_indicator=1913;
        public static final int bg_record_round=1914;
        public static final int bg_red_oval=1915;
        public static final int bg_red_round_4dp_btn=1916;
        public static final int bg_red_round_8dp=1917;
        public static final int bg_red_small_oval=1918;
        public static final int bg_remove=1919;
        public static final int bg_round_5dp_white=1920;
        public static final int bg_schedule_oval=1921;
        public static final int bg_schedule_underline=1922;
        public static final int bg_search_indicator=1923;
        public static final int bg_search_input=1924;
        public static final int bg_selected_dialog=1925;
        public static final int bg_selected_frame_easy_photos=1926;
        public static final int bg_send_btn=1927;
        public static final int bg_sign_out_round=1928;
        public static final int bg_sign_round=1929;
        public static final int bg_sign_round_unfocus=1930;
        public static final int bg_task_complete=1931;
        public static final int bg_task_doing=1932;
        public static final int bg_task_indicator=1933;
        public static final int bg_task_over=1934;
        public static final int bg_title=1935;
        public static final int bg_warn_cancel=1936;
        public static final int bg_warn_sure=1937;
        public static final int bg_warn_sure_end=1938;
        public static final int bg_white_round_13dp=1939;
        public static final int bg_white_round_4dp_album=1940;
        public static final int black_background=1941;
        /**
         * The underscore sorts before lowercase letters. So every btn_check_... name (1942 to
         * 1945) comes before every btn_checkbox_... name (1946 to 1949).
         */
        public static final int btn_check_off_disable=1942;
        public static final int btn_check_off_normal=1943;
        public static final int btn_check_on_disable=1944;
        public static final int btn_check_on_normal=1945;
        public static final int btn_checkbox_checked_mtrl=1946;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=1947;
        public static final int btn_checkbox_unchecked_mtrl=1948;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=1949;
        public static final int btn_for_multi_member=1950;
        public static final int btn_radio_off_mtrl=1951;
        public static final int btn_radio_off_to_on_mtrl_animation=1952;
        public static final int btn_radio_on_mtrl=1953;
        public static final int btn_radio_on_to_off_mtrl_animation=1954;
        public static final int btn_style_alert_dialog_background=1955;
        public static final int btn_style_alert_dialog_button=1956;
        public static final int btn_style_alert_dialog_button_normal=1957;
        public static final int btn_style_alert_dialog_button_pressed=1958;
        public static final int btn_style_alert_dialog_cancel=1959;
        public static final int btn_style_alert_dialog_cancel_normal=1960;
        public static final int btn_style_alert_dialog_special=1961;
        public static final int btn_style_alert_dialog_special_normal=1962;
        public static final int btn_style_alert_dialog_special_pressed=1963;
        public static final int btn_style_one=1964;
        public static final int btn_style_one_disabled=1965;
        public static final int btn_style_one_focused=1966;
        public static final int btn_style_one_normal=1967;
        public static final int btn_style_one_pressed=1968;
        public static final int common_btn_blue_selector=1969;
        public static final int cv_bg_material=1970;
        public static final int dcloud_about_buttons_bg=1971;
        public static final int dcloud_about_buttons_button_bg=1972;
        public static final int dcloud_actionsheet_bottom_normal=1973;
        public static final int dcloud_actionsheet_bottom_pressed=1974;
        public static final int dcloud_actionsheet_middle_normal=1975;
        public static final int dcloud_actionsheet_middle_pressed=1976;
        public static final int dcloud_actionsheet_single_normal=1977;
        public static final int dcloud_actionsheet_single_pressed=1978;
        public static final int dcloud_actionsheet_top_normal=1979;
        public static final int dcloud_actionsheet_top_pressed=1980;
        public static final int dcloud_as_bg_ios6=1981;
        public static final int dcloud_as_cancel_bt_bg=1982;
        public static final int dcloud_as_other_bt_bg=1983;
        public static final int dcloud_assistan_loc=1984;
        public static final int dcloud_circle_black_progress=1985;
        public static final int dcloud_circle_white_progress=1986;
        public static final int dcloud_dialog_shape=1987;
        public static final int dcloud_dialog_shape_bg=1988;
        public static final int dcloud_image_pick_mask=1989;
        public static final int dcloud_image_pick_no_media=1990;
        public static final int dcloud_image_pick_title_sel=1991;
        public static final int dcloud_left_arrow=1992;
        public static final int dcloud_longding_bg=1993;
        /**
         * The trailing part of this name is used exactly as it stands. References elsewhere must
         * spell it the same way, or compilation fails.
         */
        public static final int dcloud_point_dd524d=1994;
        public static final int dcloud_point_f32720=1995;
        public static final int dcloud_recent=1996;
        public static final int dcloud_record_border=1997;
        public static final int dcloud_record_view_line=1998;
        public static final int dcloud_right_arrow=1999;
        public static final int dcloud_shadow_left=2000;
        public static final int dcloud_shortcut_guide_huawei=2001;
        public static final int dcloud_shortcut_guide_meizu=2002;
        public static final int dcloud_shortcut_guide_xiaomi=2003;
        public static final int dcloud_slt_as_ios7_cancel_bt=2004;
        public static final int dcloud_slt_as_ios7_other_bt_bottom=2005;
        public static final int dcloud_slt_as_ios7_other_bt_middle=2006;
        public static final int dcloud_slt_as_ios7_other_bt_single=2007;
        public static final int dcloud_slt_as_ios7_other_bt_title=2008;
        public static final int dcloud_slt_as_ios7_other_bt_top=2009;
        public static final int dcloud_snow_black=2010;
        public static final int dcloud_snow_black_progress=2011;
        public static final int dcloud_snow_white=2012;
        public static final int dcloud_snow_white_progress=2013;
        public static final int dcloud_streamapp_about_feedback=2014;
        public static final int dcloud_streamapp_about_first_start_short_cut_checkbox=2015;
        public static final int dcloud_streamapp_about_first_start_short_cut_cheked=2016;
        public static final int dcloud_streamapp_about_first_start_short_cut_normal=2017;
        public static final int dcloud_streamapp_about_right_arrow=2018;
        public static final int dcloud_streamapp_about_share=2019;
        public static final int dcloud_streamapp_about_update=2020;
        public static final int dcloud_streamapp_icon=2021;
        public static final int dcloud_streamapp_icon_appdefault=2022;
        public static final int dcloud_webview_activity_title_bg=2023;
        public static final int design_bottom_navigation_item_background=2024;
        public static final int design_fab_background=2025;
        public static final int design_ic_visibility=2026;
        /**
         * This is the last drawable constant, at 2027. A name sorting after it would take 2028.
         * The id_2 range starts far above this, so the two ranges cannot meet.
         */
        public static final int design_ic_visibility_off=2027;
    }

    /**
     * View identifiers are numbered from 3293 to 3485, which is 3485 - 3293 + 1 = 193 constants.
     * That range does not overlap 1781 to 2027 above. So within this file, a bare number maps back
     * to exactly one nested class and one name. The numbers 2028 to 3292 belong to no constant
     * shown here.
     */
    public static final class id_2 {
        /**
         * The first entry starts at tv_theme_tag rather than at the start of the alphabet. The
         * numbering keeps rising by one from here in the same character order used by drawable.
         */
        public static final int tv_theme_tag=3293;
        public static final int tv_time=3294;
        public static final int tv_time_remain=3295;
        public static final int tv_time_tag=3296;
        public static final int tv_tip=3297;
        public static final int tv_tip_tag=3298;
        public static final int tv_title=3299;
        /**
         * Digits sort before the underscore. So tv_title1 through tv_title3 (3300 to 3302) sit
         * between tv_title (3299) and tv_title_back (3303). They do not come after the tv_title_
         * names.
         */
        public static final int tv_title1=3300;
        public static final int tv_title2=3301;
        public static final int tv_title3=3302;
        public static final int tv_title_back=3303;
        public static final int tv_title_close=3304;
        public static final int tv_title_done=3305;
        public static final int tv_title_func=3306;
        public static final int tv_title_name=3307;
        public static final int tv_title_point=3308;
        public static final int tv_title_right=3309;
        public static final int tv_title_status=3310;
        public static final int tv_to_schedule=3311;
        public static final int tv_trans=3312;
        public static final int tv_type=3313;
        public static final int tv_typeface=3314;
        public static final int tv_typeface_color=3315;
        public static final int tv_typeface_size=3316;
        public static final int tv_unconfirm=3317;
        public static final int tv_unit=3318;
        public static final int tv_unread_count=3319;
        public static final int tv_update=3320;
        public static final int tv_urge=3321;
        public static final int tv_version=3322;
        public static final int tv_voice=3323;
        public static final int tv_warn=3324;
        public static final int tv_week=3325;
        public static final int tv_work=3326;
        public static final int tv_year=3327;
        public static final int ucrop=3328;
        public static final int ucrop_frame=3329;
        public static final int ucrop_photobox=3330;
        /**
         * Short names such as unchecked, uniform, up, visible, wrap and year share the same number
         * sequence as the tv_ and view_ names. There is no separate range for them. For example,
         * visible is 3443 and view_voice just before it is 3442.
         */
        public static final int unchecked=3331;
        public static final int uniform=3332;
        public static final int unlabeled=3333;
        public static final int unregister=3334;
        public static final int up=3335;
        public static final int version_layout=3336;
        public static final int version_textview=3337;
        public static final int video_view=3338;
        public static final int view_about=3339;
        public static final int view_account=3340;
        public static final int view_add_child=3341;
        public static final int view_all_mute=3342;
        public static final int view_app_merge=3343;
        public static final int view_attach=3344;
        public static final int view_audio_calling=3345;
        public static final int view_back=3346;
        public static final int view_background=3347;
        public static final int view_black=3348;
        public static final int view_bottom=3349;
        public static final int view_chat_file=3350;
        public static final int view_check_update=3351;
        public static final int view_child_count=3352;
        public static final int view_circle=3353;
        public static final int view_clear_cache=3354;
        public static final int view_clear_chat_history=3355;
        public static final int view_clear_history=3356;
        public static final int view_collect=3357;
        public static final int view_company=3358;
        public static final int view_confirm=3359;
        public static final int view_contact=3360;
        public static final int view_count=3361;
        public static final int view_count_down=3362;
        public static final int view_creator=3363;
        public static final int view_desc=3364;
        public static final int view_device=3365;
        public static final int view_disturb=3366;
        public static final int view_earphone=3367;
        public static final int view_end_time=3368;
        public static final int view_event=3369;
        public static final int view_executor=3370;
        public static final int view_file=3371;
        public static final int view_file_name=3372;
        public static final int view_fingerprint=3373;
        public static final int view_fingerprint_login=3374;
        public static final int view_font=3375;
        public static final int view_full_day=3376;
        public static final int view_graffiti=3377;
        public static final int view_group=3378;
        public static final int view_group_invite_type01=3379;
        public static final int view_group_invite_type02=3380;
        public static final int view_group_invite_type03=3381;
        public static final int view_history=3382;
        public static final int view_invite_group=3383;
        public static final int view_job=3384;
        public static final int view_line=3385;
        public static final int view_line1=3386;
        public static final int view_line2=3387;
        public static final int view_line3=3388;
        public static final int view_llist=3389;
        public static final int view_lmap=3390;
        public static final int view_manager=3391;
        public static final int view_map=3392;
        public static final int view_meeting_count=3393;
        public static final int view_meeting_reminder=3394;
        public static final int view_meeting_room=3395;
        public static final int view_modify_pwd=3396;
        public static final int view_msg_disturb=3397;
        public static final int view_msg_top=3398;
        public static final int view_mute=3399;
        public static final int view_name=3400;
        public static final int view_new=3401;
        public static final int view_nickname=3402;
        public static final int view_note=3403;
        public static final int view_notice=3404;
        public static final int view_offset_helper=3405;
        public static final int view_overlay=3406;
        public static final int view_pager=3407;
        public static final int view_parent=3408;
        public static final int view_person=3409;
        public static final int view_power=3410;
        public static final int view_public=3411;
        public static final int view_receiver=3412;
        public static final int view_recipient=3413;
        public static final int view_remind=3414;
        public static final int view_repeat=3415;
        public static final int view_reply=3416;
        public static final int view_scan=3417;
        public static final int view_search=3418;
        public static final int view_search_history=3419;
        public static final int view_select=3420;
        public static final int view_setting=3421;
        public static final int view_sex=3422;
        public static final int view_split=3423;
        public static final int view_start_time=3424;
        public static final int view_stub=3425;
        /**
         * The view_tab1 to view_tab7 entries are consecutive, 3426 to 3432. Code that computes one
         * of these from another by adding an offset depends on that adjacency. Any name inserted
         * between them would break such arithmetic.
         */
        public static final int view_tab1=3426;
        public static final int view_tab2=3427;
        public static final int view_tab3=3428;
        public static final int view_tab4=3429;
        public static final int view_tab5=3430;
        public static final int view_tab6=3431;
        public static final int view_tab7=3432;
        public static final int view_time=3433;
        public static final int view_title=3434;
        public static final int view_top=3435;
        public static final int view_trans=3436;
        public static final int view_typeface=3437;
        public static final int view_user=3438;
        public static final int view_validity=3439;
        public static final int view_vibrate=3440;
        public static final int view_video_calling=3441;
        public static final int view_voice=3442;
        public static final int visible=3443;
        public static final int visible_removing_fragment_view_tag=3444;
        public static final int vp_group_pager=3445;
        public static final int vp_month=3446;
        public static final int vp_smiley_fun_pager=3447;
        public static final int vp_week=3448;
        /**
         * Mixed-case names are ordered by character code, where uppercase letters come before
         * lowercase ones. This name still follows vp_week because its first letter is 'w'.
         */
        public static final int wdqzLayout=3449;
        public static final int web_view=3450;
        public static final int web_webview=3451;
        /**
         * The three web view names sort as web_view (3450), web_webview (3451), then webview
         * (3452). The underscore comes before 'v', so both underscored names precede webview.
         */
        public static final int webview=3452;
        public static final int wrap=3453;
        public static final int wrap_content=3454;
        public static final int wrapper_controls=3455;
        public static final int wrapper_reset_rotate=3456;
        public static final int wrapper_rotate_by_angle=3457;
        public static final int wrapper_states=3458;
        public static final int wssy_cyzlLayout=3459;
        public static final int wssy_jhqLayout=3460;
        public static final int wssy_layout=3461;
        public static final int wssy_leftpart=3462;
        public static final int wssy_rightpart=3463;
        public static final int wssy_xxczLayout=3464;
        public static final int wv_day=3465;
        public static final int wv_hour=3466;
        public static final int wv_min=3467;
        /**
         * Within the wx names, uppercase order decides the sequence. wxCreateCode (3468) comes
         * before wxSceneSession (3469), which comes before wxSceneTimeline (3470), since 'C' sorts
         * before 'S'. In a case-insensitive sort they would compare on their letters differently.
         */
        public static final int wxCreateCode=3468;
        public static final int wxSceneSession=3469;
        public static final int wxSceneTimeline=3470;
        public static final int year=3471;
        public static final int zxing_back_button=3472;
        public static final int zxing_barcode_scanner=3473;
        public static final int zxing_barcode_surface=3474;
        public static final int zxing_camera_error=3475;
        public static final int zxing_decode=3476;
        public static final int zxing_decode_failed=3477;
        public static final int zxing_decode_succeeded=3478;
        public static final int zxing_open_light=3479;
        public static final int zxing_possible_result_points=3480;
        public static final int zxing_preview_failed=3481;
        /**
         * Names are matched exactly as written, including this spelling. Renaming it to any other
         * spelling breaks every reference at compile time, even though the number stays 3482.
         */
        public static final int zxing_prewiew_size_ready=3482;
        public static final int zxing_select_pic=3483;
        public static final int zxing_user_tips=3484;
        /**
         * This is the highest identifier here, 3485. A new name sorting after it would take 3486.
         * A name sorting earlier would raise this value and every value between the new name and
         * this one.
         */
        public static final int zxing_viewfinder_view=3485;
    }
}
