/*
 * Adapts one target object to many callback interfaces, from activity results and input content
 * through media routing, ExoPlayer listeners, downloads and the datatransport upload path, so one
 * small object can be handed to whichever API expects a callback. Each callback casts target to
 * the type it needs and forwards to it, so a dispatcher built with a target of another type throws
 * ClassCastException when that callback runs. The kind field chooses the branch only in execute,
 * apply and invoke. Both fields are final and set by the constructor. a() reads the same result
 * keys that c() writes when a search selection finishes its activity.
 */
package app.compat;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.x1_2;
import androidx.leanback.widget.p2_2;
import androidx.leanback.widget.t2_2;
import androidx.leanback.widget.x2_2;
import androidx.leanback.widget.y1_2;

import app.search.SearchHost;

import bundles.BundleFactory;

import com.ixrorel.rabbithole.domain.model.Video;
import com.ixrorel.rabbithole.presentation.activities.mobile.main.MainActivity;
import com.ixrorel.rabbithole.presentation.activities.tv.search.BrowseSearchActivity;
import com.ixrorel.rabbithole.presentation.fragments.tv.search.BrowseSearchFragment;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.encoders.EncodingException;

import inputcontent.InputContentSource;
import intrinsics.Checks;
import tuples.QueryPair;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import media.route.convert.DynamicRoutesListener;
import media.route.convert.RouteConnection;
import media.route.convert.RouteController;
import media.route.convert.RouteDescriptor;

import viewcontent.ContentInfoBuilder;
import viewcontent.ViewContentSupport;

