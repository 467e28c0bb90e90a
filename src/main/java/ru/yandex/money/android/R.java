package ru.yandex.money.android;

public final class R {
    public static final class style {
        public static final int ym_button = 2131362140;
        public static final int ym_button_Primary = 2131362141;
        public static final int ym_button_Primary_Large = 2131362142;
        public static final int ym_button_Secondary = 2131362143;
        public static final int ym_card = 2131362144;
        public static final int ym_text_view = 2131362145;
        public static final int ym_text_view_Card = 2131362146;
        public static final int ym_text_view_Large = 2131362147;
        public static final int ym_text_view_Small = 2131362148;
        public static final int ym_text_view_Title = 2131362149;
        public static final int ym_theme = 2131362150;
    }

    public static final class string {
        public static final int ym_activity_label = 2131165233;
        public static final int ym_cards_delete_card = 2131165234;
        public static final int ym_cards_pay_another_card = 2131165235;
        public static final int ym_cards_payment_name = 2131165236;
        public static final int ym_cards_payment_options_available = 2131165237;
        public static final int ym_cards_payment_sum = 2131165238;
        public static final int ym_cards_payment_sum_value = 2131165239;
        public static final int ym_csc_back = 2131165240;
        public static final int ym_csc_code = 2131165241;
        public static final int ym_csc_four = 2131165242;
        public static final int ym_csc_front = 2131165243;
        public static final int ym_csc_hint = 2131165244;
        public static final int ym_csc_pay = 2131165245;
        public static final int ym_csc_three = 2131165246;
        public static final int ym_error_action_try_again = 2131165247;
        public static final int ym_error_action_try_another_card = 2131165248;
        public static final int ym_error_authorization_reject = 2131165249;
        public static final int ym_error_csc_invalid = 2131165250;
        public static final int ym_error_illegal_param_client_id = 2131165251;
        public static final int ym_error_illegal_param_client_id_title = 2131165252;
        public static final int ym_error_illegal_param_csc = 2131165253;
        public static final int ym_error_oops_title = 2131165254;
        public static final int ym_error_payee_not_found = 2131165255;
        public static final int ym_error_payment_refused = 2131165256;
        public static final int ym_error_something_wrong_title = 2131165257;
        public static final int ym_error_unknown = 2131165258;
        public static final int ym_success_card_saved_description = 2131165259;
        public static final int ym_success_comment = 2131165260;
        public static final int ym_success_save_card = 2131165261;
        public static final int ym_success_save_card_description = 2131165262;
        public static final int ym_success_saving_card = 2131165263;
        public static final int ym_success_saving_card_description = 2131165264;
        public static final int ym_success_thank_you = 2131165265;
    }

    public static final class menu {
        public static final int ym_card_actions = 2131689481;
    }

    public static final class layout {
        public static final int ym_card_item = 2130968688;
        public static final int ym_cards_footer = 2130968689;
        public static final int ym_cards_fragment = 2130968690;
        public static final int ym_csc_fragment = 2130968691;
        public static final int ym_error_fragment = 2130968692;
        public static final int ym_payment_activity = 2130968693;
        public static final int ym_success_fragment = 2130968694;
        public static final int ym_web_fragment = 2130968695;
    }

    public static final class id {
        public static final int ym_actions = 2131624293;
        public static final int ym_cancel = 2131624301;
        public static final int ym_card = 2131624307;
        public static final int ym_card_container = 2131624291;
        public static final int ym_comment = 2131624306;
        public static final int ym_container = 2131624304;
        public static final int ym_csc = 2131624299;
        public static final int ym_csc_hint = 2131624300;
        public static final int ym_delete = 2131624342;
        public static final int ym_description = 2131624311;
        public static final int ym_error = 2131624296;
        public static final int ym_error_action = 2131624303;
        public static final int ym_error_message = 2131624298;
        public static final int ym_error_title = 2131624297;
        public static final int ym_pan_fragment = 2131624292;
        public static final int ym_pay = 2131624302;
        public static final int ym_payment_card_type = 2131624308;
        public static final int ym_payment_name = 2131624294;
        public static final int ym_payment_sum = 2131624295;
        public static final int ym_save_card = 2131624309;
        public static final int ym_success = 2131624305;
        public static final int ym_success_marker = 2131624310;
    }

    public static final class drawable {
        public static final int ym_ae = 2130837659;
        public static final int ym_ae_card = 2130837660;
        public static final int ym_button_disabled = 2130837661;
        public static final int ym_button_overflow = 2130837662;
        public static final int ym_button_primary = 2130837663;
        public static final int ym_button_primary_background = 2130837664;
        public static final int ym_button_primary_pressed = 2130837665;
        public static final int ym_button_secondary = 2130837666;
        public static final int ym_button_secondary_background = 2130837667;
        public static final int ym_button_secondary_pressed = 2130837668;
        public static final int ym_card_active = 2130837669;
        public static final int ym_card_process = 2130837670;
        public static final int ym_card_saved = 2130837671;
        public static final int ym_default_card = 2130837672;
        public static final int ym_island = 2130837673;
        public static final int ym_island_list = 2130837674;
        public static final int ym_mc = 2130837675;
        public static final int ym_mc_card = 2130837676;
        public static final int ym_success_big = 2130837677;
        public static final int ym_success_marker = 2130837678;
        public static final int ym_visa = 2130837679;
        public static final int ym_visa_card = 2130837680;
    }

    public static final class dimen {
        public static final int ym_card_item_drawable_padding = 2131296368;
        public static final int ym_card_item_height = 2131296369;
        public static final int ym_screen_border_margin = 2131296370;
    }

    public static final class color {
        public static final int ym_background = 2131558517;
        public static final int ym_button_primary = 2131558539;
        public static final int ym_button_secondary = 2131558540;
        public static final int ym_text_color_dark = 2131558518;
        public static final int ym_text_color_light = 2131558519;
        public static final int ym_text_color_pan_fragment = 2131558520;
        public static final int ym_text_color_placeholder = 2131558521;
        public static final int ym_text_color_title = 2131558522;
    }
}
