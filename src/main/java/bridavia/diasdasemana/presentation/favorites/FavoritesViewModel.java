/*
 * ViewModel that holds a ContextRef built from the Application; FavoritesActivity reads shared
 * preferences through its context field rather than through the activity.
 */
package bridavia.diasdasemana.presentation.favorites;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.emoji2.text.ContextRef;
import androidx.lifecycle.AndroidViewModel;

/*
 * ViewModel para a Atividade de Favoritos.
 */
public class FavoritesViewModel extends AndroidViewModel {

    public final ContextRef contextRef;

    public FavoritesViewModel(@NonNull Application application) {
        super(application);
        this.contextRef = new ContextRef(application, 11);
    }
}
