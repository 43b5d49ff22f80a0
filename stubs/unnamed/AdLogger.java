package unnamed;

import android.util.Log;

/** Stand-in for Google Mobile Ads' internal error logger. */
public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
