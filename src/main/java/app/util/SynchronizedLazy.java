package app.util;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import text.StringDecoder;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object _value = StringDecoder.UNINITIALIZED;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int i) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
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
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                result = (T) initializer.invoke();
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
