/*
 * Lays out vertically one CheckoutViewVendorDeliveryOptions child per vendor and routes each
 * presenter call to the child registered under that vendor id. instantiate wires the presenter and
 * the view to each other, and populateWithViews adds each child to both the layout and the map. A
 * per-vendor update for an id that was never populated is ignored without error. The listener
 * setters copy a listener only onto children that exist when they are called, so a child added
 * later does not receive it.
 */
package ro.calmero.android.views.checkout.delivery.options

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.objects.contracts.ContractDeliveryOptionsContainer
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView
import ro.calmero.android.views.checkout.delivery.model.LineSingleBundleInfo

/**
 * View used to display a list of CheckoutViewVendorDeliveryOptions views in order to accomodate the need for a vendor loop processing.
 */
class CheckoutViewDeliveryOptionsContainer @JvmOverloads constructor(
      context: Context,
      attributeSet: AttributeSet? = null,
      defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr),
    ContractDeliveryOptionsContainer.View {


   companion object {

      /**
       * Assigns presenter before attaching, so the lateinit field is already set by the time the
       * presenter receives this view.
       */
      fun instantiate(
            context: Context,
            presenter: PresenterCheckoutDeliveryOptions
      ): CheckoutViewDeliveryOptionsContainer {
         val containerView = CheckoutViewDeliveryOptionsContainer(context)
         containerView.presenter = presenter
         presenter.attachView(containerView)
         return containerView
      }

   }


   init {
      orientation = VERTICAL
   }

   /**
    * Set by instantiate. A container built through the constructor alone must have this assigned
    * before it is read, or Kotlin throws UninitializedPropertyAccessException.
    */
   lateinit var presenter: PresenterCheckoutDeliveryOptions

   override fun getMyContext(): Context =
      this@CheckoutViewDeliveryOptionsContainer.context

   /**
    * Maps each vendor id to its child view. mutableMapOf keeps insertion order, so iteration
    * follows the order in which children were added.
    */
   private val vendorDeliveryViewsMap: MutableMap<Int, CheckoutViewVendorDeliveryOptions> =
         mutableMapOf()

   /**
    * Calling this twice with the same id adds a second child to the layout, but the map keeps only
    * the newer one. The older child stays on screen and receives no further updates.
    */
   override fun populateWithViews(vendorId: Int) {
      CheckoutViewVendorDeliveryOptions.instantiate(context).run {
         this@CheckoutViewDeliveryOptionsContainer.addView(this)
         vendorDeliveryViewsMap[vendorId] = this
      }
   }

   /**
    * Reaches every vendor view, unlike the per-vendor methods below, which each look up a single
    * id.
    */
   override fun hideElectronicETALabels() {
      vendorDeliveryViewsMap.values.forEach {
         it.hideElectronicLabels()
      }
   }

   override fun hideShowroomETALabels() {
      vendorDeliveryViewsMap.values.forEach {
         it.hideShowroomETALabels()
      }
   }

   override fun updateETAImages(
         vendorId: Int,
         data: List<LineSingleBundleInfo>
   ) {
      // The safe call turns an update for an unknown vendor id into a no-op rather than an error.
      vendorDeliveryViewsMap[vendorId]?.updateETAImages(data)
   }

   override fun updateVendorTitle(
         vendorId: Int,
         vendorName: String,
         deliveryVendorName: String?
   ) {
      vendorDeliveryViewsMap[vendorId]?.run {
         updateVendorTitle(
               vendorName,
               deliveryVendorName
         )
      }
   }

   override fun setViewVisibility(
         vendorId: Int,
         visible: Boolean
   ) {
      vendorDeliveryViewsMap[vendorId]?.setViewVisibility(visible)
   }

   override fun updateEstimateInterval(
         vendorId: Int,
         deliveryInterval: ScheduledDeliveryEtaInterval?,
         buttonActionType: CheckoutViewVendorDeliveryOptions.VendorDeliveryButtonActionType
   ) {
      vendorDeliveryViewsMap[vendorId]?.run {
         updateEstimateInterval(deliveryInterval,
                                buttonActionType)
      }
   }

   override fun setETALabelElectronic(
         vendorId: Int,
         productCount: Int
   ) {
      vendorDeliveryViewsMap[vendorId]?.setETALabelElectronic(productCount)
   }

   override fun toggleWeekendDeliveryVisibility(
         vendorId: Int,
         shouldDisplay: Boolean,
         label: String?,
         defaultValue: Boolean?
   ) {
      vendorDeliveryViewsMap[vendorId]?.toggleWeekendDeliveryVisibility(
            shouldDisplay,
            label,
            defaultValue
      )
   }

   override fun setDeliveryOptionsButtonState(
         vendorId: Int,
         buttonActionType: CheckoutViewVendorDeliveryOptions.VendorDeliveryButtonActionType
   ) {
      vendorDeliveryViewsMap[vendorId]
         ?.run {
            setDeliveryOptionsButtonState(buttonActionType)
         }
   }

   override fun setETAPriceLabel(
         vendorId: Int,
         deliveryInterval: ScheduledDeliveryEtaInterval?
   ) {
      vendorDeliveryViewsMap[vendorId]?.setETAPriceLabel(deliveryInterval)
   }

   override fun setAvailableInShowroomCard(
         vendorId: Int,
         dataSet: List<PickupPoint>?
   ) {
      vendorDeliveryViewsMap[vendorId]?.setAvailableInShowroomCard(dataSet)
   }

   /**
    * Applies only to views already in the map, so call this after populateWithViews has run for
    * every vendor.
    */
   override fun setShowroomChooseListener(showroomChooseListener: AvailableInShowroomCardView.OnItemClickListener?) {
      vendorDeliveryViewsMap.values.forEach {
         it.showroomChooseCallback = showroomChooseListener
      }
   }

   /**
    * Besides setting the listener, this writes each child's map key into its vendorId, the only
    * place in this class where a child is given its id. Like the setter above, it reaches only
    * children already added.
    */
   override fun setDeliveryActionListener(deliveryActionListener: CheckoutViewVendorDeliveryOptions.OnDeliveryActionSelectListener?) {
      vendorDeliveryViewsMap.forEach { (vendorId, deliveryOptionsView) ->
         deliveryOptionsView.run {
            deliveryActionSelectCallback = deliveryActionListener
            this.vendorId = vendorId
         }
      }
   }

}
