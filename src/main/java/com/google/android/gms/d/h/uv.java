/*
 * Builds a pp request from the session's a() value, a phone number, tenant id, timeout, two flags,
 * two token strings and an enrollment flag, and sends it through client.b() when the task runs.
 * Its result type is Void. c() does nothing, so this class adds no step of its own once the
 * request is sent.
 */
package com.google.android.gms.d.h;

final class uv extends xj<Void, com.google.firebase.auth.internal.av> {
   private final pp a;

   public uv(com.google.firebase.auth.internal.j session, String phoneNumber, String tenantId, long timeout, boolean requireSms, boolean forceResending, String recaptchaToken, String safetyNetToken, boolean mfaEnrollment) {
      super(8);
      com.google.android.gms.common.internal.t.a(session);
      com.google.android.gms.common.internal.t.a(phoneNumber);
      this.a = new pp(session.a(), phoneNumber, tenantId, timeout, requireSms, forceResending, recaptchaToken, safetyNetToken, mfaEnrollment);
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
      return "startMfaEnrollmentWithPhoneNumber";
   }

   @Override
   public final void c() {
   }
}
