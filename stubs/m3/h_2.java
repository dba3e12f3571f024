// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package m3;

import com.android.billingclient.api.SkuDetails;

/** A package of an offering: c its type, d its product, e its offering's id. */
public final class h_2 {
    public enum PackageType { CUSTOM, WEEKLY, ANNUAL }

    public final PackageType c;
    public final SkuDetails d;
    public final String e;

    public h_2(PackageType type, SkuDetails product, String offeringId) {
        c = type;
        d = product;
        e = offeringId;
    }
}
