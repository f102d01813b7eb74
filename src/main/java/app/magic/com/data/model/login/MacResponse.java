/*
 * Gson model of a status-and-message answer. status is text, not a boolean, and both fields are
 * null when their keys are absent.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class MacResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public MacResponse() {
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
