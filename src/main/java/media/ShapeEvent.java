package media;

/**
 * A group of count elements.
 */
public final class ShapeEvent {

    public final int count;

    public ShapeEvent(int count) {
        this.count = count;
    }
}
