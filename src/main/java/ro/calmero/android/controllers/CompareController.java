/*
 * Keeps one process-wide controller that links the compare UI (a toggle button and a heads-up
 * panel with two product slots) to the shared two-slot CompareProductHolder. A screen binds its
 * views through initProductView or initSelectProductView, plus initCompareButton. User clicks then
 * go through tryToAddObject or tryToRemoveObject into the holder, whose callbacks update the slot
 * images, the button's selected state and the compare text, and notify an optional
 * CompareListener. The panel slides in and out only on product details screens. The instance
 * outlives screens, so unbind drops the view references, while the compared products stay in the
 * holder.
 */
package ro.calmero.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ro.calmero.android.R;
import ro.calmero.android.activities.SelectCompareProductActivity;
import ro.calmero.android.cleancode.compare.presentation.ActivityCompareNew;
import ro.calmero.android.cleancode.compare.util.CompareProductHolder;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Product;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CompareListener;
import ro.calmero.android.utils.objects.CompareType;
import ro.calmero.android.utils.objects.events.CompareProductSelectedEvent;
import ro.calmero.android.utils.objects.tracking.TrackingManager;

/**
 * Implements CompareListener so its own add and remove steps run the same UI sync that outside
 * callers get, and then pass the event on to the bound listener.
 */
public class CompareController implements CompareListener {

    /**
     * The referrer values are stored through setRef and used by makeRefRequest for tracking;
     * initProductView sets REF_PRODUCT_DETAILS by itself for product details screens.
     */
    public static final String REF_LISTING = "compare_listing";
    public static final String REF_RECENTLY_VIEWED = "compare_browsing";
    public static final String REF_PRODUCT_DETAILS = "compare_products";
    public static final String REF_SAME_CATEGORY_LISTING = "same_category_listing";
    public static final String COMPARE_REF_KEY = "COMPARE_REF_KEY";

    private final ApiService mApiService;
    private Context mContext;
    /**
     * A single shared instance; every view field below belongs to whichever screen bound it last.
     */
    private static CompareController mInstance;
    private GifImageView compareButton; //cast from imageview to gifimageview
    private View headsUpView;
    private ImageView productHolder1;
    private ImageView productHolder2;
    private TextView compareTextView;
    private View xButton1;
    private View xButton2;
    private Activity activity;
    /**
     * When true, the next toggleHeadsUpView call changes nothing, and that call resets the flag,
     * so it covers exactly one toggle.
     */
    private boolean forceHeadsUpViewOnScreen;

    private CompareType compareType;
    private Product currentProduct;

    private CompareListener listener;

    private List<Product> mCompareItems;
    private String ref;


