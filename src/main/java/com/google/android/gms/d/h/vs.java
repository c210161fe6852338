/*
 * Wraps a zs value in an oy request and sends it through client.b() when the task runs, after
 * storing an xi over this task and the completion source in v. c() is empty, so this class adds no
 * completion step of its own.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.PhoneAuthProvider;

final class vs extends xj<Void, PhoneAuthProvider.OnVerificationStateChangedCallbacks> {
   private final oy a;

   public vs(zs verification) {
      super(8);
      com.google.android.gms.common.internal.t.a(verification);
      this.a = new oy(verification);
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, Void> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(this.a, c);
      }).a();
   }

   @Override
   public final String b() {
      return "verifyPhoneNumber";
   }

   @Override
   public final void c() {
   }
}
