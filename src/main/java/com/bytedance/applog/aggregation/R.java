package com.bytedance.applog.aggregation;

public final class R {
    public static final class anim {
        public static final int umcsdk_anim_loading = 2131034112;
    }

    public static final class attr {
        public static final int freezesAnimation = 2130771970;
        public static final int gifSource = 2130771968;
        public static final int isOpaque = 2130771969;
    }

    public static final class drawable {
        public static final int push = 2130837504;
        public static final int push_small = 2130837505;
        public static final int umcsdk_check_image = 2130837506;
        public static final int umcsdk_load_dot_white = 2130837507;
        public static final int umcsdk_login_btn_bg = 2130837508;
        public static final int umcsdk_mobile_logo = 2130837509;
        public static final int umcsdk_return_bg = 2130837510;
        public static final int umcsdk_shanyan_authbackground = 2130837511;
        public static final int umcsdk_shanyan_btn_normal = 2130837512;
        public static final int umcsdk_shanyan_btn_press = 2130837513;
        public static final int umcsdk_shanyan_loading_bg = 2130837514;
        public static final int umcsdk_shanyan_progress_anim = 2130837515;
        public static final int umcsdk_shanyan_progress_bar_states = 2130837516;
        public static final int umcsdk_uncheck_image = 2130837517;
        public static final int unity_static_splash = 2130837518;
    }

    public static final class id {
        public static final int applog_tag_ignore = 2131230720;
        public static final int applog_tag_view_exposure_observe_flag = 2131230721;
        public static final int applog_tag_view_id = 2131230722;
        public static final int applog_tag_view_name = 2131230723;
        public static final int getui_big_bigtext_defaultView = 2131230762;
        public static final int getui_big_bigview_defaultView = 2131230761;
        public static final int getui_big_defaultView = 2131230753;
        public static final int getui_big_default_Content = 2131230752;
        public static final int getui_big_imageView_headsup = 2131230750;
        public static final int getui_big_imageView_headsup2 = 2131230745;
        public static final int getui_big_notification = 2131230757;
        public static final int getui_big_notification_content = 2131230760;
        public static final int getui_big_notification_date = 2131230755;
        public static final int getui_big_notification_icon = 2131230754;
        public static final int getui_big_notification_icon2 = 2131230756;
        public static final int getui_big_notification_title = 2131230758;
        public static final int getui_big_notification_title_center = 2131230759;
        public static final int getui_big_text_headsup = 2131230751;
        public static final int getui_bigview_banner = 2131230742;
        public static final int getui_bigview_expanded = 2131230741;
        public static final int getui_headsup_banner = 2131230744;
        public static final int getui_icon_headsup = 2131230746;
        public static final int getui_message_headsup = 2131230749;
        public static final int getui_notification_L = 2131230771;
        public static final int getui_notification_L_context = 2131230776;
        public static final int getui_notification_L_icon = 2131230764;
        public static final int getui_notification_L_line1 = 2131230768;
        public static final int getui_notification_L_line2 = 2131230772;
        public static final int getui_notification_L_line3 = 2131230775;
        public static final int getui_notification_L_right_icon = 2131230777;
        public static final int getui_notification_L_time = 2131230774;
        public static final int getui_notification__style2_title = 2131230735;
        public static final int getui_notification_bg = 2131230727;
        public static final int getui_notification_date = 2131230729;
        public static final int getui_notification_download_L = 2131230765;
        public static final int getui_notification_download_content = 2131230739;
        public static final int getui_notification_download_content_L = 2131230769;
        public static final int getui_notification_download_info_L = 2131230770;
        public static final int getui_notification_download_progressBar_L = 2131230767;
        public static final int getui_notification_download_progressbar = 2131230740;
        public static final int getui_notification_download_title_L = 2131230766;
        public static final int getui_notification_headsup = 2131230743;
        public static final int getui_notification_icon = 2131230728;
        public static final int getui_notification_icon2 = 2131230730;
        public static final int getui_notification_l_layout = 2131230763;
        public static final int getui_notification_style1 = 2131230731;
        public static final int getui_notification_style1_content = 2131230733;
        public static final int getui_notification_style1_title = 2131230732;
        public static final int getui_notification_style2 = 2131230734;
        public static final int getui_notification_style3 = 2131230736;
        public static final int getui_notification_style3_content = 2131230737;
        public static final int getui_notification_style4 = 2131230738;
        public static final int getui_notification_title_L = 2131230773;
        public static final int getui_root_view = 2131230726;
        public static final int getui_time_headsup = 2131230748;
        public static final int getui_title_headsup = 2131230747;
        public static final int shanyan_view_authority_finish = 2131230785;
        public static final int shanyan_view_baseweb_webview = 2131230797;
        public static final int shanyan_view_bt_one_key_login = 2131230788;
        public static final int shanyan_view_identify_tv = 2131230790;
        public static final int shanyan_view_loading = 2131230781;
        public static final int shanyan_view_loading_parent = 2131230780;
        public static final int shanyan_view_log_image = 2131230786;
        public static final int shanyan_view_login_boby = 2131230784;
        public static final int shanyan_view_login_layout = 2131230782;
        public static final int shanyan_view_navigationbar_back = 2131230795;
        public static final int shanyan_view_navigationbar_back_root = 2131230794;
        public static final int shanyan_view_navigationbar_include = 2131230783;
        public static final int shanyan_view_navigationbar_title = 2131230796;
        public static final int shanyan_view_onkeylogin_loading = 2131230792;
        public static final int shanyan_view_privace_cancel = 2131230779;
        public static final int shanyan_view_privacy_checkbox = 2131230800;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131230799;
        public static final int shanyan_view_privacy_ensure = 2131230778;
        public static final int shanyan_view_privacy_include = 2131230789;
        public static final int shanyan_view_privacy_text = 2131230801;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131230793;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131230798;
        public static final int shanyan_view_slogan = 2131230791;
        public static final int shanyan_view_tv_per_code = 2131230787;
        public static final int text_tip = 2131230725;
        public static final int unitySurfaceView = 2131230724;
    }

