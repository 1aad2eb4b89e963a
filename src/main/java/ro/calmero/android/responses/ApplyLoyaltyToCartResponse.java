/*
 * Reply that carries only the BaseResponseEmag envelope fields, with no payload of its own.
 */
package ro.calmero.android.responses;

public class ApplyLoyaltyToCartResponse extends BaseResponseEmag {

    private static final long serialVersionUID = 1906526312913177118L;

}
