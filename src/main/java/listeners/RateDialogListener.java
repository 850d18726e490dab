/*
 * Handles the rate dialog's button callback by writing the button's number to the warning log;
 * nothing else changes.
 */
package listeners;

import com.pgl.ssdk.SdkLog;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * AppRate itself opens the store and remembers the answer; the choice is only logged here.
 */
public final class RateDialogListener implements OnClickButtonListener {
    @Override
    public final void onClickButton(int which) {
        SdkLog.warn("rate dialog button " + which);
    }
}
