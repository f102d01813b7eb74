package app.magic.com.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.TestSupport;
import app.magic.com.ZalApp;
import app.magic.com.data.db.ZalDao;
import app.magic.com.data.sharedPreference.PreferencesHelper;

/** Signs a stand-in user in and lets the app's own sync fill the database, as the home does. */
public final class LiveBrowseTestData {

    private LiveBrowseTestData() {
    }

    public static ZalDao sync() {
        String url = TestSupport.server();
        PreferencesHelper helper = ZalApp.getPreferencesHelper();
        helper.setUrl(url);
        helper.setUserName("demo");
        helper.setPassword("demo123");
        ChooseViewModel viewModel = new ChooseViewModel();
        viewModel.getAllDataWithParams();
        TestSupport.waitUntil(() -> Boolean.TRUE.equals(viewModel.getDataIsLoadedLive().getValue()));
        return ZalApp.getDb().getDao();
    }

    /** Runs a database read off the main thread, as Room requires, and returns its result. */
    public static <T> T db(java.util.concurrent.Callable<T> read) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the list out and clicks (or long-clicks) the row at position. */
    public static void click(RecyclerView rv, int position, boolean longClick) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        View target = row.isClickable() || row.isLongClickable() || !(row instanceof android.view.ViewGroup)
                ? row : ((android.view.ViewGroup) row).getChildAt(0);
        if (longClick) target.performLongClick(); else target.performClick();
    }
}
