package locationsettings;

/**
 * The answer to a location settings check.
 */
public final class SettingsResponse {

    public final SettingsResult result;

    public SettingsResponse(SettingsResult result) {
        this.result = result;
    }
}
