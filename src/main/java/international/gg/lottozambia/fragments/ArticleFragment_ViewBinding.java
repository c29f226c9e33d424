/*
 * Binds ArticleFragment's title, date, web view and divider fields to views in the inflated layout
 * and sets them back to null on unbind. The constructor fails through findRequiredViewAsType if an
 * id is missing from the layout or its view has the wrong type.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.world.R;

public class ArticleFragment_ViewBinding implements Unbinder {
	private ArticleFragment target;

	public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
		target.divider = Utils.findRequiredViewAsType(source, R.id.tictac, "field 'divider'", ImageView.class);
	}

	@Override
	public void unbind() {
		ArticleFragment target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.date = null;
		target.webView = null;
		target.divider = null;
	}
}
