/*
 * Renders delivery marker bitmaps for worker threads. A single-item icon is a tinted pin
 * background with a white type icon painted over it, sized by MarkerSize. These icons are kept in
 * an LRU cache keyed by an int hash of drawable, tint and size. Cluster icons come from two
 * IconGenerator instances built once from layouts: the small one keeps a fixed black pin, and the
 * big one is re-tinted on every call.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.maps.android.ui.IconGenerator

import ro.calmero.android.R

class MarkerIconGenerator(
		private val appContext: Context,
		cacheSize: Int = 20
) {
	/**
	 * Holds up to cacheSize bitmaps, counted per entry.
	 */
	private val cache: LruCache<Int, Bitmap> = LruCache(cacheSize)
	private val clusterIconGenerator: IconGenerator

	private val smallClusterIconGenerator: IconGenerator

	init {
		clusterIconGenerator = IconGenerator(appContext)
		clusterIconGenerator.setContentView(LayoutInflater.from(appContext).inflate(R.layout.include_cluster_view, null, false))

		smallClusterIconGenerator = IconGenerator(appContext)
		smallClusterIconGenerator.setContentView(LayoutInflater.from(appContext).inflate(R.layout.include_cluster_view_small, null, false))
		smallClusterIconGenerator.setBackground(getDrawable(R.drawable.ic_map_marker_small, R.color.black, MarkerSize.Small.backgroundRect))
	}

	@WorkerThread
	fun getMarkerItemIcon(@DrawableRes iconDrawable: Int, @ColorRes tint: Int, size: MarkerSize): Bitmap {
		val hash = hash(iconDrawable, tint, size)
		// Checked once without the lock and again inside it, so threads that miss together build
		// the bitmap only once.
		return cache.get(hash)
				?: synchronized(this) {
					cache.get(hash) ?: createMarkerItemIcon(iconDrawable, tint, size).also { cache.put(hash, it) }
				}
	}

	@WorkerThread
	fun getMarkerClusterIcon(@ColorRes tint: Int, size: MarkerSize, label: String): Bitmap {
		// Not cached: the big generator's background is reset on every call, so its set and render
		// are done together under its lock.
		return when (size) {
			MarkerSize.Small -> smallClusterIconGenerator.makeIcon(label)
			else -> synchronized(clusterIconGenerator) {
				clusterIconGenerator.setBackground(getDrawable(R.drawable.ic_map_marker, tint, MarkerSize.Big.backgroundRect))
				clusterIconGenerator.makeIcon(label)
			}
		}
	}

	@WorkerThread
	private fun createMarkerItemIcon(@DrawableRes iconDrawable: Int, @ColorRes tint: Int, size: MarkerSize): Bitmap {
		val clusterDrawable = getDrawable(R.drawable.ic_map_marker, tint, size.backgroundRect)
		val typeDrawable = getDrawable(iconDrawable, R.color.white, size.iconRect)
		return Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).also {
			val canvas = Canvas(it)
			// The background is drawn first so the type icon lands on top; a drawable that failed
			// to load is skipped.
			clusterDrawable?.draw(canvas)
			typeDrawable?.draw(canvas)
		}
	}

	@WorkerThread
	@UiThread
	private fun getDrawable(@DrawableRes iconDrawable: Int, @ColorRes tint: Int?, bounds: Rect): Drawable? =
			ContextCompat.getDrawable(appContext, iconDrawable)?.apply {
				// Bounds set the area that draw paints on the canvas; a null tint keeps the
				// drawable's own colors.
				this.bounds = bounds
				tint?.let { color -> DrawableCompat.setTint(this, ContextCompat.getColor(appContext, color)) }
			}

	/**
	 * Mixes the inputs with factor 31 in wrapping Int arithmetic. For example, drawable 5, tint 7
	 * and Big give ((527+5)*31+7)*31+1 = 511470.
	 */
	private fun hash(iconDrawable: Int, @ColorRes tint: Int?, size: MarkerSize) =
			((17 * 31 + iconDrawable) * 31 +
					(tint ?: 0)) * 31 +
					(if (size == MarkerSize.Big) 1 else 0)
}
