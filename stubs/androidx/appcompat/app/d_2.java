// Stand-in: the obfuscated twin of androidx.appcompat.app.AlertDialog, extending the real class,
// and of its Builder (d_2.a_2): a(boolean) = setCancelable, b(String) = setMessage,
// a(String, listener) = setPositiveButton, b(String, listener) = setNegativeButton, c() = show.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 extends AlertDialog {

    protected d_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        public a_2 a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        public a_2 b(String message) {
            setMessage(message);
            return this;
        }

        public a_2 a(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public a_2 b(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog c() {
            return show();
        }
    }
}
