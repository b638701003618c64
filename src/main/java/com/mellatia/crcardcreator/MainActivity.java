/*
 * Hosts every screen of the card creator and keeps two card models in public fields that the
 * screens read and write directly: the card shown on screen (the create fields) and the card being
 * edited (the temp fields). onCreate loads the settings from the default shared preferences.
 * Screens are added over one container by showFragment under back stack names, and closeScreen
 * closes them by name, deferring the pop to onResume when state is already saved. saveCard writes
 * the on-screen card as a serialized string map plus PNG files in a folder named by card ID, and
 * openCard reads such a folder back and redraws. Gallery and camera pictures arrive in
 * onActivityResult, are downsampled by decodePicture and go to the crop screen.
 */
package com.mellatia.crcardcreator;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.ads.AdNetwork;
import com.mellatia.crcardcreator.fragments.AboutUsFragment;
import com.mellatia.crcardcreator.fragments.AttributeCustomInputFragment;
import com.mellatia.crcardcreator.fragments.AttributeIconSelectionFragment;
import com.mellatia.crcardcreator.fragments.AttributeInputFragment;
import com.mellatia.crcardcreator.fragments.AttributeSelectionFragment;
import com.mellatia.crcardcreator.fragments.CardCreatorFragment;
import com.mellatia.crcardcreator.fragments.CardLibraryFragment;
import com.mellatia.crcardcreator.fragments.ChangeIconModeSelectionFragment;
import com.mellatia.crcardcreator.fragments.ConfirmationFragment;
import com.mellatia.crcardcreator.fragments.EditCardFragment;
import com.mellatia.crcardcreator.fragments.ElixirCostSelectionFragment;
import com.mellatia.crcardcreator.fragments.ExportPopupFragment;
import com.mellatia.crcardcreator.fragments.ExportingFragment;
import com.mellatia.crcardcreator.fragments.IconEditFragment;
import com.mellatia.crcardcreator.fragments.InstructionSaveExportShareFragment;
import com.mellatia.crcardcreator.fragments.LanguageSelectionFragment;
import com.mellatia.crcardcreator.fragments.MenuFragment;
import com.mellatia.crcardcreator.fragments.MoreAppsFragment;
import com.mellatia.crcardcreator.fragments.NewAppFragment;
import com.mellatia.crcardcreator.fragments.RangeSelectionFragment;
import com.mellatia.crcardcreator.fragments.RaritySelectionFragment;
import com.mellatia.crcardcreator.fragments.RatingRequestFragment;
import com.mellatia.crcardcreator.fragments.SavingFragment;
import com.mellatia.crcardcreator.fragments.SettingsFragment;
import com.mellatia.crcardcreator.fragments.ShareRequestSimpleFragment;
import com.mellatia.crcardcreator.fragments.SpeedSelectionFragment;
import com.mellatia.crcardcreator.fragments.TargetsSelectionFragment;
import com.mellatia.crcardcreator.fragments.TypeSelectionFragment;
import com.mellatia.crcardcreator.fragments.UpdateLogVersionCode6Fragment;
import com.mellatia.crcardcreator.fragments.WelcomeFragment;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The only activity. It holds the card on screen and the card in the editor, the settings, and one
 * full-screen container that every screen is added to.
 */
public class MainActivity extends Activity {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture; the
     * picker is checked first, so the two values must differ or the capture branch is never
     * reached.
     */
    public static final int IMAGE_PICKER_REQUEST_ID = 1;
    public static final int IMAGE_CAPTURE_REQUEST_ID = 2;

    /**
     * Keys into the default shared preferences; renaming one leaves the value stored under the old
     * key unread, so that setting falls back to its default on the next start.
     */
    public static final String IS_SHOW_SHORTCUT_ICON_PREF = "IsShowShortcutIcon";
    public static final String IS_HIGH_QUALITY_IMAGE_PREF = "IsHighQualityImage";
    public static final String IS_ATTRIBUTE_SORTING_PREF = "IsAttributeSorting";
    /**
     * ExportCount, CardCreatedCount and SaveCount are counters that increaseCount raises by one
     * per call; only SaveCount is compared with anything here, against RATING_REQUEST_SAVE_COUNT
     * in saveCard.
     */
    public static final String EXPORT_COUNT_PREF = "ExportCount";
    public static final String LANGUAGE_PREF = "Language";
    public static final String LAST_SAVED_FILE_NAME_PREF = "LastSavedFileName";
    public static final String IS_INSTRUCTION_ALREADY_SHOWN_PREF = "IsInstructionAlreadyShown";
    public static final String IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF = "IsRatingRequestDisplayAvailable";
    public static final String IS_PERSONAL_AD_AVAILABLE_PREF = "IsPersonalAdAvailable";
    public static final String CARD_CREATED_COUNT_PREF = "CardCreatedCount";
    public static final String SAVE_COUNT_PREF = "SaveCount";
    /**
     * Holds the versionCode seen on the last fresh start; onCreate compares it with the installed
     * one to pick the welcome or the update log, and an absent key reads as 0.
     */
    public static final String VERSION_CODE_PREF = "VersionCode";
    /** Counted saves after which the rating request is shown. */
    public static final int RATING_REQUEST_SAVE_COUNT = 3;
    /**
     * One fixed ID, so a second call to initiateNotificationBarIcon replaces the earlier
     * notification instead of adding another, and dismissNotificationBarIcon can cancel it.
     */
    public static final int NOTIFICATION_ID = 1;

