package b7;

import java.util.concurrent.CompletableFuture;

/** A future completed through its completer (h_2$a). */
public class h_2 extends CompletableFuture<Object> {

    /** The completer type. */
    public interface b_2 {
    }
}
