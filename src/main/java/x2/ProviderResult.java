/*
 * Immutable pair linking a Token to the MergedHolder component it came with.
 */
package x2;

import androidx.appcompat.app.MergedHolder;

import q3.Token;

/**
 * A token with the component it was provided for.
 */
public final class ProviderResult {
    public final Token token;
    public final MergedHolder component;

    public ProviderResult(Token token, MergedHolder component) {
        this.token = token;
        this.component = component;
    }
}
