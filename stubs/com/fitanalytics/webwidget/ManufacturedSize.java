// Stand-in for com.fitanalytics.webwidget.ManufacturedSize of the FitAnalytics web widget SDK (not
// served here): a size code with whether it is in stock, the type WidgetOptions.setManufacturedSizes
// takes.
package com.fitanalytics.webwidget;

public class ManufacturedSize {

    private final String size;
    private final boolean available;

    public ManufacturedSize(String size, boolean available) {
        this.size = size;
        this.available = available;
    }
}
