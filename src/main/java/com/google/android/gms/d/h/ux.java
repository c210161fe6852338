/*
 * Builds a pr request from a PhoneMultiFactorInfo, a session id, tenant id, timeout, flags and
 * tokens, and sends it through client.b() when the task runs. Unlike the user-returning tasks
 * here, its second type argument is OnVerificationStateChangedCallbacks. c() does nothing, so this
 * class itself never hands a user to f.zza or sets a result.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorInfo;

final class ux extends xj<Void, PhoneAuthProvider.OnVerificationStateChangedCallbacks> {
   private final pr a;

   public ux(PhoneMultiFactorInfo info, String sessionId, String tenantId, long timeout, boolean requireSms, boolean forceResending, String recaptchaToken, String safetyNetToken, boolean mfaEnrollment) {
      super(8);
      com.google.android.gms.common.internal.t.a(info);
      com.google.android.gms.common.internal.t.a(sessionId);
      this.a = new pr(info, sessionId, tenantId, timeout, requireSms, forceResending, recaptchaToken, safetyNetToken, mfaEnrollment);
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
      return "startMfaSignInWithPhoneNumber";
   }

   @Override
   public final void c() {
   }
}
