/*
 * Shows a screen of push-notification categories that the user can switch on and off, with the
 * settings loaded from and saved to a remote API. Each time the screen resumes, it checks whether
 * the app may post notifications at all. If it may not, it shows an empty state with a button to
 * the push settings screen. If it may, it fetches the settings and gives them to the adapter
 * through the mapper. When the user toggles an item, the adapter calls back with the master
 * status, the position and the whole list. The activity then posts the filtered list as a form
 * map. On success it refreshes the adapter and copies the states into ParseCoreFields; on failure
 * it passes the position to adapter.updateFailCheckItem.
 */
package ro.calmero.android.cleancode.inappnotification.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.di.provideSettingsNotificationsMapper
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode.inappnotification.data.mapper.SettingsNotificationsMapper
import ro.calmero.android.cleancode.inappnotification.domain.model.DisplayableSettingsNotificationsItem
import ro.calmero.android.cleancode.inappnotification.domain.model.SettingsNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.view.adapter.NotificationSettingsAdapter
import ro.calmero.android.cleancode.inappnotification.utils.filterSettingsNotification
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.responses.NotificationsSettingsResponse
import ro.calmero.android.utils.Navigator
import ro.calmero.android.utils.itemdecoration.VerticalSpaceItemDecoration

class NotificationSettingsActivity : NavigatingEmagActivity() {

    private val mapper: SettingsNotificationsMapper = provideSettingsNotificationsMapper()
    private val apiService: ApiService = NetworkBaseInjection.provideApiService()
    /**
     * Created in setupRv during init, so it must exist before any response callback uses it.
     */
    private lateinit var adapter: NotificationSettingsAdapter

    /**
     * These getters call findViewById on every access instead of caching the view, so they only
     * work once the layout has been set.
     */
    private val rvNotification: RecyclerView get() = findViewById(R.id.rvNotification)
    private val rlEmptyContainer: View get() = findViewById(R.id.rlEmptyContainer)
    private val btnGoToSettings: View get() = findViewById(R.id.btnGoToSettings)
    private val loadingView: View get() = findViewById(R.id.loadingView)

    /**
     * Handed to the adapter so that each toggle inside the list reaches
     * saveItemNotificationsSettings with the current master flag and item list.
     */
    private val onNotificationStateChangeFn: (masterStatus: Boolean, position: Int, data: List<DisplayableSettingsNotificationsItem>) -> Unit =
        { masterStatus, position, data ->
            saveItemNotificationsSettings(masterStatus, position, data)
        }

    override fun onCreate(savedInstanceState: Bundle?) =
        super.onCreate(savedInstanceState, R.layout.notifications_activity)

    override fun init() {
        super.init()
        setupRv()
    }

    /**
     * The permission is checked again on every resume, so returning from the system settings
     * screen updates the screen without restarting it.
     */
    override fun onResume() {
        super.onResume()
        checkPushStatus()
    }

