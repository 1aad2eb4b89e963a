// Stand-in for com.google.android.gms.analytics.ecommerce.Product of Google Analytics v4 (not
// served here): a product in an ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

public class Product {
}
