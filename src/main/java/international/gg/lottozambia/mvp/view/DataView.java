package international.gg.lottozambia.mvp.view;

import android.content.Context;

/**
 * A screen that loads data: it gives its context and reloads on request.
 */
public interface DataView {

  Context getContext();

  void reload();
}
