package runtime;

/**
 * Where a group of stored events is delivered.
 */
public final class DeliveryContext {
}
