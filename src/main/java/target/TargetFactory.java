package target;

/**
 * Makes the targets loads are put into.
 */
public interface TargetFactory {
}
