package com.qd.teamwork;

/**
 * Resource ID constants for styles and strings.
 */
public final class R2 {
  /**
   * Each field is a compile-time constant, so the compiler copies its number into every class that
   * reads it. A changed value only reaches callers that are recompiled. Because they are constant
   * expressions, these fields can also serve as switch case labels and annotation arguments, which
   * a non-final or computed field could not.
   */
  public static final class string {
    /**
     * String ids run from 3949 to 4031 with no gaps, one per name, which gives 83 entries (4031 -
     * 3949 + 1). Each value appears once, so no two names share an id. Inserting a name in the
     * middle means renumbering every entry after it. That in turn changes the values callers have
     * already compiled in.
     */
    public static final int abc_action_bar_home_description = 3949;
    public static final int abc_action_bar_up_description = 3950;
    public static final int abc_action_menu_overflow_description = 3951;
    public static final int abc_action_mode_done = 3952;
    public static final int abc_activity_chooser_view_see_all = 3953;
    public static final int abc_activitychooserview_choose_application = 3954;
    public static final int abc_capital_off = 3955;
    public static final int abc_capital_on = 3956;
    public static final int abc_font_family_body_1_material = 3957;
    public static final int abc_font_family_body_2_material = 3958;
    public static final int abc_font_family_button_material = 3959;
    public static final int abc_font_family_caption_material = 3960;
    public static final int abc_font_family_display_1_material = 3961;
    public static final int abc_font_family_display_2_material = 3962;
    public static final int abc_font_family_display_3_material = 3963;
    public static final int abc_font_family_display_4_material = 3964;
    public static final int abc_font_family_headline_material = 3965;
    public static final int abc_font_family_menu_material = 3966;
    public static final int abc_font_family_subhead_material = 3967;
    public static final int abc_font_family_title_material = 3968;
    public static final int abc_menu_alt_shortcut_label = 3969;
    public static final int abc_menu_ctrl_shortcut_label = 3970;
    public static final int abc_menu_delete_shortcut_label = 3971;
    public static final int abc_menu_enter_shortcut_label = 3972;
    public static final int abc_menu_function_shortcut_label = 3973;
    public static final int abc_menu_meta_shortcut_label = 3974;
    public static final int abc_menu_shift_shortcut_label = 3975;
    public static final int abc_menu_space_shortcut_label = 3976;
    public static final int abc_menu_sym_shortcut_label = 3977;
    public static final int abc_prepend_shortcut_label = 3978;
    public static final int abc_search_hint = 3979;
    public static final int abc_searchview_description_clear = 3980;
    public static final int abc_searchview_description_query = 3981;
    public static final int abc_searchview_description_search = 3982;
    public static final int abc_searchview_description_submit = 3983;
    public static final int abc_searchview_description_voice = 3984;
    public static final int abc_shareactionprovider_share_with = 3985;
    public static final int abc_shareactionprovider_share_with_application = 3986;
    public static final int abc_toolbar_collapse_description = 3987;
    /**
     * "about_" follows every "abc_" name because 'o' (111) is greater than 'c' (99). The abc_
     * block ends at 3987, and about_agreement continues the sequence at 3988 with no gap.
     */
    public static final int about_agreement = 3988;
    public static final int about_feedback = 3989;
    public static final int about_info = 3990;
    public static final int about_policy = 3991;
    public static final int acc_cancel_follow = 3992;
    public static final int acc_cancel_follow_error = 3993;
    public static final int acc_clear_msg = 3994;
    public static final int acc_dept = 3995;
    public static final int acc_desc = 3996;
    public static final int acc_detail = 3997;
    public static final int acc_fetch_history = 3998;
    public static final int acc_follow = 3999;
    public static final int acc_follow_error = 4000;
    /**
     * '_' (95) sorts before 'e' (101), which is why acc_follow_error (4000) sits between
     * acc_follow (3999) and acc_followed (4001). Keep this code-unit order when inserting names,
     * or the numbering no longer matches the order.
     */
    public static final int acc_followed = 4001;
    public static final int acc_get_detail_error = 4002;
    public static final int acc_get_list_error = 4003;
    public static final int acc_into_acc = 4004;
    public static final int acc_not_follow = 4005;
    public static final int acc_read_article = 4006;
    public static final int acc_self = 4007;
    public static final int acc_title = 4008;
    public static final int account_bind_device = 4009;
    public static final int account_safe = 4010;
    public static final int action_settings = 4011;
    public static final int add_child_task = 4012;
    public static final int add_contact_success = 4013;
    public static final int add_contact_tag1 = 4014;
    public static final int add_contact_tag2 = 4015;
    public static final int add_contact_title = 4016;
    public static final int add_custom_emoji = 4017;
    public static final int add_friend = 4018;
    public static final int add_friend_or_group = 4019;
    public static final int add_group = 4020;
    public static final int add_label = 4021;
    public static final int add_member = 4022;
    public static final int add_public_group = 4023;
    public static final int add_quick_reply = 4024;
    public static final int add_success = 4025;
    public static final int add_task = 4026;
    public static final int add_to_black = 4027;
    public static final int all_app = 4028;
    public static final int all_clear = 4029;
    public static final int all_label = 4030;
    /**
     * all_people holds 4031, the highest string id here. A name sorting after it would take 4032
     * without shifting any earlier entry. Any number between 4031 and 5491 is used by neither
     * class in this file.
     */
    public static final int all_people = 4031;
  }
  /**
   * Style ids run from 5491 to 5740 with no gaps, which gives 250 entries (5740 - 5491 + 1). This
   * range does not overlap the string range, whose highest value is 4031. An id in one nested
   * class therefore never matches an id in the other.
   */
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 5491;
    public static final int TextAppearance_Compat_Notification_Info = 5492;
    public static final int TextAppearance_Compat_Notification_Info_Media = 5493;
    public static final int TextAppearance_Compat_Notification_Line2 = 5494;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 5495;
    public static final int TextAppearance_Compat_Notification_Media = 5496;
    public static final int TextAppearance_Compat_Notification_Time = 5497;
    public static final int TextAppearance_Compat_Notification_Time_Media = 5498;
    public static final int TextAppearance_Compat_Notification_Title = 5499;
    public static final int TextAppearance_Compat_Notification_Title_Media = 5500;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 5501;
    public static final int TextAppearance_Design_Counter = 5502;
    public static final int TextAppearance_Design_Counter_Overflow = 5503;
    public static final int TextAppearance_Design_Error = 5504;
    public static final int TextAppearance_Design_HelperText = 5505;
    public static final int TextAppearance_Design_Hint = 5506;
    public static final int TextAppearance_Design_Snackbar_Message = 5507;
    public static final int TextAppearance_Design_Tab = 5508;
    public static final int TextAppearance_MaterialComponents_Body1 = 5509;
    public static final int TextAppearance_MaterialComponents_Body2 = 5510;
    public static final int TextAppearance_MaterialComponents_Button = 5511;
    public static final int TextAppearance_MaterialComponents_Caption = 5512;
    public static final int TextAppearance_MaterialComponents_Chip = 5513;
    public static final int TextAppearance_MaterialComponents_Headline1 = 5514;
    public static final int TextAppearance_MaterialComponents_Headline2 = 5515;
    public static final int TextAppearance_MaterialComponents_Headline3 = 5516;
    public static final int TextAppearance_MaterialComponents_Headline4 = 5517;
    public static final int TextAppearance_MaterialComponents_Headline5 = 5518;
    public static final int TextAppearance_MaterialComponents_Headline6 = 5519;
    public static final int TextAppearance_MaterialComponents_Overline = 5520;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 5521;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 5522;
    public static final int TextAppearance_MaterialComponents_Tab = 5523;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5524;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5525;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 5526;
    /**
     * Names are ordered by Java String comparison, which compares UTF-16 code units. 'N' (78) and
     * 'O' (79) sort before '_' (95), so ThemeNoTitleBar (5527) and the ThemeOverlay entries (5528
     * to 5548) come before Theme_AppCompat (5549), even though the underscore names look shorter.
     */
    public static final int ThemeNoTitleBar = 5527;
    public static final int ThemeOverlay_AppCompat = 5528;
    public static final int ThemeOverlay_AppCompat_ActionBar = 5529;
    public static final int ThemeOverlay_AppCompat_Dark = 5530;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 5531;
    public static final int ThemeOverlay_AppCompat_DayNight = 5532;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 5533;
    public static final int ThemeOverlay_AppCompat_Dialog = 5534;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 5535;
    public static final int ThemeOverlay_AppCompat_Light = 5536;
    public static final int ThemeOverlay_MaterialComponents = 5537;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 5538;
    public static final int ThemeOverlay_MaterialComponents_Dark = 5539;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5540;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 5541;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5542;
    public static final int ThemeOverlay_MaterialComponents_Light = 5543;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5544;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5545;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5546;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5547;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5548;
    /**
     * Within a shared prefix, a name comes before the longer names that extend it. For example,
     * Theme_AppCompat (5549) precedes Theme_AppCompat_CompactMenu (5550), and
     * Theme_AppCompat_DayNight (5551) precedes its own _DarkActionBar variant (5552).
     */
    public static final int Theme_AppCompat = 5549;
    public static final int Theme_AppCompat_CompactMenu = 5550;
    public static final int Theme_AppCompat_DayNight = 5551;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 5552;
    public static final int Theme_AppCompat_DayNight_Dialog = 5553;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5554;
    /**
     * DialogWhenLarge (5554) sorts before Dialog_Alert (5555) because 'W' (87) is less than '_'
     * (95). The same rule places Theme_AppCompat_DialogWhenLarge (5559) ahead of
     * Theme_AppCompat_Dialog_Alert (5560).
     */
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 5555;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 5556;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 5557;
    public static final int Theme_AppCompat_Dialog = 5558;
    public static final int Theme_AppCompat_DialogWhenLarge = 5559;
    public static final int Theme_AppCompat_Dialog_Alert = 5560;
    public static final int Theme_AppCompat_Dialog_MinWidth = 5561;
    public static final int Theme_AppCompat_Empty = 5562;
    public static final int Theme_AppCompat_Light = 5563;
    public static final int Theme_AppCompat_Light_DarkActionBar = 5564;
    public static final int Theme_AppCompat_Light_Dialog = 5565;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 5566;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 5567;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 5568;
    public static final int Theme_AppCompat_Light_NoActionBar = 5569;
    public static final int Theme_AppCompat_NoActionBar = 5570;
    public static final int Theme_Design = 5571;
    public static final int Theme_Design_BottomSheetDialog = 5572;
    public static final int Theme_Design_Light = 5573;
    public static final int Theme_Design_Light_BottomSheetDialog = 5574;
    public static final int Theme_Design_Light_NoActionBar = 5575;
    public static final int Theme_Design_NoActionBar = 5576;
    public static final int Theme_MaterialComponents = 5577;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 5578;
    public static final int Theme_MaterialComponents_Bridge = 5579;
    public static final int Theme_MaterialComponents_CompactMenu = 5580;
    public static final int Theme_MaterialComponents_Dialog = 5581;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 5582;
    public static final int Theme_MaterialComponents_Dialog_Alert = 5583;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 5584;
    public static final int Theme_MaterialComponents_Light = 5585;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 5586;
    public static final int Theme_MaterialComponents_Light_Bridge = 5587;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 5588;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5589;
    public static final int Theme_MaterialComponents_Light_Dialog = 5590;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 5591;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 5592;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 5593;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 5594;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 5595;
    public static final int Theme_MaterialComponents_NoActionBar = 5596;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 5597;
    public static final int TitleText = 5598;
    public static final int TranslucentTheme = 5599;
    public static final int Widget_AppCompat_ActionBar = 5600;
    public static final int Widget_AppCompat_ActionBar_Solid = 5601;
    public static final int Widget_AppCompat_ActionBar_TabBar = 5602;
    public static final int Widget_AppCompat_ActionBar_TabText = 5603;
    public static final int Widget_AppCompat_ActionBar_TabView = 5604;
    public static final int Widget_AppCompat_ActionButton = 5605;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 5606;
    public static final int Widget_AppCompat_ActionButton_Overflow = 5607;
    public static final int Widget_AppCompat_ActionMode = 5608;
    public static final int Widget_AppCompat_ActivityChooserView = 5609;
    public static final int Widget_AppCompat_AutoCompleteTextView = 5610;
    /**
     * ButtonBar (5612) and ButtonBar_AlertDialog (5613) come before Button_Borderless (5614)
     * because 'B' (66) sorts before '_' (95). A plain alphabetical sort that ignores case or
     * punctuation would put them in a different order.
     */
    public static final int Widget_AppCompat_Button = 5611;
    public static final int Widget_AppCompat_ButtonBar = 5612;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 5613;
    public static final int Widget_AppCompat_Button_Borderless = 5614;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 5615;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 5616;
    public static final int Widget_AppCompat_Button_Colored = 5617;
    public static final int Widget_AppCompat_Button_Small = 5618;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 5619;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 5620;
    public static final int Widget_AppCompat_CompoundButton_Switch = 5621;
    public static final int Widget_AppCompat_DrawerArrowToggle = 5622;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 5623;
    public static final int Widget_AppCompat_EditText = 5624;
    public static final int Widget_AppCompat_ImageButton = 5625;
    public static final int Widget_AppCompat_Light_ActionBar = 5626;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 5627;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 5628;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 5629;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 5630;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 5631;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5632;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 5633;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5634;
    public static final int Widget_AppCompat_Light_ActionButton = 5635;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5636;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5637;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5638;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 5639;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 5640;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 5641;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 5642;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 5643;
    public static final int Widget_AppCompat_Light_PopupMenu = 5644;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 5645;
    public static final int Widget_AppCompat_Light_SearchView = 5646;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5647;
    public static final int Widget_AppCompat_ListMenuView = 5648;
    public static final int Widget_AppCompat_ListPopupWindow = 5649;
    public static final int Widget_AppCompat_ListView = 5650;
    public static final int Widget_AppCompat_ListView_DropDown = 5651;
    public static final int Widget_AppCompat_ListView_Menu = 5652;
    public static final int Widget_AppCompat_PopupMenu = 5653;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 5654;
    public static final int Widget_AppCompat_PopupWindow = 5655;
    public static final int Widget_AppCompat_ProgressBar = 5656;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 5657;
    public static final int Widget_AppCompat_RatingBar = 5658;
    public static final int Widget_AppCompat_RatingBar_Indicator = 5659;
    public static final int Widget_AppCompat_RatingBar_Small = 5660;
    public static final int Widget_AppCompat_SearchView = 5661;
    public static final int Widget_AppCompat_SearchView_ActionBar = 5662;
    public static final int Widget_AppCompat_SeekBar = 5663;
    public static final int Widget_AppCompat_SeekBar_Discrete = 5664;
    public static final int Widget_AppCompat_Spinner = 5665;
    public static final int Widget_AppCompat_Spinner_DropDown = 5666;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5667;
    public static final int Widget_AppCompat_Spinner_Underlined = 5668;
    public static final int Widget_AppCompat_TextView = 5669;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 5670;
    public static final int Widget_AppCompat_Toolbar = 5671;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5672;
    public static final int Widget_Compat_NotificationActionContainer = 5673;
    public static final int Widget_Compat_NotificationActionText = 5674;
    public static final int Widget_Design_AppBarLayout = 5675;
    public static final int Widget_Design_BottomNavigationView = 5676;
    public static final int Widget_Design_BottomSheet_Modal = 5677;
    public static final int Widget_Design_CollapsingToolbar = 5678;
    public static final int Widget_Design_FloatingActionButton = 5679;
    public static final int Widget_Design_NavigationView = 5680;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 5681;
    public static final int Widget_Design_Snackbar = 5682;
    public static final int Widget_Design_TabLayout = 5683;
    public static final int Widget_Design_TextInputLayout = 5684;
    public static final int Widget_MaterialComponents_BottomAppBar = 5685;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5686;
    public static final int Widget_MaterialComponents_BottomNavigationView = 5687;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5688;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 5689;
    public static final int Widget_MaterialComponents_Button = 5690;
    public static final int Widget_MaterialComponents_Button_Icon = 5691;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 5692;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5693;
    public static final int Widget_MaterialComponents_Button_TextButton = 5694;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5695;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5696;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5697;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5698;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5699;
    public static final int Widget_MaterialComponents_CardView = 5700;
    public static final int Widget_MaterialComponents_ChipGroup = 5701;
    public static final int Widget_MaterialComponents_Chip_Action = 5702;
    public static final int Widget_MaterialComponents_Chip_Choice = 5703;
    public static final int Widget_MaterialComponents_Chip_Entry = 5704;
    public static final int Widget_MaterialComponents_Chip_Filter = 5705;
    public static final int Widget_MaterialComponents_FloatingActionButton = 5706;
    public static final int Widget_MaterialComponents_NavigationView = 5707;
    public static final int Widget_MaterialComponents_Snackbar = 5708;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5709;
    public static final int Widget_MaterialComponents_TabLayout = 5710;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 5711;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5712;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5713;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5714;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5715;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5716;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5717;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5718;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5719;
    public static final int Widget_MaterialComponents_Toolbar = 5720;
    public static final int Widget_Support_CoordinatorLayout = 5721;
    /**
     * Lowercase letters sort after every uppercase letter and after '_', so the lowercase names
     * form the tail of this class, from 5722 to 5740. A new lowercase name inserted here shifts
     * only the entries that follow it, not the 231 entries above.
     */
    public static final int custom_dialog2 = 5722;
    public static final int dcloud_anim_dialog_window_in_out = 5723;
    public static final int dcloud_defalut_dialog = 5724;
    public static final int dialog_style = 5725;
    public static final int featureLossDialog = 5726;
    public static final int lineStyle = 5727;
    public static final int noBgFullScreen = 5728;
    public static final int picker_view_scale_anim = 5729;
    public static final int picker_view_slide_anim = 5730;
    public static final int popup_menu_item_text_style = 5731;
    public static final int streamDelete19Dialog = 5732;
    public static final int textUnFocusStyle = 5733;
    public static final int ucrop_ImageViewWidgetIcon = 5734;
    public static final int ucrop_TextViewCropAspectRatio = 5735;
    public static final int ucrop_TextViewWidget = 5736;
    public static final int ucrop_TextViewWidgetText = 5737;
    public static final int ucrop_WrapperIconState = 5738;
    public static final int ucrop_WrapperRotateButton = 5739;
    /**
     * 5740 is the highest style id. A name sorting after upsdkDlDialog would take 5741, and no
     * existing value would change. This is the only position where adding a style leaves every
     * compiled caller unaffected.
     */
    public static final int upsdkDlDialog = 5740;
  }
}
