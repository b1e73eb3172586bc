/*
 * Holds one native ad image in final fields: a drawable, its Uri and a scale value. The drawable
 * is handed out wrapped in an ObjectWrapper.
 */
package com.pelverio.android.gms.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pelverio.android.gms.dynamic.IObjectWrapper;
import com.pelverio.android.gms.dynamic.ObjectWrapper;

@alz
public final class zznp
extends zzot
{
  private final Drawable a;
  /**
   * Returned unchanged by c(), with no range check on the value passed in.
   */
  private final double c;
  private final Uri b;
  
  public zznp(Drawable drawable, Uri uri, double scale)
  {
    a = drawable;
    b = uri;
    c = scale;
  }
  
  @Override
  public final IObjectWrapper a()
  {
    return ObjectWrapper.wrap(a);
  }
  
  @Override
  public final double c()
  {
    return c;
  }
  
  @Override
  public final Uri b()
  {
    return b;
  }
}
