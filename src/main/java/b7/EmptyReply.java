package b7;

import webview.QueuedReply;

/**
 * A reply callback chosen by kind. Kind 15 answers a JavaScript channel message, whose reply
 * carries nothing.
 */
public final class EmptyReply implements QueuedReply {

    // Only kind 15 is used.
    public EmptyReply(int kind) {
    }

    @Override
    public void onReply(Object value) {
    }
}
