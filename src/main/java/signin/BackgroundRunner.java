package signin;

/**
 * Holder of the callback told when background work ends.
 */
public final class BackgroundRunner {

    public interface Callback {
        void handleResult(future.ResultFuture result);
    }
}
