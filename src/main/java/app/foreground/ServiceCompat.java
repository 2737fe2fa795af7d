package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import app.work.WorkLogger;

/**
 * Starts a service in the foreground and logs, instead of failing, when the system does not allow it.
 */
public abstract class ServiceCompat {
	/**
	 * Wrapper for {@link Service#startForeground(int, Notification, int)} that catches
	 * {@link ForegroundServiceStartNotAllowedException}.
	 *
	 * @param service  the {@link Service} on which the {@link Service#startForeground} API is to
	 *                 be called
	 * @param id       identifier for the notification shown by the service
	 * @param notification the {@link Notification} to be displayed for the {@link Service}
	 * @param foregroundServiceType  flag for foreground service types
	 */
	public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundServiceType) {
		// Only ForegroundServiceStartNotAllowedException is caught; any other failure from
		// startForeground reaches the caller. When it is caught, this method does not stop the
		// service.
		try {
			service.startForeground(id, notification, foregroundServiceType);
		} catch (ForegroundServiceStartNotAllowedException exception) {
			// App started from BackgroundState is not eligible to started an FGS.
			WorkLogger logger = WorkLogger.getInstance();
			// The warning is logged under the tag of SystemForegroundService.
			String tag = SystemForegroundService.TAG;
			// 5 is the warning log level
			if (logger.loggingLevel <= 5) {
				Log.w(tag, "Unable to start foreground service", exception);
			}
		}
	}
}
