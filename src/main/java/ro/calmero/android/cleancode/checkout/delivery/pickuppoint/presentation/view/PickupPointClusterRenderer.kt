/*
 * Draws pickup points on a Google map through the maps-utils cluster renderer. Single items become
 * pins built from their pickup point, and clusters become a round badge showing the item count.
 * The badge comes from one IconGenerator whose colored oval layer is shared and recolored just
 * before each makeIcon call. The color chosen from the cluster's pickup point kinds therefore ends
 * up in that cluster's bitmap.
 */
package ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.delivery_v2.utils.createPinMapDrawable
import ro.calmero.android.cleancode.delivery_v2.utils.getDeliveryCoordinatesAsLatLng
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupBulgarianPostOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupEcontOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupRapidoOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupSameDayLocker
import ro.calmero.android.cleancode.delivery_v2.utils.isGroupSpeedyOffice
import ro.calmero.android.cleancode.delivery_v2.utils.isTypeShowroom
import ro.calmero.android.holders.PickupPointUiModel
import ro.calmero.android.utils.getDistanceLabelText
import ro.calmero.android.views.SquareTextView

class PickupPointClusterRenderer(
  private val context: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<PickupPointUiModel>,
  private val isFavoritePickUpPointEnabled: Boolean
) : DefaultClusterRenderer<PickupPointUiModel>(context, map, clusterManager) {

  /**
   * Built at construction. makeClusterBackground also assigns clusterIconColorBackground as a side
   * effect, so the field is ready before any cluster renders.
   */
  private val clusterIconGenerator = IconGenerator(context).also {
    it.setBackground(makeClusterBackground())
    it.setContentView(makeClusterPinLabelView())
    it.setTextAppearance(R.style.ClusterIcon_TextAppearance)
  }
  /**
   * Declared lateinit because it is assigned inside makeClusterBackground during the generator's
   * setup.
   */
  private lateinit var clusterIconColorBackground: ShapeDrawable

  override fun onBeforeClusterItemRendered(
    item: PickupPointUiModel,
    markerOptions: MarkerOptions
  ) {
    val pickupPoint = item.asPickupPoint()
    // An item without coordinates returns here and leaves markerOptions untouched.
    val location = pickupPoint.getDeliveryCoordinatesAsLatLng() ?: return
    markerOptions
      .position(location)
      .title(pickupPoint.name)
      .snippet(
        item.takeIf { it.hasValidDistance() }?.let { getDistanceLabelText(context, it.distanceToPickupPoint) }
      )
      .draggable(false)
      .icon(
        BitmapDescriptorFactory.fromResource(
          pickupPoint.createPinMapDrawable(
            isFavorite = (isFavoritePickUpPointEnabled && item.isFavoritePickupPoint),
            isRecommended = item.isRecommendedPickupPoint
          )
        )
      )
  }

  override fun onBeforeClusterRendered(
    cluster: Cluster<PickupPointUiModel>,
    markerOptions: MarkerOptions
  ) {
    // This recolors the layer inside the generator's background, so the next makeIcon call picks
    // up this cluster's color.
    clusterIconColorBackground.paint.color = computeClusterBackgroundColor(cluster)
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(cluster.size.toString())))
  }

  private fun makeClusterBackground(): Drawable {
    clusterIconColorBackground = ShapeDrawable(OvalShape())

    val clusterIconWhiteBackground = ShapeDrawable(OvalShape()).apply {
      paint.color = context.getColorCompat(android.R.color.white)
    }
    return LayerDrawable(arrayOf(clusterIconWhiteBackground, clusterIconColorBackground)).apply {
      val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.map_pin_stroke_width)
      // Insetting the colored layer by the stroke width on every side leaves a white ring of that
      // width around it.
      setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
    }
  }

  /**
   * The when picks the first match in order. For example, a cluster holding one locker and one
   * showroom gets the showroom color.
   */
  private fun computeClusterBackgroundColor(cluster: Cluster<PickupPointUiModel>): Int {
    val isShowroom = cluster.items.any { it.asPickupPoint().isTypeShowroom() }
    val isLocker = cluster.items.any { it.asPickupPoint().isGroupSameDayLocker() }
    // Unlike the other checks this uses all, so a single item that is not a Bulgarian post office
    // rules this case out.
    val isBulgarianPost = cluster.items.all { it.asPickupPoint().isGroupBulgarianPostOffice() }
    val isEcont =
      cluster.items.any { it.asPickupPoint().isGroupEcontOffice() || it.asPickupPoint().isGroupSpeedyOffice() || it.asPickupPoint().isGroupRapidoOffice() }

    val clusterColor = when {
      isShowroom -> R.color.cluster_color_showroom
      isLocker -> R.color.cluster_color_locker
      isBulgarianPost -> R.color.emag_light_blue_pickup_point
      isEcont -> R.color.mainBlue
      else -> R.color.emag_light_blue_pickup_point
    }

    return context.getColorCompat(clusterColor)
  }

  private fun makeClusterPinLabelView(): TextView {
    return SquareTextView(context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // IconGenerator looks up amu_text in its content view to find the TextView that shows the
      // count.
      id = R.id.amu_text

      val padding =
        context.resources.getDimensionPixelSize(R.dimen.cluster_pin_label_padding)
      setPadding(padding, padding, padding, padding)
    }
  }

}
