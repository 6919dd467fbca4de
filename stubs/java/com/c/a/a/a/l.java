// Stand-in for the in-app billing library's product listing details (obfuscated name
// com.c.a.a.a.l): the two fields the app reads.
package com.c.a.a.a;

import java.text.NumberFormat;
import java.util.Locale;

public class l {

    /** Description of the product. */
    public final String a;

    /** Price text. */
    public final String b;

    /**
     * Made from the product id alone: the last part of the id in words ("remove_ads_silver" gives
     * "Remove ads silver"), and the price this stand-in charges, which is nothing, in the local
     * currency.
     */
    l(String productId) {
        String name = productId.substring(productId.lastIndexOf('.') + 1).replace('_', ' ');
        a = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        b = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(0);
    }
}
