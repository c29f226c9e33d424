/*
 * Carries an access token and its expiry as Gson maps them from access_token and expires_at.
 * getExpiresAtDate gives the expiry as Date.toString text.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Token {
	@SerializedName("access_token")
	private String accessToken;
	@SerializedName("expires_at")
	private Date expiresAt;

	public String getAccessToken() {
		return accessToken;
	}

	public Date getExpiresAt() {
		return expiresAt;
	}

	public String getExpiresAtDate() {
		return getExpiresAt().toString();
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
