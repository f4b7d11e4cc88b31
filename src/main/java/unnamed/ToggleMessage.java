package unnamed;

/**
 * Asks to keep the screen on (enable) or to let it turn off.
 */
public final class ToggleMessage {

    public final Boolean enable;

    public ToggleMessage(Boolean enable) {
        this.enable = enable;
    }
}
