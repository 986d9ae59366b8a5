package com.calsalio.comres;

public final class R {
    private R() {}

    public static final class anim {
        public static final int push_bottom_in = 2130772015;
        public static final int push_bottom_out = 2130772016;
        public static final int slide_in_from_bottom = 2130772024;
        public static final int slide_in_from_top = 2130772025;
        public static final int slide_out_to_bottom = 2130772026;
        public static final int slide_out_to_top = 2130772027;

        private anim() {}
    }

    public static final class attr {
        public static final int ChooseBgDrawable = 2130968576;
        public static final int ChooseTextColor = 2130968577;
        public static final int TextSize = 2130968578;
        public static final int UnChooseBgDrawable = 2130968579;
        public static final int UnChooseTextColor = 2130968580;
        public static final int comm_itemName = 2130968928;
        public static final int comm_topImageSrc = 2130968929;
        public static final int freezesAnimation = 2130969151;
        public static final int gifSource = 2130969154;
        public static final int gifViewStyle = 2130969155;
        public static final int isOpaque = 2130969202;
        public static final int item_diliver_color = 2130969231;
        public static final int item_funcName = 2130969233;
        public static final int item_isShowRight = 2130969236;
        public static final int item_leftImageId = 2130969237;
        public static final int item_leftImageSrc = 2130969238;
        public static final int item_rightImageId = 2130969240;
        public static final int item_rightImageSrc = 2130969242;
        public static final int item_rightText = 2130969243;
        public static final int item_showDiliver = 2130969244;
        public static final int item_showLeftImage = 2130969245;
        public static final int item_showRightImage = 2130969246;
        public static final int item_showRightText = 2130969247;
        public static final int item_text_color = 2130969248;
        public static final int ptrAdapterViewBackground = 2130969515;
        public static final int ptrAnimationStyle = 2130969516;
        public static final int ptrDrawable = 2130969517;
        public static final int ptrDrawableBottom = 2130969518;
        public static final int ptrDrawableEnd = 2130969519;
        public static final int ptrDrawableStart = 2130969520;
        public static final int ptrDrawableTop = 2130969521;
        public static final int ptrHeaderBackground = 2130969522;
        public static final int ptrHeaderSubTextColor = 2130969523;
        public static final int ptrHeaderTextAppearance = 2130969524;
        public static final int ptrHeaderTextColor = 2130969525;
        public static final int ptrListViewExtrasEnabled = 2130969526;
        public static final int ptrMode = 2130969527;
        public static final int ptrOverScroll = 2130969528;
        public static final int ptrRefreshableViewBackground = 2130969529;
        public static final int ptrRotateDrawableWhilePulling = 2130969530;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130969531;
        public static final int ptrShowIndicator = 2130969532;
        public static final int ptrSubHeaderTextAppearance = 2130969533;
        public static final int rcAutoTextChange = 2130969543;
        public static final int rcBackgroundColor = 2130969544;
        public static final int rcBackgroundPadding = 2130969545;
        public static final int rcBackgroundRadius = 2130969546;
        public static final int rcHeaderColor = 2130969547;
        public static final int rcIconPadding = 2130969548;
        public static final int rcIconSize = 2130969549;
        public static final int rcIconSrc = 2130969550;
        public static final int rcMax = 2130969551;
        public static final int rcProgress = 2130969552;
        public static final int rcProgressColor = 2130969553;
        public static final int rcSecondaryProgress = 2130969554;
        public static final int rcSecondaryProgressColor = 2130969555;
        public static final int rcTextProgress = 2130969556;
        public static final int rcTextProgressColor = 2130969557;
        public static final int rcTextProgressPadding = 2130969558;
        public static final int rcTextProgressSize = 2130969559;
        public static final int rcTextProgressUnit = 2130969560;
        public static final int rcTextProgressWidth = 2130969561;
        public static final int round_border_color = 2130969573;
        public static final int round_border_width = 2130969574;
        public static final int toggole_ball_color = 2130969754;
        public static final int toggole_bg_color_sel = 2130969755;
        public static final int toggole_bg_color_unsel = 2130969756;

