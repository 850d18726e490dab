/*
 * Supplies the Firebase user through a LiveData and signs in anonymously when nobody is signed in
 * yet. loadCurrentUser posts the existing user at once, or the new user once an anonymous sign-in
 * succeeds. Callers observe the returned LiveData, which is the same instance on every call.
 */
package bridavia.diasdasemana.presentation.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/*
 * ViewModel para autenticação (Anônima no Firebase).
 */
public class AuthViewModel extends AndroidViewModel {

    public final FirebaseAuth auth;
    public final MutableLiveData<FirebaseUser> userLiveData;

    public AuthViewModel(@NonNull Application application) {
        super(application);
        this.auth = FirebaseAuth.getInstance();
        this.userLiveData = new MutableLiveData<>();
    }

    /*
     * Carrega o usuario atual
     */
    public final MutableLiveData<FirebaseUser> loadCurrentUser() {

        if(auth.getCurrentUser() != null){
            userLiveData.postValue(auth.getCurrentUser());
        }else{
            // Login anônimo
            auth.signInAnonymously()
                    .addOnCompleteListener(task -> {
                        // A failed or unsuccessful sign-in posts nothing, so observers receive no
                        // value at all.
                        if(task.isSuccessful()) {
                            if(auth.getCurrentUser() != null){
                                userLiveData.postValue(auth.getCurrentUser());
                            }
                        }
                    }).addOnFailureListener(e -> {
                        /* Falha no login anônimo */
                    });
        }

        // Returned before any asynchronous sign-in finishes; the user arrives later through
        // postValue, which delivers on the main thread.
        return userLiveData;
    }
}
