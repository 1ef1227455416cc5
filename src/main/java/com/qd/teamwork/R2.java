/*
 * Maps resource names to fixed int values, grouped by kind into nested holder classes for
 * styleable attributes, styles, strings, layouts, a menu, integers, view ids and drawables. Every
 * field is a public static final int set from a literal, so each one is a compile-time constant.
 * javac copies the value into every class that reads it, reading one never triggers this class's
 * initialization, and each can serve as a switch case label or an annotation value. No method, no
 * computed value and no mutable state exist, so there is no call order to keep. Across the nested
 * classes the values form one chain of ranges that do not overlap, from drawable at 1781 up to
 * styleable at 7362.
 */
package com.qd.teamwork;

/**
 * The nested classes own back-to-back value ranges: drawable 1781–2255, id_2 2256–3485, integer
 * 3486–3503, layout 3504–3947, menu 3948, string from 3949, style from 5123, and styleable
 * 5741–7362. A constant added at the next number after one class's highest value lands on the next
 * class's first value. For example, a new drawable at 2256 would equal id_2.FirstFragment. Because
 * the constants are inlined, any change to a value also needs every class that reads it
 * recompiled, or that class keeps the old number.
 */
public final class R2 {
    /**
     * Holds only int fields, 5741 (0x166D) to 7362 (0x1CC2), written partly in hex and partly in
     * decimal. Each name joins an owner prefix to an attribute name with an underscore, but some
     * owner prefixes contain underscores themselves. In AppBarLayout_Layout_layout_scrollFlags,
     * for example, splitting at the first underscore gives the wrong owner. No constant in this
     * class takes a value from 6220 through 6329 or from 6495 through 6735.
     */
    public static final class styleable {
        /**
         * Listed first, but 0x168A is 5770, one past ActionBar_titleTextStyle at 0x1689 (5769), so
         * listing order is not numeric order here. To find the highest value in use, read the
         * values rather than the last line of a run.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x0000168A;
        /**
         * The ActionBar_ run covers 0x166D through 0x1689, that is 5741 to 5769, which is 29
         * consecutive values with one per line in text order.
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
         * 0x168B is 5771, continuing straight after the ActionBarLayout_ value 5770, so the
         * numeric sequence has no hole despite the reordered listing above.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x0000168B;
        /**
         * Six ActionMode_ values follow, 0x168C to 0x1691, which is 5772 to 5777.
         */
        public static final int ActionMode_background = 0x0000168C;
        public static final int ActionMode_backgroundSplit = 0x0000168D;
        public static final int ActionMode_closeItemLayout = 0x0000168E;
        public static final int ActionMode_height = 0x0000168F;
        public static final int ActionMode_subtitleTextStyle = 0x00001690;
        public static final int ActionMode_titleTextStyle = 0x00001691;
        /**
         * The ActionSheet_ run takes 0x1692 through 0x16A0, that is 5778 to 5792, 15 values. The
         * single ActionSheets_ entry after it has a different owner prefix and its own value,
         * 5793.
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
        public static final int ActionSheets_actionSheetStyle = 0x000016A1;
        /**
         * Two ActivityChooserView_ values, 0x16A2 and 0x16A3 (5794 and 5795), precede five
         * ActivityNavigator_ values that end at 0x16A8 (5800).
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x000016A2;
        public static final int ActivityChooserView_initialActivityCount = 0x000016A3;
        public static final int ActivityNavigator_action = 0x000016A4;
        public static final int ActivityNavigator_android_name = 0x000016A5;
        public static final int ActivityNavigator_data = 0x000016A6;
        public static final int ActivityNavigator_dataPattern = 0x000016A7;
        public static final int ActivityNavigator_targetPackage = 0x000016A8;
        /**
         * AlertDialog_ spans 0x16A9 to 0x16B0, eight values (5801–5808), again one per line with
         * no gaps.
         */
        public static final int AlertDialog_android_layout = 0x000016A9;
        public static final int AlertDialog_buttonIconDimen = 0x000016AA;
        public static final int AlertDialog_buttonPanelSideLayout = 0x000016AB;
        public static final int AlertDialog_listItemLayout = 0x000016AC;
        public static final int AlertDialog_listLayout = 0x000016AD;
        public static final int AlertDialog_multiChoiceItemLayout = 0x000016AE;
        public static final int AlertDialog_showTitle = 0x000016AF;
        public static final int AlertDialog_singleChoiceItemLayout = 0x000016B0;
        /**
         * Three owner prefixes share the AnimatedStateListDrawable stem, taking 6, 2 and 4 values
         * in turn (0x16B1–0x16BC, or 5809–5820). Code that selects constants by name must match
         * the whole owner prefix, not just the stem.
         */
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
        /**
         * AppBarLayout_, AppBarLayoutStates_ and AppBarLayout_Layout_ interleave in text order.
         * Their values still climb by one per line, from 0x16BD (5821) to 0x16C8 (5832).
         */
        public static final int AppBarLayout_android_background = 0x000016BD;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x000016BE;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x000016BF;
        public static final int AppBarLayout_elevation = 0x000016C0;
        public static final int AppBarLayout_expanded = 0x000016C1;
        public static final int AppBarLayout_liftOnScroll = 0x000016C2;
        public static final int AppBarLayoutStates_state_collapsed = 0x000016C3;
        public static final int AppBarLayoutStates_state_collapsible = 0x000016C4;
        public static final int AppBarLayoutStates_state_liftable = 0x000016C5;
        public static final int AppBarLayoutStates_state_lifted = 0x000016C6;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x000016C7;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x000016C8;
        /**
         * The AppCompat widget prefixes that follow (ImageView, SeekBar, TextHelper, TextView) run
         * unbroken from 0x16C9 (5833) to 0x16EC (5868).
         */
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
        /**
         * AppCompatTextView_ alone takes 0x16D8 through 0x16EC, that is 5848 to 5868, which is 21
         * values.
         */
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
         * The AppCompatTheme_ run is the longest in this class: 0x16ED through 0x1769, that is
         * 5869 to 5993, which is 125 constants.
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
         * Names with an android_ part are sorted as plain text among the other attribute names, so
         * the two window entries here sit between alertDialogTheme and autoCompleteTextViewStyle
         * rather than in a separate block.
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
        /**
         * BallPulseFooter_ resumes at 0x176A (5994), one past the last AppCompatTheme_ value.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 0x0000176A;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 0x0000176B;
        public static final int BallPulseFooter_srlNormalColor = 0x0000176C;
        /**
         * Banner_ covers 0x176D through 0x177D, that is 5997 to 6013, 17 values.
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
        /**
         * BezierRadarHeader_srlAccentColor is 0x177E (6014). Other owners have a constant ending
         * in the same srlAccentColor suffix but with different values, such as ClassicsFooter_ at
         * 6155, ClassicsHeader_ at 6173 and SmartRefreshLayout_ at 7087. The owner prefix
         * therefore decides the number.
         */
        public static final int BezierRadarHeader_srlAccentColor = 0x0000177E;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 0x0000177F;
        public static final int BezierRadarHeader_srlPrimaryColor = 0x00001780;
        /**
         * BottomAppBar_ takes 0x1781–0x1786 (6017–6022) and BottomNavigationView_ takes
         * 0x1787–0x1790 (6023–6032).
         */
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
         * The four BottomSheetBehavior_Layout_ values run 0x1791–0x1794 (6033–6036), followed by
         * the single ButtonBarLayout_ value 0x1795 (6037).
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00001791;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00001792;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001793;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00001794;
        public static final int ButtonBarLayout_allowStacking = 0x00001795;
        /**
         * CalendarLayout_ takes 0x1796–0x1799 (6038–6041).
         */
        public static final int CalendarLayout_calendar_content_view_id = 0x00001796;
        public static final int CalendarLayout_calendar_show_mode = 0x00001797;
        public static final int CalendarLayout_default_status = 0x00001798;
        public static final int CalendarLayout_gesture_mode = 0x00001799;
        /**
         * CalendarView_ starts at 0x179A (6042) and continues in decimal below up to 6101, which
         * makes 60 constants split across the two notations.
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
         * 0x17B6 is 6070, the last hex value before the decimal run, which starts at 6071.
         */
        public static final int CalendarView_scheme_theme_color = 0x000017B6;


        /**
         * The notation changes from hex to decimal here without a jump: 6071 is one past 0x17B6.
         * Write any new decimal values without leading zeros, because a Java integer literal
         * starting with 0 is read as octal.
         */
        public static final int CalendarView_select_mode = 6071;

        public static final int CalendarView_selected_lunar_text_color = 6072;

        public static final int CalendarView_selected_text_color = 6073;

        public static final int CalendarView_selected_theme_color = 6074;

        public static final int CalendarView_week_background = 6075;

        public static final int CalendarView_week_bar_height = 6076;

        public static final int CalendarView_week_bar_view = 6077;

        public static final int CalendarView_week_line_background = 6078;

        public static final int CalendarView_week_line_margin = 6079;

        public static final int CalendarView_week_start_with = 6080;

        public static final int CalendarView_week_text_color = 6081;

        public static final int CalendarView_week_text_size = 6082;

        public static final int CalendarView_week_view = 6083;

        public static final int CalendarView_week_view_scrollable = 6084;

        public static final int CalendarView_year_view = 6085;

        public static final int CalendarView_year_view_background = 6086;

        public static final int CalendarView_year_view_current_day_text_color = 6087;

        public static final int CalendarView_year_view_day_text_color = 6088;

        public static final int CalendarView_year_view_day_text_size = 6089;

        public static final int CalendarView_year_view_month_height = 6090;

        public static final int CalendarView_year_view_month_margin_bottom = 6091;

        public static final int CalendarView_year_view_month_margin_top = 6092;

        public static final int CalendarView_year_view_month_text_color = 6093;

        public static final int CalendarView_year_view_month_text_size = 6094;

        public static final int CalendarView_year_view_padding = 6095;

        public static final int CalendarView_year_view_scheme_color = 6096;

        public static final int CalendarView_year_view_scrollable = 6097;

        public static final int CalendarView_year_view_select_text_color = 6098;

        public static final int CalendarView_year_view_week_height = 6099;

        public static final int CalendarView_year_view_week_text_color = 6100;

        public static final int CalendarView_year_view_week_text_size = 6101;

        /**
         * CardView_ takes 6102 to 6114, 13 values, starting right after the last CalendarView_
         * value 6101.
         */
        public static final int CardView_android_minHeight = 6102;

        public static final int CardView_android_minWidth = 6103;

        public static final int CardView_cardBackgroundColor = 6104;

        public static final int CardView_cardCornerRadius = 6105;

        public static final int CardView_cardElevation = 6106;

        public static final int CardView_cardMaxElevation = 6107;

        public static final int CardView_cardPreventCornerOverlap = 6108;

        public static final int CardView_cardUseCompatPadding = 6109;

        public static final int CardView_contentPadding = 6110;

        public static final int CardView_contentPaddingBottom = 6111;

        public static final int CardView_contentPaddingLeft = 6112;

        public static final int CardView_contentPaddingRight = 6113;

        public static final int CardView_contentPaddingTop = 6114;

        /**
         * Chip_ runs 6115 to 6148, 34 values, and ChipGroup_ follows with 6149 to 6154.
         */
        public static final int Chip_android_checkable = 6115;

        public static final int Chip_android_ellipsize = 6116;

        public static final int Chip_android_maxWidth = 6117;

        public static final int Chip_android_text = 6118;

        public static final int Chip_android_textAppearance = 6119;

        public static final int Chip_checkedIcon = 6120;

