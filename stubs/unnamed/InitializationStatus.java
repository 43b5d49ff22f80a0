package unnamed;

import java.util.Map;

/** Stand-in for Google Mobile Ads' InitializationStatus. */
public interface InitializationStatus {
    Map<String, AdapterState> getAdapterStatusMap();
}
