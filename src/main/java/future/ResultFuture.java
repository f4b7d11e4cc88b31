package future;

import java.util.concurrent.ExecutionException;

/**
 * The outcome of background work.
 */
public interface ResultFuture {

    // Blocks until the work ends; a failure arrives wrapped in ExecutionException.
    Object get() throws InterruptedException, ExecutionException;
}
