package bridavia.diasdasemana.presentation.daily;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.emoji2.text.m;
import androidx.lifecycle.AndroidViewModel;

/*
 * ViewModel para a Atividade de Daily (Diárias).
 */
public class DailyViewModel extends AndroidViewModel {

    public final m emojiCompatInit;

    public DailyViewModel(@NonNull Application application) {
        super(application);
        // Built from the application, so the view model holds no activity across recreation.
        this.emojiCompatInit = new m(application, 11);
    }
}
