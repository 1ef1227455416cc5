package com.zhy.http.okhttp;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int White = 2131099648;

        public static final int black = 2131099682;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp1 = 2131165394;

        public static final int dp10 = 2131165395;

        public static final int dp100 = 2131165396;

        public static final int dp101 = 2131165397;

        public static final int dp102 = 2131165398;

        public static final int dp103 = 2131165399;

        public static final int dp104 = 2131165400;

        public static final int dp105 = 2131165401;

        public static final int dp106 = 2131165402;

        public static final int dp107 = 2131165403;

        public static final int dp108 = 2131165404;

        public static final int dp109 = 2131165405;

        public static final int dp11 = 2131165406;

        public static final int dp110 = 2131165407;

        public static final int dp111 = 2131165408;

        public static final int dp112 = 2131165409;

        public static final int dp113 = 2131165410;

        public static final int dp115 = 2131165411;

        public static final int dp12 = 2131165412;

        public static final int dp120 = 2131165413;

        public static final int dp128 = 2131165414;

        public static final int dp13 = 2131165415;

        public static final int dp139 = 2131165416;

        public static final int dp14 = 2131165417;

        public static final int dp140 = 2131165418;

        public static final int dp15 = 2131165419;

        public static final int dp150 = 2131165420;

        public static final int dp16 = 2131165421;

        public static final int dp17 = 2131165422;

        public static final int dp18 = 2131165423;

        public static final int dp180 = 2131165424;

        public static final int dp19 = 2131165425;

        public static final int dp2 = 2131165426;

        public static final int dp20 = 2131165427;

        public static final int dp21 = 2131165428;

        public static final int dp210 = 2131165429;

        public static final int dp218 = 2131165430;

        public static final int dp22 = 2131165431;

        public static final int dp23 = 2131165432;

        public static final int dp24 = 2131165433;

        public static final int dp25 = 2131165434;

        public static final int dp26 = 2131165435;

        public static final int dp263 = 2131165436;

        public static final int dp27 = 2131165437;

        public static final int dp28 = 2131165438;

        public static final int dp29 = 2131165439;

        public static final int dp3 = 2131165440;

        public static final int dp30 = 2131165441;

        public static final int dp31 = 2131165442;

        public static final int dp32 = 2131165443;

        public static final int dp33 = 2131165444;

        public static final int dp34 = 2131165445;

        public static final int dp35 = 2131165446;

        public static final int dp36 = 2131165447;

        public static final int dp37 = 2131165448;

        public static final int dp38 = 2131165449;

        public static final int dp39 = 2131165450;

        public static final int dp4 = 2131165451;

        public static final int dp40 = 2131165452;

        public static final int dp41 = 2131165453;

        public static final int dp42 = 2131165454;

        public static final int dp43 = 2131165455;

        public static final int dp44 = 2131165456;

        public static final int dp447 = 2131165457;

        public static final int dp45 = 2131165458;

        public static final int dp46 = 2131165459;

        public static final int dp47 = 2131165460;

        public static final int dp48 = 2131165461;

        public static final int dp49 = 2131165462;

        public static final int dp5 = 2131165463;

        public static final int dp50 = 2131165464;

        public static final int dp51 = 2131165465;

        public static final int dp52 = 2131165466;

        public static final int dp53 = 2131165467;

        public static final int dp54 = 2131165468;

        public static final int dp55 = 2131165469;

        public static final int dp56 = 2131165470;

        public static final int dp57 = 2131165471;

        public static final int dp58 = 2131165472;

        public static final int dp59 = 2131165473;

        public static final int dp6 = 2131165474;

        public static final int dp60 = 2131165475;

        public static final int dp61 = 2131165476;

        public static final int dp62 = 2131165477;

        public static final int dp63 = 2131165478;

        public static final int dp64 = 2131165479;

        public static final int dp65 = 2131165480;

        public static final int dp66 = 2131165481;

        public static final int dp67 = 2131165482;

        public static final int dp68 = 2131165483;

        public static final int dp69 = 2131165484;

        public static final int dp7 = 2131165485;

        public static final int dp70 = 2131165486;

        public static final int dp71 = 2131165487;

        public static final int dp72 = 2131165488;

        public static final int dp73 = 2131165489;

        public static final int dp74 = 2131165490;

        public static final int dp75 = 2131165491;

        public static final int dp76 = 2131165492;

        public static final int dp77 = 2131165493;

        public static final int dp78 = 2131165494;

        public static final int dp79 = 2131165495;

        public static final int dp8 = 2131165496;

        public static final int dp80 = 2131165497;

        public static final int dp81 = 2131165498;

        public static final int dp82 = 2131165499;

        public static final int dp83 = 2131165500;

        public static final int dp84 = 2131165501;

        public static final int dp85 = 2131165502;

        public static final int dp86 = 2131165503;

        public static final int dp87 = 2131165504;

        public static final int dp88 = 2131165505;

        public static final int dp89 = 2131165506;

        public static final int dp9 = 2131165507;

        public static final int dp90 = 2131165508;

        public static final int dp91 = 2131165509;

        public static final int dp92 = 2131165510;

        public static final int dp93 = 2131165511;

        public static final int dp94 = 2131165512;

        public static final int dp95 = 2131165513;

        public static final int dp96 = 2131165514;

        public static final int dp97 = 2131165515;

        public static final int dp98 = 2131165516;

        public static final int dp99 = 2131165517;

        public static final int text_size_10 = 2131165666;

        public static final int text_size_11 = 2131165667;

        public static final int text_size_12 = 2131165668;

        public static final int text_size_13 = 2131165669;

        public static final int text_size_14 = 2131165670;

        public static final int text_size_15 = 2131165671;

        public static final int text_size_16 = 2131165672;

        public static final int text_size_17 = 2131165673;

        public static final int text_size_18 = 2131165674;

        public static final int text_size_19 = 2131165675;

        public static final int text_size_20 = 2131165676;

        public static final int text_size_21 = 2131165677;

        public static final int text_size_22 = 2131165678;

        public static final int text_size_23 = 2131165679;

        public static final int text_size_26 = 2131165680;

        public static final int text_size_7 = 2131165681;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dialog_loading = 2131231061;

        public static final int light_10c_bg = 2131231383;

        public static final int light_blue_10c = 2131231385;

        public static final int loading_bg = 2131231412;

        private drawable() {
        }
    }


    public static final class id {
        public static final int dialog_loading_view = 2131296824;

        public static final int dialog_saoma_result_content = 2131296852;

        public static final int dialog_saoma_result_ok = 2131296853;

        public static final int progressBar1 = 2131297806;

        public static final int tipTextView = 2131298362;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131493235;

        public static final int dialog_nfc_id = 2131493239;

        private layout() {
        }
    }

    public static final class style {
        public static final int MyDialogStyle = 2131886376;

        public static final int dialog_style = 2131886747;

        private style() {
        }
    }
}
