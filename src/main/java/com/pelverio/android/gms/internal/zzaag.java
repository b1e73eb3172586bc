/*
 * Rebuilds a zzaae from a parcel written by its writeToParcel: it reads the object header to find
 * where the object ends, then loops over tagged fields, switching on the id in each field header
 * to decode the value into a local of the matching type. The loop accepts fields in any order, and
 * any id that never appears leaves its local at the initial null, zero or false. Ids without a
 * case fill no local. The collected locals are finally passed to zzaae's package-private
 * constructor, which keeps the version read here rather than substituting its own.
 */
package com.pelverio.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelverio.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Implemented as a raw Parcelable.Creator, so createFromParcel returns Object and callers reach it
 * through zzaae.CREATOR.
 */
public final class zzaag implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the parcel position where this object's fields end; the loop below
    // stops there, so data after the object is not read as its fields.
    int end = SafeParcelReader.a(parcel);
    // Every local starts at the value its field gets when the id is absent: 0 for version and
    // other numbers, false for flags, null for objects and lists.
    int version = 0;
    Bundle extras = null;
    zzir adSize = null;
    zziv adConfig = null;
    String adUnitId = null;
    ApplicationInfo applicationInfo = null;
    PackageInfo packageInfo = null;
    String contentUrl = null;
    String referrerUrl = null;
    String adRequestId = null;
    zzaje adSettings = null;
    Bundle targeting = null;
    int timeoutSeconds = 0;
    // Absent lists stay null here; zzaae then turns a null excludedKeywords or testDeviceIds into
    // an empty list, while keywords, webViewFeatures and adFormats stay null.
    ArrayList<String> keywords = null;
    Bundle mediationExtras = null;
    boolean testMode = false;
    int minWidth = 0;
    int minHeight = 0;
    float density = 0.0f;
    String language = null;
    long loadTimeMillis = 0;
    String userAgent = null;
    ArrayList<String> testDeviceIds = null;
    String requestSource = null;
    zzon placementInfo = null;
    ArrayList<String> excludedKeywords = null;
    long requestTimeMillis = 0;
    String cookie = null;
    float scale = 0.0f;
    boolean isCleanFormat = false;
    int screenWidth = 0;
    int screenHeight = 0;
    boolean isInterstitial = false;
    boolean isNative = false;
    String pageUrl = null;
    String publisherId = null;
    boolean isTestAd = false;
    int orientation = 0;
    Bundle customParams = null;
    String mediationId = null;
    zzky mediationAdInfo = null;
    boolean isRewarded = false;
    Bundle rewardExtras = null;
    String rewardType = null;
    String rewardCustomData = null;
    String callerVersion = null;
    boolean isCustomRender = false;
    ArrayList<Integer> webViewFeatures = null;
    String sessionToken = null;
    ArrayList<String> adFormats = null;
    // Reads one field per pass; each case has to consume exactly its own field so the next readInt
    // lands on the next header.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (65535 & header) {
        // The reader is chosen by the local's type: d for int, e for long, g for float, c for
        // boolean, j for String, l for Bundle, v for a String list, u for an Integer list, and a
        // with the type's CREATOR for nested parcelables.
        case 1:
          version = SafeParcelReader.d(parcel, header);
          break;
        case 2:
          extras = SafeParcelReader.l(parcel, header);
          break;
        case 3:
          adSize = SafeParcelReader.a(parcel, header, zzir.CREATOR);
          break;
        case 4:
          adConfig = SafeParcelReader.a(parcel, header, zziv.CREATOR);
          break;
        case 5:
          adUnitId = SafeParcelReader.j(parcel, header);
          break;
        case 6:
          applicationInfo = SafeParcelReader.a(parcel, header, ApplicationInfo.CREATOR);
          break;
        case 7:
          packageInfo = SafeParcelReader.a(parcel, header, PackageInfo.CREATOR);
          break;
        case 8:
          contentUrl = SafeParcelReader.j(parcel, header);
          break;
        case 9:
          referrerUrl = SafeParcelReader.j(parcel, header);
          break;
        case 10:
          adRequestId = SafeParcelReader.j(parcel, header);
          break;
        case 11:
          adSettings = SafeParcelReader.a(parcel, header, zzaje.CREATOR);
          break;
        case 12:
          targeting = SafeParcelReader.l(parcel, header);
          break;
        case 13:
          timeoutSeconds = SafeParcelReader.d(parcel, header);
          break;
        case 14:
          keywords = SafeParcelReader.v(parcel, header);
          break;
        case 15:
          mediationExtras = SafeParcelReader.l(parcel, header);
          break;
        case 16:
          testMode = SafeParcelReader.c(parcel, header);
          break;
        // There is no case for 17, nor for 22 to 24 or 32 further down; such ids fall to the
        // default branch, matching the gaps the writer leaves.
        case 18:
          minWidth = SafeParcelReader.d(parcel, header);
          break;
        case 19:
          minHeight = SafeParcelReader.d(parcel, header);
          break;
        case 20:
          density = SafeParcelReader.g(parcel, header);
          break;
        case 21:
          language = SafeParcelReader.j(parcel, header);
          break;
        case 25:
          loadTimeMillis = SafeParcelReader.e(parcel, header);
          break;
        case 26:
          userAgent = SafeParcelReader.j(parcel, header);
          break;
        case 27:
          testDeviceIds = SafeParcelReader.v(parcel, header);
          break;
        case 28:
          requestSource = SafeParcelReader.j(parcel, header);
          break;
        // For example, a header whose low 16 bits equal 29 lands here whatever its upper bits
        // hold, and the nested value is built through zzon.CREATOR.
        case 29:
          placementInfo = SafeParcelReader.a(parcel, header, zzon.CREATOR);
          break;
        case 30:
          excludedKeywords = SafeParcelReader.v(parcel, header);
          break;
        case 31:
          requestTimeMillis = SafeParcelReader.e(parcel, header);
          break;
        case 33:
          cookie = SafeParcelReader.j(parcel, header);
          break;
        case 34:
          scale = SafeParcelReader.g(parcel, header);
          break;
        case 35:
          screenWidth = SafeParcelReader.d(parcel, header);
          break;
        case 36:
          screenHeight = SafeParcelReader.d(parcel, header);
          break;
        case 37:
          isInterstitial = SafeParcelReader.c(parcel, header);
          break;
        case 38:
          isNative = SafeParcelReader.c(parcel, header);
          break;
        case 39:
          pageUrl = SafeParcelReader.j(parcel, header);
          break;
        // Id 40 fills isCleanFormat, which zzaae stores in field H.
        case 40:
          isCleanFormat = SafeParcelReader.c(parcel, header);
          break;
        case 41:
          publisherId = SafeParcelReader.j(parcel, header);
          break;
        case 42:
          isTestAd = SafeParcelReader.c(parcel, header);
          break;
        case 43:
          orientation = SafeParcelReader.d(parcel, header);
          break;
        case 44:
          customParams = SafeParcelReader.l(parcel, header);
          break;
        case 45:
          mediationId = SafeParcelReader.j(parcel, header);
          break;
        case 46:
          mediationAdInfo = SafeParcelReader.a(parcel, header, zzky.CREATOR);
          break;
        case 47:
          isRewarded = SafeParcelReader.c(parcel, header);
          break;
        case 48:
          rewardExtras = SafeParcelReader.l(parcel, header);
          break;
        case 49:
          rewardType = SafeParcelReader.j(parcel, header);
          break;
        case 50:
          rewardCustomData = SafeParcelReader.j(parcel, header);
          break;
        case 51:
          callerVersion = SafeParcelReader.j(parcel, header);
          break;
        case 52:
          isCustomRender = SafeParcelReader.c(parcel, header);
          break;
        case 53:
          webViewFeatures = SafeParcelReader.u(parcel, header);
          break;
        case 54:
          sessionToken = SafeParcelReader.j(parcel, header);
          break;
        case 55:
          adFormats = SafeParcelReader.v(parcel, header);
          break;
        // Ids without a case are handed to SafeParcelReader.b and fill no local.
        default:
          SafeParcelReader.b(parcel, header);
          break;
      }
    }
    // Called after the loop has stopped, with the same end value the header read returned.
    SafeParcelReader.y(parcel, end);
    // Arguments follow the package-private constructor's order, with excludedKeywords after
    // placementInfo; the version read from id 1 is passed through as is.
    return new zzaae(version, extras, adSize, adConfig, adUnitId, applicationInfo, packageInfo,
        contentUrl, referrerUrl, adRequestId, adSettings, targeting, timeoutSeconds, keywords,
        mediationExtras, testMode, minWidth, minHeight, density, language,
        loadTimeMillis, userAgent, testDeviceIds, requestSource, placementInfo, excludedKeywords,
        requestTimeMillis, cookie, scale, isCleanFormat, screenWidth, screenHeight, isInterstitial,
        isNative, pageUrl, publisherId, isTestAd, orientation, customParams, mediationId,
        mediationAdInfo, isRewarded, rewardExtras, rewardType, rewardCustomData, callerVersion,
        isCustomRender, webViewFeatures, sessionToken, adFormats);
  }

  /**
   * Returns an array of the requested size whose slots are all null, typed as zzaae so the
   * platform can fill it.
   */
  @Override
  public final Object[] newArray(int size) {
    return new zzaae[size];
  }
}
