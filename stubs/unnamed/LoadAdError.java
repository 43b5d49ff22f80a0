package unnamed;

/**
 * Stand-in for Google Mobile Ads' LoadAdError; b is getMessage() under its obfuscated name. The
 * stand-ins fail every load with "No fill." (ERROR_CODE_NO_FILL).
 */
public class LoadAdError extends AdLoadError {
    public final String b;

    public LoadAdError(String message) {
        super(message);
        this.b = message;
    }
}
