/*
 * Moshi fills the fields through the no-arg constructor by their @Json names, and nothing here
 * changes them afterwards. A missing key leaves its field at the default: false for status, null
 * for the four strings.
 */
package app.magic.com.data.model;

import com.squareup.moshi.Json;

/**
 * The demo account answer, read with Moshi once decrypted.
 */
public class DemoResponse {

    @Json(name = "status")
    private boolean status;

    @Json(name = "message")
    private String message;

    @Json(name = "username")
    private String username;

    @Json(name = "password")
    private String password;

    @Json(name = "url")
    private String url;

    public DemoResponse() {
    }

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }
}
