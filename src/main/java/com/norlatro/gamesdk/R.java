package com.norlatro.gamesdk;

public final class R {
    private R() {
    }
    public static final class string {
        private string() {

        }
        // application name
        public static final int app_name = 0x7f070000;
    }

    public static final class id {

        private id() {

        }

        // upload
        public static final int ouni_upload_loading_llay = 0x7f050073;
        public static final int ouni_upload_loading_tv = 0x7f050074;
        public static final int ouni_upload_loading_iv = 0x7f050072;

        // update
        public static final int ouni_updata_loading_img = 0x7f05006e;
        public static final int ouni_updata_real = 0x7f05006f;
        public static final int ouni_updata_content = 0x7f05006c;
        public static final int ouni_updata_speed = 0x7f050070;
        public static final int ouni_updata_sum = 0x7f050071;
        public static final int ouni_updata_download = 0x7f05006d;

        // auth
        public static final int  ouni_auth_tiplayout= 0x7f05006a;
        public static final int  ouni_auth_tiplayout_bottom= 0x7f05006b;
        public static final int  ouni_auth_rootlayout= 0x7f050065;
        public static final int  ouni_auth_logolayout= 0x7f050064;
        public static final int  ouni_auth_logo= 0x7f050063;
        public static final int  ouni_auth_tip1= 0x7f050066;
        public static final int  ouni_auth_tip2= 0x7f050067;
        public static final int  ouni_auth_tip3= 0x7f050068;
        public static final int  ouni_auth_tip4= 0x7f050069;
        public static final int  ouni_auth_bottom_tip1= 0x7f05005f;
        public static final int  ouni_auth_bottom_tip2= 0x7f050060;
        public static final int  ouni_auth_bottom_tip3= 0x7f050061;
        public static final int  ouni_auth_bottom_tip4= 0x7f050062;
    }

    public static final class layout {

        private layout() {

        }

        // upload
        public static final int ouni_upload_loading_view = 0x7f060029;

        // update
        public static final int ouni_updata_layout = 0x7f060028;

        // auth
        public static final int ouni_auth_layout = 0x7f060027;

    }

    public static final class drawable {

        private drawable() {

        }

        // upload
        public static final int ouni_upload_loading = 0x7f04003c;
        public static final int ouni_upload_loading_bg = 0x7f04003d;

        // update
        public static final int ouni_updata_loading1 = 0x7f04003a;
        public static final int ouni_updata_loading2 = 0x7f04003b;
        public static final int ouni_updata_icon = 0x7f040038;
        public static final int ouni_updata_loading = 0x7f040039;
        public static final int ouni_updata_background = 0x7f040036;
        public static final int ouni_updata_bt = 0x7f040037;

        public static final int ouni_loading_01 = 0x7f04002d;
        public static final int ouni_loading_02 = 0x7f04002e;
        public static final int ouni_loading_03 = 0x7f04002f;
        public static final int ouni_loading_04 = 0x7f040030;
        public static final int ouni_loading_05 = 0x7f040031;
        public static final int ouni_loading_06 = 0x7f040032;
        public static final int ouni_loading_07 = 0x7f040033;
        public static final int ouni_loading_08 = 0x7f040034;
        public static final int ouni_loading_09 = 0x7f040035;
    }

    public static final class xml {

        private xml() {

        }

        public static final int ouni_file_paths = 0x7f0a0000;
    }

}
