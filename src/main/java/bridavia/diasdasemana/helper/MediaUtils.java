/*
 * Static helpers for an app that shows images chosen by weekday: they save and share bitmaps, turn
 * content and document Uris into File objects, read JSON assets, and run small locale, screen and
 * network checks. The class keeps shared static state: the per-day image list with the date it was
 * loaded for, and a ConnectivityManager taken from the first context passed in. Bitmaps leave by
 * two paths: saveImageToGallery writes into DCIM and resolves the result through getFileFromUri,
 * while shareImage writes one cache file via saveTempImage and hands its FileProvider Uri to a
 * chooser. getFileFromUri falls back from path mapping to provider queries in getDataColumn and
 * finally to copying the stream with writeStreamToFile. Most failures are swallowed and reported
 * as null, false or an unchanged default.
 */
package bridavia.diasdasemana.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.MergedHolder;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.ImageConfig;
import util.StringUtils;

public abstract class MediaUtils {
    public static ArrayList images;
    /**
     * Null until the first getRandomDayImage call. Read again when the date changes.
     */
    public static ArrayList dayImages;
    /**
     * The date (dd/MM/yyyy) that dayImages was read for.
     */
    public static String dayImagesDate;

    /**
     * Filled lazily by isNetworkAvailable from the first context that reaches it, then reused on
     * later calls; nothing here resets it.
     */
    public static ConnectivityManager connectivityManager;

    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        // The name holds the current local time down to the second, so two saves within the same
        // second get the same name; before Q the earlier file is then deleted and replaced.
        String fileName = StringUtils.concat("imagem_", new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(new Date()), ".jpg");
        // Before Android 10 the file is written straight into the public DCIM/<package> folder,
        // which needs the storage write permission; from Q on, the MediaStore insert below is used
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getApplicationContext().getPackageName() + "/" + fileName);
            boolean success = false;
            // A bitmap with zero width or height skips all writing, so success stays false and the
            // method returns null.
            if ((bitmap.getWidth() != 0) && (bitmap.getHeight() != 0)) {
                boolean created = false;
                // An existing file with this name is deleted first; if deletion fails, nothing is
                // created and the save fails. Missing parent directories are made, and a parent
                // that exists as a plain file stops the save.
                if (!file.exists() || file.delete()) {
                    File parent = file.getParentFile();
                    if (parent != null && (parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
                        try {
                            created = file.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                }

                if (created) {
                    OutputStream out = null;
                    try {
                        out = new BufferedOutputStream(new FileOutputStream(file));
                        // success follows the compress result at JPEG quality 97; an IOException
                        // leaves it false.
                        success = bitmap.compress(Bitmap.CompressFormat.JPEG, 97, out);
                    } catch (IOException e) {
                    } finally {
                        try {
                            if (out != null)
                                out.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            if (success) {
                if (file.exists()) {
                    try {
                        // The scanner broadcast lets the gallery index the new file; any failure
                        // here is ignored and the file is still returned.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                        scanIntent.setData(uri);
                        context.getApplicationContext().sendBroadcast(scanIntent);
                    } catch (Exception e) {
                    }
                }
                return file;
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, fileName);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            // Rows go to the external images collection when shared storage is mounted, otherwise
            // to the internal one.
            Uri imageUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI;

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getApplicationContext().getPackageName());
            // IS_PENDING=1 keeps the row hidden from other apps until the bytes are written. It is
            // reset to 0 once compress succeeded and the stream is closed.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // insert returns null when the provider refuses the row, and the method then ends with
            // null.
            Uri insertUri = context.getApplicationContext().getContentResolver().insert(imageUri, values);
            if (insertUri != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = context.getApplicationContext().getContentResolver().openOutputStream(insertUri);
                    if (outputStream != null) {
                        // Throwing here routes a failed compress into the catch below, which
                        // deletes the pending row instead of leaving an empty entry.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream))
                            throw new IOException("compress failed");
                        outputStream.close();
                        // values is reused for the update so that only IS_PENDING changes;
                        // clearing it drops the name, type and path, which are already stored.
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        context.getApplicationContext().getContentResolver().update(insertUri, values, null, null);
                        // getFileFromUri looks up the row's path; when no path is found it copies
                        // the image into the cache dir, so the File returned is not always the
                        // gallery entry itself.
                        return getFileFromUri(context.getApplicationContext(), insertUri);
                    }
                } catch (Exception e) {
                    // Any failure after the insert removes the row, so no half-written pending
                    // image is left behind.
                    context.getApplicationContext().getContentResolver().delete(insertUri, null, null);
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
        return null;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Each call overwrites the same images/image_temp.jpg, so a Uri handed out earlier then serves
     * the newest bitmap.
     */
    public static Uri saveTempImage(Context context, Bitmap imageBitmap) {
        try {
            File imagesDir;
            // The external cache is used when storage is mounted or built in; only removable,
            // unmounted storage falls back to the internal cache.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                imagesDir = new File(context.getExternalCacheDir(), "images");
            } else {
                imagesDir = new File(context.getCacheDir(), "images");
            }

            if (!imagesDir.exists())
                imagesDir.mkdir();

            File image = new File(imagesDir, "image_temp.jpg");
            if (!image.exists()) image.createNewFile();

            try (FileOutputStream fileOutputStream = new FileOutputStream(image)) {
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            // FileProvider throws when the authority or the file's directory is not declared for
            // it; that lands in the catch and gives null.
            return FileProvider.getUriForFile(context, "bridavia.diasdasemana.fileprovider", image);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Needs an Activity context, since any other Context fails the cast. Example: 1080 px wide at
     * density 2.75 gives 1080 / 2.75 = 392.7, rounded to 393.
     */
    public static int getScreenWidthDp(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        return Math.round(widthPixels / density);
    }

    /**
     * Example: 16 dp at density 3.0 gives 48.0 px; the result is not rounded.
     */
    public static float dpToPx(AppCompatActivity activity, float dp) {
        return dp * activity.getResources().getDisplayMetrics().density;
    }

    /**
     * The same dd/MM/yyyy pattern stamps dayImagesDate, so the two strings compare equal for the
     * whole of one day.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    /**
     * True when the default locale's country matches one of the listed two- or three-letter codes,
     * ignoring case, or when its language is pt whatever the country.
     */
    public static boolean isPortugueseSpeakingCountry() {
        return (getCountryCode().equalsIgnoreCase("BR") ||
                getCountryCode().equalsIgnoreCase("BRA") ||
                getCountryCode().equalsIgnoreCase("AO") ||
                getCountryCode().equalsIgnoreCase("AGO") ||
                getCountryCode().equalsIgnoreCase("MZ") ||
                getCountryCode().equalsIgnoreCase("MZ") ||
                getCountryCode().equalsIgnoreCase("MOZ") ||
                getCountryCode().equalsIgnoreCase("GW") ||
                Locale.getDefault().getLanguage().equalsIgnoreCase("pt") ||
                getCountryCode().equalsIgnoreCase("GNB"));
    }

    /**
     * Returns a random image key from the asset for today's weekday, or "" when the list is empty
     * or unreadable. The list is cached until the date changes.
     */
    public static String getRandomDayImage(Context context) {
        // The list is reloaded on the first call and whenever the formatted date differs from the
        // stored one, for example on the first call after midnight.
        if (dayImages == null || !getCurrentDate().equals(dayImagesDate)) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            dayImagesDate = sdf.format(calendar.getTime());
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            String json = "";
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); any other value is mapped to -1,
            // so the default branch loads the dia_outras asset.
            switch (
                    (dayOfWeek >= Calendar.SUNDAY && dayOfWeek <= Calendar.SATURDAY) ? dayOfWeek : -1) {
                case Calendar.SUNDAY:
                    json = readJsonAsset(context, "dia_domingo");
                    break;

                case Calendar.MONDAY:
                    json = readJsonAsset(context, "dia_segunda");
                    break;

                case Calendar.TUESDAY:
                    json = readJsonAsset(context, "dia_terca");
                    break;

                case Calendar.WEDNESDAY:
                    json = readJsonAsset(context, "dia_quarta");
                    break;

                case Calendar.THURSDAY:
                    json = readJsonAsset(context, "dia_quinta");
                    break;

                case Calendar.FRIDAY:
                    json = readJsonAsset(context, "dia_sexta");
                    break;

                case Calendar.SATURDAY:
                    json = readJsonAsset(context, "dia_sabado");
                    break;

                default:
                    json = readJsonAsset(context, "dia_outras");
                    break;
            }

            // The list is assigned before parsing, so a missing or bad asset still caches an empty
            // list and later calls that day do not retry.
            dayImages = new ArrayList();
            // A missing asset gives null and skips parsing; malformed JSON or a missing imagens
            // array throws JSONException before anything is added, so in both cases the list stays
            // empty.
            if (json != null) {
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONArray jArray = obj.getJSONArray("imagens");
                    for (int i = 0; i < jArray.length(); i++) {
                        dayImages.add((String) jArray.get(i));
                    }
                } catch (JSONException e) {
                }
            }
        }

        // random
        String key = "";
        try {
            Random rand = new Random();
            // With an empty list nextInt(0) throws IllegalArgumentException, which is caught, so
            // key keeps its initial value. With three entries the index is 0, 1 or 2 with equal
            // chance.
            int index = rand.nextInt(dayImages.size());
            key = (String) dayImages.get(index);
        } catch (Exception ignored) {
        }
        return key;
    }


    /**
     * True only when the active network reports a cellular or Wi-Fi transport; with no active
     * network the capabilities are null and the result is false, and any exception also gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetwork = false;
        try {
            if (connectivityManager == null)
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                isNetwork = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } catch (Exception ignored) {
        }
        return isNetwork;
    }

    /**
     * Non-Activity contexts, such as the application context, always count as alive; an Activity
     * counts only while it is neither finishing nor destroyed.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            return !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
        }

        return true;
    }

    /**
     * Parses assets/week.json into an ImageConfig. A missing asset yields null JSON and Gson then
     * returns null; malformed JSON raises Gson's unchecked JsonSyntaxException to the caller.
     */
    public static ImageConfig getWeekConfig(Context context) {
        Gson gson = new Gson();
        Type type = new WeekTypeToken().getType();
        return gson.fromJson(readJsonAsset(context, "week"), type);
    }

    /**
     * Same as getWeekConfig, but reads assets/others.json through its own type token.
     */
    public static ImageConfig getOthersConfig(Context context) {
        Gson gson = new Gson();
        Type type = new OthersTypeToken().getType();
        return gson.fromJson(readJsonAsset(context, "others"), type);
    }

    /**
     * The key gets .json appended, so key week opens assets/week.json. The bytes are read in one
     * call sized by available() and decoded as UTF-8; an IOException, such as a missing asset,
     * gives null.
     */
    public static String readJsonAsset(Context context, String key) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(key.concat(".json"));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
        return json;
    }

    /**
     * Encodes at JPEG quality 100 into memory; any exception, such as compressing a recycled
     * bitmap, gives null.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            return stream.toByteArray();
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Copies the stream into the file, replacing any existing contents, and closes the input
     * stream. Missing parent directories are created. Nothing is written when the path is an
     * existing non-file or cannot be created. Returns false when the file was not written whole.
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        if (inputStream == null) return false;
        boolean error = false;

        // An existing regular file is reused and truncated below; an existing directory or other
        // non-file marks an error.
        if (file.exists()) {
            if (!file.isFile()) {
                error = true;
            }
        } else {
            File parent = file.getParentFile();
            // A path with no parent, a parent that is a plain file, or a parent that mkdirs cannot
            // create each mark an error before anything is opened.
            if (parent == null || (parent.exists() ? !parent.isDirectory() : !parent.mkdirs())) {
                error = true;
            }
            if (!error) {
                try {
                    // createNewFile returning false means the file appeared after the exists
                    // check; that is still treated as an error.
                    if (!file.createNewFile()) {
                        error = true;
                    }
                } catch (IOException e) {
                    error = true;
                }
            }
        }

        if (!error) {
            OutputStream outputStream = null;
            try {
                // append=false truncates the old contents, so a shorter stream leaves no trailing
                // bytes from before.
                outputStream = new BufferedOutputStream(new FileOutputStream(file, false), 8192);
                byte[] byteArray = new byte[8192];
                while (true) {
                    // Copies in 8192-byte chunks until read returns -1; only the read count is
                    // written, so a final read of 100 bytes writes just those 100.
                    int read = inputStream.read(byteArray);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(byteArray, 0, read);
                }
            } catch (IOException e) {
                error = true;
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                try {
                    if (outputStream != null)
                        outputStream.close();
                } catch (IOException e) {
                    // Closing flushes the buffered tail, so a close failure means the file may be
                    // incomplete and is reported as an error.
                    error = true;
                }
            }
        }
        return !error;
    }

    /**
     * Turns a content Uri into a File taken from the DATA column of the first row matching the
     * given selection; three provider authorities are handled by rewriting the Uri path instead.
     * Returns null for a null Uri, a null cursor, an empty result or a missing DATA column. An
     * exception from query itself is not caught here.
     */
    public static File getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null)
            return null;
        // Quick check if it is a photo from Google Photos before running the content resolver
        if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
            // For this authority a non-empty last path segment is taken as the file path;
            // otherwise the query below runs.
            String path = TextUtils.isEmpty(uri.getLastPathSegment()) ? null : uri.getLastPathSegment();
            if (path != null) {
                return new File(path);
            }
        }
        if ("com.tencent.mtt.fileprovider".equals(uri.getAuthority())) {
            String filePath = uri.getPath();
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                final File fileExternal = Environment.getExternalStorageDirectory();
                // The Uri path loses its first ten characters and the rest is resolved under the
                // external storage directory.
                return new File(fileExternal, filePath.substring(10));
            }
        } else if ("com.huawei.hidisk.fileprovider".equals(uri.getAuthority())) {
            String filePath = uri.getPath();
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                // Every /root occurrence is removed, so /root/storage/emulated/0/a.jpg becomes
                // /storage/emulated/0/a.jpg.
                return new File(filePath.replace("/root", ""));
            }
        }

        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DATA}, selection, selectionArgs, null);
        if (cursor == null)
            return null;

        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                if (column_index > -1) {
                    path = cursor.getString(column_index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Once a cursor was obtained it is closed on every path, including when reading the
            // row throws.
            cursor.close();
        }

        // The path is wrapped without checking that the file exists.
        return path != null ? new File(path) : null;
    }

    /**
     * Resolves a Uri to a File by trying, in order: known path prefixes mapped onto local
     * directories, the file scheme, document providers, a plain content query, and last a copy of
     * the stream into the cache dir. Only the prefix mapping checks that the file exists; later
     * steps return whatever path they find. uri must not be null, and the result is null when
     * every step fails.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File file = null;
        String pathUri = uri.getPath();

        boolean isOk = false;
        // Environment
        if (pathUri != null) {
            String[] externalPrefixes = new String[]{"/external/", "/external_path/"};

            for (String externalPath : externalPrefixes) {
                if (pathUri.startsWith(externalPath)) {
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + pathUri.replace(externalPath, "/"));
                    if (file.exists()) {
                        isOk = true;
                        break;
                    }
                }
            }

            // The app-directory prefixes map onto the files, cache, external files and external
            // cache dirs; an unavailable external dir gives null and the mapping is skipped.
            if (!isOk) {
                if (pathUri.startsWith("/files_path/")) {
                    file = new File(context.getFilesDir().getAbsolutePath() + pathUri.replace("/files_path/", "/"));
                } else if (pathUri.startsWith("/cache_path/")) {
                    file = new File(context.getCacheDir().getAbsolutePath() + pathUri.replace("/cache_path/", "/"));
                } else if (pathUri.startsWith("/external_files_path/")) {
                    File dir = context.getExternalFilesDir(null);
                    if (dir != null) {
                        file = new File(dir.getAbsolutePath() + pathUri.replace("/external_files_path/", "/"));
                    } else {
                        file = null;
                    }
                } else if (pathUri.startsWith("/external_cache_path/")) {
                    File external = context.getExternalCacheDir();
                    if (external != null) {
                        file = new File(external.getAbsolutePath() + pathUri.replace("/external_cache_path/", "/"));
                    } else {
                        file = null;
                    }
                } else {
                    file = null;
                }

                if (file != null) isOk = file.exists();
            }

            // local
            if (isOk) return file;
        }
        // Reset so that a mapped but missing file from above is never returned by the later steps.
        file = null;

        // File
        if ("file".equals(uri.getScheme())) {
            file = pathUri != null ? new File(pathUri) : null;
        }
        // Documents
        else if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form <volume>:<relative path>; primary means the built-in
                // storage, and any other prefix is compared with volume UUIDs.
                String[] split = documentId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    file = new File(Environment.getExternalStorageDirectory() + "/" + split[1]);
                } else {
                    // Other volumes are found through StorageVolume methods called by reflection:
                    // mounted or read-only volumes are scanned, the primary emulated one is
                    // skipped, and the volume whose UUID equals the id prefix gives the base path.
                    // Reflection failures are swallowed and leave file null.
                    StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                    try {
                        Class<?> cStorageVolume = Class.forName("android.os.storage.StorageVolume");
                        Method mGetVolumeList = sm.getClass().getMethod("getVolumeList");
                        Method mGetUuid = cStorageVolume.getMethod("getUuid");
                        Method mGetState = cStorageVolume.getMethod("getState");
                        Method mGetPath = cStorageVolume.getMethod("getPath");
                        Method mIsPrimary = cStorageVolume.getMethod("isPrimary");
                        Method mIsEmulated = cStorageVolume.getMethod("isEmulated");
                        Object result = mGetVolumeList.invoke(sm);

                        if (result != null) {
                            final int length = Array.getLength(result);

                            for (int i = 0; i < length; i++) {
                                Object storageVolumeElement = Array.get(result, i);
                                Object mounted = mGetState.invoke(storageVolumeElement);

                                if (Environment.MEDIA_MOUNTED.equals(mounted) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(mGetState.invoke(storageVolumeElement))) {
                                    Boolean primary = (Boolean) mIsPrimary.invoke(storageVolumeElement);
                                    Boolean emulated = (Boolean) mIsEmulated.invoke(storageVolumeElement);

                                    if (primary != null && primary && emulated != null && emulated) {
                                        continue;
                                    }

                                    String uuid = (String) mGetUuid.invoke(storageVolumeElement);
                                    if (uuid != null && uuid.equals(type)) {
                                        return new File(mGetPath.invoke(storageVolumeElement) + "/" + split[1]);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // DownloadsProvider
            else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    // raw: ids already hold a path, so raw:/storage/emulated/0/Download/a.pdf
                    // gives the File after the four-character prefix; msf: ids keep only the part
                    // after the colon.
                    if (id.startsWith("raw:")) {
                        return new File(id.substring(4));
                    } else if (id.startsWith("msf:")) {
                        id = id.split(":")[1];
                    }

                    try {
                        // A non-numeric id throws NumberFormatException, which is caught below,
                        // and resolution falls through to the stream copy.
                        long contentId = Long.parseLong(id);
                        String[] contentUriPrefixesToTry = new String[]{
                                "content://downloads/public_downloads",
                                "content://downloads/all_downloads",
                                "content://downloads/my_downloads"
                        };

                        // The three download content Uris are queried in order with the id
                        // appended, and the first one whose DATA column yields a path wins; a
                        // failing query only skips that prefix.
                        for (String contentUriPrefix : contentUriPrefixesToTry) {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), contentId);
                            try {
                                file = getDataColumn(context, contentUri, null, null);
                                if (file != null) {
                                    return file;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                        file = null;
                    }
                } else {
                    file = null;
                }
            }
            // MediaProvider
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Only image ids are looked up, so image:42 queries the images table with _id=42;
                // other media types leave file null and reach the stream copy.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    file = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
                }
            } else if ("content".equals(uri.getScheme())) {
                // Any other document Uri with the content scheme is queried directly for its DATA
                // column.
                file = getDataColumn(context, uri, null, null);
            }
        }
        // MediaStore (and general)
        else if ("content".equals(uri.getScheme())) {
            file = getDataColumn(context, uri, null, null);
        }

        if (file != null) {
            return file;
        }

        // Last resort: the content is copied into a cache file named by the current time in
        // milliseconds, so each call makes a new file that the caller then owns.
        InputStream input = null;
        try {
            input = context.getContentResolver().openInputStream(uri);
            file = new File(context.getCacheDir(), "" + System.currentTimeMillis());
            if (writeStreamToFile(file, input))
                return file;
        } catch (FileNotFoundException ignored) {
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }
        }

        return null;
    }


    /**
     * Writes the bitmap to the shared temp file and opens a chooser for an ACTION_SEND of it;
     * nothing happens when the temp save fails.
     */
    public static void shareImage(Context context, Bitmap bitmap, String pkg) {
        Uri uri = saveTempImage(context, bitmap);
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // setType clears the data set by setDataAndType, so receivers get the Uri through
            // EXTRA_STREAM and the ClipData, which carries the read grant flag.
            intent.setType("image/*");
            // setPackage limits the send to pkg; a null pkg leaves it open to any matching app.
            intent.setPackage(pkg);

            Intent shareIntent = Intent.createChooser(intent, "Compartilhar com:");
            // Each activity that can handle the send is also granted read and write access to the
            // Uri by package name, which covers receivers that do not take the grant from the
            // intent.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            context.startActivity(shareIntent);
        }
    }

    /**
     * Shows a two-button dialog asking for storage permission: OK runs PermissionClickListener
     * with request, and Cancel uses DialogDismissListener. Any exception while building or
     * showing, for example with a finished Activity, is swallowed.
     */
    public static void showStoragePermissionDialog(Context context, MergedHolder request) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("É necessário permissão para salvar no seu dispositivo.");
            builder.setPositiveButton("OK", new PermissionClickListener(request));
            builder.setNegativeButton("Cancelar", new DialogDismissListener());

            builder.create();
            builder.show();
        } catch (Exception ignored) {
        }
    }
}
