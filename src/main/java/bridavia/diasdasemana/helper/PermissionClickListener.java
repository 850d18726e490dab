/*
 * Dialog button listener that treats the held MergedHolder's b field as a PermissionCallback, asks
 * it to request permission, then dismisses the dialog; showStoragePermissionDialog attaches it to
 * OK.
 */
package bridavia.diasdasemana.helper;

import android.content.DialogInterface;

import androidx.appcompat.app.MergedHolder;

import permission.PermissionCallback;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final MergedHolder request;

    public PermissionClickListener(MergedHolder request) {
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((PermissionCallback) this.request.b).requestPermission();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
