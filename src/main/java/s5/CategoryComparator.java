/*
 * Compares category items by title so that lists of them sort in Brazilian Portuguese alphabetical
 * order.
 */
package s5;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import model.ImageConfig;

/**
 * Orders categories by title; the collator keeps accented titles (Ânimo, Óbito) beside their plain
 * letters.
 */
public final class CategoryComparator implements Comparator<ImageConfig.CategoryItem> {
    /**
     * Collator's default strength still tells apart titles that differ only in accent, so such
     * titles never compare as equal.
     */
    public final Collator collator = Collator.getInstance(new Locale("pt", "BR"));

    @Override
    public final int compare(ImageConfig.CategoryItem first, ImageConfig.CategoryItem second) {
        return collator.compare(first.title, second.title);
    }
}