    /**
     * Synchronized so two threads cannot each create an instance. Only the application context is
     * kept, so the static instance never holds an Activity through mContext.
     */
    public static synchronized CompareController getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new CompareController(context.getApplicationContext());
        }

        return mInstance;
    }

    private CompareController(final Context context) {
        mContext = context;
        mApiService = NetworkBaseInjection.provideApiService();

        init();
    }

    private void init() {
        forceHeadsUpViewOnScreen = false;
    }

    /**
     * Slides the panel down from 65dp above its place to its resting position over 300 ms. It is
     * made visible when the animation starts, and fill-after keeps it at the end position.
     */
    private void showHeadsUpView() {

        if (headsUpView != null) {
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, -Utils.convertDpToPixel(65, mContext), 0);
            animationUp.setDuration(300);
            animationUp.setInterpolator(new AccelerateDecelerateInterpolator());
            animationUp.setRepeatCount(0);
            animationUp.setFillAfter(true);

            animationUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (headsUpView != null) {
                        headsUpView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            headsUpView.startAnimation(animationUp);
        }
    }

    /**
     * Slides the panel up by 65dp over 300 ms. The GONE switch is posted at 298 ms, just before
     * the end, so the view is hidden before fill-after false would snap it back into place.
     */
    private void hideHeadsUpView() {

        if (headsUpView != null) {
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, 0, -Utils.convertDpToPixel(65, mContext));
            animationUp.setDuration(300);
            animationUp.setInterpolator(new AccelerateDecelerateInterpolator());
            animationUp.setRepeatCount(0);
            animationUp.setFillAfter(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (headsUpView != null) {
                        headsUpView.setVisibility(View.GONE);
                    }
                }
            }, 298);

            headsUpView.startAnimation(animationUp);
        }
    }

    private void toggleButton(final boolean compareState) {
        toggleButton(compareState, false);
    }

    @SuppressWarnings("ConstantConditions")
    private void toggleButton(final boolean compareState, final boolean animate) {
        if (compareButton != null) {
            if (animate) {

                GifDrawable gifFromResource = null;
                if (compareState) {
                    try {
                        gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.balance_fill_anim);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.balance_unfill_anim);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (gifFromResource != null) {
                    gifFromResource.setLoopCount(1);
                    gifFromResource.setSpeed(0.9f);
                    compareButton.setImageDrawable(gifFromResource);
                }

            } else {
                compareButton.setImageDrawable(compareState ? mContext.getResources().getDrawable(R.drawable.balance_press_blue)
                        : mContext.getResources().getDrawable(R.drawable.balance_unpress_blue));
            }

            compareButton.setSelected(compareState);
        }
    }

    /**
     * Only product details screens with no force flag set get any change here, so for other
     * compare types this call only clears forceHeadsUpViewOnScreen. The visibility checks stop a
     * show or hide from replaying when the panel is already in that state.
     */
    private void toggleHeadsUpView(final boolean shouldShow) {

        if (shouldAnimateHeadsUpView()) {

            if (shouldShow) {

                if (headsUpView != null && headsUpView.getVisibility() != View.VISIBLE) {
                    showHeadsUpView();
                }

            } else {

                if (headsUpView != null && headsUpView.getVisibility() != View.GONE) {
                    hideHeadsUpView();
                }
            }
        }

        forceHeadsUpViewOnScreen = false;
    }

    private void setCompareButton() {

        if (compareButton != null) {

            // Three cases: selected with the panel hidden only brings the panel back; selected
            // with the panel shown unselects, hides and removes; unselected selects, shows and
            // adds. The button flips before the holder answers, so the failure callbacks of
            // tryToAddObject flip it back.
            compareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (compareButton != null) {

                        if (compareButton.isSelected()) {

                            if (headsUpView != null && headsUpView.getVisibility() != View.VISIBLE) {
                                toggleHeadsUpView(true);
                            } else {
                                toggleButton(false, true);
                                toggleHeadsUpView(false);
                                tryToRemoveObject();
                            }

                        } else {
                            toggleButton(true, true);
                            toggleHeadsUpView(true);
                            tryToAddObject();

                        }
                    }
                }
            });
        }
    }

    /**
     * mContext is the application context, so the dialog takes its context from the bound button
     * or the activity. If neither is bound, no dialog is shown and the button stays selected.
     */
    private void displayClearCompareDialog(final Product product) {
        Context context = null;
        if (compareButton != null) {
            context = compareButton.getContext();
        } else if (activity != null) {
            context = activity;
        }

        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.compare_same_category_error);

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    toggleButton(false);
                }
            });

            builder.setPositiveButton(mContext.getString(R.string.new_compare), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Set before adding so that the toggle caused by this new compare leaves the
                    // panel on screen instead of animating it.
                    forceHeadsUpViewOnScreen = true;

                    // Clears both slots and their images, then adds the product that was rejected
                    // for its category, which makes it the only compared item.
                    CompareProductHolder.getInstance().resetData();
                    setHolderImage1(null);
                    setHolderImage2(null);

                    try {
                        tryToAddObject(product);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialogInterface) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.primary));
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.primary));
                }
            });
            // Not cancelable, so the user must pick one of the two buttons and the button state is
            // always settled by one of them.
            alertDialog.setCancelable(false);
            // Any exception from show is printed and swallowed, and the dialog is then simply not
            // displayed.
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the product of the bound screen. Unlike the public overload, a success here neither
     * posts an event nor calls onItemAdded; it only fills the slot that now holds the product and
     * refreshes the compare text.
     */
    private void tryToAddObject() {
        if (currentProduct != null) {

            CompareProductHolder.getInstance().addProd(currentProduct, new CompareProductHolder.AddProdListener() {
                @Override
                public void prodExisting(final Product prod) {
                    Toast.makeText(mContext, R.string.compare_already_added_error, Toast.LENGTH_SHORT).show();
                    toggleButton(false);
                }

                @Override
                public void prodDifferentCategory(final Product productExisting, final Product newProd) {
                    displayClearCompareDialog(newProd);
                }

                @Override
                public void successfullyAdded(final Product prod) {

                    // Slots are matched by part number key, so the image goes to whichever slot
                    // the holder chose for the product.
                    if (CompareProductHolder.getInstance().getPair().getFirst() != null
                            && CompareProductHolder.getInstance().getPair().getFirst().getPartNumberKey().equals(currentProduct.getPartNumberKey())) {
                        setHolderImage1(currentProduct.getFirstImageUrl());
                    }

                    if (CompareProductHolder.getInstance().getPair().getSecond() != null
                            && CompareProductHolder.getInstance().getPair().getSecond().getPartNumberKey().equals(currentProduct.getPartNumberKey())) {
                        setHolderImage2(currentProduct.getFirstImageUrl());
                    }

                    syncCompareButton();
                }

                @Override
                public void maxItem() {
                    Toast.makeText(mContext, R.string.compare_no_room_error, Toast.LENGTH_SHORT).show();
                    toggleButton(false);
                }
            });
        }

    }

    /**
     * Public entry for adding any product, also used after the category dialog. A success posts
     * CompareProductSelectedEvent and reports the slot through onItemAdded, which also reaches the
     * bound listener. A null product does nothing.
     */
    public void tryToAddObject(final Product product) throws Exception {

        if (product != null) {

                CompareProductHolder.getInstance().addProd(product, new CompareProductHolder.AddProdListener() {
                    @Override
                    public void prodExisting(final Product prod) {
                        Toast.makeText(mContext, R.string.compare_already_added_error, Toast.LENGTH_SHORT).show();
                        toggleButton(false);
                    }

                    @Override
                    public void prodDifferentCategory(final Product productExisting, final Product newProd) {
                        displayClearCompareDialog(newProd);
                    }

                    @Override
                    public void successfullyAdded(final Product prod) {

                        EventBus.getDefault().post(new CompareProductSelectedEvent());

                        if (CompareProductHolder.getInstance().getPair().getFirst() != null
                                && CompareProductHolder.getInstance().getPair().getFirst().getPartNumberKey().equals(prod.getPartNumberKey())) {
                            onItemAdded(CompareProductHolder.ComparePosition.POS_FIRST.getPos());
                            setHolderImage1(prod.getFirstImageUrl());
                        }

                        if (CompareProductHolder.getInstance().getPair().getSecond() != null
                                && CompareProductHolder.getInstance().getPair().getSecond().getPartNumberKey().equals(prod.getPartNumberKey())) {
                            onItemAdded(CompareProductHolder.ComparePosition.POS_SECOND.getPos());
                            setHolderImage2(prod.getFirstImageUrl());
                        }
                    }

                    @Override
                    public void maxItem() {
                        Toast.makeText(mContext, R.string.compare_no_room_error, Toast.LENGTH_SHORT).show();
                        toggleButton(false);
                    }
                });

        }
    }

    /**
     * Finds the slot of the current product. If the product is in neither slot, nothing changes.
     * The holder entry is deleted before onItemRemoved, so its hasAny check already sees the
     * emptied slot.
     */
    private void tryToRemoveObject() {
        if (currentProduct != null) {
            CompareProductHolder.ComparePosition pos = CompareProductHolder.getInstance().getPosIfExisting(currentProduct);

            if (pos == CompareProductHolder.ComparePosition.POS_FIRST) {
                CompareProductHolder.getInstance().deleteFirst();
                onItemRemoved(CompareProductHolder.ComparePosition.POS_FIRST.getPos());
                setHolderImage1(null);
            } else if (pos == CompareProductHolder.ComparePosition.POS_SECOND) {
                CompareProductHolder.getInstance().deleteSecond();
                onItemRemoved(CompareProductHolder.ComparePosition.POS_SECOND.getPos());
                setHolderImage2(null);
            }
        }
    }

    /**
     * Slot index 0 is the first slot and 1 the second; any other value is ignored.
     */
    private void tryToRemoveObject(final int pos) {

        if (pos == 0) {
            CompareProductHolder.getInstance().deleteFirst();
            setHolderImage1(null);
            onItemRemoved(CompareProductHolder.ComparePosition.POS_FIRST.getPos());
        } else if (pos == 1) {
            CompareProductHolder.getInstance().deleteSecond();
            onItemRemoved(CompareProductHolder.ComparePosition.POS_SECOND.getPos());
            setHolderImage2(null);
        }
    }

    /**
     * Both the image view and its x button must be bound. A non-empty URL loads with a cross-fade
     * and an error placeholder and shows the x button; a null or empty URL shows the add icon and
     * hides it.
     */
    private void setHolderImage1(final String url) {

        if (productHolder1 != null && xButton1 != null) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).error(R.drawable.cutie_list_view).transition(DrawableTransitionOptions.withCrossFade()).fitCenter().into(productHolder1);
                xButton1.setVisibility(View.VISIBLE);
            } else {
                productHolder1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add));
                xButton1.setVisibility(View.GONE);
            }
        }
    }

    private void setHolderImage2(final String url) {

        if (productHolder2 != null && xButton2 != null) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).error(R.drawable.cutie_list_view).transition(DrawableTransitionOptions.withCrossFade()).fitCenter().into(productHolder2);
                xButton2.setVisibility(View.VISIBLE);
            } else {
                productHolder2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add));
                xButton2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the panel's children and fills both slots from the holder's current pair, so a
     * panel bound late still shows items added on earlier screens.
     */
    private void setupHeadsView() {

        if (headsUpView != null) {

            compareTextView = headsUpView.findViewById(R.id.compare_text);
            productHolder1 = headsUpView.findViewById(R.id.first_product_holder);
            productHolder2 = headsUpView.findViewById(R.id.second_product_holder);
            xButton1 = headsUpView.findViewById(R.id.x_button_1);
            xButton2 = headsUpView.findViewById(R.id.x_button_2);

            if (CompareProductHolder.getInstance().getPair().getFirst() != null) {
                setHolderImage1(CompareProductHolder.getInstance().getPair().getFirst().getFirstImageUrl());
            } else {
                setHolderImage1(null);
            }

            if (CompareProductHolder.getInstance().getPair().getSecond() != null) {
                setHolderImage2(CompareProductHolder.getInstance().getPair().getSecond().getFirstImageUrl());
            } else {
                setHolderImage2(null);
            }


            // A filled slot is emptied on tap. If it holds the current product, the toggle button
            // is unselected with animation first. An empty slot opens the selection screen only
            // for the compare types accepted by shouldOpenSelectScreen.
            productHolder1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (CompareProductHolder.getInstance().getPair().getFirst() != null) {

                        if (CompareProductHolder.getInstance().getPair().getFirst().equals(currentProduct)) {
                            toggleButton(false, true);
                        }

                        tryToRemoveObject(0);
                    } else if (shouldOpenSelectScreen()){
                        SelectCompareProductActivity.launch(productHolder1.getContext(), mContext.getString(R.string.recent_products));
                    }
                }
            });

            productHolder2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (CompareProductHolder.getInstance().getPair().getSecond() != null) {

                        if (CompareProductHolder.getInstance().getPair().getSecond().equals(currentProduct)) {
                            toggleButton(false, true);
                        }

                        tryToRemoveObject(1);
                    } else if (shouldOpenSelectScreen()) {
                        SelectCompareProductActivity.launch(productHolder2.getContext(), mContext.getString(R.string.recent_products));
                    }
                }
            });

            // Opens the compare screen with a null argument; syncCompareButton enables this text
            // only when the holder has no room left.
            compareTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(ActivityCompareNew.Companion.getStartIntent(v.getContext(), null));
                }
            });

        }
    }

    private void setCurrentProduct(final Product product) {
        currentProduct = product;
    }

    /**
     * Current product compared: button selected and panel shown. Holder empty: panel hidden. Other
     * products compared but not this one: the panel keeps its visibility. The compare text is
     * synced in every case.
     */
    public void syncState() {
        if (CompareProductHolder.getInstance().containsProduct(currentProduct)) {
            toggleButton(true);
            toggleHeadsUpView(true);
        } else if (!CompareProductHolder.getInstance().hasAny()) {
            toggleHeadsUpView(false);
        }

        syncCompareButton();
    }

    /**
     * When the holder still has room, the compare text is gray and disabled. When it is full, it
     * turns primary-colored and clickable.
     */
    private void syncCompareButton() {

        if (compareTextView != null) {
            if (CompareProductHolder.getInstance().hasRoom()) {
                compareTextView.setTextColor(mContext.getResources().getColor(R.color.emag_dark_gray));
                compareTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_gray, 0, 0, 0);
                compareTextView.setEnabled(false);
            } else {
                compareTextView.setTextColor(mContext.getResources().getColor(R.color.primary));
                compareTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue_24dp, 0, 0, 0);
                compareTextView.setEnabled(true);
            }
        }
    }

    /**
     * Product listing, product details and product selection return true; any other type, or no
     * bound type, returns false.
     */
    private boolean shouldOpenSelectScreen() {
        boolean result = false;

        if (compareType != null) {
            switch (compareType) {
                case PRODUCT_LISTING:
                case PRODUCT_DETAILS:
                case PRODUCT_SELECTION:
                    result = true;
                    break;
            }
        }
        return result;
    }

    /**
     * True only for product details, and only when the force flag is off.
     */
    private boolean shouldAnimateHeadsUpView() {

        boolean result = false;

        if (compareType != null) {
            switch (compareType) {
                case PRODUCT_DETAILS:

                    if (!forceHeadsUpViewOnScreen) {
                        result = true;
                    }
                    break;
            }
        }

        return result;
    }

    //Put the referrer string for the tracking
    private void makeRefRequest(String partNumberKey) {
        // Tracks only when a referrer, a non-empty part number key and a context are all present;
        // otherwise this is a no-op.
        if (!TextUtils.isEmpty(ref) && !TextUtils.isEmpty(partNumberKey) && mContext != null) {
            TrackingManager.INSTANCE.trackNotificationOpenWithReferrer(mContext, ref, partNumberKey);
        }
    }


