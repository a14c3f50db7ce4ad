package com.chuckerteam.chucker;

public final class R {
    private R() {}

    public static final class color {
        public static int chucker_background_span_color = 2131099723;
        public static int chucker_chessboard_even_square_dark = 2131099724;
        public static int chucker_chessboard_even_square_light = 2131099725;
        public static int chucker_chessboard_odd_square_dark = 2131099726;
        public static int chucker_chessboard_odd_square_light = 2131099727;
        public static int chucker_color_background = 2131099728;
        public static int chucker_color_error = 2131099729;
        public static int chucker_color_on_background = 2131099730;
        public static int chucker_color_on_error = 2131099731;
        public static int chucker_color_on_primary = 2131099732;
        public static int chucker_color_on_secondary = 2131099733;
        public static int chucker_color_on_surface = 2131099734;
        public static int chucker_color_primary = 2131099735;
        public static int chucker_color_primary_variant = 2131099736;
        public static int chucker_color_secondary = 2131099737;
        public static int chucker_color_surface = 2131099738;
        public static int chucker_fab_background_colour = 2131099739;
        public static int chucker_foreground_span_color = 2131099740;
        public static int chucker_ic_launcher_background = 2131099741;
        public static int chucker_json_boolean_color = 2131099742;
        public static int chucker_json_digit_and_null_value_color = 2131099743;
        public static int chucker_json_elements_color = 2131099744;
        public static int chucker_json_key_color = 2131099745;
        public static int chucker_json_value_color = 2131099746;
        public static int chucker_status_300 = 2131099747;
        public static int chucker_status_400 = 2131099748;
        public static int chucker_status_500 = 2131099749;
        public static int chucker_status_default = 2131099750;
        public static int chucker_status_error = 2131099751;
        public static int chucker_status_requested = 2131099752;

        private color() {}
    }

    public static final class dimen {
        public static int chucker_base_grid = 2131165281;
        public static int chucker_doub_grid = 2131165282;
        public static int chucker_half_grid = 2131165283;
        public static int chucker_item_size = 2131165284;
        public static int chucker_octa_grid = 2131165285;
        public static int chucker_quad_grid = 2131165286;

        private dimen() {}
    }

    public static final class drawable {
        public static int chucker_empty_payload = 2131230926;
        public static int chucker_ic_arrow_down = 2131230927;
        public static int chucker_ic_decoded_url_white = 2131230928;
        public static int chucker_ic_delete_white = 2131230929;
        public static int chucker_ic_encoded_url_white = 2131230930;
        public static int chucker_ic_graphql = 2131230931;
        public static int chucker_ic_http = 2131230932;
        public static int chucker_ic_https = 2131230933;
        public static int chucker_ic_launcher_foreground = 2131230934;
        public static int chucker_ic_save_white = 2131230935;
        public static int chucker_ic_search_white = 2131230936;
        public static int chucker_ic_share_white = 2131230937;
        public static int chucker_ic_transaction_notification = 2131230938;

        private drawable() {}
    }

    public static final class id {
        public static int appBarLayout = 2131361887;
        public static int barrierRequestSize = 2131361923;
        public static int barrierRequestTime = 2131361924;
        public static int barrierResponseSize = 2131361925;
        public static int barrierResponseTime = 2131361926;
        public static int binaryData = 2131361931;
        public static int bodyLine = 2131361934;
        public static int cipherSuite = 2131361968;
        public static int cipherSuiteGroup = 2131361969;
        public static int cipherSuiteValue = 2131361970;
        public static int clear = 2131361972;
        public static int code = 2131361979;
        public static int duration = 2131362051;
        public static int emptyPayloadImage = 2131362064;
        public static int emptyPayloadTextView = 2131362065;
        public static int emptyStateGroup = 2131362066;
        public static int encode_url = 2131362069;
        public static int export = 2131362128;
        public static int graphqlIcon = 2131362237;
        public static int graphqlPath = 2131362238;
        public static int guideline = 2131362242;
        public static int host = 2131362252;
        public static int loadingProgress = 2131362303;
        public static int method = 2131362339;
        public static int overviewGuideline = 2131362440;
        public static int path = 2131362450;
        public static int payloadRecyclerView = 2131362452;
        public static int protocol = 2131362470;
        public static int requestSize = 2131362480;
        public static int requestSizeLabel = 2131362481;
        public static int requestTime = 2131362482;
        public static int requestTimeLabel = 2131362483;
        public static int response = 2131362484;
        public static int responseHeaders = 2131362485;
        public static int responseSize = 2131362486;
        public static int responseSizeLabel = 2131362487;
        public static int responseTime = 2131362488;
        public static int responseTimeLabel = 2131362489;
        public static int rootSearchSummary = 2131362501;
        public static int save_body = 2131362506;
        public static int search = 2131362517;
        public static int searchNavButton = 2131362518;
        public static int searchNavButtonUp = 2131362519;
        public static int searchSummary = 2131362520;
        public static int share_curl = 2131362537;
        public static int share_file = 2131362538;
        public static int share_har = 2131362539;
        public static int share_text = 2131362540;
        public static int size = 2131362550;
        public static int ssl = 2131362575;
        public static int sslGroup = 2131362576;
        public static int sslValue = 2131362577;
        public static int status = 2131362585;
        public static int tabLayout = 2131362597;
        public static int timeStart = 2131362634;
        public static int tlsGroup = 2131362638;
        public static int tlsVersion = 2131362639;
        public static int tlsVersionValue = 2131362640;
        public static int toolbar = 2131362642;
        public static int toolbarTitle = 2131362643;
        public static int totalSize = 2131362651;
        public static int transactionsRecyclerView = 2131362653;
        public static int tutorialDescription = 2131362663;
        public static int tutorialGroup = 2131362664;
        public static int tutorialLink = 2131362665;
        public static int tutorialTitle = 2131362666;
        public static int url = 2131362677;
        public static int viewPager = 2131362681;

