package config;

import java.util.ArrayList;
import java.util.List;

import crumbs.AnalyticsListener;

/**
 * Receives breadcrumb events for the listeners added to it.
 */
public final class TaskConfig {

    public final int code;
    public final List<AnalyticsListener> listeners = new ArrayList<>();

    public TaskConfig(int code) {
        this.code = code;
    }

    public TaskConfig add(AnalyticsListener listener) {
        listeners.add(listener);
        return this;
    }
}
