// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction of Google Analytics v4 (not
// served here): the ecommerce action of a hit, with GA's action names.
package com.google.android.gms.analytics.ecommerce;

/**
 * Only keeps the action and transaction values set on it, with no way to read them back, and the
 * stub Tracker sends no hit carrying them.
 */
public class ProductAction {

    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REMOVE = "remove";

    private final String action;
    private String productActionList;
    private String transactionId;
    private double transactionRevenue;
    private double transactionShipping;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setProductActionList(String productActionList) {
        this.productActionList = productActionList;
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        this.transactionRevenue = revenue;
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        this.transactionShipping = shipping;
        return this;
    }
}
