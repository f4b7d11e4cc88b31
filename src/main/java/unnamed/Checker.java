package unnamed;

/**
 * Reports whether a setting is enabled.
 */
public interface Checker {

    Boolean isEnabled();
}
