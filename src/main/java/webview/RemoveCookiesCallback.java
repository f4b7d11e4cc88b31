/*
 * Receives the Boolean that a cookie removal reports and passes it unchanged as the success result
 * of the held cookie reply.
 */
package webview;

import android.webkit.ValueCallback;

/**
 * Replies whether any cookie was removed.
 */
public final class RemoveCookiesCallback implements ValueCallback<Boolean> {

    private final CookieReply reply;

    public RemoveCookiesCallback(CookieReply reply) {
        this.reply = reply;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        reply.success(removed);
    }
}
