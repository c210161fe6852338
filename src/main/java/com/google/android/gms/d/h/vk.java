/*
 * Holds one regex Matcher and rejects null with a NullPointerException at construction.
 */
package com.google.android.gms.d.h;

import java.util.Objects;
import java.util.regex.Matcher;

final class vk extends ti {
   final Matcher a;

   vk(Matcher matcher) {
      Objects.requireNonNull(matcher);
      this.a = matcher;
   }
}
