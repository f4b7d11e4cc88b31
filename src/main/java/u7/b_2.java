package u7;

/** Handles an event. */
public interface b_2 {
    void a();
}
