package ro.calmero.android.utils.objects;

import java.io.Serializable;

/**
 * An entry of a billing-address list: a person's address or a company. Screens pass it through
 * intents, so it is Serializable.
 */
public interface DisplayableAddressItem extends Serializable {
}
