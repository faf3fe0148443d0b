package com.briteno.ui;

public final class R {

    public static final class anim {
        public static final int zoomin = 2130968576;
        public static final int zoomout = 2130968577;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int author_text = 2131034138;
        public static final int background_color = 2131034129;
        public static final int black = 2131034113;
        public static final int blue = 2131034119;
        public static final int bright_foreground_light = 2131034130;
        public static final int bright_foreground_light_disabled = 2131034132;
        public static final int bright_foreground_light_inverse = 2131034131;
        public static final int dim_foreground_light = 2131034133;
        public static final int dim_foreground_light_disabled = 2131034134;
        public static final int dim_foreground_light_inverse = 2131034135;
        public static final int dim_foreground_light_inverse_disabled = 2131034136;
        public static final int face_bg = 2131034139;
        public static final int foot_loading_bg = 2131034153;
        public static final int frame_button_text_nor = 2131034140;
        public static final int frame_button_text_select = 2131034141;
        public static final int full_transparent = 2131034127;
        public static final int gold = 2131034116;
        public static final int gray = 2131034114;
        public static final int gray_1 = 2131034150;
        public static final int gray_2 = 2131034151;
        public static final int gray_3 = 2131034152;
        public static final int grayslate = 2131034125;
        public static final int graywhite = 2131034124;
        public static final int green = 2131034118;
        public static final int half_transparent = 2131034128;
        public static final int head_text = 2131034137;
        public static final int lemonyellow = 2131034123;
        public static final int lightblue = 2131034126;
        public static final int listitem_black = 2131034143;
        public static final int listitem_blue = 2131034145;
        public static final int listitem_gray = 2131034146;
        public static final int listitem_green = 2131034147;
        public static final int listitem_greenyellow = 2131034148;
        public static final int listitem_transparent = 2131034142;
        public static final int listitem_white = 2131034144;
        public static final int listitem_yellow = 2131034149;
        public static final int orange = 2131034122;
        public static final int pink = 2131034121;
        public static final int purple = 2131034120;
        public static final int red = 2131034115;
        public static final int splash_notification_bg = 2131034154;
        public static final int white = 2131034112;
        public static final int yellow = 2131034117;
    }

    public static final class dimen {
        public static final int font_size_l = 2131099677;
        public static final int font_size_m = 2131099678;
        public static final int font_size_s = 2131099679;
        public static final int height_large = 2131099691;
        public static final int height_medium = 2131099689;
        public static final int height_small = 2131099687;
        public static final int space_1 = 2131099676;
        public static final int space_2 = 2131099675;
        public static final int space_3 = 2131099674;
        public static final int space_large = 2131099684;
        public static final int space_large_h = 2131099685;
        public static final int space_medium = 2131099682;
        public static final int space_medium_h = 2131099683;
        public static final int space_small = 2131099680;
        public static final int space_small_h = 2131099681;
        public static final int text_size_10 = 2131099670;
        public static final int text_size_11 = 2131099669;
        public static final int text_size_12 = 2131099668;
        public static final int text_size_13 = 2131099667;
        public static final int text_size_14 = 2131099666;
        public static final int text_size_15 = 2131099665;
        public static final int text_size_16 = 2131099664;
        public static final int text_size_17 = 2131099663;
        public static final int text_size_18 = 2131099662;
        public static final int text_size_19 = 2131099661;
        public static final int text_size_20 = 2131099660;
        public static final int text_size_21 = 2131099659;
        public static final int text_size_22 = 2131099658;
        public static final int text_size_23 = 2131099657;
        public static final int text_size_24 = 2131099656;
        public static final int text_size_25 = 2131099655;
        public static final int text_size_26 = 2131099654;
        public static final int text_size_27 = 2131099653;
        public static final int text_size_28 = 2131099652;
        public static final int text_size_29 = 2131099651;
        public static final int text_size_30 = 2131099650;
        public static final int text_size_31 = 2131099649;
        public static final int text_size_32 = 2131099648;
        public static final int text_size_7 = 2131099673;
        public static final int text_size_8 = 2131099672;
        public static final int text_size_9 = 2131099671;
        public static final int width_large = 2131099690;
        public static final int width_medium = 2131099688;
        public static final int width_small = 2131099686;
    }

