package app.magic.com.data.model;

/**
 * Answer of the home-data call.
 */
public class HomeResponse {

    public HomeResponse() {
    }
}
