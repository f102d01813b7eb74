package app.magic.com.data.model;

/**
 * A row of the lock-categories screen: a live, movie or series category and its lock flag.
 */
public class LockCategoriesModel {

    private String categoryId;
    private String categoryName;
    private int isLocked;

    public LockCategoriesModel(String categoryId, String categoryName, int isLocked) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.isLocked = isLocked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
