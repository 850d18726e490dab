package loader;

import android.content.Context;

import callback.LoadCallback;

import com.bykv.vk.openvk.cbb.cbb.cbb.sqt.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Preloads one request; every callback added for the same request is kept here.
 */
public final class Loader {
    public final Context context;
    public final c_2 request;
    public final List<LoadCallback> callbacks = new CopyOnWriteArrayList<>();

    public Loader(Context context, c_2 request) {
        this.context = context;
        this.request = request;
    }

    public void addCallback(LoadCallback callback) {
        callbacks.add(callback);
    }
}
