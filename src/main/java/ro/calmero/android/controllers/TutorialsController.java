/*
 * Shows a one-time favourites tutorial as an overlay window on top of an activity, choosing a
 * variant with or without a sign-in button from the locally stored user. A persisted flag decides
 * whether the tutorial still needs showing, and it is cleared before anything is drawn. One second
 * after the request, the inflated layout is added through the WindowManager; after its first
 * layout the content is measured and slid in. Taps are hit-tested by hand on the root view and
 * routed to the buttons or the dismiss area. Dismissal plays a slide-out animation, removes the
 * window once the animation has had time to finish, and then runs the chosen button's action.
 */
package ro.calmero.android.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import ro.calmero.android.R;
import ro.calmero.android.activities.LoginActivity;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.Utils;

/**
 * Each static request builds a new instance, so the cached window params and animations hold the
 * content height measured for that one display only.
 */
@Deprecated
public class TutorialsController {

    private static final String TAG = "TutorialsController";

    /**
     * Both tutorial types map to this single flag key, so showing either variant stops both from
     * appearing again.
     */
    private static final String FAVOURITES_TUTORIAL_KEY = "favourites_tutorial_key_7";

    public enum TutorialType {
        FAVOURITES_WITH_LOGIN, FAVOURITES
    }

    private static final int ANIMATION_DURATION = 400;

    private Context mContext;
    private WindowManager.LayoutParams windowParams;
    private WindowManager mWindowManager;

    private TranslateAnimation displayAnimation;
    private TranslateAnimation hideAnimation;

    /**
     * Index 1 holds the content view's measured height; it stays 0 until the first global layout,
     * and both the hit tests and the animation offsets read it.
     */
    private int[] tutorialContentViewSize = new int[2];

    /**
     * Pairs the overlay window with its animated part: rootView is what gets added to and removed
     * from the WindowManager, while contentView is measured, animated and given the back-key
     * listener. The runnables run after dismissal, the first for button 1 and the second for
     * button 2, and either may be null.
     */
    public class TutorialObject {
        public View rootView;
        public View contentView;
        public Runnable button1Runnable;
        public Runnable button2Runnable;

        public TutorialObject(final View rootView) {
            this(rootView, rootView);
        }

        public TutorialObject(final View rootView, final Runnable button1Runnable, final Runnable button2Runnable) {
            this(rootView, rootView, button1Runnable, button2Runnable);
        }

        public TutorialObject(final View rootView, final View contentView) {
            this(rootView, contentView, null, null);
        }

        public TutorialObject(final View rootView, final View contentView, final Runnable button1Runnable, final Runnable button2Runnable) {
            this.rootView = rootView;
            this.contentView = contentView;

            this.button1Runnable = button1Runnable;
            this.button2Runnable = button2Runnable;
        }
    }


    public TutorialsController(Context context) {
        mContext = context;
        init();
    }

