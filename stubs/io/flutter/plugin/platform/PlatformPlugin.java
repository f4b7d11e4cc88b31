// Stand-in for the Flutter embedding's PlatformPlugin: holds the platform channel.
package io.flutter.plugin.platform;

import l9.j_2;

public final class PlatformPlugin {

    public final j_2 b;

    public PlatformPlugin(j_2 channel) {
        this.b = channel;
    }
}
