/*
 * Mutable counterpart of ProviderSnapshot: seven public untyped fields with no synchronization of
 * their own.
 */
package x2;

/**
 * A provider's current seven values; get copies them into a ProviderSnapshot.
 */
public final class ProviderState {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
