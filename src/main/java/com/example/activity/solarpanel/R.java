package com.example.activity.solarpanel;

public final class R {

    public static final class array {
        public static final int Select = 2130903040;
        public static final int capacityOfSolarInverter = 2130903041;
        public static final int capacityOfSolarModule = 2130903042;
        public static final int capacityOfSolarPlant = 2130903043;
        public static final int com_google_android_gms_fonts_certs = 2130903044;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903045;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903046;
        public static final int noOfSolarModule = 2130903047;
        public static final int preloaded_fonts = 2130903048;
        public static final int solarInverterMake = 2130903049;
        public static final int solarMeterMake = 2130903050;
        public static final int solarPanelMake = 2130903051;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue1 = 2131099682;
        public static final int green1 = 2131099760;
        public static final int green2 = 2131099761;
        public static final int indigo_100 = 2131099764;
        public static final int indigo_200 = 2131099765;
        public static final int indigo_300 = 2131099766;
        public static final int indigo_400 = 2131099767;
        public static final int indigo_50 = 2131099768;
        public static final int indigo_500 = 2131099769;
        public static final int indigo_600 = 2131099770;
        public static final int indigo_700 = 2131099771;
        public static final int indigo_800 = 2131099772;
        public static final int indigo_800_overlay = 2131099773;
        public static final int indigo_900 = 2131099774;
        public static final int indigo_A100 = 2131099775;
        public static final int indigo_A200 = 2131099776;
        public static final int indigo_A400 = 2131099777;
        public static final int indigo_A700 = 2131099778;
        public static final int indigo_status = 2131099779;
        public static final int light_green1 = 2131099780;
        public static final int purple_200 = 2131100334;
        public static final int purple_500 = 2131100335;
        public static final int purple_700 = 2131100336;
        public static final int red = 2131100337;
        public static final int teal_200 = 2131100355;
        public static final int teal_700 = 2131100356;
        public static final int white = 2131100364;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background1 = 2131230842;
        public static final int background2 = 2131230843;
        public static final int background3 = 2131230844;
        public static final int background4 = 2131230845;
        public static final int background5 = 2131230846;
        public static final int background6 = 2131230847;
        public static final int background7 = 2131230848;
        public static final int background8 = 2131230849;
        public static final int background9 = 2131230850;
        public static final int baseline_clear_24 = 2131230851;
        public static final int bordertv = 2131230853;
        public static final int btn_shape = 2131230862;
        public static final int cell_shape = 2131230863;
        public static final int cell_white = 2131230864;
        public static final int choose = 2131230865;
        public static final int close = 2131230866;
        public static final int completed = 2131230886;
        public static final int custom_edittext = 2131230887;
        public static final int custom_icon = 2131230888;
        public static final int decline_rect = 2131230889;
        public static final int edit_bg = 2131230897;
        public static final int ic_check = 2131230905;
        public static final int ic_launcher_background = 2131230909;
        public static final int ic_launcher_foreground = 2131230910;
        public static final int icon_add1 = 2131230919;
        public static final int icon_add2 = 2131230920;
        public static final int icon_calender = 2131230921;
        public static final int icon_camera = 2131230922;
        public static final int icon_cancel = 2131230923;
        public static final int icon_check = 2131230924;
        public static final int icon_delete = 2131230925;
        public static final int icon_download1 = 2131230926;
        public static final int icon_download2 = 2131230927;
        public static final int icon_help = 2131230928;
        public static final int icon_key = 2131230929;
        public static final int icon_list = 2131230930;
        public static final int icon_location_off = 2131230931;
        public static final int icon_location_on = 2131230932;
        public static final int icon_logout = 2131230933;
        public static final int icon_refresh = 2131230934;
        public static final int icon_save2 = 2131230935;
        public static final int icon_save_details = 2131230936;
        public static final int icon_solar = 2131230937;
        public static final int icon_upload = 2131230938;
        public static final int icon_user = 2131230939;
        public static final int icon_view_downloads = 2131230940;
        public static final int layout_shape = 2131230941;
        public static final int logo_bsphcl = 2131230942;
        public static final int logo_nbpdcl = 2131230943;
        public static final int logo_sbpdcl = 2131230944;
        public static final int refresh = 2131231022;
        public static final int rounded_rect = 2131231023;
        public static final int select_image = 2131231024;
        public static final int solarbackground = 2131231025;
        public static final int solarbackground2 = 2131231026;
        public static final int solarbackground3 = 2131231027;
        public static final int solaricon = 2131231028;

