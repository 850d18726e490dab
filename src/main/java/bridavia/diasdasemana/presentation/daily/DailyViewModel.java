/*
 * ViewModel that only creates and holds a ContextRef built from the Application; as a ViewModel it
 * outlives recreation of the activity.
 */
package bridavia.diasdasemana.presentation.daily;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.emoji2.text.ContextRef;
import androidx.lifecycle.AndroidViewModel;

/*
 * ViewModel para a Atividade de Daily (Diárias).
 */
public class DailyViewModel extends AndroidViewModel {

    public final ContextRef contextRef;

    public DailyViewModel(@NonNull Application application) {
        super(application);
        this.contextRef = new ContextRef(application, 11);
    }
}
