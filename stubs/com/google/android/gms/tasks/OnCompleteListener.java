// Stand-in for play-services' OnCompleteListener: called with a Task once it is finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
