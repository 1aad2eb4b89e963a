/*
 * Loyalty point figures: points applied, total points, conversion rate and an active flag, with
 * value equality over all four.
 */
package ro.calmero.android.holders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LoyaltyPoints implements Serializable {
    private static final long serialVersionUID = 6771561974778672679L;

    @SerializedName(value = "applied")
    private int applied;

    @SerializedName(value = "total")
    private int total;

    @SerializedName(value = "conversion_rate")
    private double conversionRate;

    @SerializedName(value = "is_active")
    private boolean isActive;

    public int getApplied() {
        return applied;
    }

    public int getTotal() {
        return total;
    }

    public boolean isActive() {
        return isActive;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    /**
     * The getClass check means a subclass instance never equals a LoyaltyPoints. Double.compare
     * treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoyaltyPoints that = (LoyaltyPoints) o;
        return applied == that.applied &&
                total == that.total &&
                Double.compare(that.conversionRate, conversionRate) == 0 &&
                isActive == that.isActive;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(applied, total, conversionRate, isActive);
    }
}
