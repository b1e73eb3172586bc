/*
 * Holds the assets of a native ad: headline, images, body, icon, call to action, star rating,
 * store, price, attribution, extras, video controller and media view. Click, report and impression
 * calls are forwarded to an adn handler that a(adn) sets later, and the handler is read and
 * written under the lock m. p() posts an adi task and then drops the asset references.
 */
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.view.View;

import com.pelverio.android.gms.dynamic.IObjectWrapper;
import com.pelverio.android.gms.dynamic.ObjectWrapper;

import java.util.List;

@alz
public final class zznq
extends zzpc
implements adr
{
  /**
   * Package-visible, and null until a(adn) runs. The three Bundle methods check it under m before
   * using it.
   */
  adn n;
  /**
   * Guards n, so a handler set by a(adn) on one thread is seen by the Bundle methods on another.
   */
  private Object m = new Object();
  private String a;
  private List<zznp> b;
  private String c;
  private zzos d;
  private String e;
  private double f;
  private String g;
  private String h;
  private adh i;
  private Bundle j;
  private zzks k;
  private View l;
  
  public zznq(String headline, List images, String body, zzos icon, String callToAction, double starRating, String store, String price, adh attribution, Bundle extras, zzks videoController, View mediaView)
  {
    a = headline;
    b = images;
    c = body;
    d = icon;
    e = callToAction;
    f = starRating;
    g = store;
    h = price;
    i = attribution;
    j = extras;
    k = videoController;
    l = mediaView;
  }
  
  // Clears the event handler.
  static adn access$2000(zznq ad, adn handler)
  {
    ad.n = null;
    return null;
  }
  
  @Override
  public final String c()
  {
    return c;
  }
  
  @Override
  public final String e()
  {
    return e;
  }
  
  @Override
  public final Bundle n()
  {
    return j;
  }
  
  @Override
  public final String a()
  {
    return a;
  }
  
  @Override
  public final zzos d()
  {
    return d;
  }
  
  @Override
  public final List b()
  {
    return b;
  }
  
  @Override
  public final String h()
  {
    return h;
  }
  
  @Override
  public final double f()
  {
    return f;
  }
  
  @Override
  public final String g()
  {
    return g;
  }
  
  @Override
  public final adh m()
  {
    return i;
  }
  
  @Override
  public final zzks i()
  {
    return k;
  }
  
  @Override
  public final IObjectWrapper j()
  {
    // Before a(adn) runs this wraps a null handler.
    return ObjectWrapper.wrap(n);
  }
  
  @Override
  public final String k()
  {
    return "2";
  }
  
  @Override
  public final String l()
  {
    return "";
  }
  
  @Override
  public final void p()
  {
    // The adi task is posted before the fields are cleared. After p(), each getter returns null,
    // and f() returns 0.0.
    gv.a.post(new adi(this));
    a = null;
    b = null;
    c = null;
    d = null;
    e = null;
    f = 0.0;
    g = null;
    h = null;
    i = null;
    j = null;
    m = null;
    k = null;
    l = null;
  }
  
  @Override
  public final View o()
  {
    return l;
  }
  
  @Override
  public final void a(Bundle bundle)
  {
    synchronized (m)
    {
      // Without a handler the call is only logged and dropped; no exception reaches the caller.
      if (n == null)
      {
        ep.c("Attempt to perform click before app install ad initialized.");
        return;
      }
      // The handler is called while the lock is held, so a concurrent a(adn) cannot swap it during
      // the call.
      adn handler = n;
      handler.b(bundle);
    }
  }
  
  @Override
  public final void c(Bundle bundle)
  {
    synchronized (m)
    {
      if (n == null)
      {
        ep.c("Attempt to perform click before app install ad initialized.");
        return;
      }
      adn handler = n;
      handler.c(bundle);
    }
  }
  
  @Override
  public final boolean b(Bundle bundle)
  {
    synchronized (m)
    {
      boolean recorded;
      // Returns false when no handler is set, and otherwise whatever the handler's a(bundle)
      // reports.
      if (n == null)
      {
        ep.c("Attempt to record impression before app install ad initialized.");
        recorded = false;
      }
      else
      {
        adn handler = n;
        recorded = handler.a(bundle);
      }
      return recorded;
    }
  }
  
  @Override
  public final void a(adn handler)
  {
    synchronized (m)
    {
      // Passing null detaches the handler, after which the three Bundle methods only log.
      n = handler;
      return;
    }
  }
}
