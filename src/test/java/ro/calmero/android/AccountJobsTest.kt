/*
 * Robolectric tests that drive the account features through AppDriver as a user would. Each test
 * acts on the top activity by view id or shown text, then checks the top activity's class, the
 * shown texts, or what told() reports. The class rule starts one ShopServerRule for all tests of
 * the class. The server's switches (remote config, refused routes, the last code it sent) are
 * statics on ShopServer and AccountRoutes that tests set and clear. Because the app's login and
 * data store outlive a single test, most tests start from loggedOut() and then log in with their
 * own email.
 */
package ro.calmero.android

import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode.account_settings.ActivityAccountSettings
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation
import ro.calmero.android.cleancode.orders.ActivityOrders
import ro.calmero.android.cleancode.product.presentation.details.view.ActivityProductDetails
import ro.calmero.android.core.CoreModule
import ro.calmero.android.materialdesign.ProgressWheel
import shopserver.AccountRoutes
import shopserver.ShopServer

/** The account jobs: logging in (with a password, with a two-factor code), the account menu's items, the profile, a forgotten password. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun loginRefusesAWrongPasswordAndShowsTheUserWithTheRightOne() {
        val app = loggedOut()
        // Opens the login screen from the logged-out account tab by the button's localized label,
        // so the test does not depend on the language.
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:test@example.com")
        app.act("type=etPassword:wrong-password")
        app.act("click=btnContinue")
        assertEquals(LoginActivity::class.java, app.top().javaClass)
        assertTrue(app.told().toString(), "dialog: The email or the password is wrong | OK" in app.told())
        // findAll walks the whole decor view, so any ProgressWheel still shown after the refusal
        // fails the test.
        assertTrue(findAll(app.top().window.decorView, ProgressWheel::class.java).none { it.isShown })
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        // The correct password is the same one logIn() types, and it lands on the bottom
        // navigation activity.
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Test User" in app.texts())
        // the bar marks the account's tab
        assertEquals(R.id.nav_graph_main_account, app.top().findViewById<BottomNavigationView>(R.id.viewBottomNav).selectedItemId)
    }

    @Test
    fun theMenuOpensTheShopsInformationAndTheThemeChoice() {
        // Unlike most tests here, it skips loggedOut(), so it runs with whatever login earlier
        // tests of the class left.
        val app = AppDriver().apply { launch(); act("click=nav_graph_main_account") }
        // The shop-information item sits near the menu's end and is clicked by text, so the list
        // is scrolled first.
        scrollDown(app)
        app.act("click=" + app.top().getString(R.string.about_emag))
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        // Only the path's end is checked, so the assertion holds whatever host the web view's
        // address uses.
        assertTrue(app.top().intent.getStringExtra(WebViewActivity.NEXT)!!.endsWith("/help"))
        app.act("back")
        scrollDown(app)
        app.act("click=" + app.top().getString(R.string.label_darkmode))
        // told() joins a dialog's or popup's texts with " | ", so this looks for the two theme
        // options side by side.
        assertTrue(app.told().toString(), app.told().any { "Dark | Light" in it })
        app.act("click=Light")
        // The default night mode is process-wide state in AppCompatDelegate, so the choice is read
        // there rather than from the screen.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun anEditedNameShowsOnTheAccountTab() {
        // Starts from no session, then logs in the account this test's server data belongs to.
        val app = loggedOut().apply { logIn("profile@example.com") }
        app.act("click=" + app.top().getString(R.string.account_details))
        // the user's gender shows ticked
        assertTrue(app.top().findViewById<android.widget.RadioButton>(R.id.genderFemale).isChecked)
        app.act("type=etFullName:Petra Renamed")
        // saveOnToolbar taps the action_save item by id and waits for the server's answer.
        saveOnToolbar(app)
        // A successful save closes the details screen, so the bottom navigation activity is on top
        // and its account tab shows the new name.
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), "Petra Renamed" in app.texts())
    }

    @Test
    fun aForgottenPasswordSendsTheResetEmail() {
        val app = loggedOut()
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:forgot@example.com")
        app.act("click=" + app.top().getString(R.string.forgot_password))
        // The reset request reuses the email already typed on the login screen, which the
        // confirmation then shows.
        app.act("click=" + app.top().getString(R.string.do_reset_password))
        assertTrue(app.texts().toString(), "forgot@example.com" in app.texts())
    }

    @Test
    fun twoFactorLoginAsksForTheCodeSentBySms() {
        val app = loggedOut()
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:mfa@example.com")
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        // the choice of method, where there is one
        if (app.top().findViewById<android.view.View>(R.id.btnConfirmSMS) != null) app.act("click=btnConfirmSMS")
        // AccountRoutes.lastCode holds the code the test server produced for the latest request.
        // It is null until one was sent, which would make !! throw.
        app.typeCode(AccountRoutes.lastCode!!)
        app.act("click=btnConfirmEmail")
        // After confirmation, the account tab is opened explicitly so the logged-in name can be
        // read from it.
        app.act("click=nav_graph_main_account")
        assertTrue(app.texts().toString(), "Mara Factor" in app.texts())
    }

    @Test
    fun aPasswordChangeShowsTheRefusalOfAWrongCurrentPasswordAndClosesWithTheRightOne() {
        val app = loggedOut().apply { logIn("password@example.com") }
        app.act("click=" + app.top().getString(R.string.label_settings))
        app.act("click=" + app.top().getString(R.string.change_password))
        app.act("type=et_change_passwd_old:Wrong1")
        app.act("type=et_change_passwd_new:NewSecret1")
        // The new pair matches, so only the current-password check can refuse this change.
        app.act("type=et_change_passwd_new_confirmation:NewSecret1")
        saveOnToolbar(app)
        // The refusal shows as a field error, which told() reports with the "error:" prefix.
        assertTrue(app.told().toString(), "error: The current password is wrong" in app.told())
        app.act("type=et_change_passwd_old:Secret123")
        // Only the old-password field is retyped; the new and confirmation fields keep their
        // earlier values.
        saveOnToolbar(app)
        // A successful change closes the form and leaves the account settings activity on top.
        assertEquals(ActivityAccountSettings::class.java, app.top().javaClass)
    }

    @Test
    fun twoStepVerificationIsTurnedOnFromTheSettingsWithTheCodeSentToThePhone() {
        val app = loggedOut().apply { logIn("secure@example.com") }
        app.act("click=" + app.top().getString(R.string.label_settings))
        app.act("click=" + app.top().getString(R.string.mfa_settings_label))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Each time you log in, we send a code to your phone", "Send the code")))
        app.act("type=etPhoneNumber:0711222444")
        // Buttons here are clicked by their shown text, which findByText matches ignoring case.
        app.act("click=Send the code")
        assertTrue(app.texts().toString(), "We sent a code by SMS to 0711222444" in app.texts())
        app.typeCode(AccountRoutes.lastCode!!)
        app.act("click=Turn on")
        assertTrue(app.texts().toString(), "Two-step verification is on" in app.texts())
        app.act("click=Continue shopping")
        assertEquals(ActivityAccountSettings::class.java, app.top().javaClass)
        // opened again, it shows the phone that gets the codes
        app.act("click=" + app.top().getString(R.string.mfa_settings_label))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Codes go to 0711222444", "Turn off two-step verification")))
        // to the number change and back: the view made again still shows the phone after the label
        app.act("click=btnModifyNumber")
        app.act("back")
        assertTrue(app.texts().toString(), "Codes go to 0711222444" in app.texts())
    }

    @Test
    fun deletingTheAccountShowsWhatItMeansAndDeletesItOnlyWhenConfirmed() {
        // Set before loggedOut(), because building an AppDriver fetches and activates remote
        // config in its init, and only then does the app see the flag.
        ShopServer.setRemoteConfig("is_delete_account_enabled", "true")
        val app = loggedOut().apply { logIn("delete@example.com") }
        // Cleared at once, so the drivers of later tests fetch the config without the flag.
        ShopServer.clearRemoteConfig()
        app.act("click=" + app.top().getString(R.string.label_settings))
        app.act("click=" + app.top().getString(R.string.delete_account))
        // wait=1 lets the screen's content arrive before its texts are read.
        app.act("wait=1")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Delete your account", "Delete the account")))
        app.act("click=Delete the account")
        app.act("wait=1")
        assertTrue(app.texts().toString(), "Your account was deleted" in app.texts())
        // The delete button's label must be gone, showing that the screen was replaced by its
        // result rather than added to.
        assertTrue(app.texts().toString(), "Delete the account" !in app.texts())
    }

    @Test
    fun savedCardsAreListedRenamedAndDeleted() {
        val app = loggedOut().apply { logIn("cards@example.com") }
        app.act("click=" + app.top().getString(R.string.label_saved_cards))
        app.act("wait=1")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Everyday card", "Travel card")))
        // Tapping a card by its shown name opens its edit form.
        app.act("click=Travel card")
        app.act("wait=1")
        app.act("type=etCardName:Holiday card")
        app.act("click=btnSave")
        app.act("wait=1")
        // The rename must replace the old name in the list rather than add a row.
        assertTrue(app.texts().toString(), "Holiday card" in app.texts() && "Travel card" !in app.texts())
        app.act("click=Holiday card")
        app.act("wait=1")
        app.act("click=btnDeleteCard")
        app.act("click=btnDeleteCard")
        // Two seconds give the deletion and the list's reload time to finish before the texts are
        // read.
        app.act("wait=2")
        assertTrue(app.texts().toString(), "Everyday card" in app.texts() && "Holiday card" !in app.texts())
    }

    @Test
    fun theWarrantiesShowTheServicesBoughtWithTheOrders() {
        // With no argument, logIn() uses its default email.
        val app = loggedOut().apply { logIn() }
        app.act("click=" + app.top().getString(R.string.label_my_warranties))
        app.act("wait=1")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Nova X1 Smartphone 128GB Black",
            "Standard warranty, 24 months", "Extended warranty, 12 months")))
    }

    @Test
    fun aNotificationSettingTurnedOffStaysOffWhenTheScreenIsOpenedAgain() {
        val app = loggedOut().apply { logIn() }
        // The notifications item sits low in the account menu, so it is scrolled into view before
        // each click.
        app.act("scroll=" + app.top().getString(R.string.label_menu_notifications))
        app.act("click=" + app.top().getString(R.string.label_menu_notifications))
        // Turns off the Orders switch by its label. Going back and reopening makes the screen read
        // the saved setting again.
        app.act("click=Orders")
        app.act("back")
        app.act("scroll=" + app.top().getString(R.string.label_menu_notifications))
        app.act("click=" + app.top().getString(R.string.label_menu_notifications))
        val switches = findAll(app.top().window.decorView, androidx.appcompat.widget.SwitchCompat::class.java)
        // Four switches in screen order, of which only the first, Orders, is off.
        assertEquals(listOf(false, true, true, true), switches.map { it.isChecked })
        // a change that the server does not save goes back to the saved setting
        ShopServer.refused += "PUT v2.0/notifications"
        app.act("click=Orders")
        ShopServer.refused -= "PUT v2.0/notifications"
        val shown = findAll(app.top().window.decorView, androidx.appcompat.widget.SwitchCompat::class.java)
        // Although the switch was tapped, the shown states still match the saved ones.
        assertEquals(listOf(false, true, true, true), shown.map { it.isChecked })
    }

    @Test
    fun feedbackOpensTheMailAppWithTheUsersEmail() {
        val app = loggedOut().apply { logIn() }
        // Registers an activity for the mail intent in the shadow package manager, so a query for
        // a mail handler finds one.
        val mail = android.content.Intent(android.content.Intent.ACTION_SEND).setType("message/rfc822")
        org.robolectric.Shadows.shadowOf(app.top().packageManager).addResolveInfoForIntent(mail,
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } })
        app.act("scroll=" + app.top().getString(R.string.label_account_feeback_app))
        app.act("click=" + app.top().getString(R.string.label_account_feeback_app))
        // the mail app is not in this process: the tap's intent is read before the driver follows it
        findAll(app.top().window.decorView, android.widget.TextView::class.java)
            .first { it.text.toString() == app.top().getString(R.string.feedback_app_action) }.performClick()
        // Polls up to 50 times. Each round idles the main looper and, if no activity was started
        // yet, sleeps 100 ms, so the wait is bounded at about five seconds.
        val started = org.robolectric.Shadows.shadowOf(app.top().application)
        var sent: android.content.Intent? = null
        for (i in 0 until 50) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            sent = started.peekNextStartedActivity() ?: run { Thread.sleep(100); null }
            if (sent != null) break
        }
        assertEquals(android.content.Intent.ACTION_SEND, sent!!.action)
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("test@example.com"))
        // The recipient list must hold exactly the one feedback address.
        assertEquals(listOf("feedback@example.com"), sent.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!!.toList())
        // the screen turns after the tap: its view model is kept, and its cards show again
        app.top().recreate()
        app.act("wait=2")
        assertTrue(app.texts().toString(), app.top().getString(R.string.feedback_app_action) in app.texts())
    }

    @Test
    fun theUsersReviewsListTheirReviewWhoseProductOpens() {
        val app = loggedOut().apply { logIn("reviews@example.com") }
        app.act("click=" + app.top().getString(R.string.label_user_reviews))
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Light enough to carry", "Nova Air 13 Laptop 8GB RAM")))
        // Tapping the product's name inside the review opens that product's details.
        app.act("click=Nova Air 13 Laptop 8GB RAM")
        assertEquals(ActivityProductDetails::class.java, app.top().javaClass)
    }

    @Test
    fun anOrderWaitingInALockerShowsTheLockersQrCodeFromTheHomeCard() {
        // The same account as the reviews test; its home card offers the locker's QR code.
        val app = loggedOut().apply { logIn("reviews@example.com") }
        app.act("click=nav_graph_main_home")
        app.act("wait=2")
        // scroll= is used because the card's button may lie below the visible part of the home
        // screen.
        app.act("scroll=Show the QR code")
        app.act("click=Show the QR code")
        assertEquals(ActivityOrders::class.java, app.top().javaClass)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Locker Unirii", "Unirii Square 2")))
        // the code to type in at the locker, a letter a box
        assertEquals(6, app.top().findViewById<android.view.ViewGroup>(R.id.llPassword).childCount)
    }

    @Test
    fun returnsAndServiceOpenTheirFormsOnTheWebSite() {
        val app = loggedOut().apply { logIn() }
        // These items are clicked by text without scrolling. act's click waits up to ten seconds
        // for them to show.
        app.act("click=Return a product")
        assertEquals(WebViewActivity::class.java, app.top().javaClass)
        assertTrue(app.top().intent.getStringExtra(WebViewActivity.NEXT)!!.endsWith("/m/returns/new"))
        app.act("back")
        app.act("click=Send to service")
        // After back, the second item again opens a web view, and only its address's path is
        // checked.
        assertTrue(app.top().intent.getStringExtra(WebViewActivity.NEXT)!!.endsWith("/m/service/new"))
    }

    @Test
    fun aCoinsVoucherShowsItsPopupThenItsPillOnTheBottomBar() {
        val app = loggedOut()
        // the app's data store keeps across the tests of a class when the vouchers were last fetched and the popup last shown
        runBlocking { CoreModule.provideDataStore(RuntimeEnvironment.getApplication()).clear() }
        // the cookies are asked for where no earlier test answered them
        app.acceptCookies()
        app.logIn("coins@example.com")
        openTab(app, "nav_graph_main_favorites")
        // The coins popup shows once the favorites tab is open; its text reaches told() as a popup
        // or dialog entry.
        assertTrue(app.told().toString(), app.told().any { "Your coins make 25 RON" in it })
        // ivClose dismisses the popup, after which the pill must show on the home tab.
        app.act("click=ivClose")
        openTab(app, "nav_graph_main_home")
        val pill = app.top().findViewById<android.view.View>(R.id.coinVoucherPillView)
        assertEquals(android.view.View.VISIBLE, pill.visibility)
        assertTrue(app.texts().toString(), "Your coins make 25 RON" in app.texts())
    }

    @Test
    fun theCartsCoinsPillAppliesTheCoinsVoucher() {
        val app = loggedOut().apply { logIn("coins@example.com") }
        app.act("click=nav_graph_main_home")
        // Adds a product from the home tab so the cart is not empty and can show its coins pill.
        app.act("click=Add to cart")
        app.act("click=nav_graph_main_cart")
        app.act("wait=2")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Your coins make 25 RON", "Apply")))
        app.act("click=btnApply")
        // told() is read once into a local because each call reports a toast only if it is newer
        // than the last call's count, so a second call would miss it.
        val told = app.told()
        assertTrue(told.toString(), "toast: The voucher was applied" in told)
        app.act("wait=1")
        // After the voucher is applied, the pill's text is gone from the cart.
        assertTrue(app.texts().toString(), "Your coins make 25 RON" !in app.texts())
    }

    @Test
    fun aVoucherUntickedInTheCartsSelectionStaysUnticked() {
        val app = loggedOut().apply { logIn("coins@example.com") }
        app.act("click=nav_graph_main_home")
        app.act("click=Add to cart")
        app.act("click=nav_graph_main_cart")
        app.act("wait=2")
        app.act("click=Add voucher")
        app.act("wait=1")
        // A lambda, not a value: each call searches the views again, since the list may be rebuilt
        // after every click.
        val row = { findAll(app.top().window.decorView, android.widget.RadioButton::class.java).single { it.text.toString() == "25 RON from your coins" } }
        // applied by an earlier test's pill, or ticked here
        if (!row().isChecked) { row().performClick(); app.act("wait=1") }
        assertTrue(row().isChecked)
        // A plain RadioButton stays checked when clicked again, so this untick comes from the
        // screen's own click handling.
        row().performClick()
        app.act("wait=1")
        assertEquals(false, row().isChecked)
        app.act("back")
        app.act("wait=1")
        // Back in the cart, the unticked voucher shows as the pill again.
        assertTrue(app.texts().toString(), "Your coins make 25 RON" in app.texts())
        // the selection again: its arguments hold the cart's vouchers, the coins one with its campaign, and are
        // written to a parcel when the activity's state is saved
        app.act("click=Add voucher")
        app.act("wait=1")
        // The last visible FragmentVouchersV2 is the selection just opened.
        val args = app.fragments().last { it.javaClass.simpleName == "FragmentVouchersV2" }.requireArguments()
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val cartVouchers = args.getSerializable("keyExtraVouchers") as List<ro.calmero.android.data_sdk.order.voucher.domain.Voucher>
        assertTrue(cartVouchers.toString(), cartVouchers.any { it.notificationCampaign != null })
        // Writing the bundle to a Parcel throws if any argument cannot be written. The parcel is
        // recycled whatever happens.
        android.os.Parcel.obtain().apply { try { writeBundle(args) } finally { recycle() } }
    }

    @Test
    fun theAccessibilitySettingsTellWhereToConfigureThem() {
        // Like the menu test, it skips loggedOut(), and it reaches the item by scrolling the menu.
        val app = AppDriver().apply { launch(); act("click=nav_graph_main_account") }
        scrollDown(app)
        app.act("click=" + app.top().getString(R.string.accessibility_settings))
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("The app follows your device's accessibility settings") })
    }

    /** The app keeps its login in static state across the tests of a class: each test starts on the account tab logged out. */
    private fun loggedOut() = AppDriver().apply {
        launch()
        // logOut taps the logout button only when it shows, so a session that is already logged
        // out is left as it is.
        logOut()
    }

    /** Scrolls the account tab's menu to its end, as a user would to reach its last items. */
    private fun scrollDown(app: AppDriver) {
        // 10000 pixels exceeds the menu's length, so one scrollBy reaches its end; the list clamps
        // the overshoot.
        app.top().findViewById<android.view.View>(R.id.rvAccount).scrollBy(0, 10000)
        app.act("wait=1")
    }

    /** Opens a tab of the bottom bar, which tells its new tab half a second later: the clock passes it. */
    private fun openTab(app: AppDriver, tab: String) {
        app.act("click=$tab")
        app.act("wait=1")
    }

    private fun saveOnToolbar(app: AppDriver) {
        // The save item is found by its id name through findById. The two seconds give the
        // server's answer time to close the screen.
        app.act("click=action_save")
        app.act("wait=2")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
