package com.sylanor.nfc;

public final class R {

    private R() {}

    public static final class anim {

        public static int scanner_animation = 2130772012;

        private anim() {}
    }

    public static final class color {

        public static int black = 2131034145;

        public static int purple_200 = 2131034884;

        public static int purple_500 = 2131034885;

        public static int purple_700 = 2131034886;

        public static int teal_200 = 2131034899;

        public static int teal_700 = 2131034900;

        public static int torquoise = 2131034903;

        public static int white = 2131034904;

        private color() {}
    }

    public static final class dimen {

        public static int padding_default = 2131100443;

        public static int padding_high = 2131100444;

        public static int padding_highest = 2131100445;

        public static int padding_low = 2131100446;

        public static int padding_medium = 2131100447;

        private dimen() {}
    }

    public static final class drawable {

        public static int app_icon = 2131165304;

        public static int ascending_sort = 2131165305;

        public static int background_splash = 2131165308;

        public static int chemotech = 2131165317;

        public static int descending_sort = 2131165341;

        public static int download = 2131165347;

        public static int download_pdf = 2131165348;

        public static int edittext_box_disabled = 2131165349;

        public static int filter = 2131165350;

        public static int header = 2131165353;

        public static int ic_baseline_account_circle_24 = 2131165355;

        public static int ic_baseline_logout = 2131165356;

        public static int ic_baseline_remove_red_eye_24 = 2131165357;

        public static int ic_launcher_background = 2131165367;

        public static int ic_launcher_foreground = 2131165368;

        public static int ic_visibility_black_24dp = 2131165377;

        public static int ic_visibility_off_black_24dp = 2131165379;

        public static int paper = 2131165454;

        public static int records = 2131165455;

        public static int rounded_edit_text = 2131165456;

        public static int share = 2131165457;

        public static int unselectfilter = 2131165461;

        public static int vetiqure_logo_small = 2131165462;

        public static int vetiqure_small_scaled = 2131165463;

        private drawable() {}
    }

    public static final class id {

        public static int Records = 2131230727;

        public static int SplashScreenImage = 2131230733;

        public static int action_dropdown_username = 2131230784;

        public static int action_logout = 2131230786;

        public static int action_user = 2131230793;

        public static int addcountry = 2131231363;

        public static int addorg = 2131231364;

        public static int addorg_dev = 2131231365;

        public static int addregion = 2131231366;

        public static int addserial = 2131231367;

        public static int addserial_dev = 2131231368;

        public static int adminUserTag = 2131230799;

        public static int ascending_sort_btn = 2131230811;

        public static int barcode_line = 2131230817;

        public static int btnAddCustomer = 2131231369;

        public static int btnAddDeviceExistCustomer = 2131231370;

        public static int btnAddMore = 2131231371;

        public static int btnCreateShippingDocuments = 2131230829;

        public static int btnDelete = 2131231372;

        public static int btnDockAudit = 2131230830;

        public static int btnNfcTag = 2131230831;

        public static int btnRead = 2131230832;

        public static int btnScan = 2131230833;

        public static int btnSelectCustomer = 2131231373;

        public static int btnsavedetails = 2131231374;

        public static int btnsavedetails_dev = 2131231375;

        public static int button = 2131230834;

        public static int c = 2131230836;

        public static int cUserType = 2131230837;

        public static int c_key = 2131230838;

        public static int c_needle = 2131230839;

        public static int cameraSurfaceView = 2131230842;

        public static int cnUserType = 2131230863;

        public static int column1 = 2131230865;

        public static int column2 = 2131230866;

        public static int column3 = 2131230867;

        public static int column4 = 2131230868;

        public static int column5 = 2131230869;

        public static int column6 = 2131230870;

        public static int column7 = 2131230871;

        public static int column8 = 2131230872;

        public static int column9 = 2131230873;

        public static int date = 2131230891;

        public static int descending_sort_btn = 2131230899;

        public static int deviceRecyclerView = 2131231376;

        public static int displayAddInfo1 = 2131230913;