    //screen
    public int screenWidth = 0, screenHeight = 0;
    /**
     * Read once from AdNetwork in onCreate; no other code in this class changes it.
     */
    public boolean isAdDisplay = false;

    //language: one of the ten keys, or "Unknown"
    public String language = "Unknown";
    /**
     * The device language from getLanguageKey, kept apart from language, which holds the key
     * chosen in preferences and stays "Unknown" until one is saved.
     */
    public String phoneLanguage = "Unknown";

    //the card on screen
    public long createCardID = 0;
    /**
     * Defaults of the on-screen card: a Common Troop costing 3 with empty texts, kept until
     * openCard fills these fields.
     */
    public String createName = "", createDescription = "", createCardRarity = "Common", createCardType = "Troop";
    public int createElixirCost = 3;
    /**
     * createIcon stays null until a card is made or opened; while it is null saveCard writes
     * nothing and saveLanguage skips the card redraw.
     */
    public Bitmap createIcon = null, createOriginalBitmap = null;
    /**
     * The part of the original picture the icon was cropped from; saveCard stores it as four
     * comma-separated floats, left, top, right, bottom, and openCard parses them back in that
     * order.
     */
    public RectF createEffectiveRect = null;
    public ArrayList<Attribute> createAttributeList = new ArrayList<Attribute>();
    /**
     * Set to false by openCard and by a saveCard that finished writing its files.
     */
    public boolean cardModified = false;

    //the card in the editor
    public long tempCardID = 0;
    /**
     * The editor's copy; startNewCard resets these to the same defaults as the on-screen card
     * without touching the create fields, so leaving the editor changes nothing on screen.
     */
    public String tempCardRarity = "Common", tempCardType = "Troop";
    public int tempElixirCost = 3;
    /**
     * tempOriginalBitmap receives the decoded picture in onActivityResult just before the crop
     * screen opens.
     */
    public Bitmap tempIcon = null, tempOriginalBitmap = null;
    public RectF tempEffectiveRect = null;
    /**
     * startNewCard assigns a new list instead of clearing this one, so a list object held
     * elsewhere keeps its contents.
     */
    public ArrayList<Attribute> tempAttributeList = new ArrayList<Attribute>();

    //settings and flags
    public boolean isAttributeSorting = false, isHighQualityImage = false, isShowShortcutIcon = false;
    /**
     * isCreateButtonClicked is set back to false by showInterstitialAd.
     */
    public boolean isInstructionAlreadyShown = false, isCreateButtonClicked = false;
    /**
     * isShowPersonalAd needs both the ad network flag and the stored isPersonalAdAvailable;
     * saveIsPersonalAdAvailable can keep it or turn it off, never turn it on.
     */
    public boolean isShowMoreAds = false, isShowPersonalAd = false, isPersonalAdAvailable = true;
    public boolean isRatingRequestDisplayAvailable = true;
    /**
     * Loaded from preferences and updated by saveLastSavedFileName after each successful save.
     */
    public String lastSavedFileName = "";
    /**
     * These defaults are overwritten from AdNetwork in onCreate.
     */
    public String personalAdImage = "Simulator", personalAdURL = "";
    /**
     * Created with the activity; onCreate queries its flags and showInterstitialAd asks it to show
     * an ad.
     */
    public AdNetwork adNetwork = new AdNetwork();
    /** The back stack name of a screen whose work ended after the app had left the screen. */
    public String pendingClosedBackStack = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Display size in pixels as it is when onCreate runs.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        phoneLanguage = getLanguageKey(Locale.getDefault());

        // The settings are loaded before any screen is added below, so the screens find them
        // already set.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        language = pref.getString(LANGUAGE_PREF, "Unknown");
        isShowShortcutIcon = pref.getBoolean(IS_SHOW_SHORTCUT_ICON_PREF, false);
        isHighQualityImage = pref.getBoolean(IS_HIGH_QUALITY_IMAGE_PREF, false);
        isAttributeSorting = pref.getBoolean(IS_ATTRIBUTE_SORTING_PREF, false);
        lastSavedFileName = pref.getString(LAST_SAVED_FILE_NAME_PREF, "");
        isInstructionAlreadyShown = pref.getBoolean(IS_INSTRUCTION_ALREADY_SHOWN_PREF, false);
        isRatingRequestDisplayAvailable = pref.getBoolean(IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, true);
        isPersonalAdAvailable = pref.getBoolean(IS_PERSONAL_AD_AVAILABLE_PREF, true);

