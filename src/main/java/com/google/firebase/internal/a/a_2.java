/*
 * Passes its message unchanged to the d_2 constructor and adds nothing.
 */
package com.google.firebase.internal.a;

import com.google.firebase.d_2;

public class a_2 extends d_2 {

  public a_2(String message) {
    super(message);
  }
}
