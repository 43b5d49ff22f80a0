package unnamed;

/** A builder that starts with the given text. */
public class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }
}
