package app.magic.com.data.model;

/**
 * An entry of the home screen.
 */
public class HomeObject {

    public HomeObject() {
    }
}