        isAdDisplay = adNetwork.isBannerShown();
        isShowMoreAds = adNetwork.isInterstitialEnabled();
        isShowPersonalAd = adNetwork.isPromotedAppEnabled() && isPersonalAdAvailable;
        personalAdImage = adNetwork.getPromotedAppImage();
        personalAdURL = adNetwork.getPromotedAppPackage();

        setContentView(R.layout.main_layout);
        // The tag check keeps a second tap from stacking another menu over an open one; the menu
        // gets no back stack entry, so onBackPressed finds it by tag instead.
        findViewById(R.id.iv_main_menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().findFragmentByTag("MenuFragment") == null) {
                    showFragment(new MenuFragment(), null, "MenuFragment", null);
                }
            }
        });

        // Only on a fresh start: after a recreation the FragmentManager restores the screens it
        // had, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            // The card creator is the base screen; it has no back stack entry, so back never pops
            // it.
            getFragmentManager().beginTransaction().add(R.id.fl_main_container, new CardCreatorFragment(), "CardCreatorFragment").commit();

            // The welcome on the very first start, the update log on the first start after an
            // earlier version, in the container over every other screen
            int versionCode = 0;
            try {
                // If the lookup fails, versionCode stays 0 and that 0 is stored, so the next fresh
                // start shows the welcome again.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            int lastVersionCode = pref.getInt(VERSION_CODE_PREF, 0);
            // 0 means no version was ever stored, the first start. Example: stored 5 with 7
            // installed shows the update log; stored 6 with 7 installed shows neither screen.
            if (lastVersionCode == 0) {
                getFragmentManager().beginTransaction().add(R.id.fl_main_start_container, new WelcomeFragment(), "WelcomeFragment").commit();
            }
            else if (lastVersionCode < 6 && versionCode >= 6) {
                getFragmentManager().beginTransaction().add(R.id.fl_main_start_container, new UpdateLogVersionCode6Fragment(), "UpdateLogVersionCode6Fragment").commit();
            }
            // Stored on every fresh start, so each of these screens appears once per install or
            // upgrade and not again on the next start.
            pref.edit().putInt(VERSION_CODE_PREF, versionCode).commit();
        }

        // Posted again on each creation, so its text follows the saved language and whether a card
        // was saved.
        if (isShowShortcutIcon) {
            initiateNotificationBarIcon(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a close that closeScreen deferred while state was saved; the field is cleared first
        // so the close is not repeated, and only the last deferred name is kept.
        if (pendingClosedBackStack != null) {
            String backStackName = pendingClosedBackStack;
            pendingClosedBackStack = null;
            closeScreen(backStackName);
        }
    }

    /**
     * The device language as one of the ten keys, or "Unknown".
     */
    public static String getLanguageKey(Locale locale) {
        // Only the language code decides, except for Chinese. Example: zh with script Hant, or
        // region TW, HK or MO, gives ChineseTraditional, zh_CN gives ChineseSimplify, and ko gives
        // "Unknown".
        String code = locale.getLanguage();
        if (code.equals("en")) return "English";
        else if (code.equals("es")) return "Spanish";
        else if (code.equals("it")) return "Italian";
        else if (code.equals("fr")) return "French";
        else if (code.equals("de")) return "German";
        else if (code.equals("ru")) return "Russian";
        else if (code.equals("pt")) return "Portuguese";
        else if (code.equals("ja")) return "Japanese";
        else if (code.equals("zh")) {
            String country = locale.getCountry();
            if (locale.getScript().equals("Hant") || country.equals("TW") || country.equals("HK") || country.equals("MO")) {
                return "ChineseTraditional";
            }
            return "ChineseSimplify";
        }
        return "Unknown";
    }

    /**
     * Uses raw pixels rather than sp, so the size is exactly textHeight and the user's font scale
     * does not change it.
     */
    public void setTextHeight(TextView textView, float textHeight) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);
    }

    /**
     * The built-in stat names in the current language; any other name is returned unchanged.
     */
    public String getMultiLanguageAttributeName(String name) {
        // Matches exact English names only; a custom stat, or a built-in name in other letter
        // case, falls through and is returned unchanged.
        if (name.equals("Hitpoints")) return TextRetriever.getString_Attribute_Hitpoints(language);
        else if (name.equals("Shield Hitpoints")) return TextRetriever.getString_Attribute_ShieldHitpoints(language);
        else if (name.equals("Damage per second")) return TextRetriever.getString_Attribute_DamagePerSecond(language);
        else if (name.equals("Damage")) return TextRetriever.getString_Attribute_Damage(language);
        else if (name.equals("Area Damage")) return TextRetriever.getString_Attribute_AreaDamage(language);
        else if (name.equals("Death Damage")) return TextRetriever.getString_Attribute_DeathDamage(language);
        else if (name.equals("Crown Tower Damage")) return TextRetriever.getString_Attribute_CrownTowerDamage(language);
        else if (name.equals("Hit Speed")) return TextRetriever.getString_Attribute_HitSpeed(language);
        else if (name.equals("Targets")) return TextRetriever.getString_Attribute_Targets(language);
        else if (name.equals("Deploy Time")) return TextRetriever.getString_Attribute_DeployTime(language);
        else if (name.equals("Speed")) return TextRetriever.getString_Attribute_Speed(language);
        else if (name.equals("Range")) return TextRetriever.getString_Attribute_Range(language);
        else if (name.equals("Duration")) return TextRetriever.getString_Attribute_Duration(language);
        else if (name.equals("Radius")) return TextRetriever.getString_Attribute_Radius(language);
        else if (name.equals("Lifetime")) return TextRetriever.getString_Attribute_Lifetime(language);
        else if (name.equals("Stun Duration")) return TextRetriever.getString_Attribute_StunDuration(language);
        else if (name.equals("Spawn Speed")) return TextRetriever.getString_Attribute_SpawnSpeed(language);
        else if (name.equals("Count")) return TextRetriever.getString_Attribute_Count(language);
        else if (name.equals("Boost")) return TextRetriever.getString_Attribute_Boost(language);
        else if (name.equals("Rage Effect")) return TextRetriever.getString_Attribute_RageEffect(language);
        else if (name.equals("Freeze Duration")) return TextRetriever.getString_Attribute_FreezeDuration(language);
        return name;
    }

    /**
     * Stored values are English: the list values and the "sec" suffix are shown in the current
     * language; anything else is returned unchanged.
     */
    public String getMultiLanguageAttributeValue(String name, String value) {
        // A list value that matches none of these cases falls through to the suffix rule below.
        // Example: Speed "Fast" returns the translated word, and Damage "1.5sec" becomes "1.5"
        // plus the translated unit.
        if (name.equals("Targets")) {
            if (value.equals("Air")) return TextRetriever.getString_Air(language);
            else if (value.equals("Ground")) return TextRetriever.getString_Ground(language);
            else if (value.equals("Air & Ground")) return TextRetriever.getString_AirAndGround(language);
            else if (value.equals("Buildings")) return TextRetriever.getString_Buildings(language);
        }
        else if (name.equals("Speed")) {
            if (value.equals("Very Slow")) return TextRetriever.getString_VerySlow(language);
            else if (value.equals("Slow")) return TextRetriever.getString_Slow(language);
            else if (value.equals("Medium")) return TextRetriever.getString_Medium(language);
            else if (value.equals("Fast")) return TextRetriever.getString_Fast(language);
            else if (value.equals("Very Fast")) return TextRetriever.getString_VeryFast(language);
        }
        else if (name.equals("Range") && value.equals("Melee")) {
            return TextRetriever.getString_Melee(language);
        }
        // Applied to any name; only the last three characters are replaced, so "2 sec" keeps its
        // space before the translated unit.
        if (value.endsWith("sec")) {
            return value.substring(0, value.length() - 3) + TextRetriever.getString_SEC(language);
        }
        return value;
    }

    /**
     * A fresh card in the editor; the card on screen stays until the editor's Create.
     */
    public void startNewCard() {
        // Resets every editor field; the create fields and cardModified are left as they are.
        tempCardID = 0;
        tempCardRarity = "Common";
        tempCardType = "Troop";
        tempElixirCost = 3;
        tempIcon = null;
        tempOriginalBitmap = null;
        tempEffectiveRect = null;
        tempAttributeList = new ArrayList<Attribute>();
        // Opens the editor in New mode over the card screen, with its own back stack entry.
        showEditCardFragment("New");
    }

    /**
     * A picture from the gallery or the camera goes to the crop screen as the card's original
     * picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        // A picker result without data falls through to the final else and is ignored.
        if (requestCode == IMAGE_PICKER_REQUEST_ID && data != null) {
            uri = data.getData();
        }
        else if (requestCode == IMAGE_CAPTURE_REQUEST_ID) {
            // The capture result carries no URI here, so the picture is read from a fixed file
            // under external storage, which must be the file the capture wrote.
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MellaTiaStudio/Clash Royale Helper/capturedImage.png"));
        }
        else {
            return;
        }
        // decodePicture returns null for a missing, unreadable or non-image source, which shows
        // the toast instead of opening the crop screen.
        Bitmap bitmap = decodePicture(uri);
        if (bitmap == null) {
            Toast.makeText(this, TextRetriever.getString_ImageCannotBeLoaded(language), Toast.LENGTH_LONG).show();
            return;
        }
        // Only the original picture is set; the crop screen, opened in New mode, works from it.
        tempOriginalBitmap = bitmap;
        showIconEditFragment("New");
    }

    /**
     * Decodes a picture no larger than 2048 px a side with high quality images on, 1024 px off;
     * null when it can't be read.
     */
    public Bitmap decodePicture(Uri uri) {
        // The longest side allowed after sampling: 2048 px with high quality images on, 1024 px
        // off.
        int maxSize = isHighQualityImage ? 2048 : 1024;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the picture's size; the stream is opened again for the
            // real decode because this pass consumes it.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // When the data is not a decodable image the size is left unset, and null is returned.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = 1;
            // Doubles inSampleSize until both sides fit. Example: 4000x3000 with the 1024 limit
            // tries 1 and 2, then at 4 gets 1000 and 750, which fit, so the bitmap decodes at
            // about 1000x750.
            while (options.outWidth / options.inSampleSize > maxSize || options.outHeight / options.inSampleSize > maxSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Back in the editor asks as its close button does; elsewhere the top screen closes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // The menu is checked first because it has no back stack entry; back then runs its hide
        // animation and nothing is popped.
        MenuFragment menuFragment = (MenuFragment) fm.findFragmentByTag("MenuFragment");
        if (menuFragment != null) {
            menuFragment.animateHideFragment();
            return;
        }
        int count = fm.getBackStackEntryCount();
        // Only when the editor is the top entry; a selection screen opened from the editor sits
        // above it and is popped normally.
        if (count > 0 && "EditCardBackStack".equals(fm.getBackStackEntryAt(count - 1).getName())) {
            ((EditCardFragment) fm.findFragmentByTag("EditCardFragment")).initiateDiscardConfirmation();
            return;
        }
        // Pops the top back stack entry, or finishes the activity when none is left.
        super.onBackPressed();
    }

    /**
     * The folder a card is saved in: one per card, named by its ID.
     */
    public static File getCardDirectory(String folderName) {
        // An absolute path under the external storage root; saveCard and openCard use
        // CardInformation.txt, Icon.png and OriginalImage.png inside it.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MellaTiaStudio/Clash Royale Helper/Card Creator/" + folderName);
    }

    /**
     * Shows a saved card; a folder that can't be read starts a new card instead.
     */
    public void openCard(File directory) {
        try {
            HashMap<String, String> cardInformation;
            // The object stream comes from CardLibraryFragment.openCardInformationStream; an
            // object that is not a map fails the cast and lands in the catch.
            try (FileInputStream fileInputStream = new FileInputStream(new File(directory, "CardInformation.txt"))) {
                cardInformation = (HashMap<String, String>) CardLibraryFragment.openCardInformationStream(fileInputStream).readObject();
            }

            // The stat list, the rect strings and the icon are all prepared before the first
            // create field is set; a missing key or a bad number among them throws into the catch.
            ArrayList<Attribute> attributeList = new ArrayList<Attribute>();
            // A missing AttributeCount makes parseInt throw, which the catch turns into a new
            // card.
            int attributeCount = Integer.parseInt(cardInformation.get("AttributeCount"));
            for (int i = 0; i < attributeCount; i++) {
                // Keys are indexed from 0 to count - 1, as saveCard writes them, and the stored
                // icon number is mapped back to a resource ID.
                attributeList.add(new Attribute(cardInformation.get("AttributeName" + i), cardInformation.get("AttributeValue" + i),
                        ResourceRetriever.getAttributeIconResourceIDFromNumber(Integer.parseInt(cardInformation.get("AttributeIcon" + i))),
                        cardInformation.get("AttributeInputType" + i)));
            }
            String[] rect = cardInformation.get("EffectiveRect").split(",");
            Bitmap icon = BitmapFactory.decodeFile(new File(directory, "Icon.png").getAbsolutePath());
            // A missing or unreadable icon counts as a broken card.
            if (icon == null) {
                throw new IOException("No icon in " + directory);
            }

            createCardID = Long.parseLong(cardInformation.get("CardID"));
            createName = cardInformation.get("Name");
            createDescription = cardInformation.get("Description");
            createCardRarity = cardInformation.get("Rarity");
            createCardType = cardInformation.get("Type");
            createElixirCost = Integer.parseInt(cardInformation.get("ElixirCost"));
            createEffectiveRect = new RectF(Float.parseFloat(rect[0]), Float.parseFloat(rect[1]), Float.parseFloat(rect[2]), Float.parseFloat(rect[3]));
            createAttributeList = attributeList;
            createIcon = icon;
            // The original picture is optional: decodeFile gives null when the file is absent, and
            // saveCard then skips writing it.
            createOriginalBitmap = BitmapFactory.decodeFile(new File(directory, "OriginalImage.png").getAbsolutePath());
            cardModified = false;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure opens the editor on a fresh card and skips the redraw below.
            startNewCard();
            return;
        }
        CardCreatorFragment cardCreatorFragment = (CardCreatorFragment) getFragmentManager().findFragmentByTag("CardCreatorFragment");
        // Redraws only when the card screen exists and has a view.
        if (cardCreatorFragment != null && cardCreatorFragment.getView() != null) {
            cardCreatorFragment.updateCard(null);
        }
    }

    /**
     * Writes the card on screen to its folder and closes the saving overlay.
     */
    public void saveCard(boolean isIncreaseSaveCount) {
        // The saving overlay is closed first, whether or not anything is written below.
        closeScreen("SavingBackStack");
        // Without an icon there is nothing to save: no files, no toast and no count change.
        if (createIcon == null) {
            return;
        }
        // The folder name and the stored CardID are both the card ID in decimal, so saving the
        // same card again overwrites its folder.
        String folderName = String.valueOf(createCardID);
        try {
            File directory = getCardDirectory(folderName);
            // The result of mkdirs is not checked; if the folder can't be made, opening the files
            // below throws an IOException.
            directory.mkdirs();

            long now = System.currentTimeMillis();
            HashMap<String, String> cardInformation = new HashMap<String, String>();
            cardInformation.put("CardID", folderName);
            cardInformation.put("Name", createName);
            cardInformation.put("Description", createDescription);
            cardInformation.put("Rarity", createCardRarity);
            cardInformation.put("Type", createCardType);
            cardInformation.put("ElixirCost", String.valueOf(createElixirCost));
            // Both the millisecond time and the text in the device's locale and format come from
            // the same instant.
            cardInformation.put("LastModifiedTime", String.valueOf(now));
            cardInformation.put("LastModifiedText", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(now)));
            // The crop screen sets the icon and its rect together, so a card with an icon has both
            RectF rect = createEffectiveRect;
            cardInformation.put("EffectiveRect", rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
            cardInformation.put("AttributeCount", String.valueOf(createAttributeList.size()));
            // Indexed keys from 0, matching the loop in openCard.
            for (int i = 0; i < createAttributeList.size(); i++) {
                Attribute attribute = createAttributeList.get(i);
                cardInformation.put("AttributeName" + i, attribute.name);
                cardInformation.put("AttributeValue" + i, attribute.value);
                // The icon is stored as its number from ResourceRetriever, which openCard maps
                // back to a resource ID.
                cardInformation.put("AttributeIcon" + i, String.valueOf(ResourceRetriever.getAttributeIconNumberFromResourceID(attribute.iconResource)));
                cardInformation.put("AttributeInputType" + i, attribute.inputType);
            }

            // Plain Java serialization of the map, even though the name ends in .txt.
            try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(new File(directory, "CardInformation.txt")))) {
                objectOutputStream.writeObject(cardInformation);
            }
            // The icon always, the original picture only when there is one.
            writePNG(createIcon, new File(directory, "Icon.png"));
            if (createOriginalBitmap != null) {
                writePNG(createOriginalBitmap, new File(directory, "OriginalImage.png"));
            }
        }
        catch (IOException e) {
            // On a write error nothing after this runs: the last saved name, cardModified and the
            // save count stay as they were, and no toast is shown.
            e.printStackTrace();
            return;
        }

        // Only after every file is written is the folder recorded as last saved and the card
        // marked unmodified.
        saveLastSavedFileName(folderName);
        cardModified = false;
        Toast.makeText(this, TextRetriever.getString_CardHasBeenSaved(language), Toast.LENGTH_SHORT).show();
        // The count rises only when isIncreaseSaveCount is true, since && stops at a false flag.
        // From the third counted save on, each counted save shows the request while
        // isRatingRequestDisplayAvailable stays true: counts 1 and 2 show nothing, 3 and 4 show
        // it.
        if (isIncreaseSaveCount && increaseCount(SAVE_COUNT_PREF) >= RATING_REQUEST_SAVE_COUNT && isRatingRequestDisplayAvailable) {
            showFragment(new RatingRequestFragment(), null, null, "RatingRequestBackStack");
        }
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality of 100; the stream is closed even
     * when writing fails, and the IOException goes to the caller.
     */
    public static void writePNG(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }
    }

    //preferences
    public void saveLastSavedFileName(String fileName) {
        // The field and the preference are set together, so the value in memory matches the stored
        // one.
        lastSavedFileName = fileName;
        // commit writes before returning, so a later start or initiateNotificationBarIcon reads
        // the new name.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(LAST_SAVED_FILE_NAME_PREF, fileName).commit();
    }

    public void saveIsInstructionAlreadyShown() {
        // Stores whatever isInstructionAlreadyShown holds now, so the field has to be set before
        // this call.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(IS_INSTRUCTION_ALREADY_SHOWN_PREF, isInstructionAlreadyShown).commit();
    }

    public void saveRatingRequestDisplayAvailable() {
        // Stores the current isRatingRequestDisplayAvailable, which saveCard checks before showing
        // the rating request.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, isRatingRequestDisplayAvailable).commit();
    }

    public void saveIsPersonalAdAvailable() {
        // Turning the stored flag off hides the personal ad at once; turning it on shows it no
        // sooner than the next onCreate.
        isShowPersonalAd = isShowPersonalAd && isPersonalAdAvailable;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(IS_PERSONAL_AD_AVAILABLE_PREF, isPersonalAdAvailable).commit();
    }

    public void increaseCardCreatedCount() {
        increaseCount(CARD_CREATED_COUNT_PREF);
    }

    public void increaseExportCount() {
        increaseCount(EXPORT_COUNT_PREF);
    }

    /**
     * Read, add one, write back, and return the new value, which is 1 for a key never written.
     */
    public int increaseCount(String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int count = pref.getInt(key, 0) + 1;
        pref.edit().putInt(key, count).commit();
        return count;
    }

    //screens
    /**
     * Adds a screen on top of the others, with its arguments, tag and back stack name (either may be
     * null). Screens that follow an animation may come after the app has left the screen and saved
     * its state, so they are added all the same.
     */
    public void showFragment(Fragment fragment, Bundle arguments, String tag, String backStackName) {
        // Arguments may be null for screens that take none.
        fragment.setArguments(arguments);
        FragmentManager fm = getFragmentManager();
        // Without a back stack name, neither back nor closeScreen removes the screen; the menu and
        // the new-app screen are added this way.
        if (backStackName == null) {
            // Allowing state loss means the addition can be missing after a recreation if state
            // was already saved.
            fm.beginTransaction().add(R.id.fl_main_container, fragment, tag).commitAllowingStateLoss();
        }
        else {
            fm.beginTransaction().add(R.id.fl_main_container, fragment, tag).addToBackStack(backStackName).commitAllowingStateLoss();
        }
    }

    /**
     * Screens read the Mode string to choose their behavior, such as New or Edit.
     */
    public static Bundle modeArguments(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("Mode", mode);
        return bundle;
    }

    public void showEditCardFragment(String mode) {
        // The tag lets onBackPressed and saveLanguage find the editor.
        showFragment(new EditCardFragment(), modeArguments(mode), "EditCardFragment", "EditCardBackStack");
    }

    public void showIconEditFragment(String mode) {
        showFragment(new IconEditFragment(), modeArguments(mode), null, "IconEditBackStack");
    }

    public void showRaritySelectionFragment() {
        showFragment(new RaritySelectionFragment(), null, null, "RaritySelectionBackStack");
    }

    public void showTypeSelectionFragment() {
        showFragment(new TypeSelectionFragment(), null, null, "TypeSelectionBackStack");
    }

    public void showElixirCostSelectionFragment() {
        showFragment(new ElixirCostSelectionFragment(), null, null, "ElixirCostSelectionBackStack");
    }

    public void showAttributeSelectionFragment() {
        // The tag lets dismissAttributeSelectionFragment find this screen.
        showFragment(new AttributeSelectionFragment(), null, "AttributeSelectionFragment", "AttributeSelectionBackStack");
    }

    public void showAttributeInputFragment(String mode, Attribute attribute) {
        Bundle bundle = modeArguments(mode);
        bundle.putString("AttributeName", attribute.name);
        bundle.putString("AttributeValue", attribute.value);
        bundle.putInt("AttributeIcon", attribute.iconResource);
        bundle.putString("InputType", attribute.inputType);
        // The stat's fields are copied into the arguments one by one, so the screen gets values,
        // not the object in the list.
        showFragment(new AttributeInputFragment(), bundle, null, "AttributeInputBackStack");
    }

    public void showAttributeCustomInputFragment(String mode, Attribute attribute) {
        Bundle bundle = modeArguments(mode);
        // Only Edit mode reads the stat, under its own keys; in other modes attribute may be null.
        if (mode.equals("Edit")) {
            bundle.putString("AttributeForEditName", attribute.name);
            bundle.putString("AttributeForEditValue", attribute.value);
            bundle.putInt("AttributeForEditIcon", attribute.iconResource);
            bundle.putString("AttributeForEditInputType", attribute.inputType);
        }
        showFragment(new AttributeCustomInputFragment(), bundle, "AttributeCustomInputFragment", "AttributeCustomInputBackStack");
    }

    public void showAttributeIconSelectionFragment() {
        showFragment(new AttributeIconSelectionFragment(), null, null, "AttributeIconSelectionBackStack");
    }

    public void showTargetsSelectionFragment(String mode) {
        showFragment(new TargetsSelectionFragment(), modeArguments(mode), null, "TargetsSelectionBackStack");
    }

    public void showSpeedSelectionFragment(String mode) {
        showFragment(new SpeedSelectionFragment(), modeArguments(mode), null, "SpeedSelectionBackStack");
    }

    public void showRangeSelectionFragment(String mode) {
        showFragment(new RangeSelectionFragment(), modeArguments(mode), null, "RangeSelectionBackStack");
    }

    public void showSavingFragment(boolean isIncreaseSaveCount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsIncreaseSaveCount", isIncreaseSaveCount);
        // The flag travels in the arguments; saveCard takes the same flag and closes this screen
        // by its back stack name.
        showFragment(new SavingFragment(), bundle, null, "SavingBackStack");
    }

    public void showExportPopupFragment() {
        showFragment(new ExportPopupFragment(), null, "ExportPopupFragment", "ExportPopupBackStack");
    }

    public void showExportingFragment(String exportName, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("ExportName", exportName);
        bundle.putString("Action", action);
        // dismissExportingFragment closes this screen by its back stack name.
        showFragment(new ExportingFragment(), bundle, null, "ExportingBackStack");
    }

    public void showInstructionSaveExportShareFragment() {
        showFragment(new InstructionSaveExportShareFragment(), null, null, "InstructionSaveExportShareBackStack");
    }

    public void showCardLibraryFragment() {
        showFragment(new CardLibraryFragment(), null, "CardLibraryFragment", "CardLibraryBackStack");
    }

    public void showSettingsFragment() {
        showFragment(new SettingsFragment(), null, null, "SettingsBackStack");
    }

    public void showNewAppFragment(String mode) {
        showFragment(new NewAppFragment(), modeArguments(mode), "NewAppFragment", null);
    }

    public void showMoreAppsFragment(String mode) {
        showFragment(new MoreAppsFragment(), modeArguments(mode), null, "MoreAppsBackStack");
    }

    public void showChangeIconModeSelectionFragment() {
        showFragment(new ChangeIconModeSelectionFragment(), null, null, "ChangeIconModeSelectionBackStack");
    }

    public void showDiscardChangesFragment() {
        // The three confirmations share one back stack name, so closing that name pops the most
        // recent of them and any screen above it.
        showFragment(new ConfirmationFragment(), modeArguments("DiscardChanges"), null, "ConfirmationBackStack");
    }

    public void showSaveBeforeCreateConfirmationFragment() {
        showFragment(new ConfirmationFragment(), modeArguments("SaveBeforeCreate"), null, "ConfirmationBackStack");
    }

    public void showDeleteCardConfirmationFragment() {
        showFragment(new ConfirmationFragment(), modeArguments("DeleteCard"), null, "ConfirmationBackStack");
    }

    public void showLanguageSelectionFragment() {
        showFragment(new LanguageSelectionFragment(), null, null, "LanguageSelectionBackStack");
    }

    public void showAboutUsFragment() {
        showFragment(new AboutUsFragment(), null, null, "AboutUsBackStack");
    }

    public void showShareRequestSimpleFragment() {
        showFragment(new ShareRequestSimpleFragment(), null, null, "ShareRequestSimpleBackStack");
    }

    /**
     * Sets and saves the language, and redraws what is shown in it.
     */
    public void saveLanguage(String newLanguage) {
        // The field is set before the screens redraw, so they read the new key.
        language = newLanguage;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(LANGUAGE_PREF, newLanguage).commit();
        CardCreatorFragment cardCreatorFragment = (CardCreatorFragment) getFragmentManager().findFragmentByTag("CardCreatorFragment");
        if (cardCreatorFragment != null) {
            cardCreatorFragment.updateLanguage();
            // The card is redrawn only when there is one; without an icon only the labels change.
            if (createIcon != null) {
                cardCreatorFragment.updateCard(null);
            }
        }
        EditCardFragment editCardFragment = (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
        if (editCardFragment != null) {
            editCardFragment.updateLanguage();
        }
    }

    /**
     * This app's page in the store app.
     */
    public void openGooglePlay() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(this, TextRetriever.getString_FailedToOpenAppMarket(language), Toast.LENGTH_LONG).show();
        }
    }

    public void showInterstitialAd() {
        // Clears isCreateButtonClicked right after asking the ad network to show the ad.
        adNetwork.showInterstitial(this);
        isCreateButtonClicked = false;
    }

    /**
     * An ongoing notification that opens the app.
     */
    public static void initiateNotificationBarIcon(Context context) {
        // Static and reading preferences itself, so any Context can post it without a MainActivity
        // instance.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String language = pref.getString(LANGUAGE_PREF, "Unknown");
        // The text depends on whether a card has ever been saved, judged by the stored last saved
        // name.
        String text = pref.getString(LAST_SAVED_FILE_NAME_PREF, "").equals("")
                ? TextRetriever.getString_LetsCreateYourCards(language) : TextRetriever.getString_ContinueDesignYourCard(language);
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_UPDATE_CURRENT updates a matching existing pending intent in place, and
        // FLAG_IMMUTABLE stops other apps from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user can't swipe it away; dismissNotificationBarIcon removes it.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icons_stats_add)
                .setContentTitle(TextRetriever.getString_CardCreator(language))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }

    public void dismissNotificationBarIcon() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    /**
     * Closes the stat selection screen, if one is open.
     */
    public void dismissAttributeSelectionFragment() {
        // Found by the tag that showAttributeSelectionFragment sets; the screen closes itself
        // through its own method.
        AttributeSelectionFragment attributeSelectionFragment = (AttributeSelectionFragment) getFragmentManager().findFragmentByTag("AttributeSelectionFragment");
        if (attributeSelectionFragment != null) {
            attributeSelectionFragment.dismissAttributeSelectionFragment();
        }
    }

    public void dismissExportingFragment() {
        // Closes the exporting screen and any screen above it.
        closeScreen("ExportingBackStack");
    }

    /**
     * Pops a screen by its back stack name; when the app has left the screen and saved its state,
     * the screen closes when the app is back.
     */
    public void closeScreen(String backStackName) {
        // isStateSaved is true after the state is saved and before the app is back; popping then
        // would throw, so the name waits for onResume. Popping by name with INCLUSIVE removes the
        // most recent entry of that name and every entry above it; a name that is not on the stack
        // pops nothing.
        if (getFragmentManager().isStateSaved()) {
            pendingClosedBackStack = backStackName;
        }
        else {
            getFragmentManager().popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
