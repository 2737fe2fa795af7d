package browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.ixrorel.rabbithole.R;

import g0.a_2;
import g0.d_2;

import m3.j_2;
import m3.o_2;

import nf.l_2;

import p.e_2;
import p.f_2;

/**
 * Static helpers that open a url either in a custom tab or in whichever external app claims it.
 */
public abstract class UrlOpener {

	// Opens the url with an external app; the callback gets true when nothing can handle it
	public static void openInBrowser(FragmentActivity activity, String url, l_2 callback) {
		try {
			final var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// From Android 11 (API 30) on, REQUIRE_NON_BROWSER lets the view resolve only to a
			// non-browser app, so a url that only browsers handle throws
			// ActivityNotFoundException.
			int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_NEW_TASK : Intent.FLAG_ACTIVITY_NEW_TASK;
			intent.setFlags(flag);
			activity.startActivity(intent);
		} catch (final ActivityNotFoundException ignored) {
			callback.invoke(true);
		}
	}

	// Opens the url in a custom tab when Chrome is installed, otherwise falls back to openInBrowser
	public static void openUrl(FragmentActivity activity, String url, l_2 callback) {
		e_2 builder = new e_2();
		// Forces the alpha byte to fully opaque, e.g. 0x00336699 becomes 0xFF336699.
		int defTitleColor = d_2.a(activity, R.color.colorToolbar) | (0xFF << 24);
		j_2 colorSchemeBuilder = new j_2(2);
		colorSchemeBuilder.a = defTitleColor;
		builder.c = new o_2((Integer) colorSchemeBuilder.a, (Integer) colorSchemeBuilder.b, (Integer) colorSchemeBuilder.c, (Integer) colorSchemeBuilder.d).k();

		// In the custom tabs protocol, the value 1 asks the tab to show the page title.
		builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

		builder.d = true;
		f_2 customTab = builder.a();

		// Chrome counts as present when its package can be looked up; NameNotFoundException means
		// it is not.
		boolean getPackage = true;
		try {
			activity.getPackageManager().getPackageInfo("com.android.chrome", 0);
		} catch (PackageManager.NameNotFoundException e) {
			getPackage = false;
		}

		if (getPackage) {

			// A generic http view intent, used only to ask which apps can act as a browser.
			final var httpIntent = new Intent()
					.setAction(Intent.ACTION_VIEW)
					.addCategory(Intent.CATEGORY_BROWSABLE)
					.setType("text/plain")
					.setData(Uri.fromParts("http", "", null));

			var allBrowsers = activity.getPackageManager().queryIntentActivities(httpIntent, PackageManager.MATCH_DEFAULT_ONLY);
			// Default-only matches come first; MATCH_ALL is tried only when that list is empty.
			if (allBrowsers.isEmpty()) {
				allBrowsers = activity.getPackageManager().queryIntentActivities(httpIntent, PackageManager.MATCH_ALL);
			}
			Uri uri = Uri.parse(url);
			if (!allBrowsers.isEmpty()) {
				// The first resolved package is used, which need not be Chrome.
				customTab.a.setPackage(allBrowsers.get(0).activityInfo.packageName);
				customTab.a.setData(uri);
				a_2.b(activity, customTab.a, null);
			} else {
				openInBrowser(activity, url, callback);
			}
		} else {
			openInBrowser(activity, url, callback);
		}
	}
}
