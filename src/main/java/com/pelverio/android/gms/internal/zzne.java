/*
 * Declares the custom-rendered ad's binder interface: two String getters, one call taking a
 * wrapped object, and two calls without arguments.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public abstract interface zzne
  extends IInterface
{
  public abstract void a(IObjectWrapper wrapper);
  
  public abstract void d();
  
  public abstract String b();
  
  public abstract String a();
  
  public abstract void c();
}
