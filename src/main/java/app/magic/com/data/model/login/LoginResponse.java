/*
 * Gson model of the panel's login answer, split into two nested read-only parts: UserInfo for the
 * account and ServerInfo for the server that streams it. Either part is null when its key is
 * missing, so callers check both before reading. The nested classes are static, so Gson builds
 * them through their no-arg constructors without an outer instance.
 */
package app.magic.com.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's answer to a login: the account and the server that streams it.
 */
public class LoginResponse {

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public LoginResponse() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;
        /**
         * Numeric flag, 0 when absent.
         */
        @SerializedName("auth")
        private int auth;
        @SerializedName("status")
        private String status;
        /**
         * Kept as the raw text the panel sends; callers parse it themselves.
         */
        @SerializedName("exp_date")
        private String expDate;

        public UserInfo() {
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public int getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }
    }

    /**
     * The server side of the answer. url, port and protocol are kept as separate strings.
     */
    public static class ServerInfo {
        @SerializedName("url")
        private String url;
        /**
         * The port arrives as text, not as a number.
         */
        @SerializedName("port")
        private String port;
        @SerializedName("server_protocol")
        private String serverProtocol;

        public ServerInfo() {
        }

        public String getUrl() {
            return url;
        }

        public String getPort() {
            return port;
        }

        public String getServerProtocol() {
            return serverProtocol;
        }
    }
}
