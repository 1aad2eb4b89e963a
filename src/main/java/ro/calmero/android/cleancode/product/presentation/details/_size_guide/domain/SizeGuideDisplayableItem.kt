package ro.calmero.android.cleancode.product.presentation.details._size_guide.domain

/**
 * A marking interface that classifies items that can be displayed inside the desired layout
 * */
sealed interface SizeGuideDisplayableItem
