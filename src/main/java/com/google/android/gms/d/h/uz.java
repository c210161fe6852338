/*
 * Sends an id token and a factor id as a pt request, after passing both to t.a. On completion c()
 * gives the user from vt.a(d, k) with j to f.zza, then completes with null, the only value its
 * Void result type allows.
 */
package com.google.android.gms.d.h;

final class uz extends xj<Void, com.google.firebase.auth.internal.av> {
   private final pt a;

   public uz(String idToken, String factorId) {
      super(2);
      com.google.android.gms.common.internal.t.a(idToken);
      com.google.android.gms.common.internal.t.a((Object) factorId);
      this.a = new pt(idToken, factorId);
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, Void> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(this.a, c);
      }).a();
   }

   @Override
   public final void c() {
      f.zza(j, vt.a(d, k));
      b(null);
   }

   @Override
   public final String b() {
      return "unenrollMfa";
   }
}