        public static int displayAddInfo10 = 2131230914;

        public static int displayAddInfo11 = 2131230915;

        public static int displayAddInfo12 = 2131230916;

        public static int displayAddInfo2 = 2131230917;

        public static int displayAddInfo3 = 2131230918;

        public static int displayAddInfo4 = 2131230919;

        public static int displayAddInfo5 = 2131230920;

        public static int displayAddInfo6 = 2131230921;

        public static int displayAddInfo7 = 2131230922;

        public static int displayAddInfo8 = 2131230923;

        public static int displayAddInfo9 = 2131230924;

        public static int displayProductName1 = 2131230925;

        public static int displayProductName10 = 2131230926;

        public static int displayProductName11 = 2131230927;

        public static int displayProductName12 = 2131230928;

        public static int displayProductName2 = 2131230929;

        public static int displayProductName3 = 2131230930;

        public static int displayProductName4 = 2131230931;

        public static int displayProductName5 = 2131230932;

        public static int displayProductName6 = 2131230933;

        public static int displayProductName7 = 2131230934;

        public static int displayProductName8 = 2131230935;

        public static int displayProductName9 = 2131230936;

        public static int displayProductNumber1 = 2131230937;

        public static int displayProductNumber10 = 2131230938;

        public static int displayProductNumber11 = 2131230939;

        public static int displayProductNumber12 = 2131230940;

        public static int displayProductNumber2 = 2131230941;

        public static int displayProductNumber3 = 2131230942;

        public static int displayProductNumber4 = 2131230943;

        public static int displayProductNumber5 = 2131230944;

        public static int displayProductNumber6 = 2131230945;

        public static int displayProductNumber7 = 2131230946;

        public static int displayProductNumber8 = 2131230947;

        public static int displayProductNumber9 = 2131230948;

        public static int displayQuantity1 = 2131230949;

        public static int displayQuantity10 = 2131230950;

        public static int displayQuantity11 = 2131230951;

        public static int displayQuantity12 = 2131230952;

        public static int displayQuantity2 = 2131230953;

        public static int displayQuantity3 = 2131230954;

        public static int displayQuantity4 = 2131230955;

        public static int displayQuantity5 = 2131230956;

        public static int displayQuantity6 = 2131230957;

        public static int displayQuantity7 = 2131230958;

        public static int displayQuantity8 = 2131230959;

        public static int displayQuantity9 = 2131230960;

        public static int displaySerialNumber1 = 2131230961;

        public static int displaySerialNumber10 = 2131230962;

        public static int displaySerialNumber11 = 2131230963;

        public static int displaySerialNumber12 = 2131230964;

        public static int displaySerialNumber2 = 2131230965;

        public static int displaySerialNumber3 = 2131230966;

        public static int displaySerialNumber4 = 2131230967;

        public static int displaySerialNumber5 = 2131230968;

        public static int displaySerialNumber6 = 2131230969;

        public static int displaySerialNumber7 = 2131230970;

        public static int displaySerialNumber8 = 2131230971;

        public static int displaySerialNumber9 = 2131230972;

        public static int download = 2131230973;

        public static int download_pdf_Img = 2131230974;

        public static int download_pdf_LinearLayout = 2131230975;

        public static int editDeviceName = 2131231377;

        public static int editText = 2131230990;

        public static int editText1 = 2131230991;

        public static int editTextDevice = 2131231378;

        public static int editTextDevice_dev = 2131231379;

        public static int edit_addcountry = 2131231380;

        public static int edit_addorg = 2131231381;

        public static int edit_addorg_dev = 2131231382;

        public static int edit_addregion = 2131231383;

        public static int edit_gain_grid = 2131230992;

        public static int getotp = 2131231023;

        public static int listView = 2131231384;

        public static int login = 2131231067;

        public static int maxUsagemandatory = 2131231094;

        public static int needle = 2131231137;

        public static int needle_layout = 2131231138;

        public static int o = 2131231150;

        public static int oUserType = 2131231151;

        public static int o_key_mandatory = 2131231152;

