// Stand-in for EventBus's ThreadMode: POSTING delivers on the posting thread, MAIN on the main
// thread.
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING,
    MAIN
}
