// Stand-in for RxJava 2's Exceptions under the renamed package io.rx: rethrows the errors that no
// handler may swallow.
package io.rx.exceptions;

public final class Exceptions {
    private Exceptions() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
