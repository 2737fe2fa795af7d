/*
 * Opens a URL either in a custom tab tied to the first resolved browser package or through a plain
 * VIEW intent. When no app can take the plain intent, the callback receives true. openUrl decides
 * the route and falls back to openInBrowser.
 */
package browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixrorel.rabbithole.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class UrlOpener {

	// Opens the url with an external app; the callback gets true when nothing can handle it
	public static void openInBrowser(FragmentActivity activity, String url, Function1<Boolean, Unit> callback) {
		try {
			final var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// On API 30 and above, FLAG_ACTIVITY_REQUIRE_NON_BROWSER lets the start succeed only
			// when a non-browser app handles the URL. A link that only a browser can open
			// therefore throws ActivityNotFoundException and reaches the callback.
			int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_NEW_TASK : Intent.FLAG_ACTIVITY_NEW_TASK;
			intent.setFlags(flag);
			activity.startActivity(intent);
		} catch (final ActivityNotFoundException ignored) {
			callback.invoke(true);
		}
	}

	// Opens the url in a custom tab when Chrome is installed, otherwise falls back to openInBrowser
	public static void openUrl(FragmentActivity activity, String url, Function1<Boolean, Unit> callback) {
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		// ORing 0xFF << 24 forces the alpha byte to full opacity, whatever alpha the color
		// resource has.
		int defTitleColor = ContextCompat.getColor(activity, R.color.colorToolbar) | (0xFF << 24);
		builder.setToolbarColor(defTitleColor);

		// The tab shows the page title.
		builder.setShowTitle(true);

		CustomTabsIntent customTab = builder.build();

		boolean getPackage = true;
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which sends
			// the call to openInBrowser.
			activity.getPackageManager().getPackageInfo("com.android.chrome", 0);
		} catch (PackageManager.NameNotFoundException e) {
			getPackage = false;
		}

		if (getPackage) {

			// A generic http URI is used only to find which activities can view web links.
			final var httpIntent = new Intent()
					.setAction(Intent.ACTION_VIEW)
					.addCategory(Intent.CATEGORY_BROWSABLE)
					.setType("text/plain")
					.setData(Uri.fromParts("http", "", null));

			var allBrowsers = activity.getPackageManager().queryIntentActivities(httpIntent, PackageManager.MATCH_DEFAULT_ONLY);
			// If no activity matches with MATCH_DEFAULT_ONLY, the query is retried with MATCH_ALL
			// before falling back to openInBrowser.
			if (allBrowsers.isEmpty()) {
				allBrowsers = activity.getPackageManager().queryIntentActivities(httpIntent, PackageManager.MATCH_ALL);
			}
			Uri uri = Uri.parse(url);
			if (!allBrowsers.isEmpty()) {
				customTab.intent.setPackage(allBrowsers.get(0).activityInfo.packageName);
				customTab.intent.setData(uri);
				ContextCompat.startActivity(activity, customTab.intent, null);
			} else {
				openInBrowser(activity, url, callback);
			}
		} else {
			openInBrowser(activity, url, callback);
		}
	}
}