public final class ActionDispatcher
    implements cancellation.CancelListener, DynamicRoutesListener, androidx.activity.result.a_2,
    commit.ContentCommitListener, y1_2, Function, SynchronizationGuard.CriticalSection,
    com.google.android.datatransport.runtime.scheduling.persistence.l_2,
    com.google.android.datatransport.runtime.scheduling.persistence.n_2, ListenerSet.Event, Consumer,
    BinarySearchSeeker.SeekTimestampConverter, DrmSessionManagerProvider, RequirementsWatcher.Listener,
    CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory {

  /**
   * Chooses the branch in execute, apply and invoke, and every other callback ignores it. The
   * values tested are 9 in apply, 10 to 12 in execute and 17 to 22 in invoke, and any other value
   * takes that method's default branch.
   */
  public final int kind;
  /**
   * The object each callback casts and forwards to. Its runtime type must match the callback that
   * will be used, so one instance serves one purpose.
   */
  public final Object target;

  public ActionDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Inserts content sent by an input method into the target view. It returns false when the
   * permission request throws, and otherwise true only when the view's receive call returns null.
   */
  public final boolean commitContent(android.support.v4.media.session.e0_2 contentInfo, int flags, Bundle bundle) {
    View view = (View) this.target;
    // Flag 1 asks for read permission on the content before it is handed over.
    if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
      // If requestPermission throws, the warning is logged and false is returned before any clip
      // or extras are built.
      try {
        ((InputContentSource) contentInfo.b).requestPermission();
      } catch (Exception e) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        return false;
      }
      Parcelable parcelable = (Parcelable) ((InputContentSource) contentInfo.b).getInputContentInfo();
      // The extras are copied rather than changed in place, so the caller's Bundle never gains the
      // input-content entry. A null bundle gets a fresh one.
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        bundle = new Bundle(bundle);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    }
    InputContentSource source;
    // The clip holds one item, the content URI, labeled with the source's description, while the
    // link URI and extras travel on the builder. On SDK below 25 or with flag 1 clear, bundle is
    // passed on unchanged and may be null.
    ClipData data = new ClipData(((InputContentSource) contentInfo.b).getDescription(),
        new ClipData.Item((source = (InputContentSource) contentInfo.b).getContentUri()));
    android.support.v4.media.session.e0_2 builderHolder = new android.support.v4.media.session.e0_2(data, 2);
    Uri uri = source.getLinkUri();
    ContentInfoBuilder builder = (ContentInfoBuilder) builderHolder.b;
    builder.setLinkUri(uri);
    builder.setExtras(bundle);
    // Success is a null result from performReceiveContent, and any returned object counts as
    // failure.
    return ViewContentSupport.performReceiveContent(view, builder.build()) == null;
  }

  @Override
  public final void a(Object result) {
    MainActivity activity = (MainActivity) this.target;
    ActivityResult activityResult = (ActivityResult) result;

    int initialValue = MainActivity.INITIAL_VALUE;
    Checks.checkNotNullParameter(activity, "this$0");

      if (activityResult.a == -1) {
        Intent data = activityResult.b;
        if (data != null) {
          Bundle extras = data.getExtras();
          if (extras != null) {
            // A missing video_id yields 0 through Bundle.getInt. A null type is passed as an empty
            // string, so it cannot match "channels" and goes to the detail branch.
            int videoId = extras.getInt("video_id");
           String type = extras.getString("type");
            // The type is matched against "channels" through TextMatch.equalsLowercase with
            // Locale.ROOT. A match opens the channel with the id, and any other type opens the
            // detail screen with kind "video".
            if (text.TextMatch
                .equalsLowercase(type == null ? "" : type, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)",
                    "channels")) {
              activity.navigateToChannel(videoId);
            } else {
              activity.navigateToDetail(videoId, "video");
            }
          }

      }
    }
  }

  /**
   * Reports the exception held in target to each DRM event dispatcher passed in.
   */
  @Override
  public final void accept(Object object) {
    ((DrmSessionEventListener.EventDispatcher)object).drmSessionManagerError((Exception) this.target);
  }

  /**
   * Passes a dynamic route update, unchanged, to the router of the target connection.
   */
  @Override
  public final void b(RouteController controller, RouteDescriptor groupRoute, Collection routes) {
    ((RouteConnection) this.target).router.updateDynamicRoutes(controller, groupRoute, routes);
  }

  /**
   * Item-click handler for search results. A click on a Video returns that video's id and content
   * type to the caller as RESULT_OK extras and closes the search activity, while other item types
   * or a null presenter are ignored.
   */
  @Override
  public final void c(p2_2 itemViewHolder, Object object, x2_2 rowViewHolder, t2_2 row) {
    BrowseSearchFragment browseSearchFragment = (BrowseSearchFragment) this.target;
    int initialIndex = com.ixrorel.rabbithole.presentation.fragments.tv.search.BrowseSearchFragment.INITIAL_INDEX;
    Checks.checkNotNullParameter(browseSearchFragment, "this$0");

      if (object instanceof Video) {
        SearchHost presenter = browseSearchFragment.presenter;
        if (presenter != null) {
          Video video = (Video) object;

          // The presenter is cast to BrowseSearchActivity, so any other SearchHost implementation
          // throws ClassCastException here.
          BrowseSearchActivity activity = (BrowseSearchActivity) presenter;
          Checks.checkNotNullParameter(video, "video");
          // These keys match the ones read in a().
          Bundle bundle = BundleFactory.bundleOf(new QueryPair[] {
                  new QueryPair("video_id", video.getVideoId()),
                  new QueryPair("type", video.getContentType()) });
          Intent intent = new Intent();
          intent.putExtras(bundle);
          // The result is set before finish() so that it goes back with the closing activity.
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        }
      }

  }

  /**
   * Builds a progressive-media extractor from the target extractors factory for the given player.
   */
  @Override
  public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
    ExtractorsFactory extractorsFactory = (ExtractorsFactory) this.target;
    return ProgressiveMediaSource.Factory.a(extractorsFactory, playerId);
  }

  /**
   * Critical-section body chosen by kind. 10 loads client metrics, 11 cleans up the event store,
   * 12 calls Uploader.i on the target, and any other kind calls WorkInitializer.a, and the result
   * is returned as is.
   */
  @Override
  public final Object execute() {

    switch (this.kind) {
      case 10:
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
      case 11:
        return ((EventStore) this.target).cleanUp();
      case 12:
        return Uploader.i((Uploader) this.target);
      default:
        return WorkInitializer.a((WorkInitializer) this.target);
    }
  }

  /**
   * Kind 9 posts a request to the backend and turns the outcome into a b_2 built from a status
   * code, an optional redirect URL and a wait time. Any other kind maps the Cursor argument. Every
   * Throwable goes through rethrow, so checked exceptions escape without being wrapped.
   */
  @Override
  public final Object apply(Object obj) {
    try {
      switch (this.kind) {
        case 9:
          com.google.android.datatransport.cct.c_2 backend = (com.google.android.datatransport.cct.c_2) this.target;
          com.google.android.datatransport.cct.a_2 request = (com.google.android.datatransport.cct.a_2) obj;
          // getClass() is called so that a null backend fails here with NullPointerException
          // before any connection work.
          backend.getClass();
          Logging.i("CctTransportBackend", "Making request to: %s", new Object[] {
            request.a });

            HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
            // The connect timeout is fixed at 30000 ms (30 seconds), and the read timeout comes
            // from backend.g.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.g);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed automatically. A 301, 302 or 307 is instead returned to
            // the caller with its Location URL.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty(
                        "User-Agent",
                        String.format(
                                "datatransport/%s android/",
                                "3.1.9"));
            // The headers declare the body as gzip-compressed JSON and accept a gzip reply. The
            // API key header is sent only when the request carries a non-null key.
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.c;
            if (apiKey != null) {
              httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // The body is encoded through gzip into the connection stream. Each stream is closed
            // on the error path as well, and any close failure is attached as suppressed so that
            // the first error is the one thrown.
            try {
              OutputStream outputStream = httpURLConnection.getOutputStream();
              try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                  backend.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (Throwable encodeError) {
                            try {
                              gZIPOutputStream.close();
                            } catch (Throwable closeError) {
                              encodeError.addSuppressed(closeError);
                            }

                            throw encodeError;
                          }
                // Closing the gzip stream finishes the compressed data, including its trailer,
                // before the status code is read.
                gZIPOutputStream.close();
              } catch (Throwable writeError) {
                          if (outputStream != null) {
                  try {
                    outputStream.close();
                  } catch (Throwable closeError) {
                    writeError.addSuppressed(closeError);
                  }
                }

                          throw writeError;
                        }
              if (outputStream != null) {
                          outputStream.close();
                        }
            } catch (ConnectException | UnknownHostException connectError) {
                        // A host that cannot be reached maps to status 500 with no URL and zero
                        // wait. These two types are IOException subclasses, so their catch has to
                        // come before the IOException catch.
                        IOException e = connectError;
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new com.google.android.datatransport.cct.b_2(500, null, 0L);
                      } catch (EncodingException | IOException requestError) {
                        // Encoding failures and other I/O errors while writing map to status 400
                        // with no URL and zero wait.
                        Exception e = requestError;
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new com.google.android.datatransport.cct.b_2(400, null, 0L);
                      }

            // Reading the status code completes the exchange. Errors thrown here, or by
            // openConnection above, are not mapped to a status and leave through rethrow.
            int responseCode = httpURLConnection.getResponseCode();
            Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
            Logging.d("CctTransportBackend", "Content-Type: %s",
                        httpURLConnection.getHeaderField("Content-Type"));
            Logging.d("CctTransportBackend", "Content-Encoding: %s",
                        httpURLConnection.getHeaderField("Content-Encoding"));

            // For example, a 307 with a Location header yields (307, that URL, 0), and a 503
            // yields (503, null, 0). Only a 200 body is parsed.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
              String headerField = httpURLConnection.getHeaderField("Location");
              return new com.google.android.datatransport.cct.b_2(responseCode, new URL(headerField),
                                  0L);
            } else if (responseCode != 200) {
                        return new com.google.android.datatransport.cct.b_2(responseCode, null, 0L);
                      } else {
              com.google.android.datatransport.cct.b_2 response;
              try (InputStream inputStream = httpURLConnection.getInputStream()) {
                InputStream inputStream2;
                // The reply is unzipped only when its Content-Encoding header says gzip, because
                // asking for gzip does not guarantee the server sends it.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                  inputStream2 = new GZIPInputStream(inputStream);
                } else {
                  inputStream2 = inputStream;
                }

                try {
                  // Only the next-request wait time is kept from the parsed JSON. On a parse error
                  // the decoding stream is closed and the error is rethrown, with any close
                  // failure suppressed.
                  response = new com.google.android.datatransport.cct.b_2(responseCode, null,
                              LogResponse.fromJson(
                                          new BufferedReader(
                                                  new InputStreamReader(inputStream2))).getNextRequestWaitMillis());
                } catch (Throwable parseError) {
                          if (inputStream2 != null) {
                      try {
                        inputStream2.close();
                      } catch (Throwable closeError) {
                        parseError.addSuppressed(closeError);
                      }
                    }

                          throw parseError;
                        }
                if (inputStream2 != null) {
                  inputStream2.close();
                }
              }

              return response;
            }
        default:
          // Any kind but 9 hands the target Map and the Cursor argument to SQLiteEventStore.m0 and
          // returns its result.
          return SQLiteEventStore.m0((Map) this.target, (Cursor) obj);
      }
    } catch (Throwable throwable) {
      // rethrow never returns, and the throw keyword only lets the method end here without a
      // return value.
      throw rethrow(throwable);
    }
  }

  /**
   * Forwards a cancellation to the target's a() after a null check.
   */
  @Override
  public final void onCancel() {
    x1_2 controller = (x1_2) this.target;
    Checks.checkNotNullParameter(controller, "this$0");
    controller.a();
  }

  /**
   * Event sent to each Player.Listener, where kind picks the callback that receives target: 17 for
   * audio attributes, 18 for media metadata, 19 for track selection parameters, 20 for metadata
   * read from owner.a.P, 21 for metadata, 22 for device info, and any other kind for video size.
   */
  @Override
  public final void invoke(Object object) {
    switch (this.kind) {
      case 17:
        ((Player.Listener) object).onAudioAttributesChanged((AudioAttributes) this.target);
        break;
      case 18:
        ((Player.Listener) object).onMediaMetadataChanged((MediaMetadata) this.target);
        break;
      case 19:
        ((Player.Listener) object).onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
        break;
      case 20:
        com.google.android.exoplayer2.d0_2 owner = (com.google.android.exoplayer2.d0_2) this.target;
        ((Player.Listener) object).onMediaMetadataChanged(owner.a.P);
        break;
      case 21:
        ((Player.Listener) object).onMetadata((Metadata) this.target);
        break;
      case 22:
        ((Player.Listener) object).onDeviceInfoChanged((DeviceInfo) this.target);
        break;
      default:
        ((Player.Listener) object).onVideoSizeChanged((VideoSize) this.target);
    }
  }

  /**
   * Forwards the cache-write progress counts, unchanged, to the target downloader.
   */
  @Override
  public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
    ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
  }

  /**
   * Passes a requirements change and its unmet-requirements value on to the target download
   * manager.
   */
  @Override
  public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
    DownloadManager.a((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
  }

  /**
   * Converts a seek time in microseconds into a sample number, using the target FLAC stream
   * metadata.
   */
  @Override
  public final long timeUsToTargetTime(long timeUs) {
    return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
  }

  /**
   * Returns what DownloadHelper.e gives for the target DRM manager and the media item.
   */
  @Override
  public final DrmSessionManager get(MediaItem mediaItem) {
    return DownloadHelper.e((DrmSessionManager) this.target, mediaItem);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable, checked or not, is thrown
    // as is and never wrapped.
    throw (T) thrown;
  }
}
