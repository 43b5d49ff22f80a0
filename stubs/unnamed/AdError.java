package unnamed;

/** Stand-in for Google Mobile Ads' AdError; message is getMessage(). */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
