package bridavia.diasdasemana.presentation.week;

import android.app.Application;

import androidx.emoji2.text.m;
import androidx.lifecycle.AndroidViewModel;

import model.ImageConfig;

public class WeekViewModel extends AndroidViewModel {

    public final m database;
    public static ImageConfig cachedCategories = null;

    public WeekViewModel(Application application) {
        super(application);
        database = new m(application, 11);
    }
}
