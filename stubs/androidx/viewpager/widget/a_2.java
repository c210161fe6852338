// Stand-in: the obfuscated twin of androidx.viewpager.widget.PagerAdapter, extending the real class.
package androidx.viewpager.widget;

public abstract class a_2 extends PagerAdapter {
}