        private attr() {}
    }

    public static final class color {
        public static final int bg_common_green = 2131099763;
        public static final int common_bg_gray_little = 2131099792;
        public static final int common_black_alpah22 = 2131099793;
        public static final int common_btn_selected_color = 2131099794;
        public static final int common_dividercolor = 2131099795;
        public static final int common_half_black = 2131099807;
        public static final int common_red = 2131099808;
        public static final int common_textcolor_blue = 2131099809;
        public static final int common_white = 2131099810;
        public static final int common_window_gray = 2131099811;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165270;
        public static final int activity_vertical_margin = 2131165271;
        public static final int common_btn_height = 2131165363;
        public static final int common_diliverHeight = 2131165364;
        public static final int common_textsize_middle = 2131165366;
        public static final int common_textsize_small = 2131165367;
        public static final int common_textsize_xmiddle = 2131165368;
        public static final int common_topbar_height = 2131165370;
        public static final int footer_height = 2131165511;
        public static final int footer_padding = 2131165512;
        public static final int header_footer_left_right_padding = 2131165513;
        public static final int header_footer_top_bottom_padding = 2131165514;
        public static final int header_height = 2131165515;
        public static final int indicator_corner_radius = 2131165526;
        public static final int indicator_internal_padding = 2131165527;
        public static final int indicator_right_padding = 2131165528;
        public static final int ldrawer_barSize = 2131165532;
        public static final int ldrawer_drawableSize = 2131165533;
        public static final int ldrawer_gapBetweenBars = 2131165534;
        public static final int ldrawer_middleBarArrowSize = 2131165535;
        public static final int ldrawer_thickness = 2131165536;
        public static final int ldrawer_topBottomBarArrowSize = 2131165537;

        private dimen() {}
    }

