package bridavia.diasdasemana.presentation.images;

import android.app.Application;
import android.os.Looper;

import androidx.emoji2.text.m;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.a0_2;

import model.Category;

import java.util.ArrayList;

public class ImagesViewModel extends AndroidViewModel {

    public final ArrayList<Category> items;
    public final m loader;

    public a0_2 observer = null;

    public ImagesViewModel(Application application) {
        super(application);

        loader = new m(application, 11);

        items = new ArrayList<>();
    }

    /**
     * Sends each category whose name equals value, ignoring case, to observer: i on the main
     * thread, j on any other. observer must be set whenever a match exists.
     */
    public void notifyMatching(final String value) {
        for (Category item : items) {
            if (item.name.equalsIgnoreCase(value)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    observer.i(item);
                } else {
                    observer.j(item);
                }
            }
        }
    }
}
