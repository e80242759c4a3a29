package app.util;

import java.io.Serializable;

import checks.Checks;
import functions.Producer;
import text.StringDecoder;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object _value = StringDecoder.UNINITIALIZED;
    public Producer<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Producer initializer, Object lock, int i) {
        this.initializer = initializer;
        // The lock argument and flags are ignored; the instance itself is always the monitor
        this.lock = this;
    }

    public T getValue() {
        T value = (T) this._value;
        if (value != StringDecoder.UNINITIALIZED) {
            return value;
        }
        T result;
        synchronized (this.lock) {
            result = (T) this._value;
            if (result == StringDecoder.UNINITIALIZED) {
                Producer<? extends T> initializer = this.initializer;
                Checks.checkNotNull(initializer);
                result = (T) initializer.produce();
                this._value = result;
                this.initializer = null;
            }
        }
        return result;
    }

    public String toString() {
        T value = (T) this._value;
        return value != StringDecoder.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