    public static final class drawable {
        public static final int arrow_back = 2131231129;
        public static final int arrow_down = 2131231131;
        public static final int arrow_up = 2131231132;
        public static final int battery_bg = 2131231141;
        public static final int battery_charging = 2131231142;
        public static final int bg_color_selector = 2131231146;
        public static final int btn_common_topbar = 2131231164;
        public static final int btn_mimakejian_shurukuang = 2131231165;
        public static final int btn_mimakejian_shurukuang_press = 2131231166;
        public static final int circle_ball = 2131231190;
        public static final int clife_loading = 2131231191;
        public static final int common_dialog_bg = 2131231193;
        public static final int common_toast = 2131231213;
        public static final int default_ptr_flip = 2131231224;
        public static final int default_ptr_rotate = 2131231225;
        public static final int delete_selector = 2131231227;
        public static final int dialog_bg_a = 2131231237;
        public static final int dialog_bg_b = 2131231238;
        public static final int dialog_btn_bg_selector_a = 2131231239;
        public static final int dialog_btn_bg_selector_b = 2131231240;
        public static final int ic_launcher = 2131231300;
        public static final int icon_alert = 2131231326;
        public static final int icon_close = 2131231327;
        public static final int icon_delete = 2131231329;
        public static final int icon_search = 2131231347;
        public static final int indicator_arrow = 2131231349;
        public static final int indicator_bg_bottom = 2131231350;
        public static final int indicator_bg_top = 2131231351;
        public static final int main_icon_search = 2131231362;
        public static final int progressbar_horizontal1 = 2131231568;
        public static final int progressbar_horizontal_sleep = 2131231569;
        public static final int progressbar_horizontal_step = 2131231570;
        public static final int round_corner_progress_icon = 2131231574;
        public static final int search_clear_normal = 2131231580;
        public static final int search_clear_pressed = 2131231581;
        public static final int shape_oval_red = 2131231589;
        public static final int shape_oval_search_gray = 2131231590;
        public static final int shape_rect_angle_white = 2131231591;
        public static final int user_center_arrow = 2131231740;
        public static final int wheelview_bg = 2131231752;
        public static final int wheelview_val = 2131231753;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_comm_dialog_negative = 2131362328;
        public static final int btn_comm_dialog_positive = 2131362329;
        public static final int common_dialog_content_container = 2131362373;
        public static final int common_item_bg = 2131362374;
        public static final int common_top_bar = 2131362375;
        public static final int content = 2131362380;
        public static final int content_layout = 2131362383;
        public static final int fl_inner = 2131362510;
        public static final int fl_linearlayout = 2131362511;
        public static final int footer_arrow = 2131362518;
        public static final int footer_hint_text = 2131362519;
        public static final int footer_layout = 2131362520;
        public static final int footer_progressbar = 2131362521;
        public static final int gridview = 2131362539;
        public static final int header_arrow = 2131362551;
        public static final int header_content = 2131362552;
        public static final int header_hint_text = 2131362553;
        public static final int header_hint_time = 2131362554;
        public static final int header_layout = 2131362555;
        public static final int header_progressbar = 2131362556;
        public static final int header_text_layout = 2131362557;
        public static final int ivShareIcon = 2131362700;
        public static final int iv_battery_charging = 2131362705;
        public static final int iv_common_arrow = 2131362711;
        public static final int iv_common_left = 2131362712;
        public static final int left_click = 2131362741;
        public static final int left_image = 2131362742;
        public static final int ll_comm_dialog_title = 2131362764;
        public static final int loading_root = 2131362779;
        public static final int overlay_cancel = 2131363083;
        public static final int overlay_close = 2131363084;
        public static final int overlay_edit = 2131363085;
        public static final int overlay_search = 2131363086;
        public static final int pb_battery = 2131363101;
        public static final int process_loading_view_text = 2131363123;
        public static final int pull_to_refresh_image = 2131363136;
        public static final int pull_to_refresh_progress = 2131363137;
        public static final int pull_to_refresh_sub_text = 2131363138;
        public static final int pull_to_refresh_text = 2131363139;
        public static final int red_dot = 2131363156;
        public static final int right_click = 2131363179;
        public static final int right_img_one = 2131363181;
        public static final int right_img_two = 2131363182;
        public static final int right_text = 2131363185;
        public static final int round_corner_progress_background = 2131363210;
        public static final int round_corner_progress_header = 2131363211;
        public static final int round_corner_progress_icon = 2131363212;
        public static final int round_corner_progress_progress = 2131363213;
        public static final int round_corner_progress_secondary_progress = 2131363214;
        public static final int round_corner_progress_text = 2131363215;
        public static final int scrollview = 2131363239;
        public static final int title = 2131363385;
        public static final int title_img = 2131363387;
        public static final int tvShareText = 2131363427;
        public static final int tvToast = 2131363428;
        public static final int tv_comm_dialog_message = 2131363440;
        public static final int tv_comm_dialog_title = 2131363441;
        public static final int tv_common_diliver = 2131363442;
        public static final int tv_common_left = 2131363443;
        public static final int tv_common_right = 2131363444;
        public static final int webview = 2131363594;

        private id() {}
    }

    public static final class layout {
        public static final int activity_common_item = 2131558439;
        public static final int common_layout_dialog = 2131558617;
        public static final int common_layout_toast = 2131558618;
        public static final int common_topbar = 2131558619;
        public static final int common_topbar_help = 2131558620;
        public static final int common_topbar_overlay = 2131558621;
        public static final int common_vertical_dialog_layout = 2131558622;
        public static final int pull_to_refresh_header_horizontal = 2131558824;
        public static final int pull_to_refresh_header_vertical = 2131558825;
        public static final int pull_to_refresh_header_vertical_clife = 2131558826;
        public static final int round_corner_layout = 2131558829;
        public static final int round_corner_with_icon_layout = 2131558830;
        public static final int round_corner_with_text_layout = 2131558831;
        public static final int widget_footer = 2131558857;
        public static final int widget_header = 2131558858;
        public static final int widget_image_text = 2131558859;
        public static final int widget_process_loading_view = 2131558860;
        public static final int widget_xscrollview_layout = 2131558862;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886301;
        public static final int common_cancel = 2131886429;
        public static final int common_left_click = 2131886445;
        public static final int common_loading_prompt = 2131886446;
        public static final int common_no_network = 2131886447;
        public static final int common_sure = 2131886451;
        public static final int footer_hint_load_normal = 2131886573;
        public static final int footer_hint_load_ready = 2131886574;
        public static final int header_hint_refresh_loading = 2131886592;
        public static final int header_hint_refresh_normal = 2131886593;
        public static final int header_hint_refresh_ready = 2131886594;
        public static final int header_hint_refresh_time = 2131886595;
        public static final int please_input_important_word = 2131886880;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131886894;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131886895;
        public static final int pull_to_refresh_from_bottom_release_label = 2131886896;
        public static final int pull_to_refresh_pull_label = 2131886897;
        public static final int pull_to_refresh_refreshing_label = 2131886898;
        public static final int pull_to_refresh_release_label = 2131886899;

