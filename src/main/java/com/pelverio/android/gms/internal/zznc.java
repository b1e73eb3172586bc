/*
 * Serves a custom-rendered ad by adapting a g object. The two getters return the strings given at
 * construction: a() returns the title and b() returns the description. The three void calls
 * forward to methods on g.
 */
package com.pelverio.android.gms.internal;

import android.view.View;

import com.pelverio.android.gms.ads.internal.g;
import com.pelverio.android.gms.dynamic.IObjectWrapper;
import com.pelverio.android.gms.dynamic.ObjectWrapper;

@alz
public final class zznc
extends zznf
{
  private final g a;
  private final String b;
  private final String c;
  
  public zznc(g adHolder, String title, String description)
  {
    a = adHolder;
    b = title;
    c = description;
  }
  
  @Override
  public final String b()
  {
    return c;
  }
  
  @Override
  public final String a()
  {
    return b;
  }
  
  @Override
  public final void a(IObjectWrapper wrapper)
  {
    // A null wrapper is ignored. Otherwise the unwrapped object is cast to View, so a non-null
    // non-View object throws ClassCastException.
    if (wrapper != null) {
      a.a_((View)ObjectWrapper.unwrap(wrapper));
    }
  }
  
  @Override
  public final void d()
  {
    a.j_();
  }
  
  @Override
  public final void c()
  {
    a.i_();
  }
}
