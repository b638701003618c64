/*
 * Robolectric tests for keeping cards on external storage and for the screens around them. Saving
 * writes one folder per card, named by createCardID, holding CardInformation.txt (a serialized
 * HashMap of text fields) and Icon.png. The saved folder's name is recorded as lastSavedFileName
 * so a restart can reopen that card. The tests cover saving and reopening, the library list's
 * order, opening and deleting, the save prompt before a new card, export and share output, the
 * one-time tip, and files that cannot be read. restart() rebuilds the activity, so later checks
 * see only what was written to files and preferences.
 */
package com.mellatia.crcardcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatia.crcardcreator.fragments.CardLibraryFragment;
import com.mellatia.crcardcreator.fragments.ConfirmationFragment;
import com.mellatia.crcardcreator.fragments.ExportingFragment;
import com.mellatia.crcardcreator.fragments.InstructionSaveExportShareFragment;
import com.mellatia.crcardcreator.fragments.SavingFragment;
import com.mellatia.crcardcreator.support.TextRetriever;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CardLibraryTest extends AppTestBase {

    /**
     * Parent folder of every saved card's folder. Tests count its entries to see how many cards
     * exist.
     */
    private File cardsFolder() {
        return new File(Environment.getExternalStorageDirectory(), "MellaTiaStudio/Clash Royale Helper/Card Creator");
    }

    private void save() {
        click(R.id.fl_card_save_button);
    }

    /**
     * Destroys the current activity and launches a new one, so state must come back from files and
     * preferences.
     */
    private void restart() {
        controller.pause().stop().destroy();
        launch();
    }

    /** Waits for the export task, which writes on a background thread and then closes its progress screen. */
    private void waitFor(File file) throws Exception {
        // Polls at most 100 times with 50 ms sleeps, about five seconds. It stops once the file
        // exists and the export progress screen is gone, and each pass idles the main looper so
        // posted work can run.
        for (int i = 0; i < 100 && (!file.exists() || fragment(ExportingFragment.class) != null); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    /**
     * getChildAt counts only the rows the grid has laid out, so position 0 is the first row shown.
     */
    private View libraryRow(int position) {
        GridView grid = activity.findViewById(R.id.gv_card_library);
        return grid.getChildAt(position);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void savedCardIsWrittenAndReopenedAtNextStart() throws Exception {
        start();
        createCard("Knight", "1400");
        save();

        File folder = new File(cardsFolder(), String.valueOf(activity.createCardID));
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder, "CardInformation.txt")))) {
            HashMap<String, String> information = (HashMap<String, String>) in.readObject();
            assertEquals("Knight", information.get("Name"));
            // The test never picks a rarity or cost, yet expects Common and 3 in the saved
            // information.
            assertEquals("Common", information.get("Rarity"));
            assertEquals("3", information.get("ElixirCost"));
        }
        assertTrue(new File(folder, "Icon.png").exists());
        assertEquals(folder.getName(), activity.lastSavedFileName);
        assertFalse(activity.cardModified);
        assertEquals(TextRetriever.getString_CardHasBeenSaved("English"), toast());

        click(R.id.fl_card_new_button);
        createCard("Archer", "250");
        save();
        assertEquals(2, cardsFolder().list().length);

        // After a restart the last saved card, Archer, is shown with its stat value and icon. No
        // editor opens by itself, but the edit button opens one in Edit mode.
        restart();
        assertEquals("Archer", activity.createName);
        assertEquals("250", activity.createAttributeList.get(0).value);
        assertEquals(R.drawable.icons_stats_hitpoints, activity.createAttributeList.get(0).iconResource);
        assertNull(fragment("EditCardFragment"));
        click(R.id.fl_card_edit_button);
        assertEquals("Edit", fragment("EditCardFragment").getArguments().getString("Mode"));
    }

    @Test
    public void savingAgainRewritesTheSameFolder() throws Exception {
        start();
        createCard("Knight", "1400");
        save();
        click(R.id.fl_card_edit_button);
        type(R.id.et_edit_card_name, "Knight II");
        click(R.id.fl_edit_card_create_button);
        save();

        // Saving an edited card that was already saved rewrites its own folder, so there is still
        // only one.
        assertEquals(1, cardsFolder().list().length);
        restart();
        assertEquals("Knight II", activity.createName);
    }

    @Test
    public void libraryListsNewestFirstOpensAndDeletes() throws Exception {
        start();
        createCard("Knight", "1400");
        save();
        click(R.id.fl_card_new_button);
        createCard("Archer", "250");
        save();

        activity.showCardLibraryFragment();
        idle();
        // The newer card, Archer, is listed first.
        assertEquals("Archer", ((TextView) libraryRow(0).findViewById(R.id.tv_card_library_item_name)).getText().toString());
        assertEquals("Knight", ((TextView) libraryRow(1).findViewById(R.id.tv_card_library_item_name)).getText().toString());
        View open = libraryRow(1).findViewById(R.id.fl_card_library_item_open_button);
        // A touch offset by minus the button's height leaves the button at scale 1 and does not
        // open the Knight row, so Archer stays shown.
        touch(open, -open.getHeight());
        assertEquals(1f, open.getScaleX(), 0f);
        assertEquals("Archer", activity.createName);

        click(libraryRow(1).findViewById(R.id.fl_card_library_item_open_button));
        assertEquals("Knight", activity.createName);
        assertNull(fragment("CardLibraryFragment"));

        activity.showCardLibraryFragment();
        idle();
        // Delete asks for confirmation. The second button keeps the card on disk, and the first
        // removes its folder and its entry in fileList.
        click(libraryRow(0).findViewById(R.id.fl_card_library_item_delete_button));
        click(R.id.iv_confirmation_second_button);
        assertEquals(2, cardsFolder().list().length);

        click(libraryRow(0).findViewById(R.id.fl_card_library_item_delete_button));
        click(R.id.iv_confirmation_first_button);
        assertEquals(1, cardsFolder().list().length);
        assertEquals(1, ((CardLibraryFragment) fragment("CardLibraryFragment")).fileList.size());
    }

    @Test
    public void newCardAfterChangeAsksToSave() throws Exception {
        start();
        createCard("Knight", "1400");

        // After a change, the new-card button asks first. The third button closes the prompt
        // without opening an editor. The second opens a New editor without saving; the folder may
        // not exist yet, hence the zero fallback. The first saves one card and then opens the New
        // editor.
        click(R.id.fl_card_new_button);
        click(R.id.iv_confirmation_third_button);
        assertNull(fragment(ConfirmationFragment.class));
        assertNull(fragment("EditCardFragment"));

        click(R.id.fl_card_new_button);
        click(R.id.iv_confirmation_second_button);
        assertEquals("New", fragment("EditCardFragment").getArguments().getString("Mode"));
        assertEquals(0, cardsFolder().exists() ? cardsFolder().list().length : 0);
        click(R.id.iv_edit_card_close_button);

        click(R.id.fl_card_new_button);
        click(R.id.iv_confirmation_first_button);
        assertEquals(1, cardsFolder().list().length);
        assertEquals("New", fragment("EditCardFragment").getArguments().getString("Mode"));
    }

    @Test
    public void leavingDuringCreateAndSaveAnimationsStillShowsTipAndSaves() throws Exception {
        start();
        fillCard("Knight", "1400");
        // performClick is called directly so that leaveAndComeBack runs while create and then save
        // are in progress. The tip must still appear, and the save must finish with one card on
        // disk and no progress screen left.
        activity.findViewById(R.id.fl_edit_card_create_button).performClick();
        leaveAndComeBack();
        assertNotNull(fragment(InstructionSaveExportShareFragment.class));
        click(R.id.iv_instruction_save_export_share_close_button);

        activity.findViewById(R.id.fl_card_save_button).performClick();
        leaveAndComeBack();
        assertNull(fragment(SavingFragment.class));
        assertEquals(1, cardsFolder().list().length);
    }

    @Test
    public void exportWritesNumberedPngsAndCountsThem() throws Exception {
        start();
        createCard("Knight", "1400");
        File exports = new File(Environment.getExternalStorageDirectory(), "DCIM/Clash Royale Helper/Card Creator");
        for (int i = 0; i < 2; i++) {
            click(R.id.fl_card_export_button);
            // The hint numbers exports from the count so far: "Card Export 1", then "Card Export
            // 2". Reusing "My Card" writes "My Card-1.png" on the second pass, and the stored
            // export count ends at 2.
            assertEquals("Card Export " + (i + 1), ((TextView) activity.findViewById(R.id.et_export_file_name)).getHint().toString());
            type(R.id.et_export_file_name, "My Card");
            click(R.id.iv_export_popup_ok_button);
            waitFor(new File(exports, i == 0 ? "My Card.png" : "My Card-1.png"));
        }

        assertTrue(new File(exports, "My Card.png").length() > 0);
        assertTrue(new File(exports, "My Card-1.png").length() > 0);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt(MainActivity.EXPORT_COUNT_PREF, 0));
    }

    @Test
    public void shareSendsRenderedCard() throws Exception {
        start();
        createCard("Knight", "1400");
        click(R.id.fl_card_share_button);
        // Share renders the card to TempCard.png first, then starts an ACTION_SEND. Other started
        // activities are skipped until the send is found, and it must carry the card name as
        // subject and a Uri stream.
        File shared = new File(Environment.getExternalStorageDirectory(), "MellaTiaStudio/Clash Royale Helper/TempCard.png");
        waitFor(shared);

        Intent send = shadowOf(activity).getNextStartedActivity();
        while (!Intent.ACTION_SEND.equals(send.getAction())) {
            send = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Knight", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue(shared.length() > 0);
    }

    @Test
    public void firstCardTipShowsOnce() throws Exception {
        start();
        createCard("Knight", "1400");
        // The save, export and share tip appears after the first create only. Creating again from
        // the edit screen shows nothing, and isInstructionAlreadyShown stays true.
        assertNotNull(fragment(InstructionSaveExportShareFragment.class));
        click(R.id.iv_instruction_save_export_share_close_button);

        click(R.id.fl_card_edit_button);
        click(R.id.fl_edit_card_create_button);
        assertNull(fragment(InstructionSaveExportShareFragment.class));
        assertTrue(activity.isInstructionAlreadyShown);
    }

    @Test
    public void unreadableOrForeignCardFilesAndGoneFolderStartNewCard() throws Exception {
        // Folder 1 holds three raw bytes that are not a serialized object. Folder 2 holds a
        // serialized ArrayList instead of a HashMap. With the last saved name pointing at folder
        // 2, start falls back to a New editor, and both library rows show the no-records image.
        File broken = new File(cardsFolder(), "1");
        broken.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(broken, "CardInformation.txt"))) {
            out.write(new byte[]{1, 2, 3});
        }
        File foreign = new File(cardsFolder(), "2");
        foreign.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(foreign, "CardInformation.txt")))) {
            out.writeObject(new ArrayList<String>());
        }
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString(MainActivity.LAST_SAVED_FILE_NAME_PREF, "2").commit();
        start();
        assertEquals("New", fragment("EditCardFragment").getArguments().getString("Mode"));
        click(R.id.iv_edit_card_close_button);

        activity.showCardLibraryFragment();
        idle();
        assertNotNull(((ImageView) libraryRow(0).findViewById(R.id.iv_card_library_no_records)).getDrawable());
        assertNotNull(((ImageView) libraryRow(1).findViewById(R.id.iv_card_library_no_records)).getDrawable());
        click(R.id.iv_card_library_close_button);

        // A last saved name whose folder does not exist is cleared to an empty string on restart,
        // and a New editor opens.
        activity.saveLastSavedFileName("3");
        restart();
        assertEquals("", activity.lastSavedFileName);
        assertEquals("New", fragment("EditCardFragment").getArguments().getString("Mode"));
    }

    @Test
    public void manyCardsListNewestFirstUnreadableLastAndRowsShowOnlyTheirOwnCard() throws Exception {
        // 32 folders, enough for the list's sort to merge runs: even ones hold a card, odd ones no card information
        for (int i = 1; i <= 32; i++) {
            File folder = new File(cardsFolder(), String.valueOf(i));
            folder.mkdirs();
            if (i % 2 == 0) {
                HashMap<String, String> information = new HashMap<>();
                information.put("Name", "Card " + i);
                information.put("Rarity", "Common");
                information.put("ElixirCost", "3");
                information.put("LastModifiedTime", String.valueOf(1000 + i));
                information.put("LastModifiedText", "Day " + i);
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, "CardInformation.txt")))) {
                    out.writeObject(information);
                }
            }
        }
        start();
        activity.showCardLibraryFragment();
        idle();
        ArrayList<File> cards = ((CardLibraryFragment) fragment("CardLibraryFragment")).fileList;
        for (int i = 0; i < 16; i++) {
            // Even folders are ordered by LastModifiedTime, highest first, so position 0 is folder
            // 32 (time 1032) and position 15 is folder 2. All 16 folders without card information
            // come after them.
            assertEquals(String.valueOf(32 - 2 * i), cards.get(i).getName());
        }
        for (int i = 16; i < 32; i++) {
            assertEquals(1, Integer.parseInt(cards.get(i).getName()) % 2);
        }

        // rows the grid hands back for reuse
        GridView grid = activity.findViewById(R.id.gv_card_library);
        // Row 16 has no card information and is built by reusing the view for row 0. The name must
        // be cleared and the open and delete buttons must have no click listeners.
        View unreadableRow = grid.getAdapter().getView(16, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("", ((TextView) unreadableRow.findViewById(R.id.tv_card_library_item_name)).getText().toString());
        assertFalse(unreadableRow.findViewById(R.id.fl_card_library_item_open_button).hasOnClickListeners());
        assertFalse(unreadableRow.findViewById(R.id.fl_card_library_item_delete_button).hasOnClickListeners());
        // Reusing that unreadable row for position 1 must show Card 30 and remove the no-records
        // image.
        View cardRow = grid.getAdapter().getView(1, unreadableRow, grid);
        assertEquals("Card 30", ((TextView) cardRow.findViewById(R.id.tv_card_library_item_name)).getText().toString());
        assertNull(((ImageView) cardRow.findViewById(R.id.iv_card_library_no_records)).getDrawable());
    }

    @Test
    public void emptyLibraryShowsPlaceholder() {
        start();
        activity.showCardLibraryFragment();
        idle();
        // With no saved cards the grid has no items and the placeholder image is set.
        assertEquals(0, ((GridView) activity.findViewById(R.id.gv_card_library)).getCount());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_card_library_no_records)).getDrawable());
    }
}