        private id() {}
    }

    public static final class layout {
        public static int chucker_activity_main = 2131558441;
        public static int chucker_activity_transaction = 2131558442;
        public static int chucker_fragment_transaction_overview = 2131558443;
        public static int chucker_fragment_transaction_payload = 2131558444;
        public static int chucker_list_item_transaction = 2131558445;
        public static int chucker_transaction_item_body_line = 2131558446;
        public static int chucker_transaction_item_headers = 2131558447;
        public static int chucker_transaction_item_image = 2131558448;

        private layout() {}
    }

    public static final class menu {
        public static int chucker_transaction = 2131689472;
        public static int chucker_transactions_list = 2131689473;

        private menu() {}
    }

    public static final class mipmap {
        public static int chucker_ic_launcher = 2131755008;

        private mipmap() {}
    }

    public static final class string {
        public static int chucker_binary_data = 2131951680;
        public static int chucker_body_content_truncated = 2131951681;
        public static int chucker_body_empty = 2131951682;
        public static int chucker_body_omitted = 2131951683;
        public static int chucker_cancel = 2131951684;
        public static int chucker_change = 2131951685;
        public static int chucker_check_readme = 2131951686;
        public static int chucker_clear = 2131951687;
        public static int chucker_clear_http_confirmation = 2131951688;
        public static int chucker_duration = 2131951689;
        public static int chucker_encode_url = 2131951690;
        public static int chucker_export = 2131951691;
        public static int chucker_export_empty_text = 2131951692;
        public static int chucker_export_har_http_confirmation = 2131951693;
        public static int chucker_export_no_file = 2131951694;
        public static int chucker_export_postfix = 2131951695;
        public static int chucker_export_prefix = 2131951696;
        public static int chucker_export_separator = 2131951697;
        public static int chucker_export_text_http_confirmation = 2131951698;
        public static int chucker_file_not_saved = 2131951699;
        public static int chucker_file_not_saved_body_is_empty = 2131951700;
        public static int chucker_file_saved = 2131951701;
        public static int chucker_graphql_operation_is_empty = 2131951702;
        public static int chucker_http_notification_title = 2131951703;
        public static int chucker_method = 2131951704;
        public static int chucker_name = 2131951705;
        public static int chucker_network_notification_category = 2131951706;
        public static int chucker_network_tutorial = 2131951707;
        public static int chucker_no = 2131951708;
        public static int chucker_notifications_permission_not_granted = 2131951709;
        public static int chucker_overview = 2131951710;
        public static int chucker_protocol = 2131951711;
        public static int chucker_request = 2131951712;
        public static int chucker_request_is_empty = 2131951713;
        public static int chucker_request_not_ready = 2131951714;
        public static int chucker_request_size = 2131951715;
        public static int chucker_request_time = 2131951716;
        public static int chucker_response = 2131951717;
        public static int chucker_response_is_empty = 2131951718;
        public static int chucker_response_size = 2131951719;
        public static int chucker_response_time = 2131951720;
        public static int chucker_save = 2131951721;
        public static int chucker_save_failed_to_open_document = 2131951722;
        public static int chucker_scroll_buttons_for_search = 2131951723;
        public static int chucker_search = 2131951724;
        public static int chucker_search_results_title = 2131951725;
        public static int chucker_setup = 2131951726;
        public static int chucker_share = 2131951727;
        public static int chucker_share_all_transactions_subject = 2131951728;
        public static int chucker_share_all_transactions_title = 2131951729;
        public static int chucker_share_as_curl = 2131951730;
        public static int chucker_share_as_file = 2131951731;
        public static int chucker_share_as_har = 2131951732;
        public static int chucker_share_as_text = 2131951733;
        public static int chucker_share_transaction_subject = 2131951734;
        public static int chucker_share_transaction_title = 2131951735;
        public static int chucker_shortcut_label = 2131951736;
        public static int chucker_ssl = 2131951737;
        public static int chucker_status = 2131951738;
        public static int chucker_tls_cipher_suite = 2131951739;
        public static int chucker_tls_version = 2131951740;
        public static int chucker_total_size = 2131951741;
        public static int chucker_url = 2131951742;
        public static int chucker_version = 2131951743;
        public static int chucker_yes = 2131951744;

        private string() {}
    }

    public static final class style {
        public static int Chucker_BaseTheme = 2132017444;
        public static int Chucker_TextAppearance_Body = 2132017445;
        public static int Chucker_TextAppearance_Label = 2132017446;
        public static int Chucker_TextAppearance_ListItem = 2132017447;
        public static int Chucker_TextAppearance_Title = 2132017448;
        public static int Chucker_TextAppearance_Value = 2132017449;
        public static int Chucker_Theme = 2132017450;

        private style() {}
    }

    public static final class xml {
        public static int chucker_provider_paths = 2132148230;

        private xml() {}
    }
}
