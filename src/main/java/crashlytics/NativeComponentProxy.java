package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands for the native component until it is available; absent while the reference is null.
 */
public final class NativeComponentProxy implements NativeComponent {

    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
