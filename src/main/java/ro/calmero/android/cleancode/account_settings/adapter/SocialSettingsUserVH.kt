/*
 * Shows switches for linked Facebook and Google accounts and reports the user's toggles. The click
 * listeners are set once in init and read each switch when it is clicked, passing that state with
 * a provider key. bind only copies the SocialUserData flags into the switches on a full bind. The
 * Delegator claims SocialUserData entries and gives each holder the same callback.
 */
package ro.calmero.android.cleancode.account_settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account_settings.domain.SocialUserData
import ro.calmero.android.databinding.ItemUserSocialLinkedAccountsBinding

class SocialSettingsUserVH(
    private val binding: ItemUserSocialLinkedAccountsBinding,
    private val onProviderChangeStatus: (Boolean, String) -> Unit,
) : LiveVH<SocialUserData>(binding.root) {

    init {
        // For a compound button, isChecked already holds the toggled value when the click listener
        // runs, so turning an unlinked switch on reports true; nothing here reverts the switch.
        binding.switchFacebook.setOnClickListenerWithThrottle {
            onProviderChangeStatus(
                binding.switchFacebook.isChecked,
                "facebook"
            )
        }
        binding.switchGoogle.setOnClickListenerWithThrottle {
            onProviderChangeStatus(
                binding.switchGoogle.isChecked,
                "google"
            )
        }
    }

    override fun bind(data: SocialUserData, payloads: List<Any>?) {
        // A bind with payloads is a partial update and leaves the switches as the user left them;
        // only a full bind resets them from data.
        if (!payloads.isNullOrEmpty()) {
            return
        }
        binding.switchFacebook.isChecked = data.isFacebookLinkedAccount
        binding.switchGoogle.isChecked = data.isGoogleLinkedAccount
    }

    class Delegator(
        private val onProviderChangeStatus: (Boolean, String) -> Unit,
    ) : VHDelegator<SocialUserData>() {

        override fun create(parent: ViewGroup): SocialSettingsUserVH {
            return SocialSettingsUserVH(
                ItemUserSocialLinkedAccountsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onProviderChangeStatus
            )
        }

        override fun matchesViewType(item: Any): Boolean = item is SocialUserData
    }
}
