// Stand-in for the in-app billing library's product listing details (com.anjlab.android.iab.v3): the
// two fields the app reads.
package com.anjlab.android.iab.v3;

import java.text.NumberFormat;
import java.util.Locale;

public class SkuDetails {

    /** Description of the product. */
    public final String description;

    /** Price text. */
    public final String priceText;

    /**
     * Made from the product id alone: the last part of the id in words ("remove_ads_silver" gives
     * "Remove ads silver"), and the price this stand-in charges, which is nothing, in the local
     * currency.
     */
    SkuDetails(String productId) {
        String name = productId.substring(productId.lastIndexOf('.') + 1).replace('_', ' ');
        description = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        priceText = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(0);
    }
}
