/*
 * Gson maps the reply of the registerUser POST into a success flag, a message and the registered
 * user's details. Keys missing from the reply leave success false and the other two null, because
 * the empty constructor sets nothing.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class RegisterPlaylistUserResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private RegisterPlaylistUser data;

    public RegisterPlaylistUserResponse() {
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public RegisterPlaylistUser getData() {
        return data;
    }
}
