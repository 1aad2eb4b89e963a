/*
 * Plays one video full screen with ExoPlayer, taking its URL from the start intent, and reports
 * play and stop events for it. Above API 23 the player is built and torn down between onStart and
 * onStop; at or below it, between onResume and onPause. releasePlayer saves position, window and
 * play state, and initializePlayer restores them. Reaching the end shows a replay button that
 * re-prepares the same player from the start, and any playback error shows a dialog that closes
 * the screen. The first time playback starts a play event is sent. After that, each pause sends a
 * stop event with the percent watched until one stop send completes.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import kotlin.Unit;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.error.dialog.EmagAlertDialog;
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver;
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction;
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData;
import ro.calmero.android.cleancode.tracking.domain.usecase.TrackVideoProgressTask;
import ro.calmero.android.utils.DateUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class GalleryVideoPlayActivity extends BaseToolbarActivity implements Player.EventListener {

	// Key used to retrieve videoURL from intent extras
	private static final String KEY_VIDEO_URL = "video_url";
	/**
	 * The tracking data may be absent, in which case no play or stop event is sent.
	 */
	private static final String KEY_VIDEO_TRACKING = "trackingData";

	/*
	 * User agent for media source
	 */
	private static final String MEDIA_USER_AGENT = "emag-android";

	/**
	 * private info variables
	 */
	private String videoUrl;
	private VideoTrackingData videoTrackingData;

	/**
	 * media player info variables
	 */
	private boolean playWhenReady = true;
	/**
	 * These hold the saved player state; before any release they are 0 and 0, so playback starts
	 * at the beginning.
	 */
	private int currentWindow;
	private long playbackPosition;

	/**
	 * Media player
	 */
	private SimpleExoPlayer player;
	private PlayerView playerView;

	/**
	 * UI
	 */
	private View flReplayContainer;
	private ImageButton btnReplay;

	private TrackVideoProgressTask trackVideoProgressTask;
	/**
	 * Captured whenever a play event is attempted and reused by the stop event, so both carry the
	 * same timestamp.
	 */
	private long playTimeStamp;
	/**
	 * These are set only when a send completes, so a failed send leaves the flag false and a later
	 * play or pause tries again.
	 */
	private boolean startHasBeenTracked = false;
	private boolean endHasBeenTracked = false;

	public static Intent getStartIntent(Context context, String videoUrl, VideoTrackingData videoTrackingData) {
		Intent startIntent = new Intent(context, GalleryVideoPlayActivity.class);
		startIntent.putExtra(KEY_VIDEO_URL, videoUrl);
		startIntent.putExtra(KEY_VIDEO_TRACKING, videoTrackingData);
		return startIntent;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_gallery_video_play;
	}

	@Override
	protected void onDestroy() {
		trackVideoProgressTask.dispose();
		super.onDestroy();
	}

	@Override
	protected void linkUI() {
		super.linkUI();

		playerView = findViewById(R.id.video_view);
		flReplayContainer = findViewById(R.id.fl_video_play_replay_container);
		btnReplay = findViewById(R.id.ib_video_play_replay);
	}

	@Override
	protected void init() {
		super.init();

		trackVideoProgressTask = InjectionKt.provideVideoTrackingTask();
		// Get the video URL from intent extras
		if (getIntent() != null && getIntent().getExtras() != null) {
			videoUrl = getIntent().getExtras().getString(KEY_VIDEO_URL);
			videoTrackingData = ((VideoTrackingData)getIntent().getExtras().getSerializable(KEY_VIDEO_TRACKING));

			if (Strings.isBlank(videoUrl)) {
				Toast.makeText(getApplicationContext(), getString(R.string.cannot_play_video), Toast.LENGTH_SHORT).show();
				this.finish();
			}
		} else {
			throw new IllegalArgumentException("Use GalleryVideoPlayActivity#getStartIntent() to start this activity.");
		}
	}

	private void trackVideoProgress(final VideoAction videoAction, Long percentOfVideoWatched) {

		if (videoAction == VideoAction.playVideo) {
			// Store the timestamp on video playback start to make sure we track the same for video play and video stop.
			playTimeStamp = DateUtils.now();
		}

		// Play is sent until its own send completes; stop is sent on each pause only after start has
		// been tracked and until a stop completes.
		if (videoTrackingData != null && (videoAction == VideoAction.playVideo ? !startHasBeenTracked : startHasBeenTracked && !endHasBeenTracked)) {
			// A pause before playback has ever started sends nothing, since startHasBeenTracked is
			// still false.
			trackVideoProgressTask.execute(
					new KtDisposableCompletableObserver() {
					    @Override
					    public void onComplete() {
						    if (videoAction == VideoAction.playVideo) {
							    startHasBeenTracked = true;
						    } else {
							    endHasBeenTracked = true;
						    }
					    }
				    },
				new TrackVideoProgressTask.Params(videoTrackingData, videoAction, videoTrackingData.getVideoLocation(), playTimeStamp, percentOfVideoWatched));
		}
	}

	@Override
	protected void setData() {
		super.setData();

	}

	@Override
	protected void setActions() {
		super.setActions();
		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initializePlayer();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Above API 23 the player lives from onStart to onStop, so it stays alive while the
		// activity is visible but paused.
		if (Util.SDK_INT > Build.VERSION_CODES.M) {
			initializePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		hideSystemUi();
		// At or below API 23 the player is built here on each resume; above it, only if none
		// exists yet.
		if ((Util.SDK_INT <= Build.VERSION_CODES.M || player == null)) {
			initializePlayer();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The stop event is sent before the player may be released, so the current position is
		// still readable.
		trackVideoProgress(VideoAction.stopVideo, getPercentProgress());
		if (Util.SDK_INT <= Build.VERSION_CODES.M) {
			releasePlayer();
		}
	}

	long getPercentProgress() {
		try {
			// This is an integer percent: 45000 ms into a 180000 ms video gives 4500000 / 180000 =
			// 25. A released (null) player or a zero duration throws, and the catch reports 0.
			return (player.getCurrentPosition() * 100) / player.getDuration();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Util.SDK_INT > Build.VERSION_CODES.M) {
			releasePlayer();
		}
	}

	private void updateRetryVisibility(boolean visible) {
		btnReplay.setVisibility(visible ? View.VISIBLE : View.GONE);
		flReplayContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void initializePlayer() {
		// This is true only when an existing player is reused, which is the replay case after the
		// video ended.
		boolean resetPosition = player != null;
		if (player == null) {
			player = new SimpleExoPlayer.Builder(this).build();
			player.addListener(this);

			playerView.setPlayer(player);
			playerView.requestFocus();
			player.setPlayWhenReady(playWhenReady);
			// Restores the window and position saved by releasePlayer.
			player.seekTo(currentWindow, playbackPosition);
		}
		MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
		// Reset position is true only when the existing player is reused, so replay starts from the
		// beginning while a rebuilt player keeps the restored position.
		player.prepare(mediaSource, resetPosition, false);
	}

	private void releasePlayer() {
		if (player != null) {
			playbackPosition = player.getCurrentPosition();
			currentWindow = player.getCurrentWindowIndex();
			playWhenReady = player.getPlayWhenReady();
			// The listener is removed before release so the released player sends no more
			// callbacks to this activity.
			player.removeListener(this);
			player.release();
			player = null;
		}
	}

	private MediaSource buildMediaSource(Uri uri) {
		DataSource.Factory dataSourceFactory =
			new DefaultHttpDataSourceFactory(MEDIA_USER_AGENT);
		// The progressive source reads the URL as a single media file over HTTP, with the default
		// extractors picking the container format.
		return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(uri);
	}

	private void hideSystemUi() {
		// Immersive sticky flags hide the status and navigation bars; this runs on each resume.
		playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
			| View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	private void showErrorDialog() {
		EmagAlertDialog.Companion.show(GalleryVideoPlayActivity.this,
				getString(R.string.cannot_play_video),
				dialog -> {
					onBackPressed();
					return Unit.INSTANCE;
				});
	}

	// Player.EventListener implementation
	@Override
	public void onIsPlayingChanged(boolean isPlaying) {
		// Only a switch into playing before start has been tracked sends the play event.
		if (isPlaying && !startHasBeenTracked) {
			trackVideoProgress(VideoAction.playVideo, null);
		}
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// Replay controls show only in the ended state; every other state hides them, including
		// once a replay starts.
		updateRetryVisibility(playbackState == Player.STATE_ENDED);
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

	}

	@Override
	public void onPlayerError(ExoPlaybackException error) {
		showErrorDialog();
	}
}
