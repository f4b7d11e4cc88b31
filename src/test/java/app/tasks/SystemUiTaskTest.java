/*
 * Checks that SystemUiTask turns a system UI visibility flag set into a systemUIChange call on the
 * flutter/platform channel, carrying whether the system bars are shown.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.SystemUiVisibilityListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l9.PlatformChannel;
import m9.StandardMessageCodec;

import org.junit.Test;

public class SystemUiTaskTest {

    private static List<Object> run(int flags) {
        List<Object> received = new ArrayList<>();
        PlatformChannel channel = new PlatformChannel((name, message, callback) -> {
            StandardMessageCodec codec = new StandardMessageCodec();
            // Decoding the same buffer twice gives the method name and then its arguments, as the
            // assertions show.
            received.addAll(Arrays.asList(name, codec.decodeMessage(message), codec.decodeMessage(message)));
        });
        new SystemUiTask(new SystemUiVisibilityListener(new PlatformPlugin(channel)), flags).run();
        return received;
    }

    @Test
    public void fullscreenFlagDecidesTheVisibilitySent() {
        // Flags 0 report [true]; fullscreen together with hidden navigation reports [false].
        assertEquals(Arrays.asList("flutter/platform", "SystemChrome.systemUIChange", Arrays.asList(true)), run(0));
        assertEquals(Arrays.asList("flutter/platform", "SystemChrome.systemUIChange", Arrays.asList(false)),
                run(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }
}
