package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import errors.AppException;

/**
 * Keeps the screen of the current activity on, or lets it turn off.
 */
public final class ToggleHandler {

    // The foreground activity; null while none is attached.
    public Activity activity;

    public void toggle(ToggleMessage message) {
        if (activity == null) {
            throw new AppException(null, "NoActivityException", "wakelock requires a foreground activity");
        }
        if (message.enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
