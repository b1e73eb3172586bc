// stand-in for Play services' vision Barcode
package com.pelverio.android.gms.vision.barcode;

/**
 * Nested constructors drop their arguments; Play services keeps each one as a public field.
 */
public class Barcode {
    public static class GeoPoint {
        public GeoPoint(double lat, double lng) { }
    }

    public static class PersonName {
        public PersonName(String first, String last, String middle, String prefix, String suffix, String pronunciation, String raw) { }
    }

    public static class Phone {
        public Phone(int type, String number) { }
    }

    public static class Sms {
        public Sms(String phoneNumber, String message) { }
    }

    public static class UrlBookmark {
        public UrlBookmark(String title, String url) { }
    }

    public static class WiFi {
        public WiFi(String ssid, String password, int encryptionType) { }
    }
}
