package unnamed;

/** Stand-in for Google Mobile Ads' internal client registry that holds the service factory. */
public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public final AdServiceFactory serviceFactory = new AdServiceFactory();
}
