// Stand-in for Glide's ObjectKey: a signature that tells apart images cached under the same URL.
package com.bumptech.glide.signature;

public class ObjectKey {

    private final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "ObjectKey{" + object + "}";
    }
}
