// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package u3;

import com.android.billingclient.api.SkuDetails;

/** A product to buy: b its id. */
public final class a_2 {
    public final String b;

    public a_2(SkuDetails details) {
        this.b = details.sku;
    }

    @Override
    public String toString() {
        return b;
    }
}
