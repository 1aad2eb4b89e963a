// Stand-in for com.google.android.gms.analytics.ecommerce.Product of Google Analytics v4 (not
// served here): a product in an ecommerce hit; keeps the values set on it, sends nothing.
package com.google.android.gms.analytics.ecommerce;

public class Product {

    private String id;
    private String name;
    private String category;
    private String brand;
    private String variant;
    private double price;
    private int quantity;
    private int position;

    public Product setId(String value) {
        id = value;
        return this;
    }

    public Product setName(String value) {
        name = value;
        return this;
    }

    public Product setCategory(String value) {
        category = value;
        return this;
    }

    public Product setBrand(String value) {
        brand = value;
        return this;
    }

    public Product setVariant(String value) {
        variant = value;
        return this;
    }

    public Product setPrice(double value) {
        price = value;
        return this;
    }

    public Product setQuantity(int value) {
        quantity = value;
        return this;
    }

    public Product setPosition(int value) {
        position = value;
        return this;
    }
}