        public static final int Chip_checkedIconEnabled = 6121;

        public static final int Chip_checkedIconVisible = 6122;

        public static final int Chip_chipBackgroundColor = 6123;

        public static final int Chip_chipCornerRadius = 6124;

        public static final int Chip_chipEndPadding = 6125;

        public static final int Chip_chipIcon = 6126;

        public static final int Chip_chipIconEnabled = 6127;

        public static final int Chip_chipIconSize = 6128;

        public static final int Chip_chipIconTint = 6129;

        public static final int Chip_chipIconVisible = 6130;

        public static final int Chip_chipMinHeight = 6131;

        public static final int Chip_chipStartPadding = 6132;

        public static final int Chip_chipStrokeColor = 6133;

        public static final int Chip_chipStrokeWidth = 6134;

        public static final int Chip_closeIcon = 6135;

        public static final int Chip_closeIconEnabled = 6136;

        public static final int Chip_closeIconEndPadding = 6137;

        public static final int Chip_closeIconSize = 6138;

        public static final int Chip_closeIconStartPadding = 6139;

        public static final int Chip_closeIconTint = 6140;

        public static final int Chip_closeIconVisible = 6141;

        public static final int Chip_hideMotionSpec = 6142;

        public static final int Chip_iconEndPadding = 6143;

        public static final int Chip_iconStartPadding = 6144;

        public static final int Chip_rippleColor = 6145;

        public static final int Chip_showMotionSpec = 6146;

        public static final int Chip_textEndPadding = 6147;

        public static final int Chip_textStartPadding = 6148;

        public static final int ChipGroup_checkedChip = 6149;

        public static final int ChipGroup_chipSpacing = 6150;

        public static final int ChipGroup_chipSpacingHorizontal = 6151;

        public static final int ChipGroup_chipSpacingVertical = 6152;

        public static final int ChipGroup_singleLine = 6153;

        public static final int ChipGroup_singleSelection = 6154;

        /**
         * ClassicsFooter_ takes 6155 to 6172, 18 values. Many of its attribute suffixes recur
         * under ClassicsHeader_ below with other numbers, so a footer constant cannot stand in for
         * the header one.
         */
        public static final int ClassicsFooter_srlAccentColor = 6155;

        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 6156;

        public static final int ClassicsFooter_srlDrawableArrow = 6157;

        public static final int ClassicsFooter_srlDrawableArrowSize = 6158;

        public static final int ClassicsFooter_srlDrawableMarginRight = 6159;

        public static final int ClassicsFooter_srlDrawableProgress = 6160;

        public static final int ClassicsFooter_srlDrawableProgressSize = 6161;

        public static final int ClassicsFooter_srlDrawableSize = 6162;

        public static final int ClassicsFooter_srlFinishDuration = 6163;

        public static final int ClassicsFooter_srlPrimaryColor = 6164;

        public static final int ClassicsFooter_srlTextFailed = 6165;

        public static final int ClassicsFooter_srlTextFinish = 6166;

        public static final int ClassicsFooter_srlTextLoading = 6167;

        public static final int ClassicsFooter_srlTextNothing = 6168;

        public static final int ClassicsFooter_srlTextPulling = 6169;

        public static final int ClassicsFooter_srlTextRefreshing = 6170;

        public static final int ClassicsFooter_srlTextRelease = 6171;

        public static final int ClassicsFooter_srlTextSizeTitle = 6172;

        /**
         * ClassicsHeader_ runs 6173 to 6194, 22 values. It has four suffixes that the footer group
         * lacks: srlEnableLastTime, srlTextSecondary, srlTextSizeTime and srlTextTimeMarginTop,
         * plus srlTextUpdate.
         */
        public static final int ClassicsHeader_srlAccentColor = 6173;

        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6174;

        public static final int ClassicsHeader_srlDrawableArrow = 6175;

        public static final int ClassicsHeader_srlDrawableArrowSize = 6176;

        public static final int ClassicsHeader_srlDrawableMarginRight = 6177;

        public static final int ClassicsHeader_srlDrawableProgress = 6178;

        public static final int ClassicsHeader_srlDrawableProgressSize = 6179;

        public static final int ClassicsHeader_srlDrawableSize = 6180;

        public static final int ClassicsHeader_srlEnableLastTime = 6181;

        public static final int ClassicsHeader_srlFinishDuration = 6182;

        public static final int ClassicsHeader_srlPrimaryColor = 6183;

        public static final int ClassicsHeader_srlTextFailed = 6184;

        public static final int ClassicsHeader_srlTextFinish = 6185;

        public static final int ClassicsHeader_srlTextLoading = 6186;

        public static final int ClassicsHeader_srlTextPulling = 6187;

        public static final int ClassicsHeader_srlTextRefreshing = 6188;

        public static final int ClassicsHeader_srlTextRelease = 6189;

        public static final int ClassicsHeader_srlTextSecondary = 6190;

        public static final int ClassicsHeader_srlTextSizeTime = 6191;

        public static final int ClassicsHeader_srlTextSizeTitle = 6192;

        public static final int ClassicsHeader_srlTextTimeMarginTop = 6193;

        public static final int ClassicsHeader_srlTextUpdate = 6194;

        /**
         * CollapsingToolbarLayout_ takes 6195 to 6210, and its _Layout_ variant takes the next two
         * values, 6211 and 6212.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6195;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6196;

        public static final int CollapsingToolbarLayout_contentScrim = 6197;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6198;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6199;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6200;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6201;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6202;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6203;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6204;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6205;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6206;

        public static final int CollapsingToolbarLayout_statusBarScrim = 6207;

        public static final int CollapsingToolbarLayout_title = 6208;

        public static final int CollapsingToolbarLayout_titleEnabled = 6209;

        public static final int CollapsingToolbarLayout_toolbarId = 6210;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6211;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6212;

        /**
         * ColorStateListItem_ takes 6213–6215 and CompoundButton_ takes 6216–6219. After 6219 the
         * next value in this class is 6330, so no constant here uses 6220 through 6329, a span of
         * 110 numbers.
         */
        public static final int ColorStateListItem_alpha = 6213;

        public static final int ColorStateListItem_android_alpha = 6214;

        public static final int ColorStateListItem_android_color = 6215;

        public static final int CompoundButton_android_button = 6216;

        public static final int CompoundButton_buttonCompat = 6217;

        public static final int CompoundButton_buttonTint = 6218;

        public static final int CompoundButton_buttonTintMode = 6219;

        /**
         * ConstraintLayout_Layout_ begins at 6330 and runs to 6420, 91 values. The same attribute
         * suffix under another owner has another value. For example,
         * layout_constraintGuide_percent is 6385 here, 6494 under ConstraintSet_ and 6802 under
         * Layout_.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 6330;

        public static final int ConstraintLayout_Layout_android_maxHeight = 6331;

        public static final int ConstraintLayout_Layout_android_maxWidth = 6332;

        public static final int ConstraintLayout_Layout_android_minHeight = 6333;

        public static final int ConstraintLayout_Layout_android_minWidth = 6334;

        public static final int ConstraintLayout_Layout_android_orientation = 6335;

        public static final int ConstraintLayout_Layout_android_padding = 6336;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 6337;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 6338;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 6339;

        public static final int ConstraintLayout_Layout_android_paddingRight = 6340;

        public static final int ConstraintLayout_Layout_android_paddingStart = 6341;

        public static final int ConstraintLayout_Layout_android_paddingTop = 6342;

        public static final int ConstraintLayout_Layout_android_visibility = 6343;

        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6344;

        public static final int ConstraintLayout_Layout_barrierDirection = 6345;

        public static final int ConstraintLayout_Layout_barrierMargin = 6346;

        public static final int ConstraintLayout_Layout_chainUseRtl = 6347;

        public static final int ConstraintLayout_Layout_constraintSet = 6348;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6349;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 6350;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6351;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6352;

        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6353;

        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6354;

        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6355;

        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6356;

        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6357;

        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6358;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6359;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6360;

        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6361;

        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6362;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6363;

        public static final int ConstraintLayout_Layout_flow_verticalAlign = 6364;

        public static final int ConstraintLayout_Layout_flow_verticalBias = 6365;

        public static final int ConstraintLayout_Layout_flow_verticalGap = 6366;

        public static final int ConstraintLayout_Layout_flow_verticalStyle = 6367;

        public static final int ConstraintLayout_Layout_flow_wrapMode = 6368;

        public static final int ConstraintLayout_Layout_layoutDescription = 6369;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6370;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6371;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6372;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6373;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6374;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6375;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6376;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 6377;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6378;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6379;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6380;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6381;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6382;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6383;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6384;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6385;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6386;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6387;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6388;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6389;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6390;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6391;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6392;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6393;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6394;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6395;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6396;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6397;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6398;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6399;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6400;

        public static final int ConstraintLayout_Layout_layout_constraintTag = 6401;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6402;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6403;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6404;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6405;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6406;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6407;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6408;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6409;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6410;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6411;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6412;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6413;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6414;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6415;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6416;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6417;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6418;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6419;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6420;

        /**
         * The two ConstraintLayout_placeholder_ values, 6421 and 6422, sit between the
         * ConstraintLayout_Layout_ run and ConstraintSet_.
         */
        public static final int ConstraintLayout_placeholder_content = 6421;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6422;

        /**
         * ConstraintSet_ takes 6423 through 6494, 72 values, with its android_ entries first in
         * text order.
         */
        public static final int ConstraintSet_android_alpha = 6423;

        public static final int ConstraintSet_android_elevation = 6424;

        public static final int ConstraintSet_android_id = 6425;

        public static final int ConstraintSet_android_layout_height = 6426;

        public static final int ConstraintSet_android_layout_marginBottom = 6427;

        public static final int ConstraintSet_android_layout_marginEnd = 6428;

        public static final int ConstraintSet_android_layout_marginLeft = 6429;

        public static final int ConstraintSet_android_layout_marginRight = 6430;

        public static final int ConstraintSet_android_layout_marginStart = 6431;

        public static final int ConstraintSet_android_layout_marginTop = 6432;

        public static final int ConstraintSet_android_layout_width = 6433;

        public static final int ConstraintSet_android_maxHeight = 6434;

        public static final int ConstraintSet_android_maxWidth = 6435;

        public static final int ConstraintSet_android_minHeight = 6436;

        public static final int ConstraintSet_android_minWidth = 6437;

        public static final int ConstraintSet_android_orientation = 6438;

        public static final int ConstraintSet_android_pivotX = 6439;

        public static final int ConstraintSet_android_pivotY = 6440;

        public static final int ConstraintSet_android_rotation = 6441;

        public static final int ConstraintSet_android_rotationX = 6442;

        public static final int ConstraintSet_android_rotationY = 6443;

        public static final int ConstraintSet_android_scaleX = 6444;

        public static final int ConstraintSet_android_scaleY = 6445;

        public static final int ConstraintSet_android_transformPivotX = 6446;

        public static final int ConstraintSet_android_transformPivotY = 6447;

        public static final int ConstraintSet_android_translationX = 6448;

        public static final int ConstraintSet_android_translationY = 6449;

        public static final int ConstraintSet_android_translationZ = 6450;

        public static final int ConstraintSet_android_visibility = 6451;

        public static final int ConstraintSet_animate_relativeTo = 6452;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 6453;

        public static final int ConstraintSet_barrierDirection = 6454;

        public static final int ConstraintSet_barrierMargin = 6455;

        public static final int ConstraintSet_chainUseRtl = 6456;

        public static final int ConstraintSet_constraint_referenced_ids = 6457;

