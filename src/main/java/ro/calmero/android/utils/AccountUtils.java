package ro.calmero.android.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import ro.calmero.android.R;
import ro.calmero.android.holders.User;

/**
 * Contains utility methods dealing with users.
 * 
 */
public class AccountUtils {
	
	private static final String TAG = "AccountUtils";
	
	/**
	 * Empty private constructor, as those methods provided should be used as static.
	 */
	private AccountUtils() {
		
	}
	
	/**
	 * Checks if a given user is valid or not.
	 * @param user 		the user to be checked.
	 * @return 			<b>true</b> if the user exists and has an email set,
	 * 					<b>false</b> otherwise.
	 */
	public static boolean checkValidUser(User user) {
		
		// Both null and an empty email count as invalid, so callers can pass a user that is not
		// logged in.
		return user != null && !TextUtils.isEmpty(user.getEmail());
	}
	
	/**
	 * Creates a <b>File</b> path Uri for the avatar.
	 * @return 			the File path representation of the avatar, as Uri.
	 */
	public static Uri createAvatarSaveUri(Context ctx) {
		
		// The application context is used so the path does not depend on which component asks; the
		// file is always named "avatar" and each call points at the same cached file.
		File file = new File(ctx.getApplicationContext().getCacheDir(), "avatar");
		
		return Uri.fromFile(file);
	}
	
	/**
	 * Gets an intent to send a feedback message.
	 * @param user 			the user whose email is added to the message, if valid.
	 * @param subject 		the message subject to be set.
	 * @return 				an intent ready to be used in order to send feedback.
	 */
	public static Intent getFeedbackMailIntent(Context ctx, User user, String subject) {
		
		String email = ctx.getResources().getString(R.string.email_to);
		final String body;
		
		// The body is built even without a valid user; only the email line is left out.
		if (checkValidUser(user)) {
			//Valid user provided, build feedback message using user email.
			body = buildFeedbackMessage(ctx, user.getEmail());
			
		} else {
			//Invalid user, build a feedback message using an empty string as User email.
			body = buildFeedbackMessage(ctx, "");
		}
		
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The "message/rfc822" type narrows the chooser to apps that handle email.
		emailIntent.setType("message/rfc822");
		// EXTRA_EMAIL expects an array of addresses, even for a single recipient.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
		
		// An empty or null subject falls back to a fixed default subject.
		if (!TextUtils.isEmpty(subject)) {
			
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			
		} else {
			
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback Android App");
		}
		
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		
		return emailIntent;
	}
	
	/**
	 * Helper method: builds feedback message
	 */
	private static String buildFeedbackMessage(Context ctx, String userEmail) {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		String version = Build.VERSION.RELEASE;
		String defaultEmailFromMessage = ctx.getResources().getString(R.string.email_from);
		String appVersion;

		try {
			// The version name shown in the body comes from the installed package; if the lookup
			// fails, the body shows "unknown" instead.
			appVersion = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appVersion = "unknown";
		}

		String emailToSend = "";
		// Three blank lines leave room for the user to type above the device details.
		if(!TextUtils.isEmpty(userEmail)){
			emailToSend = emailToSend + "\n\n\nEmail: " + userEmail + "\n";
		} else {
			emailToSend = emailToSend + "\n\n\n";
		}
		// Example body tail: "<from text> Android App v1.2.3\n<maker> - <model>\n Android
		// v<release>".
		emailToSend = emailToSend + defaultEmailFromMessage + " Android App v" + appVersion + "\n" + manufacturer + " - " + model + "\n Android v" + version;
		return emailToSend;
	}

}
