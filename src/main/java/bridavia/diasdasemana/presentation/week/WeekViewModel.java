/*
 * Holds a ContextRef built from the Application and a static ImageConfig cache that WeekActivity
 * fills once and that outlives each ViewModel instance.
 */
package bridavia.diasdasemana.presentation.week;

import android.app.Application;

import androidx.emoji2.text.ContextRef;
import androidx.lifecycle.AndroidViewModel;

import model.ImageConfig;

public class WeekViewModel extends AndroidViewModel {

    public final ContextRef contextRef;
    public static ImageConfig cachedCategories = null;

    public WeekViewModel(Application application) {
        super(application);
        contextRef = new ContextRef(application, 11);
    }
}
