package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.RulesResponse;

/**
 * Receives a lottery's rules: RulesPresenter's view.
 */
public interface RulesLoadListener {

  void onRulesLoaded(RulesResponse rules);

  /** The rules could not be loaded; screens that show nothing then keep this empty answer. */
  default void onEmptyState() {
  }
}
