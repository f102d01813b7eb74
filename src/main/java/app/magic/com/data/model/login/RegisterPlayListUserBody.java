/*
 * Write-only request body. The constructor sets all three fields, and Gson sends them as
 * device_key, mac_address and route_name. There are no getters.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the register-user request.
 */
public class RegisterPlayListUserBody {

    @SerializedName("device_key")
    private String deviceKey;

    @SerializedName("mac_address")
    private String macAddress;

    @SerializedName("route_name")
    private String routeName;

    public RegisterPlayListUserBody(String deviceKey, String macAddress, String routeName) {
        this.deviceKey = deviceKey;
        this.macAddress = macAddress;
        this.routeName = routeName;
    }
}
