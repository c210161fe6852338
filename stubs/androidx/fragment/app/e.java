// Stand-in: the obfuscated twin of androidx.fragment.app.Fragment, extending the real class.
package androidx.fragment.app;

public class e extends Fragment {
}
