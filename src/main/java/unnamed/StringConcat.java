package unnamed;

/** Appends three strings to a builder and returns the whole text. */
public class StringConcat {
    public static String join(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
