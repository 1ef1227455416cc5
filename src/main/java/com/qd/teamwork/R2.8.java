package com.qd.teamwork;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * The compiler copies the number into every class that reads it rather than looking it up at run
 * time. After a value changes, any class compiled against the old value keeps using the old number
 * until it is recompiled too. Because the fields are constant expressions, they can also serve as
 * case labels in a switch.
 */
public final class R2 {

  /**
   * Holds 539 ids. Values run from 0xac2 (2754) to 0xcdc (3292) and each field is exactly one
   * above the one before it, so no two fields here share a value. Fields are ordered by the
   * code-point order of their names, the same order String.compareTo gives. That puts uppercase
   * letters and digits before the underscore, and the underscore before lowercase letters:
   * parentPanel comes before parent_matrix, and text2 before text_bar. A field's value is
   * therefore 0xac2 plus its position in this list. Adding or removing a name anywhere but the end
   * breaks either the one-apart run or the name order.
   */
  public static final class id_2 {
    /**
     * Lowest value in the run, 0xac2 = 2754. Every later field counts up from here, so this field
     * has position 0.
     */
    public static final int list_item = 0xac2;
    public static final int list_view = 0xac3;
    public static final int ll_ac_bottom_layout = 0xac4;
    public static final int ll_acc_container = 0xac5;
    public static final int ll_accept = 0xac6;
    public static final int ll_account = 0xac7;
    public static final int ll_ad_fetch_history = 0xac8;
    public static final int ll_album = 0xac9;
    public static final int ll_alert_layout = 0xaca;
    public static final int ll_av_agree = 0xacb;
    public static final int ll_av_refuse = 0xacc;
    public static final int ll_bottom = 0xacd;
    public static final int ll_bottom_layout = 0xace;
    public static final int ll_calendar = 0xacf;
    public static final int ll_cancel = 0xad0;
    public static final int ll_chat_face_and_func = 0xad1;
    public static final int ll_container = 0xad2;
    public static final int ll_content = 0xad3;
    public static final int ll_create_folder = 0xad4;
    public static final int ll_del_layout = 0xad5;
    public static final int ll_face = 0xad6;
    public static final int ll_field_layout = 0xad7;
    public static final int ll_footer = 0xad8;
    public static final int ll_had_confirm = 0xad9;
    public static final int ll_item_layout = 0xada;
    public static final int ll_mc_end_time = 0xadb;
    public static final int ll_mc_member = 0xadc;
    public static final int ll_mc_start_time = 0xadd;
    public static final int ll_ml_doing_layout = 0xade;
    public static final int ll_ml_done_layout = 0xadf;
    public static final int ll_mute = 0xae0;
    public static final int ll_page_index = 0xae1;
    public static final int ll_parent_layout = 0xae2;
    public static final int ll_pop_layout = 0xae3;
    public static final int ll_shoot_content = 0xae4;
    public static final int ll_shooting = 0xae5;
    public static final int ll_silence = 0xae6;
    public static final int ll_size_asc = 0xae7;
    public static final int ll_size_desc = 0xae8;
    public static final int ll_switch = 0xae9;
    public static final int ll_tag = 0xaea;
    public static final int ll_time_asc = 0xaeb;
    public static final int ll_time_desc = 0xaec;
    public static final int ll_title = 0xaed;
    public static final int ll_title_bar = 0xaee;
    public static final int ll_title_layout = 0xaef;
    public static final int ll_unconfirm = 0xaf0;
    public static final int ll_upload_file = 0xaf1;
    public static final int ll_week = 0xaf2;
    public static final int ll_wheel = 0xaf3;
    public static final int local_view = 0xaf4;
    public static final int login_problem_line1 = 0xaf5;
    public static final int logs = 0xaf6;
    public static final int lv_ac_list = 0xaf7;
    public static final int lv_album = 0xaf8;
    public static final int lv_alert = 0xaf9;
    public static final int lv_as_list = 0xafa;
    public static final int lv_list = 0xafb;
    public static final int lv_ml_list = 0xafc;
    public static final int lv_preview = 0xafd;
    public static final int map = 0xafe;
    public static final int map_view = 0xaff;
    /**
     * The hex carry from 0xaff to 0xb00 is still a step of one. Worked number: 0xb00 = 2816 = 2754
     * + 62, and this is the 63rd field, at position 62.
     */
    public static final int masked = 0xb00;
    public static final int matrix = 0xb01;
    public static final int media_actions = 0xb02;
    public static final int menu = 0xb03;
    public static final int menu_crop = 0xb04;
    public static final int menu_loader = 0xb05;
    public static final int message = 0xb06;
    public static final int middle = 0xb07;
    public static final int min = 0xb08;
    public static final int mini = 0xb09;
    public static final int mirror = 0xb0a;
    public static final int mm_body_sv = 0xb0b;
    public static final int mm_preference_ll_id = 0xb0c;
    public static final int mm_root_view = 0xb0d;
    public static final int mm_trans_layer = 0xb0e;
    public static final int mode_all = 0xb0f;
    public static final int mode_fix = 0xb10;
    public static final int mode_only_current = 0xb11;
    public static final int mon = 0xb12;
    public static final int month = 0xb13;
    public static final int motion_base = 0xb14;
    public static final int mtrl_child_content_container = 0xb15;
    public static final int mtrl_internal_children_alpha_tag = 0xb16;
    public static final int multi_mode = 0xb17;
    public static final int multiply = 0xb18;
    public static final int name_layout = 0xb19;
    public static final int name_textview = 0xb1a;
    public static final int nav_controller_view_tag = 0xb1b;
    public static final int nav_graph = 0xb1c;
    public static final int nav_host_fragment_container = 0xb1d;
    public static final int nav_title = 0xb1e;
    public static final int navigation_header_container = 0xb1f;
    /**
     * The names none, normal, off, on, min, start and stop are ordinary identifiers here. Each
     * holds its own distinct number and carries no behaviour of its own.
     */
    public static final int none = 0xb20;
    public static final int normal = 0xb21;
    public static final int notification_background = 0xb22;
    public static final int notification_main_column = 0xb23;
    public static final int notification_main_column_container = 0xb24;
    public static final int numIndicator = 0xb25;
    public static final int numIndicatorInside = 0xb26;
    public static final int off = 0xb27;
    public static final int on = 0xb28;
    public static final int only_month_view = 0xb29;
    public static final int only_week_view = 0xb2a;
    public static final int openid_et = 0xb2b;
    public static final int options1 = 0xb2c;
    public static final int options2 = 0xb2d;
    public static final int options3 = 0xb2e;
    public static final int optionspicker = 0xb2f;
    public static final int outline = 0xb30;
    public static final int outmost_container = 0xb31;
    public static final int packed = 0xb32;
    public static final int pager = 0xb33;
    public static final int parallax = 0xb34;
    /**
     * parent, parentPanel, parentRelative and parent_matrix are four separate fields with four
     * separate values. Java names are case-sensitive and exact, so picking the wrong spelling
     * still compiles but yields a different id.
     */
    public static final int parent = 0xb35;
    public static final int parentPanel = 0xb36;
    public static final int parentRelative = 0xb37;
    public static final int parent_matrix = 0xb38;
    public static final int path = 0xb39;
    public static final int pathRelative = 0xb3a;
    public static final int pb_cf_bar = 0xb3b;
    public static final int pb_item_progress = 0xb3c;
    public static final int percent = 0xb3d;
    public static final int pin = 0xb3e;
    public static final int popup_layout = 0xb3f;
    public static final int popup_text = 0xb40;
    public static final int position = 0xb41;
    public static final int postLayout = 0xb42;
    /**
     * progressBar, progressBar1 and progress_bar differ only in case, a digit or an underscore,
     * and hold 0xb43, 0xb44 and 0xb45. Mixing them up compiles cleanly and silently refers to a
     * different id.
     */
    public static final int progressBar = 0xb43;
    public static final int progressBar1 = 0xb44;
    public static final int progress_bar = 0xb45;
    public static final int progress_circular = 0xb46;
    public static final int progress_horizontal = 0xb47;
    public static final int public_switch = 0xb48;
    public static final int query_page = 0xb49;
    public static final int radio = 0xb4a;
    public static final int range_mode = 0xb4b;
    public static final int record_dialog_img = 0xb4c;
    public static final int record_dialog_txt = 0xb4d;
    public static final int rectangles = 0xb4e;
    public static final int recycler_view = 0xb4f;
    public static final int refresh = 0xb50;
    public static final int refresh_layout = 0xb51;
    public static final int refresh_mini_pb = 0xb52;
    public static final int reg_btn = 0xb53;
    public static final int relative_layout = 0xb54;
    public static final int remote_view = 0xb55;
    public static final int repeat = 0xb56;
    public static final int result_tv = 0xb57;
    public static final int reverseSawtooth = 0xb58;
    public static final int right = 0xb59;
    public static final int rightLayout = 0xb5a;
    public static final int right_icon = 0xb5b;
    public static final int right_side = 0xb5c;
    public static final int right_to_left = 0xb5d;
    /**
     * The rl_ fields sit after right_to_left because 'l' sorts after 'i'. This is plain code-point
     * order of the names, not any grouping by prefix.
     */
    public static final int rl_app_layout = 0xb5e;
    public static final int rl_bottom_layout = 0xb5f;
    public static final int rl_contact_layout = 0xb60;
    public static final int rl_item_content_layout = 0xb61;
    public static final int rl_msg_layout = 0xb62;
    public static final int rl_notification = 0xb63;
    public static final int rl_self_app_layout = 0xb64;
    public static final int rl_self_layout = 0xb65;
    public static final int rl_sign = 0xb66;
    public static final int rl_work_layout = 0xb67;
    public static final int root = 0xb68;
    public static final int root_view = 0xb69;
    public static final int rotate_scroll_wheel = 0xb6a;
    public static final int rv_topbar = 0xb6b;
    public static final int sat = 0xb6c;
    public static final int save_image_matrix = 0xb6d;
    public static final int save_non_transition_alpha = 0xb6e;
    public static final int save_overlay_view = 0xb6f;
    public static final int save_scale_type = 0xb70;
    public static final int sawtooth = 0xb71;
    public static final int scale_scroll_wheel = 0xb72;
    public static final int screen = 0xb73;
    public static final int scrollIndicatorDown = 0xb74;
    public static final int scrollIndicatorUp = 0xb75;
    /**
     * scrollView (0xb76) and scroll_view (0xb78) are different constants two apart, with
     * scroll_layout between them. Swapping one for the other still compiles.
     */
    public static final int scrollView = 0xb76;
    public static final int scroll_layout = 0xb77;
    public static final int scroll_view = 0xb78;
    public static final int scrollable = 0xb79;
    public static final int search_badge = 0xb7a;
    public static final int search_bar = 0xb7b;
    public static final int search_button = 0xb7c;
    public static final int search_close_btn = 0xb7d;
    public static final int search_edit_frame = 0xb7e;
    public static final int search_go_btn = 0xb7f;
    public static final int search_layout = 0xb80;
    public static final int search_mag_icon = 0xb81;
    public static final int search_plate = 0xb82;
    public static final int search_src_text = 0xb83;
    public static final int search_voice_btn = 0xb84;
    public static final int second = 0xb85;
    public static final int secondDomainMail = 0xb86;
    public static final int seek_bar = 0xb87;
    public static final int selectLayout = 0xb88;
    public static final int select_dialog_listview = 0xb89;
    public static final int selected = 0xb8a;
    public static final int self_switch = 0xb8b;
    public static final int send_appdata = 0xb8c;
    public static final int send_emoji = 0xb8d;
    public static final int send_file = 0xb8e;
    public static final int send_img = 0xb8f;
    public static final int send_music = 0xb90;
    public static final int send_text = 0xb91;
    public static final int send_video = 0xb92;
    public static final int send_webpage = 0xb93;
    public static final int sendrequest = 0xb94;
    public static final int sendrequest_content = 0xb95;
    public static final int sendrequest_tip = 0xb96;
    public static final int set_priority = 0xb97;
    public static final int shoot_back = 0xb98;
    public static final int shoot_hint = 0xb99;
    public static final int shoot_progressBar = 0xb9a;
    public static final int shoot_surfaceview = 0xb9b;
    public static final int shoot_time = 0xb9c;
    public static final int shortcut = 0xb9d;
    public static final int shrink = 0xb9e;
    /**
     * The sideBar fields sort ahead of side_bar because uppercase 'B' (0x42) is below '_' (0x5f).
     * The camelCase group therefore ends just before the underscore name.
     */
    public static final int sideBarButtonsLayout = 0xb9f;
    public static final int sideBarCloseLayout = 0xba0;
    public static final int sideBarFavoriteLayout = 0xba1;
    public static final int sideBarHomeLayout = 0xba2;
    public static final int sideBarOpenOrCloseIV = 0xba3;
    public static final int sideBarOpenOrCloseLayout = 0xba4;
    public static final int sideBarOpenOrCloseTipIV = 0xba5;
    public static final int sideBarReFreshLayout = 0xba6;
    public static final int sideBarShareLayout = 0xba7;
    public static final int side_bar = 0xba8;
    public static final int sin = 0xba9;
    public static final int single_mode = 0xbaa;
    public static final int size_layout = 0xbab;
    public static final int smallLabel = 0xbac;
    public static final int snackbar_action = 0xbad;
    public static final int snackbar_text = 0xbae;
    public static final int spacer = 0xbaf;
    public static final int spline = 0xbb0;
    public static final int split_action_bar = 0xbb1;
    public static final int spread = 0xbb2;
    public static final int spread_inside = 0xbb3;
    public static final int sqtzIv = 0xbb4;
    public static final int sqtzLayout = 0xbb5;
    public static final int square = 0xbb6;
    public static final int src_atop = 0xbb7;
    public static final int src_in = 0xbb8;
    public static final int src_over = 0xbb9;
    public static final int srl_classics_arrow = 0xbba;
    public static final int srl_classics_center = 0xbbb;
    public static final int srl_classics_progress = 0xbbc;
    public static final int srl_classics_title = 0xbbd;
    public static final int srl_classics_update = 0xbbe;
    public static final int standard = 0xbbf;
    public static final int start = 0xbc0;
    public static final int startHorizontal = 0xbc1;
    public static final int startVertical = 0xbc2;
    public static final int start_manage = 0xbc3;
    public static final int state_aspect_ratio = 0xbc4;
    public static final int state_rotate = 0xbc5;
    public static final int state_scale = 0xbc6;
    public static final int staticLayout = 0xbc7;
    public static final int staticPostLayout = 0xbc8;
    public static final int status_bar_latest_event_content = 0xbc9;
    public static final int stop = 0xbca;
    public static final int stretch = 0xbcb;
    public static final int submenuarrow = 0xbcc;
    public static final int submit_area = 0xbcd;
    public static final int sun = 0xbce;
    public static final int sure = 0xbcf;
    public static final int system_webview = 0xbd0;
    /**
     * tab0 to tab3 take 0xbd1 to 0xbd4 in digit order. tabMode follows because digits sort before
     * uppercase letters.
     */
    public static final int tab0 = 0xbd1;
    public static final int tab1 = 0xbd2;
    public static final int tab2 = 0xbd3;
    public static final int tab3 = 0xbd4;
    public static final int tabMode = 0xbd5;
    public static final int tab_layout = 0xbd6;
    public static final int tag_accessibility_actions = 0xbd7;
    public static final int tag_accessibility_clickable_spans = 0xbd8;
    public static final int tag_accessibility_heading = 0xbd9;
    public static final int tag_accessibility_pane_title = 0xbda;
    public static final int tag_screen_reader_focusable = 0xbdb;
    public static final int tag_transition_group = 0xbdc;
    public static final int tag_unhandled_key_event_manager = 0xbdd;
    public static final int tag_unhandled_key_listeners = 0xbde;
    /**
     * text, text2, textSpacerNoButtons, text_bar and textinput_counter show the full sort rule in
     * one run: end of name, then digit, then uppercase, then underscore, then lowercase.
     */
    public static final int text = 0xbdf;
    public static final int text2 = 0xbe0;
    public static final int textSpacerNoButtons = 0xbe1;
    public static final int textSpacerNoTitle = 0xbe2;
    public static final int text_bar = 0xbe3;
    public static final int text_input_password_toggle = 0xbe4;
    public static final int text_tv = 0xbe5;
    public static final int text_view_crop = 0xbe6;
    public static final int text_view_rotate = 0xbe7;
    public static final int text_view_scale = 0xbe8;
    public static final int textinput_counter = 0xbe9;
    public static final int textinput_error = 0xbea;
    public static final int textinput_helper_text = 0xbeb;
    public static final int thirdDomainMail = 0xbec;
    public static final int third_app_dl_progress_text = 0xbed;
    public static final int third_app_dl_progressbar = 0xbee;
    public static final int third_app_warn_text = 0xbef;
    public static final int time = 0xbf0;
    public static final int time_statistics = 0xbf1;
    public static final int timepicker = 0xbf2;
    public static final int tipTextView = 0xbf3;
    /**
     * title, titleBtn, titleView and title_btn are distinct fields: titleBtn is 0xbf5 and
     * title_btn is 0xbf8. Code that reads one must not be assumed to match code that reads the
     * other.
     */
    public static final int title = 0xbf4;
    public static final int titleBtn = 0xbf5;
    public static final int titleDividerNoCustom = 0xbf6;
    public static final int titleView = 0xbf7;
    public static final int title_btn = 0xbf8;
    public static final int title_btn1 = 0xbf9;
    public static final int title_btn4 = 0xbfa;
    public static final int title_btn_iv = 0xbfb;
    public static final int title_btn_tv = 0xbfc;
    public static final int title_template = 0xbfd;
    public static final int tl_group_layout = 0xbfe;
    public static final int tl_layout = 0xbff;
    /**
     * Worked number: 0xc00 = 3072 = 2754 + 318, and this field sits at position 318. This matches
     * the rule that value equals 0xac2 plus position.
     */
    public static final int toolbar = 0xc00;
    public static final int toolbar_title = 0xc01;
    public static final int top = 0xc02;
    public static final int topPanel = 0xc03;
    public static final int top_to_bottom = 0xc04;
    public static final int touch_outside = 0xc05;
    public static final int transition_current_scene = 0xc06;
    public static final int transition_layout_save = 0xc07;
    public static final int transition_position = 0xc08;
    public static final int transition_scene_layoutid_cache = 0xc09;
    public static final int transition_transform = 0xc0a;
    public static final int triangle = 0xc0b;
    /**
     * tvTitle and tvTitleText come before the tv_ fields because 'T' sorts below '_'. A new tv_
     * name therefore belongs after them, not among them.
     */
    public static final int tvTitle = 0xc0c;
    public static final int tvTitleText = 0xc0d;
    public static final int tv_acc_desc = 0xc0e;
    public static final int tv_acc_line = 0xc0f;
    public static final int tv_acc_msg_time = 0xc10;
    public static final int tv_acc_time = 0xc11;
    public static final int tv_acc_title = 0xc12;
    public static final int tv_acc_webview = 0xc13;
    public static final int tv_accept = 0xc14;
    public static final int tv_account = 0xc15;
    public static final int tv_ad_desc = 0xc16;
    public static final int tv_ad_name = 0xc17;
    public static final int tv_add_child = 0xc18;
    public static final int tv_add_friend = 0xc19;
    public static final int tv_address = 0xc1a;
    public static final int tv_address_tag = 0xc1b;
    public static final int tv_album = 0xc1c;
    public static final int tv_album_name = 0xc1d;
    public static final int tv_alert_cancel = 0xc1e;
    public static final int tv_alert_content = 0xc1f;
    public static final int tv_alert_shooter = 0xc20;
    public static final int tv_alert_sure = 0xc21;
    public static final int tv_alert_title = 0xc22;
    public static final int tv_all = 0xc23;
    public static final int tv_all_selected = 0xc24;
    public static final int tv_app = 0xc25;
    public static final int tv_artwork = 0xc26;
    public static final int tv_at_self = 0xc27;
    public static final int tv_attach_none = 0xc28;
    public static final int tv_attach_tag = 0xc29;
    public static final int tv_authorized = 0xc2a;
    public static final int tv_av_agree = 0xc2b;
    public static final int tv_av_hang_up_text = 0xc2c;
    public static final int tv_av_name = 0xc2d;
    public static final int tv_av_refuse = 0xc2e;
    public static final int tv_bottom = 0xc2f;
    /**
     * tv_bottom_layout is a separate field from ll_bottom_layout (0xace) and rl_bottom_layout
     * (0xb5f), which share the same suffix. All three values are different.
     */
    public static final int tv_bottom_layout = 0xc30;
    public static final int tv_camera = 0xc31;
    public static final int tv_cancel = 0xc32;
    public static final int tv_cancel_item = 0xc33;
    public static final int tv_cancel_share = 0xc34;
    public static final int tv_catch = 0xc35;
    public static final int tv_chat_card_desc = 0xc36;
    public static final int tv_chat_card_info = 0xc37;
    public static final int tv_check = 0xc38;
    public static final int tv_child_count = 0xc39;
    public static final int tv_cite_content = 0xc3a;
    public static final int tv_cite_sender_name = 0xc3b;
    public static final int tv_clear_history = 0xc3c;
    public static final int tv_clock = 0xc3d;
    public static final int tv_clock_in_and_out_record = 0xc3e;
    public static final int tv_clock_in_record = 0xc3f;
    public static final int tv_comment_count = 0xc40;
    public static final int tv_company = 0xc41;
    public static final int tv_complete = 0xc42;
    public static final int tv_confirm = 0xc43;
    public static final int tv_confirm_info = 0xc44;
    public static final int tv_contact = 0xc45;
    public static final int tv_contact_point = 0xc46;
    public static final int tv_content = 0xc47;
    public static final int tv_content_left = 0xc48;
    public static final int tv_content_right = 0xc49;
    public static final int tv_copy = 0xc4a;
    public static final int tv_count = 0xc4b;
    public static final int tv_count_tag = 0xc4c;
    public static final int tv_date = 0xc4d;
    public static final int tv_del = 0xc4e;
    public static final int tv_del_friend = 0xc4f;
    public static final int tv_del_label = 0xc50;
    public static final int tv_del_member = 0xc51;
    public static final int tv_dept = 0xc52;
    public static final int tv_desc = 0xc53;
    public static final int tv_detail = 0xc54;
    public static final int tv_detail_info = 0xc55;
    public static final int tv_edit = 0xc56;
    public static final int tv_empty = 0xc57;
    public static final int tv_end_time = 0xc58;
    public static final int tv_error = 0xc59;
    public static final int tv_executor = 0xc5a;
    public static final int tv_exit = 0xc5b;
    public static final int tv_fingerprint = 0xc5c;
    public static final int tv_forget_pwd = 0xc5d;
    public static final int tv_forward = 0xc5e;
    public static final int tv_func = 0xc5f;
    public static final int tv_gif = 0xc60;
    public static final int tv_grid_info = 0xc61;
    public static final int tv_group = 0xc62;
    public static final int tv_had_confirm = 0xc63;
    public static final int tv_help = 0xc64;
    public static final int tv_hint = 0xc65;
    public static final int tv_hotline = 0xc66;
    public static final int tv_info = 0xc67;
    public static final int tv_intro = 0xc68;
    public static final int tv_item_bottom = 0xc69;
    public static final int tv_item_desc = 0xc6a;
    public static final int tv_item_name = 0xc6b;
    public static final int tv_item_status = 0xc6c;
    public static final int tv_item_subname = 0xc6d;
    public static final int tv_item_tag = 0xc6e;
    public static final int tv_item_time = 0xc6f;
    public static final int tv_item_title = 0xc70;
    public static final int tv_late = 0xc71;
    public static final int tv_leave_early = 0xc72;
    public static final int tv_limit = 0xc73;
    public static final int tv_location = 0xc74;
    public static final int tv_location_tag = 0xc75;
    public static final int tv_lr_location = 0xc76;
    public static final int tv_lr_select = 0xc77;
    public static final int tv_lr_select_tag = 0xc78;
    public static final int tv_lr_time = 0xc79;
    public static final int tv_mark = 0xc7a;
    public static final int tv_mark_tag = 0xc7b;
    public static final int tv_mc_content = 0xc7c;
    public static final int tv_mc_end_time = 0xc7d;
    public static final int tv_mc_member = 0xc7e;
    public static final int tv_mc_start_time = 0xc7f;
    public static final int tv_mc_title = 0xc80;
    public static final int tv_member = 0xc81;
    public static final int tv_ml_doing = 0xc82;
    public static final int tv_ml_done = 0xc83;
    public static final int tv_mobile_login = 0xc84;
    public static final int tv_modify_name = 0xc85;
    public static final int tv_month = 0xc86;
    public static final int tv_more = 0xc87;
    public static final int tv_move_to_front = 0xc88;
    public static final int tv_msg = 0xc89;
    public static final int tv_msg_file = 0xc8a;
    public static final int tv_msg_point = 0xc8b;
    public static final int tv_mute = 0xc8c;
    /**
     * tv_name, name_textview and tv_item_name are three separate constants. Nothing here ties one
     * to another.
     */
    public static final int tv_name = 0xc8d;
    public static final int tv_new_deal = 0xc8e;
    public static final int tv_normal = 0xc8f;
    public static final int tv_note = 0xc90;
    public static final int tv_on_calling = 0xc91;
    public static final int tv_parent_name = 0xc92;
    public static final int tv_path = 0xc93;
    public static final int tv_person = 0xc94;
    public static final int tv_phone_storage = 0xc95;
    public static final int tv_point = 0xc96;
    public static final int tv_public = 0xc97;
    public static final int tv_public_info = 0xc98;
    public static final int tv_read_count = 0xc99;
    public static final int tv_record_address = 0xc9a;
    public static final int tv_record_empty = 0xc9b;
    public static final int tv_record_name = 0xc9c;
    public static final int tv_record_note = 0xc9d;
    public static final int tv_record_receivers = 0xc9e;
    public static final int tv_record_time = 0xc9f;
    public static final int tv_remind = 0xca0;
    public static final int tv_remind_tag = 0xca1;
    public static final int tv_remove = 0xca2;
    public static final int tv_restart = 0xca3;
    public static final int tv_rl_tag = 0xca4;
    public static final int tv_room_tag = 0xca5;
    public static final int tv_save = 0xca6;
    public static final int tv_search_file = 0xca7;
    public static final int tv_search_pic = 0xca8;
    public static final int tv_search_self = 0xca9;
    public static final int tv_secret_chat = 0xcaa;
    public static final int tv_select = 0xcab;
    public static final int tv_select_all = 0xcac;
    public static final int tv_select_tag = 0xcad;
    public static final int tv_self = 0xcae;
    public static final int tv_self_app = 0xcaf;
    public static final int tv_self_app_point = 0xcb0;
    public static final int tv_self_card = 0xcb1;
    public static final int tv_self_code = 0xcb2;
    public static final int tv_self_name = 0xcb3;
    public static final int tv_send = 0xcb4;
    public static final int tv_send_code = 0xcb5;
    public static final int tv_send_msg = 0xcb6;
    public static final int tv_sender_name = 0xcb7;
    public static final int tv_set_label = 0xcb8;
    public static final int tv_setting = 0xcb9;
    public static final int tv_share = 0xcba;
    public static final int tv_share_contact = 0xcbb;
    public static final int tv_share_setting = 0xcbc;
    public static final int tv_share_wechat = 0xcbd;
    public static final int tv_share_wechat_friend = 0xcbe;
    public static final int tv_share_work = 0xcbf;
    public static final int tv_shoot_delete = 0xcc0;
    public static final int tv_shoot_send = 0xcc1;
    public static final int tv_shoot_time = 0xcc2;
    public static final int tv_sign = 0xcc3;
    public static final int tv_sign_content = 0xcc4;
    public static final int tv_sign_state = 0xcc5;
    public static final int tv_sign_time = 0xcc6;
    public static final int tv_silence = 0xcc7;
    public static final int tv_simple_info = 0xcc8;
    public static final int tv_size = 0xcc9;
    public static final int tv_skip = 0xcca;
    public static final int tv_ss_address = 0xccb;
    public static final int tv_ss_date = 0xccc;
    public static final int tv_ss_msg = 0xccd;
    public static final int tv_ss_time = 0xcce;
    public static final int tv_start_time = 0xccf;
    public static final int tv_statistics = 0xcd0;
    public static final int tv_status = 0xcd1;
    public static final int tv_subject = 0xcd2;
    public static final int tv_submit = 0xcd3;
    public static final int tv_subname = 0xcd4;
    public static final int tv_success = 0xcd5;
    public static final int tv_sure = 0xcd6;
    public static final int tv_sure_del = 0xcd7;
    public static final int tv_switch = 0xcd8;
    public static final int tv_tag = 0xcd9;
    public static final int tv_tag1 = 0xcda;
    public static final int tv_tag2 = 0xcdb;
    /**
     * Highest value in the run, 0xcdc = 3292 = 2754 + 538, which gives 539 fields in total. A
     * field appended after this one keeps both the order and the one-apart rule only if its name
     * sorts after tv_theme and its value is 0xcdd.
     */
    public static final int tv_theme = 0xcdc;
  }
}
