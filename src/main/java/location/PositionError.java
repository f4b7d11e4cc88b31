package location;

import java.util.Locale;

/**
 * Errors of position requests.
 */
public enum PositionError {

    errorWhileAcquiringPosition("An unexpected error occurred while trying to acquire the device's position.");

    private final String description;

    PositionError(String description) {
        this.description = description;
    }

    // The code: the constant's name in upper snake case.
    @Override
    public String toString() {
        return name().replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT);
    }

    public String describe() {
        return description;
    }
}