        public static final int ConstraintSet_constraint_referenced_tags = 6458;

        public static final int ConstraintSet_deriveConstraintsFrom = 6459;

        public static final int ConstraintSet_drawPath = 6460;

        public static final int ConstraintSet_flow_firstHorizontalBias = 6461;

        public static final int ConstraintSet_flow_firstHorizontalStyle = 6462;

        public static final int ConstraintSet_flow_firstVerticalBias = 6463;

        public static final int ConstraintSet_flow_firstVerticalStyle = 6464;

        public static final int ConstraintSet_flow_horizontalAlign = 6465;

        public static final int ConstraintSet_flow_horizontalBias = 6466;

        public static final int ConstraintSet_flow_horizontalGap = 6467;

        public static final int ConstraintSet_flow_horizontalStyle = 6468;

        public static final int ConstraintSet_flow_lastHorizontalBias = 6469;

        public static final int ConstraintSet_flow_lastHorizontalStyle = 6470;

        public static final int ConstraintSet_flow_lastVerticalBias = 6471;

        public static final int ConstraintSet_flow_lastVerticalStyle = 6472;

        public static final int ConstraintSet_flow_maxElementsWrap = 6473;

        public static final int ConstraintSet_flow_verticalAlign = 6474;

        public static final int ConstraintSet_flow_verticalBias = 6475;

        public static final int ConstraintSet_flow_verticalGap = 6476;

        public static final int ConstraintSet_flow_verticalStyle = 6477;

        public static final int ConstraintSet_flow_wrapMode = 6478;

        public static final int ConstraintSet_layout_constrainedHeight = 6479;

        public static final int ConstraintSet_layout_constrainedWidth = 6480;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 6481;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6482;

        public static final int ConstraintSet_layout_constraintBottom_creator = 6483;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6484;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6485;

        public static final int ConstraintSet_layout_constraintCircle = 6486;

        public static final int ConstraintSet_layout_constraintCircleAngle = 6487;

        public static final int ConstraintSet_layout_constraintCircleRadius = 6488;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 6489;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6490;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 6491;

        public static final int ConstraintSet_layout_constraintGuide_begin = 6492;

        public static final int ConstraintSet_layout_constraintGuide_end = 6493;

        /**
         * 6494 is the highest value before the jump to 6736, so no constant in this class uses
         * 6495 through 6735, a span of 241 numbers.
         */
        public static final int ConstraintSet_layout_constraintGuide_percent = 6494;



        /**
         * The values resume at 6736 with KeyPosition_, and climb by one per line from here through
         * the KeyTimeCycle_, KeyTrigger_ and Layout_ groups.
         */
        public static final int KeyPosition_percentHeight = 6736;

        public static final int KeyPosition_percentWidth = 6737;

        public static final int KeyPosition_percentX = 6738;

        public static final int KeyPosition_percentY = 6739;

        public static final int KeyPosition_sizePercent = 6740;

        public static final int KeyPosition_transitionEasing = 6741;

        /**
         * KeyTimeCycle_ spans 6742 to 6761, 20 values.
         */
        public static final int KeyTimeCycle_android_alpha = 6742;

        public static final int KeyTimeCycle_android_elevation = 6743;

        public static final int KeyTimeCycle_android_rotation = 6744;

        public static final int KeyTimeCycle_android_rotationX = 6745;

        public static final int KeyTimeCycle_android_rotationY = 6746;

        public static final int KeyTimeCycle_android_scaleX = 6747;

        public static final int KeyTimeCycle_android_scaleY = 6748;

        public static final int KeyTimeCycle_android_translationX = 6749;

        public static final int KeyTimeCycle_android_translationY = 6750;

        public static final int KeyTimeCycle_android_translationZ = 6751;

        public static final int KeyTimeCycle_curveFit = 6752;

        public static final int KeyTimeCycle_framePosition = 6753;

        public static final int KeyTimeCycle_motionProgress = 6754;

        public static final int KeyTimeCycle_motionTarget = 6755;

        public static final int KeyTimeCycle_transitionEasing = 6756;

        public static final int KeyTimeCycle_transitionPathRotate = 6757;

        public static final int KeyTimeCycle_waveDecay = 6758;

        public static final int KeyTimeCycle_waveOffset = 6759;

        public static final int KeyTimeCycle_wavePeriod = 6760;

        public static final int KeyTimeCycle_waveShape = 6761;

        /**
         * KeyTrigger_ spans 6762 to 6771, 10 values.
         */
        public static final int KeyTrigger_framePosition = 6762;

        public static final int KeyTrigger_motionTarget = 6763;

        public static final int KeyTrigger_motion_postLayoutCollision = 6764;

        public static final int KeyTrigger_motion_triggerOnCollision = 6765;

        public static final int KeyTrigger_onCross = 6766;

        public static final int KeyTrigger_onNegativeCross = 6767;

        public static final int KeyTrigger_onPositiveCross = 6768;

        public static final int KeyTrigger_triggerId = 6769;

        public static final int KeyTrigger_triggerReceiver = 6770;

        public static final int KeyTrigger_triggerSlack = 6771;

        /**
         * Layout_ spans 6772 to 6839, 68 values. Its attribute suffixes largely repeat those under
         * ConstraintLayout_Layout_ and ConstraintSet_, but the numbers differ from both.
         */
        public static final int Layout_android_layout_height = 6772;

        public static final int Layout_android_layout_marginBottom = 6773;

        public static final int Layout_android_layout_marginEnd = 6774;

        public static final int Layout_android_layout_marginLeft = 6775;

        public static final int Layout_android_layout_marginRight = 6776;

        public static final int Layout_android_layout_marginStart = 6777;

        public static final int Layout_android_layout_marginTop = 6778;

        public static final int Layout_android_layout_width = 6779;

        public static final int Layout_android_orientation = 6780;

        public static final int Layout_barrierAllowsGoneWidgets = 6781;

        public static final int Layout_barrierDirection = 6782;

        public static final int Layout_barrierMargin = 6783;

        public static final int Layout_chainUseRtl = 6784;

        public static final int Layout_constraint_referenced_ids = 6785;

        public static final int Layout_constraint_referenced_tags = 6786;

        public static final int Layout_layout_constrainedHeight = 6787;

        public static final int Layout_layout_constrainedWidth = 6788;

        public static final int Layout_layout_constraintBaseline_creator = 6789;

        public static final int Layout_layout_constraintBaseline_toBaselineOf = 6790;

        public static final int Layout_layout_constraintBottom_creator = 6791;

        public static final int Layout_layout_constraintBottom_toBottomOf = 6792;

        public static final int Layout_layout_constraintBottom_toTopOf = 6793;

        public static final int Layout_layout_constraintCircle = 6794;

        public static final int Layout_layout_constraintCircleAngle = 6795;

        public static final int Layout_layout_constraintCircleRadius = 6796;

        public static final int Layout_layout_constraintDimensionRatio = 6797;

        public static final int Layout_layout_constraintEnd_toEndOf = 6798;

        public static final int Layout_layout_constraintEnd_toStartOf = 6799;

        public static final int Layout_layout_constraintGuide_begin = 6800;

        public static final int Layout_layout_constraintGuide_end = 6801;

        public static final int Layout_layout_constraintGuide_percent = 6802;

        public static final int Layout_layout_constraintHeight_default = 6803;

        public static final int Layout_layout_constraintHeight_max = 6804;

        public static final int Layout_layout_constraintHeight_min = 6805;

        public static final int Layout_layout_constraintHeight_percent = 6806;

        public static final int Layout_layout_constraintHorizontal_bias = 6807;

        public static final int Layout_layout_constraintHorizontal_chainStyle = 6808;

        public static final int Layout_layout_constraintHorizontal_weight = 6809;

        public static final int Layout_layout_constraintLeft_creator = 6810;

        public static final int Layout_layout_constraintLeft_toLeftOf = 6811;

        public static final int Layout_layout_constraintLeft_toRightOf = 6812;

        public static final int Layout_layout_constraintRight_creator = 6813;

        public static final int Layout_layout_constraintRight_toLeftOf = 6814;

        public static final int Layout_layout_constraintRight_toRightOf = 6815;

        public static final int Layout_layout_constraintStart_toEndOf = 6816;

        public static final int Layout_layout_constraintStart_toStartOf = 6817;

        public static final int Layout_layout_constraintTop_creator = 6818;

        public static final int Layout_layout_constraintTop_toBottomOf = 6819;

        public static final int Layout_layout_constraintTop_toTopOf = 6820;

        public static final int Layout_layout_constraintVertical_bias = 6821;

        public static final int Layout_layout_constraintVertical_chainStyle = 6822;

        public static final int Layout_layout_constraintVertical_weight = 6823;

        public static final int Layout_layout_constraintWidth_default = 6824;

        public static final int Layout_layout_constraintWidth_max = 6825;

        public static final int Layout_layout_constraintWidth_min = 6826;

        public static final int Layout_layout_constraintWidth_percent = 6827;

        public static final int Layout_layout_editor_absoluteX = 6828;

        public static final int Layout_layout_editor_absoluteY = 6829;

        public static final int Layout_layout_goneMarginBottom = 6830;

        public static final int Layout_layout_goneMarginEnd = 6831;

        public static final int Layout_layout_goneMarginLeft = 6832;

        public static final int Layout_layout_goneMarginRight = 6833;

        public static final int Layout_layout_goneMarginStart = 6834;

        public static final int Layout_layout_goneMarginTop = 6835;

        public static final int Layout_maxHeight = 6836;

        public static final int Layout_maxWidth = 6837;

        public static final int Layout_minHeight = 6838;

        public static final int Layout_minWidth = 6839;

        /**
         * The single LinearConstraintLayout_ value 6840 is followed numerically by the
         * LinearLayoutCompat_ block at 6841, not by the next listed line.
         */
        public static final int LinearConstraintLayout_android_orientation = 6840;

        /**
         * These four _Layout_ values (6850–6853) are listed before the LinearLayoutCompat_android_
         * ones (6841–6849) but numbered after them. The text order is consistent with uppercase
         * letters sorting before lowercase, while the numbers follow a different order.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6850;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 6851;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6852;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 6853;

        /**
         * LinearLayoutCompat_ without the _Layout_ part takes 6841 to 6849, filling the numbers
         * between 6840 above and 6850 above, nine values.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 6841;

        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6842;

        public static final int LinearLayoutCompat_android_gravity = 6843;

        public static final int LinearLayoutCompat_android_orientation = 6844;

        public static final int LinearLayoutCompat_android_weightSum = 6845;

        public static final int LinearLayoutCompat_divider = 6846;

        public static final int LinearLayoutCompat_dividerPadding = 6847;

        public static final int LinearLayoutCompat_measureWithLargestChild = 6848;

        public static final int LinearLayoutCompat_showDividers = 6849;

        /**
         * ListPopupWindow_ resumes at 6854, one past the last _Layout_ value 6853, so the
         * reordered block leaves no hole.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6854;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6855;

        /**
         * MarqueeViewStyle_ takes 6856 to 6864, nine values.
         */
        public static final int MarqueeViewStyle_mvAnimDuration = 6856;

        public static final int MarqueeViewStyle_mvDirection = 6857;

        public static final int MarqueeViewStyle_mvFont = 6858;

        public static final int MarqueeViewStyle_mvGravity = 6859;

        public static final int MarqueeViewStyle_mvInterval = 6860;

        public static final int MarqueeViewStyle_mvSingleLine = 6861;

        public static final int MarqueeViewStyle_mvTextColor = 6862;