    public static final class drawable {
        public static final int accept_page = 2130837504;
        public static final int arrow_normal = 2130837505;
        public static final int back = 2130837506;
        public static final int badge_ifaux = 2130837507;
        public static final int btn_points_normal = 2130837508;
        public static final int btn_points_pressed = 2130837509;
        public static final int btn_points_selector = 2130837510;
        public static final int ctr_box = 2130837511;
        public static final int ctr_line = 2130837512;
        public static final int divider_line = 2130837513;
        public static final int fav_add = 2130837514;
        public static final int fav_ok = 2130837515;
        public static final int folder = 2130837516;
        public static final int folder_accept = 2130837517;
        public static final int folderfull = 2130837518;
        public static final int full_page = 2130837519;
        public static final int ic_action_search = 2130837520;
        public static final int ic_launcher = 2130837521;
        public static final int if_select_style = 2130837522;
        public static final int list_item_bg_normal = 2130837523;
        public static final int list_item_bg_selected = 2130837524;
        public static final int list_item_bg_selector = 2130837525;
        public static final int logo = 2130837526;
        public static final int logo3124 = 2130837527;
        public static final int mylogo = 2130837528;
        public static final int null_dat = 2130837529;
        public static final int scrollbar = 2130837530;
        public static final int search_bar = 2130837531;
        public static final int search_btn_bg = 2130837532;
        public static final int search_close = 2130837533;
        public static final int search_inbar = 2130837534;
        public static final int search_inbar_hover = 2130837535;
        public static final int set_off = 2130837536;
        public static final int set_on = 2130837537;
        public static final int title_bar = 2130837538;
        public static final int title_bar_bg = 2130837539;
        public static final int toast_bg = 2130837540;
        public static final int topbar_btn_bg = 2130837541;
        public static final int topbar_btn_pressed = 2130837542;
        public static final int topbar_btn_search = 2130837543;
        public static final int widget_bar_active_nor = 2130837544;
        public static final int widget_bar_active_over = 2130837545;
        public static final int widget_bar_bg = 2130837546;
        public static final int widget_bar_bg_n = 2130837547;
        public static final int widget_bar_bg_p = 2130837548;
        public static final int widget_bar_cut_off = 2130837549;
        public static final int widget_bar_detail = 2130837550;
        public static final int widget_bar_detail_nor = 2130837551;
        public static final int widget_bar_detail_over = 2130837552;
        public static final int widget_bar_face_nor = 2130837553;
        public static final int widget_bar_face_over = 2130837554;
        public static final int widget_bar_favorite = 2130837555;
        public static final int widget_bar_favorite_n = 2130837556;
        public static final int widget_bar_favorite_p = 2130837557;
        public static final int widget_bar_favorite_y = 2130837558;
        public static final int widget_bar_more = 2130837559;
        public static final int widget_bar_more_nor = 2130837560;
        public static final int widget_bar_more_over = 2130837561;
        public static final int widget_bar_news = 2130837562;
        public static final int widget_bar_news_nor = 2130837563;
        public static final int widget_bar_news_over = 2130837564;
        public static final int widget_bar_question = 2130837565;
        public static final int widget_bar_question_nor = 2130837566;
        public static final int widget_bar_question_over = 2130837567;
        public static final int widget_bar_share = 2130837568;
        public static final int widget_bar_share_nor = 2130837569;
        public static final int widget_bar_share_over = 2130837570;
    }

