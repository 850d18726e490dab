package com.bumptech.glide.manager;

/**
 * Marker role of the merged manager classes (com.bumptech.glide.MultiRoleCallback); no method of
 * its own.
 */
public interface ManagerRole {
}
