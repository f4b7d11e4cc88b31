package aa;

/**
 * A channel that page scripts post messages to.
 */
public class JavaScriptChannelBase {

    public final JavaScriptChannelFlutterApiBase flutterApi;

    public JavaScriptChannelBase(JavaScriptChannelFlutterApiBase flutterApi) {
        this.flutterApi = flutterApi;
    }
}