    public static final class layout {
        public static final int applog_activity_simulate = 2130968576;
        public static final int getui_notification = 2130968577;
        public static final int layout_shanyan_dialog_privacy = 2130968578;
        public static final int layout_shanyan_dialog_privacy_land = 2130968579;
        public static final int layout_shanyan_loading_item = 2130968580;
        public static final int layout_shanyan_login = 2130968581;
        public static final int layout_shanyan_navigationbar_item = 2130968582;
        public static final int layout_shanyan_privacy = 2130968583;
        public static final int layout_shanyan_privacy_item = 2130968584;
    }

    public static final class mipmap {
        public static final int app_icon = 2130903040;
        public static final int app_icon_round = 2130903041;
        public static final int ic_launcher_background = 2130903042;
    }

    public static final class raw {
        public static final int keep = 2131165184;
    }

    public static final class string {
        public static final int app_name = 2131296256;
        public static final int game_view_content_description = 2131296260;
        public static final int loading = 2131296257;
        public static final int loading_go_auth = 2131296258;
        public static final int loading_go_pay = 2131296259;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131361794;
        public static final int TranslucentTheme = 2131361792;
        public static final int UnityThemeSelector = 2131361793;
        public static final int UnityThemeSelector_Translucent = 2131361795;
    }

    public static final class xml {
        public static final int file_paths = 2131099648;
        public static final int provider_paths = 2131099649;
    }

    public static final class styleable {
        public static final int[] GifTextureView = new int[]{R.attr.gifSource, R.attr.isOpaque};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView = new int[]{R.attr.freezesAnimation};
        public static final int GifView_freezesAnimation = 0;
    }
}
