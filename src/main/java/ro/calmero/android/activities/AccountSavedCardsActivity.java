/*
 * Shows the user's saved payment cards in a swipe-to-refresh list and passes each user action to a
 * presenter, which handles loading, renaming, deletion and the choice of main card. The presenter
 * drives the screen back through the view callbacks: the empty state, the list contents, the
 * loading spinner, and the web and login flows. mPresenter is assigned only in setPresenter, so
 * init's call to start works only if the presenter's constructor calls setPresenter on this
 * activity. Login results are handled here, and every other activity result goes to the presenter.
 * RefreshScheduler lets the presenter post delayed work, and onDestroy clears that work.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.KoinJavaExposure;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent;
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard;
import ro.calmero.android.cleancode.checkout.payment.presentation.ContractAccountSavedCards;
import ro.calmero.android.cleancode.checkout.payment.presentation.presenter.PresenterAccountSavedCards;
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.CardsListAdapter;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.ActivityDeleteCardConfirmation;
import ro.calmero.android.cleancode.user._payment_tokens.presentation.delete_confirmation.DeleteCardConfirmationArgs;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.itemdecoration.DividerItemDecoration;
import ro.calmero.android.utils.itemdecoration.HorizontalDividerItemDecoration;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class AccountSavedCardsActivity
        extends BaseToolbarActivity
        implements
        ContractAccountSavedCards.View,
        CardsListAdapter.OnPaymentCardOptionListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Extra key for whether adding a card is allowed; init reads it with a default of false, so a
     * launch without the extra hides the add option.
     */
    private static final String ARG_ADD_NEW_CARD_ENABLED = "argAddCardButtonVisibility";
    /**
     * Joined after QUERY_SEPARATOR in startWebview to form the query part of the web path.
     */
    private static final String REF_PARAMETER_AND_VALUE = "ref=mapp_uaccount";
    private static final String QUERY_SEPARATOR = "?";
    /**
     * Result code for the login screen; onActivityResult handles it here instead of forwarding it
     * to the presenter.
     */
    private static final int REQUEST_CODE_LOGIN = 779;
    /**
     * The deletion confirmation returns under this code, which is not REQUEST_CODE_LOGIN, so
     * onActivityResult hands it to the presenter.
     */
    public static final int REQUEST_DELETE_CARD_CONFIRMATION_FLOW = 770;

    /**
     * Starts the screen without waiting for a result; callers that need a result can use
     * getStartIntent with startActivityForResult.
     */
    public static void launch(Context context, boolean isAddNewCardEnabled) {
        context.startActivity(getStartIntent(context, isAddNewCardEnabled));
    }

    public static Intent getStartIntent(Context context, boolean isAddNewCardEnabled) {
        Intent intent = new Intent(context, AccountSavedCardsActivity.class);
        intent.putExtra(ARG_ADD_NEW_CARD_ENABLED, isAddNewCardEnabled);
        return intent;
    }

    private RecyclerView mRvCardsList;
    private FloatingActionButton mFabAddCard;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ViewGroup mEmptyView;
    private Button mBtnAddCard;
    private TextView mTvEmptyBody;
    private TextView mTvEmptyTitle;
    private TextView mTvPbcDisclaimer;
    private CardsListAdapter mCardsListAdapter;
    private ContractAccountSavedCards.Presenter mPresenter;
    /**
     * Created in init with the no-argument Handler constructor, so it posts to the looper of the
     * thread that runs init.
     */
    private RefreshScheduler mRefreshScheduler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_saved_cards;
    }

    @Override
    public boolean isActive() {
        return Utils.isActivityAlive(this);
    }

    @Override
    public void setPresenter(ContractAccountSavedCards.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        mFabAddCard = findViewById(R.id.fab_cards_add);
        mRvCardsList = findViewById(R.id.rv_cards);
        mBtnAddCard = findViewById(R.id.btn_addCard);
        mSwipeRefreshLayout = findViewById(R.id.layout_swipeToRefresh);
        mEmptyView = findViewById(R.id.layout_nocards_saved);
        mTvEmptyBody = findViewById(R.id.tv_empty_body);
        mTvEmptyTitle = findViewById(R.id.tv_empty_title);

        mTvPbcDisclaimer = findViewById(R.id.tv_pbc_info);
        // Tints the pull-to-refresh spinner.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
    }

    @Override
    protected void init() {
        super.init();
        // The adapter must exist before buildDividerItemDecoration runs two lines below, because
        // that method throws IllegalStateException while the adapter is null.
        mCardsListAdapter = new CardsListAdapter(this, true, true, false);
        mRvCardsList.setLayoutManager(new LinearLayoutManager(this));
        mRvCardsList.addItemDecoration(buildDividerItemDecoration());
        mRvCardsList.setAdapter(mCardsListAdapter);

        mRefreshScheduler = new RefreshScheduler();
        // Reads the flag set by getStartIntent and passes it to the presenter, which later reports
        // it back through changeUiUsing and setCardsList.
        boolean isAddNewCardEnabled = getIntent().getBooleanExtra(ARG_ADD_NEW_CARD_ENABLED, false);
        // The new object is not kept in a local variable; the only reference used afterwards is
        // mPresenter, which setPresenter fills.
        new PresenterAccountSavedCards(
                this,
                mApiService,
                this,
                this,
                isAddNewCardEnabled,
                mRefreshScheduler,
                Injection.provideUseCaseHandler(),
                Injection.provideGetUserTask(),
                Injection.provideGetUserPaymentTokensTask(),
                Injection.provideUpdateUserPaymentTokenTask(),
                Injection.provideUpdatePaymentCardNameTask(
                        new RemoteResponseChecks(this),
                        new RemoteFailureChecks(this)
                ),
                Injection.providePaymentCardEntityDataMapper()
        );
        // Runs the first load; onActivityResult calls it again after a successful login.
        mPresenter.start();
    }

    @Override
    protected void setActions() {
        super.setActions();
        // A pull gesture calls onRefresh, which asks the presenter to reload the card list.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTvPbcDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onDisclaimerClick();
            }
        });
        mBtnAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onEmptyStateButtonClick();
            }
        });
        mFabAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAddNewCardClick();
            }
        });
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mFabAddCard.setVisibility(View.GONE);
        mRvCardsList.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setCardsList(List<DisplayablePaymentCard> paymentCards, boolean isAddNewCardEnabled) {
        mEmptyView.setVisibility(View.GONE);
        mRvCardsList.setVisibility(View.VISIBLE);
        mCardsListAdapter.changeDataSet(paymentCards);
        if (isAddNewCardEnabled) {
            mFabAddCard.setVisibility(View.VISIBLE);
        } else {
            mFabAddCard.setVisibility(View.GONE);
        }
    }

    /**
     * The visibility provider asks the adapter at draw time, so the divider under whichever row is
     * currently last stays hidden even after changeDataSet swaps the data.
     */
    private RecyclerView.ItemDecoration buildDividerItemDecoration() {
        if (mCardsListAdapter == null) {
            throw new IllegalStateException("Initialise adapter before setting DividerItemDecoration");
        }
        return new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .visibilityProvider(new DividerItemDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        return mCardsListAdapter.isLastItem(position);
                    }
                })
                .marginResId(R.dimen.material_padding, R.dimen.material_padding)
                .build();

    }

    @Override
    public void toggleLoadingView(final boolean show) {
        // Posting puts the change on the view's UI-thread queue, so the presenter can call this
        // from any thread and the spinner updates after pending layout work.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(show);
            }
        });
    }

    @Override
    public void startWebview(int requestCode) {
        // The requestCode comes from the presenter, and the result returns through
        // onActivityResult to the presenter because it is not REQUEST_CODE_LOGIN.
        Intent webviewIntent = new Intent(this, WebViewActivity.class);
        // Builds the in-app path "/user/authorizetoken?ref=mapp_uaccount" from the constants,
        // passed under the "next" extra.
        webviewIntent.putExtra("next", "/user/authorizetoken".concat(QUERY_SEPARATOR).concat(REF_PARAMETER_AND_VALUE));
        startActivityForResult(webviewIntent, requestCode);
    }

    @Override
    public void onSaveCardError() {
        // The dialog cannot be cancelled, so OK is the only way to close it.
        new AlertDialog.Builder(this, R.style.EmagDialogDayNight)
                .setCancelable(false)
                .setMessage(R.string.message_error_adding_card)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onSaveCardSuccess() {
        Toast.makeText(this, R.string.message_success_adding_card, Toast.LENGTH_LONG).show();
    }

    @Override
    public void changeUiUsing(boolean isAddNewCardEnabled) {
        if (isAddNewCardEnabled) {
            mFabAddCard.setVisibility(View.VISIBLE);
            mTvEmptyBody.setText(R.string.label_paybyclicksettings_nocards_add_card_enabled_message);
            mBtnAddCard.setText(R.string.label_add_new_card);
            mTvPbcDisclaimer.setText(R.string.label_pay_by_click_add_card_enabled_disclaimer);
        } else {
            mFabAddCard.setVisibility(View.GONE);
            mTvEmptyBody.setText(R.string.label_paybyclicksettings_nocards_add_card_disabled_message);
            mBtnAddCard.setText(R.string.see_products_in_store);
            mTvPbcDisclaimer.setText(R.string.label_pay_by_click_add_card_disabled_disclaimer);
        }
    }

    @Override
    public void openInWebview(String url) {
        Utils.openUrlInWebview(this, url);
    }

    @Override
    public void openCategoriesScreen() {
        // Only the sixth argument is set, to true, and every other argument is null; the resulting
        // bundle goes to the Categories bottom destination.
        Bundle args = new FragmentCategoriesNavigationParent.Args(
                null,
                null,
                null,
                null,
                null,
                true,
                null
        ).toBundle();
        NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.Categories, args, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the presenter restarts and reloads the cards; any other login
        // result closes this screen.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.start();
            } else {
                finish();
            }
        } else {
            // This path covers REQUEST_DELETE_CARD_CONFIRMATION_FLOW and the web view request code
            // chosen by the presenter.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDeleteCard(DisplayablePaymentCard card) {
        mPresenter.deletePaymentCard(card);
        // Runs immediately after deletePaymentCard returns, without waiting for any outcome the
        // presenter reports later.
        KoinJavaExposure.INSTANCE.getClearEmagPayCacheTask().execute();
    }

    @Override
    public void onEditCard(final DisplayablePaymentCard card) {
        // True only for a non-null, non-empty name; it sets the dialog title and whether Apply
        // starts enabled.
        final boolean hasCardName = card.getCardName() != null && !card.getCardName().isEmpty();

        // Inflated with no parent because the dialog supplies the container through setView.
        final FrameLayout frameView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.dialog_payment_card_name, null);
        final FontEditText etPaymentCardName = frameView.findViewById(R.id.etPaymentCardName);

        if (hasCardName) {
            etPaymentCardName.setText(card.getCardName());
            // Puts the cursor at the end of the existing name; for a name of "Work" the selection
            // index is 4.
            etPaymentCardName.setSelection(card.getCardName().length());
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.EmagDialogDayNight)
                .setTitle(hasCardName ? R.string.payment_card_edit_card_name : R.string.payment_card_add_card_name)
                .setCancelable(false)
                .setView(frameView)
                .setNegativeButton(R.string.txt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton(R.string.txt_apply, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Writes the new name onto the same card object before the presenter sees
                        // it, so the adapter's card changes even if the presenter's update fails.
                        card.setCardName(etPaymentCardName.getText().toString());
                        mPresenter.onEditCardName(card);
                        dialogInterface.dismiss();
                    }
                })
                .create();

        // Apply can only be disabled once the dialog is showing, because AlertDialog creates its
        // buttons during show; an unnamed card therefore starts with Apply off.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (!hasCardName) {
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                            .setEnabled(false);
                }
            }
        });
        final AlertDialog finalAlertDialog = alertDialog;
        // The watcher is added after the name is pre-filled, so that earlier setText call does not
        // reach getButton before the dialog exists.
        etPaymentCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables Apply, including only spaces; clearing the field
                // disables it again.
                finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setEnabled(!TextUtils.isEmpty(s));
            }
        });

        alertDialog.show();
    }

    @Override
    public void onCardSelected(DisplayablePaymentCard card) {
        // do nothing
    }

    @Override
    public void onSelectMainCard(DisplayablePaymentCard card) {
        mPresenter.onChooseMainCard(card);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadPaymentCardList();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified first, and then a null token removes every pending runnable
        // and message, so delayed refreshes posted through RefreshScheduler never run after
        // destruction.
        mPresenter.onDestroy();
        mRefreshScheduler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The result comes back under REQUEST_CODE_LOGIN, and onActivityResult either restarts the
        // presenter or finishes.
        intent.putExtra("fromCart", true);
        startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    @Override
    public void startCardDeletionFlow(DisplayablePaymentCard card, List<DisplayablePaymentCard> userCards) {
        // Only the selected card goes into the confirmation arguments, and its result returns
        // under REQUEST_DELETE_CARD_CONFIRMATION_FLOW to the presenter.
        startActivityForResult(
                ActivityDeleteCardConfirmation.Companion.getStartIntent(this,
                        new DeleteCardConfirmationArgs(
                                card
                        )),
                REQUEST_DELETE_CARD_CONFIRMATION_FLOW
        );
    }

    /**
     * Gives the presenter's Scheduler interface a Handler underneath; start posts the runnable
     * after delayedTime milliseconds on the handler's looper.
     */
    public static class RefreshScheduler extends Handler implements PresenterAccountSavedCards.Scheduler {
        @Override
        public void start(Runnable runnable, long delayedTime) {
            postDelayed(runnable, delayedTime);
        }
    }
}
