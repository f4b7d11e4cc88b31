/*
 * Reports a system UI visibility change to Flutter by invoking SystemChrome.systemUIChange on the
 * owner's platform channel with one boolean.
 */
package app.tasks;

import android.view.View;

import java.util.Arrays;

import l9.PlatformChannel;

public final class SystemUiTask implements Runnable {

    public final Object owner;
    public final int flags;

    public SystemUiTask(Object owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final void run() {
        io.flutter.plugin.platform.SystemUiVisibilityListener listener = (io.flutter.plugin.platform.SystemUiVisibilityListener) this.owner;
        PlatformChannel channel = listener.plugin.platformChannel;
        // The boolean is true when flags lacks SYSTEM_UI_FLAG_FULLSCREEN, so flags 0 sends [true].
        // No result callback is given.
        channel.channel.invokeMethod(
                "SystemChrome.systemUIChange",
                Arrays.asList(((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)),
                null);
    }
}
