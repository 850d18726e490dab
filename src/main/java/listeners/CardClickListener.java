/*
 * Opens one of three screens from a home card. The kind is fixed at construction and picks the
 * activity class, and a click starts that activity from MainActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import bridavia.diasdasemana.presentation.daily.DailyActivity;
import bridavia.diasdasemana.presentation.main.MainActivity;
import bridavia.diasdasemana.presentation.others.OthersActivity;
import bridavia.diasdasemana.presentation.week.WeekActivity;

/**
 * A home card: kind 0 opens the week, 1 the other categories, 2 today's images.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public CardClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Class<?> target;
        switch (kind) {
            case 0:
                target = WeekActivity.class;
                break;
            case 1:
                target = OthersActivity.class;
                break;
            // Every kind other than 0 and 1 opens DailyActivity, so an unknown kind lands on
            // today's images.
            default:
                target = DailyActivity.class;
                break;
        }
        // An explicit intent with no extras or flags; it always starts from the card's
        // MainActivity.
        activity.startActivity(new Intent(activity, target));
    }
}