/***************************************************************/
/************* CompareListener interface overrides *************/

    @SuppressWarnings("NullableProblems")
    @Override
    public void onItemAdded(final int pos) {

        // Any listener is called after the compare text has been updated.
        syncCompareButton();

        if (listener != null) {
            listener.onItemAdded(pos);
        }
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onItemRemoved(final int pos) {

        // The panel is hidden only when both slots are empty; removing one of two items leaves it
        // visible.
        if (!CompareProductHolder.getInstance().hasAny()) {
            toggleHeadsUpView(false); //hide if both are null
        }

        syncCompareButton();

        if (listener != null) {
            listener.onItemRemoved(pos);
        }
    }

/***************************************************************/
/**************** CompareListener end of override **************/

    public void setCompareListener(final CompareListener compareListener) {
        listener = compareListener;
    }


    /**
     * A null product throws with a localized message. A product that is not compared does nothing.
     * A compared product that is not equal to the first slot is treated as being in the second
     * slot.
     */
    public void removeObject(final Product product) throws Exception {
        if (product == null) {
            throw new Exception(mContext.getString(R.string.compare_error));
        }

        if (CompareProductHolder.getInstance().containsProduct(product)) {
            if (product.equals(CompareProductHolder.getInstance().getPair().getFirst())) {
                tryToRemoveObject(0);
            } else {
                tryToRemoveObject(1);
            }
        }
    }

    public boolean contains(final Product product) {
        return CompareProductHolder.getInstance().containsProduct(product);
    }

    /**
     * The first slot's category wins; the second is used only when the first is empty, and null
     * means nothing is compared.
     */
    public Category getExistingCategory() {

        Category category;

        if (CompareProductHolder.getInstance().getPair().getFirst() != null) {
            category = CompareProductHolder.getInstance().getPair().getFirst().getCategory();
        } else if (CompareProductHolder.getInstance().getPair().getSecond() != null) {
            category = CompareProductHolder.getInstance().getPair().getSecond().getCategory();
        } else {
            category = null;
        }

        return category;
    }

    /**
     * The list is stored and returned as given; nothing else in this controller reads it.
     */
    public void setCompareItems(final List<Product> compareItems) {
        mCompareItems = compareItems;
    }

    public List<Product> getCompareItems() {
        return mCompareItems;
    }

/*****************************************************************/
/****************** Bind and unbind view methods *****************/

    public void initProductView(final View view, final CompareType type, final Product product, final int position) {
        // The panel and type must be set before setupHeadsView and syncState, since both read
        // them. Only position 0 syncs; for example, position 2 just hides the panel on a details
        // screen.
        compareType = type;
        headsUpView = view;

        if (compareType == CompareType.PRODUCT_DETAILS) {
          setRef(REF_PRODUCT_DETAILS);
        }

        setCurrentProduct(product);
        setupHeadsView();

        if (position == 0) {
            syncState();
        } else {
            toggleHeadsUpView(false);
        }

    }

    public void initSelectProductView(final View view) {
        // With a null product and position -1, initProductView ends in toggleHeadsUpView(false).
        // For the selection type that changes no visibility and only clears the force flag.
        initProductView(view, CompareType.PRODUCT_SELECTION, null, -1);
    }

    @SuppressWarnings("NullableProblems")
    public void initWithActivity(final Activity activity) {
        this.activity = activity;
    }

    /**
     * The view must really be a GifImageView, otherwise the cast throws ClassCastException. Call
     * this after initProductView so that currentProduct is set when the button's selected state is
     * restored.
     */
    public void initCompareButton(final ImageView button) {
        compareButton = (GifImageView) button;
        setCompareButton();

        if (CompareProductHolder.getInstance().containsProduct(currentProduct)) {
            toggleButton(true);
        }

        syncCompareButton();
    }

    /**
     * Handle the sync and hide of the head view when the user swipes from product to product
     *
     * @param position the selected page position
     */
    public void onProductPageSelected(int position) {
        // Same rule as in initProductView: only the first page gets a full sync, and any other
        // page hides the panel.
        if (position == 0) { //if it's selected the first page
            syncState();
        } else {
            toggleHeadsUpView(false);
        }
    }

    /**
     * Drops every view, the activity and the per-screen state so the static instance keeps none of
     * them once the screen goes away. Compared products in CompareProductHolder, mCompareItems and
     * the force flag are kept.
     */
    public void unbind() {
        activity = null;
        compareButton = null;
        headsUpView = null;
        productHolder1 = null;
        productHolder2 = null;
        compareTextView = null;
        xButton1 = null;
        xButton2 = null;
        compareType = null;
        currentProduct = null;
        listener = null;
        ref = null;
    }

/******************** End of bind and unbind ********************/
/****************************************************************/

    public boolean isBindedToProductDetails() {
        // True whenever a compare button is bound, whatever compare type was set.
        return compareButton != null;
    }

    public boolean isHeadsUpViewDisplayed() {
        // While the hide animation runs, this still returns true until the delayed GONE switch at
        // 298 ms.
        return headsUpView != null && headsUpView.getVisibility() == View.VISIBLE;
    }

    public void sync() {
        // Refreshes only the filled slots and does nothing when the holder is empty, so an emptied
        // slot keeps its old image until setupHeadsView or a removal resets it.
        if (CompareProductHolder.getInstance().hasAny()) {

            if (CompareProductHolder.getInstance().getPair().getFirst() != null) {
                // Here the slot images come from each product's first image URL.
                setHolderImage1(CompareProductHolder.getInstance().getPair().getFirst().getFirstImageUrl());
            }

            if (CompareProductHolder.getInstance().getPair().getSecond() != null) {
                setHolderImage2(CompareProductHolder.getInstance().getPair().getSecond().getFirstImageUrl());
            }

            syncCompareButton();
        }
    }

    /**
     * Read by makeRefRequest and cleared by unbind, so each screen must set it again after
     * binding.
     */
    public void setRef(final String ref) {
        this.ref = ref;
    }
}
