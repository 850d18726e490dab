package com.bumptech.glide.manager;

/**
 * The manager handed with the lazy registry to com.bumptech.glide.MultiRoleSupplier (role 1).
 */
public final class RegistryManager {
}