        public static final int MarqueeViewStyle_mvTextSize = 6863;

        public static final int MarqueeViewStyle_mvTextStyle = 6864;

        /**
         * MaterialButton_ takes 6865 to 6880, 16 values, and MaterialCardView_ the next two.
         */
        public static final int MaterialButton_android_insetBottom = 6865;

        public static final int MaterialButton_android_insetLeft = 6866;

        public static final int MaterialButton_android_insetRight = 6867;

        public static final int MaterialButton_android_insetTop = 6868;

        public static final int MaterialButton_backgroundTint = 6869;

        public static final int MaterialButton_backgroundTintMode = 6870;

        public static final int MaterialButton_cornerRadius = 6871;

        public static final int MaterialButton_icon = 6872;

        public static final int MaterialButton_iconGravity = 6873;

        public static final int MaterialButton_iconPadding = 6874;

        public static final int MaterialButton_iconSize = 6875;

        public static final int MaterialButton_iconTint = 6876;

        public static final int MaterialButton_iconTintMode = 6877;

        public static final int MaterialButton_rippleColor = 6878;

        public static final int MaterialButton_strokeColor = 6879;

        public static final int MaterialButton_strokeWidth = 6880;

        public static final int MaterialCardView_strokeColor = 6881;

        public static final int MaterialCardView_strokeWidth = 6882;

        /**
         * MaterialComponentsTheme_ takes 6883 to 6914, 32 values.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6883;

        public static final int MaterialComponentsTheme_bottomSheetStyle = 6884;

        public static final int MaterialComponentsTheme_chipGroupStyle = 6885;

        public static final int MaterialComponentsTheme_chipStandaloneStyle = 6886;

        public static final int MaterialComponentsTheme_chipStyle = 6887;

        public static final int MaterialComponentsTheme_colorAccent = 6888;

        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6889;

        public static final int MaterialComponentsTheme_colorPrimary = 6890;

        public static final int MaterialComponentsTheme_colorPrimaryDark = 6891;

        public static final int MaterialComponentsTheme_colorSecondary = 6892;

        public static final int MaterialComponentsTheme_editTextStyle = 6893;

        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6894;

        public static final int MaterialComponentsTheme_materialButtonStyle = 6895;

        public static final int MaterialComponentsTheme_materialCardViewStyle = 6896;

        public static final int MaterialComponentsTheme_navigationViewStyle = 6897;

        public static final int MaterialComponentsTheme_scrimBackground = 6898;

        public static final int MaterialComponentsTheme_snackbarButtonStyle = 6899;

        public static final int MaterialComponentsTheme_tabStyle = 6900;

        public static final int MaterialComponentsTheme_textAppearanceBody1 = 6901;

        public static final int MaterialComponentsTheme_textAppearanceBody2 = 6902;

        public static final int MaterialComponentsTheme_textAppearanceButton = 6903;

        public static final int MaterialComponentsTheme_textAppearanceCaption = 6904;

        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6905;

        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6906;

        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6907;

        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6908;

        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6909;

        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6910;

        public static final int MaterialComponentsTheme_textAppearanceOverline = 6911;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6912;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6913;

        public static final int MaterialComponentsTheme_textInputStyle = 6914;

        /**
         * MenuGroup_ takes 6915–6920. MenuItem_ then takes 6921–6943, 23 values, with its android_
         * entries sorted among the others as text.
         */
        public static final int MenuGroup_android_checkableBehavior = 6915;

        public static final int MenuGroup_android_enabled = 6916;

        public static final int MenuGroup_android_id = 6917;

        public static final int MenuGroup_android_menuCategory = 6918;

        public static final int MenuGroup_android_orderInCategory = 6919;

        public static final int MenuGroup_android_visible = 6920;

        public static final int MenuItem_actionLayout = 6921;

        public static final int MenuItem_actionProviderClass = 6922;

        public static final int MenuItem_actionViewClass = 6923;

        public static final int MenuItem_alphabeticModifiers = 6924;

        public static final int MenuItem_android_alphabeticShortcut = 6925;

        public static final int MenuItem_android_checkable = 6926;

        public static final int MenuItem_android_checked = 6927;

        public static final int MenuItem_android_enabled = 6928;

        public static final int MenuItem_android_icon = 6929;

        public static final int MenuItem_android_id = 6930;

        public static final int MenuItem_android_menuCategory = 6931;

        public static final int MenuItem_android_numericShortcut = 6932;

        public static final int MenuItem_android_onClick = 6933;

        public static final int MenuItem_android_orderInCategory = 6934;

        public static final int MenuItem_android_title = 6935;

        public static final int MenuItem_android_titleCondensed = 6936;

        public static final int MenuItem_android_visible = 6937;

        public static final int MenuItem_contentDescription = 6938;

        public static final int MenuItem_iconTint = 6939;

        public static final int MenuItem_iconTintMode = 6940;

        public static final int MenuItem_numericModifiers = 6941;

        public static final int MenuItem_showAsAction = 6942;

        public static final int MenuItem_tooltipText = 6943;

        /**
         * MenuView_ takes 6944–6952 and MockView_ 6953–6958.
         */
        public static final int MenuView_android_headerBackground = 6944;

        public static final int MenuView_android_horizontalDivider = 6945;

        public static final int MenuView_android_itemBackground = 6946;

        public static final int MenuView_android_itemIconDisabledAlpha = 6947;

        public static final int MenuView_android_itemTextAppearance = 6948;

        public static final int MenuView_android_verticalDivider = 6949;

        public static final int MenuView_android_windowAnimationStyle = 6950;

        public static final int MenuView_preserveIconSpacing = 6951;

        public static final int MenuView_subMenuArrow = 6952;

        public static final int MockView_mock_diagonalsColor = 6953;

        public static final int MockView_mock_label = 6954;

        public static final int MockView_mock_labelBackgroundColor = 6955;

        public static final int MockView_mock_labelColor = 6956;

        public static final int MockView_mock_showDiagonals = 6957;

        public static final int MockView_mock_showLabel = 6958;

        /**
         * The Motion-prefixed owners (Motion_, MotionHelper_, MotionLayout_, MotionScene_,
         * MotionTelltales_) run unbroken from 6959 to 6977.
         */
        public static final int Motion_animate_relativeTo = 6959;

        public static final int Motion_drawPath = 6960;

        public static final int Motion_motionPathRotate = 6961;

        public static final int Motion_motionStagger = 6962;

        public static final int Motion_pathMotionArc = 6963;

        public static final int Motion_transitionEasing = 6964;

        public static final int MotionHelper_onHide = 6965;

        public static final int MotionHelper_onShow = 6966;

        public static final int MotionLayout_applyMotionScene = 6967;

        public static final int MotionLayout_currentState = 6968;

        public static final int MotionLayout_layoutDescription = 6969;

        public static final int MotionLayout_motionDebug = 6970;

        public static final int MotionLayout_motionProgress = 6971;

        public static final int MotionLayout_showPaths = 6972;

        public static final int MotionScene_defaultDuration = 6973;

        public static final int MotionScene_layoutDuringTransition = 6974;

        public static final int MotionTelltales_telltales_tailColor = 6975;

        public static final int MotionTelltales_telltales_tailScale = 6976;

        public static final int MotionTelltales_telltales_velocityMode = 6977;

        /**
         * MovieRecorderView_ takes 6978–6981.
         */
        public static final int MovieRecorderView_is_open_camera = 6978;

        public static final int MovieRecorderView_record_max_time = 6979;

        public static final int MovieRecorderView_video_height = 6980;

        public static final int MovieRecorderView_video_width = 6981;

        /**
         * The Nav-prefixed owners run from 6982 (NavAction_) to 7001 (NavInclude_), one value per
         * line.
         */
        public static final int NavAction_android_id = 6982;

        public static final int NavAction_destination = 6983;

        public static final int NavAction_enterAnim = 6984;

        public static final int NavAction_exitAnim = 6985;

        public static final int NavAction_launchSingleTop = 6986;

        public static final int NavAction_popEnterAnim = 6987;

        public static final int NavAction_popExitAnim = 6988;

        public static final int NavAction_popUpTo = 6989;

        public static final int NavAction_popUpToInclusive = 6990;

        public static final int NavArgument_android_defaultValue = 6991;

        public static final int NavArgument_android_name = 6992;

        public static final int NavArgument_argType = 6993;

        public static final int NavArgument_nullable = 6994;

        public static final int NavDeepLink_android_autoVerify = 6995;

        public static final int NavDeepLink_uri = 6996;

        public static final int NavGraphNavigator_startDestination = 6997;

        public static final int NavHost_navGraph = 6998;

        public static final int NavHostFragment_defaultNavHost = 6999;

        public static final int NavHostFragment_navGraph = 7000;

        public static final int NavInclude_graph = 7001;

        /**
         * NavigationView_ takes 7002 to 7013, 12 values.
         */
        public static final int NavigationView_android_background = 7002;

        public static final int NavigationView_android_fitsSystemWindows = 7003;

        public static final int NavigationView_android_maxWidth = 7004;

        public static final int NavigationView_elevation = 7005;

        public static final int NavigationView_headerLayout = 7006;

        public static final int NavigationView_itemBackground = 7007;

        public static final int NavigationView_itemHorizontalPadding = 7008;

        public static final int NavigationView_itemIconPadding = 7009;

        public static final int NavigationView_itemIconTint = 7010;

        public static final int NavigationView_itemTextAppearance = 7011;

        public static final int NavigationView_itemTextColor = 7012;

        public static final int NavigationView_menu = 7013;

        public static final int Navigator_android_id = 7014;

        public static final int Navigator_android_label = 7015;

        public static final int OnClick_clickAction = 7016;

        public static final int OnClick_targetId = 7017;

        /**
         * OnSwipe_ takes 7018 to 7029, 12 values.
         */
        public static final int OnSwipe_dragDirection = 7018;

        public static final int OnSwipe_dragScale = 7019;

        public static final int OnSwipe_dragThreshold = 7020;

        public static final int OnSwipe_limitBoundsTo = 7021;

        public static final int OnSwipe_maxAcceleration = 7022;

        public static final int OnSwipe_maxVelocity = 7023;

        public static final int OnSwipe_moveWhenScrollAtTop = 7024;

        public static final int OnSwipe_nestedScrollFlags = 7025;

        public static final int OnSwipe_onTouchUp = 7026;

        public static final int OnSwipe_touchAnchorId = 7027;

        public static final int OnSwipe_touchAnchorSide = 7028;

        public static final int OnSwipe_touchRegionId = 7029;

        /**
         * PopupWindow_, PopupWindowBackgroundState_ and PropertySet_ run 7030 to 7038.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 7030;

        public static final int PopupWindow_android_popupBackground = 7031;

        public static final int PopupWindow_overlapAnchor = 7032;

        public static final int PopupWindowBackgroundState_state_above_anchor = 7033;

        public static final int PropertySet_android_alpha = 7034;

        public static final int PropertySet_android_visibility = 7035;

        public static final int PropertySet_layout_constraintTag = 7036;

        public static final int PropertySet_motionProgress = 7037;

        public static final int PropertySet_visibilityMode = 7038;

        public static final int RecycleListView_paddingBottomNoButtons = 7039;

        public static final int RecycleListView_paddingTopNoTitle = 7040;

        /**
         * RecyclerView_ takes 7041 to 7052, 12 values.
         */
        public static final int RecyclerView_android_clipToPadding = 7041;

        public static final int RecyclerView_android_descendantFocusability = 7042;

        public static final int RecyclerView_android_orientation = 7043;

