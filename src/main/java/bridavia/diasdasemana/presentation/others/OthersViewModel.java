/*
 * Holds a ContextRef built from the Application and a static ImageConfig cache that OthersActivity
 * fills once and that outlives each ViewModel instance.
 */
package bridavia.diasdasemana.presentation.others;

import android.app.Application;

import androidx.emoji2.text.ContextRef;
import androidx.lifecycle.AndroidViewModel;

import model.ImageConfig;

public class OthersViewModel extends AndroidViewModel {

    public final ContextRef contextRef;
    public static ImageConfig cachedCategories = null;

    public OthersViewModel(Application application) {
        super(application);
        contextRef = new ContextRef(application, 11);
    }
}
