package reporting;

import java.util.ArrayList;

import config.TaskConfig;
import crumbs.AnalyticsListener;
import timing.ListenerTimeout;

/**
 * Analytics receivers, set once analytics is available; lock this object to read them.
 */
public final class AnalyticsProvider {

    // Listeners added before analytics was available.
    public final ArrayList<AnalyticsListener> pendingListeners = new ArrayList<>();
    public TaskConfig breadcrumbSource;
    public ListenerTimeout eventLogger;
}
