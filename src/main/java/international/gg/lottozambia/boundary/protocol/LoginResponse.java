package international.gg.lottozambia.boundary.protocol;

import com.google.gson.u.c;

public class LoginResponse {

    @c("user")
    public ProfileResponse profile;

    @c("token")
    private Token token;

    /**
     * Both token shortcuts need token to be set; with no token they throw NullPointerException.
     */
    public String getAccessToken() {
        return getToken().getAccessToken();
    }

    public String getExpiresInDate() {
        return getToken().getExpiresInDate();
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
