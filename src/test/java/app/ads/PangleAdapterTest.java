/*
 * Exercises the Pangle mediation glue under Robolectric. It covers PangleInitManager's one-time
 * SDK start, whose pending callbacks all receive a single result, and CallbackAdapter, one class
 * whose constructor arguments choose the role it plays: ad-event bridge, profile-install reporter,
 * state cell, request sender or value hand-off. The shared Cb recorder turns every callback into
 * text in one string, so each test compares the exact order of events. Tests that read
 * PAGSdk.config clear it first, so they only see what their own initialize calls wrote.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.*;
import com.bytedance.sdk.openadsdk.api.init.*;
import com.google.android.gms.ads.mediation.*;
import java.io.IOException;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import l4.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import w0.*;

@RunWith(RobolectricTestRunner.class)
public class PangleAdapterTest {
  /**
   * One manager per test instance, so pending callbacks and the initialized state build up across
   * all init calls in initOnceFanOutRetry.
   */
  final PangleInitManager m = new PangleInitManager();
  final Context app = RuntimeEnvironment.getApplication();
  /**
   * The failure text each pending callback receives when the SDK cannot start. It has no trailing
   * space, so two failures simply concatenate.
   */
  static final String NO_SDK = "fail Pangle SDK is not available in this build.";

  /**
   * Implements every callback interface the adapters call, so one recorder can be handed to any of
   * them. Each event appends a fixed word, while onSuccess appends the token exactly as given.
   */
  class Cb implements MediationBannerAdCallback, MediationInterstitialAdCallback, MediationNativeAdCallback, MediationRewardedAdCallback, InitializationCompleteCallback,
      com.google.android.gms.ads.mediation.rtb.SignalCallbacks {
    String s = "";
    public void onAdClosed() { s += "closed "; }
    public void onAdOpened() { s += "opened "; }
    public void reportAdClicked() { s += "clicked "; }
    public void reportAdImpression() { s += "impression "; }
    public void onUserEarnedReward() { s += "reward "; }
    public void onInitializationFailed(String msg) { s += "fail " + msg; }
    public void onInitializationSucceeded() { s += "ok"; }
    public void onSuccess(String t) { s += t; }
  }

  /**
   * Returns the recorder at once, so its text shows only what initialize reported synchronously.
   * Anything posted to the main looper appears only after the test runs it.
   */
  Cb init(String appId) {
    Cb c = new Cb();
    m.initialize(app, appId, new PangleInitCallbackAdapter(c));
    return c;
  }

  @Test
  public void initOnceFanOutRetry() {
    PAGSdk.config = null;
    // An empty app id fails synchronously with the invalid-id message, and the next assertion
    // proves the SDK config was never written.
    assertEquals("fail Failed to initialize Pangle SDK. Missing or invalid App ID.", init("").s);
    assertNull(PAGSdk.config);
    // Two calls with id 77 write one config (appId 77, adxId 207, gdprConsent -1, userData holding
    // a "google" value), and neither caller has heard back yet.
    Cb a = init("77"), b = init("77");
    PAGConfig c = PAGSdk.config;
    assertEquals("77 207 -1", c.appId + " " + c.adxId + " " + c.gdprConsent);
    assertTrue(c.userData.contains("\"value\":\"google\""));
    assertEquals("", a.s + b.s);
    // A single main-looper task delivers the failure to both pending callbacks and leaves the
    // looper idle, so one posted result fans out to every waiter.
    shadowMainLooper().runOneTask();
    assertTrue(shadowMainLooper().isIdle());
    assertEquals(NO_SDK + NO_SDK, a.s + b.s);
    // A call made after the failure gets its own failure once the looper runs, and a's record
    // stays unchanged, so earlier callbacks are not told twice.
    Cb d = init("77");
    shadowMainLooper().idle();
    assertEquals(NO_SDK + NO_SDK, a.s + d.s);
    Cb e = init("1"), f = init("1");
    // The first success() answers both e and f with "ok"; the second success() adds nothing to
    // either.
    m.success();
    m.success();
    // Once initialized, a further call answers "ok" synchronously without writing PAGSdk.config,
    // which is why the config cleared just before stays null.
    PAGSdk.config = null;
    assertEquals("okokok", e.s + f.s + init("1").s);
    assertNull(PAGSdk.config);
  }

  /**
   * Drives show, click and dismiss through a CallbackAdapter of the given type. Type 5, the
   * rewarded bridge, also earns a reward and then fails one with code 3 and message "x".
   */
  void events(Object bridge, int type) {
    CallbackAdapter a = new CallbackAdapter(bridge, type);
    a.onAdShowed();
    a.onAdClicked();
    a.onAdDismissed();
    if (type == 5) { a.onUserEarnedReward(null); a.onUserEarnedRewardFail(3, "x"); }
  }

  @Test
  public void adEvents() {
    Cb c = new Cb();
    BannerAdBridge b = new BannerAdBridge(); b.adCallback = c;
    InterstitialAdBridge i = new InterstitialAdBridge(); i.adCallback = c;
    NativeAdBridge n = new NativeAdBridge(); n.adCallback = c;
    RewardedAdBridge r = new RewardedAdBridge(); r.adCallback = c;
    // For bridge types 2, 3 and 5, onAdShowed records "opened impression", onAdClicked records
    // "clicked" and onAdDismissed records "closed".
    String all = "opened impression clicked closed ";
    events(b, 2);
    events(i, 3);
    events(n, 4);
    events(r, 5);
    new CallbackAdapter(c, 0).onBiddingTokenCollected("tk");
    // The native bridge (type 4) records only impression and click. The reward failure is written
    // to the log rather than to the callback, and role 0 hands the bidding token "tk" to
    // onSuccess.
    assertEquals(all + all + "impression clicked " + all + "reward tk", c.s);
    assertTrue(ShadowLog.getLogsForTag("PangleMediationAdapter").get(0).msg.contains("Failed to reward user: x"));
    // A rewarded bridge with no adCallback set must get through the same events without throwing.
    events(new RewardedAdBridge(), 5);
  }

  @Test
  public void profileInstall() {
    // The receiver reports each code through a CallbackAdapter built around itself. The codes list
    // later equals 1 to 11, which shows the adapter stores each code as the broadcast's result
    // code.
    app.registerReceiver(new androidx.profileinstaller.ProfileInstallReceiver() {
      public void onReceive(Context c, Intent in) {
        int code = in.getIntExtra("c", 0);
        new CallbackAdapter(this, 0).onProfileInstallResult(code, code == 7 ? new IOException() : null);
      }
    }, new IntentFilter("pi"), Context.RECEIVER_NOT_EXPORTED);
    List<Integer> codes = new ArrayList<>();
    com.bumptech.glide.MultiRoleCallback d = new com.bumptech.glide.MultiRoleCallback(0);
    for (int code = 1; code <= 11; code++) {
      // The ordered broadcast's final receiver reads the result code left by the first receiver;
      // the initial code passed here is 0.
      app.sendOrderedBroadcast(new Intent("pi").putExtra("c", code), null, new BroadcastReceiver() {
        public void onReceive(Context c, Intent in) { codes.add(getResultCode()); }
      }, null, 0, null, null);
      // Idling before the direct MultiRoleCallback call writes the adapter's log for a code before
      // the direct one. This keeps the two log streams strictly alternating.
      shadowMainLooper().idle();
      d.onProfileInstallResult(code, code == 7 ? new IOException() : null);
    }
    new CallbackAdapter(0).onDiagnosticCompressed();
    d.onDiagnosticCompressed();
    assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", "" + codes);
    String[] s = {"", ""};
    int k = 0;
    // Because entries alternate adapter, direct, adapter and so on, even and odd positions
    // separate the two sources. Each entry keeps the log level, the message and whether a
    // throwable came with it.
    for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ProfileInstaller")) s[k++ % 2] += i.type + i.msg + (i.throwable != null) + ",";
    assertEquals(s[0], s[1]);
    // Levels 3 and 6 are Android's debug and error. The only entry carrying a throwable is the
    // IO-exception one from code 7. It is followed by a parse exception, an entry with an empty
    // message, skip results and finally the compressed-profile diagnostic.
    assertTrue(s[0].matches("3RESULT_INSTALL_SUCCESSfalse,.*,6RESULT_IO_EXCEPTIONtrue,6RESULT_PARSE_EXCEPTIONfalse,3false,3RESULT_INSTALL_SKIP.*,3DIAGNOSTIC_PROFILE_IS_COMPRESSEDfalse,"));
  }

  @Test
  public void stateCell() {
    // Built with 15, the adapter acts as a state cell that starts at StateObjects.uninitialized.
    CallbackAdapter a = new CallbackAdapter(15);
    assertSame(StateObjects.uninitialized, a.getValue());
    State f = new FailedState(5), r3 = new Ranked(3), r4 = new Ranked(4), fin = new FinalState();
    a.updateState(f);
    assertSame(f, a.getValue());
    a.updateState(r3);
    // A new Ranked of equal rank is ignored and the original r3 instance stays, while Ranked(4)
    // replaces it. After FinalState, even Ranked(9) is ignored.
    a.updateState(new Ranked(3));
    assertSame(r3, a.getValue());
    a.updateState(r4);
    assertSame(r4, a.getValue());
    a.updateState(fin);
    a.updateState(new Ranked(9));
    assertSame(fin, a.getValue());
    CallbackAdapter o = new CallbackAdapter(15), n = new CallbackAdapter(15);
    o.updateState(new State(1));
    // After a plain State(1), offering a Ranked state throws UnknownStateException instead of
    // being ignored.
    assertThrows(a2.UnknownStateException.class, () -> o.updateState(r3));
    // Storing null reads back as null through getValue, but the underlying StateRef holds
    // Sentinel.NULL in its place.
    n.updateState(null);
    assertNull(n.getValue());
    assertSame(e7.Sentinel.NULL, ((d7.StateRef) n.getTarget()).value);
  }

  @Test
  public void pairsToString() {
    // The list is read as key/value pairs, one "key: value" line each. A null value prints as
    // "null", and the unpaired trailing "c" is dropped.
    assertEquals("a: 1\nb: null\n", new CallbackAdapter(new j3.StringListHolder(Arrays.asList("a", "1", "b", null, "c"))).toString());
  }

  @Test
  public void sendRequest() throws Exception {
    x5.SocketSession s = new x5.SocketSession(new x5.SocketSession.Descriptor("S/M"));
    u5.Frame f = new u5.Frame(), g = new u5.Frame();
    // With no payload, the path is "/" plus the descriptor name and payloadInPath stays false.
    new CallbackAdapter(s, 0).sendRequest(f, null);
    assertEquals("/S/M" + false, f.path + s.payloadInPath);
    Thread t = new Thread(() -> new CallbackAdapter(s, 0).sendRequest(g, new byte[]{-5, -1}));
    // While the test holds s.state.lock, the payload send cannot finish, so g.path is still null
    // after 300 ms. Once the lock is released, the bytes are encoded into the path after "?" and
    // payloadInPath becomes true.
    synchronized (s.state.lock) {
      t.start();
      t.join(300);
      assertNull(g.path);
    }
    t.join();
    assertEquals("/S/M?+/8=" + true, g.path + s.payloadInPath);
    assertEquals(Arrays.asList(f, g), s.state.sent);
  }

  @Test
  public void handOns() {
    Object tk = new q3.Token(), comp = new androidx.appcompat.app.MergedHolder(0);
    // In role 21 around a ProvideSource, get returns a ProviderResult holding the very same token
    // and component objects.
    x2.ProviderResult pr = (x2.ProviderResult) new CallbackAdapter(new a0.ProvideSource(tk, comp), 21).get();
    assertTrue(pr.token == tk && pr.component == comp);
    x2.ProviderState st = new x2.ProviderState();
    st.first = 1; st.fourth = 4; st.seventh = 7;
    x2.ProviderSnapshot p = (x2.ProviderSnapshot) new CallbackAdapter(st, 0).get();
    // The snapshot carries only the fields set on the state; the unset second, third, fifth and
    // sixth fields come back null.
    assertEquals(Arrays.asList(1, null, null, 4, null, null, 7), Arrays.asList(p.first, p.second, p.third, p.fourth, p.fifth, p.sixth, p.seventh));
    List<Object> seen = new ArrayList<>();
    // The stream receives a SinkWrapper around the test's collector rather than the collector
    // itself, and both emitted values reach the collector in order.
    a0.ValueStream vs = (sink, c) -> { seen.add(sink instanceof d7.SinkWrapper); sink.emit("a", c); return sink.emit("b", c); };
    new CallbackAdapter(vs, 0).collect((v, c) -> { seen.add(v); return Unit.INSTANCE; }, new Continuation<Unit>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object o) { }
    });
    assertEquals(Arrays.asList(true, "a", "b"), seen);
    CallbackAdapter rd = new CallbackAdapter(new com.google.firebase.datastorage.StoredValues(Collections.singletonMap("k", "v")), 0);
    // read returns the stored value for a key that is present ("v") and the request's default for
    // a missing one ("d").
    assertEquals("vd", "" + rd.read(new ReadRequest("k", "d")) + rd.read(new ReadRequest("z", "d")));
    w5.AdSession.StateHandler h = new w5.AdSession.StateHandler();
    // Enabling the session adds its id 3 to the handler's enabled set.
    new CallbackAdapter(new w5.AdSession(h, 3), 0).setEnabled(true);
    assertEquals("{3}", h.enabled.toString());
  }
}
