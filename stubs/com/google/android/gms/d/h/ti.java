// Stand-in for the firebase-auth base class (obfuscated ti) of vk, its matcher wrapper: only the type.
package com.google.android.gms.d.h;

abstract class ti {
}
