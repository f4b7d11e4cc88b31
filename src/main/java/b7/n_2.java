package b7;

import webview.QueuedReply;

/**
 * A reply callback chosen by kind. Kind 15 answers a JavaScript channel message, whose reply
 * carries nothing.
 */
public final class n_2 implements QueuedReply {

    // Only kind 15 is used.
    public n_2(int kind) {
    }

    @Override
    public void onReply(Object value) {
    }
}
