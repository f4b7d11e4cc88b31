package render;

/**
 * Something drawn into.
 */
public interface DrawTarget {
}
