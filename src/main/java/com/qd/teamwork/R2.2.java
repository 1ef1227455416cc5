package com.qd.teamwork;

/**
 * R2 declares nothing of its own but the nested styleable class, and final stops it from being
 * subclassed.
 */
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. Java copies the number into every class that reads it, so those classes must be
     * recompiled when a value here changes. The fields can also be used where the language demands
     * constants, such as annotation arguments and switch case labels. All values are distinct and
     * rise in declaration order from 6071 to 6494. Giving two fields the same number would make a
     * switch over them fail to compile with duplicate case labels.
     */
    public static final class styleable {
        /**
         * The run starts at 6071, and within a run each field is exactly one above the field
         * before it. A value can therefore be checked by counting from the start of its run:
         * CalendarView_week_view is 6071 + 12 = 6083.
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
         * CardView continues directly from the last CalendarView value, 6101, so inserting a field
         * anywhere above would shift every later number if the one-step rule were kept.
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
         * Chip mixes android_ prefixed names, 6115 to 6119, with unprefixed ones. Both kinds share
         * the same rising sequence and carry no separate numbering.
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

        /**
         * ChipGroup is its own prefix, not part of Chip; its values 6149 to 6154 follow
         * Chip_textStartPadding at 6148.
         */
        public static final int ChipGroup_checkedChip = 6149;

        public static final int ChipGroup_chipSpacing = 6150;

        public static final int ChipGroup_chipSpacingHorizontal = 6151;

        public static final int ChipGroup_chipSpacingVertical = 6152;

        public static final int ChipGroup_singleLine = 6153;

        public static final int ChipGroup_singleSelection = 6154;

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
         * ClassicsHeader repeats many suffixes of ClassicsFooter under different numbers: the
         * footer uses 6155 to 6172 and the header 6173 to 6194. For example, srlAccentColor is
         * 6155 for the footer but 6173 for the header. Code must pick the constant with the
         * matching prefix. The header also has srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate, while only the footer has
         * srlTextNothing.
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

        /**
         * CollapsingToolbarLayout_Layout_ is a separate prefix from CollapsingToolbarLayout_ even
         * though it starts with the same words; its two values, 6211 and 6212, follow toolbarId at
         * 6210.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6211;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6212;

        /**
         * ColorStateListItem_alpha and ColorStateListItem_android_alpha are two separate
         * constants, 6213 and 6214, and are not interchangeable.
         */
        public static final int ColorStateListItem_alpha = 6213;

        public static final int ColorStateListItem_android_alpha = 6214;

        public static final int ColorStateListItem_android_color = 6215;

        /**
         * CompoundButton_android_button and CompoundButton_buttonCompat are distinct values, 6216
         * and 6217, like the alpha pair above.
         */
        public static final int CompoundButton_android_button = 6216;

        public static final int CompoundButton_buttonCompat = 6217;

        public static final int CompoundButton_buttonTint = 6218;

        public static final int CompoundButton_buttonTintMode = 6219;

        /**
         * The sequence jumps here from 6219 to 6330, so no field in this class holds any of the
         * 110 values from 6220 to 6329. Counting from an earlier run does not carry across this
         * point. ConstraintLayout_Layout_ values must be counted from 6330.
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

        /**
         * The unprefixed ConstraintLayout_Layout_ names start here, after the android_ ones that
         * end at 6343, and continue without gaps to layout_optimizationLevel at 6420.
         */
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
         * ConstraintLayout_placeholder_ shares the ConstraintLayout_ lead but not the Layout_
         * part; its two values, 6421 and 6422, come straight after the Layout_ run.
         */
        public static final int ConstraintLayout_placeholder_content = 6421;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6422;

        /**
         * ConstraintSet repeats many suffixes from ConstraintLayout_Layout_, such as
         * barrierDirection, the flow_ names and the layout_constraint names, each under its own
         * number. For example, barrierDirection is 6345 under ConstraintLayout_Layout_ but 6454
         * under ConstraintSet, so swapping the prefix reads a different value. ConstraintSet also
         * has fields of its own, such as android_id, the pivot, rotation, scale and translation
         * names, animate_relativeTo, deriveConstraintsFrom and drawPath.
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

        /**
         * From here ConstraintSet switches from android_ names, which end at 6451, to unprefixed
         * ones, still one apart.
         */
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

        /**
         * These layout_ names match ConstraintLayout_Layout_ names from 6370 upward but lie 109
         * higher: constrainedHeight is 6370 there and 6479 here.
         */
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
         * The class ends at 6494. Every value above stays unique, which any switch or annotation
         * that uses these fields relies on.
         */
        public static final int ConstraintSet_layout_constraintGuide_percent = 6494;
    }
}
