package com.pelverio.android.gms.internal;

import android.os.Build;
import android.os.ConditionVariable;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Sends a payload holding the app's package name and a build time through a shared ou client. The
 * constructor queues uz on the config's executor, and uz sets b and the static ou once and then
 * opens d. a() returns a random int from ThreadLocalRandom on Lollipop and later, and otherwise
 * from one shared Random.
 */
public class uy {
   final static ConditionVariable d = new ConditionVariable();
   protected volatile static ou a = null;
   private static volatile Random e = null;
   protected volatile Boolean b;
   wj c;

   public uy(wj config) {
      this.c = config;
      this.c.d().execute(new uz(this));
   }

   public static int a() {
      int value;
      try {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ThreadLocalRandom.current().nextInt();
         }

         value = c().nextInt();
      } catch (RuntimeException ex) {
         value = c().nextInt();
      }

      return value;
   }

   /**
    * Double-checked locking on the volatile field creates exactly one Random.
    */
   private static Random c() {
      if (uy.e == null) {
         synchronized(uy.class) {
            if (uy.e == null) {
               uy.e = new Random();
            }
         }
      }

      return uy.e;
   }

   /**
    * Blocks until uz has opened d. Returns without sending when b is false, the ou client is
    * missing or c.c is false, and swallows any Exception.
    */
   public final void a(int type, int resultCode, long buildTimeInMicroseconds) {
      try {
         d.block();
         if(!this.b || a == null || !this.c.c) {
            return;
         }

         on shieldPayload = new on();
         String packageName = this.c.a.getPackageName();
         shieldPayload.c = packageName;
         shieldPayload.d = buildTimeInMicroseconds;
         byte[] message = k.a(shieldPayload);
         ow request = a.a(message);
         request.b(resultCode);
         request.a(type);
         this.c.h();
         request.a();
      } catch (Exception e) {
         //ignored
      }
   }
}
