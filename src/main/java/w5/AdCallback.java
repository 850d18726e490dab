package w5;

/**
 * Marks a listener of a Pangle ad's events (shown, clicked, dismissed).
 */
public interface AdCallback {
}
