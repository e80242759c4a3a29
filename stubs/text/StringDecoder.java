// Stand-in for the app's string decoder. The strings that the code hides stay hidden: decode() hands back
// the text it is given, and nothing is decoded.
package text;

public final class StringDecoder {
    /** Marks a lazy value that has not been computed yet (SynchronizedLazy). */
    public static final Object UNINITIALIZED = new Object();

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}
