package q3;

/**
 * An identity handed out with a provided component; compared by reference.
 */
public final class Token {
}
