package webview;

import java.util.ArrayList;

import unnamed.MessageErrors;

/**
 * The host APIs of the webview channels.
 */
public final class WebViewApi {

    public interface AssetManagerHostApi {
    }

    public interface CookieManagerHostApi {
    }

    public interface HttpAuthHandlerHostApi {
    }

    public interface WebStorageHostApi {
    }

    public interface SettingsHostApi {
    }

    public interface CallbackApi {

        // Receives the Dart side's answer to a call.
        interface Reply {
            void onResult(Object value);
        }
    }

    public static ArrayList<Object> wrapError(Throwable t) {
        return MessageErrors.wrapError(t);
    }
}
