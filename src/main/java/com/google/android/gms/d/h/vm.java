/*
 * Sends a UserProfileChangeRequest together with e.zzf(), read when the task runs, as a pz
 * request. On completion c() gives the user from vt.a(d, k) and j to f.zza, then completes with
 * null, so callers get no value back.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.UserProfileChangeRequest;

final class vm extends xj<Void, com.google.firebase.auth.internal.av> {
   private final UserProfileChangeRequest a;

   public vm(UserProfileChangeRequest request) {
      super(2);
      this.a = com.google.android.gms.common.internal.t.a(request, "request cannot be null");
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, Void> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(new pz(this.a, e.zzf()), c);
      }).a();
   }

   @Override
   public final void c() {
      f.zza(j, vt.a(d, k));
      b(null);
   }

   @Override
   public final String b() {
      return "updateProfile";
   }
}
