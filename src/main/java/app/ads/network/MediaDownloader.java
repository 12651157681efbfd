/*
 * Downloads ad media through a lazily created download service and stores it in the app's external
 * cache directory. downloadMedia reads the media url and location from the uri's query parameters
 * and returns an absent value when either is unusable. Otherwise it runs the download on the io
 * scheduler and maps the response through MediaDownloadFunction, which calls back in through the
 * static access methods. Zip responses are unpacked entry by entry into the cache directory, each
 * file written by writeStreamToFile.
 */
package app.ads.network;

import android.content.Context;
import android.net.Uri;

import app.ads.kit.context.RenbeZoContext;
import ads.media.AdsLogger;
import ads.media.MediaDownloadApi;
import app.ads.kit.media.MediaDownloadFunction;

import com.snap.renbezo.internal.RenbeZoContextInitializer;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaDownloadServiceInitializer;
import com.snap.renbezo.internal.MediaDownloadPriority;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.OptionalValue;

import ads.media.HttpInterfaceFactory;
import ads.media.Schedulers;
import ads.media.Single;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MediaDownloader implements MediaDownloadApi<OptionalValue<File>> {
		public final AdsLogger logger;
		/**
		 * Both lazies resolve on first getValue, so the constructor performs no context or service
		 * lookup.
		 */
		public final Lazy context$delegate;
		public final Lazy downloadService$delegate;

		public MediaDownloader(Provider<RenbeZoContext> contextProvider, HttpInterfaceFactory retrofit, AdsLogger
				logger) {
				this.logger = logger;
				context$delegate = LazyKt.lazy(new RenbeZoContextInitializer(contextProvider));
				downloadService$delegate = LazyKt.lazy(new MediaDownloadServiceInitializer(retrofit));
		}

		// Entry points used by the download callback
		public static final File accessWriteStreamToFile(MediaDownloader downloader, InputStream inputStream, String fileName) {
				return downloader.writeStreamToFile(inputStream, fileName);
		}

		public static final OptionalValue accessUnZipFile(MediaDownloader downloader, ResponseBody responseBody) {
				return downloader.unZipFile(responseBody);
		}

		public final RenbeZoContext getContext() {
				return (RenbeZoContext) context$delegate.getValue();
		}

		public final MediaDownloadService getDownloadService() {
				return (MediaDownloadService) downloadService$delegate.getValue();
		}

    /**
     * Downloads the media named by the "url" query parameter of the given uri, when its
     * "media_location" is known.
     *
     * @param mediaUri               uri carrying the media url and location
     * @param mediaDownloadPriority  download priority
     * @param closeOnTerminate       close on terminate
     * @param trackingId             tracking id
     * @param adId                   ad id
     * @param adProduct              ad product
     * @return the downloaded media, or an absent value when there is nothing to download
     */
    @Override
    public Single<OptionalValue<File>> downloadMedia(
            Uri mediaUri,
            MediaDownloadPriority mediaDownloadPriority,
            boolean closeOnTerminate,
            String trackingId,
            String adId,
						AdProduct adProduct) {
				String mediaUriString = mediaUri.getQueryParameter("url");
				String sourceLocationName = mediaUri.getQueryParameter("media_location");
				// A missing parameter maps to UNKNOWN. MediaLocationType.valueOf throws IllegalArgumentException
				// for a name it does not know.
				MediaLocationType location = sourceLocationName != null ?
						MediaLocationType.valueOf(sourceLocationName) : MediaLocationType.UNKNOWN;

				// An empty or missing url, or an UNKNOWN location, returns absent without any
				// network call; for example "?url=&media_location=ZIP" gives absent.
				if (mediaUriString == null || mediaUriString.length() == 0 ||
						location == MediaLocationType.UNKNOWN) {
						return Single.just(OptionalValue.absent());
				}

				// subscribeOn moves the network call and the mapping of its response onto the io
				// scheduler, off the caller's thread.
				return getDownloadService().download(mediaUriString).subscribeOn(Schedulers.io()).map(new MediaDownloadFunction<>(this, location, mediaUriString));
		}

		public final File getCacheDirectory() {
				Context appContext = getContext().getAppContext();
				// With no app context there is no cache directory; the null result is checked by
				// unZipFile.
				if (appContext != null) {
						return appContext.getExternalCacheDir();
				} else {
						return null;
				}
    }

		public final File writeStreamToFile(InputStream inputStream, String fileName) {
				try {
						File cacheDir = getCacheDirectory();
						File file = new File(cacheDir, fileName);
						// Only the output stream is closed here; the input stream stays open,
						// which lets unZipFile pass the same ZipInputStream for each entry, where
						// read returns -1 at the end of the current entry.
						try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
								int read;
								byte[] buffer = new byte[1024];
								while ((read = inputStream.read(buffer)) != -1) {
										fileOutputStream.write(buffer, 0, read);
								}
						}
						return file;
				} catch (Throwable throwable) {
						// Checked exceptions such as IOException leave this method unchanged and
						// unwrapped even though it declares none.
						throw rethrow(throwable);
				}
		}

		public final OptionalValue<File> unZipFile(ResponseBody responseBody) {
				try (InputStream inputStream = responseBody.byteStream();
						ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {

						File rootDir = getCacheDirectory();
						if (rootDir == null) {
								logger.log("RenbeZoMediaDownloadApi", "Can not get cache directory!");
								return OptionalValue.absent();
						}

						// The trailing separator keeps a sibling such as "cache2" from passing the
						// prefix test; with root "/c/cache/", entry "../x" resolves to "/c/x" and
						// is skipped.
						String rootPath = rootDir.getCanonicalPath() + File.separator;
						for (ZipEntry ze; (ze = zipInputStream.getNextEntry()) != null; ) {
								// Skip entries that would land outside the cache directory
								File entryFile = new File(rootDir, ze.getName());
								if (entryFile.getCanonicalPath().startsWith(rootPath)) {
										if (ze.isDirectory()) {
												entryFile.mkdirs();
										} else {
												// Parent directories are created first because an
												// entry's file can appear without a separate
												// directory entry.
												entryFile.getParentFile().mkdirs();
												writeStreamToFile(zipInputStream, ze.getName());
										}
								}
								// closeEntry is reached for skipped entries too, so the stream
								// always advances to the next entry.
								zipInputStream.closeEntry();
						}

						// The result is the cache directory holding the unpacked entries, not a
						// single file.
						return OptionalValue.of(rootDir);
				} catch (Throwable throwable) {
						throw rethrow(throwable);
				}
    }

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
		}
}
