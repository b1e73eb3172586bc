/*
 * Holds the fifty values of one request in a parcelable value object and writes them to an Android
 * Parcel under fixed numeric field ids, which zzaag reads back by the same ids. Three constructors
 * feed one another: the public one copies fields out of an as instance plus three caller strings,
 * the private one adds the version 23, and the package-private one, also called by zzaag, assigns
 * every field. Two of the string lists are normalised there so they are never null. CREATOR is the
 * entry point the platform uses to rebuild instances from a parcel.
 */
package com.pelverio.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@alz
public final class zzaae extends AbstractSafeParcelable {
  /**
   * Holds the version given to the package-private constructor: 23 when built through the other
   * constructors, or whatever field id 1 carried when rebuilt from a parcel (0 if that id was
   * absent).
   */
  public final int a;
  public final Bundle b;
  public final zzir c;
  public final zziv d;
  public final String e;
  public final ApplicationInfo f;
  public final PackageInfo g;
  public final String h;
  public final String i;
  public final String j;
  public final zzaje k;
  public final Bundle l;
  public final int m;
  /**
   * Unlike y and w, kept exactly as passed, so it may be null.
   */
  public final List<String> n;
  /**
   * Never null: the constructor puts an empty list in place of null and otherwise wraps the
   * caller's list read-only, so later changes to that list still show through this view.
   */
  public final List<String> y;
  public final Bundle o;
  public final boolean p;
  public final int q;
  public final int r;
  public final float s;
  public final String t;
  public final long u;
  public final String v;
  /**
   * Same rule as y: never null, and a read-only view over the caller's list.
   */
  public final List<String> w;
  /**
   * The only private, non-final field; it is still written to the parcel, as id 28.
   */
  private String X;
  public final zzon x;
  public final long z;
  public final String A;
  public final float B;
  public final boolean H;
  public final int C;
  public final int D;
  public final boolean E;
  public final boolean F;
  public final String G;
  public final String I;
  public final boolean J;
  public final int K;
  public final Bundle L;
  public final String M;
  public final zzky N;
  public final boolean O;
  public final Bundle P;
  public final String Q;
  public final String R;
  public final String S;
  public final boolean T;
  public final List<Integer> U;
  public final String V;
  public final List<String> W;

  /**
   * Assigns every field directly and is the constructor zzaag calls after reading a parcel, so its
   * parameter order must match the argument order there; excludedKeywords comes after
   * placementInfo here but right after keywords in the private constructor.
   */
  zzaae(int version, Bundle extras, zzir adSize, zziv adConfig,
      String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String contentUrl,
      String referrerUrl, String adRequestId, zzaje adSettings, Bundle targeting,
      int timeoutSeconds, List<String> keywords, Bundle mediationExtras, boolean testMode,
      int minWidth, int minHeight, float density, String language, long loadTimeMillis,
      String userAgent, List<String> testDeviceIds, String requestSource,
      zzon placementInfo, List<String> excludedKeywords, long requestTimeMillis,
      String cookie, float scale, boolean isCleanFormat, int screenWidth, int screenHeight,
      boolean isInterstitial, boolean isNative, String pageUrl, String publisherId,
      boolean isTestAd, int orientation, Bundle customParams, String mediationId,
      zzky mediationAdInfo, boolean isRewarded, Bundle rewardExtras, String rewardType,
      String rewardCustomData, String callerVersion, boolean isCustomRender,
      List<Integer> webViewFeatures, String sessionToken, List<String> adFormats) {
    this.a = version;
    this.b = extras;
    this.c = adSize;
    this.d = adConfig;
    this.e = adUnitId;
    this.f = applicationInfo;
    this.g = packageInfo;
    this.h = contentUrl;
    this.i = referrerUrl;
    this.j = adRequestId;
    this.k = adSettings;
    this.l = targeting;
    this.m = timeoutSeconds;
    this.n = keywords;
    // Null becomes an empty list, so code reading y needs no null check; w below follows the same
    // rule.
    if (excludedKeywords == null) {
      this.y = Collections.emptyList();
    } else {
      this.y = Collections.unmodifiableList(excludedKeywords);
    }
    this.o = mediationExtras;
    this.p = testMode;
    this.q = minWidth;
    this.r = minHeight;
    this.s = density;
    this.t = language;
    this.u = loadTimeMillis;
    this.v = userAgent;
    if (testDeviceIds == null) {
      this.w = Collections.emptyList();
    } else {
      this.w = Collections.unmodifiableList(testDeviceIds);
    }
    this.X = requestSource;
    this.x = placementInfo;
    this.z = requestTimeMillis;
    this.A = cookie;
    this.B = scale;
    this.H = isCleanFormat;
    this.C = screenWidth;
    this.D = screenHeight;
    this.E = isInterstitial;
    this.F = isNative;
    this.G = pageUrl;
    this.I = publisherId;
    this.J = isTestAd;
    this.K = orientation;
    this.L = customParams;
    this.M = mediationId;
    this.N = mediationAdInfo;
    this.O = isRewarded;
    this.P = rewardExtras;
    this.Q = rewardType;
    this.R = rewardCustomData;
    this.S = callerVersion;
    this.T = isCustomRender;
    this.U = webViewFeatures;
    this.V = sessionToken;
    this.W = adFormats;
  }

