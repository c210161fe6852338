// Stand-in: the obfuscated twin of androidx.fragment.app.FragmentTransaction, wrapping a real one.
// a(int, Fragment), a(String) and b() are replace, addToBackStack and commit.
package androidx.fragment.app;

public class x {

    private final FragmentTransaction transaction;

    public x(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public x a(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public x a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
