package com.bumptech.glide.manager;

/**
 * Follows a lifecycle; onStart runs when the lifecycle starts it.
 */
public interface h_2 {
    void onStart();
}