  /**
   * Takes the same values as the package-private constructor except version, with excludedKeywords
   * moved up to follow keywords, and delegates with version 23.
   */
  private zzaae(Bundle extras, zzir adSize, zziv adConfig,
      String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String contentUrl,
      String referrerUrl, String adRequestId, zzaje adSettings, Bundle targeting,
      int timeoutSeconds, List<String> keywords, List<String> excludedKeywords,
      Bundle mediationExtras, boolean testMode,
      int minWidth, int minHeight, float density, String language, long loadTimeMillis,
      String userAgent, List<String> testDeviceIds, String requestSource,
      zzon placementInfo, long requestTimeMillis,
      String cookie, float scale, boolean isCleanFormat, int screenWidth, int screenHeight,
      boolean isInterstitial, boolean isNative, String pageUrl, String publisherId,
      boolean isTestAd, int orientation, Bundle customParams, String mediationId,
      zzky mediationAdInfo, boolean isRewarded, Bundle rewardExtras, String rewardType,
      String rewardCustomData, String callerVersion, boolean isCustomRender,
      List<Integer> webViewFeatures, String sessionToken, List<String> adFormats) {
    // Arguments are reordered on the way through: excludedKeywords is passed after placementInfo
    // to fit the delegate's signature.
    this(23, extras, adSize, adConfig, adUnitId, applicationInfo, packageInfo, contentUrl,
        referrerUrl, adRequestId, adSettings, targeting, timeoutSeconds, keywords,
        mediationExtras, testMode, minWidth, minHeight, density, language, loadTimeMillis,
        userAgent, testDeviceIds, requestSource, placementInfo, excludedKeywords, requestTimeMillis,
        cookie, scale, isCleanFormat, screenWidth, screenHeight, isInterstitial, isNative, pageUrl,
        publisherId, isTestAd, orientation, customParams, mediationId, mediationAdInfo,
        isRewarded, rewardExtras, rewardType, rewardCustomData, callerVersion, isCustomRender,
        webViewFeatures, sessionToken, adFormats);
  }

  /**
   * Builds a request from an as instance: most values are copied positionally from its members,
   * requestTimeMillis and the reward and caller strings come from the arguments, and contentUrl
   * and pageUrl are first passed through jf.a; the last four arguments take P, R, S and n of the
   * source.
   */
  public zzaae(
      as adRequestInfo, long requestTimeMillis, String rewardType, String rewardCustomData,
      String callerVersion) {
    this(adRequestInfo.a, adRequestInfo.b, adRequestInfo.c, adRequestInfo.d,
        adRequestInfo.e, adRequestInfo.f,
        jf.a(adRequestInfo.Q, ""),
        adRequestInfo.g, adRequestInfo.h, adRequestInfo.j,
        adRequestInfo.i, adRequestInfo.k, adRequestInfo.l,
        adRequestInfo.m, adRequestInfo.o, adRequestInfo.p,
        adRequestInfo.q, adRequestInfo.r, adRequestInfo.s,
        adRequestInfo.t, adRequestInfo.u, adRequestInfo.v,
        adRequestInfo.w, adRequestInfo.x, adRequestInfo.y,
        requestTimeMillis, adRequestInfo.z, adRequestInfo.A,
        adRequestInfo.B, adRequestInfo.C, adRequestInfo.D,
        adRequestInfo.E, adRequestInfo.F,
        jf.a(adRequestInfo.G, "", 1L, TimeUnit.SECONDS),
        adRequestInfo.H, adRequestInfo.I, adRequestInfo.J,
        adRequestInfo.K, adRequestInfo.L, adRequestInfo.M,
        adRequestInfo.N, adRequestInfo.O,
        rewardType, rewardCustomData, callerVersion, adRequestInfo.P, adRequestInfo.R,
        adRequestInfo.S, adRequestInfo.n);
  }

