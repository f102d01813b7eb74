/*
 * Holds the device key and MAC address that Gson reads from the data object of a playlist-user
 * registration reply. It has getters only, so values stay as parsed.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

public class RegisterPlaylistUser {

    @SerializedName("device_key")
    private String deviceKey;

    @SerializedName("mac_address")
    private String macAddress;

    public RegisterPlaylistUser() {
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
