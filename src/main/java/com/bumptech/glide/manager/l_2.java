package com.bumptech.glide.manager;

/**
 * Marker role of the merged manager classes (com.bumptech.glide.d_2); no method of its own.
 */
public interface l_2 {
}
