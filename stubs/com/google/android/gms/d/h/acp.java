// Stand-in for a firebase-auth protobuf value type (obfuscated acp) that v refuses to hash: only the type.
package com.google.android.gms.d.h;

abstract class acp {
}
