/*
 * Sends a PhoneAuthCredential and a tenant id as a pn request. On completion it resolves with a bg
 * wrapping the user built by vt.a(d, k), after that user and j have gone to f.zza.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;

final class ut extends xj<AuthResult, com.google.firebase.auth.internal.av> {
   private final pn a;

   public ut(PhoneAuthCredential credential, String tenantId) {
      super(2);
      // Only the credential goes to t.a; tenantId reaches pn as given.
      com.google.android.gms.common.internal.t.a(credential);
      this.a = new pn(credential, tenantId);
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
      return "signInWithPhoneNumber";
   }
}
