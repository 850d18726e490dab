package bridavia.diasdasemana.presentation.others;

import android.app.Application;

import androidx.emoji2.text.m;
import androidx.lifecycle.AndroidViewModel;

import model.ImageConfig;

public class OthersViewModel extends AndroidViewModel {

    public final m database;
    public static ImageConfig cachedCategories = null;

    public OthersViewModel(Application application) {
        super(application);
        database = new m(application, 11);
    }
}
