/*
 * Binds the fragment_thank_you_screen layout, a CoordinatorLayout root with an app bar, a toolbar,
 * a scroll view, two containers, a Lottie animation, a title, an included loading layout and two
 * custom card views. inflate builds the tree and passes it to bind. bind finds ten children by ID
 * in a fixed order, wraps the included loading layout in an IncludeProgressLoadingBinding, and
 * throws naming the first ID it cannot find. On success every reference is stored in a final
 * field, so each instance stays tied to one view tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageCreateAccountCard;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageOrderStatusCard;

public final class FragmentThankYouScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llCardsContainer;

  /**
   * llContainer and llCardsContainer share a type, so only their IDs tell them apart in bind.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Binding of the included loading layout, not a View; the child found under R.id.loadingLayout
   * becomes that binding's root.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewThankYouPageCreateAccountCard viewCreateAccount;

  @NonNull
  public final ViewThankYouPageOrderStatusCard viewOrderDetails;

  private FragmentThankYouScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llCardsContainer,
      @NonNull LinearLayout llContainer, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull NestedScrollView nestedScrollView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewThankYouPageCreateAccountCard viewCreateAccount,
      @NonNull ViewThankYouPageOrderStatusCard viewOrderDetails) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llCardsContainer = llCardsContainer;
    this.llContainer = llContainer;
    this.loadingLayout = loadingLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewCreateAccount = viewCreateAccount;
    this.viewOrderDetails = viewOrderDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_thank_you_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llCardsContainer;
      LinearLayout llCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardsContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs right after loadingLayout is found, so a failure in the included layout's bind
      // surfaces before the Lottie view and the later IDs are checked.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCreateAccount;
      // findChildViewById returns the type the variable asks for. A view of another class under
      // this ID therefore fails here with ClassCastException rather than yielding null.
      ViewThankYouPageCreateAccountCard viewCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateAccount == null) {
        break missingId;
      }

      id = R.id.viewOrderDetails;
      ViewThankYouPageOrderStatusCard viewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetails == null) {
        break missingId;
      }

      // The eleven arguments follow the constructor's parameter order. Swapping the two
      // LinearLayouts would still compile but would bind each field to the other container.
      return new FragmentThankYouScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          llCardsContainer, llContainer, binding_loadingLayout, lottieAnimationView, nestedScrollView,
          toolbar, tvTitle, viewCreateAccount, viewOrderDetails);
    }
    // id is left at the first missing ID. For instance, if the first three lookups succeed and
    // loadingLayout is absent, the message names loadingLayout and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
