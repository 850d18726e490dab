package profile;

/**
 * Told how a profile install goes: g for a diagnostic, h for the result code (and its error).
 */
public interface DiagnosticsCallback {
    void g();

    void h(int resultCode, Object throwable);
}
