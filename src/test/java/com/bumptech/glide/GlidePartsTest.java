/*
 * Exercises helpers placed in the Glide package. One MultiRoleCallback serves as buffer sizer, GIF
 * encoder, media source initialiser, signature reader, preloader, lifecycle and disk cache.
 * MultiRoleSupplier acts as a toString builder, a disk cache editor and a registry supplier. A
 * TemporaryFolder gives each test fresh files, and the preload test resets the static state it
 * sets.
 */
package com.bumptech.glide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.bykv.vk.openvk.cbb.cbb.cbb.sqt.PreloadItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import callback.LoadCallback;
import gif.*;
import loader.*;
import runner.TaskRunner;
import state.SharedState;
import storage.*;

@RunWith(RobolectricTestRunner.class)
public class GlidePartsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance per test method, so every test gets its own callback.
     */
    final MultiRoleCallback d = new MultiRoleCallback(0);

    @Test
    public void bufferIsBounded() {
        // Requests are clamped to the range 4096 to 1048576: 100 rises to 4096, 65536 passes
        // through, and 2000000 falls to 1048576.
        assertEquals(4096, MultiRoleCallback.boundedBuffer(100).size);
        assertEquals(65536, MultiRoleCallback.boundedBuffer(65536).size);
        assertEquals(1048576, MultiRoleCallback.boundedBuffer(2000000).size);
    }

    @Test
    public void gifEncoderWritesSourceBytes() throws Exception {
        byte[] gif = "GIF89a..".getBytes();
        ByteBuffer data = ByteBuffer.wrap(gif);
        // Moving the position to 3 checks that the encoder writes the whole backing array, not
        // only the remaining bytes.
        data.position(3);
        SimpleResource<GifDrawable> res = new SimpleResource<>(new GifDrawable(new GifFrameLoader(new GifDecoder(data))));
        File f = tmp.newFile();
        assertTrue(d.encode(res, f, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(f.toPath()));
        // Encoding must not move the caller's buffer position.
        assertEquals(3, data.position());
        // A path under a regular file cannot be created, so encode reports false rather than
        // throwing.
        assertFalse(d.encode(res, new File(f, "x"), new Options()));
        assertEquals(1, d.getEncodeStrategy(new Options()));
    }

    @Test
    public void assetInitialisersReadTheSlice() throws Exception {
        AssetFileDescriptor afd = new AssetFileDescriptor(
                ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_ONLY), 7, 20);
        // The shadow data is keyed on the same descriptor, offset 7 and length 20. The extractor
        // and retriever find the track and title only if they were initialised with the
        // descriptor's slice.
        DataSource slice = DataSource.toDataSource(afd.getFileDescriptor(), 7, 20);
        ShadowMediaExtractor.addTrack(slice, new MediaFormat(), new byte[0]);
        ShadowMediaMetadataRetriever.addMetadata(slice, MediaMetadataRetriever.METADATA_KEY_TITLE, "t");
        MediaExtractor ex = new MediaExtractor();
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        d.initializeExtractor(ex, afd);
        d.initializeRetriever(r, afd);
        assertEquals(1, ex.getTrackCount());
        assertEquals("t", r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
    }

    @Test
    public void signaturesOfPackage() throws Exception {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "p.x";
        pi.signatures = new Signature[]{new Signature("0102")};
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).installPackage(pi);
        // getSignatures returns the signatures recorded for the installed package.
        assertArrayEquals(pi.signatures, d.getSignatures(pm, "p.x"));
    }

    @Test
    public void preloadOneLoaderPerKeyAndStartsRunner() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The runner counts down the latch when it runs, which shows that preload starts the
        // pending task.
        SharedState.pendingTask = new TaskRunner(ran::countDown);
        PreloadItem req = new PreloadItem("k", "u");
        LoadCallback a = new LoadCallback() {}, b = new LoadCallback() {};
        d.preload(app, req, a);
        // The same key with another URL adds its callback to the existing loader and keeps the
        // first request.
        d.preload(app, new PreloadItem("k", "v"), b);
        // A null request is ignored, so callback a is not added twice and no second loader
        // appears.
        d.preload(app, null, a);
        assertEquals(1, LoaderRegistry.loaders.size());
        assertSame(req, LoaderRegistry.loaders.get("k").request);
        assertEquals(Arrays.asList(a, b), LoaderRegistry.loaders.get("k").callbacks);
        // Waits up to 5 s because the runner may run on another thread.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        SharedState.pendingTask = null;
        LoaderRegistry.loaders.clear();
    }

    @Test
    public void optionsLifecycleAndDiskCacheRoles() {
        GlideBuilderSettings builder = new GlideBuilderSettings();
        assertEquals(Log.INFO, builder.logLevel);
        // The factory builds a new options object on each call.
        assertNotSame(builder.defaultRequestOptionsFactory.build(), builder.defaultRequestOptionsFactory.build());
        boolean[] started = {false};
        d.addListener(new LifecycleListener() {
            public void onStart() { started[0] = true; }
            public void onStop() { }
            public void onDestroy() { }
        });
        // Adding a listener calls onStart at once, so the instance behaves as an already started
        // lifecycle.
        assertTrue(started[0]);
        // Nothing has been stored, so looking up any key gives null.
        assertNull(d.get(new ObjectKey("x")));
    }

    @Test
    public void toStringHelper() {
        MultiRoleSupplier s = new MultiRoleSupplier("Cfg");
        s.addHolder(null, "gone");
        s.addHolder(new int[][]{{1, 2}}, "arr");
        s.addUnconditionalHolder("u", null);
        s.add("n", 1);
        s.addHolder("v", null);
        // A null value prints as name=null and an array prints deeply. A holder with a null name
        // prints only its value, as with v.
        assertEquals("Cfg{gone=null, arr=[[1, 2]], u=null, n=1, v}", s.toString());
        s.b = true;
        // With s.b set, the null-valued entry added through addHolder is dropped, while the
        // unconditional u=null stays.
        assertEquals("Cfg{arr=[[1, 2]], u=null, n=1, v}", s.toString());
    }

    @Test
    public void diskCacheEditor() throws Exception {
        FileStore st = new FileStore(new File(tmp.getRoot(), "c"), 2);
        File f0 = new File(st.directory, "k.0");
        FileEntry en = new FileEntry(f0, new File(st.directory, "k.1"));
        MultiRoleSupplier ed = new MultiRoleSupplier(st, en);
        // getFile throws until the entry's currentEditor is this editor.
        assertThrows(IllegalStateException.class, ed::getFile);
        en.currentEditor = ed;
        assertSame(f0, ed.getFile());
        // After getFile, ed.d reads true for index 0 and false for index 1.
        assertArrayEquals(new boolean[]{true, false}, (boolean[]) ed.d);
        Files.write(f0.toPath(), new byte[]{1});
        ed.abort();
        // abort deletes the file written for the entry and clears the entry's currentEditor.
        assertFalse(f0.exists());
        assertNull(en.currentEditor);
        en.readable = true;
        en.currentEditor = ed = new MultiRoleSupplier(st, en);
        // On a readable entry, a new editor still returns the first file.
        assertSame(f0, ed.getFile());
    }

    @Test
    public void registryBuiltOnceRecursionGetsNull() {
        Glide glide = Glide.get(app);
        MultiRoleSupplier[] reg = new MultiRoleSupplier[1];
        Object[] inner = {""};
        int[] calls = {0};
        reg[0] = new MultiRoleSupplier(glide, Collections.emptyList(), new AppGlideModule() {
            @Override
            public void registerComponents(Context c, Glide g, Registry r) {
                calls[0]++;
                // Calling the supplier from inside registerComponents is re-entrant, and the test
                // expects null here rather than a nested build.
                inner[0] = reg[0].get();
            }
        });
        GlideAppContext ctx = new GlideAppContext(new ContextWrapper(app), null, reg[0], null, null, null, null, null, null, 4);
        // The base context is the application rather than the wrapper passed in.
        assertSame(app, ctx.getBaseContext());
        Registry r = ctx.getRegistry();
        assertNotNull(r);
        // The registry is built once and cached, so the module runs only once.
        assertSame(r, ctx.getRegistry());
        assertEquals(1, calls[0]);
        assertNull(inner[0]);
        // Calling the supplier directly builds a fresh registry and runs the module a second time.
        assertNotSame(r, reg[0].get());
        assertEquals(2, calls[0]);
    }
}
