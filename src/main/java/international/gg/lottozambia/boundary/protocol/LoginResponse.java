/*
 * Gson maps a login JSON's "user" object to profile and "token" to token. getAccessToken and
 * getExpiresAtDate read straight through token, so they need token to be present.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("user")
    public ProfileResponse profile;

    @SerializedName("token")
    private Token token;

    public String getAccessToken() {
        return getToken().getAccessToken();
    }

    public String getExpiresAtDate() {
        return getToken().getExpiresAtDate();
    }

    public ProfileResponse getProfile() {
        return profile;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