    private fun setupRv() {
        adapter = NotificationSettingsAdapter(onNotificationStateChangeFn)
        rvNotification.addItemDecoration(
            VerticalSpaceItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.notification_settings_divider_vertical_space
                )
            )
        )
        rvNotification.adapter = adapter
    }

    private fun checkPushStatus() {
        // This is the app-wide notification permission, not the per-category settings held by the
        // server.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            hideEmptyState()
            getNotificationSettings()
        } else {
            showEmptyState()
        }
    }

    private fun getNotificationSettings() {
        // The stored registration id is passed as it is, without the empty-string fallback used
        // when saving.
        apiService.getNotificationsSettings(
            Dao.get(this).readRegistrationId(),
            object :
                EmagRestApiCallback<NotificationsSettingsResponse>(
                    this,
                    this
                ) {
                override fun onResponseCalled(
                    request: EmagCall<NotificationsSettingsResponse>,
                    response: NotificationsSettingsResponse?
                ) {
                    setAdapterData(response)
                }

                // A failed load is ignored, so the list and empty-state views stay as they were.
                override fun onFailureCalled(
                    request: EmagCall<NotificationsSettingsResponse>,
                    exception: Throwable?
                ) {
                }
            },
            true
        )
    }

    private fun showEmptyState() {
        rlEmptyContainer.visibility = View.VISIBLE
        rvNotification.visibility = View.GONE
        // The click listener is set each time the empty state is shown, replacing any earlier one.
        btnGoToSettings.setOnClickListener { openSettingsActivity() }
    }

    private fun hideEmptyState() {
        rlEmptyContainer.visibility = View.GONE
        rvNotification.visibility = View.VISIBLE
    }

    internal fun toggleLoadingView(show: Boolean) {
        loadingView.visibility = show.toVisibility()
    }

    internal fun setAdapterData(notificationSettingsResponse: NotificationsSettingsResponse?) {
        // If the response, its data or its status list is null, the adapter is left untouched.
        // isEnabled is the master switch passed along with the mapped items.
        notificationSettingsResponse?.data?.apply {
            notificationsStatuses?.let {
                adapter.setData(
                    mapper.fromEntity(it),
                    isEnabled
                )
            }
        }
    }

    private fun openSettingsActivity() {
        Navigator.navigateToPushSettingsActivity(this)
    }

    private fun saveItemNotificationsSettings(
        masterStatus: Boolean,
        position: Int,
        data: List<DisplayableSettingsNotificationsItem>
    ) {
        // The loading view is shown before the request, and both callbacks below hide it again.
        toggleLoadingView(true)
        apiService.updateNotificationsSettings(
            getNotificationsSettingsAsRequest(masterStatus, data.filterSettingsNotification()),
            object :
                EmagRestApiCallback<NotificationsSettingsResponse>(
                    this,
                    this
                ) {
                override fun onResponseCalled(
                    request: EmagCall<NotificationsSettingsResponse>,
                    response: NotificationsSettingsResponse?
                ) {
                    if (response.isRequestSuccessful()) {
                        setAdapterData(response)
                        modifyParseObject(response)
                    } else {
                        // Anything other than a successful response is handled the same way as a
                        // transport failure, using the position of the item that was toggled.
                        adapter.updateFailCheckItem(position)
                    }
                    toggleLoadingView(false)
                }

                override fun onFailureCalled(
                    request: EmagCall<NotificationsSettingsResponse>,
                    exception: Throwable?
                ) {
                    adapter.updateFailCheckItem(position)
                    toggleLoadingView(false)
                }
            },
            true
        )
    }

    private fun getNotificationsSettingsAsRequest(
        masterStatus: Boolean,
        data: List<SettingsNotificationItem>
    ): Map<String, String> {
        // A missing registration id is sent as an empty pushToken value.
        val registrationId = Dao.get(this).readRegistrationId() ?: ""
        val map = LinkedHashMap<String, String>()
        // map is used only for its side effect of filling the request. An item with id 3 becomes
        // the key "state[3]". If two items share an id, the later one overwrites the earlier.
        // LinkedHashMap keeps the state keys first, in list order, followed by pushToken and
        // enabled.
        data.map {
            map[("state[${it.id}]")] = it.isEnabled.toInt().toString()
        }
        map["pushToken"] = registrationId
        map["enabled"] = masterStatus.toInt().toString()
        return map
    }

    internal fun modifyParseObject(response: NotificationsSettingsResponse?) {
        response?.data?.apply {
            // The Parse fields receive the negation of each enabled flag, for the master switch
            // and for each category alike.
            ParseCoreFields.setKeyNotifications(isEnabled.not())
            for (i in notificationsStatuses.indices) {
                ParseCoreFields.setKeyNotificationsCustomType(
                    notificationsStatuses[i].id,
                    notificationsStatuses[i].isEnabled.normalize().not()
                )
            }
        }
        // The save runs even when the response or its data is null, in which case nothing was
        // changed beforehand.
        ParseCoreFields.saveInBackground()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call getStartIntent directly on the class without going
         * through Companion.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context) = Intent(ctx, NotificationSettingsActivity::class.java)
    }
}
