/*
 * Implements many small callback and factory interfaces in one class, so one object can be handed
 * wherever any of them is wanted. The methods share no instance state: request options, a
 * size-clamped output buffer, lifecycle listeners started at once, fresh engine entries, GIF bytes
 * written to a file, profile-install result logging, media sources read from an asset slice, a
 * disk cache that keeps nothing, package signatures, and preload registration. Only preload
 * touches shared state, namely the static loader map and SharedState.pendingTask.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.appcompat.app.MergedHolder;
import androidx.fragment.app.FrameWaiterScreen;
import androidx.fragment.app.SetupHost;
import androidx.profileinstaller.ProfileInstaller;

import buffer.BoundedBuffer;

import cache.FileCache;

import callback.LoadCallback;
import callback.LoadHandler;

import engine.EngineEntry;
import com.bumptech.glide.load.engine.Resource;

import gif.GifDrawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.manager.LifecycleListener;
import load.ResourceEncoder;

import loader.Loader;
import loader.LoaderRegistry;

import media.MediaInitializer;

import com.bumptech.glide.util.pool.FactoryPools;

import s1.ProfileInstallCallback;

import com.bumptech.glide.request.RequestOptions;

import runner.TaskRunner;

import setup.SetupConfig;

import state.SharedState;

import task.Task;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A single instance serves several unrelated callback and factory roles. Each overridden method
 * stands alone, and none of them reads the field size.
 */
