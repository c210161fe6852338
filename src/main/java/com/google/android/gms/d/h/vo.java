/*
 * Passes an id token, an email and an ActionCodeSettings to t.a, then bundles them into a qb
 * request that is sent when the task runs. Both type arguments are Void, and c() only completes
 * with null, so unlike the other completing tasks here no user is handed to f.zza.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.ActionCodeSettings;

final class vo extends xj<Void, Void> {
   private final qb a;

   public vo(String idToken, String email, ActionCodeSettings settings) {
      super(6);
      com.google.android.gms.common.internal.t.a(idToken);
      com.google.android.gms.common.internal.t.a(email);
      com.google.android.gms.common.internal.t.a(settings);
      this.a = new qb(idToken, email, settings);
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
      b(null);
   }

   @Override
   public final String b() {
      return "verifyBeforeUpdateEmail";
   }
}
