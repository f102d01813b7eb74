/*
 * Envelope whose data key holds a LoginResponse. getData returns null when data is missing.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class NewLoginResponse {

    @SerializedName("data")
    private LoginResponse data;

    public NewLoginResponse() {
    }

    public LoginResponse getData() {
        return data;
    }
}
