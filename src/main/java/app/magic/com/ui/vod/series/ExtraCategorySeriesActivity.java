package app.magic.com.ui.vod.series;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nothing starts this screen; it holds only the views its binding class fills.
 */
public class ExtraCategorySeriesActivity extends AppCompatActivity {
    RecyclerView rv_Series, rv_SeriesCategories, rv_search_series;
    ImageView img_search_series;
    EditText ed_search_series;
    ConstraintLayout linearSeriesSearch;
    ProgressBar loading;
}