        public static final int RecyclerView_fastScrollEnabled = 7044;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7045;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7046;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7047;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7048;

        public static final int RecyclerView_layoutManager = 7049;

        public static final int RecyclerView_reverseLayout = 7050;

        public static final int RecyclerView_spanCount = 7051;

        public static final int RecyclerView_stackFromEnd = 7052;

        /**
         * RoundedImageView_ takes 7053 to 7065, 13 values.
         */
        public static final int RoundedImageView_android_scaleType = 7053;

        public static final int RoundedImageView_riv_border_color = 7054;

        public static final int RoundedImageView_riv_border_width = 7055;

        public static final int RoundedImageView_riv_corner_radius = 7056;

        public static final int RoundedImageView_riv_corner_radius_bottom_left = 7057;

        public static final int RoundedImageView_riv_corner_radius_bottom_right = 7058;

        public static final int RoundedImageView_riv_corner_radius_top_left = 7059;

        public static final int RoundedImageView_riv_corner_radius_top_right = 7060;

        public static final int RoundedImageView_riv_mutate_background = 7061;

        public static final int RoundedImageView_riv_oval = 7062;

        public static final int RoundedImageView_riv_tile_mode = 7063;

        public static final int RoundedImageView_riv_tile_mode_x = 7064;

        public static final int RoundedImageView_riv_tile_mode_y = 7065;

        public static final int ScrimInsetsFrameLayout_insetForeground = 7066;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7067;

        /**
         * SearchView_ takes 7068 to 7084, 17 values.
         */
        public static final int SearchView_android_focusable = 7068;

        public static final int SearchView_android_imeOptions = 7069;

        public static final int SearchView_android_inputType = 7070;

        public static final int SearchView_android_maxWidth = 7071;

        public static final int SearchView_closeIcon = 7072;

        public static final int SearchView_commitIcon = 7073;

        public static final int SearchView_defaultQueryHint = 7074;

        public static final int SearchView_goIcon = 7075;

        public static final int SearchView_iconifiedByDefault = 7076;

        public static final int SearchView_layout = 7077;

        public static final int SearchView_queryBackground = 7078;

        public static final int SearchView_queryHint = 7079;

        public static final int SearchView_searchHintIcon = 7080;

        public static final int SearchView_searchIcon = 7081;

        public static final int SearchView_submitBackground = 7082;

        public static final int SearchView_suggestionRowLayout = 7083;

        public static final int SearchView_voiceIcon = 7084;

