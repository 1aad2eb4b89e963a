/*
 * Holds typed references to the child views of a payment card row so presentation code can update
 * them without repeated lookups. The companion's bind finds every view by id once from an inflated
 * root and packs them into an immutable data class that callers then read. Only the last two
 * buttons may be absent from a layout, so only those fields are nullable.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.model

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentNewCardBenefits

/**
 * As a data class, equality and copy work on the view references themselves; the two nullable
 * buttons default to null so direct construction may omit them.
 */
data class ViewPaymentCardBinding(
  val clParent: ConstraintLayout,
  val rbSelection: AppCompatRadioButton,
  val ivCardLogo: ImageView,
  val ivSecondaryCardLogo: AppCompatImageView,
  val tvExchangeRate: MaterialAutoCompleteTextView,
  val ivInfo: AppCompatImageView,
  val swSaveCard: SwitchCompat,
  val tvCardName: AppCompatTextView,
  val tvCardSeries: AppCompatTextView,
  val tvCardExpirationDate: AppCompatTextView,
  val tvExchangeRateValue: AppCompatTextView,
  val tilInstallments: TextInputLayout,
  val tvInstallments: MaterialAutoCompleteTextView,
  val tvInstallmentValue: AppCompatTextView,
  val viewNewCardBenefits: ViewPaymentNewCardBenefits,
  val groupInstallments: Group,
  val btnChangeCard: AppCompatTextView? = null,
  val btnAddNewOttCard: AppCompatButton? = null
) {
  companion object {
    /**
     * The view passed in must be the inflated card root, because findViewById searches that view
     * and its descendants only.
     */
    fun bind(view: View): ViewPaymentCardBinding {
      // Each lookup's type is inferred from the matching parameter, so a view of another class at
      // an id throws ClassCastException, and a missing id for a non-null field fails with a null
      // exception.
      return ViewPaymentCardBinding(
        clParent = view.findViewById(R.id.clParent),
        rbSelection = view.findViewById(R.id.rbSelection),
        ivCardLogo = view.findViewById(R.id.ivCardLogo),
        ivSecondaryCardLogo = view.findViewById(R.id.ivSecondaryCardLogo),
        tvExchangeRate = view.findViewById(R.id.tvExchangeRate),
        ivInfo = view.findViewById(R.id.ivInfo),
        swSaveCard = view.findViewById(R.id.swSaveCard),
        tvCardName = view.findViewById(R.id.tvCardName),
        tvCardSeries = view.findViewById(R.id.tvCardSeries),
        tvCardExpirationDate = view.findViewById(R.id.tvCardExpirationDate),
        tvExchangeRateValue = view.findViewById(R.id.tvExchangeRateValue),
        tilInstallments = view.findViewById(R.id.tilInstallments),
        tvInstallments = view.findViewById(R.id.tvInstallments),
        tvInstallmentValue = view.findViewById(R.id.tvInstallmentValue),
        viewNewCardBenefits = view.findViewById(R.id.viewNewCardBenefits),
        groupInstallments = view.findViewById(R.id.groupInstallments),
        // Optional views: not every card layout contains them
        btnChangeCard = view.findViewById(R.id.btnChange),
        btnAddNewOttCard = view.findViewById(R.id.btnAddNewCard)
      )
    }
  }
}