    /**
     * Must run on a thread with a Looper, because the Handler created here binds to the calling
     * thread's looper.
     */
    public void showTutorial(final TutorialType tutorialType) {
        if (shouldDisplayTutorial(tutorialType)) {
            // The flag is cleared before the view is built or added, so even if adding the window
            // fails the tutorial is not offered again.
            updateFlag(tutorialType);
            final TutorialObject tutorialObject = getViewForTutorial(tutorialType);
            if (null != tutorialObject) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any failure here is only printed, including the cast inside
                            // initWindowParams when the context is not an Activity, so the
                            // tutorial then silently never appears.
                            initWindowParams();
                            mWindowManager.addView(tutorialObject.rootView, windowParams);

                            // get tutorial size after draw
                            tutorialObject.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // Removing the listener first makes the measuring and slide-in
                                    // run once, not on every later layout pass.
                                    tutorialObject.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    tutorialContentViewSize[0] = tutorialObject.contentView.getMeasuredWidth();
                                    tutorialContentViewSize[1] = tutorialObject.contentView.getMeasuredHeight();

                                    // Must come after the height is stored, since the display
                                    // animation is built lazily from it on its first use.
                                    showViewWithAnimation(tutorialObject.contentView);
                                }
                            });


                            tutorialObject.contentView.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        dismissTutorial(tutorialObject);
                                        return true;
                                    }
                                    return false;
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Call this method when the see favourites tutorial should be shown
     *
     * @param context - The activity's context
     */
    public static void showAddToFavouritesTutorial(final Context context) {
        // A null context does nothing. Both callbacks go on to display, so a failed user lookup
        // still shows a tutorial, with null passed in place of the user.
        if (null != context) {
            loadUserFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {

                @Override
                public void onSuccess(GetUserTask.ResponseValue response) {
                    showTutorialWithUserDetails(context, response.getResponse().getData());
                }

                @Override
                public void onError(Throwable error) {
                    showTutorialWithUserDetails(context, null);
                }
            });
        }
    }

    /**
     * A user that passes the logged-in check gets the plain variant; anything else, including
     * null, gets the variant with the sign-in button.
     */
    private static void showTutorialWithUserDetails(Context context, User user) {
        TutorialType tutorialtype;
        if (Utils.isValidLoggedInUser(user)) {
            tutorialtype = TutorialType.FAVOURITES;
        } else {
            tutorialtype = TutorialType.FAVOURITES_WITH_LOGIN;
        }

        new TutorialsController(context).showTutorial(tutorialtype);
    }

    private static void loadUserFromLocal(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        // Builds the request with false and runs it through the injected use-case handler, which
        // delivers the result to the given callback.
        GetUserTask.RequestValues values = new GetUserTask.RequestValues(false);
        Injection.provideUseCaseHandler().execute(Injection.provideGetUserTask(), values, callback);
    }

    private void init() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initWindowParams() {
        if (null == windowParams) {
            // The constructor argument sets the window type. The params are created once per
            // instance and reused for later additions.
            windowParams = new WindowManager.LayoutParams(1000);

            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.TOP;
            windowParams.x = 0;
            windowParams.y = 0;
            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // Attaches the overlay to the activity's own window token, which is why mContext must
            // be an Activity.
            windowParams.token = (((Activity) mContext).getWindow().getDecorView().getRootView().getWindowToken());
        }
    }

    private boolean shouldDisplayTutorial(final TutorialType tutorialType) {
        // Defaults to true, so a fresh install with no stored flag shows the tutorial.
        return Dao.get(mContext).getFlag(getKeyForTutorialType(tutorialType), true);
    }

    private void updateFlag(final TutorialType tutorialType) {
        updateFlag(tutorialType, false);
    }

    private void updateFlag(final TutorialType tutorialType, final boolean value) {
        Dao.get(mContext).writeFlag(value, getKeyForTutorialType(tutorialType));
    }

    /**
     * Returns null only for a type without a builder, and showTutorial then skips the display.
     */
    private TutorialObject getViewForTutorial(final TutorialType tutorialType) {
        switch (tutorialType) {
            case FAVOURITES_WITH_LOGIN:
                return getFavouritesLoginView();
            case FAVOURITES:
                return getFavouritesView();
            default:
                return null;
        }
    }

    /**
     * Builds the sign-in variant. Button 1 only dismisses, and button 2 dismisses and then opens
     * LoginActivity.
     */
    private TutorialObject getFavouritesLoginView() {
        final View tutorialRootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_view, null, false);

        View contentView = tutorialRootView.findViewById(R.id.content_view);

        final ImageView TutorialIcon = (ImageView) contentView.findViewById(R.id.tutorial_icon);
        final TextView TutorialText = (TextView) contentView.findViewById(R.id.tutorial_content);
        final TextView TutorialButton1 = (TextView) contentView.findViewById(R.id.tutorial_button_1);
        final TextView TutorialButton2 = (TextView) contentView.findViewById(R.id.tutorial_button_2);
        final View dismissArea = tutorialRootView.findViewById(R.id.dismiss_area);

        TutorialIcon.setImageResource(R.drawable.ic_fav_tutorial);
        TutorialText.setText(R.string.wishlist_tutorial_with_login);
        TutorialButton1.setText(R.string.i_understand);
        TutorialButton2.setText(R.string.sign_me_in);

        final Runnable loginRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs after the overlay has been removed, so the login screen opens on top of the
                // activity rather than under the overlay.
                if (null != mContext) {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    i.putExtra("fromWhereIsOpened","fav_tut");
                    mContext.startActivity(i);
                }
            }
        };

        final TutorialObject tutorialObject = new TutorialObject(tutorialRootView, contentView, null, loginRunnable);
        tutorialRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hit testing is done by hand on ACTION_UP against each child's window rectangle.
                // A tap that misses all three targets returns true and keeps the listener, so the
                // overlay waits for another tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isViewInbounds(TutorialButton1, (int) event.getX(), (int) event.getY())) {
                        TutorialButton1.performClick();
                    } else if (isViewInbounds(TutorialButton2, (int) event.getX(), (int) event.getY())) {
                        TutorialButton2.performClick();
                    } else if (isViewInbounds(dismissArea, (int) event.getX(), (int) event.getY())) {
                        // Goes through the one-argument dismissal, which clears both runnables, so
                        // tapping outside never starts the login.
                        dismissTutorial(tutorialObject);
                    } else {
                        return true;
                    }
                    // Only reached after a target was hit; detaching the listener stops a second
                    // tap during the 400 ms hide animation from dismissing again.
                    tutorialRootView.setOnTouchListener(null);
                }
                return true;
            }
        });

        TutorialButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping button 2 instead calls performClick, then dismissTutorial(obj,
                // false); after 400 ms the window is removed and button2Runnable starts
                // LoginActivity with the extra "fromWhereIsOpened" set to "fav_tut".
                dismissTutorial(tutorialObject, true);
            }
        });

        TutorialButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTutorial(tutorialObject, false);
            }
        });

        return tutorialObject;
    }

    /**
     * Builds the plain variant with one visible button. Both runnables are null, so every
     * dismissal path only hides the overlay.
     */
    private TutorialObject getFavouritesView() {
        final View tutorialRootView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_view, null, false);

        View contentView = tutorialRootView.findViewById(R.id.content_view);

        final ImageView TutorialIcon = (ImageView) contentView.findViewById(R.id.tutorial_icon);
        final TextView TutorialText = (TextView) contentView.findViewById(R.id.tutorial_content);
        final TextView TutorialButton1 = (TextView) contentView.findViewById(R.id.tutorial_button_1);
        final TextView TutorialButton2 = (TextView) contentView.findViewById(R.id.tutorial_button_2);
        final View dismissArea = tutorialRootView.findViewById(R.id.dismiss_area);

        TutorialIcon.setImageResource(R.drawable.ic_fav_tutorial);
        TutorialText.setText(R.string.wishlist_tutorial);
        TutorialButton1.setText(R.string.i_understand);
        TutorialButton2.setVisibility(View.GONE);

        final TutorialObject tutorialObject = new TutorialObject(tutorialRootView, contentView);
        tutorialRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This listener is never detached, so repeated taps during the hide animation each
                // post another removal. The later ones fail inside the posted task's try block and
                // are only printed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isViewInbounds(TutorialButton1, (int) event.getX(), (int) event.getY())) {
                        TutorialButton1.performClick();
                    } else if (isViewInbounds(dismissArea, (int) event.getX(), (int) event.getY())) {
                        dismissTutorial(tutorialObject, false);
                    }
                }
                return true;
            }
        });

        TutorialButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTutorial(tutorialObject, true);
            }
        });

        return tutorialObject;
    }

    /**
     * getLocationInWindow reports the laid-out position, which ignores the display animation's
     * translation (kept by setFillAfter). The content height is therefore added to top so the
     * rectangle matches where the view is drawn. Example: a button laid out at y = -300 with
     * content height 300 is tested at y = 0.
     */
    private boolean isViewInbounds(final View testView, final int x, final int y) {
        int[] l = new int[2];
        testView.getLocationInWindow(l);
        int left = l[0];
        int top = l[1] + tutorialContentViewSize[1];
        int w = testView.getMeasuredWidth();
        int h = testView.getMeasuredHeight();

        return new Rect(left, top, left + w, top + h).contains(x , y);
    }



    private void showViewWithAnimation(final View tutorialView) {
        tutorialView.startAnimation(getDisplayAnimation());
    }

    private void hideViewWithAnimation(final View tutorialView) {
        tutorialView.startAnimation(getHideAnimation());
    }

    private TranslateAnimation getDisplayAnimation() {
        if (null == displayAnimation) {
            // Slides the content down from its laid-out position by its own height and, with
            // fill-after, leaves it there. Because it is cached, a height of 0 at first use would
            // make it a no-op.
            displayAnimation = new TranslateAnimation(0, 0, 0, tutorialContentViewSize[1]);
            displayAnimation.setDuration(ANIMATION_DURATION);
            displayAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            displayAnimation.setRepeatCount(0);
            displayAnimation.setFillAfter(true);
        }
        return displayAnimation;
    }

    private TranslateAnimation getHideAnimation() {
        if (null == hideAnimation) {
            // Starts where the display animation ended, at +height, and moves to -height, so the
            // content travels twice its height upward and off its laid-out spot.
            hideAnimation = new TranslateAnimation(0, 0, tutorialContentViewSize[1], -tutorialContentViewSize[1]);
            hideAnimation.setDuration(ANIMATION_DURATION);
            hideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnimation.setRepeatCount(0);
            hideAnimation.setFillAfter(true);
        }
        return hideAnimation;
    }

    /**
     * Used by the back key and by the dismiss area in the sign-in variant. Clearing both runnables
     * means the later false branch finds null and runs nothing.
     */
    private void dismissTutorial(final TutorialObject tutorialObject) {
        tutorialObject.button1Runnable = null;
        tutorialObject.button2Runnable = null;
        dismissTutorial(tutorialObject, false);
    }

    /**
     * The hide animation starts at once, after the removal has been posted, and the removal waits
     * ANIMATION_DURATION so the slide-out can finish first. The button action runs only after the
     * window is gone. Exceptions, such as removing a view that is already removed, are caught and
     * printed.
     */
    private void dismissTutorial(final TutorialObject tutorialObject, final boolean firstButtonWasPressed) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mWindowManager.removeView(tutorialObject.rootView);
                    getHideAnimation().setAnimationListener(null);

                    if (firstButtonWasPressed) {
                        if (null != tutorialObject.button1Runnable) {
                            tutorialObject.button1Runnable.run();
                        }
                    } else {
                        if (null != tutorialObject.button2Runnable) {
                            tutorialObject.button2Runnable.run();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ANIMATION_DURATION);

        hideViewWithAnimation(tutorialObject.contentView);
    }

    private String getKeyForTutorialType(final TutorialType type) {
        LogUtils.LOGV(TAG, "getKeyForTutorialType() called with: " + "type = [" + type + "]");
        String key = null;
        // There is no default branch, so any other type would log and return a null key.
        switch (type) {
            case FAVOURITES_WITH_LOGIN:
            case FAVOURITES:
                key = FAVOURITES_TUTORIAL_KEY;
                break;
        }
        LogUtils.LOGV(TAG, "Key = [" + key + "] ");
        return key;
    }
}
