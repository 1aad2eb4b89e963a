/*
 * Hosts the push-notification status view in a LiveVH row and connects its dismiss and
 * status-update actions to the callbacks passed in.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.databinding.ItemHomeChangeNotificationStatusBinding

class HomeChangeNotificationStatusVH(
    val binding: ItemHomeChangeNotificationStatusBinding,
    private val onDismissNotificationInfoClick: (() -> Unit)? = null,
    private val onPushNotificationStatusUpdateFn: (() -> Unit)? = null
) : LiveVH<HomeChangeNotificationStatusItem>(
    binding.root
) {

    override fun bind(data: HomeChangeNotificationStatusItem, payloads: List<Any>?) {
        // The status view is fully configured in init; nothing depends on the item
    }

    /**
     * Runs once per holder, so the same two callbacks serve every item it later binds; a null
     * callback is assigned as null.
     */
    init {
        binding.viewPushNotificationStatus.apply {
            onDismissNotificationInfoClickInnerFn =
                onDismissNotificationInfoClick
            onNotStatusUpdateInnerFn =
                onPushNotificationStatusUpdateFn
        }
    }

}
