// Stand-in for firebase-auth's request (obfuscated pp) of startMfaEnrollmentWithPhoneNumber:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

final class pp {
    pp(String sessionId, String phoneNumber, String tenantId, long timeout, boolean requireSms, boolean forceResending, String recaptchaToken, String safetyNetToken, boolean mfaEnrollment) {
    }
}
