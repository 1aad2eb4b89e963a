// Stand-in for com.google.android.gms.analytics.ecommerce.Promotion of Google Analytics v4 (not
// served here): a promotion in an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

public class Promotion {
}
