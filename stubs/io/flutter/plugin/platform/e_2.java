// Stand-in for the Flutter embedding's system UI visibility listener of a PlatformPlugin.
package io.flutter.plugin.platform;

public final class e_2 {

    public final PlatformPlugin b;

    public e_2(PlatformPlugin plugin) {
        this.b = plugin;
    }
}
