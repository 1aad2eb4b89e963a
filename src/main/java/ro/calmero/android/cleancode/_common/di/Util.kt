/*
 * Gathers the shared utility module, the legacy adapter module and the feature modules into one
 * list of Koin modules. The list can then be loaded in a single call at startup.
 */
package ro.calmero.android.cleancode._common.di

import org.koin.core.module.Module

import ro.calmero.android.cleancode.account.chat_options.preChatOptionsModule
import ro.calmero.android.cleancode.account_delete.module.deleteAccountModule
import ro.calmero.android.cleancode.account_edit.module.accountModule
import ro.calmero.android.cleancode.account_settings.module.accountSettingsModule
import ro.calmero.android.cleancode.cart_new.module.cartModule
import ro.calmero.android.cleancode.categories_new.module.categoriesModule
import ro.calmero.android.cleancode.checkout.thank_you_page.module.thankYouScreenModule
import ro.calmero.android.cleancode.checkout_new.module.checkoutModule
import ro.calmero.android.cleancode.compare.module.compareModule
import ro.calmero.android.cleancode.customerinbox.module.customerInboxModule
import ro.calmero.android.cleancode.delivery_v2.module.deliveryModule
import ro.calmero.android.cleancode.feedback.module.feedbackModule
import ro.calmero.android.cleancode.history.module.historyModule
import ro.calmero.android.cleancode.installation_service.module.installationServiceModule
import ro.calmero.android.cleancode.login.module.userLoginModule
import ro.calmero.android.cleancode.mfa_approve.module.mfaApproveModule
import ro.calmero.android.cleancode.microsite.module.micrositeModule
import ro.calmero.android.cleancode.notificationsettings.module.notificationsModule
import ro.calmero.android.cleancode.orders.module.ordersModule
import ro.calmero.android.cleancode.payment.module.paymentModule
import ro.calmero.android.cleancode.product.module.productModule
import ro.calmero.android.cleancode.product.presentation.details._brand.module.brandModule
import ro.calmero.android.cleancode.product.presentation.details._buyback.module.buyBackModule
import ro.calmero.android.cleancode.product.presentation.details._othervendors.module.otherOffersModule
import ro.calmero.android.cleancode.product.presentation.details._services.module.servicesModule
import ro.calmero.android.cleancode.products.filters.v2.module.filtersModule
import ro.calmero.android.cleancode.recommendations_v2.module.recModule
import ro.calmero.android.cleancode.search.module.searchModule
import ro.calmero.android.cleancode.user._payment_tokens.module.cardsModule
import ro.calmero.android.cleancode.user_v2.module.userModule
import ro.calmero.android.cleancode.vouchers.module.vouchersModule

/**
 * Order does not affect dependencies between modules, because Koin resolves definitions lazily
 * when get is called rather than when modules load. A definition in one module can therefore use a
 * type declared in a module listed after it. Order matters only when two modules declare the same
 * type. In that case Koin's override setting decides whether the later declaration replaces the
 * earlier one or loading fails. Moving entries can therefore change which definition is resolved.
 * deprecationModule is what makes ApiService, Dao and RemoteConfigAdapter resolvable by the other
 * modules.
 */
val appModules: List<Module> = listOf(
  utilityModule, deprecationModule, deliveryModule,
  searchModule, deliveryModule, paymentModule,
  categoriesModule, userLoginModule,
  vouchersModule, checkoutModule, userModule,
  vouchersModule, thankYouScreenModule,
  vouchersModule, recModule, servicesModule,
  otherOffersModule, brandModule, cardsModule,
  productModule, notificationsModule,
  historyModule, micrositeModule,
  installationServiceModule, cartModule,
  ordersModule, filtersModule, feedbackModule,
  compareModule, accountModule,
  accountSettingsModule, deleteAccountModule,
  preChatOptionsModule, buyBackModule,
  mfaApproveModule, customerInboxModule
)
