package common;

/**
 * String helpers for {@link app.request.Request#toString()}.
 */
public final class StringBuilders {
    public static final String[] PRIORITY_NAMES = {"LOW", "NORMAL", "HIGH", "IMMEDIATE"};

    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The name of a request priority, by its position from LOW to IMMEDIATE. */
    public static String priorityName(int priority) {
        return PRIORITY_NAMES[priority];
    }
}
