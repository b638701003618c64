/*
 * Tests the menu screens end to end on Robolectric: the menu itself, the settings and their saved
 * effects, the language picker, the about and share screens, the rating request, promoted apps,
 * first-start and update screens, and the interstitial request. Each test starts the activity
 * through the AppTestBase helpers, clicks views by id, and then checks fragments by tag or class,
 * saved preferences, notifications, toasts, and intents that were started. A test relaunches by
 * destroying the controller and launching again, and the saved preferences carry over between the
 * two launches.
 */
package com.mellatia.crcardcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellatia.crcardcreator.fragments.AboutUsFragment;
import com.mellatia.crcardcreator.fragments.LanguageSelectionFragment;
import com.mellatia.crcardcreator.fragments.MoreAppsFragment;
import com.mellatia.crcardcreator.fragments.RatingRequestFragment;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppMenuTest extends AppTestBase {

    /**
     * Reads the notification service from the activity under test; each call fetches it again, so
     * the value is still valid after a relaunch.
     */
    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A touch at the view's centre, dispatched through the window: it reaches whatever screen lies on top there. */
    private void tap(int id) {
        touch(activity.findViewById(id), 0);
    }

    private boolean pref(String key) {
        // Read with a default of false, so a missing key and a false value look the same; tests
        // that need to tell them apart read with a default of true instead.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false);
    }

    private void menu(int item) {
        click(R.id.iv_main_menu_button);
        click(item);
    }

    private Intent startedWith(String action) {
        // Drains the queue of started activities in order and returns the first intent with the
        // given action. Intents before it are consumed and lost, and null comes back if none
        // matches.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) return intent;
        }
        return null;
    }

    private void installApp(String action, String scheme) {
        // Registers a made-up activity whose filter takes the action with the default category and
        // the given scheme, so that resolveActivity and startActivity find a target for intents
        // such as mailto: or market: links.
        ComponentName component = new ComponentName("some.app", "some.app.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void menuOpensAndClosesByBackgroundAndBackKey() {
        start();
        // start() leaves the editor open; closing it reveals the main menu button.
        click(R.id.iv_edit_card_close_button);
        click(R.id.iv_main_menu_button);
        assertNotNull(fragment("MenuFragment"));
        click(R.id.ll_menu_background);
        assertNull(fragment("MenuFragment"));

        click(R.id.iv_main_menu_button);
        activity.onBackPressed();
        idle();
        assertNull(fragment("MenuFragment"));
        // With the menu open, the back key closes the menu and does not finish the activity.
        assertFalse(activity.isFinishing());

        // the player leaves the app while the menu slides out
        click(R.id.iv_main_menu_button);
        activity.onBackPressed();
        // The state is saved while the menu's closing animation may still run; after coming back,
        // the menu must not reappear.
        leaveAndComeBack();
        assertNull(fragment("MenuFragment"));
    }

    @Test
    public void settingsAreSavedAndTakeEffect() {
        start();
        menu(R.id.fl_menu_settings);
        click(R.id.iv_settings_shortcut_icon_check);
        assertTrue(pref(MainActivity.IS_SHOW_SHORTCUT_ICON_PREF));
        Notification notification = shadowOf(notifications()).getNotification(MainActivity.NOTIFICATION_ID);
        // The shortcut notification must be ongoing, so the player cannot swipe it away; its tap
        // target must open MainActivity.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(TextRetriever.getString_CardCreator("English"), shadowOf(notification).getContentTitle());
        assertEquals(TextRetriever.getString_LetsCreateYourCards("English"), shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        click(R.id.iv_settings_high_quality_image_check);
        click(R.id.iv_settings_attribute_sorting_check);
        assertTrue(pref(MainActivity.IS_HIGH_QUALITY_IMAGE_PREF));
        assertTrue(pref(MainActivity.IS_ATTRIBUTE_SORTING_PREF));

        controller.pause().stop().destroy();
        // The notifications are cleared before the relaunch, so the single notification counted
        // afterwards shows that startup posts it again from the saved preference.
        notifications().cancelAll();
        launch();
        assertTrue(activity.isHighQualityImage && activity.isAttributeSorting);
        assertEquals(1, shadowOf(notifications()).size());

        menu(R.id.fl_menu_settings);
        click(R.id.iv_settings_shortcut_icon_check);
        // Unchecking the shortcut both removes the notification and stores false.
        assertEquals(0, shadowOf(notifications()).size());
        assertFalse(pref(MainActivity.IS_SHOW_SHORTCUT_ICON_PREF));
    }

    @Test
    public void pickedLanguageIsSavedAndRedrawsScreens() throws Exception {
        start();
        createCard("Knight", "1400");
        menu(R.id.fl_menu_settings);
        click(R.id.iv_settings_language_button);
        LanguageSelectionFragment picker = fragment(LanguageSelectionFragment.class);
        assertEquals(TextRetriever.getString_Langauge("English"), ((TextView) activity.findViewById(R.id.tv_language_selection_title)).getText().toString());
        ViewGroup list = activity.findViewById(R.id.ll_language_selection_list);
        // The child index counts every view in the list, including any the layout places before
        // the language buttons.
        click(list.getChildAt(6));

        assertEquals("Russian", activity.language);
        assertEquals("Russian", PreferenceManager.getDefaultSharedPreferences(activity).getString(MainActivity.LANGUAGE_PREF, ""));
        assertNull(fragment(LanguageSelectionFragment.class));
        assertEquals(ResourceRetriever.getImage_CardNewButtonOverlay("Russian"),
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_card_new_button_overlay)).getDrawable()).getCreatedFromResId());

        click(R.id.fl_card_edit_button);
        click(R.id.iv_edit_card_rarity_edit_button);
        // The rarity screen opened after the pick shows its text in Russian, so screens created
        // later also follow the saved language.
        assertEquals("Эпическая", ((TextView) activity.findViewById(R.id.tv_rarity_selection_epic_text)).getText().toString());
    }

    @Test
    public void phoneLanguageOffersPickerAtFirstStart() {
        // launch(), not start(), so no language is saved: the language is "Unknown", and both the
        // picker and the welcome screen are shown at first start.
        launch();
        assertEquals("English", activity.phoneLanguage);
        assertEquals("Unknown", activity.language);
        assertNotNull(fragment(LanguageSelectionFragment.class));
        assertNotNull(fragment("WelcomeFragment"));
    }

    @Test
    public void aboutSendsFeedbackAndRatesOrSaysWhatIsMissing() {
        start();
        // With checkActivities on, startActivity throws for an intent no app resolves, so both the
        // e-mail and the store buttons must report what is missing with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu(R.id.fl_menu_about);
        click(R.id.iv_about_us_first_button);
        assertEquals(TextRetriever.getString_ThereAreNoEmailClientInstalled("English"), toast());
        click(R.id.iv_about_us_second_button);
        assertEquals(TextRetriever.getString_FailedToOpenAppMarket("English"), toast());

        // Once apps for the mailto and market schemes exist, both buttons start intents, and
        // startedWith checks the data URIs they carry.
        installApp(Intent.ACTION_SENDTO, "mailto");
        installApp(Intent.ACTION_VIEW, "market");
        click(R.id.iv_about_us_first_button);
        assertEquals(Uri.parse("mailto:"), startedWith(Intent.ACTION_SENDTO).getData());
        click(R.id.iv_about_us_second_button);
        assertEquals(Uri.parse("market://details?id=com.mellatia.crcardcreator"), startedWith(Intent.ACTION_VIEW).getData());

        click(R.id.iv_about_us_close_button);
        assertNull(fragment(AboutUsFragment.class));
    }

    @Test
    public void shareAppSendsStorePage() {
        start();
        menu(R.id.fl_menu_share);
        click(R.id.iv_share_request_simple_first_button);
        // The chooser intent carries the real send intent in EXTRA_INTENT; the test reads it out
        // to check its action and text.
        Intent send = startedWith(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mellatia.crcardcreator"));
    }

    @Test
    public void ratingRequestFollowsCountedSavesUntilNever() throws Exception {
        start();
        createCard("Knight", "1400");
        // With a count of 3, for example, saves 1 and 2 show no request and save 3 shows it.
        for (int i = 1; i < MainActivity.RATING_REQUEST_SAVE_COUNT; i++) {
            click(R.id.fl_card_save_button);
            assertNull(fragment(RatingRequestFragment.class));
        }
        click(R.id.fl_card_save_button);
        assertNotNull(fragment(RatingRequestFragment.class));
        // "Later" keeps the request active, so the very next save shows it again.
        click(R.id.fl_rating_request_later_button);
        click(R.id.fl_card_save_button);
        assertNotNull(fragment(RatingRequestFragment.class));

        click(R.id.fl_rating_request_never_button);
        // Read with a default of true, so the test passes only if "Never" actually stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(MainActivity.IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, true));
        click(R.id.fl_card_save_button);
        assertNull(fragment(RatingRequestFragment.class));
    }

    @Test
    public void promotedAppUntilItsStorePageOpenedThenMoreApps() {
        start();
        menu(R.id.fl_menu_moreapps);
        assertNotNull(fragment("NewAppFragment"));
        click(R.id.ll_new_app_banner_button);
        // Opening the banner's store page turns the promoted-app preference off, so the next "more
        // apps" opens the general list instead.
        assertEquals(Uri.parse("market://details?id=" + activity.personalAdURL), startedWith(Intent.ACTION_VIEW).getData());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(MainActivity.IS_PERSONAL_AD_AVAILABLE_PREF, true));
        click(R.id.iv_new_app_close_button);

        menu(R.id.fl_menu_moreapps);
        assertNotNull(fragment(MoreAppsFragment.class));
    }

    @Test
    public void welcomeOnFirstStartUpdateLogOnceAfterOlderVersion() {
        launch();
        assertNotNull(fragment("WelcomeFragment"));
        assertNull(fragment("UpdateLogVersionCode6Fragment"));
        // On top of the editor and the language picker: a touch on its OK reaches it and reveals them
        tap(R.id.iv_welcome_ok_button);
        assertNull(fragment("WelcomeFragment"));
        assertNotNull(fragment("EditCardFragment"));
        assertNotNull(fragment(LanguageSelectionFragment.class));
        controller.pause().stop().destroy();
        launch();
        assertNull(fragment("WelcomeFragment"));

        controller.pause().stop().destroy();
        // Storing version code 5 makes the next launch behave as the first start after an update
        // from an older version, so the version 6 update log appears once.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(MainActivity.VERSION_CODE_PREF, 5).commit();
        launch();
        assertNotNull(fragment("UpdateLogVersionCode6Fragment"));
        tap(R.id.iv_update_log_versioncode6_ok_button);
        assertNull(fragment("UpdateLogVersionCode6Fragment"));
        assertNotNull(fragment("EditCardFragment"));
        controller.pause().stop().destroy();
        launch();
        assertNull(fragment("UpdateLogVersionCode6Fragment"));
    }

    @Test
    public void interstitialAfterCreateGoesThroughAdNetwork() throws Exception {
        start();
        createCard("Knight", "1400");
        // Creating a card makes exactly one interstitial request through the activity's ad network
        // and clears the create-button flag.
        assertEquals(1, activity.adNetwork.interstitialRequestCount);
        assertFalse(activity.isCreateButtonClicked);
    }
}
