package international.gg.lottozambia.boundary.protocol;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.HttpException;

/**
 * A failed request: the server's message and, for rejected input, the messages per field.
 */
public class ErrorResponse {

  @SerializedName("message")
  @Expose
  private String message;

  @SerializedName("error")
  @Expose
  private Error error;

  public ErrorResponse() {
  }

  public ErrorResponse(String message) {
    this.message = message;
  }

  /**
   * Reads an HTTP error's JSON body; any other failure (no connection, bad JSON) keeps its own
   * message.
   */
  public static ErrorResponse from(Throwable throwable, Gson gson) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      try {
        ErrorResponse response = gson.fromJson(
            httpException.response().errorBody().string(), ErrorResponse.class);
        if (response != null && response.message != null) {
          return response;
        }
      } catch (Exception ignored) {
        // Not JSON: the status line is the message.
      }
      return new ErrorResponse(httpException.getMessage());
    }
    return new ErrorResponse(String.valueOf(throwable.getMessage()));
  }

  public String getMessage() {
    return message;
  }

  /** The messages per field; an Error with empty lists when the answer carries none. */
  public Error getError() {
    return error != null ? error : new Error();
  }
}
