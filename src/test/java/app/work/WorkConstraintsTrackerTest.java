/*
 * Drives WorkConstraintsTracker with real broadcasts and Robolectric's connectivity shadows. A
 * listener records each "met" or "not" report together with its ids. setUp clears
 * Trackers.instance so each test builds fresh trackers that read the device state at that moment.
 * isWorkAllowed is checked alongside the reports.
 */
package app.work;

import static android.net.NetworkInfo.DetailedState.CONNECTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import taskexecutor.WorkTaskExecutor;
import trackers.ConstraintTracker;
import trackers.Trackers;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    /**
     * Every listener report in call order, written as "met" or "not" followed by the id list.
     */
    final List<String> told = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();
    WorkConstraintsTracker tracker;

    @Before
    public void setUp() {
        Trackers.instance = null;
        tracker = new WorkConstraintsTracker(app, new WorkTaskExecutor(), new WorkConstraintsListener() {
            public void onAllConstraintsMet(List<String> ids) { told.add("met" + ids); }
            public void onAllConstraintsNotMet(List<String> ids) { told.add("not" + ids); }
        });
    }

    static WorkSpec spec(String id, Constraints.Builder c) {
        WorkSpec s = new WorkSpec(id, "W");
        s.constraints = c.build();
        return s;
    }

    static Constraints.Builder net(NetworkType t) {
        return new Constraints.Builder().setRequiredNetworkType(t);
    }

    /**
     * Every broadcast carries discharging status and level 10 of 100, and this test file treats
     * that level as low battery. Idling the main looper delivers the broadcast to receivers before
     * send returns.
     */
    void send(String action, boolean sticky) {
        Intent i = new Intent(action).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100);
        if (sticky) app.sendStickyBroadcast(i); else app.sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Uses the id as the assertion message, so a failure names the work item.
     */
    void allowed(boolean yes, String... ids) {
        for (String id : ids) assertEquals(id, yes, tracker.isWorkAllowed(id));
    }

    @Test
    public void trackedIdsAreToldWhetherTheyMayRunAsTheDeviceChanges() {
        // Sticky broadcasts let trackers that register later read the current state: discharging,
        // with storage low.
        send(Intent.ACTION_BATTERY_CHANGED, true);
        send(Intent.ACTION_DEVICE_STORAGE_LOW, true);
        Constraints.Builder charging = new Constraints.Builder().setRequiresCharging(true);
        // b has no constraints and is always allowed, while a and c are blocked at once by the
        // state already known.
        tracker.replaceTrackedWorkIds(Arrays.asList(spec("a", charging), spec("b", new Constraints.Builder()),
                spec("c", new Constraints.Builder().setRequiresCharging(true).setRequiresStorageNotLow(true))));
        allowed(false, "a", "c");
        allowed(true, "b");
        send(BatteryManager.ACTION_CHARGING, false);
        allowed(true, "a");
        send(Intent.ACTION_DEVICE_STORAGE_OK, false);
        send(BatteryManager.ACTION_DISCHARGING, false);
        // Each controller reports its own ids when tracking starts: charging sends not[a, c] and
        // storage sends not[c]. Charging then frees a; storage OK frees c, which was already
        // charging. Discharging blocks both again.
        assertEquals(Arrays.asList("not[a, c]", "not[c]", "met[a]", "met[c]", "not[a, c]"), told);
    }

    @Test
    public void noValueNeverBlocksAndResetDropsIdsOnce() {
        tracker.replaceTrackedWorkIds(Arrays.asList(spec("a", new Constraints.Builder().setRequiresCharging(true))));
        // No battery broadcast has been sent, so the tracker has no value yet and does not block
        // a.
        allowed(true, "a");
        send(BatteryManager.ACTION_DISCHARGING, false);
        allowed(false, "a");
        // The battery tracker is kept before reset so its listener list can be checked afterwards.
        ConstraintTracker battery = Trackers.instance.batteryChargingTracker;
        tracker.reset();
        // Only the first reset reports not[a] for the dropped id; the second finds nothing
        // tracked. The charging broadcast after reset reaches no controller, so told gains nothing
        // more.
        tracker.reset();
        allowed(true, "a");
        assertTrue(battery.listeners.isEmpty() && tracker.controllers[0].matchingWorkIds.isEmpty());
        send(BatteryManager.ACTION_CHARGING, false);
        assertEquals(Arrays.asList("not[a]", "not[a]"), told);
    }

    @Test
    public void eachControllerRule() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected mobile network. The validated capability is attached
        // only to this network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        send(Intent.ACTION_BATTERY_CHANGED, true);
        tracker.replaceTrackedWorkIds(Arrays.asList(spec("conn", net(NetworkType.CONNECTED)), spec("unm", net(NetworkType.UNMETERED)),
                spec("nr", net(NetworkType.NOT_ROAMING)), spec("met", net(NetworkType.METERED)),
                spec("low", new Constraints.Builder().setRequiresBatteryNotLow(true))));
        // On the mobile network, the connected, not-roaming and metered rules pass; unmetered
        // fails, and low is blocked by the 10 percent level.
        allowed(true, "conn", "nr", "met");
        allowed(false, "unm", "low");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        wifi.setRoaming(true);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The test fires onLost on each registered callback so the network tracker re-reads the
        // new active network.
        shadowOf(cm).getNetworkCallbacks().forEach(cb -> cb.onLost(null));
        send(Intent.ACTION_BATTERY_OKAY, false);
        // On the roaming wifi network only the unmetered rule passes, and the battery-okay
        // broadcast frees low.
        allowed(true, "unm", "low");
        allowed(false, "conn", "nr", "met");
        // With no active network at all, every network rule fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).getNetworkCallbacks().forEach(cb -> cb.onLost(null));
        ShadowLooper.idleMainLooper();
        allowed(false, "conn", "unm", "nr", "met");
    }
}
