/*
 * Immutable pair of a token and its component; both fields are final and set once by the
 * constructor.
 */
package a0;

/**
 * What a provider (CallbackAdapter type 21) hands out: a token and the component it belongs to.
 */
public final class ProvideSource {
    public final Object token;
    public final Object component;

    public ProvideSource(Object token, Object component) {
        this.token = token;
        this.component = component;
    }
}
