package ro.calmero.android.utils.objects;

import android.content.res.Resources;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.utils.LogUtils;

/**
 * OffsetChangedListener for {@link com.google.android.material.appbar.AppBarLayout}. Calculates new avatar view x and y positions
 * and its size while the app bar is scrolled.
 */
public class AvatarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

	private static final String TAG = "AvatarOffsetListener";

	private static final float CHANGE_BEHAVIOR_OFFSET_FACTOR = 1.5f;
	private static final float ACCELERATE_SCROLL_FACTOR = 1.1f;
	/**
	 * Avatar view
	 */
	private View  mAvatarView;
	/**
	 * The vertical distance between the initial center of the avatar and its final center in the toolbar
	 */
	private int   mDistanceRangeY;
	/**
	 * The horizontal distance between the initial center of the avatar and its final center in the toolbar
	 */
	private int   mDistanceRangeX;
	/**
	 * The height of the Toolbar
	 */
	private int   mToolbarHeight;
	/**
	 * The initial x center position of the avatar view before change
	 */
	private int   mStartXPosition;
	/**
	 * The initial y center position of the avatar view before change
	 */
	private int   mStartYPosition;
	/**
	 * The initial height and width of the avatar view before change
	 */
	private int   mStartHeight;
	/**
	 * Pixel difference between the start and final avatar sizes; the avatar shrinks by up to this
	 * amount.
	 */
	private int   mInitialHeightDifference;
	/**
	 * Factor that guard the point of behavior change.
	 */
	private float mChangeBehaviorPoint;
	/**
	 * -1 forces the first callback to run, since the app bar reports offsets of 0 or below.
	 */
	private int   mLastVerticalOffset = -1;
	private int   mCurrentSize        = -1;

	public AvatarOffsetListener(View v) {
		init(v);
	}

	private void init(View v) {
		mAvatarView = v;
		Resources res = v.getContext().getResources();
		mToolbarHeight = res.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
		int startSize = res.getDimensionPixelSize(R.dimen.avatar_account_initial_size);
		int finalSize = res.getDimensionPixelSize(R.dimen.avatar_final_small_size);
		// The X target uses half the final size because the avatar ends up at its small size
		// inside the toolbar inset.
		int startAvatarCenterXLine = res.getDimensionPixelOffset(R.dimen.toolbar_material_content_inset_left) + finalSize / 2;
		int startAvatarCenterYLine = mToolbarHeight / 2;

		int defaultOffset = startSize / 2;
		mStartXPosition = (int) mAvatarView.getX() + defaultOffset;
		mStartYPosition = (int) mAvatarView.getY() + defaultOffset;
		mStartHeight = mCurrentSize = startSize;
		mInitialHeightDifference = startSize - finalSize;
		mDistanceRangeX = mStartXPosition - startAvatarCenterXLine;
		mDistanceRangeY = mStartYPosition - startAvatarCenterYLine;

		// Fraction of the remaining scroll below which the avatar starts to shrink; e.g. a 40 px
		// size difference over a 100 px Y range gives 40 / 200 * 1.5 = 0.3, so shrinking covers
		// the last 30% of the scroll.
		mChangeBehaviorPoint = (mInitialHeightDifference / (float) (mDistanceRangeY * 2)) * CHANGE_BEHAVIOR_OFFSET_FACTOR;

		LogUtils.LOGI(TAG, "mStartXPosition [" + mStartXPosition + "]");
		LogUtils.LOGI(TAG, "mStartYPosition [" + mStartYPosition + "]");
		LogUtils.LOGI(TAG, "mStartHeight [" + mStartHeight + "]");

		LogUtils.LOGI(TAG, "mStartXPosition [" + mStartXPosition + "]");
		LogUtils.LOGI(TAG, "mStartXPosition [" + mStartXPosition + "]");
		LogUtils.LOGI(TAG, "mStartXPosition [" + mStartXPosition + "]");
		LogUtils.LOGI(TAG, "mStartXPosition [" + mStartXPosition + "]");
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// Repeated offsets are skipped so layout params are not reset when nothing moved.
		if (mLastVerticalOffset != verticalOffset) {
			mLastVerticalOffset = verticalOffset;

			LogUtils.LOGD(TAG, "" + verticalOffset);

			int totalScrollRange = getTotalScrollRange(appBarLayout);

			int currentOffset = getCurrentOffset(Math.abs(verticalOffset), totalScrollRange);

			// A totalScrollRange of 0 counts as not scrolled, so the non-shrinking branch below
			// is followed.
			float percentScrolledRaw = totalScrollRange == 0 ? 0f : (float) currentOffset / totalScrollRange;
			float percentScrolled = getAcceleratedPercentScrolled(percentScrolledRaw);
			float reversedPercentScrolled = 1f - percentScrolled;

			float sizeDifference, translationX, translationY;
			// Above the change point the avatar keeps its full size and only moves up; below it
			// the size and X position interpolate toward the toolbar.
			if (reversedPercentScrolled < mChangeBehaviorPoint) {
				// Goes from 0 at the change point to 1 when fully scrolled.
				float changeFactor = (mChangeBehaviorPoint - reversedPercentScrolled) / mChangeBehaviorPoint;

				//size
				sizeDifference = changeFactor * mInitialHeightDifference;
				float tempSize = mStartHeight - sizeDifference;

				float tempOffsetHalf = tempSize / 2;
				mCurrentSize = (int) tempSize;

				float distanceX = mDistanceRangeX * changeFactor;

				translationX = tempOffsetHalf + distanceX;

				// Y follows the whole scroll in both branches, while X only moves during the
				// shrinking phase.
				translationY = tempOffsetHalf + mDistanceRangeY * percentScrolled;
			} else {
				mCurrentSize = mStartHeight;
				// integer half of the start size
				float tempNewSizeHalf = mStartHeight / 2;

				//position
				translationX = tempNewSizeHalf;
				translationY = tempNewSizeHalf + mDistanceRangeY * percentScrolled;
			}

			//position and size
			mAvatarView.setX(mStartXPosition - translationX);
			// The stored positions are centers, so subtracting half the size gives the top-left
			// corner for setX and setY.
			mAvatarView.setY(mStartYPosition - translationY);

			// The cast assumes the avatar is a direct child of a CoordinatorLayout; any other
			// parent throws ClassCastException.
			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAvatarView.getLayoutParams();
			layoutParams.width = mCurrentSize;
			layoutParams.height = mCurrentSize;
			mAvatarView.setLayoutParams(layoutParams);
		}
	}

	private int getCurrentOffset(int verticalOffset, int totalScrollRange) {
		return verticalOffset;
	}

	private int getTotalScrollRange(AppBarLayout appBarLayout) {
		return appBarLayout.getTotalScrollRange();
	}

	private static float getAcceleratedPercentScrolled(float source) {
		// Scrolling is sped up by 10% and capped at 1, so the avatar reaches its final state
		// before the bar is fully collapsed; e.g. 0.95 becomes 1.0.
		return Math.min(source * ACCELERATE_SCROLL_FACTOR, 1.0f);
	}
}
