/*
 * Gathers everything for one preload request: the context, the request itself and the callbacks to
 * notify. Callbacks only ever accumulate here, since nothing removes them.
 */
package loader;

import android.content.Context;

import callback.LoadCallback;

import com.bykv.vk.openvk.cbb.cbb.cbb.sqt.PreloadItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Preloads one request; every callback added for the same request is kept here.
 */
public final class Loader {
    public final Context context;
    public final PreloadItem request;
    /**
     * Copy-on-write, so a callback can be added while others iterate the list, without a lock.
     */
    public final List<LoadCallback> callbacks = new CopyOnWriteArrayList<>();

    public Loader(Context context, PreloadItem request) {
        this.context = context;
        this.request = request;
    }

    public void addCallback(LoadCallback callback) {
        // Duplicates are kept, so a callback added twice is stored twice.
        callbacks.add(callback);
    }
}
