package international.gg.lottozambia.boundary.protocol;

/**
 * Answer to a withdrawal request. The server answers with the pending withdrawal; the app reads
 * nothing of it, only that the request succeeded.
 */
public class WithdrawalResponse {
}
