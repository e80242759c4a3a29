package app.util;

public final class UninitializedException extends RuntimeException {
    public UninitializedException(String str) {
        super(str);
    }
}
