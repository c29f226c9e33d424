package international.gg.lottozambia.boundary.protocol;

/**
 * The answer to a changed phone number; the screen only needs to know it came.
 */
public class PhoneResponse {
}
