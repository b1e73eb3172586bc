// stand-in for the Play-services library's resource ids (its R); this project ships none of those resources
package com.pelverio.android.gms;

public class R {
    public static class color {
        public static int common_google_signin_btn_tint;
        public static int common_google_signin_btn_text_dark;
        public static int common_google_signin_btn_text_light;
    }

    public static class drawable {
        public static int common_google_signin_btn_icon_dark;
        public static int common_google_signin_btn_icon_light;
        public static int common_google_signin_btn_text_dark;
        public static int common_google_signin_btn_text_light;
    }

    public static class string {
        public static int common_signin_button_text;
        public static int common_signin_button_text_long;
    }
}
