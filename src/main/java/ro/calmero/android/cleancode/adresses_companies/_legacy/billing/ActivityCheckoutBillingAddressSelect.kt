/*
 * Shows a two-tab checkout screen for choosing a billing entry, with one tab for an individual and
 * one for a company. Callers build the launch Intent with getStartIntent, which packs BillingArgs
 * into the extras, and the activity reads them back through fromBundle the first time a page needs
 * them. init attaches the pager adapter and links the TabLayout to it. Each page is a
 * FragmentCheckoutBillingSelect given a boolean flag and the matching BillingType.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.billing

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

    /**
     * toBundle and fromBundle use the same two keys, so one round trip through Intent extras gives
     * back both entries.
     */
    data class BillingArgs(val person: BillingType?, val company: BillingType?) {
        companion object {
            private const val KEY_BILLING_PERSON = "BILLING_PERSON"
            private const val KEY_BILLING_COMPANY = "BILLING_COMPANY"

            fun fromBundle(bundle: Bundle?): BillingArgs {
                val person = bundle?.getSerializable(KEY_BILLING_PERSON) as BillingType
                val company = bundle?.getSerializable(KEY_BILLING_COMPANY) as BillingType
                return BillingArgs(person, company)
            }
        }

        fun toBundle(): Bundle {
            return Bundle().apply {
                // A null value is stored as null.
                putSerializable(KEY_BILLING_PERSON, person)
                putSerializable(KEY_BILLING_COMPANY, company)
            }
        }
    }

    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }

    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }

    /**
     * Being lazy, the extras are read only when getItem first builds a page, long after the
     * activity has received its intent.
     */
    private val billingArgs: BillingArgs by lazy {
        val intent = this@ActivityCheckoutBillingAddressSelect.intent
        BillingArgs.fromBundle(intent?.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_checkount_billing_select)
    }

    /**
     * The lazy findViewById lookups first run here, so the layout must already be inflated before
     * init is called.
     */
    override fun init() {
        super.init()
        val viewPager = this@ActivityCheckoutBillingAddressSelect.viewPager
        viewPager.adapter = pagerAdapter
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so the tab
        // order matches the pages: 0 individual, 1 company.
        tabLayout.setupWithViewPager(viewPager)
    }

    private val pagerAdapter: FragmentStatePagerAdapter =
        object : FragmentStatePagerAdapter(this@ActivityCheckoutBillingAddressSelect.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            override fun getItem(position: Int): FragmentCheckoutBillingSelect =
                when (position) {
                    0 -> FragmentCheckoutBillingSelect.newInstance(false, billingArgs.person)
                    1 -> FragmentCheckoutBillingSelect.newInstance(true, billingArgs.company)
                    else -> throw IllegalArgumentException("Invalid position")
                }

            // This count must match the branches in getItem and getPageTitle, because position 2
            // or higher makes both of them throw.
            override fun getCount(): Int = 2

            override fun getPageTitle(position: Int): String =
                when (position) {
                    0 -> getString(R.string.label_individual)
                    1 -> getString(R.string.label_company)
                    else -> throw IllegalArgumentException("Invalid position")
                }
        }

    companion object {
        const val KEY_BILLING_ADDRESS = "BILLING_ADDRESS"

        fun getStartIntent(ctx: Context, args: BillingArgs) =
            Intent(ctx, ActivityCheckoutBillingAddressSelect::class.java).let {
                // putExtras copies every key in the bundle, which is how fromBundle can find both
                // entries in intent.extras.
                it.putExtras(args.toBundle())
                return@let it
            }
    }
}
