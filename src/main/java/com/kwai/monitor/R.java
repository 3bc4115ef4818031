package com.kwai.monitor;

public final class R {
    public static final class anim {
        public static final int umcsdk_anim_loading = 0x7f050000;
    }

    public static final class attr {
        public static final int freezesAnimation = 0x7f010002;
        public static final int gifSource = 0x7f010000;
        public static final int isOpaque = 0x7f010001;
    }

    public static final class drawable {
        public static final int push = 0x7f020000;
        public static final int push_small = 0x7f020001;
        public static final int umcsdk_check_image = 0x7f020002;
        public static final int umcsdk_load_dot_white = 0x7f020003;
        public static final int umcsdk_login_btn_bg = 0x7f020004;
        public static final int umcsdk_mobile_logo = 0x7f020005;
        public static final int umcsdk_return_bg = 0x7f020006;
        public static final int umcsdk_shanyan_authbackground = 0x7f020007;
        public static final int umcsdk_shanyan_btn_normal = 0x7f020008;
        public static final int umcsdk_shanyan_btn_press = 0x7f020009;
        public static final int umcsdk_shanyan_loading_bg = 0x7f02000a;
        public static final int umcsdk_shanyan_progress_anim = 0x7f02000b;
        public static final int umcsdk_shanyan_progress_bar_states = 0x7f02000c;
        public static final int umcsdk_uncheck_image = 0x7f02000d;
        public static final int unity_static_splash = 0x7f02000e;
    }

    public static final class id {
        public static final int applog_tag_ignore = 0x7f080000;
        public static final int applog_tag_view_exposure_observe_flag = 0x7f080001;
        public static final int applog_tag_view_id = 0x7f080002;
        public static final int applog_tag_view_name = 0x7f080003;
        public static final int getui_big_bigtext_defaultView = 0x7f08002a;
        public static final int getui_big_bigview_defaultView = 0x7f080029;
        public static final int getui_big_defaultView = 0x7f080021;
        public static final int getui_big_default_Content = 0x7f080020;
        public static final int getui_big_imageView_headsup = 0x7f08001e;
        public static final int getui_big_imageView_headsup2 = 0x7f080019;
        public static final int getui_big_notification = 0x7f080025;
        public static final int getui_big_notification_content = 0x7f080028;
        public static final int getui_big_notification_date = 0x7f080023;
        public static final int getui_big_notification_icon = 0x7f080022;
        public static final int getui_big_notification_icon2 = 0x7f080024;
        public static final int getui_big_notification_title = 0x7f080026;
        public static final int getui_big_notification_title_center = 0x7f080027;
        public static final int getui_big_text_headsup = 0x7f08001f;
        public static final int getui_bigview_banner = 0x7f080016;
        public static final int getui_bigview_expanded = 0x7f080015;
        public static final int getui_headsup_banner = 0x7f080018;
        public static final int getui_icon_headsup = 0x7f08001a;
        public static final int getui_message_headsup = 0x7f08001d;
        public static final int getui_notification_L = 0x7f080033;
        public static final int getui_notification_L_context = 0x7f080038;
        public static final int getui_notification_L_icon = 0x7f08002c;
        public static final int getui_notification_L_line1 = 0x7f080030;
        public static final int getui_notification_L_line2 = 0x7f080034;
        public static final int getui_notification_L_line3 = 0x7f080037;
        public static final int getui_notification_L_right_icon = 0x7f080039;
        public static final int getui_notification_L_time = 0x7f080036;
        public static final int getui_notification__style2_title = 0x7f08000f;
        public static final int getui_notification_bg = 0x7f080007;
        public static final int getui_notification_date = 0x7f080009;
        public static final int getui_notification_download_L = 0x7f08002d;
        public static final int getui_notification_download_content = 0x7f080013;
        public static final int getui_notification_download_content_L = 0x7f080031;
        public static final int getui_notification_download_info_L = 0x7f080032;
        public static final int getui_notification_download_progressBar_L = 0x7f08002f;
        public static final int getui_notification_download_progressbar = 0x7f080014;
        public static final int getui_notification_download_title_L = 0x7f08002e;
        public static final int getui_notification_headsup = 0x7f080017;
        public static final int getui_notification_icon = 0x7f080008;
        public static final int getui_notification_icon2 = 0x7f08000a;
        public static final int getui_notification_l_layout = 0x7f08002b;
        public static final int getui_notification_style1 = 0x7f08000b;
        public static final int getui_notification_style1_content = 0x7f08000d;
        public static final int getui_notification_style1_title = 0x7f08000c;
        public static final int getui_notification_style2 = 0x7f08000e;
        public static final int getui_notification_style3 = 0x7f080010;
        public static final int getui_notification_style3_content = 0x7f080011;
        public static final int getui_notification_style4 = 0x7f080012;
        public static final int getui_notification_title_L = 0x7f080035;
        public static final int getui_root_view = 0x7f080006;
        public static final int getui_time_headsup = 0x7f08001c;
        public static final int getui_title_headsup = 0x7f08001b;
        public static final int shanyan_view_authority_finish = 0x7f080041;
        public static final int shanyan_view_baseweb_webview = 0x7f08004d;
        public static final int shanyan_view_bt_one_key_login = 0x7f080044;
        public static final int shanyan_view_identify_tv = 0x7f080046;
        public static final int shanyan_view_loading = 0x7f08003d;
        public static final int shanyan_view_loading_parent = 0x7f08003c;
        public static final int shanyan_view_log_image = 0x7f080042;
        public static final int shanyan_view_login_boby = 0x7f080040;
        public static final int shanyan_view_login_layout = 0x7f08003e;
        public static final int shanyan_view_navigationbar_back = 0x7f08004b;
        public static final int shanyan_view_navigationbar_back_root = 0x7f08004a;
        public static final int shanyan_view_navigationbar_include = 0x7f08003f;
        public static final int shanyan_view_navigationbar_title = 0x7f08004c;
        public static final int shanyan_view_onkeylogin_loading = 0x7f080048;
        public static final int shanyan_view_privace_cancel = 0x7f08003b;
        public static final int shanyan_view_privacy_checkbox = 0x7f080050;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 0x7f08004f;
        public static final int shanyan_view_privacy_ensure = 0x7f08003a;
        public static final int shanyan_view_privacy_include = 0x7f080045;
        public static final int shanyan_view_privacy_text = 0x7f080051;
        public static final int shanyan_view_shanyan_navigationbar_root = 0x7f080049;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 0x7f08004e;
        public static final int shanyan_view_slogan = 0x7f080047;
        public static final int shanyan_view_tv_per_code = 0x7f080043;
        public static final int text_tip = 0x7f080005;
        public static final int unitySurfaceView = 0x7f080004;
    }

