package unnamed;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Google Mobile Ads' AdRequest.Builder internals that hold the test device ids
 * (RequestConfiguration.Builder.setTestDeviceIds in the public API). The ids are kept, not used.
 */
public class TestDeviceConfigBuilder extends AdRequest.Builder {
    public final Collection<String> testDeviceIds = new ArrayList<>();
}
