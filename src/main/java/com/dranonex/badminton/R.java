package com.dranonex.badminton;

public final class R {

    private R() {
    }

    public static final class color {
        public static int bg = 2131099681;

        public static int black = 2131099682;

        public static int cyan3 = 2131099708;

        public static int cyan30 = 2131099709;

        public static int darkBG = 2131099710;

        public static int ic_launcher2_background = 2131099771;

        public static int ic_launcher3_background = 2131099772;

        public static int ic_launcher4_background = 2131099773;

        public static int ic_launcher5_background = 2131099774;

        public static int ic_launcher6_background = 2131099775;

        public static int ic_launcher8_background = 2131099776;

        public static int purple_200 = 2131100442;

        public static int purple_500 = 2131100443;

        public static int purple_700 = 2131100444;

        public static int teal_200 = 2131100457;

        public static int teal_700 = 2131100458;

        public static int white = 2131100463;

        private color() {}

    }

    public static final class array {
        public static int reply_entries = 2130903040;

        public static int reply_values = 2130903041;

        private array() {}

    }

    public static final class id {
        public static int navigation_dashboard = 2131296600;

        public static int navigation_home = 2131296602;

        public static int navigation_rank = 2131296603;

        public static int navigation_settings = 2131296604;

        private id() {}

    }

    public static final class string {
        public static int app_name = 2131886109;

        public static int attachment_summary_off = 2131886111;

        public static int attachment_summary_on = 2131886112;

        public static int attachment_title = 2131886113;

        public static int messages_header = 2131886251;

        public static int reply_title = 2131886329;

        public static int signature_title = 2131886338;

        public static int sync_header = 2131886344;

        public static int sync_title = 2131886345;

        public static int title_activity_AccountActivity = 2131886360;

        public static int title_activity_DataSyncActivity = 2131886361;

        public static int title_activity_HkActivity = 2131886362;

        public static int title_activity_IapActivity = 2131886363;

        public static int title_activity_Login = 2131886364;

        public static int title_activity_Permission = 2131886365;

        public static int title_activity_Profile = 2131886366;

        public static int title_activity_RankProfileActivity = 2131886367;

        public static int title_activity_ScannerActivity = 2131886368;

        public static int title_activity_WorkoutDetail = 2131886369;

        public static int title_activity_WorkoutList = 2131886370;

        public static int title_activity_compose = 2131886371;

        public static int title_activity_content = 2131886372;

        public static int title_app_name = 2131886373;

        public static int title_dashboard = 2131886374;

        public static int title_home = 2131886375;

        public static int title_notifications = 2131886376;

        public static int title_rank = 2131886377;

        public static int title_settings = 2131886378;

        public static int title_statics = 2131886379;

        public static int title_today = 2131886380;

        private string() {}

    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;

        private menu() {}

    }

