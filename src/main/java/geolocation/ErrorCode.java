package geolocation;

/**
 * Why a location request failed: toString() is the code sent, toDescription() the message.
 */
public enum ErrorCode {
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "Location services are disabled.");

    private final String code;
    private final String description;

    ErrorCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return code;
    }

    public String toDescription() {
        return description;
    }
}