        private drawable() {
        }
    }

    public static final class font {
        public static final int abril_fatface = 2131296256;
        public static final int aclonica = 2131296257;
        public static final int aldrich = 2131296258;
        public static final int bungee_shade = 2131296259;
        public static final int holtwood_one_sc = 2131296260;

        private font() {
        }
    }

    public static final class id {
        public static final int accept_btn = 2131361807;
        public static final int action_logout = 2131361855;
        public static final int action_refresh = 2131361861;
        public static final int aee_panel_cap = 2131361868;
        public static final int aee_panel_srno = 2131361869;
        public static final int btnBookK = 2131361897;
        public static final int btnCancel = 2131361898;
        public static final int btnManualLookup = 2131361899;
        public static final int btn_upload = 2131361900;
        public static final int button_addPanelDetails = 2131361902;
        public static final int button_aee_pdf = 2131361903;
        public static final int button_cancel = 2131361904;
        public static final int button_dialogCancel = 2131361905;
        public static final int button_dialogDelete = 2131361906;
        public static final int button_dialogUpload = 2131361907;
        public static final int button_dialogUploadPan = 2131361908;
        public static final int button_downloadConsumerList = 2131361909;
        public static final int button_exit = 2131361910;
        public static final int button_login = 2131361911;
        public static final int button_no = 2131361912;
        public static final int button_ok = 2131361913;
        public static final int button_pnl_done = 2131361914;
        public static final int button_save = 2131361915;
        public static final int button_takeElectricity_Image = 2131361916;
        public static final int button_takePanelImage = 2131361917;
        public static final int button_takePassportImage = 2131361918;
        public static final int button_takeSPVImage = 2131361919;
        public static final int button_takeSelfDecImage = 2131361920;
        public static final int button_viewDownloads = 2131361921;
        public static final int button_viewTask = 2131361922;
        public static final int button_yes = 2131361923;
        public static final int card1 = 2131361928;
        public static final int cardView_aee = 2131361929;
        public static final int cardView_recyclerDownloadedConsumer = 2131361930;
        public static final int cardView_recyclerSolarPanelDetails = 2131361931;
        public static final int card_con = 2131361932;
        public static final int card_elec = 2131361933;
        public static final int card_panel_photo = 2131361934;
        public static final int card_sd_photo = 2131361935;
        public static final int card_svp = 2131361936;
        public static final int clear = 2131361950;
        public static final int close_dialog = 2131361955;
        public static final int d_button_cancel = 2131361977;
        public static final int d_button_save = 2131361978;
        public static final int d_button_savepanel = 2131361979;
        public static final int d_editText_capacity = 2131361980;
        public static final int d_editText_capacity1 = 2131361981;
        public static final int d_editText_capacity10 = 2131361982;
        public static final int d_editText_capacity11 = 2131361983;
        public static final int d_editText_capacity12 = 2131361984;
        public static final int d_editText_capacity13 = 2131361985;
        public static final int d_editText_capacity14 = 2131361986;
        public static final int d_editText_capacity15 = 2131361987;
        public static final int d_editText_capacity16 = 2131361988;
        public static final int d_editText_capacity2 = 2131361989;
        public static final int d_editText_capacity3 = 2131361990;
        public static final int d_editText_capacity4 = 2131361991;
        public static final int d_editText_capacity5 = 2131361992;
        public static final int d_editText_capacity6 = 2131361993;
        public static final int d_editText_capacity7 = 2131361994;
        public static final int d_editText_capacity8 = 2131361995;
        public static final int d_editText_capacity9 = 2131361996;
        public static final int d_editText_panelSlNo = 2131361997;
        public static final int d_editText_panelSlNo1 = 2131361998;
        public static final int d_editText_panelSlNo10 = 2131361999;
        public static final int d_editText_panelSlNo11 = 2131362000;
        public static final int d_editText_panelSlNo12 = 2131362001;
        public static final int d_editText_panelSlNo13 = 2131362002;
        public static final int d_editText_panelSlNo14 = 2131362003;
        public static final int d_editText_panelSlNo15 = 2131362004;
        public static final int d_editText_panelSlNo16 = 2131362005;
        public static final int d_editText_panelSlNo2 = 2131362006;
        public static final int d_editText_panelSlNo3 = 2131362007;
        public static final int d_editText_panelSlNo4 = 2131362008;
        public static final int d_editText_panelSlNo5 = 2131362009;
        public static final int d_editText_panelSlNo6 = 2131362010;
        public static final int d_editText_panelSlNo7 = 2131362011;
        public static final int d_editText_panelSlNo8 = 2131362012;
        public static final int d_editText_panelSlNo9 = 2131362013;
        public static final int d_imageButton_add = 2131362014;
        public static final int d_imageButton_delete = 2131362015;
        public static final int d_linearLayout_panelDetail1 = 2131362016;
        public static final int d_linearLayout_panelDetail10 = 2131362017;
        public static final int d_linearLayout_panelDetail11 = 2131362018;
        public static final int d_linearLayout_panelDetail12 = 2131362019;
        public static final int d_linearLayout_panelDetail13 = 2131362020;
        public static final int d_linearLayout_panelDetail14 = 2131362021;
        public static final int d_linearLayout_panelDetail15 = 2131362022;
        public static final int d_linearLayout_panelDetail16 = 2131362023;
        public static final int d_linearLayout_panelDetail2 = 2131362024;
        public static final int d_linearLayout_panelDetail3 = 2131362025;
        public static final int d_linearLayout_panelDetail4 = 2131362026;
        public static final int d_linearLayout_panelDetail5 = 2131362027;
        public static final int d_linearLayout_panelDetail6 = 2131362028;
        public static final int d_linearLayout_panelDetail7 = 2131362029;
        public static final int d_linearLayout_panelDetail8 = 2131362030;
        public static final int d_linearLayout_panelDetail9 = 2131362031;
        public static final int d_textView_ackNo = 2131362032;
        public static final int decline_btn = 2131362037;
        public static final int dynamic_rv = 2131362064;
        public static final int editText_capacityOfSolarInverter = 2131362069;
        public static final int editText_capacityOfSolarModule = 2131362070;
        public static final int editText_capacityOfSolarPlant = 2131362071;
        public static final int editText_inverter_other = 2131362072;
        public static final int editText_noOfSolarModule = 2131362073;
        public static final int editText_password = 2131362074;
        public static final int editText_solarMeter = 2131362075;
        public static final int editText_solarMeterSlNo = 2131362076;
        public static final int editText_solar_other = 2131362077;
        public static final int editText_username = 2131362078;
        public static final int edit_remarks = 2131362080;
        public static final int imageView_Electricity_photo = 2131362130;
        public static final int imageView_SPVSystem = 2131362131;
        public static final int imageView_SelfDec_photo = 2131362132;
        public static final int imageView_iconDeclaration = 2131362133;
        public static final int imageView_iconPanelDetails = 2131362134;
        public static final int imageView_locationIcon = 2131362135;
        public static final int imageView_panelPhoto = 2131362136;
        public static final int imageView_passportPhoto = 2131362137;
        public static final int imageView_solarPanel = 2131362138;
        public static final int image_aee_spv = 2131362139;
        public static final int layout_aee = 2131362152;
        public static final int linearLayout_button = 2131362160;
        public static final int linearLayout_footer = 2131362161;
        public static final int linearLayout_imageBackground = 2131362162;
        public static final int linearLayout_location = 2131362163;
        public static final int linearLayout_panelDetails = 2131362164;
        public static final int linearLayout_panelImage = 2131362165;
        public static final int linearLayout_passportImage = 2131362166;
        public static final int linearLayout_photo = 2131362167;
        public static final int linearLayout_tariff = 2131362168;
        public static final int llTop = 2131362171;
        public static final int lyt_parent = 2131362173;
        public static final int messagebutton = 2131362204;
        public static final int panel_cap = 2131362266;
        public static final int panel_rec = 2131362267;
        public static final int panel_slno = 2131362268;
        public static final int product_details = 2131362288;
        public static final int progress = 2131362289;
        public static final int progress_aee = 2131362291;
        public static final int progress_image = 2131362295;
        public static final int progress_rec = 2131362296;
        public static final int radioButton_aee = 2131362298;
        public static final int radioButton_agency = 2131362299;
        public static final int radioButton_discom = 2131362300;
        public static final int radioGroup = 2131362301;
        public static final int rec_panel = 2131362303;
        public static final int reccom = 2131362304;
        public static final int recyclerView_downloadedConsumer = 2131362306;
        public static final int recyclerView_solarPanelDetails = 2131362307;
        public static final int recycler_dialog = 2131362308;
        public static final int recyclerview_aee_clist = 2131362309;
        public static final int spinner_batteryInstalled = 2131362371;
        public static final int spinner_earthlingInstalled = 2131362372;
        public static final int spinner_layout = 2131362373;
        public static final int spinner_lightningArresterInstalled = 2131362374;
        public static final int spinner_mcbInsatalled = 2131362375;
        public static final int spinner_solarInverterMake = 2131362376;
        public static final int spinner_solarMeterMake = 2131362377;
        public static final int spinner_solarPanelMake = 2131362378;
        public static final int spinner_surgeProtectionInstalled = 2131362379;
        public static final int swipe = 2131362403;
        public static final int table = 2131362405;
        public static final int textViesw_cName = 2131362426;
        public static final int textViesw_sp_cap_val = 2131362427;
        public static final int textView_ackNo = 2131362428;
        public static final int textView_capacityOfSolarPlant = 2131362429;
        public static final int textView_ccap = 2131362430;
        public static final int textView_circle = 2131362431;
        public static final int textView_conId = 2131362432;
        public static final int textView_consumerID = 2131362433;
        public static final int textView_consumerName = 2131362434;
        public static final int textView_dialogCapacityOfSolarPlant = 2131362435;
        public static final int textView_dialogConId = 2131362436;
        public static final int textView_dialogConIdPan = 2131362437;
        public static final int textView_dialogDateOfInstallation = 2131362438;
        public static final int textView_dialogDateOfInstallationpan = 2131362439;
        public static final int textView_dialogMeterMake = 2131362440;
        public static final int textView_dialogMeterMakepan = 2131362441;
        public static final int textView_dialogMeterSlNo = 2131362442;
        public static final int textView_dialogMeterSlNoPan = 2131362443;
        public static final int textView_dialogRequestNo = 2131362444;
        public static final int textView_division = 2131362445;
        public static final int textView_downloadedTask = 2131362446;
        public static final int textView_imei = 2131362447;
        public static final int textView_latitude = 2131362448;
        public static final int textView_load = 2131362449;
        public static final int textView_longitude = 2131362450;
        public static final int textView_message = 2131362451;
        public static final int textView_mobileNo = 2131362452;
        public static final int textView_noRecord = 2131362453;
        public static final int textView_pendingWork = 2131362454;
        public static final int textView_phase = 2131362455;
        public static final int textView_reqload = 2131362456;
        public static final int textView_requestNo = 2131362457;
        public static final int textView_section = 2131362458;
        public static final int textView_srNo = 2131362459;
        public static final int textView_status = 2131362460;
        public static final int textView_subDivision = 2131362461;
        public static final int textView_tariff = 2131362462;
        public static final int textView_title = 2131362463;
        public static final int textView_uploadPending = 2131362464;
        public static final int textView_userId = 2131362465;
        public static final int textView_version = 2131362466;
        public static final int text_meterslno = 2131362470;
        public static final int toolbar = 2131362483;
        public static final int totalPNtv = 2131362486;
        public static final int trrr = 2131362496;
        public static final int tv_ConName = 2131362497;
        public static final int tv_ackNo = 2131362498;
        public static final int tv_battery = 2131362499;
        public static final int tv_cap_si = 2131362500;
        public static final int tv_capacityOfSolarPlant = 2131362501;
        public static final int tv_circlename = 2131362502;
        public static final int tv_cname = 2131362503;
        public static final int tv_cnames = 2131362504;
        public static final int tv_conId = 2131362505;
        public static final int tv_conIds = 2131362506;
        public static final int tv_con_name = 2131362507;
        public static final int tv_cust = 2131362508;
        public static final int tv_division = 2131362509;
        public static final int tv_doi = 2131362510;
        public static final int tv_earthing = 2131362511;
        public static final int tv_lai = 2131362512;
        public static final int tv_mcb = 2131362513;
        public static final int tv_mob = 2131362514;
        public static final int tv_mobileNo = 2131362515;
        public static final int tv_no_data = 2131362516;
        public static final int tv_no_of_sm = 2131362517;
        public static final int tv_panel = 2131362518;
        public static final int tv_requestNo = 2131362519;
        public static final int tv_section = 2131362520;
        public static final int tv_serialno = 2131362521;
        public static final int tv_si = 2131362522;
        public static final int tv_sm = 2131362523;
        public static final int tv_solar_panel = 2131362524;
        public static final int tv_solarinverter = 2131362525;
        public static final int tv_sp_cap = 2131362526;
        public static final int tv_spinner_meter = 2131362527;
        public static final int tv_subDivision = 2131362528;
        public static final int tv_surge = 2131362529;
        public static final int tv_vendor = 2131362530;
        public static final int tv_view_cap_individual_sm = 2131362531;
        public static final int uploadedCard = 2131362536;
        public static final int vender_name = 2131362538;
        public static final int vender_names = 2131362539;
        public static final int view_battery = 2131362541;
        public static final int view_cap_individual_sm = 2131362542;
        public static final int view_doi = 2131362543;
        public static final int view_earthing = 2131362544;
        public static final int view_inverter = 2131362545;
        public static final int view_lai = 2131362546;
        public static final int view_mcb = 2131362547;
        public static final int view_no_of_sm = 2131362548;
        public static final int view_panel = 2131362550;
        public static final int view_panel_slno = 2131362551;
        public static final int view_si = 2131362552;
        public static final int view_sm = 2131362553;
        public static final int view_surge = 2131362554;
        public static final int view_vendor = 2131362560;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_aee_dashboard = 2131558428;
        public static final int activity_completed_tast = 2131558429;
        public static final int activity_downloaded_task = 2131558430;
        public static final int activity_home = 2131558431;
        public static final int activity_login = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_pending_task = 2131558434;
        public static final int activity_splash = 2131558435;
        public static final int activity_task = 2131558436;
        public static final int aee_consumer_item = 2131558437;
        public static final int dialog_common = 2131558455;
        public static final int dialog_exceed = 2131558456;
        public static final int dialog_panel_details = 2131558457;
        public static final int dialog_panel_details_recyclerview = 2131558458;
        public static final int dialog_panel_recyclerview_itemview = 2131558459;
        public static final int dialog_panel_upload = 2131558460;
        public static final int dialog_plant = 2131558461;
        public static final int dialog_upload = 2131558462;
        public static final int dialog_upload_delete = 2131558463;
        public static final int dialog_upload_rec = 2131558464;
        public static final int dynamic_itemview = 2131558465;
        public static final int image_layout = 2131558466;
        public static final int item_completed = 2131558467;
        public static final int itemview_panel = 2131558468;
        public static final int panelrecdialog = 2131558526;
        public static final int recycler_downloaded_consumer = 2131558529;
        public static final int recycler_solar_panel_details = 2131558530;
        public static final int table_item = 2131558535;

        private layout() {
        }
    }

    public static final class menu {
        public static final int aee_logout = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886109;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SolarPanel = 2131952227;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
