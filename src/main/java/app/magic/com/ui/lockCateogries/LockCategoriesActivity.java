/*
 * Lets the user lock or unlock content categories of three kinds, live, movies and series, shown
 * as tabs above a RecyclerView list. Selecting a tab, by click or on TV by focus, runs
 * loadCategories and then setActiveTab. loadCategories records the type and fills the shared
 * categories list from the view model's LiveData, while setActiveTab marks the chosen tab by its
 * background. A row's lock toggle comes back through LockCategory, which hands the model and its
 * type to the view model to add or remove. On layouts with a clock, a main-thread runnable
 * refreshes it each minute until onDestroy.
 */
package app.magic.com.ui.lockCateogries;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.model.LockCategoriesModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the adapter's ICategoriesCallback, so lock toggles made in the rows arrive in
 * LockCategory below.
 */
public class LockCategoriesActivity extends AppCompatActivity  implements AdapterLockCategories.ICategoriesCallback {

    @BindView(R.id.linearLive)
    LinearLayout linearLive;

    @BindView(R.id.linearMovies)
    LinearLayout linearMovies;

    @BindView(R.id.linearSeries)
    LinearLayout linearSeries;

    @BindView(R.id.liveText)
    TextView liveText;
    @BindView(R.id.moviesText)
    TextView moviesText;
    @BindView(R.id.seriesText)
    TextView seriesText;

    /**
     * Nullable because the binding looks these up as optional views; setActiveTab skips any icon
     * that a layout leaves out.
     */
    @Nullable @BindView(R.id.liveIcon)
    ImageView liveIcon;
    @Nullable @BindView(R.id.moviesIcon)
    ImageView moviesIcon;
    @Nullable @BindView(R.id.seriesIcon)
    ImageView seriesIcon;

    @BindView(R.id.lock_category_rv)
    RecyclerView lock_category_rv;

    @BindView(R.id.loginLoadingView)
    ProgressBar loginLoadingView;

    @BindView(R.id.last_update_title)
    TextView last_update_title;
    
    /**
     * Both buttons only close the screen; LockCategory has already sent each toggle to the view
     * model, so nothing is left to save here.
     */
    @Nullable @BindView(R.id.btnOk)
    View btnOk;
    
    @Nullable @BindView(R.id.btnCancel)
    View btnCancel;

    @Nullable @BindView(R.id.currentTime)
    TextView currentTime;

    /**
     * Bound to the main looper so timeRunnable may touch currentTime; onDestroy removes the
     * runnable, and without that it would keep re-posting itself every minute after the screen is
     * gone.
     */
    private final Handler    timeHandler = new Handler(Looper.getMainLooper());
    private       Runnable   timeRunnable;

    private LockCategoriesViewModel viewModel;
    private boolean                 isTV;

    /**
     * The observer clears and refills this one instance in place rather than replacing it; it is
     * the instance handed to the adapter at creation.
     */
    private ArrayList<LockCategoriesModel> categories = new ArrayList<>();
    private AdapterLockCategories          adapterLockCategories;

    /**
     * The type last passed to loadCategories; the single observer reads it when data arrives, to
     * tag the rows it shows.
     */
    private String currentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZalApp.setLocale(this, ZalApp.getPreferencesHelper().getLanguage());
        super.onCreate(savedInstanceState);

        // تحديد نوع الجهاز
        int deviceType = ZalApp.getDeviceType(this);
        // Device type 0 gets the phone layout, while 1 and 2 both count as TV, which turns on
        // focus-driven tab switching.
        isTV = (deviceType == 1 || deviceType == 2);

