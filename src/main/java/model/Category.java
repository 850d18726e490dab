/*
 * Its only state is a mutable name, null until it is set.
 */
package model;

/**
 * A category matched by name.
 */
public final class Category {
    public String name;
}
