// Stand-in for firebase-auth's request (obfuscated pr) of startMfaSignInWithPhoneNumber:
// only its constructor, as vx sends nothing.
package com.google.android.gms.d.h;

import com.google.firebase.auth.PhoneMultiFactorInfo;

final class pr {
    pr(PhoneMultiFactorInfo info, String sessionId, String tenantId, long timeout, boolean requireSms, boolean forceResending, String recaptchaToken, String safetyNetToken, boolean mfaEnrollment) {
    }
}
