package com.sysazo.video.slide.effect.maker.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelverio.android.gms.ads.AdListener;
import com.pelverio.android.gms.ads.AdLoader;
import com.pelverio.android.gms.ads.AdRequest;
import com.pelverio.android.gms.ads.MobileAds;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAd;
import com.pelverio.android.gms.ads.formats.NativeAppInstallAdView;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.analytics.AdEvents;
import com.sysazo.video.slide.effect.maker.analytics.MainButtonEvents;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.PhotoActivity;
import com.sysazo.video.slide.effect.maker.record.RecordActivity;
import com.sysazo.video.slide.effect.maker.util.Ratios;
import com.sysazo.video.slide.effect.maker.widgets.FunimateAdDialog;
import com.prirovik.common.b.NativeAppInstallAdBinder;
import com.prirovik.funimate.trim.TrimActivity;
import com.prirovik.music.MusicActivity;
import com.prirovik.videos.VideosActivity;
import com.prirovik.zenad.facebook.FacebookBannerAdView;
import com.prirovik.zenad.facebook.FacebookMusicAdView;
import com.prirovik.zenutilis.MarketUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LoadActivity extends BaseAppCompatActivity {
    private FacebookBannerAdView adBanner;
    private Ratios.AspectRatio aspectRatio = Ratios.AspectRatio.SQUARE;
    private View loadingView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.activity_load);
        FacebookMusicAdView.AdConfig.prefetchConfig();
        loadingView = findViewById(R.id.ad_loading);
        loadingView.setVisibility(View.VISIBLE);
        errorView = findViewById(R.id.ad_error);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarketUtils.openApp(LoadActivity.this,"com.prirovik.videoeditor.funimate","&referrer=utm_source%3DSlideshow%26utm_medium%3Ddialog");
            }
        });
        adBanner = (FacebookBannerAdView) findViewById(R.id.load_ad_layout);
        adBanner.setVisibility(View.INVISIBLE);
        loadAdmobAds(this);
    }

    private void loadAdmobAds(final Context context) {
        MobileAds.initialize(context.getApplicationContext(), "YOUR_AD_UNIT_ID");
        AdLoader.Builder builder =
                new AdLoader.Builder(context.getApplicationContext(), "YOUR_AD_UNIT_ID");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                Log.d("fbad", "admob ad app install ad loaded");
                View adView = LayoutInflater.from(context).inflate(R.layout.include_admob_banner, null);
                NativeAppInstallAdBinder.bind(appInstallAd, (NativeAppInstallAdView) adView);
                adBanner.setVisibility(View.VISIBLE);
                adBanner.removeAllViews();
                adBanner.addView(adView);
                loadingView.setVisibility(View.GONE);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int error) {
                Log.d("fbad", "admob ad failed to load error:" + error);
                loadingView.setVisibility(View.GONE);
                adBanner.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                // Last, so a fallback banner built at once from a cached config stays shown.
                AdHelper.showBanner(LoadActivity.this,adBanner,errorView);
            }

            @Override
            public void onAdLoaded() {
                Log.d("fbad", "admob ad loaded:");
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                Log.d("fbad", "admob ad opened:");
                super.onAdOpened();
                loadAdmobAds(context);
            }
        });
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("826E10B6C79A23DD31E773D7CA370064");
        requestBuilder.addTestDevice("E4FCDF59E46FAFA75374128CB3AE762B");
        requestBuilder.addTestDevice("4AB70B18E90F6FBC1E1E25B334D27CE0");
        requestBuilder.addTestDevice("e98a7fa9b84686a60fd597f8e1503bfc");
        requestBuilder.addTestDevice("F1CC973CBCDE1D2C971D85A29FC93EA7");
        requestBuilder.addTestDevice("500c9e19af8f8752f8acc8b61110472a");
        requestBuilder.addTestDevice("826E10B6C79A23DD31E773D7CA370064");
        builder.build().loadAd(requestBuilder.build());
        Log.d("fbad", "load admob ad:");

    }

    public void onSlideShow(View view) {
        PhotoActivity.start(this, 2, null, aspectRatio);
        MainButtonEvents.trackSlideshowButton();
    }

    public void onPhotoVideo(View view) {
        com.prirovik.collage.MainActivity.start(this);
        MainButtonEvents.trackPhotoVideoButton();
    }

    public void onEditVideo(View view) {
        VideosActivity.startForResult(this, 4);
        MainButtonEvents.trackFunimateButton();
    }

    public void onTheme(View view) {
        startActivity(new Intent(this, PhotoActivity.class).putExtra("THEME", true));
    }

    public void onRecord(View view) {
        MusicActivity.start(this, 6);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra("VIDEO_PATH");
                    if (!TextUtils.isEmpty(path)) {
                        MyVideo video = new MyVideo();
                        video.setVideoFilePath(path);
                        TrimActivity.startForResult(this, video, 5);
                    }
                }
                return;
            case 5:
                VideosActivity.startForResult(this, 4);
                return;
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(new Intent(this, RecordActivity.class).putExtra("AUDIO", data.getSerializableExtra("MUSIC")));
                }
                return;

        }
    }

    public void openFunimateAd(View view) {
        if (!isFinishing()) {
            FunimateAdDialog dialog = new FunimateAdDialog(this);
            dialog.show();
            AdEvents.trackOpenAd();
        }
    }
    private static abstract  class UrlDrawableTask extends AsyncTask<Void,Void,Drawable> {
        private String url;

        public UrlDrawableTask(final String url) {
            this.url = url;
        }

        @Override
        protected Drawable doInBackground(final Void... params) {
            return loadDrawable(params);
        }

        protected Drawable loadDrawable(final Void[] params) {
            BitmapDrawable drawable = null;

            InputStream is = null;
            try {
                URL imageUrl = new URL(url);
                is = (InputStream) imageUrl.openConnection().getContent();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n = -1;
                while ((n = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, n);
                }
                byte[] bytes = byteArrayOutputStream.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                drawable = new BitmapDrawable(bitmap);
                try {
                    is.close();
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                }
                return drawable;
            } catch (Exception e) {
                com.sysazo.video.slide.effect.maker.photo.video.utils.FileUtils.closeQuietly(is);
            }
            return drawable;
        }

        @Override
        protected void onPostExecute(final Drawable drawable) {
            super.onPostExecute(drawable);
            onDrawableReady(drawable);
        }

        public abstract void onDrawableReady(final Drawable drawable);

    }
    public static class AdHelper {


        private static String installedPackages = "";
        private static String remoteConfig = "";
        private static volatile boolean isFetching;
        public static View showBanner(final Activity context, final View adBannerLayout,final View errorLayout) {
            return showNativeAd(context, "SpeedChargingActivity", null,
                     adBannerLayout, errorLayout, false, false, 0,
                    false);
        }

        // Make network connection and read
        private static void fetchConfig(final String urlAddr) {
            HttpURLConnection con = null;
            try {
                URL url = new URL(urlAddr);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");

                // Set connection timeout and read timeout value.
                con.setConnectTimeout(15000);
                con.setReadTimeout(15000);

                int responseCode = con.getResponseCode();
                // Read data from response.
                if (responseCode == 200) {
                    String config = readStream(con.getInputStream(), "utf-8");
                    if (config != null && !config.equals("")) {
                        remoteConfig = config;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }

        }

        // Read data from connection
        public static String readStream(final InputStream inputStream,
                                        final String charset) throws IOException {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                bout.write(buffer, 0, length);
            }
            byte[] data = bout.toByteArray();
            bout.close();
            inputStream.close();

            return new String(data, charset);
        }
        public static View showNativeAd(final Context context, final String cate,
                                        final ViewGroup adView, final View adBannerLayout, final View errorLayout,
                                        final boolean test, final boolean pkgExit, final int margin_dp,
                                        final boolean useGivenView) {
            View adNativeView = null;
            if (remoteConfig != null && !remoteConfig.equals("")) {
                adNativeView =
                        buildAdView( remoteConfig, context,
                                cate, adView, adBannerLayout,errorLayout,
                                test, pkgExit, margin_dp, useGivenView);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFetching) {
                            isFetching = true;
                            Activity activity = null;
                            if(context instanceof Activity){
                                activity = (Activity)context;
                            }
                            String defaultUrl =
                                    decrypt("30c467334fd274d4e985e0b07626f6e48e4d8b8089666118190d7c21284bd58f91d3574c0234cc7a6cc0bdcc79d13b0d8ab496c2a124e902aa17235edda9d94210ba675806ba22","SpeedChargingActivity");
                            String country =
                                    Locale.getDefault().getCountry();
                            String url =
                                    country.equalsIgnoreCase("in") ? decrypt("30c467334fd274d4e985e0b07626f6e48e4d8b8089666118190d7c21284bd58f91d3574c0234cc7a6cc0bdcc79d13b0d8ab496c2a124e902aa17235edda9d94210ba675806ba2280","SpeedChargingActivity") : defaultUrl;
                            fetchConfig(url);
                            // A later call may fetch again while no config came.
                            isFetching = false;
                            if(activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) ){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        buildAdView( remoteConfig, context,cate, adView,
                                                adBannerLayout,errorLayout, test, pkgExit, margin_dp,
                                                useGivenView);
                                    }
                                });
                            }
                        }
                        }
                }).start();

            }
            return adNativeView;
        }

        private static View buildAdView(final String config,  final Context context, final String cate,
                                        final ViewGroup adView,  final View adBannerLayout,final View errorLayout,
                                        final boolean test, final boolean pkgExit, final int margin_dp,
                                        final boolean useGivenView) {
            View adNativeView = null;
            if (config != null && !config.equals("")) {

                try {
                    String[] configs = config.split("\n\n");
                    String[] pkgs = configs[0].split(",");
                    String[] names = configs[1].split(",");
                    String[] images = configs[2].split(",");
                    String[] excludeConfigs = configs[3].split(",");
                    String[] requiredPackages = new String[] {"3bdf7e6d5d863f89f48df3b0672aece8924199"};

                    if (Build.VERSION.SDK_INT < 16) {
                        return null;
                    }
                    // Skip devices in the +0800 time zone unless testing
                    Calendar googleCalendar =
                            Calendar.getInstance(TimeZone.getTimeZone("GMT"),
                                    Locale.getDefault());
                    SimpleDateFormat sdf = new SimpleDateFormat("Z");
                    String clientClanderString = sdf.format(googleCalendar.getTime());
                    if ("+0800".equals(clientClanderString) && !test) {
                        return null;
                    }

                    if (TextUtils.isEmpty(installedPackages)) {
                        PackageManager pm = context.getPackageManager();
                        List<PackageInfo> packages =
                                pm.getInstalledPackages(0);
                        StringBuilder sb = new StringBuilder();
                        for (PackageInfo info : packages) {
                            sb.append(info.packageName);
                            sb.append(",");
                        }
                        installedPackages = sb.toString();
                    }

                    if (!test) {
                        for (String item : requiredPackages) {
                            if (!installedPackages.contains(decrypt(item,"SpeedChargingActivity"))) {
                                return null;
                            }
                        }
                    }

                    int threshold = 2;
                    if (test) {
                        threshold = 102;
                    }
                    int excludedAppCount = 0;
                    String[] installedApps = installedPackages.split(",");
                    for (String excludeConfig : excludeConfigs) {
                        String excludedApp= decrypt(excludeConfig, "SpeedChargingActivity");
                        for (String s : installedApps) {
                            if (s.contains(excludedApp)) {
                                excludedAppCount += 1;
                            }
                            if (excludedAppCount > threshold) {
                                return null;
                            }
                        }
                        if (excludedAppCount > threshold) {
                            return null;
                        }
                    }

                    int i = 0;
                    String pkg = null;
                    for (i = 0; i < pkgs.length; i++) {
                        pkg = decrypt(pkgs[i], "SpeedChargingActivity");
                        try {
                            context.getPackageManager().getApplicationInfo(pkg, 0);
                        } catch (Exception e) {
                            break;
                        }
                    }
                    // Advertise the first listed app that is not installed
                    if (i < pkgs.length) {
                        if (useGivenView) {
                            adNativeView = adBannerLayout;
                        } else {
                            if (adBannerLayout == null) {
                                adNativeView =
                                        LayoutInflater
                                                .from(context)
                                                .inflate(
                                                        R.layout.facebook_banner_ad,
                                                        null);
                            } else {
                                adNativeView = adBannerLayout;
                            }
                        }

                        TextView sponsoredAppTxt =
                                (TextView) adNativeView
                                        .findViewById(R.id.native_ad_title);
                        TextView sponsoredLabelTxt =
                                (TextView) adNativeView
                                        .findViewById(R.id.native_ad_description);
                        Button adCallButton =
                                (Button) adNativeView
                                        .findViewById(R.id.native_ad_call_to_action);
                        ImageView adIcon =
                                (ImageView) adNativeView
                                        .findViewById(R.id.native_ad_icon);
                        LinearLayout adUnit =
                                (LinearLayout) adNativeView
                                        .findViewById(R.id.native_ad_unit);
                        final ImageView adCover = new ImageView(context);
                        ViewGroup adContainer =
                                (ViewGroup) adNativeView
                                        .findViewById(R.id.ad_container);
                        if (adIcon != null) {
                            adIcon.setVisibility(View.VISIBLE);
                        }
                        if (sponsoredAppTxt != null) {
                            sponsoredAppTxt.setVisibility(View.VISIBLE);
                        }
                        if (adCallButton != null) {
                            adCallButton.setVisibility(View.VISIBLE);
                        }
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                        if (adUnit != null) {
                            TextView adSign = new TextView(context);
                            adSign.setText("AD");
                            adUnit.addView(adSign, 0);
                        }
                        String imageUrl = decrypt( images[i], "SpeedChargingActivity");
                        if(!imageUrl.startsWith("http")){
                            String urlHeader =
                                    decrypt("30c467334fd274d4f78ca4b07620edeb974a8b8089666118190d7c21284bd58f91d3","SpeedChargingActivity");
                            imageUrl = urlHeader + imageUrl;
                        }
                        UrlDrawableTask urlDrawableTask = new UrlDrawableTask(imageUrl) {
                            @Override
                            public void onDrawableReady(Drawable drawable) {
                                try {
                                    adIcon.setImageDrawable(drawable);
                                    if (!useGivenView) {
                                        WindowManager wm =
                                                (WindowManager) context
                                                        .getSystemService(Context.WINDOW_SERVICE);
                                        Display display = wm.getDefaultDisplay();
                                        DisplayMetrics dm = new DisplayMetrics();
                                        display.getMetrics(dm);
                                        int screenWidth = dm.widthPixels;
                                        int screenHeight = dm.heightPixels;
                                        FrameLayout.LayoutParams layoutParams =
                                                new FrameLayout.LayoutParams(
                                                        (int) (screenWidth - dm.density
                                                                * margin_dp),
                                                        (int) ((screenWidth - dm.density
                                                                * margin_dp) / 796.0 * 416));
                                        adCover.setLayoutParams(layoutParams);
                                        adContainer.addView(adCover, 0);
                                        adCover.setScaleType(ImageView.ScaleType.CENTER);
                                        if (Build.VERSION.SDK_INT > 15) {
                                        }
                                        adCover.setImageDrawable(drawable);
                                        adCover.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };
                        urlDrawableTask.execute();

                        String adText =
                                decrypt( names[i], "SpeedChargingActivity");
                        sponsoredAppTxt.setText(adText);
                        sponsoredLabelTxt.setText(adText);
                        adText =
                                decrypt("11fe40177da417","SpeedChargingActivity");
                        adCallButton.setText(adText);
                        if (adView != null) {
                            adView.removeAllViews();
                            adView.addView(adNativeView);
                        }
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.GONE);
                            adNativeView.setVisibility(View.VISIBLE);
                        }
                        final String link =
                                decrypt( "35d16128599c61d4b480f2ea7026eeffc4469ace","SpeedChargingActivity") + pkg;
                        adCover.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                installedPackages = "";
                                if (pkgExit && context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            }
                        });
                        adCallButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                installedPackages = "";
                                if (pkgExit && context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            }
                        });
                        adIcon.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                installedPackages = "";
                                if (pkgExit && context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            }
                        });
                        sponsoredAppTxt.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                installedPackages = "";
                                if (pkgExit && context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                }
            }
            return adNativeView;
        }

        // Hex-decodes the text and runs it through RC4 with the given key
        public static String decrypt(String ciphertext, String key) {
            if (ciphertext == null || key == null) {
                return null;
            }
            return new String(rc4Crypt(hexToBytes(ciphertext), key));
        }

        private static byte[] hexToBytes(String data) {
            int k = 0;
            byte[] results = new byte[data.length() / 2];
            byte[] stringBytes = data.getBytes();
            for (int i = 0; i < data.length() / 2; i++) {
                byte temp = stringBytes[k];
                byte temp1 = stringBytes[k + 1];
                results[i] = hexPairToByte(temp, temp1);
                k += 2;
            }
            return results;
        }

        private static byte[] rc4Crypt(byte[] data, String key) {
            byte[] rc4Key = rc4KeySchedule(key);

            byte[] result = new byte[data.length];
            int x = 0;
            int y = 0;
            int t = 0;
            for (int i = 0; i < data.length; i++) {
                x += 1;
                x = x & 0xFF;
                y += ((rc4Key[x] & 0xFF));
                y = y & 0xFF;
                byte temp = rc4Key[x];
                rc4Key[x] = rc4Key[y];
                rc4Key[y] = temp;
                t = ((rc4Key[x] & 0xFF) + (rc4Key[y] & 0xFF)) & 0xFF;
                result[i] = (byte) (rc4Key[t] ^ data[i]);
            }
            return result;
        }

        private static byte[] rc4KeySchedule(String key) {
            byte[] keyBytes = key.getBytes();
            byte[] rc4Key = new byte[256];
            for (int i = 0; i < rc4Key.length; i++)
                rc4Key[i] = (byte) i;
            int y = 0;
            int j = 0;

            if (keyBytes == null || keyBytes.length == 0) {
                return null;
            }

            for (int x = 0; x < 256; x++) {
                y = (y + (keyBytes[j] & 0xFF) + (rc4Key[x] & 0xFF)) & 0xFF;
                byte temp = rc4Key[x];
                rc4Key[x] = rc4Key[y];
                rc4Key[y] = temp;
                j = (j + 1) % keyBytes.length;
            }
            return rc4Key;
        }

        private static byte hexPairToByte(byte a, byte b) {
            byte temp;
            String hex = new String(new byte[] {
                    a
            });
            temp = Byte.decode("0x" + hex).byteValue();
            temp <<= 4;
            hex = new String(new byte[] {
                    b
            });
            return (byte) (temp ^ Byte.decode("0x" + hex).byteValue());
        }

    }
}
