package webview;

/**
 * The web storage settings.
 */
public final class WebStorageHost {

    public static final class Constants {

        public static boolean flag;
    }
}
