package com.bumptech.glide.manager;

/**
 * The manager handed with the lazy registry to com.bumptech.glide.m (role 1).
 */
public final class m {
}
