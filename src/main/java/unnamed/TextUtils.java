package unnamed;

/** A builder that starts with the given text. */
public class TextUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
