package authsdk;

import java.util.List;

/**
 * The sign-in methods registered for an email.
 */
public final class QueryResult {

    private final List<String> values;

    public QueryResult(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }
}
