/*
 * Opens the week card and the others card from MainActivity and checks the category titles they
 * list. Tapping a row must start ImagesActivity with that row's category and title. The week list
 * must be parsed once and cached, and other categories must sort by title with accented letters
 * handled. The static helpers here are shared with ImagesActivityTest.
 */
package bridavia.diasdasemana.presentation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import bridavia.diasdasemana.R;
import bridavia.diasdasemana.presentation.images.ImagesActivity;
import bridavia.diasdasemana.presentation.main.MainActivity;
import bridavia.diasdasemana.presentation.week.WeekViewModel;
import model.ImageConfig;
import s5.CategoryComparator;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    public static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Builds the activity named by the last started intent and passes that intent along, so
        // extras reach it as in a real launch.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    public static Activity card(int id) throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(id).performClick();
        return next(m);
    }

    static String titlesThenTap(Activity a, int row, String category, String title) {
        RecyclerView rv = a.findViewById(R.id.rv_categories);
        String s = "";
        // Only rows that have been laid out are children of the RecyclerView. Every title is
        // followed by a comma, so the expected strings end with one.
        for (int k = 0; k < rv.getChildCount(); k++) s += ((TextView) rv.getChildAt(k).findViewById(R.id.tv_title)).getText() + ",";
        rv.getChildAt(row).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(category, i.getStringExtra("category"));
        assertEquals(title, i.getStringExtra("title"));
        return s;
    }

    @Test
    public void weekListsFileOrderOnceParsedAndOpensCategory() throws Exception {
        assertEquals("Domingo,Segunda-feira,Terça-feira,Quarta-feira,Quinta-feira,Sexta-feira,Sábado,",
                titlesThenTap(card(R.id.card_1), 1, "dia_segunda", "Segunda-feira"));
        // The parsed week config is static, so opening the card again must reuse the same object
        // instead of parsing the asset again.
        ImageConfig kept = WeekViewModel.cachedCategories;
        card(R.id.card_1);
        assertSame(kept, WeekViewModel.cachedCategories);
    }

    @Test
    public void othersSortedByTitleAndOpensCategory() throws Exception {
        // Row 2 of the sorted list is Bom Dia. Boa Noite comes before it because a sorts before m.
        assertEquals("Amizade,Boa Noite,Bom Dia,Feliz Aniversário,Mensagens de Fé,",
                titlesThenTap(card(R.id.card_2), 2, "bom_dia", "Bom Dia"));
        ImageConfig.CategoryItem a = new ImageConfig.CategoryItem(), b = new ImageConfig.CategoryItem();
        a.title = "Ânimo";
        b.title = "Bom";
        // Plain String.compareTo would put Ânimo after Bom, since Â is U+00C2 and B is U+0042. The
        // comparator therefore does not order by raw char value.
        assertTrue(new CategoryComparator().compare(a, b) < 0);
    }
}
