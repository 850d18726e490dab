/*
 * Immutable record of seven untyped values in positions first to seventh. It does no copying or
 * checking of its own, so a mutable value passed in stays shared.
 */
package x2;

/**
 * The seven values of a ProviderState at one moment.
 */
public final class ProviderSnapshot {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ProviderSnapshot(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
