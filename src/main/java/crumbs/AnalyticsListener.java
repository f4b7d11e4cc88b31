package crumbs;

/**
 * Receives breadcrumbs from analytics events.
 */
public interface AnalyticsListener {
}
