/*
 * Packs an email, password and tenant id into a pj request for a task that returns an AuthResult.
 * a() stores an xi over this task and the completion source in v, then sends the request through
 * client.b(). c() takes the user from vt.a(d, k), passes it with j to f.zza and finishes with a bg
 * wrapping that user.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.AuthResult;

final class up extends xj<AuthResult, com.google.firebase.auth.internal.av> {
   private final pj a;

   public up(String email, String password, String tenantId) {
      super(2);
      com.google.android.gms.common.internal.t.a(email, "email cannot be null or empty");
      com.google.android.gms.common.internal.t.a(password, "password cannot be null or empty");
      this.a = new pj(email, password, tenantId);
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, AuthResult> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(this.a, c);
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
      return "signInWithEmailAndPassword";
   }
}
