package com.qd.teamwork;

/**
 * Holds only compile-time int constants. javac copies each value into every class that reads it,
 * so after a value changes, any class built against the old value keeps using the old number until
 * it is recompiled. Because the values are constant expressions, they can also appear in
 * annotation arguments and switch case labels. Making any field non-final, or computing it at run
 * time, breaks those uses at compile time.
 */
public final class R2 {
    /**
     * Callers reach these fields as R2.styleable.Name, so renaming this lowercase nested class or
     * moving a field breaks every such reference. Across the class the 330 values fill the range
     * 0x166D..0x17B6 (5741..6070) with no gaps or repeats. Two equal values would make a switch
     * that lists both as case labels fail to compile, so a new entry must not reuse a number
     * already here.
     */
    public static final class styleable {
        /**
         * File order is not value order here. This entry is listed first, yet 0x168A is one above
         * ActionBar_titleTextStyle (0x1689) below it. Do not infer a value from a field's position
         * in the file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x0000168A;
        /**
         * The ActionBar_ run starts at 0x166D, the lowest value in the class. It ends at 0x1689
         * with ActionBar_titleTextStyle, which gives 0x1689 - 0x166D + 1 = 29 entries, one per
         * line, each one more than the line above.
         */
        public static final int ActionBar_background = 0x0000166D;
        public static final int ActionBar_backgroundSplit = 0x0000166E;
        public static final int ActionBar_backgroundStacked = 0x0000166F;
        public static final int ActionBar_contentInsetEnd = 0x00001670;
        public static final int ActionBar_contentInsetEndWithActions = 0x00001671;
        public static final int ActionBar_contentInsetLeft = 0x00001672;
        public static final int ActionBar_contentInsetRight = 0x00001673;
        public static final int ActionBar_contentInsetStart = 0x00001674;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00001675;
        public static final int ActionBar_customNavigationLayout = 0x00001676;
        public static final int ActionBar_displayOptions = 0x00001677;
        public static final int ActionBar_divider = 0x00001678;
        public static final int ActionBar_elevation = 0x00001679;
        public static final int ActionBar_height = 0x0000167A;
        public static final int ActionBar_hideOnContentScroll = 0x0000167B;
        public static final int ActionBar_homeAsUpIndicator = 0x0000167C;
        public static final int ActionBar_homeLayout = 0x0000167D;
        public static final int ActionBar_icon = 0x0000167E;
        public static final int ActionBar_indeterminateProgressStyle = 0x0000167F;
        public static final int ActionBar_itemPadding = 0x00001680;
        public static final int ActionBar_logo = 0x00001681;
        public static final int ActionBar_navigationMode = 0x00001682;
        public static final int ActionBar_popupTheme = 0x00001683;
        public static final int ActionBar_progressBarPadding = 0x00001684;
        public static final int ActionBar_progressBarStyle = 0x00001685;
        public static final int ActionBar_subtitle = 0x00001686;
        public static final int ActionBar_subtitleTextStyle = 0x00001687;
        public static final int ActionBar_title = 0x00001688;
        public static final int ActionBar_titleTextStyle = 0x00001689;
        /**
         * Numbering resumes at 0x168B, right after the 0x168A taken by the first field. From here
         * down to the last field, each value is one more than the one above it.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x0000168B;
        public static final int ActionMode_background = 0x0000168C;
        public static final int ActionMode_backgroundSplit = 0x0000168D;
        public static final int ActionMode_closeItemLayout = 0x0000168E;
        public static final int ActionMode_height = 0x0000168F;
        public static final int ActionMode_subtitleTextStyle = 0x00001690;
        public static final int ActionMode_titleTextStyle = 0x00001691;
        /**
         * The ActionSheet_ run covers 0x1692..0x16A0, which is 15 entries.
         */
        public static final int ActionSheet_actionSheetBackground = 0x00001692;
        public static final int ActionSheet_actionSheetPadding = 0x00001693;
        public static final int ActionSheet_actionSheetTextSize = 0x00001694;
        public static final int ActionSheet_cancelButtonBackground = 0x00001695;
        public static final int ActionSheet_cancelButtonMarginTop = 0x00001696;
        public static final int ActionSheet_cancelButtonTextColor = 0x00001697;
        public static final int ActionSheet_destructiveButtonTextColor = 0x00001698;
        public static final int ActionSheet_otherButtonBottomBackground = 0x00001699;
        public static final int ActionSheet_otherButtonMiddleBackground = 0x0000169A;
        public static final int ActionSheet_otherButtonSingleBackground = 0x0000169B;
        public static final int ActionSheet_otherButtonSpacing = 0x0000169C;
        public static final int ActionSheet_otherButtonTextColor = 0x0000169D;
        public static final int ActionSheet_otherButtonTitleBackground = 0x0000169E;
        public static final int ActionSheet_otherButtonTopBackground = 0x0000169F;
        public static final int ActionSheet_titleButtonTextColor = 0x000016A0;
        /**
         * ActionSheets_ (plural) is a separate prefix from ActionSheet_ above. Its single value
         * 0x16A1 follows directly on 0x16A0.
         */
        public static final int ActionSheets_actionSheetStyle = 0x000016A1;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x000016A2;
        public static final int ActivityChooserView_initialActivityCount = 0x000016A3;
        public static final int ActivityNavigator_action = 0x000016A4;
        public static final int ActivityNavigator_android_name = 0x000016A5;
        public static final int ActivityNavigator_data = 0x000016A6;
        public static final int ActivityNavigator_dataPattern = 0x000016A7;
        public static final int ActivityNavigator_targetPackage = 0x000016A8;
        public static final int AlertDialog_android_layout = 0x000016A9;
        public static final int AlertDialog_buttonIconDimen = 0x000016AA;
        public static final int AlertDialog_buttonPanelSideLayout = 0x000016AB;
        public static final int AlertDialog_listItemLayout = 0x000016AC;
        public static final int AlertDialog_listLayout = 0x000016AD;
        public static final int AlertDialog_multiChoiceItemLayout = 0x000016AE;
        public static final int AlertDialog_showTitle = 0x000016AF;
        public static final int AlertDialog_singleChoiceItemLayout = 0x000016B0;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x000016B1;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x000016B2;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x000016B3;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x000016B4;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x000016B5;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x000016B6;
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x000016B7;
        public static final int AnimatedStateListDrawableItem_android_id = 0x000016B8;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x000016B9;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x000016BA;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x000016BB;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x000016BC;
        public static final int AppBarLayout_android_background = 0x000016BD;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x000016BE;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x000016BF;
        public static final int AppBarLayout_elevation = 0x000016C0;
        public static final int AppBarLayout_expanded = 0x000016C1;
        public static final int AppBarLayout_liftOnScroll = 0x000016C2;
        /**
         * The AppBarLayoutStates_ entries (0x16C3..0x16C6) sit between the AppBarLayout_ fields
         * (ending at 0x16C2) and the AppBarLayout_Layout_ fields (from 0x16C7), both in the text
         * and in value order. A field inserted in this stretch would shift the contiguous
         * numbering unless it takes an unused value.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x000016C3;
        public static final int AppBarLayoutStates_state_collapsible = 0x000016C4;
        public static final int AppBarLayoutStates_state_liftable = 0x000016C5;
        public static final int AppBarLayoutStates_state_lifted = 0x000016C6;
        /**
         * The AppBarLayout_Layout_ prefix has two entries, 0x16C7 and 0x16C8, and is kept apart
         * from plain AppBarLayout_. Code that splits these names at the first underscore would
         * merge the two groups.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x000016C7;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x000016C8;
        public static final int AppCompatImageView_android_src = 0x000016C9;
        public static final int AppCompatImageView_srcCompat = 0x000016CA;
        public static final int AppCompatImageView_tint = 0x000016CB;
        public static final int AppCompatImageView_tintMode = 0x000016CC;
        public static final int AppCompatSeekBar_android_thumb = 0x000016CD;
        public static final int AppCompatSeekBar_tickMark = 0x000016CE;
        public static final int AppCompatSeekBar_tickMarkTint = 0x000016CF;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x000016D0;
        public static final int AppCompatTextHelper_android_drawableBottom = 0x000016D1;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x000016D2;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x000016D3;
        public static final int AppCompatTextHelper_android_drawableRight = 0x000016D4;
        public static final int AppCompatTextHelper_android_drawableStart = 0x000016D5;
        public static final int AppCompatTextHelper_android_drawableTop = 0x000016D6;
        public static final int AppCompatTextHelper_android_textAppearance = 0x000016D7;
        public static final int AppCompatTextView_android_textAppearance = 0x000016D8;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x000016D9;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x000016DA;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x000016DB;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x000016DC;
        public static final int AppCompatTextView_autoSizeTextType = 0x000016DD;
        public static final int AppCompatTextView_drawableBottomCompat = 0x000016DE;
        public static final int AppCompatTextView_drawableEndCompat = 0x000016DF;
        public static final int AppCompatTextView_drawableLeftCompat = 0x000016E0;
        public static final int AppCompatTextView_drawableRightCompat = 0x000016E1;
        public static final int AppCompatTextView_drawableStartCompat = 0x000016E2;
        public static final int AppCompatTextView_drawableTint = 0x000016E3;
        public static final int AppCompatTextView_drawableTintMode = 0x000016E4;
        public static final int AppCompatTextView_drawableTopCompat = 0x000016E5;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x000016E6;
        public static final int AppCompatTextView_fontFamily = 0x000016E7;
        public static final int AppCompatTextView_fontVariationSettings = 0x000016E8;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x000016E9;
        public static final int AppCompatTextView_lineHeight = 0x000016EA;
        public static final int AppCompatTextView_textAllCaps = 0x000016EB;
        public static final int AppCompatTextView_textLocale = 0x000016EC;
        /**
         * This is the largest run in the class. It covers 0x16ED..0x1769: 0x1769 - 0x16ED + 1 =
         * 125 entries, which matches the 125 AppCompatTheme_ lines down to
         * AppCompatTheme_windowNoTitle.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x000016ED;
        public static final int AppCompatTheme_actionBarItemBackground = 0x000016EE;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x000016EF;
        public static final int AppCompatTheme_actionBarSize = 0x000016F0;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x000016F1;
        public static final int AppCompatTheme_actionBarStyle = 0x000016F2;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x000016F3;
        public static final int AppCompatTheme_actionBarTabStyle = 0x000016F4;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x000016F5;
        public static final int AppCompatTheme_actionBarTheme = 0x000016F6;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x000016F7;
        public static final int AppCompatTheme_actionButtonStyle = 0x000016F8;
        public static final int AppCompatTheme_actionDropDownStyle = 0x000016F9;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x000016FA;
        public static final int AppCompatTheme_actionMenuTextColor = 0x000016FB;
        public static final int AppCompatTheme_actionModeBackground = 0x000016FC;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x000016FD;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x000016FE;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x000016FF;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00001700;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00001701;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00001702;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00001703;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00001704;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00001705;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00001706;
        public static final int AppCompatTheme_actionModeStyle = 0x00001707;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00001708;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00001709;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x0000170A;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x0000170B;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x0000170C;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x0000170D;
        public static final int AppCompatTheme_alertDialogStyle = 0x0000170E;
        public static final int AppCompatTheme_alertDialogTheme = 0x0000170F;
        /**
         * The entries with android_ in their names are numbered in the same sequence as the rest,
         * so they share the class-wide range and uniqueness rule.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00001710;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00001711;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00001712;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00001713;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00001714;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00001715;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00001716;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00001717;
        public static final int AppCompatTheme_buttonBarStyle = 0x00001718;
        public static final int AppCompatTheme_buttonStyle = 0x00001719;
        public static final int AppCompatTheme_buttonStyleSmall = 0x0000171A;
        public static final int AppCompatTheme_checkboxStyle = 0x0000171B;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x0000171C;
        public static final int AppCompatTheme_colorAccent = 0x0000171D;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x0000171E;
        public static final int AppCompatTheme_colorButtonNormal = 0x0000171F;
        public static final int AppCompatTheme_colorControlActivated = 0x00001720;
        public static final int AppCompatTheme_colorControlHighlight = 0x00001721;
        public static final int AppCompatTheme_colorControlNormal = 0x00001722;
        public static final int AppCompatTheme_colorError = 0x00001723;
        public static final int AppCompatTheme_colorPrimary = 0x00001724;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00001725;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00001726;
        public static final int AppCompatTheme_controlBackground = 0x00001727;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00001728;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00001729;
        public static final int AppCompatTheme_dialogTheme = 0x0000172A;
        public static final int AppCompatTheme_dividerHorizontal = 0x0000172B;
        public static final int AppCompatTheme_dividerVertical = 0x0000172C;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x0000172D;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x0000172E;
        public static final int AppCompatTheme_editTextBackground = 0x0000172F;
        public static final int AppCompatTheme_editTextColor = 0x00001730;
        public static final int AppCompatTheme_editTextStyle = 0x00001731;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00001732;
        public static final int AppCompatTheme_imageButtonStyle = 0x00001733;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00001734;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00001735;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00001736;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00001737;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00001738;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00001739;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x0000173A;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x0000173B;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x0000173C;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x0000173D;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x0000173E;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x0000173F;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00001740;
        public static final int AppCompatTheme_panelBackground = 0x00001741;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00001742;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00001743;
        public static final int AppCompatTheme_popupMenuStyle = 0x00001744;
        public static final int AppCompatTheme_popupWindowStyle = 0x00001745;
        public static final int AppCompatTheme_radioButtonStyle = 0x00001746;
        public static final int AppCompatTheme_ratingBarStyle = 0x00001747;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00001748;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00001749;
        public static final int AppCompatTheme_searchViewStyle = 0x0000174A;
        public static final int AppCompatTheme_seekBarStyle = 0x0000174B;
        public static final int AppCompatTheme_selectableItemBackground = 0x0000174C;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x0000174D;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x0000174E;
        public static final int AppCompatTheme_spinnerStyle = 0x0000174F;
        public static final int AppCompatTheme_switchStyle = 0x00001750;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00001751;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00001752;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00001753;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00001754;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00001755;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00001756;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00001757;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00001758;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00001759;
        public static final int AppCompatTheme_textColorSearchUrl = 0x0000175A;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x0000175B;
        public static final int AppCompatTheme_toolbarStyle = 0x0000175C;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x0000175D;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x0000175E;
        public static final int AppCompatTheme_viewInflaterClass = 0x0000175F;
        public static final int AppCompatTheme_windowActionBar = 0x00001760;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00001761;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00001762;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00001763;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00001764;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00001765;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00001766;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00001767;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00001768;
        public static final int AppCompatTheme_windowNoTitle = 0x00001769;
        public static final int BallPulseFooter_srlAnimatingColor = 0x0000176A;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x0000176B;
        public static final int BallPulseFooter_srlNormalColor = 0x0000176C;
        /**
         * The Banner_ run covers 0x176D..0x177D, which is 17 entries. Its names use lowercase
         * words joined by underscores, unlike the camelCase suffixes above. Only the first
         * underscore follows the group name.
         */
        public static final int Banner_banner_default_image = 0x0000176D;
        public static final int Banner_banner_layout = 0x0000176E;
        public static final int Banner_delay_time = 0x0000176F;
        public static final int Banner_image_scale_type = 0x00001770;
        public static final int Banner_indicator_drawable_selected = 0x00001771;
        public static final int Banner_indicator_drawable_unselected = 0x00001772;
        public static final int Banner_indicator_height = 0x00001773;
        public static final int Banner_indicator_margin = 0x00001774;
        public static final int Banner_indicator_selected_height = 0x00001775;
        public static final int Banner_indicator_selected_width = 0x00001776;
        public static final int Banner_indicator_width = 0x00001777;
        public static final int Banner_is_auto_play = 0x00001778;
        public static final int Banner_scroll_time = 0x00001779;
        public static final int Banner_title_background = 0x0000177A;
        public static final int Banner_title_height = 0x0000177B;
        public static final int Banner_title_textcolor = 0x0000177C;
        public static final int Banner_title_textsize = 0x0000177D;
        public static final int BezierRadarHeader_srlAccentColor = 0x0000177E;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x0000177F;
        public static final int BezierRadarHeader_srlPrimaryColor = 0x00001780;
        public static final int BottomAppBar_backgroundTint = 0x00001781;
        public static final int BottomAppBar_fabAlignmentMode = 0x00001782;
        public static final int BottomAppBar_fabCradleMargin = 0x00001783;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00001784;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00001785;
        public static final int BottomAppBar_hideOnScroll = 0x00001786;
        public static final int BottomNavigationView_elevation = 0x00001787;
        public static final int BottomNavigationView_itemBackground = 0x00001788;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00001789;
        public static final int BottomNavigationView_itemIconSize = 0x0000178A;
        public static final int BottomNavigationView_itemIconTint = 0x0000178B;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x0000178C;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x0000178D;
        public static final int BottomNavigationView_itemTextColor = 0x0000178E;
        public static final int BottomNavigationView_labelVisibilityMode = 0x0000178F;
        public static final int BottomNavigationView_menu = 0x00001790;
        /**
         * The BottomSheetBehavior_Layout_ fields take four consecutive values, 0x1791..0x1794.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00001791;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00001792;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001793;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00001794;
        public static final int ButtonBarLayout_allowStacking = 0x00001795;
        /**
         * The CalendarLayout_ run covers 0x1796..0x1799, which is 4 entries, and the CalendarView_
         * run starts right after it at 0x179A.
         */
        public static final int CalendarLayout_calendar_content_view_id = 0x00001796;
        public static final int CalendarLayout_calendar_show_mode = 0x00001797;
        public static final int CalendarLayout_default_status = 0x00001798;
        public static final int CalendarLayout_gesture_mode = 0x00001799;
        /**
         * The CalendarView_ run covers 0x179A..0x17B6: 0x17B6 - 0x179A + 1 = 29 entries, the last
         * block in the class.
         */
        public static final int CalendarView_calendar_height = 0x0000179A;
        public static final int CalendarView_calendar_match_parent = 0x0000179B;
        public static final int CalendarView_calendar_padding = 0x0000179C;
        public static final int CalendarView_current_day_lunar_text_color = 0x0000179D;
        public static final int CalendarView_current_day_text_color = 0x0000179E;
        public static final int CalendarView_current_month_lunar_text_color = 0x0000179F;
        public static final int CalendarView_current_month_text_color = 0x000017A0;
        public static final int CalendarView_day_text_size = 0x000017A1;
        public static final int CalendarView_lunar_text_size = 0x000017A2;
        public static final int CalendarView_max_multi_select_size = 0x000017A3;
        public static final int CalendarView_max_select_range = 0x000017A4;
        public static final int CalendarView_max_year = 0x000017A5;
        public static final int CalendarView_max_year_day = 0x000017A6;
        public static final int CalendarView_max_year_month = 0x000017A7;
        public static final int CalendarView_min_select_range = 0x000017A8;
        public static final int CalendarView_min_year = 0x000017A9;
        public static final int CalendarView_min_year_day = 0x000017AA;
        public static final int CalendarView_min_year_month = 0x000017AB;
        public static final int CalendarView_month_view = 0x000017AC;
        public static final int CalendarView_month_view_auto_select_day = 0x000017AD;
        public static final int CalendarView_month_view_scrollable = 0x000017AE;
        public static final int CalendarView_month_view_show_mode = 0x000017AF;
        public static final int CalendarView_other_month_lunar_text_color = 0x000017B0;
        public static final int CalendarView_other_month_text_color = 0x000017B1;
        public static final int CalendarView_scheme_lunar_text_color = 0x000017B2;
        public static final int CalendarView_scheme_month_text_color = 0x000017B3;
        public static final int CalendarView_scheme_text = 0x000017B4;
        public static final int CalendarView_scheme_text_color = 0x000017B5;
        /**
         * 0x17B6 (6070) is the highest value in the class. Any value outside 0x166D..0x17B6 is
         * unused by these fields, and any value inside that range is already taken.
         */
        public static final int CalendarView_scheme_theme_color = 0x000017B6;
    }
}
