package webview;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Host APIs of the webview channel, and its error list.
 */
public final class WebViewMessages {

    public interface AssetApi {
    }

    public interface CookieManagerApi {
    }

    public interface CustomViewCallbackApi {
    }

    public interface InstanceManagerApi {
    }

    public interface JavaScriptChannelApi {
    }

    public interface WebViewClientApi {
    }

    // The reply list for a failed call.
    public static ArrayList<Object> wrapError(Throwable t) {
        return new ArrayList<>(Arrays.asList(t.toString(), t.getClass().getSimpleName(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
    }
}
