/*
 * Plain holder for one menu entry: the package name that shareTo dispatches on, plus the label
 * string and icon resource ids that the adapter displays.
 */
package com.prirovik.common.a;

public class ShareTarget {
  private String packageName;
  private int labelRes;
  private int iconRes;

  public int getLabelRes() {
    return labelRes;
  }

  public void setLabelRes(int labelRes) {
    this.labelRes = labelRes;
  }

  public int getIconRes() {
    return iconRes;
  }

  public void setIconRes(int iconRes) {
    this.iconRes = iconRes;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }
}
