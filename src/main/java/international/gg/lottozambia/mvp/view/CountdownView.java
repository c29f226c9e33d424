package international.gg.lottozambia.mvp.view;

/**
 * Shows the time left to the next draw, each unit as two digits.
 */
public interface CountdownView {

  void updateCountdown(String days, String hours, String minutes, String seconds);
}
