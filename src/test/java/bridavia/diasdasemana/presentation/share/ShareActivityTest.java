/*
 * Checks the share screen, which receives a JPEG as the "image" extra. Four buttons send it to
 * fixed app packages through a chooser, one sends it to any app, and one saves it to the gallery.
 * Without an image, every button only shows an error toast. Sent images travel as file provider
 * URIs and are decoded back to confirm they are the 20 by 10 bitmap.
 */
package bridavia.diasdasemana.presentation.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.Cursor;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.MergedHolder;
import androidx.core.content.FileProvider;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import bridavia.diasdasemana.R;
import bridavia.diasdasemana.helper.MediaUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Order matters: the first four buttons map to the package list in namedApps, followed by the
     * generic share and the download button.
     */
    int[] ids = {R.id.bt_whatsapp, R.id.bt_facebook, R.id.bt_instagram, R.id.bt_telegram, R.id.bt_share, R.id.bt_download};

    // FileProvider caches its roots statically; each test has new dirs.
    @Before
    public void dropRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    ShareActivity open(boolean image) {
        Intent in = new Intent();
        // The 20 by 10 bitmap gives a width of 20 to check after the round trip.
        if (image) in.putExtra("image", MediaUtils.toJpegBytes(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)));
        return Robolectric.buildActivity(ShareActivity.class, in).setup().get();
    }

    String share(ShareActivity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // The started activity is a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("bridavia.diasdasemana.fileprovider", uri.getAuthority());
        // Reading through the app's own resolver shows that the URI points at the stored JPEG.
        assertEquals(20, BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri)).getWidth());
        // The package is null when the chooser may offer any app.
        return send.getPackage();
    }

    @Test
    public void namedApps() throws Exception {
        ShareActivity a = open(true);
        // The ad background's minimum height follows the screen configuration: 150 here, and 600
        // and 750 under the qualifiers of the next two tests.
        assertEquals(150, a.adBackground.getMinimumHeight());
        String[] pkgs = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "org.telegram.messenger"};
        for (int i = 0; i < 4; i++) assertEquals(pkgs[i], share(a, ids[i]));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void anyApp() throws Exception {
        ShareActivity a = open(true);
        assertEquals(600, a.adBackground.getMinimumHeight());
        assertNull(share(a, R.id.bt_share));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void saveToGallery() {
        // Saving to the gallery needs mounted external storage.
        ShadowEnvironment.setExternalStorageState("mounted");
        ShareActivity a = open(true);
        assertEquals(750, a.adBackground.getMinimumHeight());
        View save = a.findViewById(R.id.bt_download);
        save.performClick();
        assertEquals("Imagem salva na galeria!", ShadowToast.getTextOfLatestToast());
        Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "is_pending"}, null, null, null);
        c.moveToFirst();
        assertTrue(c.getString(0).contains("/DCIM/bridavia.diasdasemana/"));
        // An is_pending value of 0 means the saved entry is no longer marked pending.
        assertEquals(0, c.getInt(1));
        assertEquals(20, BitmapFactory.decodeFile(c.getString(0)).getWidth());
        // Below Android 10 (not at sdk 35) save shows this dialog.
        MergedHolder request = new MergedHolder(13);
        request.b = shadowOf(save).getOnClickListener();
        // The negative button runs first so its check sees no permission request yet. In the other
        // order, the positive click's request would still be recorded.
        for (int b : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            MediaUtils.showStoragePermissionDialog(a, request);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            d.getButton(b).performClick();
            ShadowLooper.idleMainLooper();
            // Both buttons close the dialog, but only the positive one requests the permission.
            assertFalse(d.isShowing());
            assertEquals(b == AlertDialog.BUTTON_POSITIVE, shadowOf(a).getLastRequestedPermission() != null);
        }
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void noImage() {
        ShareActivity a = open(false);
        for (int id : ids) a.findViewById(id).performClick();
        // Each of the six clicks shows a toast, and none of them starts an activity.
        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("Falha! Reinicie o app.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
