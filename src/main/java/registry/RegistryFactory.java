/*
 * Creates a Glide component Registry for one Glide instance by letting each module register its
 * components into it in turn.
 */
package registry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import java.util.List;

/**
 * Builds a new registry: each manifest module, then the app's module, adds its components.
 */
public final class RegistryFactory {
    public static Registry create(Glide glide, List modules, AppGlideModule appModule) {
        Registry registry = new Registry();
        // Manifest modules go in list order and the app module goes last. Any element that is not
        // a GlideModule throws ClassCastException.
        for (Object module : modules) {
            ((GlideModule) module).registerComponents(glide.getContext(), glide, registry);
        }
        if (appModule != null) {
            appModule.registerComponents(glide.getContext(), glide, registry);
        }
        return registry;
    }
}
