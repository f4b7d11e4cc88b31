package common;

import webview.ReplyTarget;

/**
 * Completes a call that answers nothing.
 */
public interface ResultCallback extends ReplyTarget {

    void complete(Object result);
}
