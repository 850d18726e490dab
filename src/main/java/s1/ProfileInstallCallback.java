/*
 * Callback interface for the result of a profile install and for a diagnostic notice.
 */
package s1;

/**
 * Told how a profile install went; code is one of the ProfileInstaller RESULT_ codes.
 */
public interface ProfileInstallCallback {
    void onProfileInstallResult(int code, Object data);

    void onDiagnosticCompressed();
}
