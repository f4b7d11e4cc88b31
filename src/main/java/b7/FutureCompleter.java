package b7;

/** The completer of one CompleterFuture. */
public final class FutureCompleter implements CompleterFuture.Completer {
    public final CompleterFuture future;

    public FutureCompleter(CompleterFuture future) {
        this.future = future;
    }

    /** Completes the future exceptionally; later completions are ignored. */
    public void setException(Exception e) {
        future.completeExceptionally(e);
    }
}
