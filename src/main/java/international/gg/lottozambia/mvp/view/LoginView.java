package international.gg.lottozambia.mvp.view;

/**
 * The sign-in screen: LoginPresenter's view.
 */
public interface LoginView {

  /** The user is signed in; the session holds the token and profile. */
  void onLoginSuccess();

  /** Sign-in failed with the server's message. */
  void showFormError(String message);
}
