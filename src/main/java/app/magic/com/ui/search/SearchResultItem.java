package app.magic.com.ui.search;

/**
 * One row of the global search: type 0 = live channel, 1 = movie, 2 = series. categoryId stays a
 * String, as the players read it.
 */
public class SearchResultItem {

    public String name;
    public String imageUrl;
    public int type;
    public int id;
    public String categoryId;

    public SearchResultItem(String name, String imageUrl, int type, int id, String categoryId) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
        this.id = id;
        this.categoryId = categoryId;
    }
}
