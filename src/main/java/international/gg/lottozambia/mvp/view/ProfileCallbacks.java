package international.gg.lottozambia.mvp.view;

import international.gg.lottozambia.boundary.protocol.StatesResponse;

/**
 * A profile screen that shows a country's states: StatesPresenter's view.
 */
public interface ProfileCallbacks {

  void onStatesLoaded(StatesResponse statesResponse);
}
