package com.qd.teamwork;

/**
 * R 文件的副本
 */
public final class R2 {

    /**
     * Names follow the pattern Owner_attribute, and the value grows by one per entry in the listed
     * order, from 0x1baf up to 0x1cc2 with a single gap. Inserting a field in the middle means
     * renumbering everything after it or breaking that order, while appending after the last entry
     * keeps it. The compiler rejects a repeated name but not a repeated value; two equal values
     * only fail once both are used as case labels in the same switch.
     */
    public static final class styleable {

        /**
         * The SmartRefreshLayout block runs from 0x1baf to 0x1bd1, which is 0x22 + 1 = 35
         * consecutive values, one per line.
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
        public static final int SmartRefreshLayout_srlReboundDuration=0x00001bd1;
        /**
         * The numbering jumps from 0x1bd1 to 0x1bd4 here, so no field in this class holds 0x1bd2
         * or 0x1bd3.
         */
        public static final int Snackbar_snackbarButtonStyle=0x00001bd4;
        public static final int Snackbar_snackbarStyle=0x00001bd5;
        public static final int SnackbarLayout_android_maxWidth=0x00001bd6;
        public static final int SnackbarLayout_elevation=0x00001bd7;
        public static final int SnackbarLayout_maxActionInlineWidth=0x00001bd8;
        public static final int Spinner_android_dropDownWidth=0x00001bd9;
        public static final int Spinner_android_entries=0x00001bda;
        public static final int Spinner_android_popupBackground=0x00001bdb;
        public static final int Spinner_android_prompt=0x00001bdc;
        public static final int Spinner_popupTheme=0x00001bdd;
        /**
         * The same attribute name under different owners gets distinct values. State_android_id is
         * 0x1bde, Transition_android_id is 0x1c73 and ViewStubCompat_android_id is 0x1c91, so code
         * has to use the constant of the matching owner, not just the attribute name.
         */
        public static final int State_android_id=0x00001bde;
        public static final int State_constraints=0x00001bdf;
        public static final int StateListDrawable_android_constantSize=0x00001be0;
        public static final int StateListDrawable_android_dither=0x00001be1;
        public static final int StateListDrawable_android_enterFadeDuration=0x00001be2;
        public static final int StateListDrawable_android_exitFadeDuration=0x00001be3;
        public static final int StateListDrawable_android_variablePadding=0x00001be4;
        public static final int StateListDrawable_android_visible=0x00001be5;
        public static final int StateListDrawableItem_android_drawable=0x00001be6;
        public static final int StateSet_defaultState=0x00001be7;
        public static final int SubsamplingScaleImageView_assetName=0x00001be8;
        public static final int SubsamplingScaleImageView_panEnabled=0x00001be9;
        public static final int SubsamplingScaleImageView_quickScaleEnabled=0x00001bea;
        public static final int SubsamplingScaleImageView_src=0x00001beb;
        public static final int SubsamplingScaleImageView_tileBackgroundColor=0x00001bec;
        public static final int SubsamplingScaleImageView_zoomEnabled=0x00001bed;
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
        public static final int ThemeEnforcement_android_textAppearance=0x00001c44;
        public static final int ThemeEnforcement_enforceMaterialTheme=0x00001c45;
        public static final int ThemeEnforcement_enforceTextAppearance=0x00001c46;
        public static final int TimeStatisticsView_divider_color=0x00001c47;
        public static final int TimeStatisticsView_divider_width=0x00001c48;
        public static final int TimeStatisticsView_square_height=0x00001c49;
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
         * TwoLevelHeader attributes share the srl prefix with SmartRefreshLayout but sit in their
         * own run, 0x1c7e to 0x1c83, away from the SmartRefreshLayout block. The prefix alone does
         * not tell the two groups apart.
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
         * Names that begin with a lower-case letter come after all the capitalised ones:
         * pickerview first, then ucrop, then zxing.
         */
        public static final int pickerview_wheelview_dividerColor=0x00001ca2;
        public static final int pickerview_wheelview_dividerWidth=0x00001ca3;
        public static final int pickerview_wheelview_gravity=0x00001ca4;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x00001ca5;
        public static final int pickerview_wheelview_textColorCenter=0x00001ca6;
        public static final int pickerview_wheelview_textColorOut=0x00001ca7;
        public static final int pickerview_wheelview_textSize=0x00001ca8;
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
         * This is the highest styleable value, 0x1cc2. The range spans 0x1cc2 - 0x1baf + 1 = 276
         * values, and minus the two skipped ones that gives the 274 fields above. An entry
         * appended at the end would take 0x1cc3.
         */
        public static final int zxing_view_zxing_scanner_layout=0x00001cc2;
    };

    /**
     * Style constants occupy a separate range, 0x1403 to 0x143c, below the styleable range, so no
     * value here equals one in styleable. The run has no gaps: 0x143c - 0x1403 + 1 = 58 entries.
     */
    public static final class style {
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
        /**
         * Each Base_ style sits in the same range as its counterpart without the prefix but has a
         * different value. For example, AlertDialog_AppCompat is 0x1406 and
         * Base_AlertDialog_AppCompat is 0x1412, so the two are not interchangeable.
         */
        public static final int Base_AlertDialog_AppCompat=0x00001412;
        public static final int Base_AlertDialog_AppCompat_Light=0x00001413;
        public static final int Base_Animation_AppCompat_Dialog=0x00001414;
        public static final int Base_Animation_AppCompat_DropDownUp=0x00001415;
        public static final int Base_Animation_AppCompat_Tooltip=0x00001416;
        public static final int Base_CardView=0x00001417; //默认card view 样式
        /**
         * Here the longer name Base_DialogWindowTitleBackground_AppCompat (0x1418) comes before
         * Base_DialogWindowTitle_AppCompat (0x1419). In styleable, by contrast, the Snackbar_
         * entries come before SnackbarLayout_. Check the neighbouring values before placing a new
         * name rather than assuming one sort rule.
         */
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
         * This is the last style value, 0x143c, so an entry appended after it would take 0x143d.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x0000143c;
    };
}
