package international.gg.lottozambia.boundary.protocol;

/**
 * The answer to a changed e-mail address; the screen only needs to know it came.
 */
public class EmailResponse {
}
