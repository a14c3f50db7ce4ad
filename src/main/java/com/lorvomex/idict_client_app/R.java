package com.lorvomex.idict_client_app;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int af = 2131230852;

    public static int al = 2131230853;

    public static int am = 2131230854;

    public static int arrow = 2131230905;

    public static int az = 2131230908;

    public static int ba = 2131230909;

    public static int bd = 2131230910;

    public static int be = 2131230911;

    public static int bg = 2131230912;

    public static int button_back_ground = 2131230923;

    public static int by = 2131230924;

    public static int bz = 2131230925;

    public static int close = 2131230939;

    public static int cn = 2131230940;

    public static int cz = 2131230984;

    public static int de = 2131230985;

    public static int dk = 2131230991;

    public static int dz = 2131230992;

    public static int ee = 2131230993;

    public static int ep = 2131230994;

    public static int es = 2131230995;

    public static int et = 2131230996;

    public static int eub = 2131230997;

    public static int euc = 2131230998;

    public static int eug = 2131230999;

    public static int fi = 2131231079;

    public static int fr = 2131231080;

    public static int gb = 2131231179;

    public static int ge = 2131231180;

    public static int gr = 2131231185;

    public static int green_back_ground = 2131231186;

    public static int hr = 2131231187;

    public static int ht = 2131231188;

    public static int hu = 2131231189;

    public static int id = 2131231233;

    public static int ie = 2131231234;

    public static int il = 2131231235;

    public static int in = 2131231236;

    public static int ir = 2131231237;

    public static int is = 2131231238;

    public static int it = 2131231239;

    public static int jp = 2131231240;

    public static int keyboard_background = 2131231241;

    public static int kh = 2131231252;

    public static int kr = 2131231253;

    public static int krd = 2131231254;

    public static int kz = 2131231255;

    public static int la = 2131231256;

    public static int launch_background = 2131231257;

    public static int lk = 2131231258;

    public static int logo = 2131231259;

    public static int logo_back_ground = 2131231260;

    public static int lt = 2131231261;

    public static int lv = 2131231262;

    public static int mb = 2131231285;

    public static int mi = 2131231295;

    public static int microphone = 2131231296;

    public static int mk = 2131231297;

    public static int mn = 2131231298;

    public static int mt = 2131231299;

    public static int my = 2131231337;

    public static int ng = 2131231339;

    public static int no = 2131231340;

    public static int np = 2131231354;

    public static int ph = 2131231357;

    public static int pk = 2131231358;

    public static int pl = 2131231359;

    public static int pro_back_ground = 2131231361;

    public static int pt = 2131231362;

    public static int record = 2131231363;

    public static int ro = 2131231364;

    public static int rs = 2131231365;

    public static int ru = 2131231366;

    public static int sd = 2131231367;

    public static int se = 2131231368;

    public static int send = 2131231369;

    public static int si = 2131231370;

    public static int sk = 2131231371;

    public static int smile = 2131231372;

    public static int so = 2131231373;

    public static int text_view = 2131231375;

    public static int th = 2131231376;

    public static int tr = 2131231379;

    public static int tz = 2131231380;

    public static int ua = 2131231381;

    public static int uz = 2131231382;

    public static int va = 2131231383;

    public static int vn = 2131231384;

    public static int wl = 2131231385;

    public static int za = 2131231386;
  }

  public static final class id {
    private id() {}

    public static int Upgrade = 2131361806;

    public static int assistantLayout = 2131361909;

    public static int backButton = 2131361916;

    public static int close_button = 2131361977;

    public static int container_keyboard_main = 2131361998;

    public static int continueWriting = 2131362003;

    public static int emptyText = 2131362067;

    public static int emptyTextLayout = 2131362068;

    public static int grammar = 2131362234;

    public static int imageFrom = 2131362261;

    public static int imageTo = 2131362262;

    public static int keyboard_emoji = 2131362283;

    public static int keyboard_holder = 2131362284;

    public static int keyboard_main = 2131362285;

    public static int languageFrom = 2131362287;

    public static int languageLayout = 2131362288;

    public static int languageTo = 2131362289;

    public static int logoButton = 2131362305;

    public static int microphone = 2131362340;

    public static int mock_keyboard_header = 2131362344;

    public static int mock_measure_height_keyboard = 2131362345;

    public static int mock_measure_height_keyboard_main = 2131362346;

    public static int notNowButton = 2131362403;

    public static int okButton = 2131362411;

    public static int paraphrase = 2131362444;

    public static int progressBar = 2131362466;

    public static int replayEmail = 2131362477;

    public static int subscriptionLayout = 2131362592;

    public static int subscriptionView = 2131362593;

    public static int title = 2131362635;

    public static int top_buttons_view = 2131362648;

    public static int top_layout = 2131362649;

    public static int translateButton = 2131362661;
  }

  public static final class layout {
    private layout() {}

    public static int assistant_layout = 2131558438;

    public static int empty_text_layout = 2131558472;

    public static int keyboard_layout = 2131558519;

    public static int languages_layout = 2131558521;

    public static int list_view_item = 2131558522;

    public static int subscription_layout = 2131558636;

    public static int top_buttons_layout = 2131558638;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755009;

    public static int ic_launcher_foreground = 2131755010;

    public static int ic_launcher_round = 2131755011;

    public static int launch = 2131755012;
  }

  public static final class string {
    private string() {}

    public static int close_button = 2131951747;

    public static int com_crashlytics_android_build_id = 2131951750;

    public static int default_web_client_id = 2131951808;

    public static int emptyTranslate = 2131951819;

    public static int facebook_app_id = 2131951883;

    public static int facebook_client_token = 2131951884;

    public static int fb_login_protocol_scheme = 2131951888;

    public static int fromFlag = 2131951907;

    public static int gcm_defaultSenderId = 2131951908;

    public static int google_api_key = 2131951909;

    public static int google_app_id = 2131951910;

    public static int google_crash_reporting_api_key = 2131951911;

    public static int google_storage_bucket = 2131951912;

    public static int idict_ime = 2131951916;

    public static int languages = 2131951924;

    public static int project_id = 2131952072;

    public static int sendButton = 2131952089;

    public static int toFlag = 2131952099;
  }

  public static final class style {
    private style() {}

    public static int LaunchTheme = 2132017502;

    public static int NormalTheme = 2132017538;
  }

  public static final class xml {
    private xml() {}

    public static int bulgarian_keyboard = 2132148228;

    public static int catalan_keyboard = 2132148229;

    public static int czech_keyboard = 2132148232;

    public static int danish_keyboard = 2132148233;

    public static int english_keyboard_azerty = 2132148234;

    public static int english_keyboard_qwerty = 2132148235;

    public static int english_keyboard_qwertz = 2132148236;

    public static int filipino_keyboard = 2132148237;

    public static int finnish_keyboard = 2132148238;

    public static int german_keyboard = 2132148242;

    public static int icelandic_keyboard = 2132148243;

    public static int macedonian_keyboard = 2132148264;

    public static int method = 2132148265;

    public static int norwegian_keyboard = 2132148266;

    public static int russian_keyboard = 2132148269;

    public static int serbian_keyboard = 2132148270;

    public static int spanish_keyboard = 2132148271;

    public static int swedish_keyboard = 2132148273;

    public static int turkish_keyboard = 2132148274;

    public static int ukrainian_keyboard = 2132148275;
  }
}
