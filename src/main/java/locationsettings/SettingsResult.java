/*
 * Holds a settings check result as an optional nested States value whose two final flags record
 * GPS and network usability.
 */
package locationsettings;

/**
 * The location settings found; states is null when unknown.
 */
public final class SettingsResult {

    /**
     * Null-check this before reading either flag.
     */
    public final States states;

    public SettingsResult(States states) {
        this.states = states;
    }

    public static final class States {

        public final boolean gpsUsable;
        public final boolean networkUsable;

        public States(boolean gpsUsable, boolean networkUsable) {
            this.gpsUsable = gpsUsable;
            this.networkUsable = networkUsable;
        }
    }
}
