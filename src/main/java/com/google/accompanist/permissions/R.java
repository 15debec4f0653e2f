package com.google.accompanist.permissions;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int alpha = 2130968629;
        public static int font = 2130969119;
        public static int fontProviderAuthority = 2130969121;
        public static int fontProviderCerts = 2130969122;
        public static int fontProviderFetchStrategy = 2130969124;
        public static int fontProviderFetchTimeout = 2130969125;
        public static int fontProviderPackage = 2130969126;
        public static int fontProviderQuery = 2130969127;
        public static int fontProviderSystemFontFamily = 2130969128;
        public static int fontStyle = 2130969129;
        public static int fontVariationSettings = 2130969130;
        public static int fontWeight = 2130969131;
        public static int lStar = 2130969237;
        public static int nestedScrollViewStyle = 2130969479;
        public static int queryPatterns = 2130969561;
        public static int shortcutMatchRequired = 2130969629;
        public static int ttcIndex = 2130969902;
    }

    public static final class color {
        private color() {}

        public static int androidx_core_ripple_material_light = 2131099675;
        public static int androidx_core_secondary_text_default_material_light = 2131099676;
        public static int call_notification_answer_color = 2131099691;
        public static int call_notification_decline_color = 2131099692;
        public static int notification_action_color_filter = 2131100431;
        public static int notification_icon_bg_color = 2131100432;
        public static int vector_tint_color = 2131100461;
        public static int vector_tint_theme_color = 2131100462;
    }

    public static final class dimen {
        private dimen() {}

        public static int compat_button_inset_horizontal_material = 2131165272;
        public static int compat_button_inset_vertical_material = 2131165273;
        public static int compat_button_padding_horizontal_material = 2131165274;
        public static int compat_button_padding_vertical_material = 2131165275;
        public static int compat_control_corner_material = 2131165276;
        public static int compat_notification_large_icon_max_height = 2131165277;
        public static int compat_notification_large_icon_max_width = 2131165278;
        public static int notification_action_icon_size = 2131165966;
        public static int notification_action_text_size = 2131165967;
        public static int notification_big_circle_margin = 2131165968;
        public static int notification_content_margin_start = 2131165969;
        public static int notification_large_icon_height = 2131165970;
        public static int notification_large_icon_width = 2131165971;
        public static int notification_main_column_padding_top = 2131165972;
        public static int notification_media_narrow_margin = 2131165973;
        public static int notification_right_icon_size = 2131165974;
        public static int notification_right_side_padding_top = 2131165975;
        public static int notification_small_icon_background_padding = 2131165976;
        public static int notification_small_icon_size_as_large = 2131165977;
        public static int notification_subtext_size = 2131165978;
        public static int notification_top_pad = 2131165979;
        public static int notification_top_pad_large_text = 2131165980;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_call_answer = 2131230909;
        public static int ic_call_answer_low = 2131230910;
        public static int ic_call_answer_video = 2131230911;
        public static int ic_call_answer_video_low = 2131230912;
        public static int ic_call_decline = 2131230913;
        public static int ic_call_decline_low = 2131230914;
        public static int notification_action_background = 2131231035;
        public static int notification_bg = 2131231036;
        public static int notification_bg_low = 2131231037;
        public static int notification_bg_low_normal = 2131231038;
        public static int notification_bg_low_pressed = 2131231039;
        public static int notification_bg_normal = 2131231040;
        public static int notification_bg_normal_pressed = 2131231041;
        public static int notification_icon_background = 2131231042;
        public static int notification_oversize_large_icon_bg = 2131231043;
        public static int notification_template_icon_bg = 2131231044;
        public static int notification_template_icon_low_bg = 2131231045;
        public static int notification_tile_bg = 2131231046;
        public static int notify_panel_notification_icon_bg = 2131231047;
    }

    public static final class id {
        private id() {}

        public static int accessibility_action_clickable_span = 2131296271;
        public static int accessibility_custom_action_0 = 2131296272;
        public static int accessibility_custom_action_1 = 2131296273;
        public static int accessibility_custom_action_10 = 2131296274;
        public static int accessibility_custom_action_11 = 2131296275;
        public static int accessibility_custom_action_12 = 2131296276;
        public static int accessibility_custom_action_13 = 2131296277;
        public static int accessibility_custom_action_14 = 2131296278;
        public static int accessibility_custom_action_15 = 2131296279;
        public static int accessibility_custom_action_16 = 2131296280;
        public static int accessibility_custom_action_17 = 2131296281;
        public static int accessibility_custom_action_18 = 2131296282;
        public static int accessibility_custom_action_19 = 2131296283;
        public static int accessibility_custom_action_2 = 2131296284;
        public static int accessibility_custom_action_20 = 2131296285;
        public static int accessibility_custom_action_21 = 2131296286;
        public static int accessibility_custom_action_22 = 2131296287;
        public static int accessibility_custom_action_23 = 2131296288;
        public static int accessibility_custom_action_24 = 2131296289;
        public static int accessibility_custom_action_25 = 2131296290;
        public static int accessibility_custom_action_26 = 2131296291;
        public static int accessibility_custom_action_27 = 2131296292;
        public static int accessibility_custom_action_28 = 2131296293;
        public static int accessibility_custom_action_29 = 2131296294;
        public static int accessibility_custom_action_3 = 2131296295;
        public static int accessibility_custom_action_30 = 2131296296;
        public static int accessibility_custom_action_31 = 2131296297;
        public static int accessibility_custom_action_4 = 2131296298;
        public static int accessibility_custom_action_5 = 2131296299;
        public static int accessibility_custom_action_6 = 2131296300;
        public static int accessibility_custom_action_7 = 2131296301;
        public static int accessibility_custom_action_8 = 2131296302;
        public static int accessibility_custom_action_9 = 2131296303;
        public static int action_container = 2131296314;
        public static int action_divider = 2131296316;
        public static int action_image = 2131296317;
        public static int action_text = 2131296323;
        public static int actions = 2131296324;
        public static int androidx_compose_ui_view_composition_context = 2131296334;
        public static int async = 2131296342;
        public static int blocking = 2131296352;
        public static int chronometer = 2131296373;
        public static int compose_view_saveable_id_tag = 2131296383;
        public static int consume_window_insets_tag = 2131296387;
        public static int dialog_button = 2131296414;
        public static int forever = 2131296465;
        public static int hide_in_inspector_tag = 2131296483;
        public static int icon = 2131296499;
        public static int icon_group = 2131296501;
        public static int info = 2131296510;
        public static int inspection_slot_table_set = 2131296511;
        public static int italic = 2131296515;
        public static int line1 = 2131296525;
        public static int line3 = 2131296526;
        public static int normal = 2131296611;
        public static int notification_background = 2131296613;
        public static int notification_main_column = 2131296614;
        public static int notification_main_column_container = 2131296615;
        public static int report_drawn = 2131296662;
        public static int right_icon = 2131296666;
        public static int right_side = 2131296667;
        public static int tag_accessibility_actions = 2131296739;
        public static int tag_accessibility_clickable_spans = 2131296740;
        public static int tag_accessibility_heading = 2131296741;
        public static int tag_accessibility_pane_title = 2131296742;
        public static int tag_on_apply_window_listener = 2131296744;
        public static int tag_on_receive_content_listener = 2131296745;
        public static int tag_on_receive_content_mime_types = 2131296746;
        public static int tag_screen_reader_focusable = 2131296747;
        public static int tag_state_description = 2131296748;
        public static int tag_transition_group = 2131296750;
        public static int tag_unhandled_key_event_manager = 2131296751;
        public static int tag_unhandled_key_listeners = 2131296752;
        public static int tag_window_insets_animation_callback = 2131296753;
        public static int text = 2131296754;
        public static int text2 = 2131296755;
        public static int time = 2131296770;
        public static int title = 2131296771;
        public static int view_tree_lifecycle_owner = 2131296798;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131296799;
        public static int view_tree_saved_state_registry_owner = 2131296800;
        public static int view_tree_view_model_store_owner = 2131296801;
        public static int wrapped_composition_tag = 2131296812;
    }

    public static final class integer {
        private integer() {}

        public static int status_bar_notification_info_maxnum = 2131361863;
    }

    public static final class layout {
        private layout() {}

        public static int custom_dialog = 2131492894;
        public static int notification_action = 2131492969;
        public static int notification_action_tombstone = 2131492970;
        public static int notification_template_custom_big = 2131492971;
        public static int notification_template_icon_group = 2131492972;
        public static int notification_template_part_chronometer = 2131492973;
        public static int notification_template_part_time = 2131492974;
    }

    public static final class string {
        private string() {}

        public static int call_notification_answer_action = 2131886124;
        public static int call_notification_answer_video_action = 2131886125;
        public static int call_notification_decline_action = 2131886126;
        public static int call_notification_hang_up_action = 2131886127;
        public static int call_notification_incoming_text = 2131886128;
        public static int call_notification_ongoing_text = 2131886129;
        public static int call_notification_screening_text = 2131886130;
        public static int close_drawer = 2131886135;
        public static int close_sheet = 2131886136;
        public static int default_error_message = 2131886188;
        public static int default_popup_window_title = 2131886189;
        public static int dropdown_menu = 2131886192;
        public static int in_progress = 2131886209;
        public static int indeterminate = 2131886210;
        public static int navigation_menu = 2131886316;
        public static int not_selected = 2131886317;
        public static int off = 2131886319;
        public static int on = 2131886320;
        public static int range_end = 2131886327;
        public static int range_start = 2131886328;
        public static int selected = 2131886335;
        public static int status_bar_notification_info_overflow = 2131886340;
        public static int switch_role = 2131886343;
        public static int tab = 2131886346;
        public static int template_percent = 2131886347;
    }

    public static final class style {
        private style() {}

        public static int DialogWindowTheme = 2131951908;
        public static int FloatingDialogTheme = 2131951909;
        public static int FloatingDialogWindowTheme = 2131951910;
        public static int TextAppearance_Compat_Notification = 2131952103;
        public static int TextAppearance_Compat_Notification_Info = 2131952104;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952105;
        public static int TextAppearance_Compat_Notification_Time = 2131952106;
        public static int TextAppearance_Compat_Notification_Title = 2131952107;
        public static int Widget_Compat_NotificationActionContainer = 2131952468;
        public static int Widget_Compat_NotificationActionText = 2131952469;
    }

    public static final class styleable {
        public static int[] Capability = {2130969561, 2130969629};
        public static int Capability_shortcutMatchRequired = 1;
        public static int Capability_queryPatterns = 0;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969237};
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
                2130969127, 2130969128};
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144,
                2130969119, 2130969129, 2130969130, 2130969131, 2130969902};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        private styleable() {}
    }
}
