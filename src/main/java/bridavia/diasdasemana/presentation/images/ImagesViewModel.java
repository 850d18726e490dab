package bridavia.diasdasemana.presentation.images;

import android.app.Application;
import android.os.Looper;

import androidx.emoji2.text.ContextRef;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import model.Category;

import java.util.ArrayList;

public class ImagesViewModel extends AndroidViewModel {

    public final ArrayList<Category> items;
    public final ContextRef contextRef;

    public MutableLiveData<Category> categoryLiveData = null;

    public ImagesViewModel(Application application) {
        super(application);

        contextRef = new ContextRef(application, 11);

        items = new ArrayList<>();
    }

    /**
     * Sends each category whose name equals value, ignoring case, to categoryLiveData: setValue on
     * the main thread, postValue on any other. categoryLiveData must be set whenever a match
     * exists.
     */
    public void notifyMatching(final String value) {
        for (Category item : items) {
            if (item.name.equalsIgnoreCase(value)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    categoryLiveData.setValue(item);
                } else {
                    categoryLiveData.postValue(item);
                }
            }
        }
    }
}
