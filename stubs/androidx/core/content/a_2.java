// Stand-in: the obfuscated twin of androidx.core.content.ContextCompat, extending the real class;
// a(Context, int) is getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 extends ContextCompat {

    protected a_2() {
    }

    public static Drawable a(Context context, int id) {
        return getDrawable(context, id);
    }
}
