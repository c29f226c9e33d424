package international.gg.lottozambia.mvp.view;

/**
 * A host that handles a failed load for the screens and pages it holds.
 */
public interface ErrorManagerView {

  void showError();
}
