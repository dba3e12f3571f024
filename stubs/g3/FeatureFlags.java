// Stand-in for the billing service's feature flags; no server behind it.
package g3;

public final class FeatureFlags {
    public static boolean enableCloudSync;
}
