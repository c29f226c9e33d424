package international.gg.lottozambia.mvp.presenter;

import android.content.Context;
import android.util.Patterns;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.mvp.ContextProvider;
import international.gg.world.R;

import javax.inject.Inject;

/**
 * Checks form input before it is sent, and reports a bad field to the attached screen. The rules
 * for phone numbers, e-mail addresses and passwords live here; PhoneValidator, EmailValidator and
 * PasswordValidator apply the same rules for the screens with one such field.
 */
public class InputValidator extends BasePresenter<ContextProvider> {

  private static final int MIN_PASSWORD_LENGTH = 6;

  @Inject
  public InputValidator(LotteryApi api, Gson gson) {
    super(api, gson);
  }

  /** True for a phone number; otherwise the screen shows the phone error. */
  public boolean validatePhone(String raw) {
    String error = phoneError(view.getContext(), raw);
    if (error != null) {
      view.showPhoneError(error);
    }
    return error == null;
  }

  /**
   * True for a phone number (phoneMode) or an e-mail address; otherwise the screen shows the
   * error under its one field, which takes either.
   */
  public boolean validateEmailOrPhone(String value, boolean phoneMode) {
    String error = phoneMode ? phoneError(view.getContext(), value) : emailError(view.getContext(), value);
    if (error != null) {
      view.showEmailError(error);
    }
    return error == null;
  }

  /** True for a password; otherwise the screen shows the password error. */
  public boolean validatePassword(String password) {
    String error = passwordError(view.getContext(), password);
    if (error != null) {
      view.showPasswordError(error);
    }
    return error == null;
  }

  /**
   * The phone rule: digits with an optional leading "+", 9 to 15 of them; spaces, dashes and
   * brackets between them are allowed. Returns the message for a bad number, null for a good one.
   */
  static String phoneError(Context context, String raw) {
    if (isEmpty(raw)) {
      return context.getString(R.string.field_required);
    }
    return raw.replaceAll("[\\s()-]", "").matches("\\+?\\d{9,15}") ? null : context.getString(R.string.invalid_phone);
  }

  /** The e-mail rule; returns the message for a bad address, null for a good one. */
  static String emailError(Context context, String email) {
    if (isEmpty(email)) {
      return context.getString(R.string.field_required);
    }
    return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null : context.getString(R.string.invalid_email);
  }

  /** The password rule: at least six characters; returns the message or null. */
  static String passwordError(Context context, String password) {
    if (isEmpty(password)) {
      return context.getString(R.string.field_required);
    }
    return password.length() >= MIN_PASSWORD_LENGTH ? null : context.getString(R.string.password_too_short);
  }

  private static boolean isEmpty(String value) {
    return value == null || value.trim().isEmpty();
  }
}
