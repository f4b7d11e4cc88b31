package rollouts;

import java.util.Set;

/**
 * Adds the rollouts-state subscriber it holds to the subscribers that rollout changes reach.
 */
public final class RolloutsRegistrar {

    private final Object subscriber;
    private final Set<Object> subscribers;

    public RolloutsRegistrar(Object subscriber, Set<Object> subscribers) {
        this.subscriber = subscriber;
        this.subscribers = subscribers;
    }

    public void register() {
        subscribers.add(subscriber);
    }
}
