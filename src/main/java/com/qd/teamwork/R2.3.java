package com.qd.teamwork;

/**
 * R2 is final and declares nothing but the nested class, so its values are only ever read as
 * R2.styleable.NAME and no subclass can add to or shadow them.
 */
public final class R2 {
    /**
     * Every field below is a static final int with a constant initializer, which makes it a
     * compile-time constant. The Java compiler copies the number into each class that reads it,
     * and allows it as a switch case label or an annotation value. A changed value therefore
     * reaches a caller only when that caller is recompiled too.
     */
    public static final class styleable {

        /**
         * In declaration order the values climb by one from 6736, with the two exceptions marked
         * below. No number is used by two names, so a switch over these constants compiles. Giving
         * a new name a number already taken would stop any such switch from compiling with a
         * duplicate case label.
         */
        public static final int KeyPosition_percentHeight = 6736;

        public static final int KeyPosition_percentWidth = 6737;

        public static final int KeyPosition_percentX = 6738;

        public static final int KeyPosition_percentY = 6739;

        public static final int KeyPosition_sizePercent = 6740;

        public static final int KeyPosition_transitionEasing = 6741;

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
         * The Layout_ names hold one unbroken run from 6772 to 6839, which is 68 values. Adding or
         * removing a name in the middle shifts every later number unless the later ones are edited
         * as well.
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
         * This name holds 6840, so the LinearLayoutCompat_android_ run further down continues from
         * 6841.
         */
        public static final int LinearConstraintLayout_android_orientation = 6840;

        /**
         * Declaration order stops matching numeric order here. These four
         * LinearLayoutCompat_Layout_ names hold 6850 to 6853, yet they sit ahead of the
         * LinearLayoutCompat_ names below, which hold 6841 to 6849. Code that steps through the
         * fields assuming each is one greater than the last goes wrong here, so look values up by
         * name.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6850;

        public static final int LinearLayoutCompat_Layout_android_layout_height = 6851;

        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6852;

        public static final int LinearLayoutCompat_Layout_android_layout_width = 6853;

        /**
         * The numbering resumes at 6841, one past LinearConstraintLayout_android_orientation, and
         * runs to 6849 at LinearLayoutCompat_showDividers.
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
         * The run continues at 6854, one past the highest LinearLayoutCompat_Layout_ value, 6853,
         * and not one past the field declared just above, which holds 6849.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6854;

        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6855;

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
         * The MaterialButton_ names fill 6865 to 6880, sixteen values with no gap. For example,
         * MaterialButton_icon at 6872 is 6872 - 6865 = 7 places from the start of that run.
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

        /**
         * MaterialCardView_ reuses the attribute words strokeColor and strokeWidth from
         * MaterialButton_, but under its own numbers, 6881 and 6882. The two pairs are separate
         * constants and never compare equal.
         */
        public static final int MaterialCardView_strokeColor = 6881;

        public static final int MaterialCardView_strokeWidth = 6882;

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

        /**
         * MenuItem_iconTint and MenuItem_iconTintMode share their attribute words with the
         * MaterialButton_ names, but they hold 6939 and 6940, not 6876 and 6877.
         */
        public static final int MenuItem_iconTint = 6939;

        public static final int MenuItem_iconTintMode = 6940;

        public static final int MenuItem_numericModifiers = 6941;

        public static final int MenuItem_showAsAction = 6942;

        public static final int MenuItem_tooltipText = 6943;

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
         * The MovieRecorderView_ names use snake_case attribute words, unlike most names here.
         * They are still plain int constants in the same climbing run, 6978 to 6981.
         */
        public static final int MovieRecorderView_is_open_camera = 6978;

        public static final int MovieRecorderView_record_max_time = 6979;

        public static final int MovieRecorderView_video_height = 6980;

        public static final int MovieRecorderView_video_width = 6981;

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
         * The RoundedImageView_ names fill 6978-free numbers 7053 to 7065. Only the first carries
         * the android_ prefix, and the rest use the riv_ prefix as it stands.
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
         * The SmartRefreshLayout_android_ names hold 7085 and 7086, the last values of the
         * unbroken run.
         */
        public static final int SmartRefreshLayout_android_clipChildren = 7085;

        public static final int SmartRefreshLayout_android_clipToPadding = 7086;

        /**
         * The numbering jumps from 7086 to 7122 here. No name in this class holds 7087 through
         * 7121, so a value in that range matches none of these constants.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7122;

        /**
         * This is the last and highest value in the class, 7123. The full range is 6736 to 7123,
         * all positive and far below the int limit.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7123;
    }
}
