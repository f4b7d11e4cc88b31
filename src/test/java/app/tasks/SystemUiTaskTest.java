package app.tasks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.e_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l9.j_2;
import m9.p_2;

import org.junit.Test;

public class SystemUiTaskTest {

    private static List<Object> run(int flags) {
        List<Object> received = new ArrayList<>();
        j_2 channel = new j_2((name, message, callback) -> {
            p_2 codec = new p_2();
            received.addAll(Arrays.asList(name, codec.decodeMessage(message), codec.decodeMessage(message)));
        });
        new SystemUiTask(new e_2(new PlatformPlugin(channel)), flags).run();
        return received;
    }

    @Test
    public void fullscreenFlagDecidesTheVisibilitySent() {
        assertEquals(Arrays.asList("flutter/platform", "SystemChrome.systemUIChange", Arrays.asList(true)), run(0));
        assertEquals(Arrays.asList("flutter/platform", "SystemChrome.systemUIChange", Arrays.asList(false)),
                run(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }
}
