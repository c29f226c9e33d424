package international.gg.lottozambia.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The one Picasso instance that loads the logos and pictures the server links to.
 */
@Singleton
public class PicassoProvider {

  private final Context context;
  private Picasso picasso;

  @Inject
  public PicassoProvider(Context context) {
    this.context = context;
  }

  public Picasso get() {
    if (picasso == null) {
      picasso = new Picasso.Builder(context).build();
    }
    return picasso;
  }
}
