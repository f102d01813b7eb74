/*
 * Binds seven views of ExtraCategorySeriesActivity's layout onto its fields and clears them again,
 * with no click handling. The one-argument constructor passes the activity's window decor view as
 * the root. The two-argument constructor does the lookups. unbind nulls the same seven fields and
 * may succeed only once per binding.
 */
package app.magic.com.ui.vod.series;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExtraCategorySeriesActivity_ViewBinding implements Unbinder {
  private ExtraCategorySeriesActivity target;

  /**
   * The decor view is searched, so the activity's content view must already be set, or the first
   * required lookup throws.
   */
  public ExtraCategorySeriesActivity_ViewBinding(ExtraCategorySeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExtraCategorySeriesActivity_ViewBinding(ExtraCategorySeriesActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing or the view
    // found has a different type.
    target.rv_Series = Utils.findRequiredViewAsType(source, R.id.rv_Series, "field 'rv_Series'", RecyclerView.class);
    target.rv_SeriesCategories = Utils.findRequiredViewAsType(source, R.id.rv_SeriesCategories, "field 'rv_SeriesCategories'", RecyclerView.class);
    target.img_search_series = Utils.findRequiredViewAsType(source, R.id.img_search_series, "field 'img_search_series'", ImageView.class);
    target.ed_search_series = Utils.findRequiredViewAsType(source, R.id.ed_search_series, "field 'ed_search_series'", EditText.class);
    target.rv_search_series = Utils.findRequiredViewAsType(source, R.id.rv_search_series, "field 'rv_search_series'", RecyclerView.class);
    target.linearSeriesSearch = Utils.findRequiredViewAsType(source, R.id.linearSeriesSearch, "field 'linearSeriesSearch'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExtraCategorySeriesActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_Series = null;
    target.rv_SeriesCategories = null;
    target.img_search_series = null;
    target.ed_search_series = null;
    target.rv_search_series = null;
    target.linearSeriesSearch = null;
    target.loading = null;
  }
}
