/*
 * Caches the first non-null result of a wrapped Supplier using double-checked locking.
 */
package util;

/**
 * Asks its supplier once, on the first get(), and gives that value from then on.
 */
public final class MemoizedSupplier implements Supplier {
    private final Supplier supplier;
    /**
     * volatile lets the unlocked first check see a value that another thread stored under the
     * lock.
     */
    private volatile Object value;

    public MemoizedSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                }
            }
        }
        return value;
    }
}