        // اختيار Layout تلقائي
        if (deviceType == 0) {
            setContentView(R.layout.activity_lock_categories_phone);
        } else if (deviceType == 1 || deviceType == 2) {
            setContentView(R.layout.activity_lock_categories_tv);
        }
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this).get(LockCategoriesViewModel.class);

        // إعداد الـ RecyclerView Adapter
        adapterLockCategories = new AdapterLockCategories(this, categories, 0, this);
        lock_category_rv.setAdapter(adapterLockCategories);

        // إعداد Focus للـ TV
        if (isTV) {
            // Tabs must be focusable for the D-pad to reach them; focusable-in-touch-mode lets
            // requestFocus succeed even in touch mode.
            linearSeries.setFocusable(true);
            linearSeries.setFocusableInTouchMode(true);
            linearLive.setFocusable(true);
            linearLive.setFocusableInTouchMode(true);
            linearMovies.setFocusable(true);
            linearMovies.setFocusableInTouchMode(true);
        }

        // ضبط Focus Listeners
        setTypeFocus(linearLive, viewModel.LIVE);
        setTypeFocus(linearMovies, viewModel.MOVIE);
        setTypeFocus(linearSeries, viewModel.SERIES);

        // تحميل البيانات الأولية
        loadCategories(viewModel.LIVE);
        // Live is loaded and highlighted first. On TV, the requestFocus below fires Live's focus
        // listener, which calls loadCategories(LIVE) again; that call returns early because the
        // observer is already attached.
        setActiveTab(viewModel.LIVE); // البداية بتبويبة Live

        // إذا كان الجهاز TV، اجعل التركيز على Live
        if (isTV) {
            linearLive.requestFocus();
        }

        if (btnOk != null) {
            btnOk.setOnClickListener(v -> finish());
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(v -> finish());
        }

        if (currentTime != null) {
            // The English locale keeps the 12-hour time with AM/PM and Latin digits whatever the
            // app language is.
            final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            timeRunnable = new Runnable() {
                @Override
                public void run() {
                    currentTime.setText(sdf.format(new Date()));
                    // Re-posts itself, so after the immediate first run from post the text is
                    // refreshed every 60 seconds.
                    timeHandler.postDelayed(this, 60_000);
                }
            };
            timeHandler.post(timeRunnable);
        }
    }

    /**
     * تحميل الفئات حسب النوع
     */
    private void loadCategories(String type) {
        currentType = type;
        // The spinner is shown on every call and is hidden only when the observer receives a list.
        loginLoadingView.setVisibility(View.VISIBLE);
        LiveData<List<LockCategoriesModel>> data = viewModel.getCategories(type);
        // One observer serves every tab: the LiveData passes on only the requested tab's list,
        // while an observer added now would first get the list of the tab left behind.
        if (data.hasObservers()) return;
        data.observe(this, lockCategoriesModels -> {
            loginLoadingView.setVisibility(View.GONE);
            // The rows shown from here on are those of currentType, so their toggles go to its table.
            adapterLockCategories.setContentType(currentType);
            categories.clear();
            // A null or empty result leaves the list cleared and shows a toast, so the previous
            // tab's rows never linger.
            if (lockCategoriesModels != null && !lockCategoriesModels.isEmpty()) {
                categories.addAll(lockCategoriesModels);
            } else {
                Toast.makeText(this, "Empty Categories", Toast.LENGTH_SHORT).show();
            }
            adapterLockCategories.notifyDataSetChanged();
        });
    }

    private void setActiveTab(String type) {
        // Exactly one flag is true for each of the three known types; any other type leaves all
        // three tabs unselected.
        boolean isLive = viewModel.LIVE.equals(type);
        boolean isMovie = viewModel.MOVIE.equals(type);
        boolean isSeries = viewModel.SERIES.equals(type);

        // تعيين الخلفيات الرئيسية
        linearLive.setBackgroundResource(isLive ? R.drawable.lock_tab_selected_bg : R.drawable.lock_tab_bg);
        linearMovies.setBackgroundResource(isMovie ? R.drawable.lock_tab_selected_bg : R.drawable.lock_tab_bg);
        linearSeries.setBackgroundResource(isSeries ? R.drawable.lock_tab_selected_bg : R.drawable.lock_tab_bg);

        // تغيير الألوان
        liveText.setTextColor(Color.WHITE);
        moviesText.setTextColor(Color.WHITE);
        seriesText.setTextColor(Color.WHITE);

        // تطبيق الألوان
        if (liveIcon != null) liveIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (moviesIcon != null) moviesIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (seriesIcon != null) seriesIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    /**
     * ضبط Focus Listener للتبويبات
     */
    private void setTypeFocus(LinearLayout tabLayout, String type) {
        // Focus switches tabs only on TV; on phones, focus changes alone do nothing and clicks do
        // the switching.
        tabLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isTV) {
                loadCategories(type);
                setActiveTab(type);
            }
        });

        // إضافة Click Listener
        tabLayout.setOnClickListener(v -> {
            loadCategories(type);
            setActiveTab(type);
        });
    }

    /**
     * معالجة أحداث المفاتيح لأجهزة التلفاز والهواتف
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts only on key-down, so one press moves focus once; key-up events go straight to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();

            if (focused != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    // findContainingItemView returns null when focus is outside the list, for
                    // example on a tab, and the key then gets normal handling.
                    View itemView = lock_category_rv.findContainingItemView(focused);
                    if (itemView != null) {
                        int position = lock_category_rv.getChildAdapterPosition(itemView);
                        // Up from row 0, 1 or 2 jumps to the Live tab and consumes the key. From
                        // row 4, say, the list moves focus as usual. NO_POSITION, which is -1,
                        // also takes this branch.
                        if (position < 3) {
                            linearLive.requestFocus();
                            return true;
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void LockCategory(LockCategoriesModel model, int position, String contentType) {
        // An isLocked of 1 adds the category to the locked set for contentType, and any other
        // value removes it; contentType is the type the observer gave the adapter.
        if (model.getIsLocked() == 1) {
            viewModel.addCategoryToLocked(model, contentType);
        } else {
            viewModel.removeCategoryFromLocked(model, contentType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = ZalApp.getPreferencesHelper().getLanguage();
        // The saved language becomes both the process default locale and the locale of the context
        // the activity is built on.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = newBase.getResources().getConfiguration();
        // From Android N on, a configuration context wrapping newBase carries the locale; older
        // releases update newBase's own resources in place through the deprecated field and call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            super.attachBaseContext(newBase.createConfigurationContext(config));
        } else {
            config.locale = locale;
            newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
            super.attachBaseContext(newBase);
        }
    }
}
