// Stand-in for RxJava 2's Functions under the renamed package io.rx: c is the action that does
// nothing, run when a bounded buffer overflows.
package io.rx.internal.functions;

public final class Functions {
    public static final Runnable c = () -> {
    };

    private Functions() {
    }
}