    public static final class id {
        public static final int activity_normal_item_iv = 2131361813;
        public static final int activity_normal_item_iv2 = 2131361815;
        public static final int activity_normal_item_tv = 2131361814;
        public static final int activity_topic_item_iv = 2131361835;
        public static final int activity_topic_item_tv = 2131361836;
        public static final int activity_topic_item_tv2 = 2131361837;
        public static final int adview1 = 2131361838;
        public static final int btn_get_points = 2131361833;
        public static final int commonfragment = 2131361821;
        public static final int content_footbar_copy = 2131361840;
        public static final int content_footbar_favorite = 2131361841;
        public static final int content_footbar_share = 2131361842;
        public static final int content_footbar_show = 2131361839;
        public static final int content_include_footer = 2131361796;
        public static final int content_include_header = 2131361792;
        public static final int content_tv_content = 2131361795;
        public static final int content_tv_title = 2131361793;
        public static final int home_title_include = 2131361823;
        public static final int imageView1 = 2131361799;
        public static final int main_footbar_fav = 2131361808;
        public static final int main_footbar_feil = 2131361807;
        public static final int main_footbar_norm = 2131361805;
        public static final int main_footbar_prog = 2131361806;
        public static final int main_head_logo = 2131361810;
        public static final int main_head_search = 2131361812;
        public static final int main_head_title = 2131361811;
        public static final int main_include_body = 2131361801;
        public static final int main_include_footer = 2131361802;
        public static final int main_include_header = 2131361800;
        public static final int main_linearlayout_footer = 2131361804;
        public static final int main_pager = 2131361803;
        public static final int menu_exit = 2131361845;
        public static final int menu_settings = 2131361844;
        public static final int normal_listview = 2131361816;
        public static final int root = 2131361843;
        public static final int search_bt = 2131361820;
        public static final int search_clear_bt = 2131361819;
        public static final int search_et = 2131361818;
        public static final int setting_account_bind_lly = 2131361822;
        public static final int setting_jifen = 2131361832;
        public static final int setting_pop_rl = 2131361824;
        public static final int setting_show_cb = 2131361825;
        public static final int setting_wifi_cb = 2131361828;
        public static final int setting_wifi_rl = 2131361826;
        public static final int setting_wifi_rl_jifen = 2131361830;
        public static final int specialty_include_header = 2131361834;
        public static final int splash_loading = 2131361798;
        public static final int splash_text = 2131361797;
        public static final int sview = 2131361794;
        public static final int top_bar = 2131361809;
        public static final int topic_include_header = 2131361817;
        public static final int tv_version = 2131361827;
        public static final int tv_weibo = 2131361829;
        public static final int tv_weibo_jifen = 2131361831;
    }

    public static final class layout {
        public static final int activity_content = 2130903040;
        public static final int activity_feil = 2130903041;
        public static final int activity_loading = 2130903042;
        public static final int activity_main = 2130903043;
        public static final int activity_main_body = 2130903044;
        public static final int activity_main_footer = 2130903045;
        public static final int activity_main_header = 2130903046;
        public static final int activity_normal = 2130903047;
        public static final int activity_normal_item = 2130903048;
        public static final int activity_normal_listview = 2130903049;
        public static final int activity_project = 2130903050;
        public static final int activity_search = 2130903051;
        public static final int activity_search_ui = 2130903052;
        public static final int activity_setting = 2130903053;
        public static final int activity_specialty = 2130903054;
        public static final int activity_topic = 2130903055;
        public static final int activity_topic_item = 2130903056;
        public static final int activity_topic_item_s = 2130903057;
        public static final int activity_topic_ui = 2130903058;
        public static final int activity_youmi_banner = 2130903059;
        public static final int content_footer = 2130903060;
        public static final int loading_toast = 2130903061;
        public static final int ondata = 2130903062;
    }

    public static final class menu {
        public static final int activity_main = 2131296256;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165185;
        public static final int menu_exit = 2131165187;
        public static final int menu_settings = 2131165186;
        public static final int title_activity_main = 2131165188;
        public static final int xiaomi_bytes_unit = 2131165193;
        public static final int xiaomi_external_storage_unavailable = 2131165192;
        public static final int xiaomi_kilobytes_unit = 2131165194;
        public static final int xiaomi_megabytes_unit = 2131165195;
        public static final int xiaomi_update_dialog_message = 2131165190;
        public static final int xiaomi_update_dialog_message_diff = 2131165191;
        public static final int xiaomi_update_dialog_title = 2131165189;
    }

    public static final class style {
        public static final int AppTheme = 2131230720;
        public static final int footbar = 2131230721;
        public static final int main_footbar_cutline = 2131230724;
        public static final int main_footbar_image = 2131230722;
        public static final int main_footbar_radio = 2131230725;
        public static final int main_head_title = 2131230723;
        public static final int toast_text = 2131230726;
    }
}
