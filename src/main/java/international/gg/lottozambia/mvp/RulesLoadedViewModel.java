package international.gg.lottozambia.mvp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Tells the screen that holds an article that its page has finished loading: every emission
 * means the article is shown. ArticleWebViewClient emits it.
 */
public class RulesLoadedViewModel extends ViewModel {

  private final MutableLiveData<Boolean> rulesLoaded = new MutableLiveData<>();

  public MutableLiveData<Boolean> getRulesLoaded() {
    return rulesLoaded;
  }
}
