// Stand-in: the obfuscated twin of androidx.multidex.MultiDexApplication, extending the real class.
package androidx.j;

import androidx.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}
