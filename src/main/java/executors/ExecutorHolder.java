package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor for task continuations.
 */
public final class ExecutorHolder {

    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