        /**
         * The two SmartRefreshLayout_android_ values end at 7086. The next number, 7087, belongs
         * to SmartRefreshLayout_srlAccentColor further down, not to the _Layout_ line that follows
         * in the listing.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 7085;

        public static final int SmartRefreshLayout_android_clipToPadding = 7086;

        /**
         * Listed here but numbered 7122 and 7123, after the whole SmartRefreshLayout_srl run
         * (7087–7121). As in the LinearLayoutCompat_ block, the listing and numeric orders differ.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7122;

        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7123;




        /**
         * The notation switches back to lowercase hex with no spaces around the equals sign.
         * 0x1baf is 7087, one past 7086 above, and this run ends at 0x1bd1 (7121), which makes 35
         * constants.
         */
        public static final int SmartRefreshLayout_srlAccentColor=0x00001baf;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading=0x00001bb0;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=0x00001bb1;
        public static final int SmartRefreshLayout_srlDragRate=0x00001bb2;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore=0x00001bb3;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=0x00001bb4;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=0x00001bb5;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=0x00001bb6;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=0x00001bb7;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=0x00001bb8;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=0x00001bb9;
        public static final int SmartRefreshLayout_srlEnableLoadMore=0x00001bba;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=0x00001bbb;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling=0x00001bbc;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce=0x00001bbd;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag=0x00001bbe;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode=0x00001bbf;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode=0x00001bc0;
        public static final int SmartRefreshLayout_srlEnableRefresh=0x00001bc1;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=0x00001bc2;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=0x00001bc3;
        public static final int SmartRefreshLayout_srlFixedFooterViewId=0x00001bc4;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId=0x00001bc5;
        public static final int SmartRefreshLayout_srlFooterHeight=0x00001bc6;
        public static final int SmartRefreshLayout_srlFooterInsetStart=0x00001bc7;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate=0x00001bc8;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId=0x00001bc9;
        public static final int SmartRefreshLayout_srlFooterTriggerRate=0x00001bca;
        public static final int SmartRefreshLayout_srlHeaderHeight=0x00001bcb;
        public static final int SmartRefreshLayout_srlHeaderInsetStart=0x00001bcc;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate=0x00001bcd;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId=0x00001bce;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate=0x00001bcf;
        public static final int SmartRefreshLayout_srlPrimaryColor=0x00001bd0;
        /**
         * 0x1bd1 is 7121. The two following numbers, 7122 and 7123, are the decimal _Layout_
         * constants listed above, and the next line jumps to 0x1bd4.
         */
        public static final int SmartRefreshLayout_srlReboundDuration=0x00001bd1;
        /**
         * 0x1bd4 is 7124, directly after 7123 from the SmartRefreshLayout_Layout_ pair. From here
         * to the end of this class, values climb by one per line.
         */
        public static final int Snackbar_snackbarButtonStyle=0x00001bd4;
        public static final int Snackbar_snackbarStyle=0x00001bd5;
        public static final int SnackbarLayout_android_maxWidth=0x00001bd6;
        public static final int SnackbarLayout_elevation=0x00001bd7;
        public static final int SnackbarLayout_maxActionInlineWidth=0x00001bd8;
        /**
         * Spinner_ takes 0x1bd9–0x1bdd (7129–7133), and State_ the next two.
         */
        public static final int Spinner_android_dropDownWidth=0x00001bd9;
        public static final int Spinner_android_entries=0x00001bda;
        public static final int Spinner_android_popupBackground=0x00001bdb;
        public static final int Spinner_android_prompt=0x00001bdc;
        public static final int Spinner_popupTheme=0x00001bdd;
        public static final int State_android_id=0x00001bde;
        public static final int State_constraints=0x00001bdf;
        /**
         * StateListDrawable_ takes 0x1be0–0x1be5 (7136–7141), with the single
         * StateListDrawableItem_ and StateSet_ values after it.
         */
        public static final int StateListDrawable_android_constantSize=0x00001be0;
        public static final int StateListDrawable_android_dither=0x00001be1;
        public static final int StateListDrawable_android_enterFadeDuration=0x00001be2;
        public static final int StateListDrawable_android_exitFadeDuration=0x00001be3;
        public static final int StateListDrawable_android_variablePadding=0x00001be4;
        public static final int StateListDrawable_android_visible=0x00001be5;
        public static final int StateListDrawableItem_android_drawable=0x00001be6;
        public static final int StateSet_defaultState=0x00001be7;
        /**
         * SubsamplingScaleImageView_ takes 0x1be8–0x1bed (7144–7149).
         */
        public static final int SubsamplingScaleImageView_assetName=0x00001be8;
        public static final int SubsamplingScaleImageView_panEnabled=0x00001be9;
        public static final int SubsamplingScaleImageView_quickScaleEnabled=0x00001bea;
        public static final int SubsamplingScaleImageView_src=0x00001beb;
        public static final int SubsamplingScaleImageView_tileBackgroundColor=0x00001bec;
        public static final int SubsamplingScaleImageView_zoomEnabled=0x00001bed;
        /**
         * SwitchCompat_ takes 0x1bee through 0x1bfb, that is 7150 to 7163, 14 values.
         */
        public static final int SwitchCompat_android_textOff=0x00001bee;
        public static final int SwitchCompat_android_textOn=0x00001bef;
        public static final int SwitchCompat_android_thumb=0x00001bf0;
        public static final int SwitchCompat_showText=0x00001bf1;
        public static final int SwitchCompat_splitTrack=0x00001bf2;
        public static final int SwitchCompat_switchMinWidth=0x00001bf3;
        public static final int SwitchCompat_switchPadding=0x00001bf4;
        public static final int SwitchCompat_switchTextAppearance=0x00001bf5;
        public static final int SwitchCompat_thumbTextPadding=0x00001bf6;
        public static final int SwitchCompat_thumbTint=0x00001bf7;
        public static final int SwitchCompat_thumbTintMode=0x00001bf8;
        public static final int SwitchCompat_track=0x00001bf9;
        public static final int SwitchCompat_trackTint=0x00001bfa;
        public static final int SwitchCompat_trackTintMode=0x00001bfb;
        public static final int TabItem_android_icon=0x00001bfc;
        public static final int TabItem_android_layout=0x00001bfd;
        public static final int TabItem_android_text=0x00001bfe;
        /**
         * TabLayout_ takes 0x1bff through 0x1c17, that is 7167 to 7191, 25 values.
         */
        public static final int TabLayout_tabBackground=0x00001bff;
        public static final int TabLayout_tabContentStart=0x00001c00;
        public static final int TabLayout_tabGravity=0x00001c01;
        public static final int TabLayout_tabIconTint=0x00001c02;
        public static final int TabLayout_tabIconTintMode=0x00001c03;
        public static final int TabLayout_tabIndicator=0x00001c04;
        public static final int TabLayout_tabIndicatorAnimationDuration=0x00001c05;
        public static final int TabLayout_tabIndicatorColor=0x00001c06;
        public static final int TabLayout_tabIndicatorFullWidth=0x00001c07;
        public static final int TabLayout_tabIndicatorGravity=0x00001c08;
        public static final int TabLayout_tabIndicatorHeight=0x00001c09;
        public static final int TabLayout_tabInlineLabel=0x00001c0a;
        public static final int TabLayout_tabMaxWidth=0x00001c0b;
        public static final int TabLayout_tabMinWidth=0x00001c0c;
        public static final int TabLayout_tabMode=0x00001c0d;
        public static final int TabLayout_tabPadding=0x00001c0e;
        public static final int TabLayout_tabPaddingBottom=0x00001c0f;
        public static final int TabLayout_tabPaddingEnd=0x00001c10;
        public static final int TabLayout_tabPaddingStart=0x00001c11;
        public static final int TabLayout_tabPaddingTop=0x00001c12;
        public static final int TabLayout_tabRippleColor=0x00001c13;
        public static final int TabLayout_tabSelectedTextColor=0x00001c14;
        public static final int TabLayout_tabTextAppearance=0x00001c15;
        public static final int TabLayout_tabTextColor=0x00001c16;
        public static final int TabLayout_tabUnboundedRipple=0x00001c17;
        /**
         * TextAppearance_ takes 0x1c18–0x1c27 (7192–7207), 16 values, with its android_ names
         * sorted ahead of the rest.
         */
        public static final int TextAppearance_android_fontFamily=0x00001c18;
        public static final int TextAppearance_android_shadowColor=0x00001c19;
        public static final int TextAppearance_android_shadowDx=0x00001c1a;
        public static final int TextAppearance_android_shadowDy=0x00001c1b;
        public static final int TextAppearance_android_shadowRadius=0x00001c1c;
        public static final int TextAppearance_android_textColor=0x00001c1d;
        public static final int TextAppearance_android_textColorHint=0x00001c1e;
        public static final int TextAppearance_android_textColorLink=0x00001c1f;
        public static final int TextAppearance_android_textFontWeight=0x00001c20;
        public static final int TextAppearance_android_textSize=0x00001c21;
        public static final int TextAppearance_android_textStyle=0x00001c22;
        public static final int TextAppearance_android_typeface=0x00001c23;
        public static final int TextAppearance_fontFamily=0x00001c24;
        public static final int TextAppearance_fontVariationSettings=0x00001c25;
        public static final int TextAppearance_textAllCaps=0x00001c26;
        public static final int TextAppearance_textLocale=0x00001c27;
        /**
         * TextInputLayout_ takes 0x1c28 through 0x1c43, that is 7208 to 7235, 28 values.
         */
        public static final int TextInputLayout_android_hint=0x00001c28;
        public static final int TextInputLayout_android_textColorHint=0x00001c29;
        public static final int TextInputLayout_boxBackgroundColor=0x00001c2a;
        public static final int TextInputLayout_boxBackgroundMode=0x00001c2b;
        public static final int TextInputLayout_boxCollapsedPaddingTop=0x00001c2c;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd=0x00001c2d;
        public static final int TextInputLayout_boxCornerRadiusBottomStart=0x00001c2e;
        public static final int TextInputLayout_boxCornerRadiusTopEnd=0x00001c2f;
        public static final int TextInputLayout_boxCornerRadiusTopStart=0x00001c30;
        public static final int TextInputLayout_boxStrokeColor=0x00001c31;
        public static final int TextInputLayout_boxStrokeWidth=0x00001c32;
        public static final int TextInputLayout_counterEnabled=0x00001c33;
        public static final int TextInputLayout_counterMaxLength=0x00001c34;
        public static final int TextInputLayout_counterOverflowTextAppearance=0x00001c35;
        public static final int TextInputLayout_counterTextAppearance=0x00001c36;
        public static final int TextInputLayout_errorEnabled=0x00001c37;
        public static final int TextInputLayout_errorTextAppearance=0x00001c38;
        public static final int TextInputLayout_helperText=0x00001c39;
        public static final int TextInputLayout_helperTextEnabled=0x00001c3a;
        public static final int TextInputLayout_helperTextTextAppearance=0x00001c3b;
        public static final int TextInputLayout_hintAnimationEnabled=0x00001c3c;
        public static final int TextInputLayout_hintEnabled=0x00001c3d;
        public static final int TextInputLayout_hintTextAppearance=0x00001c3e;
        public static final int TextInputLayout_passwordToggleContentDescription=0x00001c3f;
        public static final int TextInputLayout_passwordToggleDrawable=0x00001c40;
        public static final int TextInputLayout_passwordToggleEnabled=0x00001c41;
        public static final int TextInputLayout_passwordToggleTint=0x00001c42;
        public static final int TextInputLayout_passwordToggleTintMode=0x00001c43;
        /**
         * ThemeEnforcement_ and TimeStatisticsView_ take three values each, 0x1c44–0x1c49
         * (7236–7241).
         */
        public static final int ThemeEnforcement_android_textAppearance=0x00001c44;
        public static final int ThemeEnforcement_enforceMaterialTheme=0x00001c45;
        public static final int ThemeEnforcement_enforceTextAppearance=0x00001c46;
        public static final int TimeStatisticsView_divider_color=0x00001c47;
        public static final int TimeStatisticsView_divider_width=0x00001c48;
        public static final int TimeStatisticsView_square_height=0x00001c49;
        /**
         * Toolbar_ takes 0x1c4a through 0x1c67, that is 7242 to 7271, 30 values.
         */
        public static final int Toolbar_android_gravity=0x00001c4a;
        public static final int Toolbar_android_minHeight=0x00001c4b;
        public static final int Toolbar_buttonGravity=0x00001c4c;
        public static final int Toolbar_collapseContentDescription=0x00001c4d;
        public static final int Toolbar_collapseIcon=0x00001c4e;
        public static final int Toolbar_contentInsetEnd=0x00001c4f;
        public static final int Toolbar_contentInsetEndWithActions=0x00001c50;
        public static final int Toolbar_contentInsetLeft=0x00001c51;
        public static final int Toolbar_contentInsetRight=0x00001c52;
        public static final int Toolbar_contentInsetStart=0x00001c53;
        public static final int Toolbar_contentInsetStartWithNavigation=0x00001c54;
        public static final int Toolbar_logo=0x00001c55;
        public static final int Toolbar_logoDescription=0x00001c56;
        public static final int Toolbar_maxButtonHeight=0x00001c57;
        public static final int Toolbar_menu=0x00001c58;
        public static final int Toolbar_navigationContentDescription=0x00001c59;
        public static final int Toolbar_navigationIcon=0x00001c5a;
        public static final int Toolbar_popupTheme=0x00001c5b;
        public static final int Toolbar_subtitle=0x00001c5c;
        public static final int Toolbar_subtitleTextAppearance=0x00001c5d;
        public static final int Toolbar_subtitleTextColor=0x00001c5e;
        public static final int Toolbar_title=0x00001c5f;
        public static final int Toolbar_titleMargin=0x00001c60;
        public static final int Toolbar_titleMarginBottom=0x00001c61;
        public static final int Toolbar_titleMarginEnd=0x00001c62;
        public static final int Toolbar_titleMarginStart=0x00001c63;
        public static final int Toolbar_titleMarginTop=0x00001c64;
        public static final int Toolbar_titleMargins=0x00001c65;
        public static final int Toolbar_titleTextAppearance=0x00001c66;
        public static final int Toolbar_titleTextColor=0x00001c67;
        /**
         * Transform_ (11 values) and Transition_ (11 values) run together from 0x1c68 to 0x1c7d
         * (7272–7293).
         */
        public static final int Transform_android_elevation=0x00001c68;
        public static final int Transform_android_rotation=0x00001c69;
        public static final int Transform_android_rotationX=0x00001c6a;
        public static final int Transform_android_rotationY=0x00001c6b;
        public static final int Transform_android_scaleX=0x00001c6c;
        public static final int Transform_android_scaleY=0x00001c6d;
        public static final int Transform_android_transformPivotX=0x00001c6e;
        public static final int Transform_android_transformPivotY=0x00001c6f;
        public static final int Transform_android_translationX=0x00001c70;
        public static final int Transform_android_translationY=0x00001c71;
        public static final int Transform_android_translationZ=0x00001c72;
        public static final int Transition_android_id=0x00001c73;
        public static final int Transition_autoTransition=0x00001c74;
        public static final int Transition_constraintSetEnd=0x00001c75;
        public static final int Transition_constraintSetStart=0x00001c76;
        public static final int Transition_duration=0x00001c77;
        public static final int Transition_layoutDuringTransition=0x00001c78;
        public static final int Transition_motionInterpolator=0x00001c79;
        public static final int Transition_pathMotionArc=0x00001c7a;
        public static final int Transition_staggered=0x00001c7b;
        public static final int Transition_transitionDisable=0x00001c7c;
        public static final int Transition_transitionFlags=0x00001c7d;
        /**
         * TwoLevelHeader_ takes 0x1c7e–0x1c83 (7294–7299), followed by five Variant_ values.
         */
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel=0x00001c7e;
        public static final int TwoLevelHeader_srlEnableTwoLevel=0x00001c7f;
        public static final int TwoLevelHeader_srlFloorDuration=0x00001c80;
        public static final int TwoLevelHeader_srlFloorRage=0x00001c81;
        public static final int TwoLevelHeader_srlMaxRage=0x00001c82;
        public static final int TwoLevelHeader_srlRefreshRage=0x00001c83;
        public static final int Variant_constraints=0x00001c84;
        public static final int Variant_region_heightLessThan=0x00001c85;
        public static final int Variant_region_heightMoreThan=0x00001c86;
        public static final int Variant_region_widthLessThan=0x00001c87;
        public static final int Variant_region_widthMoreThan=0x00001c88;
        /**
         * View_ takes 0x1c89–0x1c8d (7305–7309), then ViewBackgroundHelper_ and ViewStubCompat_
         * take three values each.
         */
        public static final int View_android_focusable=0x00001c89;
        public static final int View_android_theme=0x00001c8a;
        public static final int View_paddingEnd=0x00001c8b;
        public static final int View_paddingStart=0x00001c8c;
        public static final int View_theme=0x00001c8d;
        public static final int ViewBackgroundHelper_android_background=0x00001c8e;
        public static final int ViewBackgroundHelper_backgroundTint=0x00001c8f;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x00001c90;
        public static final int ViewStubCompat_android_id=0x00001c91;
        public static final int ViewStubCompat_android_inflatedId=0x00001c92;
        public static final int ViewStubCompat_android_layout=0x00001c93;
        /**
         * WaveSideBar_ takes 0x1c94–0x1c99 (7316–7321), and XEditText_ the next eight.
         */
        public static final int WaveSideBar_sidebar_lazy_respond=0x00001c94;
        public static final int WaveSideBar_sidebar_max_offset=0x00001c95;
        public static final int WaveSideBar_sidebar_position=0x00001c96;
        public static final int WaveSideBar_sidebar_text_alignment=0x00001c97;
        public static final int WaveSideBar_sidebar_text_color=0x00001c98;
        public static final int WaveSideBar_sidebar_text_size=0x00001c99;
        public static final int XEditText_x_clearDrawable=0x00001c9a;
        public static final int XEditText_x_disableClear=0x00001c9b;
        public static final int XEditText_x_disableEmoji=0x00001c9c;
        public static final int XEditText_x_hidePwdDrawable=0x00001c9d;
        public static final int XEditText_x_pattern=0x00001c9e;
        public static final int XEditText_x_separator=0x00001c9f;
        public static final int XEditText_x_showPwdDrawable=0x00001ca0;
        public static final int XEditText_x_togglePwdDrawableEnable=0x00001ca1;
        /**
         * Owner prefixes that start with a lowercase letter come after all the uppercase ones, in
         * text order. The values still continue by one per line, here from 0x1ca2 (7330).
         */
        public static final int pickerview_wheelview_dividerColor=0x00001ca2;
        public static final int pickerview_wheelview_dividerWidth=0x00001ca3;
        public static final int pickerview_wheelview_gravity=0x00001ca4;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x00001ca5;
        public static final int pickerview_wheelview_textColorCenter=0x00001ca6;
        public static final int pickerview_wheelview_textColorOut=0x00001ca7;
        public static final int pickerview_wheelview_textSize=0x00001ca8;
        /**
         * The ucrop_ prefixes take 0x1ca9 through 0x1cb8, that is 7337 to 7352, 16 values.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=0x00001ca9;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=0x00001caa;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=0x00001cab;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x=0x00001cac;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y=0x00001cad;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer=0x00001cae;
        public static final int ucrop_UCropView_ucrop_dimmed_color=0x00001caf;
        public static final int ucrop_UCropView_ucrop_frame_color=0x00001cb0;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size=0x00001cb1;
        public static final int ucrop_UCropView_ucrop_grid_color=0x00001cb2;
        public static final int ucrop_UCropView_ucrop_grid_column_count=0x00001cb3;
        public static final int ucrop_UCropView_ucrop_grid_row_count=0x00001cb4;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size=0x00001cb5;
        public static final int ucrop_UCropView_ucrop_show_frame=0x00001cb6;
        public static final int ucrop_UCropView_ucrop_show_grid=0x00001cb7;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=0x00001cb8;
        /**
         * The zxing_ prefixes take the last ten values of this class, 0x1cb9 to 0x1cc2.
         */
        public static final int zxing_camera_preview_zxing_framing_rect_height=0x00001cb9;
        public static final int zxing_camera_preview_zxing_framing_rect_margin_top=0x00001cba;
        public static final int zxing_camera_preview_zxing_framing_rect_width=0x00001cbb;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy=0x00001cbc;
        public static final int zxing_camera_preview_zxing_use_texture_view=0x00001cbd;
        public static final int zxing_finder_zxing_possible_result_points=0x00001cbe;
        public static final int zxing_finder_zxing_result_view=0x00001cbf;
        public static final int zxing_finder_zxing_viewfinder_laser=0x00001cc0;
        public static final int zxing_finder_zxing_viewfinder_mask=0x00001cc1;
        /**
         * 0x1cc2 is 7362, the highest value in this class and in the whole file.
         */
        public static final int zxing_view_zxing_scanner_layout=0x00001cc2;
    }
;

