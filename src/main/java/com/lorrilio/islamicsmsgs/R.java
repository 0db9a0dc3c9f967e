package com.lorrilio.islamicsmsgs;

public final class R {
    private R() {}

    public static final class anim {
        public static int button_scale = 2130771992;
        public static int forwardrotate = 2130771997;
        public static int grow_from_middle = 2130771999;
        public static int shrink_to_middle = 2130772015;
        private anim() {}
    }

    public static final class array {
        public static int doaa = 2130903040;
        public static int fatwa = 2130903041;
        private array() {}
    }

    public static final class color {
        public static int bg = 2131099681;
        public static int black = 2131099682;
        public static int cat_text_color = 2131099701;
        public static int colorAccent = 2131099702;
        public static int colorAccent2 = 2131099703;
        public static int colorPrimary = 2131099704;
        public static int colorPrimaryDark = 2131099705;
        public static int detail_text_color = 2131099755;
        public static int divider_color = 2131099760;
        public static int ic_launcher_background = 2131099767;
        public static int icon_color = 2131099768;
        public static int message_text_color = 2131100368;
        public static int white = 2131100448;
        public static int window_background = 2131100449;
        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int card_margin = 2131165270;
        public static int card_padding = 2131165271;
        public static int detail_backdrop_height = 2131165332;
        public static int fab_margin = 2131165335;
        public static int list_item_avatar_size = 2131165349;
        private dimen() {}
    }

    public static final class drawable {
        public static int border_bottom = 2131230844;
        public static int cat_corner = 2131230853;
        public static int cat_corner2 = 2131230854;
        public static int cat_corner3 = 2131230855;
        public static int ic_action_back = 2131230882;
        public static int ic_action_check = 2131230883;
        public static int ic_action_check_all = 2131230884;
        public static int ic_action_clear = 2131230885;
        public static int ic_action_close = 2131230886;
        public static int ic_action_copy = 2131230887;
        public static int ic_action_edit = 2131230888;
        public static int ic_action_facebook = 2131230889;
        public static int ic_action_fav = 2131230890;
        public static int ic_action_fav23 = 2131230891;
        public static int ic_action_fav44 = 2131230892;
        public static int ic_action_font_size = 2131230893;
        public static int ic_action_goto = 2131230894;
        public static int ic_action_invite = 2131230895;
        public static int ic_action_msg_o = 2131230896;
        public static int ic_action_new_w = 2131230897;
        public static int ic_action_search = 2131230898;
        public static int ic_action_share = 2131230899;
        public static int ic_action_theme = 2131230900;
        public static int ic_action_whats = 2131230901;
        public static int ic_privacy = 2131230919;
        public static int ic_share = 2131230921;
        public static int icon_dark_edit = 2131230922;
        public static int icon_dark_exit = 2131230923;
        public static int icon_dark_info = 2131230924;
        public static int icon_dark_redo = 2131230925;
        public static int icon_dark_refresh = 2131230926;
        public static int icon_dark_save = 2131230927;
        public static int icon_dark_share = 2131230928;
        public static int icon_dark_undo = 2131230929;
        public static int icon_light_edit = 2131230930;
        public static int icon_light_exit = 2131230931;
        public static int icon_light_info = 2131230932;
        public static int icon_light_redo = 2131230933;
        public static int icon_light_refresh = 2131230934;
        public static int icon_light_save = 2131230935;
        public static int icon_light_share = 2131230936;
        public static int icon_light_undo = 2131230937;
        public static int logo = 2131230939;
        public static int stroke_border = 2131231014;
        private drawable() {}
    }

    public static final class font {
        public static int gess = 2131296256;
        private font() {}
    }

    public static final class id {
        public static int Cat_list_container = 2131361796;
        public static int action_facebook = 2131361854;
        public static int action_more = 2131361861;
        public static int action_rate = 2131361862;
        public static int action_share = 2131361863;
        public static int adView = 2131361867;
        public static int ads = 2131361871;
        public static int adsPanel = 2131361872;
        public static int app_bar = 2131361883;
        public static int avloadingIndicatorView = 2131361891;
        public static int b_panel_info = 2131361892;
        public static int bg5 = 2131361899;
        public static int btn1 = 2131361913;
        public static int btn2 = 2131361914;
        public static int btn3 = 2131361915;
        public static int btn4 = 2131361916;
        public static int btn5 = 2131361917;
        public static int btn_copy = 2131361918;
        public static int btn_fav = 2131361919;
        public static int btn_share = 2131361920;
        public static int btn_whats = 2131361921;
        public static int cat_name = 2131361929;
        public static int categoryName_txt = 2131361930;
        public static int category_component = 2131361931;
        public static int cv = 2131361967;
        public static int imageView = 2131362058;
        public static int isNew = 2131362065;
        public static int line = 2131362077;
        public static int loading_panel = 2131362083;
        public static int main_parent_view = 2131362087;
        public static int msg_cat = 2131362126;
        public static int msg_text = 2131362127;
        public static int new_sms_count = 2131362163;
        public static int pager = 2131362197;
        public static int pager_panel = 2131362198;
        public static int progress_bar = 2131362214;
        public static int recyclerview = 2131362222;
        public static int recycleview_categorydetails = 2131362223;
        public static int search = 2131362244;
        public static int smsCategory = 2131362269;
        public static int smsTxt = 2131362270;
        public static int sms_component = 2131362271;
        public static int sms_count = 2131362272;
        public static int sms_tool_layout = 2131362273;
        public static int textViewTitle = 2131362323;
        public static int title_toolbar = 2131362337;
        public static int tool_bar = 2131362339;
        public static int toolbar = 2131362340;
        public static int tools = 2131362341;
        public static int total_imgs = 2131362344;
        public static int unseen_imgs = 2131362361;
        public static int webViewPrivacyPolicy = 2131362375;
        private id() {}
    }

    public static final class layout {
        public static int activity_category_sms_list = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_privacy_policy = 2131558430;
        public static int activity_sms__pager = 2131558431;
        public static int activity_splash__screen = 2131558432;
        public static int content_main = 2131558436;
        public static int fragment_category_list = 2131558453;
        public static int fragment_control_main = 2131558454;
        public static int fragment_message_pager_item = 2131558455;
        public static int item_main_cat_row = 2131558458;
        public static int item_message_list_item = 2131558459;
        public static int toolbar = 2131558522;
        private layout() {}
    }

    public static final class menu {
        public static int menu_main = 2131689472;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
        private mipmap() {}
    }

    public static final class string {
        public static int Banar_Ads = 2131886080;
        public static int action_settings = 2131886108;
        public static int app_ads = 2131886110;
        public static int app_name = 2131886111;
        public static int apps_count = 2131886113;
        public static int facebook_url = 2131886155;
        public static int full_Ads = 2131886159;
        public static int market_url = 2131886179;
        public static int privacy_url = 2131886283;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_AppBarOverlay = 2131951628;
        public static int AppTheme_NoActionBar = 2131951629;
        public static int AppTheme_PopupOverlay = 2131951630;
        public static int Theme_Material3_Light_NoActionBar_FullScreen = 2131952270;
        public static int Theme_RemoveSplashScreenTheme = 2131952319;
        public static int Widget_CardContent = 2131952507;
        private style() {}
    }

    public static final class xml {
        public static int rotate = 2132082691;
        private xml() {}
    }
}