    /**
     * Writes each field under its own id; ids 17, 22 to 24 and 32 are never written, and every id
     * here must match the case that reads it in zzaag, or the value lands in the wrong field or is
     * not read at all.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is handed to the closing call at the end, so every field write
        // must stay between the two calls.
        int header = SafeParcelWriter.a(out);
        SafeParcelWriter.a(out, 1, this.a);
        SafeParcelWriter.a(out, 2, this.b, false);
        SafeParcelWriter.a(out, 3, this.c, flags, false);
        SafeParcelWriter.a(out, 4, this.d, flags, false);
        SafeParcelWriter.a(out, 5, this.e, false);
        SafeParcelWriter.a(out, 6, this.f, flags, false);
        SafeParcelWriter.a(out, 7, this.g, flags, false);
        SafeParcelWriter.a(out, 8, this.h, false);
        SafeParcelWriter.a(out, 9, this.i, false);
        SafeParcelWriter.a(out, 10, this.j, false);
        SafeParcelWriter.a(out, 11, this.k, flags, false);
        SafeParcelWriter.a(out, 12, this.l, false);
        SafeParcelWriter.a(out, 13, this.m);
        SafeParcelWriter.b(out, 14, this.n, false);
        SafeParcelWriter.a(out, 15, this.o, false);
        SafeParcelWriter.a(out, 16, this.p);
        // Id 17 is skipped here, and the reader has no case for it either.
        SafeParcelWriter.a(out, 18, this.q);
        SafeParcelWriter.a(out, 19, this.r);
        SafeParcelWriter.a(out, 20, this.s);
        SafeParcelWriter.a(out, 21, this.t, false);
        // Ids 22 to 24 are not used.
        SafeParcelWriter.a(out, 25, this.u);
        SafeParcelWriter.a(out, 26, this.v, false);
        SafeParcelWriter.b(out, 27, this.w, false);
        // X is written as 28, between w and x; declaration order does not decide the ids.
        SafeParcelWriter.a(out, 28, this.X, false);
        SafeParcelWriter.a(out, 29, this.x, flags, false);
        SafeParcelWriter.b(out, 30, this.y, false);
        SafeParcelWriter.a(out, 31, this.z);
        // Id 32 is not used.
        SafeParcelWriter.a(out, 33, this.A, false);
        SafeParcelWriter.a(out, 34, this.B);
        SafeParcelWriter.a(out, 35, this.C);
        SafeParcelWriter.a(out, 36, this.D);
        SafeParcelWriter.a(out, 37, this.E);
        SafeParcelWriter.a(out, 38, this.F);
        SafeParcelWriter.a(out, 39, this.G, false);
        // H is written as id 40, after G, although the field is declared before C.
        SafeParcelWriter.a(out, 40, this.H);
        SafeParcelWriter.a(out, 41, this.I, false);
        SafeParcelWriter.a(out, 42, this.J);
        SafeParcelWriter.a(out, 43, this.K);
        SafeParcelWriter.a(out, 44, this.L, false);
        SafeParcelWriter.a(out, 45, this.M, false);
        SafeParcelWriter.a(out, 46, this.N, flags, false);
        SafeParcelWriter.a(out, 47, this.O);
        SafeParcelWriter.a(out, 48, this.P, false);
        SafeParcelWriter.a(out, 49, this.Q, false);
        SafeParcelWriter.a(out, 50, this.R, false);
        SafeParcelWriter.a(out, 51, this.S, false);
        SafeParcelWriter.a(out, 52, this.T);
        SafeParcelWriter.a(out, 53, this.U, false);
        SafeParcelWriter.a(out, 54, this.V, false);
        SafeParcelWriter.b(out, 55, this.W, false);
        // Closes the object opened at the top, using the saved header value.
        SafeParcelWriter.a(out, header);
    }

    /**
     * The platform looks this creator up to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<zzaae> CREATOR = new zzaag();
}