public class MultiRoleCallback implements androidx.customview.widget.CallbackRole, LoadHandler, Glide.RequestOptionsFactory, com.bumptech.glide.manager.Lifecycle,
        com.bumptech.glide.manager.ScreenFrameWaiter, com.bumptech.glide.manager.ManagerRole, MediaInitializer, ResourceEncoder,
        ProfileInstallCallback, FactoryPools.Factory, FileCache {

    public final int size;

    public MultiRoleCallback(SetupConfig config, SetupHost host) {
        // Both arguments are ignored, so this constructor always sets size to 10.
        this.size = 10;
    }

    /**
     * The caller chooses the value; GlideBuilderSettings passes 7.
     */
    public MultiRoleCallback(int size) {
        this.size = size;
    }

    /**
     * These statics are never assigned in this class, so each stays null until other code sets it.
     */
    public static SharedPreferences settingsPrefs;
    public static MultiRoleCallback b;
    public static MultiRoleCallback sharedInstance;
    public static MultiRoleCallback settings;

    /**
     * Every call returns a new RequestOptions, so a caller changing its copy leaves other callers'
     * copies alone.
     */
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    // Clamps the requested size to the range 4096..1048576.
    public static BoundedBuffer boundedBuffer(int requested) {
        // A fresh in-memory sink goes to BoundedBuffer along with the clamped size; the stream
        // itself starts at its default capacity.
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // Worked values: 100 becomes 4096, 65536 stays 65536, and 2000000 becomes 1048576. Zero
        // and negative requests also end at 4096.
        int atLeast = Math.max(4096, requested);
        int bounded = Math.min(1048576, atLeast);
        return new BoundedBuffer(sink, bounded);
    }

    /**
     * Calls onStart at once and keeps no reference, so the listener is never told of a later stop
     * and removeListener has nothing to undo.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * Registers nothing on the screen, so the call has no effect.
     */
    @Override
    public void registerSelf(FrameWaiterScreen screen) {

    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }

    private final void p(Object value) {

    }

    /**
     * Each call makes a new, empty EngineEntry for the pool to hand out.
     */
    @Override
    public Object create() {
        return new EngineEntry();
    }

    /**
     * Logs at debug level under the ProfileInstaller tag and has no other effect.
     */
    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        // The bytes are reached through the state, frameLoader and decoder fields; a null along
        // that path throws NullPointerException, which the catch below does not handle.
        GifDrawable drawable = (GifDrawable) resource.get();
        try {
            // The decoder's source bytes are written as they are, with no re-encoding. The
            // read-only view has its own position, so writing it leaves the decoder's buffer
            // untouched.
            ByteBuffer buffer = drawable.state.frameLoader.decoder.data.asReadOnlyBuffer();
            ByteBufferUtil.toFile(buffer, file);
            return true;
        } catch (IOException exception) {
            // The warning appears only when that tag is loggable at WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
            }

            // Only IOException is turned into false. A data object that is not a GIF resource
            // throws ClassCastException before the try.
            return false;
        }
    }

    /**
     * Gives 1 for every options value; options is not read.
     */
    @Override
    public int getEncodeStrategy(Options options) {
        return 1;
    }

    @Override
    public void onProfileInstallResult(int resultCode, Object throwable) {
        // Codes not listed below, such as 9, log an empty message.
        String message = "";
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                message = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                message = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10: // RESULT_INSTALL_SKIP_FILE_SUCCESS
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11: // RESULT_DELETE_SKIP_FILE_SUCCESS
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log the throwable, at error level, so for them it must be a
        // Throwable or null. All other codes ignore it and log at debug level.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    /**
     * data must be an AssetFileDescriptor, or the cast throws ClassCastException; an IOException
     * from setDataSource passes on to the caller.
     */
    @Override
    public void initializeExtractor(MediaExtractor extractor, Object data) throws IOException {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
        // Offset and length limit reading to the asset's own slice, because the descriptor can
        // point into a larger shared file.
        long startOffset = descriptor.getStartOffset();
        long length = descriptor.getLength();
        extractor.setDataSource(fileDescriptor, startOffset, length);
    }

    /**
     * Reads the same asset slice as initializeExtractor, but for metadata; this setDataSource
     * declares no checked exception, so none is declared here.
     */
    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) data;
        FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
        long startOffset = descriptor.getStartOffset();
        long length = descriptor.getLength();
        retriever.setDataSource(fileDescriptor, startOffset, length);
    }

    @Override
    public File get(Key key) {
        // Always returns null, whatever the key.
        return null;
    }

    /**
     * Returns whatever array the PackageInfo holds, with no copy or check.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Without GET_SIGNATURES, info.signatures is not filled. A missing package throws
        // NameNotFoundException.
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info.signatures;
    }

    /**
     * Joins the callback to the one Loader kept per request key in LoaderRegistry.loaders, making
     * that Loader from this context and request when the key is new, and then starts SharedState's
     * pending task if one is set.
     */
    public void preload(Context context, com.bykv.vk.openvk.cbb.cbb.cbb.sqt.PreloadItem preloadRequest, LoadCallback callback) {
        // The lookup and insert happen under one class lock, so concurrent calls with the same key
        // share one Loader and every callback is added to it. A null request registers nothing.
        synchronized (LoaderRegistry.class) {
            if (preloadRequest != null) {
                // Lookup is by key only: a later request with the same key but another url joins
                // the Loader made for the first request.
                Loader preloadQueue = (Loader) LoaderRegistry.loaders.get(preloadRequest.getKey());
                if (preloadQueue == null) {
                    preloadQueue = new Loader(context, preloadRequest);
                    LoaderRegistry.loaders.put(preloadRequest.getKey(), preloadQueue);
                    preloadRequest.getUrl();
                    preloadRequest.getKey();
                }
                // Runs for new and existing Loaders alike, so the callback of the call that made
                // the Loader is added too.
                preloadQueue.addCallback(callback);
                preloadRequest.getUrl();
                preloadRequest.getKey();
            }
        }
        // This runs after the lock is released and even for a null request. The pending task must
        // be a TaskRunner, otherwise the cast throws.
        Task pendingTask = SharedState.pendingTask;
        // The task is read once into a local, so a change made by another thread after that read
        // is not seen by this call.
        if (pendingTask != null) {
            ((TaskRunner) pendingTask).start();
        }
    }

    /**
     * Stores nothing and never uses the writer, so the cache stays empty and get() keeps returning
     * null.
     */
    @Override
    public void put(Key key, MergedHolder writer) {
    }
}