        public static int o_needle = 2131231153;

        public static int org_usertype_mandatory = 2131231171;

        public static int otpLayout = 2131231172;

        public static int otpValue = 2131231173;

        public static int pdfView = 2131231186;

        public static int probe = 2131231193;

        public static int probe_layout = 2131231194;

        public static int recyclerView = 2131231200;

        public static int searchView = 2131231385;

        public static int select_filter = 2131231230;

        public static int shareLayout = 2131231233;

        public static int share_text = 2131231234;

        public static int spinnerOrg = 2131231252;

        public static int spinnerSys = 2131231253;

        public static int st = 2131231263;

        public static int stUserType = 2131231264;

        public static int st_key = 2131231265;

        public static int st_needle = 2131231266;

        public static int sys = 2131231280;

        public static int sys_key = 2131231281;

        public static int sys_needle = 2131231282;

        public static int systemserialmandatory = 2131231283;

        public static int tableName = 2131231285;

        public static int tableRow = 2131231286;

        public static int tableRow1 = 2131231287;

        public static int tableRow10 = 2131231288;

        public static int tableRow11 = 2131231289;

        public static int tableRow12 = 2131231290;

        public static int tableRow2 = 2131231291;

        public static int tableRow3 = 2131231292;

        public static int tableRow4 = 2131231293;

        public static int tableRow5 = 2131231294;

        public static int tableRow6 = 2131231295;

        public static int tableRow7 = 2131231296;

        public static int tableRow8 = 2131231297;

        public static int tableRow9 = 2131231298;

        public static int tvDeviceName = 2131231386;

        public static int type = 2131231347;

        public static int type_group = 2131231348;

        public static int unselect_filter = 2131231352;

        public static int usageNo = 2131231354;

        public static int usage_key = 2131231355;

        public static int userTag = 2131231357;

        public static int userTypeGroup = 2131231358;

        public static int userTypeLayout = 2131231359;

        public static int userTypeNameMandatory = 2131231360;

        public static int userUserTag = 2131231361;

        public static int username = 2131231362;


        private id() {}
    }

    public static final class layout {

        public static int activity_add_device = 2131427352;

        public static int activity_add_new_customer = 2131427353;

        public static int activity_customer_selection = 2131427355;

        public static int activity_display_dock_audit = 2131427356;

        public static int activity_login = 2131427357;

        public static int activity_main = 2131427358;

        public static int activity_menu = 2131427359;

        public static int activity_nfc = 2131427360;

        public static int activity_pdfview = 2131427361;

        public static int activity_record = 2131427362;

        public static int activity_splashscreen = 2131427363;

        public static int dialog_add_device = 2131427365;

        public static int dialog_searchable_dropdown = 2131427366;

        public static int item_table_row = 2131427382;

        public static int list_item_device = 2131427383;

        public static int progress_dialog = 2131427449;


        private layout() {}
    }

    public static final class menu {

        public static int menu_main = 2131558400;

        private menu() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_round = 2131623937;

        private mipmap() {}
    }

    public static final class string {

        public static int action_settings = 2131820571;

        public static int app_name = 2131820573;

        public static int gcm_defaultSenderId = 2131820618;

        public static int google_api_key = 2131820619;

        public static int google_app_id = 2131820620;

        public static int google_crash_reporting_api_key = 2131820621;

        public static int google_storage_bucket = 2131820622;

        public static int project_id = 2131820750;

        public static int result_not_found = 2131820751;

        public static int scan_qr_code = 2131820752;

        public static int scanned_data = 2131820753;

        public static int toggle_flash = 2131820761;

        private string() {}
    }

    public static final class style {

        public static int MenuTheme = 2131886390;

        public static int SplashTheme = 2131886484;

        public static int Theme_NFCReadWrite = 2131886715;

        private style() {}
    }

    public static final class xml {

        public static int nfc_tech_filter = 2132017152;

        public static int provider_paths = 2132017153;

        public static int remote_config_defaults = 2132017154;

        public static int scanner_animation = 2132017155;

        private xml() {}
    }
}