    /**
     * Holds the style constants in two runs, 5123 to 5180 in hex and 5491 to 5740 in decimal. No
     * constant in this class uses 5181 through 5490. The top value 5740 sits one below styleable's
     * lowest value 5741, so the next free number after this class is already taken.
     */
    public static final class style {
        /**
         * 0x1403 is 5123, one past the highest string value shown (5122). The names keep the
         * underscore form throughout, with one underscore between each level.
         */
        public static final int ActionSheetStyleIOS6=0x00001403;//IOS6风格
        public static final int ActionSheetStyleIOS7 =0x00001404;//IOS7风格
        public static final int AlertDialog=0x00001405;
        public static final int AlertDialog_AppCompat=0x00001406;
        public static final int AlertDialog_AppCompat_Light=0x00001407;
        public static final int Animation_AppCompat_Dialog=0x00001408;
        public static final int Animation_AppCompat_DropDownUp=0x00001409;
        public static final int Animation_AppCompat_Tooltip=0x0000140a;
        public static final int Animation_Design_BottomSheetDialog=0x0000140b;
        public static final int Animations_BottomPush=0x0000140c; //底部动画
        public static final int AppTheme=0x0000140d; //全局app主题
        public static final int AppTheme_AppBarOverlay=0x0000140e;
        public static final int AppTheme_Background=0x0000140f;
        public static final int AppTheme_NoActionBar=0x00001410;
        public static final int AppTheme_PopupOverlay=0x00001411;
        public static final int Base_AlertDialog_AppCompat=0x00001412;
        public static final int Base_AlertDialog_AppCompat_Light=0x00001413;
        public static final int Base_Animation_AppCompat_Dialog=0x00001414;
        public static final int Base_Animation_AppCompat_DropDownUp=0x00001415;
        public static final int Base_Animation_AppCompat_Tooltip=0x00001416;
        public static final int Base_CardView=0x00001417; //默认card view 样式
        public static final int Base_DialogWindowTitleBackground_AppCompat=0x00001418;
        public static final int Base_DialogWindowTitle_AppCompat=0x00001419;
        public static final int Base_TextAppearance_AppCompat=0x0000141a;
        public static final int Base_TextAppearance_AppCompat_Body1=0x0000141b;
        public static final int Base_TextAppearance_AppCompat_Body2=0x0000141c;
        public static final int Base_TextAppearance_AppCompat_Button=0x0000141d;
        public static final int Base_TextAppearance_AppCompat_Caption=0x0000141e;
        public static final int Base_TextAppearance_AppCompat_Display1=0x0000141f;
        public static final int Base_TextAppearance_AppCompat_Display2=0x00001420;
        public static final int Base_TextAppearance_AppCompat_Display3=0x00001421;
        public static final int Base_TextAppearance_AppCompat_Display4=0x00001422;
        public static final int Base_TextAppearance_AppCompat_Headline=0x00001423;
        public static final int Base_TextAppearance_AppCompat_Inverse=0x00001424;
        public static final int Base_TextAppearance_AppCompat_Large=0x00001425;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x00001426;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x00001427;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x00001428;
        public static final int Base_TextAppearance_AppCompat_Medium=0x00001429;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x0000142a;
        public static final int Base_TextAppearance_AppCompat_Menu=0x0000142b;
        public static final int Base_TextAppearance_AppCompat_SearchResult=0x0000142c;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x0000142d;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x0000142e;
        public static final int Base_TextAppearance_AppCompat_Small=0x0000142f;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x00001430;
        public static final int Base_TextAppearance_AppCompat_Subhead=0x00001431;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x00001432;
        public static final int Base_TextAppearance_AppCompat_Title=0x00001433;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x00001434;
        public static final int Base_TextAppearance_AppCompat_Tooltip=0x00001435;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x00001436;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x00001437;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x00001438;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x00001439;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x0000143a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x0000143b;
        /**
         * 0x143c is 5180, the end of the hex run. The following decimal run restarts at 5491, not
         * 5181.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x0000143c;


    /**
     * Although these lines are indented less, they are still members of the style class, which
     * stays open until the brace after upsdkDlDialog. The run from 5491 to 5740 is 250 consecutive
     * values.
     */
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
     * One unprefixed name, ThemeNoTitleBar (5527), is sorted between the TextAppearance_ and
     * ThemeOverlay_ entries, so a search by prefix for Theme_ will not find it.
     */
    public static final int ThemeNoTitleBar = 5527;
    /**
     * ThemeOverlay_ takes 5528 to 5548, 21 values.
     */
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
     * Theme_AppCompat_ takes 5549 to 5570, Theme_Design_ takes 5571 to 5576 and
     * Theme_MaterialComponents_ takes 5577 to 5597, all consecutive.
     */
    public static final int Theme_AppCompat = 5549;
    public static final int Theme_AppCompat_CompactMenu = 5550;
    public static final int Theme_AppCompat_DayNight = 5551;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 5552;
    public static final int Theme_AppCompat_DayNight_Dialog = 5553;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 5554;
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
    /**
     * Widget_AppCompat_ takes 5600 to 5672, 73 values, the largest group in this class.
     */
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
    /**
     * Widget_Design_ takes 5675 to 5684, and Widget_MaterialComponents_ then takes 5685 to 5720,
     * 36 values.
     */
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
     * The lowercase names sort after all the capitalised ones and take 5722 to 5740.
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
     * 5740 is the top style value. Styleable begins at 5741, so a new style numbered 5741 would
     * clash with styleable's ActionBar_background.
     */
    public static final int upsdkDlDialog = 5740;
    }

    /**
     * Holds string constants in two runs, 3949 to 4031 and 5094 to 5122. No string constant uses
     * 4032 through 5093. The first value follows menu's single 3948, and the last, 5122, sits one
     * below style's first value 5123.
     */
    public static final class string {
    /**
     * The abc_ prefix takes 3949 to 3987, 39 values, after which the names continue in text order
     * with the same one-per-line numbering.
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
    public static final int about_agreement = 3988;
    public static final int about_feedback = 3989;
    public static final int about_info = 3990;
    public static final int about_policy = 3991;
    /**
     * acc_ takes 3992 to 4008, 17 values.
     */
    public static final int acc_cancel_follow = 3992;
    public static final int acc_cancel_follow_error = 3993;
    public static final int acc_clear_msg = 3994;
    public static final int acc_dept = 3995;
    public static final int acc_desc = 3996;
    public static final int acc_detail = 3997;
    public static final int acc_fetch_history = 3998;
    public static final int acc_follow = 3999;
    public static final int acc_follow_error = 4000;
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
    /**
     * add_ takes 4012 to 4027, 16 values.
     */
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
     * 4031 is the last value of the first run. The listing resumes at 5094, with the numbers
     * between left unused by this class.
     */
    public static final int all_people = 4031;



        /**
         * The second run, 5094 to 5122, is 29 consecutive values. These lines sit deeper than the
         * first run but belong to the same string class.
         */
        public static final int warn_schedule_name_empty = 5094;
        public static final int warn_schedule_recipient_empty = 5095;
        public static final int warn_schedule_remind = 5096;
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
        public static final int work_tab1 = 5109;
        public static final int work_tab2 = 5110;
        public static final int work_tab3 = 5111;
        public static final int work_tab4 = 5112;
        public static final int work_tab5 = 5113;
        public static final int your_account_landing_on_another_device = 5114;
        public static final int your_account_was_kicked_offline_by_admin = 5115;
        public static final int your_account_was_kicked_offline_reload = 5116;
        /**
         * zxing_ takes the last six string values, 5117 to 5122. string.zxing_open_light (5119)
         * and id_2.zxing_open_light (3479) share a simple name, so callers must qualify by nested
         * class.
         */
        public static final int zxing_close_light = 5117;
        public static final int zxing_msg_camera_framework_bug = 5118;
        public static final int zxing_open_light = 5119;
        public static final int zxing_qr_can_not_recognized = 5120;
        public static final int zxing_scan_from_picture = 5121;
        public static final int zxing_tips_qrcode_scan = 5122;
    }

    /**
     * Holds layout constants from 3504 to 3947, 444 consecutive values with no gaps. 3504 is one
     * past integer's top value 3503, and 3947 is one below menu's 3948, so this class has no free
     * number at either end.
     */
    public static final class layout {
        /**
         * abc_ takes 3504 to 3531, 28 values.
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
        public static final int abc_screen_content_include = 3524;
        public static final int abc_screen_simple = 3525;
        public static final int abc_screen_simple_overlay_action_mode = 3526;
        public static final int abc_screen_toolbar = 3527;
        public static final int abc_search_dropdown_item_icons_2line = 3528;
        public static final int abc_search_view = 3529;
        public static final int abc_select_dialog_material = 3530;
        public static final int abc_tooltip = 3531;
        /**
         * activity_ takes 3532 to 3654, 123 values, the largest group in this class.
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
        /**
         * layout.banner is 3663, while id_2.banner is 0x0932 (2354). The same simple name gives
         * different numbers in different nested classes.
         */
        public static final int banner = 3663;
        public static final int custom_dialog = 3664;
        public static final int cv_layout_calendar_view = 3665;
        public static final int cv_week_bar = 3666;
        /**
         * dcloud_ takes 3667 to 3685, 19 values.
         */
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
        /**
         * design_ takes 3686 to 3699, and dialog_ takes 3700 to 3705.
         */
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
        /**
         * layout.dialog_loading is 3702, while drawable.dialog_loading is 2030, so the nested
         * class in the reference decides which number is used.
         */
        public static final int dialog_loading = 3702;
        public static final int dialog_motion_detail = 3703;
        public static final int dialog_nfc_id = 3704;
        public static final int dialog_record = 3705;
        public static final int entry = 3706;
        /**
         * fragment_ takes 3707 to 3730, 24 values.
         */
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
        /**
         * item_ takes 3743 to 3832, 90 values.
         */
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
        /**
         * layout_ takes 3833 to 3862, 30 values.
         */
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
        /**
         * mm_ takes 3863 to 3882, 20 values.
         */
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
        /**
         * notification_ takes 3885 to 3899, 15 values.
         */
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
        /**
         * ucrop_ takes 3915 to 3921.
         */
        public static final int ucrop_activity_photobox = 3915;
        public static final int ucrop_aspect_ratio = 3916;
        public static final int ucrop_controls = 3917;
        public static final int ucrop_fragment_photobox = 3918;
        public static final int ucrop_layout_rotate_wheel = 3919;
        public static final int ucrop_layout_scale_wheel = 3920;
        public static final int ucrop_view = 3921;
        public static final int upsdk_app_dl_progress_dialog = 3922;
        public static final int upsdk_ota_update_view = 3923;
        /**
         * view_ takes 3924 to 3942, 19 values.
         */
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
        public static final int view_popup_menu_task1 = 3937;
        public static final int view_popup_menu_web = 3938;
        public static final int view_time_picker = 3939;
        public static final int view_upgrade_dialog = 3940;
        public static final int view_video_call = 3941;
        public static final int view_warn_dialog = 3942;
        public static final int webalert = 3943;
        public static final int webview_layout = 3944;
        /**
         * layout.wssy_layout is 3945, while id_2.wssy_layout is 3461, so the qualifying class
         * matters.
         */
        public static final int wssy_layout = 3945;
        /**
         * layout.zxing_barcode_scanner is 3946, while id_2.zxing_barcode_scanner is 3473.
         */
        public static final int zxing_barcode_scanner = 3946;
        public static final int zxing_capture = 3947;
    }


