package profile;

/**
 * Told how a profile install goes: a diagnostic, or the result code (and its error).
 */
public interface DiagnosticsCallback {
    void onDiagnosticCompressed();

    void onProfileInstallResult(int resultCode, Object throwable);
}
