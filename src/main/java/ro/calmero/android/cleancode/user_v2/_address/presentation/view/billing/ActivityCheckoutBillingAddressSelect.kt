/*
 * Opens a screen for choosing billing details on two tabs, individual and company. getStartIntent
 * packs a BillingArgs into the intent extras, and billingArgs reads them back lazily. The pager
 * adapter gives the person value to tab 0 and the company value to tab 1, and init attaches the
 * adapter before linking the tabs to the pager.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode.checkout_new.data.model.BillingType

class ActivityCheckoutBillingAddressSelect : NavigatingEmagActivity() {

	companion object {

		const val KEY_BILLING_ADDRESS = "BILLING_ADDRESS"

		fun getStartIntent(ctx: Context, args: BillingArgs): Intent {
			val intent = Intent(ctx, ActivityCheckoutBillingAddressSelect::class.java)
			intent.putExtras(args.toBundle())
			return intent
		}
	}

	/**
	 * Lazy, so these lookups run only after onCreate has set the layout.
	 */
	private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
	private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
	private val billingArgs by lazy { BillingArgs.fromBundle(intent?.extras) }

	/**
	 * Pages are built on demand, so billingArgs is first read when a fragment is requested.
	 */
	private val pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager, 1) {

		// The flag is false for the individual tab and true for the company tab. getCount is 2, so
		// the pager only asks for positions 0 and 1.
		override fun getItem(position: Int): FragmentCheckoutBillingSelect {
			return when (position) {
				0 -> FragmentCheckoutBillingSelect.newInstance(false, billingArgs.person)
				1 -> FragmentCheckoutBillingSelect.newInstance(true, billingArgs.company)
				else -> throw IllegalArgumentException("Invalid position")
			}
		}

		override fun getPageTitle(position: Int): String {
			return when (position) {
				0 -> getString(R.string.label_individual)
				1 -> getString(R.string.label_company)
				else -> throw IllegalArgumentException("Invalid position")
			}
		}

		override fun getCount() = 2
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState, R.layout.activity_checkount_billing_select)
	}

	override fun init() {
		super.init()

		viewPager.adapter = pagerAdapter
		// Must come after setting the adapter, because the tabs are built from its count and
		// getPageTitle.
		tabLayout.setupWithViewPager(viewPager)
	}

	/**
	 * Billing details for the individual and company tabs, passed through the intent extras.
	 */
	data class BillingArgs(val person: BillingType?, val company: BillingType?) {

		companion object {

			private const val KEY_BILLING_PERSON = "BILLING_PERSON"
			private const val KEY_BILLING_COMPANY = "BILLING_COMPANY"

			fun fromBundle(bundle: Bundle?): BillingArgs {
				val personBillingDetails = bundle?.getSerializable(KEY_BILLING_PERSON) as BillingType
				val companyBillingDetails = bundle.getSerializable(KEY_BILLING_COMPANY) as BillingType
				return BillingArgs(personBillingDetails, companyBillingDetails)
			}
		}

		/**
		 * Uses the same keys that fromBundle reads, so both values come back after passing through
		 * getStartIntent.
		 */
		fun toBundle(): Bundle {
			val bundle = Bundle()
			bundle.putSerializable(KEY_BILLING_PERSON, person)
			bundle.putSerializable(KEY_BILLING_COMPANY, company)
			return bundle
		}
	}
}
