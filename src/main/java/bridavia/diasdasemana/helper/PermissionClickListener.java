package bridavia.diasdasemana.helper;

import android.content.DialogInterface;

import androidx.appcompat.app.MergedHolder;

import permission.PermissionCallback;

/**
 * Positive-button handler for the storage permission dialog.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final MergedHolder callback;

    public PermissionClickListener(MergedHolder callback) {
        this.callback = callback;
    }

    /**
     * Requests the permission first, then dismisses the dialog when one is given; a null dialog is
     * tolerated.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((PermissionCallback) this.callback.b).requestPermission();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
