package com.bumptech.glide.manager;

/**
 * Merged helper: a picks the role; b is the com.bumptech.glide.m that owns it.
 */
public final class o_2 {
    public final int a;
    public final com.bumptech.glide.m b;

    public o_2(com.bumptech.glide.m owner, int a) {
        this.a = a;
        this.b = owner;
    }
}
