/*
 * Stores a role number and a back reference to its owning supplier; MultiRoleSupplier's role 1
 * makes one with kind 0 when it is built.
 */
package com.bumptech.glide.manager;

/**
 * Merged helper: kind picks the role; owner is the com.bumptech.glide.MultiRoleSupplier that owns
 * it.
 */
public final class SupplierHelper {
    public final int kind;
    public final com.bumptech.glide.MultiRoleSupplier owner;

    public SupplierHelper(com.bumptech.glide.MultiRoleSupplier owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
