/*
 * An empty final class with no fields or methods.
 */
package r6;

public final class e_2 {
}
