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

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;
import com.bykv.vk.openvk.cbb.cbb.cbb.sqt.c_2;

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
    final d_2 d = new d_2(0);

    @Test
    public void bufferIsBounded() {
        assertEquals(4096, d_2.l(100).size);
        assertEquals(65536, d_2.l(65536).size);
        assertEquals(1048576, d_2.l(2000000).size);
    }

    @Test
    public void gifEncoderWritesSourceBytes() throws Exception {
        byte[] gif = "GIF89a..".getBytes();
        ByteBuffer data = ByteBuffer.wrap(gif);
        data.position(3);
        SimpleResource<GifDrawable> res = new SimpleResource<>(new GifDrawable(new GifFrameLoader(new GifDecoder(data))));
        File f = tmp.newFile();
        assertTrue(d.e(res, f, new Options()));
        assertArrayEquals(gif, Files.readAllBytes(f.toPath()));
        assertEquals(3, data.position());
        assertFalse(d.e(res, new File(f, "x"), new Options()));
        assertEquals(1, d.i(new Options()));
    }

    @Test
    public void assetInitialisersReadTheSlice() throws Exception {
        AssetFileDescriptor afd = new AssetFileDescriptor(
                ParcelFileDescriptor.open(tmp.newFile(), ParcelFileDescriptor.MODE_READ_ONLY), 7, 20);
        DataSource slice = DataSource.toDataSource(afd.getFileDescriptor(), 7, 20);
        ShadowMediaExtractor.addTrack(slice, new MediaFormat(), new byte[0]);
        ShadowMediaMetadataRetriever.addMetadata(slice, MediaMetadataRetriever.METADATA_KEY_TITLE, "t");
        MediaExtractor ex = new MediaExtractor();
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        d.j(ex, afd);
        d.n(r, afd);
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
        assertArrayEquals(pi.signatures, d.o(pm, "p.x"));
    }

    @Test
    public void preloadOneLoaderPerKeyAndStartsRunner() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        SharedState.pendingTask = new TaskRunner(ran::countDown);
        c_2 req = new c_2("k", "u");
        LoadCallback a = new LoadCallback() {}, b = new LoadCallback() {};
        d.m(app, req, a);
        d.m(app, new c_2("k", "v"), b);
        d.m(app, null, a);
        assertEquals(1, LoaderRegistry.loaders.size());
        assertSame(req, LoaderRegistry.loaders.get("k").request);
        assertEquals(Arrays.asList(a, b), LoaderRegistry.loaders.get("k").callbacks);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        SharedState.pendingTask = null;
        LoaderRegistry.loaders.clear();
    }

    @Test
    public void optionsLifecycleAndDiskCacheRoles() {
        h_2 builder = new h_2();
        assertEquals(4, builder.l);
        assertNotSame(builder.m.build(), builder.m.build());
        boolean[] started = {false};
        d.d(() -> started[0] = true);
        assertTrue(started[0]);
        assertNull(d.k(new ObjectKey("x")));
    }

    @Test
    public void toStringHelper() {
        m s = new m("Cfg");
        s.b(null, "gone");
        s.b(new int[][]{{1, 2}}, "arr");
        s.e("u", null);
        s.c("n", 1);
        s.b("v", null);
        assertEquals("Cfg{gone=null, arr=[[1, 2]], u=null, n=1, v}", s.toString());
        s.b = true;
        assertEquals("Cfg{arr=[[1, 2]], u=null, n=1, v}", s.toString());
    }

    @Test
    public void diskCacheEditor() throws Exception {
        FileStore st = new FileStore(new File(tmp.getRoot(), "c"), 2);
        File f0 = new File(st.directory, "k.0");
        FileEntry en = new FileEntry(f0, new File(st.directory, "k.1"));
        m ed = new m(st, en);
        assertThrows(IllegalStateException.class, ed::f);
        en.currentEditor = ed;
        assertSame(f0, ed.f());
        assertArrayEquals(new boolean[]{true, false}, (boolean[]) ed.d);
        Files.write(f0.toPath(), new byte[]{1});
        ed.a();
        assertFalse(f0.exists());
        assertNull(en.currentEditor);
        en.readable = true;
        en.currentEditor = ed = new m(st, en);
        assertSame(f0, ed.f());
    }

    @Test
    public void registryBuiltOnceRecursionGetsNull() {
        Glide glide = Glide.get(app);
        m[] reg = new m[1];
        Object[] inner = {""};
        int[] calls = {0};
        reg[0] = new m(glide, Collections.emptyList(), new AppGlideModule() {
            @Override
            public void registerComponents(Context c, Glide g, Registry r) {
                calls[0]++;
                inner[0] = reg[0].get();
            }
        });
        i_2 ctx = new i_2(new ContextWrapper(app), null, reg[0], null, null, null, null, null, null, 4);
        assertSame(app, ctx.getBaseContext());
        Registry r = ctx.a();
        assertNotNull(r);
        assertSame(r, ctx.a());
        assertEquals(1, calls[0]);
        assertNull(inner[0]);
        assertNotSame(r, reg[0].get());
        assertEquals(2, calls[0]);
    }
}
