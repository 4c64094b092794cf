package brinoria.vishnu.puranam.tamil;

public final class R {

    public static final class anim {
        public static final int cycle_10 = 2130771992;
        public static final int noti_shake = 2130772013;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099697;
        public static final int blue = 2131099698;
        public static final int colorAccent = 2131099717;
        public static final int purple_200 = 2131100450;
        public static final int purple_500 = 2131100451;
        public static final int purple_700 = 2131100452;
        public static final int teal_200 = 2131100465;
        public static final int teal_700 = 2131100466;
        public static final int white = 2131100469;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_banner = 2131165265;
        public static final int alert_button = 2131165266;
        public static final int alert_heading = 2131165267;
        public static final int banner_height = 2131165279;
        public static final int croll_app_height = 2131165293;
        public static final int first_screen_title = 2131165386;
        public static final int info_margin_left = 2131165394;
        public static final int info_margin_right = 2131165395;
        public static final int info_margin_top = 2131165396;
        public static final int info_version_name_font_size = 2131165397;
        public static final int lrtbp_10 = 2131165401;
        public static final int lrtbp_15 = 2131165402;
        public static final int lrtbp_20 = 2131165403;
        public static final int lrtbp_25 = 2131165404;
        public static final int lrtbp_5 = 2131165405;
        public static final int txt_10 = 2131166060;
        public static final int txt_16 = 2131166061;
        public static final int txt_18 = 2131166062;
        public static final int txt_20 = 2131166063;
        public static final int txt_22 = 2131166064;
        public static final int txt_24 = 2131166065;
        public static final int txt_25 = 2131166066;
        public static final int wh_1 = 2131166067;
        public static final int wh_120 = 2131166068;
        public static final int wh_150 = 2131166069;
        public static final int wh_180 = 2131166070;
        public static final int wh_2 = 2131166071;
        public static final int wh_300 = 2131166072;
        public static final int wh_35 = 2131166073;
        public static final int wh_350 = 2131166074;
        public static final int wh_40 = 2131166075;
        public static final int wh_50 = 2131166076;
        public static final int wh_60 = 2131166077;
        public static final int wh_70 = 2131166078;
        public static final int wh_80_1 = 2131166079;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background = 2131230897;
        public static final int bell = 2131230898;
        public static final int cancel_icon = 2131230908;
        public static final int circle2 = 2131230909;
        public static final int circle3 = 2131230910;
        public static final int corner = 2131230931;
        public static final int dialog_corner_no_bottom = 2131230937;
        public static final int download = 2131230938;
        public static final int exit = 2131230939;
        public static final int fav = 2131231019;
        public static final int fav6 = 2131231020;
        public static final int fav_done = 2131231021;
        public static final int fav_un = 2131231022;
        public static final int favorite = 2131231023;
        public static final int favorite11 = 2131231024;
        public static final int favorite6 = 2131231025;
        public static final int favoriteadd = 2131231026;
        public static final int favoriteicon = 2131231027;
        public static final int feedback = 2131231028;
        public static final int front_page = 2131231029;
        public static final int h_img = 2131231032;
        public static final int headerback = 2131231033;
        public static final int heart = 2131231034;
        public static final int home = 2131231035;
        public static final int ic_baseline_arrow_back_24 = 2131231037;
        public static final int ic_baseline_favorite_24 = 2131231038;
        public static final int ic_baseline_feedback_24 = 2131231039;
        public static final int ic_baseline_notifications_24 = 2131231040;
        public static final int ic_baseline_privacy_tip_24 = 2131231041;
        public static final int ic_baseline_share_24 = 2131231042;
        public static final int ic_baseline_star_24 = 2131231043;
        public static final int ic_baseline_star_24_fav = 2131231044;
        public static final int ic_baseline_star_rate_24 = 2131231045;
        public static final int ic_baseline_text_fields_24 = 2131231046;
        public static final int ic_baseline_view_headline_24 = 2131231047;
        public static final int ic_check_box_outline_blank = 2131231054;
        public static final int ic_check_box_white_24dp = 2131231055;
        public static final int ic_delete_white_24dp = 2131231058;
        public static final int ic_launcher_background = 2131231060;
        public static final int ic_launcher_foreground = 2131231061;
        public static final int img = 2131231071;
        public static final int img2 = 2131231072;
        public static final int logo_512 = 2131231074;
        public static final int n = 2131231133;
        public static final int n_img = 2131231134;
        public static final int navigation = 2131231135;
        public static final int nn = 2131231137;
        public static final int padlock = 2131231151;
        public static final int prev_nxt_btn_disable = 2131231152;
        public static final int prev_nxt_btn_enable = 2131231153;
        public static final int round_feedback = 2131231154;
        public static final int round_logo_128 = 2131231155;
        public static final int seek_bar = 2131231157;
        public static final int seekbar_thumb = 2131231158;
        public static final int share = 2131231159;
        public static final int shares = 2131231160;
        public static final int star = 2131231161;
        public static final int un_fav = 2131231165;
        public static final int unread_noti = 2131231166;
        public static final int warning = 2131231167;
        public static final int white_noti = 2131231168;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_all = 2131361844;
        public static final int action_delete = 2131361854;
        public static final int action_no = 2131361862;
        public static final int action_refresh = 2131361863;
        public static final int ads_lay = 2131361875;
        public static final int ads_layview = 2131361876;
        public static final int adv_txt = 2131361877;
        public static final int alert_msg = 2131361880;
        public static final int app_bar = 2131361889;
        public static final int appbar = 2131361892;
        public static final int arrow = 2131361894;
        public static final int asdp = 2131361896;
        public static final int back_d = 2131361902;
        public static final int btnSet = 2131361930;
        public static final int btn_close = 2131361931;
        public static final int btnok = 2131361932;
        public static final int btnrates = 2131361933;
        public static final int btnrelease = 2131361934;
        public static final int cardd = 2131361943;
        public static final int checkk = 2131361955;
        public static final int collapsing_toolbar = 2131361965;
        public static final int content_img = 2131361972;
        public static final int content_webview = 2131361973;
        public static final int count = 2131361978;
        public static final int cunt = 2131361982;
        public static final int editText1 = 2131362023;
        public static final int fab_share = 2131362086;
        public static final int fav = 2131362088;
        public static final int favorite = 2131362089;
        public static final int feedbacktxt = 2131362090;
        public static final int forward_d = 2131362107;
        public static final int god = 2131362114;
        public static final int head_txt = 2131362122;
        public static final int image = 2131362138;
        public static final int imgg = 2131362143;
        public static final int item_lay = 2131362154;
        public static final int iv_logo = 2131362156;
        public static final int layout = 2131362160;
        public static final int layout_font_size = 2131362161;
        public static final int listView1 = 2131362171;
        public static final int mailid = 2131362174;
        public static final int main_content = 2131362175;
        public static final int main_screen = 2131362176;
        public static final int markk = 2131362177;
        public static final int my_drawer_layout = 2131362246;
        public static final int my_recycler_view = 2131362247;
        public static final int n = 2131362248;
        public static final int nav_account = 2131362262;
        public static final int navi = 2131362263;
        public static final int no = 2131362274;
        public static final int no_fav = 2131362277;
        public static final int noti = 2131362281;
        public static final int notidel_lay = 2131362282;
        public static final int notifi_count = 2131362283;
        public static final int notify = 2131362287;
        public static final int notify6 = 2131362288;
        public static final int privacy = 2131362327;
        public static final int privacyagree = 2131362328;
        public static final int privacyread = 2131362329;
        public static final int privacytitle = 2131362330;
        public static final int privecytxt = 2131362331;
        public static final int rateus = 2131362335;
        public static final int recycler_view = 2131362338;
        public static final int relativeLayout = 2131362339;
        public static final int scrool = 2131362362;
        public static final int seekbar = 2131362374;
        public static final int seekbar_mode = 2131362375;
        public static final int settings = 2131362379;
        public static final int share = 2131362380;
        public static final int share_list = 2131362381;
        public static final int size = 2131362391;
        public static final int splashtxt = 2131362403;
        public static final int sticky = 2131362422;
        public static final int sticky_lay = 2131362423;
        public static final int submit = 2131362427;
        public static final int t1 = 2131362431;
        public static final int text = 2131362446;
        public static final int textView = 2131362453;
        public static final int textView1 = 2131362454;
        public static final int textView3 = 2131362455;
        public static final int text_font_size = 2131362456;
        public static final int textfont = 2131362460;
        public static final int time_txt = 2131362469;
        public static final int title = 2131362470;
        public static final int title_subtitles = 2131362472;
        public static final int title_subtitles_card = 2131362473;
        public static final int toolbar = 2131362477;
        public static final int ttex_size = 2131362492;
        public static final int tv_app_name = 2131362493;
        public static final int tv_app_package_name = 2131362494;
        public static final int txtNoNotification = 2131362495;
        public static final int txtcontent = 2131362496;
        public static final int txthead = 2131362497;
        public static final int txtrate = 2131362498;
        public static final int un_fav = 2131362499;
        public static final int view_data = 2131362507;
        public static final int web = 2131362516;
        public static final int web1 = 2131362517;
        public static final int webb = 2131362518;
        public static final int yes = 2131362530;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int activity_next2 = 2131558429;
        public static final int adapters = 2131558430;
        public static final int app_bar = 2131558431;
        public static final int content_view = 2131558439;
        public static final int content_webview = 2131558440;
        public static final int custom_layout = 2131558442;
        public static final int exit_dialog = 2131558458;
        public static final int exit_splsh_screen = 2131558459;
        public static final int fav = 2131558471;
        public static final int feedback = 2131558472;
        public static final int font = 2131558473;
        public static final int header = 2131558474;
        public static final int layout_share_app = 2131558478;
        public static final int listviewouputfavorite = 2131558479;
        public static final int nodate_dia = 2131558552;
        public static final int notification_shown_bi = 2131558557;
        public static final int notification_shown_st = 2131558558;
        public static final int notify_item = 2131558570;
        public static final int notify_view = 2131558571;
        public static final int privacy_alert = 2131558572;
        public static final int privacy_policy = 2131558573;
        public static final int rateus_dialogue = 2131558574;
        public static final int share = 2131558578;
        public static final int share_adapter_list = 2131558579;
        public static final int splash_screen = 2131558580;
        public static final int st_lay = 2131558581;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu = 2131689473;
        public static final int notification = 2131689474;
        public static final int share = 2131689475;
        public static final int toolbar = 2131689476;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Content_Bottom_Banner = 2131951616;
        public static final int app_exit = 2131951645;
        public static final int app_likes = 2131951646;
        public static final int app_name = 2131951647;
        public static final int content_count = 2131951686;
        public static final int default_web_client_id = 2131951687;
        public static final int exit_content = 2131951690;
        public static final int fav = 2131951748;
        public static final int firebase_database_url = 2131951750;
        public static final int gcm_defaultSenderId = 2131951751;
        public static final int google_api_key = 2131951752;
        public static final int google_app_id = 2131951753;
        public static final int google_crash_reporting_api_key = 2131951754;
        public static final int google_storage_bucket = 2131951755;
        public static final int nav_close = 2131951861;
        public static final int nav_open = 2131951862;
        public static final int next = 2131951863;
        public static final int no = 2131951864;
        public static final int previous = 2131951870;
        public static final int project_id = 2131951871;
        public static final int yes = 2131951879;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017163;
        public static final int AppTheme_PopupOverlay = 2132017164;
        public static final int CustomDialoground = 2132017444;
        public static final int DrawerArrowStyle = 2132017445;
        public static final int Theme_Vishnupuranam = 2132017840;
        public static final int Toolbar_TitleText = 2132017955;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {
        }
    }

    private R() {
    }
}
