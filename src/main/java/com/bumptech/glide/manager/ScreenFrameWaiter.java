/*
 * Lets a screen take a waiter; MultiRoleCallback's registerSelf does nothing with it.
 */
package com.bumptech.glide.manager;

import androidx.fragment.app.FrameWaiterScreen;

/**
 * Waits for a screen's first frame once registered on it.
 */
public interface ScreenFrameWaiter {
    void registerSelf(FrameWaiterScreen screen);
}