        private string() {}
    }

    public static final class style {
        public static final int AnimBottom = 2131951620;
        public static final int DialogFadeIn = 2131951887;
        public static final int Style_TopBar_White = 2131951971;
        public static final int common_dialogText = 2131952467;
        public static final int common_dialogText_Title = 2131952468;
        public static final int common_dialog_style = 2131952469;
        public static final int dialog = 2131952471;
        public static final int fade_animation = 2131952473;

        private style() {}
    }

    public static final class styleable {
        public static final int ColorToggleButton_toggole_ball_color = 0;
        public static final int ColorToggleButton_toggole_bg_color_sel = 1;
        public static final int ColorToggleButton_toggole_bg_color_unsel = 2;
        public static final int CommImageTextView_comm_itemName = 0;
        public static final int CommImageTextView_comm_topImageSrc = 1;
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int ItemLinearLayout_item_diliver_color = 0;
        public static final int ItemLinearLayout_item_funcName = 1;
        public static final int ItemLinearLayout_item_isShowRight = 2;
        public static final int ItemLinearLayout_item_leftImageId = 3;
        public static final int ItemLinearLayout_item_leftImageSrc = 4;
        public static final int ItemLinearLayout_item_rightImageId = 5;
        public static final int ItemLinearLayout_item_rightImageSrc = 6;
        public static final int ItemLinearLayout_item_rightText = 7;
        public static final int ItemLinearLayout_item_showDiliver = 8;
        public static final int ItemLinearLayout_item_showLeftImage = 9;
        public static final int ItemLinearLayout_item_showRightImage = 10;
        public static final int ItemLinearLayout_item_showRightText = 11;
        public static final int ItemLinearLayout_item_text_color = 12;
        public static final int PullToRefresh_ptrAdapterViewBackground = 0;
        public static final int PullToRefresh_ptrAnimationStyle = 1;
        public static final int PullToRefresh_ptrDrawable = 2;
        public static final int PullToRefresh_ptrDrawableBottom = 3;
        public static final int PullToRefresh_ptrDrawableEnd = 4;
        public static final int PullToRefresh_ptrDrawableStart = 5;
        public static final int PullToRefresh_ptrDrawableTop = 6;
        public static final int PullToRefresh_ptrHeaderBackground = 7;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 8;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 9;
        public static final int PullToRefresh_ptrHeaderTextColor = 10;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
        public static final int PullToRefresh_ptrMode = 12;
        public static final int PullToRefresh_ptrOverScroll = 13;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
        public static final int PullToRefresh_ptrShowIndicator = 17;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 18;
        public static final int RoundCornerProgress_rcAutoTextChange = 0;
        public static final int RoundCornerProgress_rcBackgroundColor = 1;
        public static final int RoundCornerProgress_rcBackgroundPadding = 2;
        public static final int RoundCornerProgress_rcBackgroundRadius = 3;
        public static final int RoundCornerProgress_rcHeaderColor = 4;
        public static final int RoundCornerProgress_rcIconPadding = 5;
        public static final int RoundCornerProgress_rcIconSize = 6;
        public static final int RoundCornerProgress_rcIconSrc = 7;
        public static final int RoundCornerProgress_rcMax = 8;
        public static final int RoundCornerProgress_rcProgress = 9;
        public static final int RoundCornerProgress_rcProgressColor = 10;
        public static final int RoundCornerProgress_rcSecondaryProgress = 11;
        public static final int RoundCornerProgress_rcSecondaryProgressColor = 12;
        public static final int RoundCornerProgress_rcTextProgress = 13;
        public static final int RoundCornerProgress_rcTextProgressColor = 14;
        public static final int RoundCornerProgress_rcTextProgressPadding = 15;
        public static final int RoundCornerProgress_rcTextProgressSize = 16;
        public static final int RoundCornerProgress_rcTextProgressUnit = 17;
        public static final int RoundCornerProgress_rcTextProgressWidth = 18;
        public static final int RoundImageView_round_border_color = 0;
        public static final int RoundImageView_round_border_width = 1;
        public static final int SideBar_ChooseBgDrawable = 0;
        public static final int SideBar_ChooseTextColor = 1;
        public static final int SideBar_TextSize = 2;
        public static final int SideBar_UnChooseBgDrawable = 3;
        public static final int SideBar_UnChooseTextColor = 4;
        public static final int[] ColorToggleButton = {R.attr.toggole_ball_color, R.attr.toggole_bg_color_sel, R.attr.toggole_bg_color_unsel};
        public static final int[] CommImageTextView = {R.attr.comm_itemName, R.attr.comm_topImageSrc};
        public static final int[] CustomTheme = {R.attr.gifViewStyle};
        public static final int[] GifTextureView = {R.attr.gifSource, R.attr.isOpaque};
        public static final int[] GifView = {R.attr.freezesAnimation, 2130969362};
        public static final int[] ItemLinearLayout = {R.attr.item_diliver_color, R.attr.item_funcName, R.attr.item_isShowRight, R.attr.item_leftImageId, R.attr.item_leftImageSrc, R.attr.item_rightImageId, R.attr.item_rightImageSrc, R.attr.item_rightText, R.attr.item_showDiliver, R.attr.item_showLeftImage, R.attr.item_showRightImage, R.attr.item_showRightText, R.attr.item_text_color};
        public static final int[] PullToRefresh = {R.attr.ptrAdapterViewBackground, R.attr.ptrAnimationStyle, R.attr.ptrDrawable, R.attr.ptrDrawableBottom, R.attr.ptrDrawableEnd, R.attr.ptrDrawableStart, R.attr.ptrDrawableTop, R.attr.ptrHeaderBackground, R.attr.ptrHeaderSubTextColor, R.attr.ptrHeaderTextAppearance, R.attr.ptrHeaderTextColor, R.attr.ptrListViewExtrasEnabled, R.attr.ptrMode, R.attr.ptrOverScroll, R.attr.ptrRefreshableViewBackground, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrShowIndicator, R.attr.ptrSubHeaderTextAppearance};
        public static final int[] RoundCornerProgress = {R.attr.rcAutoTextChange, R.attr.rcBackgroundColor, R.attr.rcBackgroundPadding, R.attr.rcBackgroundRadius, R.attr.rcHeaderColor, R.attr.rcIconPadding, R.attr.rcIconSize, R.attr.rcIconSrc, R.attr.rcMax, R.attr.rcProgress, R.attr.rcProgressColor, R.attr.rcSecondaryProgress, R.attr.rcSecondaryProgressColor, R.attr.rcTextProgress, R.attr.rcTextProgressColor, R.attr.rcTextProgressPadding, R.attr.rcTextProgressSize, R.attr.rcTextProgressUnit, R.attr.rcTextProgressWidth};
        public static final int[] RoundImageView = {R.attr.round_border_color, R.attr.round_border_width};
        public static final int[] SideBar = {R.attr.ChooseBgDrawable, R.attr.ChooseTextColor, R.attr.TextSize, R.attr.UnChooseBgDrawable, R.attr.UnChooseTextColor};

        private styleable() {}
    }
}
