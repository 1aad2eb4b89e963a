package ro.calmero.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import java.time.Duration
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ro.calmero.android.activities.AccountChangeForgetPasswordActivity
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation
import ro.calmero.android.holders.ParseCoreFields
import shopserver.AccountRoutes
import shopserver.LoginRoutes
import shopserver.ShopServer

/** The login variants and the consents: the reset link, two-factor by push, two-step verification recommended, a partner app's authorisation, social sign-in, the consent sheets. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun theResetLinkSetsANewPasswordThatLogsIn() {
        val app = loggedOut()
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:reset@example.com")
        app.act("click=" + app.top().getString(R.string.forgot_password))
        app.act("click=" + app.top().getString(R.string.do_reset_password))
        app.loading("action=android.intent.action.VIEW;data=" + AccountRoutes.lastResetLink)
        assertEquals(AccountChangeForgetPasswordActivity::class.java, app.top().javaClass)
        app.act("type=et_change_passwd_new:Renewed123!")
        app.act("type=et_change_passwd_new_confirmation:Renewed123!")
        app.act("click=action_save")
        app.act("click=nav_graph_main_account")
        assertTrue(app.texts().toString(), "Rita Reset" in app.texts())
    }

    @Test
    fun twoFactorByPushLogsInOnceThePhoneApprovesAndKeepsTheGuestsCart() {
        val app = loggedOut().apply {
            loading("action=android.intent.action.SEARCH;query=smartphone")
            act("click=nova x1 smartphone 128gb black")
            act("click=Nova - X1 Smartphone 128GB Black")
            act("click=atcAnimationView")
        }
        app.act("click=nav_graph_main_account")
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("type=etEmail:push@example.com")
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
        assertTrue(app.texts().toString(), "We sent a request to your phone" in app.texts())
        // the phone that got the push approves it
        assertEquals("{\"success\":true}", device("sapi/user-security/v2/push-action", """{"push_code_id":${pushId()},"action":"confirm"}"""))
        // the screen asks for the push's state every five seconds (Robolectric's clock moves only when told)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        app.act("wait=3")
        app.act("click=nav_graph_main_account")
        assertTrue(app.texts().toString(), "Paul Push" in app.texts())
        app.act("click=nav_graph_main_cart")
        assertTrue(app.texts().toString(), app.texts().any { "Nova X1 Smartphone" in it })
    }

    @Test
    fun aSignInOnAnotherDeviceIsApprovedFromThePush() {
        val app = AppDriver().apply { launch() }
        // another device signs in as the push user, who gets a push to approve it
        device("mapi/v2.0/user/login", "email=push%40example.com&password=Secret123", "application/x-www-form-urlencoded")
        app.act("push=" + LoginRoutes.lastPush)
        app.act("notification")
        assertTrue(app.texts().toString(), "Is it you signing in?" in app.texts() && "Bucharest, Romania" in app.texts())
        app.act("click=Yes, it's me")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        assertTrue(device("sapi/user-security/v2/push-await-validation", """{"push_code_id":${pushId()}}""").contains("confirmed"))
    }

    @Test
    fun aLoginFromTheHomeRecommendsTwoStepVerificationOnce() {
        // the home shows its login card to a guest at the start
        loggedOut()
        val app = AppDriver().apply { launch() }
        homeLogIn(app)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Protect your account", "Nobody logs in with your password alone", "Turn it on")))
        app.act("click=Later")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        // the next login does not recommend it again
        loggedOut()
        val next = AppDriver().apply { launch() }
        homeLogIn(next)
        assertEquals(ActivityBottomNavigation::class.java, next.top().javaClass)
    }

    /** The home's login card, as a guest sees it, and the user without two-step verification's login. */
    private fun homeLogIn(app: AppDriver) {
        app.act("click=" + app.top().getString(R.string.account_login_widget))
        app.act("type=etEmail:secure@example.com")
        app.act("type=etPassword:Secret123")
        app.act("click=btnContinue")
    }

    @Test
    fun aPartnerAppIsAuthorisedOnceTheUserGrantsItsScopes() {
        val app = loggedOut().apply { logIn() }
        app.start(android.content.Intent().setClassName(app.top(), "ro.calmero.android.cleancode.login._auth.ActivityExternalAuth")
            .putExtra("app_id", "partner-app").putExtra("auth_scope", arrayOf("profile", "orders")))
        val auth = app.top()
        // the sheet names the app and what it may read
        assertTrue(app.told().toString(), app.told().any { "Partner Deliveries" in it && "• Orders • Delivery addresses" in it })
        app.act("click=btnConfirm")
        // the partner app gets the code
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(shadowOf(auth).resultIntent.getStringExtra("result_code")!!.isNotEmpty())
    }

    @Test
    fun theCookieSheetShowsItsGroupsAndKeepsTheChoice() {
        val app = AppDriver().apply { launch() }
        // the sheet comes three seconds after the start on a device that has not answered it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        app.act("wait=2")
        assertTrue(app.told().toString(), app.told().any { "We use cookies" in it })
        app.act("click=Choose")
        assertTrue(app.texts().toString(), "Analytics cookies" in app.texts() && "Advertising cookies" in app.texts())
        app.act("click=Save my choice")
        assertEquals(ActivityBottomNavigation::class.java, app.top().javaClass)
        // answered: the next start does not ask again
        val next = AppDriver().apply { launch() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        next.act("wait=2")
        assertTrue(next.told().toString(), next.told().none { "We use cookies" in it })
    }

    @Test
    fun theAgeQuestionFollowsTheCookieSheetForAUserWhoseAgeIsUnknown() {
        ShopServer.setRemoteConfig("is_gdpr_age_pop_up_enabled", "true")
        // a device that has not answered the question (the installation keeps an earlier test's answer for the process)
        ParseCoreFields.setKeyInstallationGDPR(0)
        val app = loggedOut().apply { logIn("age@example.com") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        app.act("wait=2")
        app.act("click=Accept all")
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && app.top().getString(R.string.gdpr_title) in it })
        app.act("click=btn_dialog_over_16")
        assertTrue(server.served.toString(), "PUT v2.0/user/gdpr" in server.served)
    }

    @Test
    fun anAdultProductIsMaskedUntilTheUserSaysTheyAreOver18() {
        val app = consentsAnswered()
        app.loading("action=android.intent.action.SEARCH;query=midnight")
        app.act("click=midnight dice adult party game")
        val mask = app.top().getString(R.string.label_show_consent)
        val question = app.top().getString(R.string.consent_18_plus_dialog_title)
        assertTrue(app.texts().toString(), mask in app.texts())
        // the product's page asks too; under 18 goes back to the list
        app.act("click=Midnight - Dice Adult Party Game")
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && question in it })
        app.act("click=btnUnder18")
        assertTrue(app.texts().toString(), mask in app.texts())
        app.act("click=viewConsentAdult")
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && question in it })
        app.act("click=btnOver18")
        assertTrue(app.texts().toString(), mask !in app.texts() && "Midnight - Dice Adult Party Game" in app.texts())
    }

    @Test
    fun aListingWithASponsoredProductShowsItsDigitalServicesActSheet() {
        val app = consentsAnswered()
        app.loading("action=android.intent.action.SEARCH;query=lamp")
        app.act("click=aurora smart lamp rgb")
        app.act("click=Sponsored products: why you see them")
        assertTrue(app.told().toString(), app.told().any { "About the sponsored products" in it && "Shown on behalf of: Aurora Lighting SRL" in it && "Paid for by: Aurora Group SA" in it })
    }

    @Test
    fun googleSignInIsRefusedByTheShopWithItsMessage() {
        val app = loggedOut()
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        // installed once the app runs: its other parts would bind to Play services' own services, which this host lacks
        playServicesInstalled()
        app.act("click=ivGoogleLogin")
        googleAccountPicked(app)
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && "Sign-in with Google is not available right now" in it })
        assertEquals(LoginActivity::class.java, app.top().javaClass)
    }

    @Test
    fun facebookSignInIsRefusedByTheShopWithItsMessage() {
        val app = loggedOut()
        app.act("click=" + app.top().getString(R.string.label_allscreens_login))
        app.act("click=ivFacebookLogin")
        // the SDK opens Facebook's sign-in page in a browser tab: the user signs in there, and the browser goes back to the
        // app's address with the token
        val tab = app.top()
        assertTrue(shadowOf(tab).nextStartedActivityForResult.intent.data.toString().startsWith("https://m.facebook.com/"))
        val user = Base64.encodeToString("""{"user_id":"2302"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val back = Uri.parse("fbconnect://cct." + tab.packageName).buildUpon().appendQueryParameter("access_token", "test-token-2302")
            .appendQueryParameter("expires_in", "3600").appendQueryParameter("signed_request", "signature.$user")
            .appendQueryParameter("granted_scopes", "email,public_profile")
            .appendQueryParameter("state", tab.intent.getBundleExtra(CustomTabMainActivity.EXTRA_PARAMS)!!.getString("state")).build()
        // Android hands the address to the SDK's activity, which waits on top for it
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tab,
            Intent(CustomTabActivity.CUSTOM_TAB_REDIRECT_ACTION).putExtra(CustomTabMainActivity.EXTRA_URL, back.toString()))
        app.act("wait=3")
        // Facebook's answer to the SDK's profile request
        Profile.setCurrentProfile(Profile("2302", "Felix", null, "Facebook", "Felix Facebook", null))
        app.act("wait=3")
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && "Sign-in with Facebook is not available right now" in it })
        assertEquals(LoginActivity::class.java, app.top().javaClass)
    }

    @Test
    fun linkingAGoogleAccountInTheSettingsIsRefusedByTheShopWithItsMessage() {
        val app = loggedOut().apply { logIn() }
        playServicesInstalled()
        app.act("click=" + app.top().getString(R.string.label_settings))
        app.act("scroll=switchGoogle")
        app.act("click=switchGoogle")
        googleAccountPicked(app)
        assertTrue(app.told().toString(), app.told().any { it.startsWith("dialog:") && "Linking a Google account is not available right now" in it })
    }

    /** Google Sign-In's activity asks Play services for an account: they answer with the one the user picks. */
    private fun googleAccountPicked(app: AppDriver) {
        val hub = app.top()
        val account = GoogleSignInAccount.zaa("2301", "test-id-token-2301", "gina@example.com", "Gina Google", "Gina", "Google", null,
            System.currentTimeMillis() / 1000 + 3600, "2301", setOf(Scope("email")))
        val signIn = SignInAccount::class.java.declaredConstructors.single().apply { isAccessible = true }.newInstance("gina@example.com", account, "2301")
        shadowOf(hub).receiveResult(shadowOf(hub).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("signInAccount", signIn as android.os.Parcelable))
        app.act("wait=3")
    }

    /** The app keeps its login in static state across the tests of a class: a test that logs in starts logged out. */
    private fun loggedOut() = AppDriver().apply {
        launch()
        logOut()
    }

    /** A new device is asked its consents three seconds after the start, the cookie sheet and then the age if unknown: answered. */
    private fun consentsAnswered() = AppDriver().apply {
        launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        act("wait=2")
        act("click=Accept all")
        if (told().any { top().getString(R.string.gdpr_title) in it }) act("click=btn_dialog_over_16")
    }

    /**
     * Play services and the Play Store installed, signed with the certificate that Google's library knows them by.
     * Their own services are not here: the advertising id's binding fails, as a service that does not answer.
     */
    private fun playServicesInstalled() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        val certificate = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }
            .let { (it.get(null) as Array<*>)[0] }
            .let { cert -> Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(cert) as ByteArray }
        listOf("com.google.android.gms", "com.android.vending").forEach { name ->
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(certificate))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
    }

    /** The id of the sign-in request in the last push that the stand-in sent. */
    private fun pushId() = LoginRoutes.lastPush!!.substringAfter("mfa-push/id/").substringBefore('"')

    /** A call of the user's other device to the stand-in; gives the answer's data. */
    private fun device(call: String, body: String, type: String = "application/json"): String {
        val http = java.net.URL(System.getProperty("shop.server") + call).openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", type)
        http.outputStream.use { it.write(body.toByteArray()) }
        val answer = (if (http.responseCode < 400) http.inputStream else http.errorStream).bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(answer).asJsonObject.get("data").toString()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = ShopServerRule()
    }
}
