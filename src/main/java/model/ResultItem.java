package model;

/**
 * One item of a result list.
 */
public final class ResultItem {
}
