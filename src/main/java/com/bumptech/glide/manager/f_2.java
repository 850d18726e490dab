package com.bumptech.glide.manager;

import androidx.fragment.app.g0_2;

/**
 * Waits for a screen's first frame once registered on it.
 */
public interface f_2 {
    void c(g0_2 fragment);
}
