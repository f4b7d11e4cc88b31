package authsdk;

/**
 * The auth settings of one app.
 */
public final class AuthSettings {

    public String value;

    public void update(String value) {
        this.value = value;
    }
}
