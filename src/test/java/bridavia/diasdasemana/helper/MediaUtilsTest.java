/*
 * Checks the MediaUtils file helpers. getFileFromUri maps the first path segment of a content URI
 * onto the matching app or storage directory, returns file URIs as plain paths and copies any
 * other content into a file. writeStreamToFile creates parent folders, replaces old content and
 * ignores a null stream.
 */
package bridavia.diasdasemana.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import java.io.*;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    final Context c = RuntimeEnvironment.getApplication();

    File make(File dir, String name) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        // Returns null when the file already existed, so each test relies on a fresh sandbox.
        return f.createNewFile() ? f : null;
    }

    File get(String uri) { return MediaUtils.getFileFromUri(c, Uri.parse(uri)); }

    InputStream in(String s) { return new ByteArrayInputStream(s.getBytes()); }

    String read(File f) throws IOException { return new String(Files.readAllBytes(f.toPath())); }

    @Test
    public void getFileFromUriPrefixesAndSchemes() throws Exception {
        assertEquals(make(Environment.getExternalStorageDirectory(), "DCIM/a.jpg"), get("content://p/external/DCIM/a.jpg"));
        assertEquals(make(c.getFilesDir(), "f.jpg"), get("content://p/files_path/f.jpg"));
        assertEquals(make(c.getCacheDir(), "c.jpg"), get("content://p/cache_path/c.jpg"));
        assertEquals(make(c.getExternalFilesDir(null), "e.jpg"), get("content://p/external_files_path/e.jpg"));
        assertEquals(make(c.getExternalCacheDir(), "i/t.jpg"), get("content://p/external_cache_path/i/t.jpg"));
        // A mapped path whose file does not exist yields null, even under the app's own authority.
        assertNull(get("content://bridavia.diasdasemana.fileprovider/cache_path/none.jpg"));
        // A file URI becomes its path with no existence check.
        assertEquals(new File("/x/y.jpg"), get("file:///x/y.jpg"));
        Uri other = Uri.parse("content://other/doc");
        shadowOf(c.getContentResolver()).registerInputStream(other, in("abc"));
        // Unknown providers are read through the content resolver, so the returned file holds the
        // stream's bytes.
        assertEquals("abc", read(MediaUtils.getFileFromUri(c, other)));
    }

    @Test
    public void writeStreamToFileReplacesOrSkips() throws Exception {
        File f = new File(c.getCacheDir(), "d/e/out");
        // A null stream creates neither the file nor its parent folders.
        MediaUtils.writeStreamToFile(f, null);
        assertFalse(f.exists());
        MediaUtils.writeStreamToFile(f, in("long content"));
        MediaUtils.writeStreamToFile(f, in("short"));
        // Writing "short" over "long content" leaves only "short", so the old content is replaced
        // rather than overwritten in place.
        assertEquals("short", read(f));
        MediaUtils.writeStreamToFile(f.getParentFile(), in("x"));
        // Writing to an existing directory does not throw and leaves the directory in place.
        assertTrue(f.getParentFile().isDirectory());
    }
}