    /**
     * Holds a single constant whose value, 3948, sits exactly between layout's top value 3947 and
     * string's first value 3949. There is no free number on either side.
     */
    public static final class menu {
        public static final int ucrop_menu_activity = 3948;
    }

	
    /**
     * Holds 18 integer constants written as short hex: 0x0d9e is 3486 and 0x0daf is 3503. They
     * follow id_2's top value 3485 and end one below layout's first value 3504.
     */
    public static final class integer {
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
        public static final int ucrop_progress_loading_anim_time = 0x0daf;
    }

    /**
     * Holds 1230 view id constants from 2256 to 3485, with no gaps. They are written first as
     * four-digit hex, then as three-digit hex, then as decimal, all within this one class. 2256 is
     * one past drawable's top value 2255, and 3485 is one below integer's first value 3486.
     */
    public static final class id_2 {
        /**
         * 0x08d0 is 2256, the first value after the drawable range ends at 2255.
         */
        public static final int FirstFragment = 0x08d0;
        public static final int FixedBehind = 0x08d1;
        public static final int FixedFront = 0x08d2;
        public static final int MatchLayout = 0x08d3;
        public static final int NO_DEBUG = 0x08d4;
        public static final int SHOW_ALL = 0x08d5;
        public static final int SHOW_PATH = 0x08d6;
        public static final int SHOW_PROGRESS = 0x08d7;
        public static final int Scale = 0x08d8;
        public static final int SecondFragment = 0x08d9;
        public static final int Translate = 0x08da;
        public static final int accelerate = 0x08db;
        public static final int accessibility_action_clickable_span = 0x08dc;
        /**
         * Numeric suffixes are sorted as text, so _10 through _19 come between _1 and _2, and the
         * value cannot be computed as a base plus the suffix. _0 is 0x08dd (2269) and _10 is
         * 0x08df (2271), but _2 is 0x08e9 (2281), not 2271.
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
        public static final int accessibility_custom_action_3 = 0x08f4;
        public static final int accessibility_custom_action_30 = 0x08f5;
        public static final int accessibility_custom_action_31 = 0x08f6;
        public static final int accessibility_custom_action_4 = 0x08f7;
        public static final int accessibility_custom_action_5 = 0x08f8;
        public static final int accessibility_custom_action_6 = 0x08f9;
        public static final int accessibility_custom_action_7 = 0x08fa;
        public static final int accessibility_custom_action_8 = 0x08fb;
        public static final int accessibility_custom_action_9 = 0x08fc;
        public static final int action = 0x08fd;
        public static final int action0 = 0x08fe;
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
        /**
         * id_2.banner is 0x0932, that is 2354, unrelated to layout.banner at 3663.
         */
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
        public static final int calender_view = 0x0965;
        public static final int cancel = 0x0966;
        public static final int cancel_action = 0x0967;
        public static final int cancel_bg = 0x0968;
        public static final int cancel_imageview = 0x0969;
        public static final int center = 0x096a;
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
        /**
         * iv_ takes 0x0a40 through 0x0aa4, that is 2624 to 2724, 101 values.
         */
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
        /**
         * id_2.layout is this int (0x0aac, 2732), while R2.layout names the nested layout class.
         * Java keeps field and type names in separate namespaces, so both exist, and a reference
         * must qualify which one it means.
         */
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
        public static final int line1 = 0x0abe;
        public static final int line3 = 0x0abf;
        public static final int linear = 0x0ac0;
        /**
         * 0x0ac1 is 2753, the last four-digit hex value. The next line continues at 2754.
         */
        public static final int listMode = 0x0ac1;



    /**
     * 0xac2 is 2754, continuing without a gap. These lines are indented less but are still inside
     * id_2, which stays open until the brace after zxing_viewfinder_view.
     */
    public static final int list_item = 0xac2;
    public static final int list_view = 0xac3;
    /**
     * ll_ takes 0xac4 through 0xaf3, that is 2756 to 2803, 48 values.
     */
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
    public static final int masked = 0xb00;
    public static final int matrix = 0xb01;
    public static final int media_actions = 0xb02;
    /**
     * id_2.menu is this int (0xb03, 2819), unrelated to R2.menu, the nested class whose one
     * constant is 3948.
     */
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
    /**
     * id_2.send_img is 0xb8f, that is 2959, while drawable.send_img is 2194.
     */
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
    public static final int tvTitle = 0xc0c;
    public static final int tvTitleText = 0xc0d;
    /**
     * The tv_ run starts at 0xc0e (3086) and, across the change to decimal, continues to tv_year
     * at 3327, which makes 242 constants.
     */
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
     * 0xcdc is 3292, the last hex value in this class.
     */
    public static final int tv_theme = 0xcdc;



        /**
         * 3293 continues directly from 0xcdc (3292). Only the notation and indentation change
         * here, and the lines remain members of id_2.
         */
        public static final int tv_theme_tag=3293;
        public static final int tv_time=3294;
        public static final int tv_time_remain=3295;
        public static final int tv_time_tag=3296;
        public static final int tv_tip=3297;
        public static final int tv_tip_tag=3298;
        public static final int tv_title=3299;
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
        /**
         * The three ucrop entries take 3328 to 3330, between tv_year and the unchecked/uniform
         * group.
         */
        public static final int ucrop=3328;
        public static final int ucrop_frame=3329;
        public static final int ucrop_photobox=3330;
        public static final int unchecked=3331;
        public static final int uniform=3332;
        public static final int unlabeled=3333;
        public static final int unregister=3334;
        public static final int up=3335;
        public static final int version_layout=3336;
        public static final int version_textview=3337;
        public static final int video_view=3338;
        /**
         * view_ takes 3339 to 3442, 104 values.
         */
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
        public static final int wdqzLayout=3449;
        public static final int web_view=3450;
        public static final int web_webview=3451;
        public static final int webview=3452;
        public static final int wrap=3453;
        public static final int wrap_content=3454;
        public static final int wrapper_controls=3455;
        public static final int wrapper_reset_rotate=3456;
        public static final int wrapper_rotate_by_angle=3457;
        public static final int wrapper_states=3458;
        public static final int wssy_cyzlLayout=3459;
        public static final int wssy_jhqLayout=3460;
        /**
         * id_2.wssy_layout is 3461, while layout.wssy_layout is 3945.
         */
        public static final int wssy_layout=3461;
        public static final int wssy_leftpart=3462;
        public static final int wssy_rightpart=3463;
        public static final int wssy_xxczLayout=3464;
        public static final int wv_day=3465;
        public static final int wv_hour=3466;
        public static final int wv_min=3467;
        public static final int wxCreateCode=3468;
        public static final int wxSceneSession=3469;
        public static final int wxSceneTimeline=3470;
        public static final int year=3471;
        /**
         * zxing_ takes the last 14 values of id_2, 3472 to 3485.
         */
        public static final int zxing_back_button=3472;
        /**
         * id_2.zxing_barcode_scanner is 3473, while layout.zxing_barcode_scanner is 3946.
         */
        public static final int zxing_barcode_scanner=3473;
        public static final int zxing_barcode_surface=3474;
        public static final int zxing_camera_error=3475;
        public static final int zxing_decode=3476;
        public static final int zxing_decode_failed=3477;
        public static final int zxing_decode_succeeded=3478;
        /**
         * id_2.zxing_open_light is 3479, while string.zxing_open_light is 5119.
         */
        public static final int zxing_open_light=3479;
        public static final int zxing_possible_result_points=3480;
        public static final int zxing_preview_failed=3481;
        public static final int zxing_prewiew_size_ready=3482;
        public static final int zxing_select_pic=3483;
        public static final int zxing_user_tips=3484;
        /**
         * 3485 is the top id_2 value, and integer's first constant is 3486, so this class has no
         * free number above it.
         */
        public static final int zxing_viewfinder_view=3485;
    }

    /**
     * Holds drawable constants from 1781 to 2255, 475 values with no gaps. These are the lowest
     * numbers in the file, and the top value sits one below id_2's first value 2256.
     */
    public static final class drawable {
        /**
         * abc_ takes 1781 to 1866, 86 values.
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
        public static final int ad_dcloud_main_skip_bg=1867;
        public static final int ad_dcloud_main_skip_shape=1868;
        public static final int anim_loading=1869;
        public static final int avd_hide_password=1870;
        public static final int avd_show_password=1871;
        /**
         * bg_ takes 1872 to 1940, 69 values.
         */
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
         * btn_ takes 1942 to 1968, 27 values.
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
        /**
         * dcloud_ takes 1971 to 2023, 53 values.
         */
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
        /**
         * design_ takes 2024 to 2027 here, and two more design_ names appear below at 2028 and
         * 2029, after an out-of-order line.
         */
        public static final int design_bottom_navigation_item_background=2024;
        public static final int design_fab_background=2025;
        public static final int design_ic_visibility=2026;
        public static final int design_ic_visibility_off=2027;


        /**
         * Listed before 2028 to 2030 but numbered 2031, so here too the listing order is not
         * numeric order. To find the highest value in use, read the values rather than the last
         * lines.
         */
        public static final int gray_radius=2031;

        /**
         * 2028 follows design_ic_visibility_off (2027) numerically, even though another line sits
         * between them.
         */
        public static final int design_password_eye = 2028;
        public static final int design_snackbar_background = 2029;
        /**
         * drawable.dialog_loading is 2030, while layout.dialog_loading is 3702.
         */
        public static final int dialog_loading = 2030;
        /**
         * ic_ takes 2032 to 2126, 95 values, the largest group in this class.
         */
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
         * Frame suffixes are sorted as text, so the number is not base plus frame. ic_loading1 is
         * 2063, ic_loading10 is 2064, ic_loading2 is 2066 and ic_loading9 is 2073. Code that picks
         * a frame by index needs an explicit mapping.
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
        public static final int ic_loading_01 = 2074;
        public static final int ic_loading_02 = 2075;
        public static final int ic_loading_03 = 2076;
        public static final int ic_loading_anim = 2077;
        public static final int ic_location_navi = 2078;
        public static final int ic_more = 2079;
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
        /**
         * im_ takes 2127 to 2137, 11 values.
         */
        public static final int im_av_agree = 2127;
        public static final int im_av_refuse = 2128;
        public static final int im_chat_record_play_anim_left = 2129;
        public static final int im_chat_record_play_anim_right = 2130;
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
        /**
         * mm_ takes 2144 to 2170, 27 values.
         */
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
        /**
         * notification_ takes 2175 to 2186, 12 values.
         */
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
        /**
         * drawable.send_img is 2194, while id_2.send_img is 0xb8f (2959).
         */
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
        /**
         * side_bar_ takes 2204 to 2214, 11 values, with sidebar_shortcut following as a separate
         * prefix.
         */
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
        /**
         * ucrop_ takes 2224 to 2242, 19 values.
         */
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
        /**
         * upsdk_ takes 2243 to 2248.
         */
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
         * 2255 is the top drawable value. id_2 begins at 2256, so a new drawable at 2256 would
         * equal id_2.FirstFragment.
         */
        public static final int zxing_scanline = 2255;
    }
}
