/*
 * Click handler that closes whichever dialog it is attached to, whatever button was pressed, by
 * dismissing and then cancelling it when the dialog is non-null.
 */
package bridavia.diasdasemana.helper;

import android.content.DialogInterface;

/*
 * Listener que fecha o diálogo.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener{
    @Override
    public final void onClick(DialogInterface dialog, int whichButton){
        if(dialog != null){
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
