/*
 * Call body for a vb task: it stores a new xi over the task and the completion source in the
 * task's v, then sends a pv built from the task's e.zzf(), together with its c.
 */
package com.google.android.gms.d.h;

public final class va implements com.google.android.gms.common.api.internal.o {
   public final vb a;

   @Override
   public final void a(Object client, Object completionSource) {
      vb operation = this.a;
      vx service = (vx)client;
      com.google.android.gms.h.j source = (com.google.android.gms.h.j)completionSource;
      operation.v = new xi<>(operation, source);
      service.b().a(new pv(operation.e.zzf()), operation.c);
   }

   public va(vb operation) {
      this.a = operation;
   }
}
