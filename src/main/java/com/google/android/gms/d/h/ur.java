/*
 * Carries an EmailAuthCredential in a pl_2 request for a task that returns an AuthResult, after
 * first passing the credential to t.a. a() puts a fresh xi for this run in v before sending the
 * request. c() gives the user from vt.a(d, k) to f.zza with j and completes with a bg around it.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;

final class ur extends xj<AuthResult, com.google.firebase.auth.internal.av> {
   private final pl_2 a;

   public ur(EmailAuthCredential credential) {
      super(2);
      com.google.android.gms.common.internal.t.a(credential, "credential cannot be null");
      this.a = new pl_2(credential);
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
      return "sendSignInLinkToEmail";
   }
}
