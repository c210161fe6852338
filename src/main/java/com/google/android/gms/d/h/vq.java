/*
 * Sends a code and a tenant id as an nv request and, on completion, returns a String taken from m.
 * The result is accepted only when the bd built from m reports operation 0.
 */
package com.google.android.gms.d.h;

import com.google.android.gms.common.api.Status;

final class vq extends xj<String, com.google.firebase.auth.internal.av> {
   private final nv a;

   public vq(String code, String tenantId) {
      super(4);
      com.google.android.gms.common.internal.t.a(code, "code cannot be null or empty");
      this.a = new nv(code, tenantId);
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, String> a() {
      return com.google.android.gms.common.api.internal.s.a().a((client, completionSource) -> {
         v = new xi<>(this, completionSource);
         client.b().a(this.a, c);
      }).a();
   }

   @Override
   public final void c() {
      // Any other operation fails the task with Status 17499 instead of returning m.b().
      if (new com.google.firebase.auth.internal.bd(this.m).getOperation() != 0) {
         this.a(new Status(17499));
      } else {
         this.b(this.m.b());
      }
   }

   @Override
   public final String b() {
      return "verifyPasswordResetCode";
   }
}
