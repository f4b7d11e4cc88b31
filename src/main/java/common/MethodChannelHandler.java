package common;

import channel.Responder;

/**
 * Holder of the handler of method calls from the Flutter side.
 */
public interface MethodChannelHandler {

    interface Listener {
        // Answers call exactly once through result.
        void onMethodCall(Object call, Responder result);
    }
}
