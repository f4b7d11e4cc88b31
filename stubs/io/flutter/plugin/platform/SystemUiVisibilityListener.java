// Stand-in for the Flutter embedding's system UI visibility listener of a PlatformPlugin.
package io.flutter.plugin.platform;

public final class SystemUiVisibilityListener {

    public final PlatformPlugin plugin;

    public SystemUiVisibilityListener(PlatformPlugin plugin) {
        this.plugin = plugin;
    }
}
