// stand-in for the Play-services library's resource ids (its renamed R); this project ships none of those resources
package com.pelverio.android.gms;

public class a_2 {
    public static class a_3 {
        public static int common_google_signin_btn_tint;
        public static int common_google_signin_btn_text_dark;
        public static int common_google_signin_btn_text_light;
    }

    public static class b_2 {
        public static int common_google_signin_btn_icon_dark;
        public static int common_google_signin_btn_icon_light;
        public static int common_google_signin_btn_text_dark;
        public static int common_google_signin_btn_text_light;
    }

    public static class c_2 {
        public static int common_signin_button_text;
        public static int common_signin_button_text_long;
    }
}
