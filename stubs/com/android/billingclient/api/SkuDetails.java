// Stand-in for the billing service, named as the app calls it; no store and no server behind it.
package com.android.billingclient.api;

/** A product of the store: its id and title. */
public final class SkuDetails {
    public final String sku;
    private final String title;

    public SkuDetails(String sku, String title) {
        this.sku = sku;
        this.title = title;
    }

    /** The title. */
    public String a() {
        return title;
    }
}
