// Stand-in for kotlin-stdlib's CollectionsKt under its obfuscated name (a.a.h): e(List) is last().
package a.a;

import java.util.List;
import java.util.NoSuchElementException;

public final class h {

    private h() {
    }

    public static <T> T e(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
