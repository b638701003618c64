/*
 * Shows the saved cards as a grid. At creation it scans one fixed folder on external storage for
 * subfolders, each expected to hold a serialized CardInformation.txt map and an Icon.png, and
 * sorts them newest first by the stored LastModifiedTime. The view shows the grid when there is at
 * least one folder and a placeholder image otherwise; after the first layout pass it fades in its
 * backdrop and asks the menu fragment to hide. A row's delete button only records its folder in
 * pendingDeletedFile and asks the activity for confirmation, and deleteCard later removes that
 * folder from disk and from the list and refreshes the grid. Every card information read goes
 * through openCardInformationStream, which only resolves HashMap and String classes.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class CardLibraryFragment extends Fragment {

    /**
     * Set in onCreate and again in onCreateView, and cleared in onDestroyView. The adapter rows
     * use it for inflation, text sizing, language images and opening cards, so rows must only be
     * built while it is set.
     */
    public MainActivity activity;

    /**
     * Card folders sorted newest first. Adapter positions index straight into this list, and
     * deleteCard removes from it, so both always see the same order.
     */
    public ArrayList<File> fileList;
    /**
     * Assigned only when the list had entries at view creation; otherwise it stays null.
     */
    public GridView gridView;

    /**
     * The folder picked by a row's delete button, waiting for confirmation. deleteCard does
     * nothing while this is null.
     */
    public File pendingDeletedFile = null;

    public boolean isFragmentAnimationShown = false;

    public CardLibraryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();

        // The list must exist before onCreateView, which reads its size to choose between the grid
        // and the placeholder.
        setupFileList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.card_library_layout, container, false);

        ImageView iv_card_library_top_text = (ImageView) view.findViewById(R.id.iv_card_library_top_text);
        iv_card_library_top_text.setImageResource(ResourceRetriever.getImage_CardLibraryTitle(activity.language));

        ImageView iv_card_library_close_button = (ImageView) view.findViewById(R.id.iv_card_library_close_button);
        iv_card_library_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCardLibraryFragment();
            }
        });

        // An empty library never gets an adapter, and the placeholder image is set on the fragment
        // layout instead.
        if (fileList.size() > 0) {
            gridView = (GridView) view.findViewById(R.id.gv_card_library);
            gridView.setAdapter(new ImageAdapter());
        } else {
            ImageView view_no_card_record = (ImageView) view.findViewById(R.id.iv_card_library_no_records);
            view_no_card_record.setImageResource(R.drawable.no_card_saving_records);
        }

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass until this listener removes itself.
                // The flag makes the entrance animation and the menu hiding run only once, after
                // the view has a size.
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Hide menu fragment
                    MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                    // When no fragment was added under the "MenuFragment" tag, the lookup returns
                    // null and the hiding is skipped.
                    if (menuFragment != null) {
                        menuFragment.animateHideFragment();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Deletes each file directly inside the folder before the folder itself, because File.delete
     * does not remove a directory that still has contents.
     */
    public void deleteCard() {
        if (pendingDeletedFile != null) {
            File[] fileArray = pendingDeletedFile.listFiles();

            for (File f : fileArray) {
                f.delete();
            }
            pendingDeletedFile.delete();
            // The folder leaves the list before the grid is told, so getCount already reflects the
            // deletion.
            fileList.remove(pendingDeletedFile);

            // Once the last card is gone, the placeholder is set on the fragment view. The grid is
            // still notified below and then shows no rows, because getCount returns 0.
            if (fileList.size() == 0) {
                View view = getView();
                ImageView view_no_card_record = (ImageView) view.findViewById(R.id.iv_card_library_no_records);
                view_no_card_record.setImageResource(R.drawable.no_card_saving_records);
            }

            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * mkdirs creates the folder on first use, so an empty library yields an empty list rather than
     * a missing one. If listFiles still returns null, the list stays empty. Plain files in the
     * folder are skipped; only subfolders count as cards.
     */
    public void setupFileList() {
        fileList = new ArrayList<>();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File fileDirectory = new File(externalStorageDirectory.getAbsolutePath() + "/MellaTiaStudio/Clash Royale Helper/Card Creator");
        fileDirectory.mkdirs();

        File[] fileArray = fileDirectory.listFiles();

        if (fileArray != null) {
            for (int i = 0; i < fileArray.length; i++) {
                File file = fileArray[i];
                if (file.isDirectory()) {
                    fileList.add(file);
                }
            }

            // Newest cards first
            Comparator<File> comparator = new Comparator<File>() {
                // Each comparison opens and deserializes both folders' info files again, so
                // sorting reads every file several times. A missing file, a rejected class or a
                // missing LastModifiedTime key ends up in the catch and leaves the fallback value.
                @Override
                public int compare(File file1, File file2) {
                    // 100 is the fallback stamp for a folder whose info could not be read. Each
                    // folder is read on its own, so an unreadable one sorts after every readable
                    // one whichever side it is on.
                    long timeMillis1 = 100;
                    long timeMillis2 = 100;

                    File cardInformationFile1 = new File(file1, "CardInformation.txt");
                    try (FileInputStream cardInformationFileInputStream1 = new FileInputStream(cardInformationFile1)) {
                        ObjectInputStream cardInformationObjectInputStream1 = openCardInformationStream(cardInformationFileInputStream1);

                        HashMap<String, String> cardInformation1 = (HashMap<String, String>) cardInformationObjectInputStream1.readObject();
                        cardInformationObjectInputStream1.close();

                        timeMillis1 = Long.parseLong(cardInformation1.get("LastModifiedTime"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    File cardInformationFile2 = new File(file2, "CardInformation.txt");
                    try (FileInputStream cardInformationFileInputStream2 = new FileInputStream(cardInformationFile2)) {
                        ObjectInputStream cardInformationObjectInputStream2 = openCardInformationStream(cardInformationFileInputStream2);

                        HashMap<String, String> cardInformation2 = (HashMap<String, String>) cardInformationObjectInputStream2.readObject();
                        cardInformationObjectInputStream2.close();

                        timeMillis2 = Long.parseLong(cardInformation2.get("LastModifiedTime"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Arguments are reversed for descending order. For example, file1 at 2000 and
                    // file2 at 1000 gives Long.compare(1000, 2000) = -1, so file1, the newer one,
                    // comes first.
                    return Long.compare(timeMillis2, timeMillis1);
                }
            };

            Collections.sort(fileList, comparator);
        }
    }

    /**
     * Each class descriptor read from the stream passes through resolveClass, and any name other
     * than HashMap or String throws InvalidClassException before the class is resolved. Proxy
     * classes are always rejected. The caller owns the returned stream and the one it wraps.
     */
    public static ObjectInputStream openCardInformationStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in card information");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Unexpected proxy class in card information");
            }
        };
    }

    /**
     * getView is null before the view exists or after it is destroyed, and in that case nothing is
     * animated.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            // Fade in the background
            LinearLayout backgroundLayout = (LinearLayout) view.findViewById(R.id.ll_card_library_background);

            // Goes from fully transparent black to partly opaque black. The ArgbEvaluator makes
            // each colour channel blend separately; interpolating the packed int as a plain number
            // would mix the channels.
            ObjectAnimator animator_background_colorChange = ObjectAnimator.ofInt(backgroundLayout, "backgroundColor", 0x00000000, 0x99000000);
            animator_background_colorChange.setDuration(500);
            animator_background_colorChange.setEvaluator(new ArgbEvaluator());

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background_colorChange);

            animatorSet.start();
        }
    }

    /**
     * Pops the "CardLibraryBackStack" entry and everything above it, but only while a fragment
     * tagged "CardLibraryFragment" is present. Both names must match the ones used when this
     * fragment was added.
     */
    public void dismissCardLibraryFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            CardLibraryFragment cardLibraryFragment = (CardLibraryFragment) fragmentManager.findFragmentByTag("CardLibraryFragment");
            if (cardLibraryFragment != null) {
                fragmentManager.popBackStack("CardLibraryBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only view-bound references are dropped. fileList is kept, so a recreated view shows the
        // same list.
        gridView = null;
        activity = null;
    }

    /**
     * Item ids are just positions, so an id no longer refers to the same card after a deletion
     * shifts the list.
     */
    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fileList.size();
        }

        @Override
        public Object getItem(int position) {
            return fileList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Final, so the open and delete listeners below capture this row's own folder.
            final File folder = fileList.get(position);

            LinearLayout view;
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Recycled rows are reused as they are. Every field below is set again for the current
            // folder, and a folder that can't be read gets a fresh row.
            if (convertView != null) {
                view = (LinearLayout) convertView;
            } else {
                view = (LinearLayout) layoutInflater.inflate(R.layout.card_library_item, parent, false);
            }

            File cardInformationFile = new File(folder, "CardInformation.txt");
            try (FileInputStream cardInformationFileInputStream = new FileInputStream(cardInformationFile)) {
                ObjectInputStream cardInformationObjectInputStream = openCardInformationStream(cardInformationFileInputStream);

                HashMap<String, String> cardInformation = (HashMap<String, String>) cardInformationObjectInputStream.readObject();
                cardInformationObjectInputStream.close();

                final String des_name = cardInformation.get("Name");
                final String des_rarity = cardInformation.get("Rarity");
                // parseInt throws if ElixirCost is missing or not a number, which sends the row to
                // the catch branch.
                final int des_elixirCost = Integer.parseInt(cardInformation.get("ElixirCost"));
                // The date text shown comes from LastModifiedText, while sorting uses the separate
                // LastModifiedTime value.
                final String des_lastModifiedTime = cardInformation.get("LastModifiedText");

                File iconFile = new File(folder, "Icon.png");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 decodes at half width and half height, so a 512x512 icon becomes
                // 256x256, a quarter of the pixels. decodeFile returns null when the icon is
                // missing or cannot be decoded, and the icon view is then left empty.
                options.inSampleSize = 2;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap iconBitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath(), options);

                TextView view_card_library_item_name = (TextView) view.findViewById(R.id.tv_card_library_item_name);
                // Text height follows screen width; on a 1080 px wide screen the name gets 1080 ×
                // 0.0425 = 45.9.
                activity.setTextHeight(view_card_library_item_name, activity.screenWidth * 0.0425F);
                view_card_library_item_name.setText(des_name);

                TextView view_card_library_item_date = (TextView) view.findViewById(R.id.tv_card_library_item_date);
                activity.setTextHeight(view_card_library_item_date, activity.screenWidth * 0.032F);
                view_card_library_item_date.setText(des_lastModifiedTime);

                ImageView view_card_library_icon = (ImageView) view.findViewById(R.id.iv_card_library_icon);
                if (view_card_library_icon != null) {
                    view_card_library_icon.setImageBitmap(iconBitmap);
                }

                ImageView view_no_card_record = (ImageView) view.findViewById(R.id.iv_card_library_no_records);
                if (view_no_card_record != null) {
                    view_no_card_record.setImageDrawable(null);
                }

                ImageView view_card_library_icon_overlay = (ImageView) view.findViewById(R.id.iv_card_library_icon_overlay);
                if (view_card_library_icon_overlay != null) {
                    // Any rarity other than "Legendary" gets the normal overlay. A missing Rarity
                    // key throws here and falls to the catch branch.
                    if (des_rarity.equals("Legendary")) {
                        view_card_library_icon_overlay.setImageResource(R.drawable.card_creator_icon_overlay_legendary);
                    }else {
                        view_card_library_icon_overlay.setImageResource(R.drawable.card_creator_icon_overlay_normal);
                    }
                }

                ImageView view_card_library_elixir = (ImageView) view.findViewById(R.id.iv_card_library_elixir);
                if (view_card_library_elixir != null) {
                    view_card_library_elixir.setImageResource(ResourceRetriever.getElixirCostIconResourceID(des_elixirCost));
                }

                FrameLayout view_openButton = (FrameLayout) view.findViewById(R.id.fl_card_library_item_open_button);
                view_openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card is opened in the activity before this fragment's back stack
                        // entry is popped.
                        activity.openCard(folder);
                        dismissCardLibraryFragment();
                    }
                });

                FrameLayout view_deleteButton = (FrameLayout) view.findViewById(R.id.fl_card_library_item_delete_button);
                view_deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is deleted here. The folder waits in pendingDeletedFile until
                        // the activity's confirmation leads to deleteCard.
                        pendingDeletedFile = folder;
                        activity.showDeleteCardConfirmationFragment();
                    }
                });

                ImageView view_open_button_overlay = (ImageView) view.findViewById(R.id.iv_card_library_item_open_button_overlay);
                if (view_open_button_overlay != null) {
                    view_open_button_overlay.setImageResource(ResourceRetriever.getImage_CardLibraryItemOpenButtonOverlay(activity.language));
                }

                ImageView view_delete_button_overlay = (ImageView) view.findViewById(R.id.iv_card_library_item_delete_button_overlay);
                if (view_delete_button_overlay != null) {
                    view_delete_button_overlay.setImageResource(ResourceRetriever.getImage_CardLibraryItemDeleteButtonOverlay(activity.language));
                }
            }catch (Exception e) {
                // A fresh row, so nothing of a card shown before in a recycled one is left. The
                // placeholder appears only if the item layout contains it.
                view = (LinearLayout) layoutInflater.inflate(R.layout.card_library_item, parent, false);
                ImageView view_no_card_record = (ImageView) view.findViewById(R.id.iv_card_library_no_records);
                if (view_no_card_record != null) {
                    view_no_card_record.setImageResource(R.drawable.no_card_saving_records);
                }
            }

            return view;
        }
    }
}
