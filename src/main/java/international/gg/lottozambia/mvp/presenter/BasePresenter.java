package international.gg.lottozambia.mvp.presenter;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.LotteryApi;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds one view between attachView and detachView. Requests run on the io scheduler and answer
 * on the main thread, and only while a view is attached.
 */
public abstract class BasePresenter<V> {

  protected final LotteryApi api;
  private final Gson gson;
  protected V view;
  private final CompositeDisposable disposables = new CompositeDisposable();

  protected BasePresenter(LotteryApi api, Gson gson) {
    this.api = api;
    this.gson = gson;
  }

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView(V view) {
    if (this.view == view) {
      this.view = null;
    }
  }

  /**
   * Runs the request and hands its result, or its failure as an ErrorResponse, to the view
   * attached when the answer arrives.
   */
  protected <T> void call(Single<T> request, BiConsumer<V, T> onResult,
      BiConsumer<V, ErrorResponse> onError) {
    disposables.add(request
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            result -> {
              if (view != null) {
                onResult.accept(view, result);
              }
            },
            throwable -> {
              if (view != null && onError != null) {
                onError.accept(view, ErrorResponse.from(throwable, gson));
              }
            }));
  }
}
