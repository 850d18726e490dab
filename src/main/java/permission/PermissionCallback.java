/*
 * One-method hook that a confirmation dialog calls to start a permission request.
 */
package permission;

/**
 * Run by the storage rationale dialog's OK button.
 */
public interface PermissionCallback {
    void requestPermission();
}
