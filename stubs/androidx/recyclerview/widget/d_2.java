// Stand-in: the obfuscated twin of androidx.recyclerview.widget.DividerItemDecoration, extending
// the real class.
package androidx.recyclerview.widget;

import android.content.Context;

public class d_2 extends DividerItemDecoration {

    public d_2(Context context, int orientation) {
        super(context, orientation);
    }
}
