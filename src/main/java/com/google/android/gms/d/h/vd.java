/*
 * Holds a provider string, first passed to t.a, and when run sends a px request built from it and
 * e.zzf(), which is read at send time and not in the constructor. c() gives vt.a(d, k) with j to
 * f.zza and completes with a bg wrapping that user.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.AuthResult;

final class vd extends xj<AuthResult, com.google.firebase.auth.internal.av> {
   private final String a;

   public vd(String provider) {
      super(2);
      this.a = com.google.android.gms.common.internal.t.a(provider, "provider cannot be null or empty");
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, AuthResult> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(new px(this.a, e.zzf()), c);
      }).a();
   }

   @Override
   public final void c() {
      com.google.firebase.auth.internal.bm user = vt.a(d, k);
      f.zza(j, user);
      b(new com.google.firebase.auth.internal.bg(user));
   }

   @Override
   public final String b() {
      return "unlinkFederatedCredential";
   }
}
