package international.gg.lottozambia.boundary.protocol;

/**
 * The answer to a changed password; the screen only needs to know it came.
 */
public class PasswordResponse {
}
