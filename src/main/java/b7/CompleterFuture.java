package b7;

import java.util.concurrent.CompletableFuture;

/** A future completed through its completer (FutureCompleter). */
public class CompleterFuture extends CompletableFuture<Object> {

    /** The completer type. */
    public interface Completer {
    }
}