    public static final class layout {
        public static final int applog_activity_simulate = 0x7f040000;
        public static final int getui_notification = 0x7f040001;
        public static final int layout_shanyan_dialog_privacy = 0x7f040002;
        public static final int layout_shanyan_dialog_privacy_land = 0x7f040003;
        public static final int layout_shanyan_loading_item = 0x7f040004;
        public static final int layout_shanyan_login = 0x7f040005;
        public static final int layout_shanyan_navigationbar_item = 0x7f040006;
        public static final int layout_shanyan_privacy = 0x7f040007;
        public static final int layout_shanyan_privacy_item = 0x7f040008;
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f030000;
        public static final int app_icon_round = 0x7f030001;
        public static final int ic_launcher_background = 0x7f030002;
    }

    public static final class raw {
        public static final int keep = 0x7f070000;
    }

    public static final class string {
        public static final int app_name = 0x7f090000;
        public static final int game_view_content_description = 0x7f090004;
        public static final int loading = 0x7f090001;
        public static final int loading_go_auth = 0x7f090002;
        public static final int loading_go_pay = 0x7f090003;
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f0a0002;
        public static final int TranslucentTheme = 0x7f0a0000;
        public static final int UnityThemeSelector = 0x7f0a0001;
        public static final int UnityThemeSelector_Translucent = 0x7f0a0003;
    }

    public static final class xml {
        public static final int file_paths = 0x7f060000;
        public static final int provider_paths = 0x7f060001;
    }

    public static final class styleable {
        /** Attributes that can be used with a GifTextureView.
         @see #GifTextureView_gifSource
         @see #GifTextureView_isOpaque
         */
        public static final int[] GifTextureView = {
                0x7f010000, 0x7f010001
        };
        /**
         <p>This symbol is the offset where the {@link com.kwai.monitor.R.attr#gifSource}
         attribute's value can be found in the {@link #GifTextureView} array.
         */
        public static final int GifTextureView_gifSource = 0;
        /**
         <p>This symbol is the offset where the {@link com.kwai.monitor.R.attr#isOpaque}
         attribute's value can be found in the {@link #GifTextureView} array.
         */
        public static final int GifTextureView_isOpaque = 1;
        /** Attributes that can be used with a GifView.
         @see #GifView_freezesAnimation
         */
        public static final int[] GifView = {
                0x7f010002
        };
        /**
         <p>This symbol is the offset where the {@link com.kwai.monitor.R.attr#freezesAnimation}
         attribute's value can be found in the {@link #GifView} array.
         */
        public static final int GifView_freezesAnimation = 0;
    };
}
