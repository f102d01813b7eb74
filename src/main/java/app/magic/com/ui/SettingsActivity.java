/*
 * Settings screen: each row opens a dialog or panel, and the choices are saved through the
 * preferences helper. The saved language is applied twice. attachBaseContext wraps the base
 * context before creation, and onCreate calls ZalApp.setLocale and sets the layout direction.
 * onCreate picks a layout by device type and stores "mobile" or "tv" in device_type, which the
 * dialogs later read to choose width, focus behaviour or layout. Changing the language restarts
 * the app at SplashActivity, and logout clears the task and opens the login screen; sort, player
 * and password changes only write preferences.
 */
package app.magic.com.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import app.magic.com.R;
import app.magic.com.ZalApp;
import app.magic.com.data.sharedPreference.PreferencesHelper;
import app.magic.com.ui.lockCateogries.LockCategoriesActivity;
import app.magic.com.ui.login.AuthLoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    /**
     * ButterKnife-bound views stay null until ButterKnife.bind runs in onCreate. The LinearLayout
     * rows receive clicks and focus, and each paired TextView label is recoloured by that row's
     * focus listener.
     */
    @BindView(R.id.playListsTv)
    LinearLayout playListsTv;
    @BindView(R.id.generalInfoTv)
    LinearLayout generalInfoTv;
    @BindView(R.id.changePasswordTv)
    LinearLayout changePasswordTv;
    @BindView(R.id.lockCategoriesTv)
    LinearLayout lockCategoriesTv;
    @BindView(R.id.changeAppLanguageLabel)
    TextView changeAppLanguageLabel;
    @BindView(R.id.changePasswordLabel)
    TextView changePasswordLabel;
    @BindView(R.id.generalInfoLabel)
    TextView generalInfoLabel;
    @BindView(R.id.playListsLabel)
    TextView playListsLabel;
    @BindView(R.id.changeSortLabel)
    TextView changeSortLabel;
    @BindView(R.id.lockCategoriesLabel)
    TextView lockCategoriesLabel;
    @BindView(R.id.changeAppLanguageTv)
    LinearLayout changeAppLanguageTv;
    @BindView(R.id.changeSortTv)
    LinearLayout changeSortTv;
    /**
     * Hidden panel holding the account details filled by handleGeneralInfo. A click on
     * generalInfoTv shows it, and onBackPressed hides it before the activity is allowed to close.
     */
    @BindView(R.id.accountInfoContainer)
    NestedScrollView accountInfoContainer;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.passwordTv)
    TextView passwordTv;
    @BindView(R.id.macTv)
    TextView macTv;
    @BindView(R.id.appVersionTv)
    TextView appVersionTv;
    @BindView(R.id.expireDateTv)
    TextView expireDateTv;
    @BindView(R.id.changePlayerTv)
    LinearLayout changePlayerTv;
    @BindView(R.id.changePlayerLabel)
    TextView changePlayerLabel;

    /**
     * Assigned in onCreate. Code that runs earlier, such as attachBaseContext and the start of
     * onCreate, calls ZalApp.getPreferencesHelper() directly because this field is still null
     * there.
     */
    private PreferencesHelper helper;
    /**
     * Set to "mobile" for phones and "tv" for both TVs and tablets. The switch has no default
     * branch, so for any other device type it stays null and no layout is set.
     */
    public String device_type;

    /**
     * Activity lifecycle - creates activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the saved language code and applies it before setContentView, so whatever
        // ZalApp.setLocale changes is already in effect when the layout is inflated.
        super.onCreate(savedInstanceState);

        String language = ZalApp.getPreferencesHelper().getLanguage();
        Log.i("SettingsActivity", language);
        ZalApp.setLocale(this, language);

        int deviceType = ZalApp.getDeviceType(this);

        // Only "ar" switches the window to right-to-left; every other saved code, including the
        // other eight offered in the language dialog, gives left-to-right.
        if(ZalApp.getPreferencesHelper().getLanguage().equals("ar")) getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Tablets share the TV layout and the "tv" mode, so they get D-pad focus handling and the
        // wider dialogs.
        switch (deviceType) {
            case ZalApp.DEVICE_TYPE_PHONE:
                device_type = "mobile";
                setContentView(R.layout.activity_settings_phone);
                break;

            case ZalApp.DEVICE_TYPE_TV:
            case ZalApp.DEVICE_TYPE_TABLET:
                device_type = "tv";
                setContentView(R.layout.activity_settings);
                break;
        }

        // Must follow setContentView, because the bound ids are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        helper = ZalApp.getPreferencesHelper();

        // The view model is used only by performLogout, to clear the database.
        viewModel = ViewModelProviders.of(this).get(ChooseViewModel.class);

        // The back button finishes the activity directly, so unlike the system back key it does
        // not first close an open account panel.
        View backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> finish());

        // These calls must come after the switch above, because handleViewsFocus and the dialogs
        // opened by these listeners read device_type.
        handleViewsClicks();
        handleViewsFocus();
        handleGeneralInfo();
    }


    /**
     * Fills the account panel once, at creation, from the stored preferences. When the expiration
     * value is null or empty, expireDateTv keeps whatever text the layout gives it.
     */
    private void handleGeneralInfo() {
        // Expiration date is expected as a UNIX timestamp string; format it as dd.MM.yyyy
        String expirationDate = helper.getExpirationDate();
        if (expirationDate != null && !expirationDate.isEmpty()) {
            try {
                // Seconds become milliseconds for Date. For example, 86400 becomes 86400000 ms.
                // The date is formatted in the default time zone, with the default locale that
                // attachBaseContext set.
                long timestamp = Long.parseLong(expirationDate); // seconds
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                String formattedDate = sdf.format(new Date(timestamp * 1000L));
                expireDateTv.setText(formattedDate);
            } catch (NumberFormatException e) {
                // If it's already a formatted string or invalid, just display as-is
                expireDateTv.setText(expirationDate);
            }
        }

        usernameTv.setText(helper.getUserName());
        passwordTv.setText(helper.getPassword());
        // Each line is built as label, " : ", value, using localized label strings.
        macTv.setText(getString(R.string.mac_address) + " : " + UID.getEthMac());
        appVersionTv.setText(getString(R.string.app_version) + " : 1.0.6");
    }

    /**
     * The first back press only closes the account panel if it is visible; a second press leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (accountInfoContainer.getVisibility() == View.VISIBLE) {
            accountInfoContainer.setVisibility(View.GONE);
        } else super.onBackPressed();
    }

    /**
     * focus handlers
     */
    private void handleViewsFocus() {
        // On TV, focus starts on the general info row so the D-pad has a starting point. On phone,
        // the scroll reset is posted so that it runs after layout; the null check allows layouts
        // without settingsScrollView.
        if (Objects.equals(device_type, "tv")) {
            generalInfoTv.requestFocus();
            generalInfoLabel.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        }else {
            NestedScrollView scrollView = findViewById(R.id.settingsScrollView);
            if (scrollView != null) {
                scrollView.post(() -> scrollView.scrollTo(0, 0));
            }
        }

        // Every row routes its focus changes to handleTextColor with its own paired label.
        playListsTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(playListsLabel, hasFocus));
        generalInfoTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(generalInfoLabel, hasFocus));
        changePasswordTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(changePasswordLabel, hasFocus));
        lockCategoriesTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(lockCategoriesLabel, hasFocus));
        changeAppLanguageTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(changeAppLanguageLabel, hasFocus));
        changeSortTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(changeSortLabel, hasFocus));
        changePlayerTv.setOnFocusChangeListener((view, hasFocus) ->
                handleTextColor(changePlayerLabel, hasFocus));
    }

    /**
     * Takes a boxed Boolean and unboxes it in the if. The focus listeners always pass a primitive,
     * so it is never null here.
     */
    private void handleTextColor(TextView label, Boolean hasFocus) {
        if (hasFocus)
            label.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        else label.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    }

    /**
     * viewsClicks
     */
    private void handleViewsClicks() {
        // The row bound as playListsTv opens the logout confirmation, not a playlist screen.
        playListsTv.setOnClickListener(v -> showLogoutConfirmation());
        changePasswordTv.setOnClickListener(v -> {
            openChangePasswordDialog();
        });
        lockCategoriesTv.setOnClickListener(v -> {
            openPasswordDialog();
        });
        generalInfoTv.setOnClickListener(v -> accountInfoContainer.setVisibility(View.VISIBLE));
        changeAppLanguageTv.setOnClickListener(v -> openChangeLanguageDialog());
        changeSortTv.setOnClickListener(v -> openSortDialog());
        changePlayerTv.setOnClickListener(v -> openChangePlayerDialog());
    }

    // ======== Logout Confirmation Dialog ========

    private void showLogoutConfirmation() {
        // Inflated without a parent; the dialog's size is set later through setLayout on its
        // window.
        View logoutView = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(logoutView).create();

        // Window setup and the button listeners run in the show listener, after the dialog window
        // and its views exist.
        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            TextView tvLogout = logoutView.findViewById(R.id.tv_yes);
            TextView tvCancel = logoutView.findViewById(R.id.tv_no);


            // The width is 350 dp on phone and 400 dp on TV, converted to pixels by dpToPx.
            if (device_type.equals("mobile"))
                dialog.getWindow()
                        .setLayout(dpToPx(SettingsActivity.this, 350), ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                dialog.getWindow().setLayout(dpToPx(SettingsActivity.this, 400), ViewGroup.LayoutParams.WRAP_CONTENT);

            // Phone mode: buttons are not focusable
            if (device_type.equals("mobile")) {
                // With focus disabled on touch screens, a single tap triggers the click straight
                // away instead of the first tap only moving focus.
                tvLogout.setFocusable(false);
                tvLogout.setFocusableInTouchMode(false);
                tvCancel.setFocusable(false);
                tvCancel.setFocusableInTouchMode(false);
            }

            // Click listeners
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            // The dialog is dismissed before performLogout finishes this activity, so it is not
            // left attached to a finishing window.
            tvLogout.setOnClickListener(v -> {
                dialog.dismiss();
                performLogout();
            });

            // TV mode: default focus
            if (device_type.equals("tv")) tvCancel.requestFocus();
        });

        dialog.show();
    }


    /**
     * Clears preferences and the database first, then writes the loaded flag and the channel
     * selection. Those writes come after clear, so they remain as the new values rather than being
     * wiped.
     */
    private void performLogout() {
        helper.clear();
        viewModel.clearDatabase();
        helper.setDataIsLoaded(false);
        // Clear selected channel state
        helper.setSelectedChannelId(-1);
        helper.setSelectedCategory("");

        Intent intent = new Intent(this, AuthLoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back from the login
        // screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    // ======== Change Language ========

    private void openChangeLanguageDialog() {
        // Language picker: 350 dp wide on phone and 450 dp on TV, with the current language
        // highlighted.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change_language, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            LinearLayout arabicRow = dialogView.findViewById(R.id.tv_arabic);
            ImageView arabicCheck = dialogView.findViewById(R.id.img_arabic);
            LinearLayout englishRow = dialogView.findViewById(R.id.tv_english);
            ImageView englishCheck = dialogView.findViewById(R.id.img_english);
            LinearLayout armenianRow = dialogView.findViewById(R.id.tv_armain);
            ImageView armenianCheck = dialogView.findViewById(R.id.img_armain);
            LinearLayout germanRow = dialogView.findViewById(R.id.tv_german);
            ImageView germanCheck = dialogView.findViewById(R.id.img_german);
            LinearLayout frenchRow = dialogView.findViewById(R.id.tv_french);
            ImageView frenchCheck = dialogView.findViewById(R.id.img_french);
            LinearLayout portugueseRow = dialogView.findViewById(R.id.tv_portugues);
            ImageView portugueseCheck = dialogView.findViewById(R.id.img_portugues);
            LinearLayout spanishRow = dialogView.findViewById(R.id.tv_spansh);
            ImageView spanishCheck = dialogView.findViewById(R.id.img_spansh);
            LinearLayout turkeyRow = dialogView.findViewById(R.id.tv_turkey);
            ImageView turkeyCheck = dialogView.findViewById(R.id.img_turkey);
            LinearLayout russianRow = dialogView.findViewById(R.id.tv_russian);
            ImageView russianCheck = dialogView.findViewById(R.id.img_russian);

            if (device_type.equals("mobile")) {
                dialog.getWindow()
                        .setLayout(dpToPx(SettingsActivity.this, 350), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else dialog.getWindow()
                    .setLayout(dpToPx(SettingsActivity.this, 450), ViewGroup.LayoutParams.WRAP_CONTENT);

            // These three arrays are parallel by index: rows[i], checks[i] and values[i] must
            // describe the same language. For example, index 1 is the Arabic row, its check and
            // "ar". The Armenian-tagged row, armenianRow, maps to "hy".
            LinearLayout[] rows = {englishRow, arabicRow, germanRow, frenchRow, portugueseRow, spanishRow, turkeyRow, russianRow, armenianRow};
            ImageView[] checks = {englishCheck, arabicCheck, germanCheck, frenchCheck, portugueseCheck, spanishCheck, turkeyCheck, russianCheck, armenianCheck};
            String[] values = {"en", "ar","de","fr","pt","es","tr","ru","hy"};

            // If the stored code is not one of the nine values, no row is highlighted, and on TV
            // the loop below focuses nothing.
            updateLangSelection(rows, checks, values, helper.getLanguage());

            if (device_type.equals("tv")) {
                for (int i = 0; i < rows.length; i++) {
                    if (values[i].equals(helper.getLanguage())) {
                        rows[i].requestFocus();
                        break;
                    }
                }
            }

            // Each listener captures its own final copy of the code. A click saves the code,
            // closes the dialog and schedules the app restart.
            for (int i = 0; i < rows.length; i++) {
                final String value = values[i];
                rows[i].setOnClickListener(v -> {
                    helper.setLanguage(value);
                    dialog.dismiss();
                    refreshApp();
                });
            }
        });

        dialog.show();
    }

    /**
     * Highlights the row whose value equals currentValue and hides every other check. The checks
     * and values arrays must be at least as long as rows. Example: with "de", index 2 gets the
     * selected background and a visible check; the other eight get the plain background and no
     * check.
     */
    private void updateLangSelection(LinearLayout[] rows, ImageView[] checks, String[] values, String currentValue) {
        for (int i = 0; i < rows.length; i++) {
            boolean isSelected = values[i].equals(currentValue);
            rows[i].setBackgroundResource(isSelected ? R.drawable.dialog_option_selected_bg : R.drawable.dialog_option_row_bg);
            checks[i].setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (isSelected) checks[i].setImageResource(R.drawable.ic_checkbox_checked);
        }
    }

    // ======== Sort Channels ========

    private void openSortDialog() {
        // Sort picker with three options stored as "asc", "desc" and "none".
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_sort_channels, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            LinearLayout ascRow = dialogView.findViewById(R.id.sort_asc);
            ImageView ascCheck = dialogView.findViewById(R.id.img_asc);
            LinearLayout descRow = dialogView.findViewById(R.id.sort_desc);
            ImageView descCheck = dialogView.findViewById(R.id.img_desc);
            LinearLayout noneRow = dialogView.findViewById(R.id.sort_none);
            ImageView noneCheck = dialogView.findViewById(R.id.img_none);

            if (device_type.equals("mobile")) {
                dialog.getWindow()
                        .setLayout(dpToPx(SettingsActivity.this, 350), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else dialog.getWindow()
                    .setLayout(dpToPx(SettingsActivity.this, 450), ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout[] rows = {ascRow, descRow, noneRow};
            ImageView[] checks = {ascCheck, descCheck, noneCheck};
            String[] values = {"asc", "desc", "none"};

            // The switch below needs getSort() to return a non-null string. An unrecognised value,
            // such as "abc", highlights no row but still puts TV focus on noneRow through the
            // default branch.
            updateOptionSelection(rows, checks, values, helper.getSort());

            if (device_type.equals("tv")) {
                switch (helper.getSort()) {
                    case "asc":
                        ascRow.requestFocus();
                        break;
                    case "desc":
                        descRow.requestFocus();
                        break;
                    default:
                        noneRow.requestFocus();
                        break;
                }
            }

            // Saving the sort only writes the preference; nothing is reloaded here, so it takes
            // effect wherever getSort() is read later.
            for (int i = 0; i < rows.length; i++) {
                final String value = values[i];
                rows[i].setOnClickListener(v -> {
                    helper.setSort(value);
                    dialog.dismiss();
                });
            }
        });

        dialog.show();
    }

    /**
     * Generic single-choice highlighter used by the sort and player dialogs. It matches by string
     * equality, so a null currentValue selects nothing.
     */
    private void updateOptionSelection(LinearLayout[] rows, ImageView[] checks, String[] values, String currentValue) {
        for (int i = 0; i < rows.length; i++) {
            boolean isSelected = values[i].equals(currentValue);
            rows[i].setBackgroundResource(isSelected ? R.drawable.dialog_option_selected_bg : R.drawable.dialog_option_row_bg);
            checks[i].setVisibility(isSelected ? View.VISIBLE : View.GONE);
            if (isSelected) checks[i].setImageResource(R.drawable.ic_checkbox_checked);
        }
    }

    // ======== Change Player ========

    private void openChangePlayerDialog() {

        // Player picker: stored player type 1 corresponds to vlcRow and 2 to exoRow.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change_player, null);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        dialog.setOnShowListener(d -> {

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            }
            LinearLayout vlcRow = dialogView.findViewById(R.id.tv_vlc);
            ImageView vlcCheck = dialogView.findViewById(R.id.img_vlc);
            LinearLayout exoRow = dialogView.findViewById(R.id.tv_exo);
            ImageView exoCheck = dialogView.findViewById(R.id.img_exo);

            if (device_type.equals("mobile")) {
                dialog.getWindow().setLayout(dpToPx(SettingsActivity.this, 350), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else
                dialog.getWindow().setLayout(dpToPx(SettingsActivity.this, 450), ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout[] rows = {vlcRow, exoRow};
            ImageView[] checks = {vlcCheck, exoCheck};
            // The int player type is compared as a string via String.valueOf. Example:
            // getPlayerType() == 2 gives "2", which matches index 1, so exoRow is highlighted.
            String[] values = {"1", "2"};

            updateOptionSelection(rows, checks, values, String.valueOf(helper.getPlayerType()));

            if (device_type.equals("tv")) {
                // Any type other than 2, including values that are neither 1 nor 2, puts TV focus
                // on vlcRow.
                if (helper.getPlayerType() == 2) exoRow.requestFocus();
                else vlcRow.requestFocus();
            }

            // The click listeners write the ints 1 and 2, which must stay in step with the values
            // array above.
            vlcRow.setOnClickListener(v -> {
                helper.setPlayerType(1);
                dialog.dismiss();
            });

            exoRow.setOnClickListener(v -> {
                helper.setPlayerType(2);
                dialog.dismiss();
            });
        });

        dialog.show();

    }

    /**
     * After 500 ms on the main thread, starts SplashActivity in a fresh cleared task and finishes
     * this activity and those below it with the same affinity. The new activities then pick up the
     * saved language through attachBaseContext.
     */
    private void refreshApp() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }, 500);
    }

    // ======== ViewModel & Change Password ========

    ChooseViewModel viewModel;

    /**
     * The phone and TV layouts must both provide the ids looked up below. The same layouts are
     * inflated by openPasswordDialog, which uses only et_pass.
     */
    private void openChangePasswordDialog() {

        LayoutInflater inflater = LayoutInflater.from(this);
        View view;
        if(device_type.equals("mobile")) view = inflater.inflate(R.layout.dialog_change_pass_phone, null);
        else view = inflater.inflate(R.layout.dialog_change_pass_tv, null);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();

        dialog.setOnShowListener(dialogInterface -> {

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            TextView tvHeader = view.findViewById(R.id.text_header);

            EditText etOldPass = view.findViewById(R.id.et_pass);
            EditText etNewPass = view.findViewById(R.id.et_new_pass);
            EditText etConfirmPass = view.findViewById(R.id.et_confirm_pass);

            TextView tvClose = view.findViewById(R.id.tv_close);
            TextView tvOk = view.findViewById(R.id.tv_ok);

            // Header, hint and the visibility of the two new-password fields are set here in code,
            // since openPasswordDialog shows the same layouts without touching them.
            tvHeader.setText(getString(R.string.change_password));

            etOldPass.setHint(getString(R.string.old_password));
            etNewPass.setVisibility(View.VISIBLE);
            etConfirmPass.setVisibility(View.VISIBLE);

            etOldPass.requestFocus();

            dialog.getWindow().setLayout(dpToPx(SettingsActivity.this, 450),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            tvOk.setOnClickListener(v -> {

                boolean isValid = true;

                // The checks run in order and the first failure reports and stops. Example: old
                // "12" fails the length check. The correct old password with new "ab" fails the
                // new-length check. New "abc" with confirm "abd" fails the match check. New and
                // confirm both "abc" is saved.
                if (etOldPass.getText().toString().length() == 0) {

                    etOldPass.setError(getResources().getString(R.string.please_write_password));

                    Toast.makeText(SettingsActivity.this,
                            getResources().getString(R.string.please_write_password),
                            Toast.LENGTH_SHORT).show();

                    isValid = false;

                } else if (etOldPass.getText().toString().length() < 3) {

                    etOldPass.setError(getResources().getString(R.string.please_write_password));

                    Toast.makeText(SettingsActivity.this,
                            getResources().getString(R.string.please_write_password),
                            Toast.LENGTH_SHORT).show();

                    isValid = false;

                } else if (!helper.getPassLock()
                        .equals(etOldPass.getText().toString())) {

                    etOldPass.setError(getResources().getString(R.string.wrong_password));

                    Toast.makeText(SettingsActivity.this,
                            getResources().getString(R.string.wrong_password),
                            Toast.LENGTH_SHORT).show();

                    isValid = false;

                } else if (etNewPass.getText().length() < 3) {

                    etNewPass.setError(
                            getString(R.string.new_password_must_be_four));

                    Toast.makeText(SettingsActivity.this,
                            getString(R.string.new_password_must_be_four),
                            Toast.LENGTH_LONG).show();

                    isValid = false;

                } else if (!etNewPass.getText().toString()
                        .equals(etConfirmPass.getText().toString())) {

                    etConfirmPass.setError(
                            getString(R.string.password_not_matched));

                    Toast.makeText(SettingsActivity.this,
                            getString(R.string.password_not_matched),
                            Toast.LENGTH_LONG).show();

                    isValid = false;
                }

                // Only the new value is stored. The confirm field is used just for the equality
                // check above.
                if (isValid) {

                    helper.setPassLock(etNewPass.getText().toString());

                    Toast.makeText(SettingsActivity.this,
                            getString(R.string.password_succuss),
                            Toast.LENGTH_LONG).show();

                    dialog.dismiss();
                }
            });

            // cancel closes the dialog the same way as the back key, and nothing is saved.
            tvClose.setOnClickListener(v ->
                    dialogInterface.cancel());
        });

        dialog.show();
    }

    // ======== Password for Lock Categories ========

    private void openPasswordDialog() {
        // Lock-categories gate: the same three password checks as the old-password step of
        // openChangePasswordDialog. On success it opens LockCategoriesActivity on top of this
        // activity, which stays on the back stack.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view;

        if (device_type.equals("mobile"))
            view = inflater.inflate(R.layout.dialog_change_pass_phone, null);
        else
            view = inflater.inflate(R.layout.dialog_change_pass_tv, null);

        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();

        dialog.setOnShowListener(dialogInterface -> {
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            EditText etPass = view.findViewById(R.id.et_pass);
            TextView tvClose = view.findViewById(R.id.tv_close);
            TextView tvOk = view.findViewById(R.id.tv_ok);

            etPass.requestFocus();
            dialog.getWindow().setLayout(dpToPx(SettingsActivity.this, 450), ViewGroup.LayoutParams.WRAP_CONTENT);

            tvOk.setOnClickListener(v -> {
                boolean isValid = true;
                if (etPass.getText().toString().length() == 0) {
                    etPass.setError(getResources().getString(R.string.please_write_password));
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.please_write_password), Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else if (etPass.getText().toString().length() < 3) {
                    etPass.setError(getResources().getString(R.string.please_write_password));
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.please_write_password), Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else if (!helper.getPassLock().equals(etPass.getText().toString())) {
                    etPass.setError(getResources().getString(R.string.wrong_password));
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                    isValid = false;
                }
                if (isValid) {
                    Intent lockCategoriesIntent = new Intent(SettingsActivity.this, LockCategoriesActivity.class);
                    startActivity(lockCategoriesIntent);
                    dialog.dismiss();
                }
            });

            tvClose.setOnClickListener(v -> dialogInterface.cancel());
        });

        dialog.show();
    }

    // ======== Helpers ========

    private void applyPhoneRowBg(View... rows) {
        // Each row passed in gets the phone background and can no longer take focus.
        for (View row : rows) {
            row.setBackgroundResource(R.drawable.dialog_option_row_bg_phone);
            row.setFocusable(false);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 450 dp
     * at density 1.33 gives 598.5 + 0.5 = 599 px; 350 dp at density 2.0 gives 700.5, which
     * truncates to 700 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Runs before onCreate, so resources are already localized when the layout is inflated. It
     * also sets the JVM default locale, which the SimpleDateFormat in handleGeneralInfo picks up.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        String language = ZalApp.getPreferencesHelper().getLanguage();

        // The saved language code, for example "hy", becomes a Locale with that language and no
        // country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = newBase.getResources().getConfiguration();

        // From API 24 the context is wrapped with a configuration copy. Older versions instead
        // update the shared resources' configuration in place and attach the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            config.setLocale(locale);
            super.attachBaseContext(newBase.createConfigurationContext(config));

        } else {

            config.locale = locale;

            newBase.getResources().updateConfiguration(
                    config,
                    newBase.getResources().getDisplayMetrics()
            );

            super.attachBaseContext(newBase);

        }
    }

}
