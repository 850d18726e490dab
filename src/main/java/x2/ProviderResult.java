package x2;

import androidx.appcompat.app.w0_2;

import q3.Token;

/**
 * A token with the component it was provided for.
 */
public final class ProviderResult {
    public final Token token;
    public final w0_2 component;

    public ProviderResult(Token token, w0_2 component) {
        this.token = token;
        this.component = component;
    }
}
