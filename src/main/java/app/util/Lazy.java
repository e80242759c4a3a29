package app.util;

public interface Lazy<T> {
    T getValue();
}
