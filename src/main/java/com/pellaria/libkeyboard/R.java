package com.pellaria.libkeyboard;

public final class R {

    public static final class id_2 {
        public static int button_background_shape = 2131361950;
        public static int button_background_stroke = 2131361951;
        public static int container_toolbar = 2131361999;
        public static int emoji_category_list = 2131362062;
        public static int emoji_list = 2131362063;
        public static int mini_keyboard_view = 2131362343;
        public static int space_normal = 2131362560;
        public static int space_pressed = 2131362561;
        public static int toolbar_back = 2131362644;
        public static int tv_emoji = 2131362668;
        public static int tv_toolbar_title = 2131362671;

        private id_2() {
        }
    }

    private R() {
    }

    public static final class attr {
        public static int code = 2130968832;
        public static int horizontalGap = 2130969203;
        public static int isRepeatable = 2130969242;
        public static int keyEdgeFlags = 2130969275;
        public static int keyIcon = 2130969276;
        public static int keyLabel = 2130969277;
        public static int keyTextSize = 2130969279;
        public static int keyWidth = 2130969280;
        public static int popupCharacters = 2130969573;
        public static int popupKeyboard = 2130969574;
        public static int state_long_pressable = 2130969757;
        public static int topSmallNumber = 2130969943;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_card = 2131099702;
        public static int bg_card_reverse = 2131099703;
        public static int black = 2131099704;
        public static int color_failed = 2131099756;
        public static int color_success = 2131099757;
        public static int color_warning = 2131099758;
        public static int grey = 2131099873;
        public static int keyboard_bg_action_color = 2131099876;
        public static int keyboard_bg_attribute_color = 2131099877;
        public static int keyboard_bg_change_color = 2131099878;
        public static int keyboard_bg_item_grey = 2131099879;
        public static int keyboard_bg_normal_color = 2131099880;
        public static int keyboard_bg_normal_stroke_color = 2131099881;
        public static int keyboard_bg_root = 2131099882;
        public static int keyboard_item_action_color = 2131099883;
        public static int keyboard_toolbar_emoji_color = 2131099884;
        public static int purple_200 = 2131100521;
        public static int purple_500 = 2131100522;
        public static int purple_700 = 2131100523;
        public static int system_accent1_10 = 2131100536;
        public static int system_accent1_400 = 2131100537;
        public static int system_accent1_900 = 2131100538;
        public static int system_neutral1_10 = 2131100539;
        public static int system_neutral1_900 = 2131100540;
        public static int teal_200 = 2131100541;
        public static int teal_700 = 2131100542;
        public static int theme_dark_background_color = 2131100543;
        public static int tv_text_color = 2131100546;
        public static int white = 2131100549;

        private color() {
        }
    }

    public static final class dimen {
        public static int dragselect_hotspot_height = 2131165366;
        public static int emoji_item_size = 2131165367;
        public static int emoji_palette_btn_size = 2131165368;
        public static int emoji_text_size = 2131165369;
        public static int key_action_radius = 2131165598;
        public static int key_height = 2131165599;
        public static int key_margin = 2131165600;
        public static int key_normal_radius = 2131165601;
        public static int keyboard_text_size = 2131165602;
        public static int label_text_size = 2131165603;
        public static int normal_margin = 2131166219;
        public static int popup_max_move_distance = 2131166235;
        public static int preview_text_size = 2131166243;
        public static int toolbar_height = 2131166246;
        public static int toolbar_icon_height = 2131166247;
        public static int top_small_number_margin_height = 2131166256;
        public static int top_small_number_margin_width = 2131166257;
        public static int vertical_correction = 2131166258;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_keyboard_arrow_left = 2131231207;
        public static int ic_keyboard_arrow_right = 2131231208;
        public static int ic_keyboard_backspace = 2131231209;
        public static int ic_keyboard_caps = 2131231211;
        public static int ic_keyboard_caps_outline = 2131231212;
        public static int ic_keyboard_caps_underlined = 2131231213;
        public static int ic_keyboard_emoji_emotions = 2131231214;
        public static int ic_keyboard_enter = 2131231215;
        public static int ic_keyboard_search = 2131231216;
        public static int ic_keyboard_send = 2131231217;
        public static int keyboard_bg_action = 2131231242;
        public static int keyboard_bg_attribute = 2131231243;
        public static int keyboard_bg_change = 2131231244;
        public static int keyboard_bg_emoji = 2131231245;
        public static int keyboard_bg_key_pressed = 2131231246;
        public static int keyboard_bg_mini = 2131231247;
        public static int keyboard_bg_mini_selected = 2131231248;
        public static int keyboard_bg_mini_selector = 2131231249;
        public static int keyboard_bg_normal = 2131231250;
        public static int keyboard_bg_space = 2131231251;

