/*
 * Handles a tap on one of ShareActivity's share buttons, using the activity's current image.
 * Depending on target it hands the image to MediaUtils.shareImage for one app package or for a
 * chooser, or it saves the image to the gallery. When saving still needs storage permission, it
 * shows the permission dialog with itself as callback. The dialog's confirmation then comes back
 * as requestPermission(), which asks the system. A tap before any image exists only shows the
 * failure toast.
 */
package p5;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.MergedHolder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.share.ShareActivity;

import permission.PermissionCallback;

/**
 * A share button: target 0 WhatsApp, 1 Facebook, 2 Instagram, 3 Telegram, 4 any app, 5 save to the
 * gallery. It is also the callback the storage dialog's OK runs.
 */
public final class ShareClickListener implements View.OnClickListener, PermissionCallback {
    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Indexed by targets 0 to 3, so this order must match the targets the buttons are created
     * with.
     */
    public static final String[] PACKAGES = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "org.telegram.messenger"};
    public final int target;
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Bitmap image = activity.sharedImage;
        if (image == null) {
            activity.showFailureToast();
            return;
        }
        // Example: target 2 shares to PACKAGES[2], and any target above 4 falls through to the
        // save branch.
        if (target < 4) {
            MediaUtils.shareImage(activity, image, PACKAGES[target]);
        } else if (target == 4) {
            // No package: the chooser offers every app that takes an image.
            MediaUtils.shareImage(activity, image, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below Android 10 the file is written directly, which needs the storage permission.
            MergedHolder request = new MergedHolder(13);
            request.b = this;
            MediaUtils.showStoragePermissionDialog(activity, request);
        } else if (MediaUtils.saveImageToGallery(activity, image) == null) {
            activity.showFailureToast();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Imagem salva na galeria!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void requestPermission() {
        // The system reports the user's answer to the activity's permission-result callback with
        // request code 2.
        ActivityCompat.requestPermissions(activity, new String[]{STORAGE}, 2);
    }
}
