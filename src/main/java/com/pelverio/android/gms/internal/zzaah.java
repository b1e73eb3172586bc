/*
 * Forwards each zzaai event to an ami listener held only through a weak reference, dropping events
 * once it is collected.
 */
package com.pelverio.android.gms.internal;

import java.lang.ref.WeakReference;

@alz
public final class zzaah extends zzaaq {
  private final WeakReference<ami> a;

  public zzaah(ami listener) {
    this.a = new WeakReference<>(listener);
  }

  @Override
  public final void a(zzaai event) {
    ami realListener = a.get();
    if (realListener != null) {
      realListener.a(event);
    }
  }
}
