/*
 * Task with no inputs of its own. a() hands the call body to a va over this task, which builds the
 * pv request from e.zzf() at run time. c() passes the user from vt.a(d, k) with j to f.zza and
 * completes with a bg around it.
 */
package com.google.android.gms.d.h;

import com.google.firebase.auth.AuthResult;

final class vb extends xj<AuthResult, com.google.firebase.auth.internal.av> {
   public vb() {
      super(2);
   }

   @Override
   public final com.google.android.gms.common.api.internal.s<vx, AuthResult> a() {
      return com.google.android.gms.common.api.internal.s.a().a(new va(this)).a();
   }

   @Override
   public final void c() {
      com.google.firebase.auth.internal.bm user = vt.a(d, k);
      f.zza(j, user);
      b(new com.google.firebase.auth.internal.bg(user));
   }

   @Override
   public final String b() {
      return "unlinkEmailCredential";
   }
}
