package b7;

/** The completer of one h_2 future. */
public final class h_2$a implements h_2.b_2 {
    public final h_2 future;

    public h_2$a(h_2 future) {
        this.future = future;
    }

    /** Completes the future exceptionally; later completions are ignored. */
    public void a(Exception e) {
        future.completeExceptionally(e);
    }
}
