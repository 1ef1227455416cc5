package com.qd.teamwork;

/**
 * Every field in this class and its nested classes is a static final int with a literal
 * initializer, which makes it a compile-time constant. Java copies such values into each class
 * that reads them, so after changing a number here every class that uses it must be recompiled, or
 * it keeps the old value. Because they are constants, they can also be used as case labels in a
 * switch.
 */
public final class R2 {
	
    /**
     * Within this class the names are in character-code order and each value is one more than the
     * one before. The range is 0x0d9e (3486) to 0x0daf (3503), which is 3503 - 3486 + 1 = 18
     * entries, one per field. This range does not overlap the range in id_2 (0x08d0 to 0x0ac1), so
     * a value from one table never equals a value from the other.
     */
    public static final class integer {
        /**
         * This is the first and lowest value in the table, 0x0d9e (3486). A new name that sorts
         * before it, if it keeps the one-step sequence, either takes 0x0d9d or moves every later
         * value up by one.
         */
        public static final int abc_config_activityDefaultDur = 0x0d9e;
        public static final int abc_config_activityShortDur = 0x0d9f;
        public static final int animation_default_duration = 0x0da0;
        public static final int app_bar_elevation_anim_duration = 0x0da1;
        public static final int bottom_sheet_slide_duration = 0x0da2;
        public static final int cancel_button_image_alpha = 0x0da3;
        public static final int config_navAnimTime = 0x0da4;
        public static final int config_tooltipAnimTime = 0x0da5;
        public static final int design_snackbar_text_max_lines = 0x0da6;
        public static final int design_tab_indicator_anim_duration_ms = 0x0da7;
        public static final int hide_password_duration = 0x0da8;
        public static final int mtrl_btn_anim_delay_ms = 0x0da9;
        public static final int mtrl_btn_anim_duration_ms = 0x0daa;
        public static final int mtrl_chip_anim_duration = 0x0dab;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x0dac;
        public static final int show_password_duration = 0x0dad;
        public static final int status_bar_notification_info_maxnum = 0x0dae;
        /**
         * This is the last and highest value in the table, 0x0daf (3503). A name added after it
         * takes 0x0db0 without changing any existing value.
         */
        public static final int ucrop_progress_loading_anim_time = 0x0daf;
    }
    /**
     * The names are sorted by character code, not by dictionary order, and each value is one more
     * than the previous. The range 0x08d0 (2256) to 0x0ac1 (2753) gives 2753 - 2256 + 1 = 498
     * entries, with no gaps or repeats. Inserting a name in the middle while keeping the sequence
     * shifts every later value by one, and every class that reads any of them must then be
     * recompiled.
     */
    public static final class id_2 {
        /**
         * Names beginning with capitals come first because uppercase letters have lower character
         * codes than lowercase ones. This group runs from 0x08d0 to 0x08da, and the lowercase
         * names start at 0x08db.
         */
        public static final int FirstFragment = 0x08d0;
        public static final int FixedBehind = 0x08d1;
        public static final int FixedFront = 0x08d2;
        public static final int MatchLayout = 0x08d3;
        public static final int NO_DEBUG = 0x08d4;
        public static final int SHOW_ALL = 0x08d5;
        public static final int SHOW_PATH = 0x08d6;
        public static final int SHOW_PROGRESS = 0x08d7;
        /**
         * "SHOW_PROGRESS" sorts before "Scale" because 'H' (0x48) is lower than 'c' (0x63), so
         * Scale takes the next value, 0x08d8.
         */
        public static final int Scale = 0x08d8;
        public static final int SecondFragment = 0x08d9;
        public static final int Translate = 0x08da;
        /**
         * This is the first lowercase name and takes 0x08db, right after the last capitalized
         * name, Translate (0x08da).
         */
        public static final int accelerate = 0x08db;
        public static final int accessibility_action_clickable_span = 0x08dc;
        /**
         * The numbered accessibility_custom_action names are sorted as text, so the suffix is not
         * an offset. _0 is 0x08dd, _1 is 0x08de and _10 is 0x08df, but _2 is 0x08e9 and _3 is
         * 0x08f4. A value cannot be computed as 0x08dd plus the suffix; each name has to be
         * referenced directly.
         */
        public static final int accessibility_custom_action_0 = 0x08dd;
        public static final int accessibility_custom_action_1 = 0x08de;
        public static final int accessibility_custom_action_10 = 0x08df;
        public static final int accessibility_custom_action_11 = 0x08e0;
        public static final int accessibility_custom_action_12 = 0x08e1;
        public static final int accessibility_custom_action_13 = 0x08e2;
        public static final int accessibility_custom_action_14 = 0x08e3;
        public static final int accessibility_custom_action_15 = 0x08e4;
        public static final int accessibility_custom_action_16 = 0x08e5;
        public static final int accessibility_custom_action_17 = 0x08e6;
        public static final int accessibility_custom_action_18 = 0x08e7;
        public static final int accessibility_custom_action_19 = 0x08e8;
        /**
         * _2 comes after all the _1x suffixes (_10 to _19) and so takes 0x08e9, not 0x08df.
         */
        public static final int accessibility_custom_action_2 = 0x08e9;
        public static final int accessibility_custom_action_20 = 0x08ea;
        public static final int accessibility_custom_action_21 = 0x08eb;
        public static final int accessibility_custom_action_22 = 0x08ec;
        public static final int accessibility_custom_action_23 = 0x08ed;
        public static final int accessibility_custom_action_24 = 0x08ee;
        public static final int accessibility_custom_action_25 = 0x08ef;
        public static final int accessibility_custom_action_26 = 0x08f0;
        public static final int accessibility_custom_action_27 = 0x08f1;
        public static final int accessibility_custom_action_28 = 0x08f2;
        public static final int accessibility_custom_action_29 = 0x08f3;
        /**
         * _3 follows _29, which is why it takes 0x08f4. The suffixes _30 and _31 come directly
         * after it.
         */
        public static final int accessibility_custom_action_3 = 0x08f4;
        public static final int accessibility_custom_action_30 = 0x08f5;
        public static final int accessibility_custom_action_31 = 0x08f6;
        public static final int accessibility_custom_action_4 = 0x08f7;
        public static final int accessibility_custom_action_5 = 0x08f8;
        public static final int accessibility_custom_action_6 = 0x08f9;
        public static final int accessibility_custom_action_7 = 0x08fa;
        public static final int accessibility_custom_action_8 = 0x08fb;
        public static final int accessibility_custom_action_9 = 0x08fc;
        /**
         * "action" sorts before "action0", and "action0" before "action_…", because an end of
         * string comes first and '0' (0x30) is lower than '_' (0x5F). That fixes the values
         * 0x08fd, 0x08fe and 0x08ff in that order.
         */
        public static final int action = 0x08fd;
        public static final int action0 = 0x08fe;
        /**
         * The capital 'F' (0x46) sorts before lowercase 'b', so both action_…Fragment names come
         * before action_bar and take 0x08ff and 0x0900.
         */
        public static final int action_FirstFragment_to_SecondFragment = 0x08ff;
        public static final int action_SecondFragment_to_FirstFragment = 0x0900;
        public static final int action_bar = 0x0901;
        public static final int action_bar_activity_content = 0x0902;
        public static final int action_bar_container = 0x0903;
        public static final int action_bar_root = 0x0904;
        public static final int action_bar_spinner = 0x0905;
        public static final int action_bar_subtitle = 0x0906;
        public static final int action_bar_title = 0x0907;
        public static final int action_container = 0x0908;
        public static final int action_context_bar = 0x0909;
        public static final int action_divider = 0x090a;
        public static final int action_image = 0x090b;
        public static final int action_menu_divider = 0x090c;
        public static final int action_menu_presenter = 0x090d;
        public static final int action_mode_bar = 0x090e;
        public static final int action_mode_bar_stub = 0x090f;
        public static final int action_mode_close_button = 0x0910;
        public static final int action_text = 0x0911;
        public static final int actions = 0x0912;
        public static final int activity_chooser_view_content = 0x0913;
        public static final int ad_dcloud_icon = 0x0914;
        public static final int ad_dcloud_icon_single = 0x0915;
        public static final int ad_dcloud_main_img = 0x0916;
        public static final int ad_dcloud_main_skip = 0x0917;
        public static final int ad_dcloud_name = 0x0918;
        public static final int ad_dcloud_root = 0x0919;
        public static final int ad_dcloud_splash_bottom_bar = 0x091a;
        public static final int ad_dcloud_splash_container = 0x091b;
        public static final int add = 0x091c;
        public static final int alertTitle = 0x091d;
        public static final int align = 0x091e;
        public static final int aligned = 0x091f;
        public static final int all = 0x0920;
        public static final int allsize_textview = 0x0921;
        public static final int animateToEnd = 0x0922;
        public static final int animateToStart = 0x0923;
        public static final int appImage = 0x0924;
        public static final int appay_btn = 0x0925;
        public static final int appsize_textview = 0x0926;
        public static final int arrowIv = 0x0927;
        public static final int asConfigured = 0x0928;
        public static final int async = 0x0929;
        public static final int authcode_change_btn = 0x092a;
        public static final int authcode_et = 0x092b;
        public static final int authcode_iv = 0x092c;
        public static final int auto = 0x092d;
        public static final int autoComplete = 0x092e;
        public static final int autoCompleteToEnd = 0x092f;
        public static final int autoCompleteToStart = 0x0930;
        public static final int back = 0x0931;
        public static final int banner = 0x0932;
        public static final int bannerContainer = 0x0933;
        public static final int bannerDefaultImage = 0x0934;
        public static final int bannerTitle = 0x0935;
        public static final int bannerViewPager = 0x0936;
        public static final int barrier = 0x0937;
        public static final int baseline = 0x0938;
        public static final int basic = 0x0939;
        public static final int blocking = 0x093a;
        public static final int bold = 0x093b;
        public static final int both_month_week_view = 0x093c;
        public static final int bottom = 0x093d;
        public static final int bottom_content_layout = 0x093e;
        public static final int bottom_to_top = 0x093f;
        public static final int bounce = 0x0940;
        public static final int btnCancel = 0x0941;
        public static final int btnSubmit = 0x0942;
        public static final int btn_ad_follow = 0x0943;
        public static final int btn_ad_into_acc = 0x0944;
        public static final int btn_add = 0x0945;
        public static final int btn_add_black = 0x0946;
        public static final int btn_add_label = 0x0947;
        public static final int btn_apply = 0x0948;
        public static final int btn_book = 0x0949;
        public static final int btn_complete = 0x094a;
        public static final int btn_copy = 0x094b;
        public static final int btn_detail = 0x094c;
        public static final int btn_download = 0x094d;
        public static final int btn_gra_color = 0x094e;
        public static final int btn_gra_save = 0x094f;
        public static final int btn_gra_send = 0x0950;
        public static final int btn_gra_undo = 0x0951;
        public static final int btn_later = 0x0952;
        public static final int btn_login = 0x0953;
        public static final int btn_mc_start = 0x0954;
        public static final int btn_more = 0x0955;
        public static final int btn_notice = 0x0956;
        public static final int btn_open = 0x0957;
        public static final int btn_out = 0x0958;
        public static final int btn_passed = 0x0959;
        public static final int btn_remind = 0x095a;
        public static final int btn_save = 0x095b;
        public static final int btn_send = 0x095c;
        public static final int btn_share = 0x095d;
        public static final int btn_shooting = 0x095e;
        public static final int btn_submit = 0x095f;
        public static final int btn_sure = 0x0960;
        public static final int btn_visit = 0x0961;
        public static final int btn_voice = 0x0962;
        public static final int buttonPanel = 0x0963;
        public static final int calendar_view = 0x0964;
        /**
         * calendar_view (0x0964) and calender_view (0x0965) are separate constants with different
         * values. A check against one never matches the other.
         */
        public static final int calender_view = 0x0965;
        public static final int cancel = 0x0966;
        public static final int cancel_action = 0x0967;
        public static final int cancel_bg = 0x0968;
        public static final int cancel_imageview = 0x0969;
        public static final int center = 0x096a;
        /**
         * centerCrop (0x096b) and center_crop (0x096c) are distinct constants. 'C' (0x43) sorts
         * before '_' (0x5F), which is why the camel-case name is one lower.
         */
        public static final int centerCrop = 0x096b;
        public static final int center_crop = 0x096c;
        public static final int center_inside = 0x096d;
        public static final int chain = 0x096e;
        public static final int chains = 0x096f;
        public static final int check_pay_btn = 0x0970;
        public static final int check_timeline_supported_btn = 0x0971;
        public static final int checkbox = 0x0972;
        public static final int checked = 0x0973;
        public static final int chronometer = 0x0974;
        public static final int circleIndicator = 0x0975;
        public static final int cl_cite_layout = 0x0976;
        public static final int cl_dept_info = 0x0977;
        public static final int cl_title = 0x0978;
        public static final int cl_user_info = 0x0979;
        public static final int clamp = 0x097a;
        public static final int close = 0x097b;
        public static final int confirm_switch = 0x097c;
        public static final int container = 0x097d;
        public static final int container_layout = 0x097e;
        public static final int content = 0x097f;
        public static final int contentPanel = 0x0980;
        public static final int content_container = 0x0981;
        public static final int content_layout = 0x0982;
        public static final int content_list = 0x0983;
        public static final int content_ll = 0x0984;
        public static final int content_textview = 0x0985;
        public static final int controls_shadow = 0x0986;
        public static final int controls_wrapper = 0x0987;
        public static final int coordinator = 0x0988;
        public static final int cos = 0x0989;
        public static final int custom = 0x098a;
        public static final int customLayout = 0x098b;
        public static final int customPanel = 0x098c;
        public static final int day = 0x098d;
        public static final int dcloud_dialog_btn1 = 0x098e;
        public static final int dcloud_dialog_btn2 = 0x098f;
        public static final int dcloud_dialog_icon = 0x0990;
        public static final int dcloud_dialog_msg = 0x0991;
        public static final int dcloud_dialog_rootview = 0x0992;
        public static final int dcloud_dialog_title = 0x0993;
        public static final int dcloud_guide_close = 0x0994;
        public static final int dcloud_guide_gifview = 0x0995;
        public static final int dcloud_guide_play = 0x0996;
        public static final int dcloud_guide_play_layout = 0x0997;
        public static final int dcloud_guide_tip = 0x0998;
        public static final int dcloud_iv_loading = 0x0999;
        public static final int dcloud_pb_loading = 0x099a;
        public static final int dcloud_pd_root = 0x099b;
        public static final int dcloud_record_address_view_1 = 0x099c;
        public static final int dcloud_record_address_view_2 = 0x099d;
        public static final int dcloud_record_address_view_3 = 0x099e;
        public static final int dcloud_record_arrow_left = 0x099f;
        public static final int dcloud_record_arrow_left_layout = 0x09a0;
        public static final int dcloud_record_arrow_right = 0x09a1;
        public static final int dcloud_record_arrow_right_layout = 0x09a2;
        public static final int dcloud_record_arrows = 0x09a3;
        public static final int dcloud_record_line_1 = 0x09a4;
        public static final int dcloud_record_line_2 = 0x09a5;
        public static final int dcloud_record_scroll_view = 0x09a6;
        public static final int dcloud_record_view_1 = 0x09a7;
        public static final int dcloud_record_view_2 = 0x09a8;
        public static final int dcloud_tv_loading = 0x09a9;
        public static final int dcloud_view_seaparator = 0x09aa;
        public static final int decelerate = 0x09ab;
        public static final int decelerateAndComplete = 0x09ac;
        public static final int decor_content_parent = 0x09ad;
        public static final int default_activity_button = 0x09ae;
        public static final int default_mode = 0x09af;
        public static final int delete = 0x09b0;
        public static final int deltaRelative = 0x09b1;
        public static final int design_bottom_sheet = 0x09b2;
        public static final int design_menu_item_action_area = 0x09b3;
        public static final int design_menu_item_action_area_stub = 0x09b4;
        public static final int design_menu_item_text = 0x09b5;
        public static final int design_navigation_view = 0x09b6;
        public static final int dialog_button = 0x09b7;
        public static final int dialog_confirm_cancel_tv = 0x09b8;
        public static final int dialog_confirm_confirm_tv = 0x09b9;
        public static final int dialog_confirm_message_tv = 0x09ba;
        public static final int dialog_confirm_title_tv = 0x09bb;
        public static final int dialog_content_cancel_tv = 0x09bc;
        public static final int dialog_detail_cancel = 0x09bd;
        public static final int dialog_detail_no = 0x09be;
        public static final int dialog_detail_yes = 0x09bf;
        public static final int dialog_loading_view = 0x09c0;
        public static final int dialog_saoma_result_content = 0x09c1;
        public static final int dialog_saoma_result_ok = 0x09c2;
        public static final int disabled = 0x09c3;
        public static final int divider = 0x09c4;
        public static final int download_info_progress = 0x09c5;
        public static final int dragDown = 0x09c6;
        public static final int dragEnd = 0x09c7;
        public static final int dragLeft = 0x09c8;
        public static final int dragRight = 0x09c9;
        public static final int dragStart = 0x09ca;
        public static final int dragUp = 0x09cb;
        public static final int easeIn = 0x09cc;
        public static final int easeInOut = 0x09cd;
        public static final int easeOut = 0x09ce;
        public static final int edit_query = 0x09cf;
        public static final int edittext_container = 0x09d0;
        public static final int enable_service_text = 0x09d1;
        public static final int end = 0x09d2;
        public static final int end_layout = 0x09d3;
        public static final int end_padder = 0x09d4;
        public static final int et_account = 0x09d5;
        public static final int et_code = 0x09d6;
        public static final int et_content = 0x09d7;
        public static final int et_info = 0x09d8;
        public static final int et_input = 0x09d9;
        public static final int et_lr_edit = 0x09da;
        public static final int et_mark = 0x09db;
        public static final int et_mc_content = 0x09dc;
        public static final int et_mc_title = 0x09dd;
        public static final int et_mobile = 0x09de;
        public static final int et_name = 0x09df;
        public static final int et_new_pwd = 0x09e0;
        public static final int et_new_pwd_again = 0x09e1;
        public static final int et_old_pwd = 0x09e2;
        public static final int et_port = 0x09e3;
        public static final int et_pwd = 0x09e4;
        public static final int et_remark = 0x09e5;
        public static final int et_search = 0x09e6;
        public static final int et_server = 0x09e7;
        public static final int et_theme = 0x09e8;
        public static final int expand = 0x09e9;
        public static final int expand_activities_button = 0x09ea;
        public static final int expanded_menu = 0x09eb;
        public static final int fab_camera = 0x09ec;
        public static final int favoriteIcon = 0x09ed;
        public static final int fill = 0x09ee;
        public static final int filled = 0x09ef;
        public static final int firstDomainMail = 0x09f0;
        public static final int first_day_of_month = 0x09f1;
        /**
         * fitCenter/fit_center and fitXY/fit_xy are two pairs of distinct constants with different
         * values (0x09f2/0x09f4 and 0x09f3/0x09f7). Code matching one spelling does not match the
         * other.
         */
        public static final int fitCenter = 0x09f2;
        public static final int fitXY = 0x09f3;
        public static final int fit_center = 0x09f4;
        public static final int fit_end = 0x09f5;
        public static final int fit_start = 0x09f6;
        public static final int fit_xy = 0x09f7;
        public static final int fixed = 0x09f8;
        public static final int fixedLayout = 0x09f9;
        public static final int fl_av_bottom_layout = 0x09fa;
        public static final int fl_container = 0x09fb;
        public static final int fl_container_layout = 0x09fc;
        public static final int fl_img = 0x09fd;
        public static final int fl_label = 0x09fe;
        public static final int flip = 0x09ff;
        public static final int float_button = 0x0a00;
        public static final int flow_layout = 0x0a01;
        public static final int forever = 0x0a02;
        public static final int fragment_container_view_tag = 0x0a03;
        public static final int frameContent = 0x0a04;
        public static final int frame_layout = 0x0a05;
        public static final int get_appdata = 0x0a06;
        public static final int get_img = 0x0a07;
        public static final int get_music = 0x0a08;
        public static final int get_text = 0x0a09;
        public static final int get_token = 0x0a0a;
        public static final int get_token_scope_et = 0x0a0b;
        public static final int get_video = 0x0a0c;
        public static final int get_webpage = 0x0a0d;
        public static final int ghost_view = 0x0a0e;
        public static final int ghost_view_holder = 0x0a0f;
        public static final int glide_custom_view_target_tag = 0x0a10;
        public static final int gone = 0x0a11;
        public static final int goto_fav_btn = 0x0a12;
        public static final int goto_pay_btn = 0x0a13;
        public static final int goto_send_btn = 0x0a14;
        public static final int gridGallery = 0x0a15;
        /**
         * grid_view, grid_view1 and grid_view2 take consecutive values, 0x0a16 to 0x0a18. A plain
         * name sorts before the same name with a digit added.
         */
        public static final int grid_view = 0x0a16;
        public static final int grid_view1 = 0x0a17;
        public static final int grid_view2 = 0x0a18;
        public static final int group = 0x0a19;
        public static final int group_divider = 0x0a1a;
        public static final int guide_line = 0x0a1b;
        public static final int guide_title = 0x0a1c;
        public static final int gv_smiley_fun_grid = 0x0a1d;
        public static final int head_layout = 0x0a1e;
        public static final int hms_message_text = 0x0a1f;
        public static final int hms_progress_bar = 0x0a20;
        public static final int hms_progress_text = 0x0a21;
        public static final int home = 0x0a22;
        public static final int honorRequest = 0x0a23;
        public static final int hour = 0x0a24;
        public static final int hybqLayout = 0x0a25;
        public static final int icon = 0x0a26;
        public static final int icon_group = 0x0a27;
        public static final int icon_preference_imageview = 0x0a28;
        public static final int ignore = 0x0a29;
        public static final int ignoreRequest = 0x0a2a;
        public static final int image = 0x0a2b;
        public static final int image_iv = 0x0a2c;
        public static final int image_view_crop = 0x0a2d;
        public static final int image_view_logo = 0x0a2e;
        public static final int image_view_state_aspect_ratio = 0x0a2f;
        public static final int image_view_state_rotate = 0x0a30;
        public static final int image_view_state_scale = 0x0a31;
        public static final int imgNoMedia = 0x0a32;
        public static final int imgQueue = 0x0a33;
        public static final int imgQueueMask = 0x0a34;
        public static final int img_shoot_switch_camera = 0x0a35;
        public static final int immersion_fits_layout_overlap = 0x0a36;
        public static final int immersion_navigation_bar_view = 0x0a37;
        public static final int immersion_status_bar_view = 0x0a38;
        public static final int indicatorInside = 0x0a39;
        public static final int info = 0x0a3a;
        public static final int info_wv = 0x0a3b;
        public static final int invisible = 0x0a3c;
        public static final int is_timeline_cb = 0x0a3d;
        public static final int italic = 0x0a3e;
        public static final int item_touch_helper_previous_elevation = 0x0a3f;
        public static final int iv_acc_image = 0x0a40;
        public static final int iv_accept = 0x0a41;
        public static final int iv_ad_icon = 0x0a42;
        public static final int iv_add = 0x0a43;
        public static final int iv_alert_divide = 0x0a44;
        public static final int iv_app_point = 0x0a45;
        public static final int iv_arrow = 0x0a46;
        public static final int iv_at = 0x0a47;
        public static final int iv_av_agree_icon = 0x0a48;
        public static final int iv_av_hang_up = 0x0a49;
        public static final int iv_av_icon = 0x0a4a;
        public static final int iv_av_refuse_icon = 0x0a4b;
        public static final int iv_back = 0x0a4c;
        public static final int iv_bottom_line = 0x0a4d;
        public static final int iv_cancel = 0x0a4e;
        public static final int iv_chat_card_icon = 0x0a4f;
        public static final int iv_chat_card_line = 0x0a50;
        public static final int iv_chat_card_title = 0x0a51;
        public static final int iv_check = 0x0a52;
        public static final int iv_cite_close = 0x0a53;
        public static final int iv_clear = 0x0a54;
        public static final int iv_close = 0x0a55;
        public static final int iv_comment = 0x0a56;
        public static final int iv_complete = 0x0a57;
        public static final int iv_confirm = 0x0a58;
        public static final int iv_conver = 0x0a59;
        public static final int iv_del = 0x0a5a;
        public static final int iv_disturb = 0x0a5b;
        public static final int iv_emjoy = 0x0a5c;
        public static final int iv_empty = 0x0a5d;
        public static final int iv_end = 0x0a5e;
        public static final int iv_expand = 0x0a5f;
        public static final int iv_face = 0x0a60;
        public static final int iv_failed = 0x0a61;
        public static final int iv_fingerprint = 0x0a62;
        public static final int iv_func = 0x0a63;
        public static final int iv_gif = 0x0a64;
        public static final int iv_grid_image = 0x0a65;
        public static final int iv_had_confirm = 0x0a66;
        public static final int iv_icon = 0x0a67;
        public static final int iv_img = 0x0a68;
        public static final int iv_info = 0x0a69;
        public static final int iv_item_arrow = 0x0a6a;
        public static final int iv_item_ex_icon = 0x0a6b;
        public static final int iv_item_icon = 0x0a6c;
        public static final int iv_item_line = 0x0a6d;
        public static final int iv_item_photo = 0x0a6e;
        public static final int iv_item_space = 0x0a6f;
        public static final int iv_left = 0x0a70;
        public static final int iv_line = 0x0a71;
        /**
         * iv_line1 and iv_line2 follow iv_line with consecutive values, 0x0a71 to 0x0a73. There is
         * no iv_line0, so the digit does not map to an offset from a base.
         */
        public static final int iv_line1 = 0x0a72;
        public static final int iv_line2 = 0x0a73;
        public static final int iv_loading = 0x0a74;
        public static final int iv_long_img = 0x0a75;
        public static final int iv_lr_img = 0x0a76;
        public static final int iv_lr_photo = 0x0a77;
        public static final int iv_ml_doing = 0x0a78;
        public static final int iv_ml_done = 0x0a79;
        public static final int iv_more = 0x0a7a;
        public static final int iv_mute = 0x0a7b;
        public static final int iv_navi = 0x0a7c;
        public static final int iv_next = 0x0a7d;
        public static final int iv_operation = 0x0a7e;
        public static final int iv_pic = 0x0a7f;
        public static final int iv_play = 0x0a80;
        public static final int iv_point = 0x0a81;
        public static final int iv_previous = 0x0a82;
        public static final int iv_qrcode = 0x0a83;
        public static final int iv_read_point = 0x0a84;
        public static final int iv_record_img = 0x0a85;
        public static final int iv_record_photo = 0x0a86;
        public static final int iv_reply = 0x0a87;
        public static final int iv_right = 0x0a88;
        public static final int iv_rl_del = 0x0a89;
        public static final int iv_rl_img = 0x0a8a;
        public static final int iv_select = 0x0a8b;
        public static final int iv_selected = 0x0a8c;
        public static final int iv_self_arrow = 0x0a8d;
        public static final int iv_self_icon = 0x0a8e;
        public static final int iv_self_point = 0x0a8f;
        public static final int iv_sex = 0x0a90;
        public static final int iv_sign_line = 0x0a91;
        public static final int iv_silence = 0x0a92;
        public static final int iv_size_asc = 0x0a93;
        public static final int iv_size_desc = 0x0a94;
        public static final int iv_splash = 0x0a95;
        public static final int iv_split = 0x0a96;
        public static final int iv_ss_img = 0x0a97;
        public static final int iv_start = 0x0a98;
        public static final int iv_success = 0x0a99;
        public static final int iv_switch = 0x0a9a;
        public static final int iv_tick = 0x0a9b;
        public static final int iv_time_asc = 0x0a9c;
        public static final int iv_time_desc = 0x0a9d;
        public static final int iv_title_func = 0x0a9e;
        public static final int iv_title_right = 0x0a9f;
        public static final int iv_top = 0x0aa0;
        public static final int iv_top_line = 0x0aa1;
        public static final int iv_unconfirm = 0x0aa2;
        public static final int iv_underline = 0x0aa3;
        public static final int iv_voice = 0x0aa4;
        public static final int jumpToEnd = 0x0aa5;
        public static final int jumpToStart = 0x0aa6;
        public static final int labeled = 0x0aa7;
        public static final int largeLabel = 0x0aa8;
        public static final int last_select_day = 0x0aa9;
        public static final int last_select_day_ignore_current = 0x0aaa;
        public static final int launch_wx_btn = 0x0aab;
        public static final int layout = 0x0aac;
        public static final int layout_aspect_ratio = 0x0aad;
        public static final int layout_bottom = 0x0aae;
        public static final int layout_container = 0x0aaf;
        public static final int layout_content = 0x0ab0;
        public static final int layout_icon = 0x0ab1;
        public static final int layout_mark = 0x0ab2;
        public static final int layout_rotate_wheel = 0x0ab3;
        public static final int layout_scale_wheel = 0x0ab4;
        public static final int layout_sign = 0x0ab5;
        public static final int layout_sign_user = 0x0ab6;
        public static final int layout_top = 0x0ab7;
        public static final int layout_total_container = 0x0ab8;
        public static final int layout_work_container = 0x0ab9;
        public static final int left = 0x0aba;
        public static final int leftLayout = 0x0abb;
        public static final int left_to_right = 0x0abc;
        public static final int line = 0x0abd;
        /**
         * line1 (0x0abe) is followed directly by line3 (0x0abf), because no line2 exists in this
         * table. The digit therefore cannot be used to compute a value.
         */
        public static final int line1 = 0x0abe;
        public static final int line3 = 0x0abf;
        public static final int linear = 0x0ac0;
        /**
         * This is the last and highest value in id_2, 0x0ac1 (2753). A name that sorts after it
         * takes 0x0ac2 without moving any existing value.
         */
        public static final int listMode = 0x0ac1;
    }

}
