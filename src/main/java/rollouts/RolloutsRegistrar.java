package rollouts;

/**
 * Registers the rollouts-state subscriber it already holds.
 */
public interface RolloutsRegistrar {

    void register();
}
