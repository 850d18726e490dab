package listeners;

import com.pgl.ssdk.b0_2;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * AppRate itself opens the store and remembers the answer; the choice is only logged here.
 */
public final class RateDialogListener implements OnClickButtonListener {
    @Override
    public final void onClickButton(int which) {
        b0_2.r("rate dialog button " + which);
    }
}
