package com.qd.teamwork;

/**
 * Nested resource classes for string, menu and layout identifiers.
 */
public final class R2 {
    /**
     * Layout identifiers, referenced as R2.layout.name. Every field is static final with a literal
     * value, so each one is a compile-time constant. It can therefore appear in a switch case
     * label or as an annotation argument, where an ordinary static field would not compile.
     */
    public static final class layout {
        /**
         * The compiler copies each constant's value into every class that uses it. Changing a
         * number here has no effect on classes that were already compiled until they are
         * recompiled too. Until then they keep the old value.
         */
        public static final int abc_action_bar_title_item = 3504;
        public static final int abc_action_bar_up_container = 3505;
        public static final int abc_action_menu_item_layout = 3506;
        public static final int abc_action_menu_layout = 3507;
        public static final int abc_action_mode_bar = 3508;
        public static final int abc_action_mode_close_item_material = 3509;
        public static final int abc_activity_chooser_view = 3510;
        public static final int abc_activity_chooser_view_list_item = 3511;
        public static final int abc_alert_dialog_button_bar_material = 3512;
        public static final int abc_alert_dialog_material = 3513;
        public static final int abc_alert_dialog_title_material = 3514;
        public static final int abc_cascading_menu_item_layout = 3515;
        public static final int abc_dialog_title_material = 3516;
        public static final int abc_expanded_menu_layout = 3517;
        public static final int abc_list_menu_item_checkbox = 3518;
        public static final int abc_list_menu_item_icon = 3519;
        public static final int abc_list_menu_item_layout = 3520;
        public static final int abc_list_menu_item_radio = 3521;
        public static final int abc_popup_menu_header_item_layout = 3522;
        public static final int abc_popup_menu_item_layout = 3523;
        /**
         * These are plain ints, so the compiler does not check which kind of resource a value
         * names. Passing a string identifier where a layout identifier is expected still compiles.
         */
        public static final int abc_screen_content_include = 3524;
        public static final int abc_screen_simple = 3525;
        public static final int abc_screen_simple_overlay_action_mode = 3526;
        public static final int abc_screen_toolbar = 3527;
        public static final int abc_search_dropdown_item_icons_2line = 3528;
        public static final int abc_search_view = 3529;
        public static final int abc_select_dialog_material = 3530;
        public static final int abc_tooltip = 3531;
        /**
         * Layout names group by prefix: activity_, dialog_, fragment_, item_, layout_, view_. The
         * shared numbering ignores the groups, so a prefix carries no meaning in the value.
         */
        public static final int activity_about = 3532;
        public static final int activity_acc_chat = 3533;
        public static final int activity_acc_detail = 3534;
        public static final int activity_acc_history = 3535;
        public static final int activity_acc_self = 3536;
        public static final int activity_account_security2 = 3537;
        public static final int activity_add_contact = 3538;
        public static final int activity_add_custom_emoji = 3539;
        public static final int activity_add_friend_or_group = 3540;
        public static final int activity_app_list = 3541;
        public static final int activity_application = 3542;
        public static final int activity_application_detail = 3543;
        public static final int activity_audio = 3544;
        public static final int activity_av = 3545;
        public static final int activity_black_list = 3546;
        public static final int activity_call = 3547;
        public static final int activity_call_multi = 3548;
        public static final int activity_call_multi_member = 3549;
        public static final int activity_chat = 3550;
        public static final int activity_clock = 3551;
        public static final int activity_cloud = 3552;
        public static final int activity_cloud_all_pic = 3553;
        public static final int activity_cloud_file_download = 3554;
        public static final int activity_cloud_select = 3555;
        public static final int activity_cloud_set_name = 3556;
        public static final int activity_cloud_share = 3557;
        public static final int activity_code_login = 3558;
        public static final int activity_collection_detail = 3559;
        public static final int activity_comment_send = 3560;
        public static final int activity_contact = 3561;
        public static final int activity_create_sign_message = 3562;
        public static final int activity_dept_path = 3563;
        public static final int activity_endisable_service = 3564;
        public static final int activity_feedback = 3565;
        public static final int activity_file_display = 3566;
        public static final int activity_file_display_third = 3567;
        public static final int activity_file_third = 3568;
        public static final int activity_files = 3569;
        public static final int activity_fingerprint_login = 3570;
        public static final int activity_gaode_info = 3571;
        public static final int activity_gaode_location = 3572;
        public static final int activity_graffiti = 3573;
        public static final int activity_group = 3574;
        public static final int activity_group_manager = 3575;
        public static final int activity_group_member_list = 3576;
        public static final int activity_group_mute = 3577;
        public static final int activity_group_notice = 3578;
        public static final int activity_group_notice_detail = 3579;
        public static final int activity_group_notice_edit = 3580;
        public static final int activity_group_search = 3581;
        public static final int activity_group_search_result = 3582;
        public static final int activity_group_set_desc = 3583;
        public static final int activity_group_set_name = 3584;
        public static final int activity_group_setting = 3585;
        public static final int activity_label_add = 3586;
        public static final int activity_label_add_friend = 3587;
        public static final int activity_label_detail = 3588;
        public static final int activity_label_list = 3589;
        public static final int activity_label_set_name = 3590;
        public static final int activity_location = 3591;
        public static final int activity_login = 3592;
        public static final int activity_login_by_mobile = 3593;
        public static final int activity_login_setting = 3594;
        public static final int activity_main = 3595;
        public static final int activity_mass_message_send = 3596;
        public static final int activity_meeting_create = 3597;
        public static final int activity_meeting_detail = 3598;
        public static final int activity_meeting_list = 3599;
        public static final int activity_meeting_room_book_detail = 3600;
        public static final int activity_meeting_room_list = 3601;
        public static final int activity_meeting_room_reserve = 3602;
        public static final int activity_meeting_room_self = 3603;
        public static final int activity_modify_pwd = 3604;
        public static final int activity_msg_receiver = 3605;
        public static final int activity_operation_success = 3606;
        public static final int activity_person_setting = 3607;
        public static final int activity_photo = 3608;
        public static final int activity_play_music = 3609;
        public static final int activity_play_video = 3610;
        public static final int activity_preview_img = 3611;
        public static final int activity_preview_photo = 3612;
        public static final int activity_qrcode = 3613;
        public static final int activity_quick_reply_setting = 3614;
        public static final int activity_read_status = 3615;
        public static final int activity_scan_result = 3616;
        public static final int activity_schedule = 3617;
        public static final int activity_schedule_create = 3618;
        public static final int activity_schedule_desc = 3619;
        public static final int activity_schedule_detail = 3620;
        public static final int activity_schedule_recipent = 3621;
        public static final int activity_schedule_remind = 3622;
        public static final int activity_schedule_repeat = 3623;
        public static final int activity_search_all = 3624;
        public static final int activity_search_inbox = 3625;
        public static final int activity_search_remote = 3626;
        public static final int activity_secret = 3627;
        public static final int activity_select_contact = 3628;
        public static final int activity_self_detail = 3629;
        public static final int activity_self_file = 3630;
        public static final int activity_self_record = 3631;
        public static final int activity_set_chat_background = 3632;
        public static final int activity_set_nickname = 3633;
        public static final int activity_setting = 3634;
        public static final int activity_setting_fingerprint = 3635;
        public static final int activity_sign = 3636;
        public static final int activity_sign_detail = 3637;
        public static final int activity_sign_group = 3638;
        public static final int activity_sign_list = 3639;
        public static final int activity_sign_single_detail = 3640;
        public static final int activity_sign_success = 3641;
        public static final int activity_splash = 3642;
        public static final int activity_task_create = 3643;
        public static final int activity_task_detail = 3644;
        public static final int activity_task_list = 3645;
        public static final int activity_task_test_list = 3646;
        public static final int activity_task_tree = 3647;
        public static final int activity_test = 3648;
        public static final int activity_text = 3649;
        public static final int activity_typeface_detail = 3650;
        public static final int activity_typeface_setting = 3651;
        public static final int activity_update_self_info = 3652;
        public static final int activity_user_detail = 3653;
        public static final int activity_web = 3654;
        public static final int ad_dcloud_main = 3655;
        public static final int ad_dcloud_splash = 3656;
        public static final int add_fav_to_wx = 3657;
        public static final int alert_dialog_menu_layout = 3658;
        public static final int alert_dialog_menu_list_layout = 3659;
        public static final int alert_dialog_menu_list_layout_cancel = 3660;
        public static final int alert_dialog_menu_list_layout_special = 3661;
        public static final int alert_dialog_menu_list_layout_title = 3662;
        public static final int banner = 3663;
        public static final int custom_dialog = 3664;
        public static final int cv_layout_calendar_view = 3665;
        public static final int cv_week_bar = 3666;
        public static final int dcloud_activity_main_market = 3667;
        public static final int dcloud_custom_alert_dialog_layout = 3668;
        public static final int dcloud_custom_notification = 3669;
        public static final int dcloud_custom_notification_dark = 3670;
        public static final int dcloud_custom_notification_mi = 3671;
        public static final int dcloud_custom_notification_transparent = 3672;
        public static final int dcloud_custom_notification_white = 3673;
        public static final int dcloud_dialog = 3674;
        public static final int dcloud_image_pick_gallery = 3675;
        public static final int dcloud_image_pick_gallery_item = 3676;
        public static final int dcloud_loadingview = 3677;
        public static final int dcloud_main_test_activity = 3678;
        public static final int dcloud_market_fragment_base = 3679;
        public static final int dcloud_record_address = 3680;
        public static final int dcloud_record_default = 3681;
        public static final int dcloud_shortcut_permission_guide_layout = 3682;
        public static final int dcloud_snow_black_progress = 3683;
        public static final int dcloud_snow_white_progress = 3684;
        public static final int dcloud_streamapp_custom_dialog_layout = 3685;
        public static final int design_bottom_navigation_item = 3686;
        public static final int design_bottom_sheet_dialog = 3687;
        public static final int design_layout_snackbar = 3688;
        public static final int design_layout_snackbar_include = 3689;
        public static final int design_layout_tab_icon = 3690;
        public static final int design_layout_tab_text = 3691;
        public static final int design_menu_item_action_area = 3692;
        public static final int design_navigation_item = 3693;
        public static final int design_navigation_item_header = 3694;
        public static final int design_navigation_item_separator = 3695;
        public static final int design_navigation_item_subheader = 3696;
        public static final int design_navigation_menu = 3697;
        public static final int design_navigation_menu_item = 3698;
        public static final int design_text_input_password_icon = 3699;
        public static final int dialog_confirm = 3700;
        public static final int dialog_content_circle = 3701;
        public static final int dialog_loading = 3702;
        public static final int dialog_motion_detail = 3703;
        public static final int dialog_nfc_id = 3704;
        public static final int dialog_record = 3705;
        public static final int entry = 3706;
        public static final int fragment_add_quick_reply = 3707;
        public static final int fragment_app = 3708;
        public static final int fragment_calendar_select = 3709;
        public static final int fragment_clock = 3710;
        public static final int fragment_clock_on_and_off = 3711;
        public static final int fragment_cloud_share_list = 3712;
        public static final int fragment_contact = 3713;
        public static final int fragment_file = 3714;
        public static final int fragment_fingerprint = 3715;
        public static final int fragment_group = 3716;
        public static final int fragment_msg = 3717;
        public static final int fragment_msg_extra = 3718;
        public static final int fragment_select_time = 3719;
        public static final int fragment_selected = 3720;
        public static final int fragment_self = 3721;
        public static final int fragment_self_app = 3722;
        public static final int fragment_self_file = 3723;
        public static final int fragment_self_record = 3724;
        public static final int fragment_self_record_detail = 3725;
        public static final int fragment_sign_success = 3726;
        public static final int fragment_summary = 3727;
        public static final int fragment_task_list = 3728;
        public static final int fragment_web = 3729;
        public static final int fragment_work = 3730;
        public static final int get_from_wx = 3731;
        public static final int hms_download_progress = 3732;
        /**
         * This layout name begins with ic_, yet it is numbered in sequence with the layouts around
         * it like any other entry.
         */
        public static final int ic_round_ban_select = 3733;
        public static final int im_activity_shoot = 3734;
        public static final int im_grid_item = 3735;
        public static final int im_item_record = 3736;
        public static final int im_movie_recorder_view = 3737;
        public static final int im_popup_menu_share_select_item = 3738;
        public static final int im_smiley_fun_grid = 3739;
        public static final int im_smiley_fun_page = 3740;
        public static final int image_button = 3741;
        public static final int include_pickerview_topbar = 3742;
        public static final int item_acc = 3743;
        public static final int item_acc_all_text = 3744;
        public static final int item_acc_chat = 3745;
        public static final int item_acc_history = 3746;
        public static final int item_acc_menu = 3747;
        public static final int item_acc_multi = 3748;
        public static final int item_acc_multi_top = 3749;
        public static final int item_acc_single_teletext = 3750;
        public static final int item_acc_text = 3751;
        public static final int item_alert_bottom = 3752;
        public static final int item_alert_middle = 3753;
        public static final int item_alert_middle2 = 3754;
        public static final int item_app = 3755;
        public static final int item_app_chat = 3756;
        public static final int item_app_list = 3757;
        public static final int item_app_list_empty = 3758;
        public static final int item_app_list_title = 3759;
        public static final int item_app_portal = 3760;
        public static final int item_app_statistics = 3761;
        public static final int item_application = 3762;
        public static final int item_av_bottom_layout = 3763;
        public static final int item_av_call_layout = 3764;
        public static final int item_av_in_layout = 3765;
        public static final int item_call_multi = 3766;
        public static final int item_call_multi_member = 3767;
        public static final int item_chat_card = 3768;
        public static final int item_chat_custom = 3769;
        public static final int item_chat_file = 3770;
        public static final int item_chat_formview = 3771;
        public static final int item_chat_group_tip = 3772;
        public static final int item_chat_left = 3773;
        public static final int item_chat_location = 3774;
        public static final int item_chat_merge = 3775;
        public static final int item_chat_notify = 3776;
        public static final int item_chat_right = 3777;
        public static final int item_chat_sign = 3778;
        public static final int item_chat_smile = 3779;
        public static final int item_chat_text = 3780;
        public static final int item_chat_video = 3781;
        public static final int item_chat_voice_left = 3782;
        public static final int item_chat_voice_right = 3783;
        public static final int item_cloud = 3784;
        public static final int item_cloud_title = 3785;
        public static final int item_collection = 3786;
        public static final int item_contact_dept = 3787;
        public static final int item_contact_friend_title = 3788;
        public static final int item_contact_navigation = 3789;
        public static final int item_contact_self_dept = 3790;
        public static final int item_contact_space = 3791;
        public static final int item_contact_title = 3792;
        public static final int item_contact_user = 3793;
        public static final int item_emoji = 3794;
        public static final int item_files = 3795;
        public static final int item_gaode_location = 3796;
        public static final int item_group = 3797;
        public static final int item_group_file = 3798;
        public static final int item_group_member = 3799;
        public static final int item_group_notice = 3800;
        public static final int item_group_title = 3801;
        public static final int item_meeting = 3802;
        public static final int item_meeting_room_menu = 3803;
        public static final int item_meeting_room_reserve = 3804;
        public static final int item_meeting_room_self = 3805;
        public static final int item_merge_file = 3806;
        public static final int item_merge_message = 3807;
        public static final int item_photo = 3808;
        public static final int item_photo_album = 3809;
        public static final int item_popup_menu = 3810;
        public static final int item_preview_photo = 3811;
        public static final int item_preview_photo_item = 3812;
        public static final int item_quick_reply = 3813;
        public static final int item_record = 3814;
        public static final int item_schedule_comment = 3815;
        public static final int item_search = 3816;
        public static final int item_search_group_result = 3817;
        public static final int item_search_more = 3818;
        public static final int item_search_photo = 3819;
        public static final int item_self_file = 3820;
        public static final int item_self_file_title = 3821;
        public static final int item_self_record_detail = 3822;
        public static final int item_session = 3823;
        public static final int item_sign_group = 3824;
        public static final int item_smile = 3825;
        public static final int item_smile_window = 3826;
        public static final int item_summary = 3827;
        public static final int item_task = 3828;
        public static final int item_task_member = 3829;
        public static final int item_time_select = 3830;
        public static final int item_typeface_detail = 3831;
        public static final int item_work_title = 3832;
        public static final int layout_app_conver = 3833;
        public static final int layout_app_news = 3834;
        public static final int layout_app_notice = 3835;
        public static final int layout_app_pic = 3836;
        public static final int layout_app_title = 3837;
        public static final int layout_basepickerview = 3838;
        public static final int layout_chat_setting = 3839;
        public static final int layout_chat_smile = 3840;
        public static final int layout_child_task = 3841;
        public static final int layout_dept_path = 3842;
        public static final int layout_detail_dept = 3843;
        public static final int layout_empty_cloud = 3844;
        public static final int layout_empty_search = 3845;
        public static final int layout_empty_view = 3846;
        /**
         * layout_empty_view and layout_empty_view1 are separate entries with values 3846 and 3847.
         * They are not interchangeable, despite the similar names.
         */
        public static final int layout_empty_view1 = 3847;
        public static final int layout_group_event = 3848;
        public static final int layout_operate_windows = 3849;
        public static final int layout_popup_menu = 3850;
        public static final int layout_schedule = 3851;
        public static final int layout_schedule_select = 3852;
        public static final int layout_search = 3853;
        public static final int layout_search_remote = 3854;
        public static final int layout_select_contact_bottom = 3855;
        public static final int layout_self_info = 3856;
        public static final int layout_self_job = 3857;
        public static final int layout_self_record = 3858;
        public static final int layout_self_record_total = 3859;
        public static final int layout_title = 3860;
        public static final int layout_user_detail = 3861;
        public static final int layout_work = 3862;
        public static final int mm_activity = 3863;
        public static final int mm_example_ui = 3864;
        public static final int mm_preference = 3865;
        public static final int mm_preference_catalog = 3866;
        public static final int mm_preference_checkbox = 3867;
        public static final int mm_preference_child = 3868;
        public static final int mm_preference_content_choice = 3869;
        public static final int mm_preference_content_domainmail = 3870;
        public static final int mm_preference_content_domainmaillist = 3871;
        public static final int mm_preference_content_keyvalue = 3872;
        public static final int mm_preference_dialog_edittext = 3873;
        public static final int mm_preference_image = 3874;
        public static final int mm_preference_info = 3875;
        public static final int mm_preference_list_content = 3876;
        public static final int mm_preference_null = 3877;
        public static final int mm_preference_screen = 3878;
        public static final int mm_preference_self_vuser = 3879;
        public static final int mm_preference_submenu = 3880;
        public static final int mm_preference_widget_empty = 3881;
        public static final int mm_title = 3882;
        public static final int mtrl_layout_snackbar = 3883;
        public static final int mtrl_layout_snackbar_include = 3884;
        public static final int notification_action = 3885;
        public static final int notification_action_tombstone = 3886;
        public static final int notification_media_action = 3887;
        public static final int notification_media_cancel_action = 3888;
        public static final int notification_template_big_media = 3889;
        public static final int notification_template_big_media_custom = 3890;
        public static final int notification_template_big_media_narrow = 3891;
        public static final int notification_template_big_media_narrow_custom = 3892;
        public static final int notification_template_custom_big = 3893;
        public static final int notification_template_icon_group = 3894;
        public static final int notification_template_lines_media = 3895;
        public static final int notification_template_media = 3896;
        public static final int notification_template_media_custom = 3897;
        public static final int notification_template_part_chronometer = 3898;
        public static final int notification_template_part_time = 3899;
        public static final int pay = 3900;
        public static final int pay_result = 3901;
        public static final int pickerview_options = 3902;
        public static final int pickerview_time = 3903;
        public static final int security_image = 3904;
        public static final int select_dialog_item_material = 3905;
        public static final int select_dialog_multichoice_material = 3906;
        public static final int select_dialog_singlechoice_material = 3907;
        public static final int send_to_wx = 3908;
        public static final int sendrequest_dialog = 3909;
        public static final int show_from_wx = 3910;
        public static final int side_bar_layout = 3911;
        public static final int srl_classics_footer = 3912;
        public static final int srl_classics_header = 3913;
        public static final int support_simple_spinner_dropdown_item = 3914;
        public static final int ucrop_activity_photobox = 3915;
        public static final int ucrop_aspect_ratio = 3916;
        public static final int ucrop_controls = 3917;
        public static final int ucrop_fragment_photobox = 3918;
        public static final int ucrop_layout_rotate_wheel = 3919;
        public static final int ucrop_layout_scale_wheel = 3920;
        public static final int ucrop_view = 3921;
        public static final int upsdk_app_dl_progress_dialog = 3922;
        public static final int upsdk_ota_update_view = 3923;
        public static final int view_alert = 3924;
        public static final int view_audio_call = 3925;
        public static final int view_comment_img = 3926;
        public static final int view_modify_input_dialog = 3927;
        public static final int view_notice_dialog = 3928;
        public static final int view_popup_app = 3929;
        public static final int view_popup_cloud_add = 3930;
        public static final int view_popup_cloud_sort = 3931;
        public static final int view_popup_menu_add = 3932;
        public static final int view_popup_menu_label = 3933;
        public static final int view_popup_menu_member = 3934;
        public static final int view_popup_menu_schedule = 3935;
        public static final int view_popup_menu_task = 3936;
        /**
         * view_popup_menu_task and view_popup_menu_task1 hold different values, 3936 and 3937, and
         * are distinct constants.
         */
        public static final int view_popup_menu_task1 = 3937;
        public static final int view_popup_menu_web = 3938;
        public static final int view_time_picker = 3939;
        public static final int view_upgrade_dialog = 3940;
        public static final int view_video_call = 3941;
        public static final int view_warn_dialog = 3942;
        public static final int webalert = 3943;
        public static final int webview_layout = 3944;
        public static final int wssy_layout = 3945;
        public static final int zxing_barcode_scanner = 3946;
        /**
         * Last layout value. The menu class continues directly from here at 3948, so a new layout
         * entry cannot simply take 3948.
         */
        public static final int zxing_capture = 3947;
    }

