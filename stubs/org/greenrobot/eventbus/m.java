// Stand-in for EventBus's @Subscribe under its obfuscated name: a is threadMode, b is sticky.
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    ThreadMode a() default ThreadMode.POSTING;

    boolean b() default false;
}
