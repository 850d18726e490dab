/*
 * Observes the signed-in user and fills the daily list from today's image names, mixing in banner
 * rows, then swaps the loading view for the list. It reads the activity's items, viewModel and
 * views directly, so it can only run once the activity has set them up. The list is filled by the
 * shared addWithAds rule, so banner placement matches the category screens.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;

import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.daily.DailyActivity;

import gallery.CurrentUserObserver;

/**
 * Fills DailyActivity's list once a user is signed in, from today's weekday asset (dia_*), then
 * shows page 1.
 */
public final class DailyUserObserver implements Observer<FirebaseUser> {
    public final int kind;
    public final DailyActivity activity;

    public DailyUserObserver(DailyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(FirebaseUser user) {
        // A kept view model can hand the user over again; the list is filled once.
        if (user == null || !activity.items.isEmpty()) return;

        // getRandomDayImage reads today's list into the dayImages cache on its first call.
        MediaUtils.getRandomDayImage(activity.viewModel.contextRef.context);
        // Banner rows are added only when ads are enabled, so the list can hold names alone; with
        // ads they sit at indexes 2, 8, 14 and so on.
        CurrentUserObserver.addWithAds(activity, activity.items, MediaUtils.dayImages);

        activity.showPage(1);
        // Index 2 is where addWithAds puts the first banner row, so the ad loading starts there.
        activity.loadAdAt(2);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.adContainer.setVisibility(View.VISIBLE);
    }
}
