// Stand-in: the obfuscated twin of Glide (com.bumptech.glide.Glide), with its b(Context) = with.
package com.bumptech.glide;

public class b_2 extends Glide {
}
