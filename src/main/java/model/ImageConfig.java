/*
 * Gson fills the public fields by name. categoriesList starts empty, so JSON without that key
 * still gives an empty list rather than null.
 */
package model;

import java.util.ArrayList;

/**
 * The category list of a screen, parsed by Gson from assets/week.json or assets/others.json.
 */
public final class ImageConfig {
    public ArrayList<CategoryItem> categoriesList = new ArrayList<>();

    /**
     * One category row: title is shown, category is the key of its image list (assets/<category>.json).
     */
    public static final class CategoryItem {
        public String title;
        public String category;
    }
}
