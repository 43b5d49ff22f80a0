package unnamed;

/** Stand-in for Google Mobile Ads' internal mediation adapter factory. */
public class AdapterFactory {
}
