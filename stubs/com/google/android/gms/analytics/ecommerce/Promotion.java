// Stand-in for com.google.android.gms.analytics.ecommerce.Promotion of Google Analytics v4 (not
// served here): a promotion in an ecommerce hit; keeps the values set on it, sends nothing.
package com.google.android.gms.analytics.ecommerce;

public class Promotion {

    private String id;
    private String name;
    private String creative;
    private String position;

    public Promotion setId(String value) {
        id = value;
        return this;
    }

    public Promotion setName(String value) {
        name = value;
        return this;
    }

    public Promotion setCreative(String value) {
        creative = value;
        return this;
    }

    public Promotion setPosition(String value) {
        position = value;
        return this;
    }
}