        private drawable() {
        }
    }

    public static final class layout {
        public static int item_keyboard_emoji = 2131558516;
        public static int item_keyboard_main = 2131558517;
        public static int keyboard_emoji = 2131558518;
        public static int keyboard_main_mini = 2131558520;

        private layout() {
        }
    }

    public static final class string {
        public static int change_keyboard = 2131951676;
        public static int description_for_sharing = 2131951810;
        public static int emojis = 2131951818;
        public static int enable_and_set_for_default = 2131951820;
        public static int keycode_delete = 2131951920;
        public static int keycode_enter = 2131951921;
        public static int keycode_mode_change = 2131951922;
        public static int keycode_shift = 2131951923;
        public static int translation_bengali = 2131952100;
        public static int translation_bulgarian = 2131952101;
        public static int translation_english = 2131952102;
        public static int translation_french = 2131952103;
        public static int translation_german = 2131952104;
        public static int translation_greek = 2131952105;
        public static int translation_lithuanian = 2131952106;
        public static int translation_romanian = 2131952107;
        public static int translation_russian = 2131952108;
        public static int translation_slovenian = 2131952109;
        public static int translation_spanish = 2131952110;
        public static int translation_turkish = 2131952111;
        public static int welcome = 2131952124;

        private string() {
        }
    }

    public static final class style {
        public static int KwKeyboard = 2132017499;
        public static int KwKeyboardView = 2132017500;
        public static int MyKeyboardViewPopup = 2132017537;
        public static int Theme_Research = 2132017895;
        public static int Theme_ResearchNoActionBar = 2132017896;

        private style() {
        }
    }

    public static final class styleable {
        public static int KeyboardViewPreviewState_state_long_pressable = 0;
        public static int[] KeyboardViewPreviewState = {R.attr.state_long_pressable};
        public static int KwKeyboardView_keyTextSize = 0;
        public static int[] KwKeyboardView = {R.attr.keyTextSize};
        public static int[] KwKeyboard = {R.attr.horizontalGap, R.attr.keyWidth};
        public static int KwKeyboard_Key_code = 0;
        public static int KwKeyboard_Key_isRepeatable = 1;
        public static int KwKeyboard_Key_keyEdgeFlags = 2;
        public static int KwKeyboard_Key_keyIcon = 3;
        public static int KwKeyboard_Key_keyLabel = 4;
        public static int KwKeyboard_Key_popupCharacters = 5;
        public static int KwKeyboard_Key_popupKeyboard = 6;
        public static int KwKeyboard_Key_topSmallNumber = 7;
        public static int KwKeyboard_horizontalGap = 0;
        public static int KwKeyboard_keyWidth = 1;
        public static int[] KwKeyboard_Key = {R.attr.code, R.attr.isRepeatable, R.attr.keyEdgeFlags, R.attr.keyIcon, R.attr.keyLabel, R.attr.popupCharacters, R.attr.popupKeyboard, R.attr.topSmallNumber};

        private styleable() {
        }
    }

    public static final class xml {
        public static int keys_letters_bengali = 2132148245;
        public static int keys_letters_bulgarian = 2132148246;
        public static int keys_letters_english_dvorak = 2132148247;
        public static int keys_letters_english_qwerty = 2132148248;
        public static int keys_letters_english_qwertz = 2132148249;
        public static int keys_letters_french = 2132148250;
        public static int keys_letters_german = 2132148251;
        public static int keys_letters_greek = 2132148252;
        public static int keys_letters_lithuanian = 2132148253;
        public static int keys_letters_qwerty = 2132148254;
        public static int keys_letters_romanian = 2132148255;
        public static int keys_letters_russian = 2132148256;
        public static int keys_letters_slovenian = 2132148257;
        public static int keys_letters_spanish_qwerty = 2132148258;
        public static int keys_letters_turkish_q = 2132148259;
        public static int keys_number = 2132148260;
        public static int keys_popup_template = 2132148261;
        public static int keys_symbols = 2132148262;
        public static int keys_symbols_shift = 2132148263;

        private xml() {
        }
    }
}
