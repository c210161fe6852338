/*
 * Sends an nr request pairing e.zzf(), read when the task runs, with the email kept from the
 * constructor. c() hands vt.a(d, k) and j to f.zza, then completes with null because the result
 * type is Void.
 */
package com.google.android.gms.d.h;

final class vf extends xj<Void, com.google.firebase.auth.internal.av> {
   private final String a;

   public vf(String email) {
      super(2);
      this.a = com.google.android.gms.common.internal.t.a(email, "email cannot be null or empty");
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, Void> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(new nr(e.zzf(), this.a), c);
      }).a();
   }

   @Override
   public final void c() {
      f.zza(j, vt.a(d, k));
      b(null);
   }

   @Override
   public final String b() {
      return "updateEmail";
   }
}
