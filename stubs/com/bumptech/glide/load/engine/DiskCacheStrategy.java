// Stand-in for Glide's DiskCacheStrategy: the strategies the code names (ALL, NONE, and b, the
// obfuscated name of NONE). The stand-in keeps no disk cache, so they are recorded only.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL");
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy("NONE");
    public static final DiskCacheStrategy b = NONE;

    private final String name;

    protected DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