    public static final class drawable {
        public static int account_circle_24px = 2131230840;
        public static int all_inclusive_24px = 2131230841;
        public static int backup_24px = 2131230844;
        public static int backup_24px_fill = 2131230845;
        public static int bar_chart = 2131230846;
        public static int bar_chart_24px = 2131230847;
        public static int bolt_24px = 2131230848;
        public static int cloud_128dp = 2131230857;
        public static int crown = 2131230877;
        public static int discover_item_bg = 2131230883;
        public static int douyin = 2131230884;
        public static int encrypted_24px = 2131230885;
        public static int encrypted_24px_fill = 2131230886;
        public static int flag = 2131230887;
        public static int flag_24px = 2131230888;
        public static int flame = 2131230889;
        public static int health_and_safety_24px = 2131230892;
        public static int help_24px = 2131230894;
        public static int highl = 2131230895;
        public static int hk_128px = 2131230896;
        public static int hk_376px = 2131230897;
        public static int hold1 = 2131230898;
        public static int hong = 2131230899;
        public static int hongshu = 2131230900;
        public static int ic_dashboard_black_24dp = 2131230917;
        public static int ic_home_black_24dp = 2131230918;
        public static int ic_launcher24 = 2131230920;
        public static int ic_launcher_background = 2131230921;
        public static int ic_launcher_foreground = 2131230922;
        public static int ic_notifications_black_24dp = 2131230930;
        public static int icon = 2131230932;
        public static int img_3 = 2131230933;
        public static int img_4 = 2131230934;
        public static int info_24px = 2131230936;
        public static int light_icon = 2131230937;
        public static int lightbulb_24px = 2131230938;
        public static int lightbulb_24px_fill = 2131230939;
        public static int logo15 = 2131230940;
        public static int mail_24px = 2131230952;
        public static int manage_accounts_24 = 2131230953;
        public static int medal_all_20k_shots = 2131230964;
        public static int medal_all_250speed = 2131230965;
        public static int medal_all_3w_shots = 2131230966;
        public static int medal_all_5000shots_green = 2131230967;
        public static int medal_all_children_2024 = 2131230968;
        public static int medal_all_clear_500 = 2131230969;
        public static int medal_all_data_provider = 2131230970;
        public static int medal_all_doge = 2131230971;
        public static int medal_all_dragon_boat_2024 = 2131230972;
        public static int medal_all_duration_100h = 2131230973;
        public static int medal_all_hit_20k = 2131230974;
        public static int medal_all_lazy = 2131230975;
        public static int medal_all_original_user = 2131230976;
        public static int medal_all_smash_500 = 2131230977;
        public static int medal_all_summer_2024 = 2131230978;
        public static int medal_city_suzhou = 2131230979;
        public static int medal_continue_days = 2131230980;
        public static int medal_olympic1 = 2131230981;
        public static int medal_olympic2 = 2131230982;
        public static int medal_olympic3 = 2131230983;
        public static int medal_olympic4 = 2131230984;
        public static int medal_olympic5 = 2131230985;
        public static int medal_olympic6 = 2131230986;
        public static int medal_preview = 2131230987;
        public static int medal_single_clear_max = 2131230988;
        public static int medal_single_duration_max = 2131230989;
        public static int medal_single_hit_max = 2131230990;
        public static int medal_single_max_speed = 2131230991;
        public static int medal_single_smash_max = 2131230992;
        public static int mock1 = 2131230993;
        public static int mock2 = 2131230994;
        public static int mode_heat_24px = 2131230995;
        public static int newstar = 2131231034;
        public static int permission_set = 2131231048;
        public static int person_24px = 2131231049;
        public static int pm_set = 2131231050;
        public static int pp = 2131231051;
        public static int profile_holder = 2131231053;
        public static int racket_down = 2131231054;
        public static int racket_left = 2131231055;
        public static int racket_right = 2131231056;
        public static int racket_up = 2131231057;
        public static int scanner = 2131231058;
        public static int scannn = 2131231059;
        public static int score_icon = 2131231060;
        public static int settings = 2131231061;
        public static int settings_24px = 2131231062;
        public static int social_leaderboard_24px = 2131231063;
        public static int ssmash = 2131231064;
        public static int thumb_up_24px = 2131231066;
        public static int tiktok = 2131231067;
        public static int towards_the_right = 2131231070;
        public static int tune_24 = 2131231071;
        public static int watch_24px = 2131231072;
        public static int weekly3 = 2131231073;
        public static int wheat_left = 2131231074;
        public static int wheat_right = 2131231075;

        private drawable() {}

    }

    public static final class style {
        public static int Theme_Badminton = 2131952197;

        private style() {}

    }

    public static final class xml {
        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;

        public static int file_provider_paths = 2132082690;

        public static int network_security_configuration = 2132082691;

        public static int root_preferences = 2132082692;

        private xml() {}

    }

    public static final class dimen {

        public static int activity_horizontal_margin = 2131165265;

        public static int activity_vertical_margin = 2131165266;

        private dimen() {}

    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher11 = 2131689473;
        public static int ic_launcher11_background = 2131689474;
        public static int ic_launcher11_foreground = 2131689475;
        public static int ic_launcher11_round = 2131689476;
        public static int ic_launcher2 = 2131689477;
        public static int ic_launcher24 = 2131689478;
        public static int ic_launcher24_background = 2131689479;
        public static int ic_launcher24_foreground = 2131689480;
        public static int ic_launcher24_round = 2131689481;
        public static int ic_launcher2_foreground = 2131689482;
        public static int ic_launcher2_round = 2131689483;
        public static int ic_launcher3 = 2131689484;
        public static int ic_launcher3_foreground = 2131689485;
        public static int ic_launcher3_round = 2131689486;
        public static int ic_launcher4 = 2131689487;
        public static int ic_launcher4_foreground = 2131689488;
        public static int ic_launcher4_round = 2131689489;
        public static int ic_launcher5 = 2131689490;
        public static int ic_launcher5_foreground = 2131689491;
        public static int ic_launcher5_round = 2131689492;
        public static int ic_launcher6 = 2131689493;
        public static int ic_launcher6_foreground = 2131689494;
        public static int ic_launcher6_round = 2131689495;
        public static int ic_launcher8 = 2131689496;
        public static int ic_launcher8_foreground = 2131689497;
        public static int ic_launcher8_round = 2131689498;
        public static int ic_launcher_foreground = 2131689499;
        public static int ic_launcher_round = 2131689500;

        private mipmap() {}

    }

    public static final class raw {
        public static int goodshot = 2131820544;

        private raw() {}

    }
}
