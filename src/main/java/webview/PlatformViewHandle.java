package webview;

/**
 * Holder of the handle of a native platform view.
 */
public interface PlatformViewHandle {

    interface Handle {
        void destroy();
    }
}