    /**
     * Menu identifiers, referenced as R2.menu.name. The class holds one entry, and its value
     * continues the layout sequence.
     */
    public static final class menu {
        /**
         * 3948 is one past the last layout value, 3947. If two constants shared a value, a switch
         * using both as case labels would fail to compile with a duplicate label.
         */
        public static final int ucrop_menu_activity = 3948;
    }

    /**
     * String identifiers, referenced as R2.string.name. They start at 5094, so no constant in this
     * file uses values 3949 through 5093. Values here still step by one in name order.
     */
    public static final class string {
        /**
         * The warn_ entries sit next to one another, from 5094 to 5102, because the entries are
         * sorted by name. Their values say nothing else about them.
         */
        public static final int warn_schedule_name_empty = 5094;
        public static final int warn_schedule_recipient_empty = 5095;
        public static final int warn_schedule_remind = 5096;
        /**
         * warn_schedule_repeat1 and warn_schedule_repeat2 are separate constants, 5097 and 5098.
         * Code must name each one explicitly.
         */
        public static final int warn_schedule_repeat1 = 5097;
        public static final int warn_schedule_repeat2 = 5098;
        public static final int warn_select_member_first = 5099;
        public static final int warn_select_user_or_dept_first = 5100;
        public static final int warn_task_content_empty = 5101;
        public static final int warn_task_name_empty = 5102;
        public static final int wed = 5103;
        public static final int welcome_back = 5104;
        public static final int window_shake = 5105;
        public static final int within_7_day = 5106;
        public static final int word_over_limit = 5107;
        public static final int work_search = 5108;
        /**
         * work_tab1 through work_tab5 take the consecutive values 5109 to 5113. That holds only
         * while nothing is inserted between them in name order, so code that adds an offset to
         * work_tab1 depends on this order staying as it is.
         */
        public static final int work_tab1 = 5109;
        public static final int work_tab2 = 5110;
        public static final int work_tab3 = 5111;
        public static final int work_tab4 = 5112;
        public static final int work_tab5 = 5113;
        /**
         * The three your_account_ entries, 5114 to 5116, are distinct constants. Each one needs
         * its own case label in any switch over them.
         */
        public static final int your_account_landing_on_another_device = 5114;
        public static final int your_account_was_kicked_offline_by_admin = 5115;
        public static final int your_account_was_kicked_offline_reload = 5116;
        /**
         * zxing_ strings close the class at 5117 to 5122. 5122 is the largest value in the file,
         * so a new entry placed after it in name order would take 5123.
         */
        public static final int zxing_close_light = 5117;
        public static final int zxing_msg_camera_framework_bug = 5118;
        public static final int zxing_open_light = 5119;
        public static final int zxing_qr_can_not_recognized = 5120;
        public static final int zxing_scan_from_picture = 5121;
        public static final int zxing_tips_qrcode_scan = 5122;
    }
}
