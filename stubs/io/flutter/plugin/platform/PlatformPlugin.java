// Stand-in for the Flutter embedding's PlatformPlugin: holds the platform channel.
package io.flutter.plugin.platform;

import l9.PlatformChannel;

public final class PlatformPlugin {

    public final PlatformChannel platformChannel;

    public PlatformPlugin(PlatformChannel channel) {
        this.platformChannel = channel;
    }
}
