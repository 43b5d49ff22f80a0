package unnamed;

/** Stand-in for Google Mobile Ads' AdapterStatus. */
public interface AdapterState {
    String getDescription();

    int getLatency();
}
