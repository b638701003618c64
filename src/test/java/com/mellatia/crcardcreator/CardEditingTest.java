/*
 * Robolectric tests that drive the card editor through its views and then check the fields
 * MainActivity keeps for the created card, plus the images the card screen shows. Each test begins
 * with start() and then clicks in a fixed order, because each click opens or closes the screen the
 * next step needs. The base class's helpers handle typing, clicking, picking and cropping
 * pictures, adding stats, and reading the latest toast or a fragment by tag or class. The tests
 * cover the full create path, refusals and their order, picture loading and cropping, stat list
 * rules, editing and closing with confirmation, and stat sorting.
 */
package com.mellatia.crcardcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellatia.crcardcreator.customviews.AttributeItemView;
import com.mellatia.crcardcreator.fragments.AttributeInputFragment;
import com.mellatia.crcardcreator.fragments.CardCreatorFragment;
import com.mellatia.crcardcreator.fragments.ConfirmationFragment;
import com.mellatia.crcardcreator.fragments.IconEditFragment;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.TextRetriever;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class CardEditingTest extends AppTestBase {

    /**
     * Returns the resource id that the ImageView's current drawable was built from, read through
     * its Robolectric shadow, so a test can check which drawable resource is shown.
     */
    private int shownResource(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Fills every editor input, then creates the card. The editor must be gone, and the activity's
     * create fields must hold each choice. Picking dark elixir and then cost 5 is stored as -5 and
     * shown with the dark elixir 5 icon. Only one stat was added, so the first stat slot on the
     * card has a drawable and the second has none.
     */
    @Test
    public void createsCardFromNameDescriptionPictureRarityTypeCostAndStat() throws Exception {
        start();
        type(R.id.et_edit_card_name, "Knight");
        type(R.id.et_edit_card_description, "A tough melee fighter");
        pickPicture(picture("knight.png"));
        click(R.id.iv_icon_edit_ok_button);
        click(R.id.iv_edit_card_rarity_edit_button);
        click(R.id.fl_rarity_selection_legendary_button);
        click(R.id.iv_edit_card_type_edit_button);
        click(R.id.fl_type_selection_building_button);
        click(R.id.iv_edit_card_elixir_cost_edit_button);
        click(R.id.iv_elixir_cost_change_type);
        click(R.id.iv_elixir_cost_selection_5_button);
        addNumberStat(0, "1400");
        click(R.id.fl_edit_card_create_button);

        assertNull(fragment("EditCardFragment"));
        assertEquals("Knight", activity.createName);
        assertEquals("A tough melee fighter", activity.createDescription);
        assertEquals("Legendary", activity.createCardRarity);
        assertEquals("Building", activity.createCardType);
        assertEquals(-5, activity.createElixirCost);
        assertNotNull(activity.createIcon);
        assertNotNull(activity.createEffectiveRect);
        assertEquals(R.drawable.card_creator_icon_overlay_legendary, shownResource(R.id.iv_card_creator_icon_overlay));
        assertEquals(R.drawable.dark_elixir_5_icon, shownResource(R.id.iv_card_creator_elixir));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_card_creator_attribute_item_1)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.iv_card_creator_attribute_item_2)).getDrawable());
    }

    /**
     * Create checks the name first, then the picture, then the stats, and each toast names the
     * first missing input. After the third refusal the editor is still open and no card icon has
     * been stored.
     */
    @Test
    public void createRefusesEmptyNameMissingPictureAndNoStat() throws Exception {
        start();
        click(R.id.fl_edit_card_create_button);
        assertEquals(TextRetriever.getString_CardNameCannotBeEmpty("English"), toast());

        type(R.id.et_edit_card_name, "Knight");
        click(R.id.fl_edit_card_create_button);
        assertEquals(TextRetriever.getString_CardIconCannotBeEmpty("English"), toast());

        pickPicture(picture("knight.png"));
        click(R.id.iv_icon_edit_ok_button);
        click(R.id.fl_edit_card_create_button);
        assertEquals(TextRetriever.getString_ACardMustHaveAtLeastOneAttribute("English"), toast());
        assertNotNull(fragment("EditCardFragment"));
        assertNull(activity.createIcon);
    }

    @Test
    public void unreadablePictureShowsMessageAndNoCropScreen() throws Exception {
        start();
        // Four arbitrary bytes saved as a PNG cannot be decoded, so picking the file shows a
        // toast, opens no crop screen and leaves tempOriginalBitmap null.
        File file = new File(Environment.getExternalStorageDirectory(), "broken.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        pickPicture(file);

        assertEquals(TextRetriever.getString_ImageCannotBeLoaded("English"), toast());
        assertNull(fragment(IconEditFragment.class));
        assertNull(activity.tempOriginalBitmap);
    }

    /**
     * Pins a 360x640 dp screen at xxhdpi, which is 1080 by 1920 pixels, for the widths this test
     * expects.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pictureSizeFollowsHighQualitySetting() throws Exception {
        start();
        File file = new File(Environment.getExternalStorageDirectory(), "large.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPicture(file);
        // By default the 3000-pixel-wide picture is loaded at 750 pixels wide, a quarter of its
        // width. With isHighQualityImage set it is loaded at 1500, half its width. The crop screen
        // is closed between the two picks so the second pick starts fresh.
        assertEquals(750, activity.tempOriginalBitmap.getWidth());

        activity.isHighQualityImage = true;
        click(R.id.iv_icon_edit_close_button);
        pickPicture(file);
        assertEquals(1500, activity.tempOriginalBitmap.getWidth());
    }

    @Test
    public void cameraPictureGoesToCropScreen() throws Exception {
        start();
        // Declares a camera feature and registers an activity for ACTION_IMAGE_CAPTURE so the
        // camera choice finds an app to start.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        click(R.id.fl_edit_card_icon_change_button);
        click(R.id.fl_change_icon_mode_selection_camera_button);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Places a picture at the path this test expects the app to read the capture from. The
        // result is then delivered with RESULT_OK and no data Intent, so the picture can only come
        // from that file.
        File captured = new File(Environment.getExternalStorageDirectory(), "MellaTiaStudio/Clash Royale Helper/capturedImage.png");
        captured.getParentFile().mkdirs();
        picture("camera.png").renameTo(captured);
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        idle();

        // A camera result opens the crop screen in New mode, and confirming it stores tempIcon.
        assertEquals("New", fragment(IconEditFragment.class).mode);
        click(R.id.iv_icon_edit_ok_button);
        assertNotNull(activity.tempIcon);
    }

    @Test
    public void cropAgainReplacesIcon() throws Exception {
        start();
        pickPicture(picture("knight.png"));
        click(R.id.iv_icon_edit_ok_button);
        Bitmap firstIcon = activity.tempIcon;

        // The icon edit button reopens the crop screen in Edit mode on the same picture.
        // Confirming closes the screen and stores a different Bitmap object, which assertNotSame
        // checks by identity.
        click(R.id.iv_edit_card_icon_edit_button);
        assertEquals("Edit", fragment(IconEditFragment.class).mode);
        click(R.id.iv_icon_edit_ok_button);

        assertNull(fragment(IconEditFragment.class));
        assertNotSame(firstIcon, activity.tempIcon);
    }

    @Test
    public void statsFromListsCustomInputEditAndDelete() throws Exception {
        start();
        // Stats 8, 10 and 11 open choice screens, and each choice button adds the stat with that
        // choice as its value. The custom entry is child 0 of the selection list.
        openStat(8);
        click(R.id.fl_targets_selection_air_and_ground_button);
        openStat(10);
        click(R.id.fl_speed_selection_fast_button);
        openStat(11);
        click(R.id.fl_range_selection_melee_button);
        click(R.id.fl_edit_card_add_attribute_button);
        click(((android.view.ViewGroup) activity.findViewById(R.id.ll_attribute_selection_attribute_list_content)).getChildAt(0)
                .findViewById(R.id.iv_attribute_selection_custom_item_add_button));
        type(R.id.et_attribute_custom_input_name, "Mana");
        type(R.id.et_attribute_custom_input_value, "7");
        click(R.id.iv_attribute_custom_input_icon);
        click(R.id.iv_attribute_icon_selection_3_button);
        click(R.id.iv_attribute_custom_input_ok_button);

        assertEquals(4, activity.tempAttributeList.size());
        assertEquals("Air & Ground", activity.tempAttributeList.get(0).value);
        assertEquals("Fast", activity.tempAttributeList.get(1).value);
        assertEquals("Melee", activity.tempAttributeList.get(2).value);
        Attribute mana = activity.tempAttributeList.get(3);
        // The custom stat is stored with input type Text even though its value here is the digits
        // 7.
        assertEquals("Text", mana.inputType);
        assertNull(fragment("AttributeSelectionFragment"));

        android.view.ViewGroup list = activity.findViewById(R.id.ll_edit_card_attribute_list_content);
        // Child 6 of the editor's list content is the edit row for the fourth stat, Mana. Saving a
        // new value changes the same Attribute object the test holds.
        click(list.getChildAt(6).findViewById(R.id.iv_attribute_item_edit_button));
        type(R.id.et_attribute_custom_input_value, "9");
        click(R.id.iv_attribute_custom_input_ok_button);
        assertEquals("9", mana.value);

        // Deleting the first row removes the Air & Ground stat, so the list drops from 4 to 3 and
        // the Speed stat moves to index 0.
        click(list.getChildAt(0).findViewById(R.id.iv_attribute_item_delete_button));
        assertEquals(3, activity.tempAttributeList.size());
        assertEquals("Speed", activity.tempAttributeList.get(0).name);
    }

    @Test
    public void dragInStatListPressesNoButtonAndLetsItSpringBack() {
        start();
        click(R.id.fl_edit_card_add_attribute_button);
        View add = ((ViewGroup) activity.findViewById(R.id.ll_attribute_selection_attribute_list_content)).getChildAt(2)
                .findViewById(R.id.iv_attribute_selection_item_add_button);
        // The touch helper is given an offset of minus the button's own height. Afterwards no
        // input screen is open and the button's scale is back to 1 on both axes.
        touch(add, -add.getHeight());
        assertNull(fragment(AttributeInputFragment.class));
        assertEquals(1f, add.getScaleX(), 0f);
        assertEquals(1f, add.getScaleY(), 0f);
    }

    @Test
    public void emptyValueDuplicateNameAndThirteenthStatAreRefused() throws Exception {
        start();
        // With an empty value OK is refused. After 100 is entered the stat is added, and opening
        // the same stat again is refused with a toast while the selection list stays open.
        openStat(0);
        click(R.id.iv_attribute_input_ok_button);
        assertEquals(TextRetriever.getString_AttributeValueCannotBeEmpty("English"), toast());
        type(R.id.et_attribute_input_value, "100");
        click(R.id.iv_attribute_input_ok_button);

        openStat(0);
        assertEquals(TextRetriever.getString_AttributeAlreadyExist("English"), toast());
        click(R.id.iv_attribute_selection_close_button);

        click(R.id.fl_edit_card_add_attribute_button);
        click(((android.view.ViewGroup) activity.findViewById(R.id.ll_attribute_selection_attribute_list_content)).getChildAt(0)
                .findViewById(R.id.iv_attribute_selection_custom_item_add_button));
        // A custom stat named like the stat already added is refused by name, so its input screen
        // and then the list are closed by hand.
        type(R.id.et_attribute_custom_input_name, "Hitpoints");
        type(R.id.et_attribute_custom_input_value, "5");
        click(R.id.iv_attribute_custom_input_ok_button);
        assertEquals(TextRetriever.getString_AttributeNameAlreadyExist("English"), toast());
        click(R.id.iv_attribute_custom_input_close_button);
        click(R.id.iv_attribute_selection_close_button);

        // Eleven more stats bring the count to 12, with index 0 already added. Indices 8, 10 and
        // 11 are skipped because they open choice screens rather than number input. At 12 the add
        // button shows the maximum toast and opens no selection list.
        for (int index : new int[]{1, 2, 3, 4, 5, 6, 7, 9, 12, 13, 14}) {
            addNumberStat(index, "1");
        }
        assertEquals(12, activity.tempAttributeList.size());
        click(R.id.fl_edit_card_add_attribute_button);
        assertEquals(TextRetriever.getString_MaximumAttributeEntriesHasBeenReached("English"), toast());
        assertNull(fragment("AttributeSelectionFragment"));
    }

    @Test
    public void editingShownCardUpdatesIt() throws Exception {
        start();
        // Edit mode passes Mode Edit and fills the name from the shown card. Creating again
        // replaces the name, closes the editor and puts a different Attribute object at index 0,
        // checked by identity.
        createCard("Knight", "1400");
        Attribute shown = activity.createAttributeList.get(0);

        click(R.id.fl_card_edit_button);
        assertEquals("Edit", fragment("EditCardFragment").getArguments().getString("Mode"));
        assertEquals("Knight", ((android.widget.EditText) activity.findViewById(R.id.et_edit_card_name)).getText().toString());
        type(R.id.et_edit_card_name, "Dark Knight");
        click(R.id.fl_edit_card_create_button);

        assertEquals("Dark Knight", activity.createName);
        assertNull(fragment("EditCardFragment"));
        assertNotSame(shown, activity.createAttributeList.get(0));
    }

    @Test
    public void closingChangedEditorAsksAndYesDiscards() throws Exception {
        start();
        createCard("Knight", "1400");
        // An editor with no changes closes at once. After a change, both back and close ask first.
        // The second confirmation button keeps the editor open, and the first discards the change,
        // so the shown card keeps the name Knight.
        click(R.id.fl_card_edit_button);
        click(R.id.iv_edit_card_close_button);
        assertNull("unchanged editor closes at once", fragment("EditCardFragment"));

        click(R.id.fl_card_edit_button);
        type(R.id.et_edit_card_name, "Changed");
        activity.onBackPressed();
        idle();
        assertNotNull(fragment(ConfirmationFragment.class));
        click(R.id.iv_confirmation_second_button);
        assertNull(fragment(ConfirmationFragment.class));
        assertNotNull(fragment("EditCardFragment"));

        click(R.id.iv_edit_card_close_button);
        click(R.id.iv_confirmation_first_button);
        assertNull(fragment("EditCardFragment"));
        assertEquals("Knight", activity.createName);
    }

    @Test
    public void statOrderFollowsSortingSetting() throws Exception {
        start();
        type(R.id.et_edit_card_name, "Knight");
        pickPicture(picture("knight.png"));
        click(R.id.iv_icon_edit_ok_button);
        // The stat at index 3 is added before Hitpoints. With sorting on, Hitpoints is expected in
        // the first slot anyway.
        addNumberStat(3, "80");
        addNumberStat(0, "1400");
        activity.isAttributeSorting = true;
        click(R.id.fl_edit_card_create_button);

        CardCreatorFragment card = fragment("CardCreatorFragment");
        // Renders Hitpoints on its own at the card's slot size, to compare against the first slot.
        // For a contentWidth of 1000 the width is 450 and the height is (int)(450 × 119 / 605) =
        // 88.
        int width = (int) (card.contentWidth * 0.45);
        Bitmap hitpoints = new AttributeItemView(activity, width, (int) (width * 119F / 605F),
                activity.getMultiLanguageAttributeName("Hitpoints"), "1400", R.drawable.icons_stats_hitpoints, 1).getAttributeBitmap();
        Bitmap first = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_card_creator_attribute_item_1)).getDrawable()).getBitmap();
        assertTrue(hitpoints.sameAs(first));

        // With sorting off, redrawing puts the first-added stat in the first slot, so that bitmap
        // no longer matches Hitpoints.
        activity.isAttributeSorting = false;
        card.updateCard(null);
        first = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_card_creator_attribute_item_1)).getDrawable()).getBitmap();
        assertFalse(hitpoints.sameAs(first));
    }
}
