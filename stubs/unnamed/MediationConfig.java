package unnamed;

/** Stand-in for Google Mobile Ads' AdRequest under the name the Edit screen uses. */
public class MediationConfig extends AdRequest {
    public MediationConfig(Builder builder) {
        super(builder);
    }
}
