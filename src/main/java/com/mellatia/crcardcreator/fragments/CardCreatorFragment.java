/*
 * Builds and drives the card editor screen: it sizes the card area to keep a fixed 1080:1340
 * width-to-height shape, wires the new, edit, save, export and share buttons to the hosting
 * MainActivity, and redraws the card from the activity's create* fields. onCreateView computes the
 * pixel size of the card (contentWidth, contentHeight), which updateCard and addAttributeView
 * later use to size the name and attribute bitmaps. The first layout pass loads the last saved
 * card or starts a new one through the activity. Export and share go through generateExportCard,
 * which renders the on-screen card into a bitmap sized to fit free memory and hands it to
 * ExportBitmapTask to write a PNG off the main thread.
 */
package com.mellatia.crcardcreator.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.customviews.AttributeItemView;
import com.mellatia.crcardcreator.customviews.CardNameView;
import com.mellatia.crcardcreator.support.Attribute;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CardCreatorFragment extends Fragment
{
    /**
     * Host activity, cast once here and again in onCreateView; it holds the card data (create*,
     * temp*), language and screen size that every method in this class reads.
     */
    public MainActivity activity;
    /**
     * Pixel width and height of the card area worked out in onCreateView; updateCard and
     * addAttributeView scale text and bitmaps from contentWidth, so they give zero-size results if
     * called before onCreateView.
     */
    public float contentWidth = 0F, contentHeight = 0F;
    /**
     * Fractions of the screen height given to the top bar, the card area, the button row and the
     * bottom area; the four always sum to 1 after onCreateView.
     */
    public float top = 0F, center = 0F, action = 0F, bottom = 0F;
    /**
     * Makes the first-layout work in onGlobalLayout run once per fragment instance, since that
     * callback fires on every layout pass.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = (MainActivity)getActivity();
        View view = inflater.inflate(R.layout.card_creator_layout, container, false);

        //Adjust and fix the top and bottom so that the width/height ratio of
        //center can always keep 1080/1340 approximately.
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;
        // Defaults used when an ad is shown; the fixed fractions are then left untouched and only
        // the card shape inside the center fraction is fitted below.
        top = 0.0781F; center = 0.6969F; action = 0.0990F; bottom = 0.1250F;

        if (!activity.isAdDisplay){
            // Without an ad, 0.8719 of the height (everything but the top bar) is compared with
            // the height the 1530-unit column (1340 card + 190 button row) would need at full
            // screen width.
            float height_accordingToRatio = 1530F*screenWidth/1080F;
            float height_actual = 0.8719F*screenHeight;

            // Worked case for a 1080x1920 screen: needed 1530, available 0.8719*1920 = 1674, so
            // the width limits the card; center = 1340/1920 = 0.6979, action = 190/1920 = 0.0990,
            // bottom = 1 - 0.0781 - 0.6979 - 0.0990 = 0.1250.
            if (height_actual > height_accordingToRatio){
                center = 1340F*screenWidth/1080F/screenHeight;
                action = 190F*screenWidth/1080F/screenHeight;
                bottom = 1F - top - center - action;
            }
            else{
                // Height-limited case, e.g. 1080x1600: available = 1395 < 1530, so the 1530-unit
                // column is squeezed into 1395 px, giving a card area of 1340*1395/1530 = 1222 px,
                // center = 1222/1600 = 0.7636.
                center = 1340F*height_actual/(1530F)/screenHeight;
                action = 190F*height_actual/(1530F)/screenHeight;
                bottom = 1F - top - center - action;
            }

            LinearLayout ll_card_creator_main_top = (LinearLayout)view.findViewById(R.id.ll_card_creator_main_top);
            LinearLayout.LayoutParams lp_card_creator_main_top = (LinearLayout.LayoutParams)ll_card_creator_main_top.getLayoutParams();
            // Each section's weight is set to 1 minus its fraction rather than the fraction
            // itself; changing one of these four blocks means changing all of them the same way.
            lp_card_creator_main_top.weight = 1F - top;
            ll_card_creator_main_top.setLayoutParams(lp_card_creator_main_top);

            LinearLayout ll_card_creator_main_center = (LinearLayout)view.findViewById(R.id.ll_card_creator_main_center);
            LinearLayout.LayoutParams lp_card_creator_main_center = (LinearLayout.LayoutParams)ll_card_creator_main_center.getLayoutParams();
            lp_card_creator_main_center.weight = 1F - center;
            ll_card_creator_main_center.setLayoutParams(lp_card_creator_main_center);

            FrameLayout fl_card_creator_main_action = (FrameLayout)view.findViewById(R.id.fl_card_creator_main_action);
            LinearLayout.LayoutParams lp_card_creator_main_action = (LinearLayout.LayoutParams)fl_card_creator_main_action.getLayoutParams();
            lp_card_creator_main_action.weight = 1F - action;
            fl_card_creator_main_action.setLayoutParams(lp_card_creator_main_action);

            LinearLayout ll_card_creator_main_bottom = (LinearLayout)view.findViewById(R.id.ll_card_creator_main_bottom);
            LinearLayout.LayoutParams lp_card_creator_main_bottom = (LinearLayout.LayoutParams)ll_card_creator_main_bottom.getLayoutParams();
            lp_card_creator_main_bottom.weight = 1F - bottom;
            ll_card_creator_main_bottom.setLayoutParams(lp_card_creator_main_bottom);
        }

        // From here top and bottom are local pixel spacings that shadow the fraction fields; the
        // fields keep the fractions worked out above.
        float contentRatio = 1080F/1340F;
        float actualRatio = screenWidth/(screenHeight*center);

        float left = 0F, right = 0F, top = 0F, bottom = 0F;
        float width = 0F, height = 0F;
        // Card area wider than the card shape: fill the height and center horizontally. Continuing
        // the 1080x1600 case: ratio 1080/1222 = 0.884 > 0.806, so height = 1222, width =
        // 1222*0.806 = 985, left = right = (1080-985)/2 = 47.5.
        if (actualRatio > contentRatio){
            height = screenHeight*center; width = height*contentRatio;
            left = (screenWidth - width)/2F; right = left;
            top = 0F; bottom = 0F;

            // Recomputes width from the rounded spacing so left + width + right exactly span the
            // screen.
            width = screenWidth - left - right;

            contentWidth = width;
            contentHeight = height;
        }
        else if (actualRatio < contentRatio){
            width = screenWidth; height = width/contentRatio;
            left = 0F; right = 0F;
            top = 0F; bottom = screenHeight*center - height;

            height = screenHeight*center - top - bottom;

            contentWidth = width;
            contentHeight = height;
        }
        else if (actualRatio == contentRatio){
            left = 0F; right = 0F; top = 0F; bottom = 0F;
            width = screenWidth; height = screenHeight*center;

            contentWidth = width;
            contentHeight = height;
        }

        // The spacer views around the card get the pixel values just computed; widths and heights
        // are truncated to int.
        LinearLayout ll_card_creator_content_left_spacing = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_left_spacing);
        LinearLayout.LayoutParams lp_card_creator_content_left_spacing = (LinearLayout.LayoutParams)ll_card_creator_content_left_spacing.getLayoutParams();
        lp_card_creator_content_left_spacing.width = (int)left;
        ll_card_creator_content_left_spacing.setLayoutParams(lp_card_creator_content_left_spacing);

        LinearLayout ll_card_creator_content_right_spacing = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_right_spacing);
        LinearLayout.LayoutParams lp_card_creator_content_right_spacing = (LinearLayout.LayoutParams)ll_card_creator_content_right_spacing.getLayoutParams();
        lp_card_creator_content_right_spacing.width = (int)right;
        ll_card_creator_content_right_spacing.setLayoutParams(lp_card_creator_content_right_spacing);

        LinearLayout ll_card_creator_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_horizontal_center);
        LinearLayout.LayoutParams lp_card_creator_content_horizontal_center = (LinearLayout.LayoutParams)ll_card_creator_content_horizontal_center.getLayoutParams();
        lp_card_creator_content_horizontal_center.width = (int)width;
        ll_card_creator_content_horizontal_center.setLayoutParams(lp_card_creator_content_horizontal_center);

        LinearLayout ll_card_creator_content_top_spacing = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_top_spacing);
        LinearLayout.LayoutParams lp_card_creator_content_top_spacing = (LinearLayout.LayoutParams)ll_card_creator_content_top_spacing.getLayoutParams();
        lp_card_creator_content_top_spacing.height = (int)top;
        ll_card_creator_content_top_spacing.setLayoutParams(lp_card_creator_content_top_spacing);

        LinearLayout ll_card_creator_content_bottom_spacing = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_bottom_spacing);
        LinearLayout.LayoutParams lp_card_creator_content_bottom_spacing = (LinearLayout.LayoutParams)ll_card_creator_content_bottom_spacing.getLayoutParams();
        lp_card_creator_content_bottom_spacing.height = (int)bottom;
        ll_card_creator_content_bottom_spacing.setLayoutParams(lp_card_creator_content_bottom_spacing);

        LinearLayout ll_card_creator_content_vertical_center = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_vertical_center);
        LinearLayout.LayoutParams lp_card_creator_content_vertical_center = (LinearLayout.LayoutParams)ll_card_creator_content_vertical_center.getLayoutParams();
        lp_card_creator_content_vertical_center.height = (int)height;
        ll_card_creator_content_vertical_center.setLayoutParams(lp_card_creator_content_vertical_center);


        ImageView iv_card_creator_close_button = (ImageView)view.findViewById(R.id.iv_card_creator_close_button);
        iv_card_creator_close_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The close button only shows a localized toast and does nothing else.
                Toast.makeText(activity, TextRetriever.getString_ThisButtonIsForDecorationPurpose(activity.language), Toast.LENGTH_SHORT).show();
            }
        });


        ImageView iv_card_new_button_overlay = (ImageView)view.findViewById(R.id.iv_card_new_button_overlay);
        // Button overlay images are chosen by activity.language; updateLanguage repeats this same
        // block when the language changes later.
        iv_card_new_button_overlay.setImageResource(ResourceRetriever.getImage_CardNewButtonOverlay(activity.language));
        ImageView iv_card_edit_button_overlay = (ImageView)view.findViewById(R.id.iv_card_edit_button_overlay);
        iv_card_edit_button_overlay.setImageResource(ResourceRetriever.getImage_CardEditButtonOverlay(activity.language));
        ImageView iv_card_save_button_overlay = (ImageView)view.findViewById(R.id.iv_card_save_button_overlay);
        iv_card_save_button_overlay.setImageResource(ResourceRetriever.getImage_CardSaveButtonOverlay(activity.language));
        ImageView iv_card_export_button_overlay = (ImageView)view.findViewById(R.id.iv_card_export_button_overlay);
        iv_card_export_button_overlay.setImageResource(ResourceRetriever.getImage_CardExportButtonOverlay(activity.language));
        ImageView iv_card_share_button_overlay = (ImageView)view.findViewById(R.id.iv_card_share_button_overlay);
        iv_card_share_button_overlay.setImageResource(ResourceRetriever.getImage_CardShareButtonOverlay(activity.language));


        FrameLayout fl_card_new_button = (FrameLayout)view.findViewById(R.id.fl_card_new_button);
        fl_card_new_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Unsaved changes route through a save-before-create confirmation instead of
                // discarding the card at once.
                if (activity.cardModified) {
                    activity.showSaveBeforeCreateConfirmationFragment();
                }
                else{
                    activity.startNewCard();
                }
            }
        });

        FrameLayout fl_card_edit_button = (FrameLayout)view.findViewById(R.id.fl_card_edit_button);
        fl_card_edit_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Editing needs both an icon and its source bitmap; when either is null the tap
                // does nothing.
                if (activity.createIcon != null && activity.createOriginalBitmap != null) {
                    // Copies the current card into the activity's temp* fields so the edit screen
                    // works on the copy and the create* card stays as it was until the edit is
                    // applied.
                    activity.tempCardID = activity.createCardID;
                    activity.tempCardRarity = activity.createCardRarity;
                    activity.tempCardType = activity.createCardType;
                    activity.tempElixirCost = activity.createElixirCost;
                    activity.tempIcon = activity.createIcon;
                    activity.tempOriginalBitmap = activity.createOriginalBitmap;
                    activity.tempEffectiveRect = activity.createEffectiveRect;
                    // Attributes are copied element by element into new Attribute objects so
                    // editing temp entries never changes the objects in createAttributeList; the
                    // icon, bitmap and rect are shared references, not copies.
                    activity.tempAttributeList = new ArrayList<Attribute>();
                    for (int i=0; i<activity.createAttributeList.size(); i++) {
                        Attribute newAttribute = new Attribute(
                                activity.createAttributeList.get(i).name,
                                activity.createAttributeList.get(i).value,
                                activity.createAttributeList.get(i).iconResource,
                                activity.createAttributeList.get(i).inputType
                        );
                        activity.tempAttributeList.add(newAttribute);
                    }

                    activity.showEditCardFragment("Edit");
                }
            }
        });


        FrameLayout fl_card_save_button = (FrameLayout)view.findViewById(R.id.fl_card_save_button);
        fl_card_save_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Saving, export choice and sharing are all delegated to fragments shown by the
                // activity.
                activity.showSavingFragment(true);
            }
        });


        FrameLayout fl_card_export_button = (FrameLayout)view.findViewById(R.id.fl_card_export_button);
        fl_card_export_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                activity.showExportPopupFragment();
            }
        });


        FrameLayout fl_card_share_button = (FrameLayout)view.findViewById(R.id.fl_card_share_button);
        fl_card_share_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Share passes the card name, which ExportBitmapTask later uses as the share
                // subject.
                activity.showExportingFragment(activity.createName, "Share");
            }
        });


        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout of this view; the flag below
        // makes only the first call do any work.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isFragmentAnimationShown) {
                    isFragmentAnimationShown = true;


                    // A non-blank last saved name is looked up as a folder under the app's card
                    // folder on external storage; if that folder is gone a new card is started and
                    // the stored name is cleared so the lookup is not retried next time.
                    if (!activity.lastSavedFileName.trim().equals("")) {
                        File sdcard = Environment.getExternalStorageDirectory();
                        File directory = new File(sdcard.getAbsolutePath(), "/MellaTiaStudio/Clash Royale Helper/Card Creator/" + activity.lastSavedFileName);
                        if (directory.exists()) {
                            activity.openCard(directory);
                        } else {
                            activity.startNewCard();
                            activity.saveLastSavedFileName("");
                        }
                    }
                    else {
                        activity.startNewCard();
                    }
                }
            }


        });

        return view;
    }


    /**
     * Redraws every part of the card from the activity's create* fields and then plays the entry
     * animation; passing null uses the fragment's current view, which must already exist.
     */
    public void updateCard(View myView){
        View view = myView;
        if (view == null) {
            view = getView();
        }


        //Card icon content
        ImageView iv_card_creator_icon_content = (ImageView)view.findViewById(R.id.iv_card_creator_icon_content);
        // A null icon keeps whatever image the view already shows.
        if (activity.createIcon != null) {
            iv_card_creator_icon_content.setImageBitmap(activity.createIcon);
        }


        //Card icon overlay
        ImageView iv_card_creator_icon_overlay = (ImageView)view.findViewById(R.id.iv_card_creator_icon_overlay);
        // Only Legendary cards get the legendary icon frame; every other rarity, including unknown
        // values, gets the normal one.
        if (activity.createCardRarity.equals("Legendary")){
            iv_card_creator_icon_overlay.setImageResource(R.drawable.card_creator_icon_overlay_legendary);
        }
        else{
            iv_card_creator_icon_overlay.setImageResource(R.drawable.card_creator_icon_overlay_normal);
        }


        //Elixir cost icon image view
        ImageView iv_card_creator_elixir = (ImageView)view.findViewById(R.id.iv_card_creator_elixir);
        iv_card_creator_elixir.setImageResource(ResourceRetriever.getElixirCostIconResourceID(activity.createElixirCost));


        //Rarity and type label
        ImageView iv_card_creator_rarity_type_label = (ImageView)view.findViewById(R.id.iv_card_creator_rarity_type_label);
        // Label image is picked by rarity then type; a rarity or type outside these four and three
        // values leaves the previous label in place.
        if (activity.createCardRarity.equals("Common")){
            if (activity.createCardType.equals("Troop")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelCommonTroop(activity.language));
            }
            else if (activity.createCardType.equals("Building")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelCommonBuilding(activity.language));
            }
            else if (activity.createCardType.equals("Spell")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelCommonSpell(activity.language));
            }
        }
        else if (activity.createCardRarity.equals("Rare")){
            if (activity.createCardType.equals("Troop")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelRareTroop(activity.language));
            }
            else if (activity.createCardType.equals("Building")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelRareBuilding(activity.language));
            }
            else if (activity.createCardType.equals("Spell")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelRareSpell(activity.language));
            }
        }
        else if (activity.createCardRarity.equals("Epic")){
            if (activity.createCardType.equals("Troop")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelEpicTroop(activity.language));
            }
            else if (activity.createCardType.equals("Building")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelEpicBuilding(activity.language));
            }
            else if (activity.createCardType.equals("Spell")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelEpicSpell(activity.language));
            }
        }
        else if (activity.createCardRarity.equals("Legendary")){
            if (activity.createCardType.equals("Troop")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelLegendaryTroop(activity.language));
            }
            else if (activity.createCardType.equals("Building")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelLegendaryBuilding(activity.language));
            }
            else if (activity.createCardType.equals("Spell")){
                iv_card_creator_rarity_type_label.setImageResource(
                        ResourceRetriever.getImage_RarityTypeLabelLegendarySpell(activity.language));
            }
        }

        //description view
        TextView tv_card_creator_description = (TextView)view.findViewById(R.id.tv_card_creator_description);
        // Description text height is 2.9% of the card width, e.g. 0.029*985 = 28.6 px.
        activity.setTextHeight(tv_card_creator_description, contentWidth * 0.029F);

        // Blank or whitespace-only descriptions are shown as empty text.
        if (!activity.createDescription.trim().equals("")){
            tv_card_creator_description.setText(activity.createDescription);
        }
        else{
            tv_card_creator_description.setText("");
        }

        //Card name content
        int viewWidth = (int)(contentWidth * 0.9);
        int viewHeight = (int)(viewWidth*67f/808f);

        CardNameView cardNameView = new CardNameView(activity, viewWidth, viewHeight, activity.createName, 0);
        ImageView iv_card_creator_name_content = (ImageView)view.findViewById(R.id.iv_card_creator_name_content);
        iv_card_creator_name_content.setImageBitmap(cardNameView.getCardNameBitmap());


        //Attributes
        ImageView iv_card_creator_attribute_item_1 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_1);
        // All twelve slots are cleared first so slots left over from a longer previous attribute
        // list do not keep showing old items.
        iv_card_creator_attribute_item_1.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_2 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_2);
        iv_card_creator_attribute_item_2.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_3 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_3);
        iv_card_creator_attribute_item_3.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_4 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_4);
        iv_card_creator_attribute_item_4.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_5 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_5);
        iv_card_creator_attribute_item_5.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_6 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_6);
        iv_card_creator_attribute_item_6.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_7 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_7);
        iv_card_creator_attribute_item_7.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_8 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_8);
        iv_card_creator_attribute_item_8.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_9 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_9);
        iv_card_creator_attribute_item_9.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_10 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_10);
        iv_card_creator_attribute_item_10.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_11 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_11);
        iv_card_creator_attribute_item_11.setImageDrawable(null);
        ImageView iv_card_creator_attribute_item_12 = (ImageView)view.findViewById(R.id.iv_card_creator_attribute_item_12);
        iv_card_creator_attribute_item_12.setImageDrawable(null);


        ArrayList<Attribute> usedAttributeList;
        // Sorting works on a copy so createAttributeList keeps the order the user entered; without
        // sorting the live list is read directly.
        if (activity.isAttributeSorting) {
            usedAttributeList = new ArrayList<Attribute>();
            for (int i=0; i<activity.createAttributeList.size(); i++){
                Attribute newAttribute = new Attribute(
                        activity.createAttributeList.get(i).name,
                        activity.createAttributeList.get(i).value,
                        activity.createAttributeList.get(i).iconResource,
                        activity.createAttributeList.get(i).inputType
                );
                usedAttributeList.add(newAttribute);
            }

            Comparator<Attribute> attributeSortingComparator = new Comparator<Attribute>(){
                @Override
                public int compare(Attribute attribute1, Attribute attribute2){
                    // Orders by the sequence number the resource helper assigns to each attribute
                    // name; attributes with equal numbers are left in input order because the list
                    // sort is stable.
                    return ResourceRetriever.getAttributeSequenceFromAttributeName(attribute1.name) -
                            ResourceRetriever.getAttributeSequenceFromAttributeName(attribute2.name);
                }
            };
            Collections.sort(usedAttributeList, attributeSortingComparator);
        }
        else{
            usedAttributeList = activity.createAttributeList;
        }

        // Only the first twelve attributes have slots; any beyond index 11 are skipped, and each
        // shown one is numbered from 1.
        for (int i=0; i<usedAttributeList.size(); i++){
            Attribute attribute = usedAttributeList.get(i);
            if (i == 0) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_1, (i + 1));
            }
            else if (i == 1) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_2, (i + 1));
            }
            else if (i == 2) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_3, (i + 1));
            }
            else if (i == 3) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_4, (i + 1));
            }
            else if (i == 4) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_5, (i + 1));
            }
            else if (i == 5) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_6, (i + 1));
            }
            else if (i == 6) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_7, (i + 1));
            }
            else if (i == 7) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_8, (i + 1));
            }
            else if (i == 8) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_9, (i + 1));
            }
            else if (i == 9) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_10, (i + 1));
            }
            else if (i == 10) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_11, (i + 1));
            }
            else if (i == 11) {
                addAttributeView(usedAttributeList.get(i), iv_card_creator_attribute_item_12, (i + 1));
            }
        }


        //Animation
        LinearLayout ll_card_creator_content_horizontal_center = (LinearLayout)view.findViewById(R.id.ll_card_creator_content_horizontal_center);

        // Both axes grow from 65% to full size over 700 ms, with the overshoot interpolator going
        // slightly past full size before settling.
        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_card_creator_content_horizontal_center, View.SCALE_X, 0.65F, 1.0F);
        animator_scaleX.setDuration(700L);
        animator_scaleX.setInterpolator(new OvershootInterpolator(1.5F));
        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_card_creator_content_horizontal_center, View.SCALE_Y, 0.65F, 1.0F);
        animator_scaleY.setDuration(700L);
        animator_scaleY.setInterpolator(new OvershootInterpolator(1.5F));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_scaleX, animator_scaleY);
        animatorSet.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animation){
                ;
            }

            @Override
            public void onAnimationEnd(Animator animation){
                // The save/export/share instruction is shown once: the flag is set and persisted
                // before showing it so later redraws skip it.
                if (!activity.isInstructionAlreadyShown) {
                    activity.isInstructionAlreadyShown = true;
                    activity.saveIsInstructionAlreadyShown();
                    activity.showInstructionSaveExportShareFragment();
                }

                // Asks the user for a language only when the phone's language was detected but no
                // app language has been chosen yet.
                if (!activity.phoneLanguage.equals("Unknown") && activity.language.equals("Unknown")){
                    activity.showLanguageSelectionFragment();
                }


                // The interstitial is tied to this animation ending, so it needs both the
                // create-button flag and the more-ads flag set on the activity.
                if (activity.isCreateButtonClicked && activity.isShowMoreAds) {
                    activity.showInterstitialAd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation){
                ;
            }

            @Override
            public void onAnimationRepeat(Animator animation){
                ;
            }
        });

        animatorSet.start();
    }


    /**
     * Renders one attribute into its slot at 45% of the card width with a 605:119 shape, e.g. a
     * 1080 px card gives 486x95 px; for Russian the width is a fixed 920 px instead.
     */
    public void addAttributeView(Attribute attribute, ImageView imageView, int number){
        int viewWidth = (int)(contentWidth * 0.45);
        if (activity.language.equals("Russian")){
            viewWidth = 920;
        }

        int viewHeight = (int)(viewWidth*119F/605F);

        String displayedAttributeName = attribute.name;
        String displayedAttributeValue = attribute.value;
        // Attributes whose input type is "Text" are shown exactly as typed; all others get their
        // name and value translated through the activity.
        if (!attribute.inputType.equals("Text")){
            displayedAttributeName = activity.getMultiLanguageAttributeName(attribute.name);
            displayedAttributeValue = activity.getMultiLanguageAttributeValue(attribute.name, attribute.value);
        }

        AttributeItemView attributeItemView = new AttributeItemView(activity,viewWidth, viewHeight, displayedAttributeName, displayedAttributeValue, attribute.iconResource, number);
        imageView.setImageBitmap(attributeItemView.getAttributeBitmap());
    }


    /**
     * Writes the finished export bitmap to a PNG on a background thread and then either reports
     * the saved path or starts a share chooser on the main thread.
     */
    public class ExportBitmapTask extends AsyncTask<Bitmap, Void, String>
    {
        /**
         * fileName is the card name; action must be "Export" or "Share" and picks both the target
         * file and what happens after writing.
         */
        public String fileName = null;
        public String action = null;

        public ExportBitmapTask(String name, String act){
            fileName = name;
            action = act;
        }

        @Override
        protected void onPreExecute(){
            ;
        }

        @Override
        protected String doInBackground(Bitmap... resultBitmap){
            try{
                File sdcard = Environment.getExternalStorageDirectory();
                File directory = null;
                File dest = null;
                if (action.equals("Export")) {
                    directory = new File(sdcard.getAbsolutePath(), "/DCIM/Clash Royale Helper/Card Creator");
                    dest = new File(directory, fileName + ".png");
                }
                else if (action.equals("Share")) {
                    directory = new File(sdcard.getAbsolutePath(), "/MellaTiaStudio/Clash Royale Helper");
                    dest = new File(directory, "TempCard.png");
                }
                // Creates the folder chain on first use; mkdirs returning false because it already
                // exists is ignored.
                directory.mkdirs();

                FileOutputStream outStream = new FileOutputStream(dest);
                try {
                    // Only the first bitmap passed to execute is written; PNG is lossless so the
                    // quality argument has no effect.
                    resultBitmap[0].compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }

                return "Success";
            }
            catch(Exception e){
                e.printStackTrace();
                return "Fail";
            }
        }

        @Override
        protected void onPostExecute(String result){
            // The exporting screen is dismissed for every result; a "Fail" result does nothing
            // beyond that.
            CardCreatorFragment.this.activity.dismissExportingFragment();
            if (result.equals("Success")) {
                if (action.equals("Export")) {
                    // Only successful exports count towards the activity's export counter; shares
                    // do not.
                    CardCreatorFragment.this.activity.increaseExportCount();
                    Toast.makeText(CardCreatorFragment.this.activity, TextRetriever.getString_SuccessfullyExportedTo(activity.language, "sdcard/DCIM/Clash Royale Helper/Card Creator/" + fileName + ".png"), Toast.LENGTH_LONG).show();
                }
                else if (action.equals("Share")) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                    emailIntent.setType("image/png");
                    // Points the intent at the same temp file the background step wrote, so the
                    // two paths must be kept in step.
                    emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/MellaTiaStudio/Clash Royale Helper/TempCard.png"));
                    CardCreatorFragment.this.activity.startActivity(emailIntent);
                }
            }
        }
    }



    /**
     * Builds the export image on the main thread from the card view as currently drawn, so it must
     * run after onCreateView and after updateCard has filled the view.
     */
    public void generateExportCard(String fileName, String action)
    {
        try {
            LinearLayout ll_card_creator_content_horizontal_center = (LinearLayout)(getView().findViewById(R.id.ll_card_creator_content_horizontal_center));
            int exportWidth = ll_card_creator_content_horizontal_center.getWidth();
            // Export image keeps a 1080:1760 shape, e.g. a 985 px card width gives 985x1605.
            int exportHeight = exportWidth*1760/1080;

            //Check whether the free memory is enough to finish the exporting task
            long preMaxMemory = Runtime.getRuntime().maxMemory();
            long preTotalMemory = Runtime.getRuntime().totalMemory();
            long preAvailableMemory = preMaxMemory - preTotalMemory;
            // Estimate in bytes: 4 bytes per ARGB_8888 pixel, doubled because the result and the
            // captured card bitmap exist at the same time; 985x1605 gives 12,647,400 bytes.
            long requiredMemory = exportWidth*exportHeight*4*2;//Bitmap of 32 bit per pixel and export image and card image coexist
            // A collection is requested only when headroom is under 1.2 times the estimate, and
            // memory is measured again afterwards.
            if (preAvailableMemory < requiredMemory*6/5)
            {
                garbageCollection();
            }

            float exportScale = 1.0F;
            boolean isExportAvailable = true;
            long maxMemory = Runtime.getRuntime().maxMemory();
            long totalMemory = Runtime.getRuntime().totalMemory();
            long availableMemory = maxMemory - totalMemory;

            // When memory is short the image is shrunk by area: with 0.75 of the required memory
            // free, ratio = (0.75 - 0.333)/0.667 = 0.625 and scale = sqrt(0.625) = 0.79; at half
            // or less of the requirement the export is refused.
            if (availableMemory < requiredMemory)
            {
                if (availableMemory - requiredMemory/2 <= 0) {
                    isExportAvailable = false;
                }
                else {
                    float memoryRatio = (float)(availableMemory - requiredMemory/3) / (requiredMemory*2f/3f);
                    exportScale = (float) Math.sqrt(memoryRatio);
                }
            }

            // Below 40% of full size the export is refused rather than producing a very small
            // image.
            if (isExportAvailable && exportScale >= 0.40f)
            {
                exportWidth = (int)(exportScale * exportWidth);
                exportHeight = (int)(exportScale * exportHeight);

                Bitmap resultBitmap = Bitmap.createBitmap(exportWidth, exportHeight, Bitmap.Config.ARGB_8888);
                Canvas resultCanvas = new Canvas(resultBitmap);
                Paint paint = new Paint();

                //Draw Background
                Bitmap backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.export_image_background5);
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, exportWidth, exportHeight, true);
                resultCanvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight()), paint);

                //Draw Card
                if (ll_card_creator_content_horizontal_center.getVisibility() == View.VISIBLE)
                {
                    // Captures the card at its on-screen size by drawing the view into an
                    // offscreen canvas, background first.
                    Bitmap cardBitmap = Bitmap.createBitmap(ll_card_creator_content_horizontal_center.getWidth(), ll_card_creator_content_horizontal_center.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cardCanvas = new Canvas(cardBitmap);

                    Drawable cardDrawable = ll_card_creator_content_horizontal_center.getBackground();
                    if (cardDrawable != null) {
                        cardDrawable.draw(cardCanvas);
                    }
                    ll_card_creator_content_horizontal_center.draw(cardCanvas);
                    if (exportScale != 1.0f){
                        cardBitmap = Bitmap.createScaledBitmap(cardBitmap, exportWidth, exportHeight, true);
                    }

                    // Card is placed at full export width with the 1080:1340 shape, centered
                    // horizontally at 44.77% of the height and enlarged by 3%; for 985x1605 that
                    // gives a rect from (-14, 90) to (999, 1348), slightly past both side edges.
                    int rectWidth = exportWidth;
                    int rectHeight = rectWidth*1340/1080;
                    int rectCenterX = (int)(0.5*exportWidth);
                    int rectCenterY = (int)(0.4477*exportHeight);
                    Rect adjustedRect = new Rect(rectCenterX - (int)(rectWidth*1.03/2), rectCenterY - (int)(rectHeight*1.03/2), rectCenterX + (int)(rectWidth*1.03/2), rectCenterY + (int)(rectHeight*1.03/2));
                    resultCanvas.drawBitmap(cardBitmap, null, adjustedRect, paint);

                    // The captured card bitmap is freed as soon as it is drawn; the result bitmap
                    // is left for the background task.
                    cardBitmap.recycle();
                }

                ExportBitmapTask exportBitmapTask = new ExportBitmapTask(fileName, action);
                exportBitmapTask.execute(resultBitmap);
            }
            else
            {
                if (action.equals("Export")) {
                    Toast.makeText(activity, TextRetriever.getString_ExportFailed(activity.language), Toast.LENGTH_LONG).show();
                }
                else if (action.equals("Share")){
                    Toast.makeText(activity, TextRetriever.getString_FailedToShareContent(activity.language), Toast.LENGTH_LONG).show();
                }
                activity.dismissExportingFragment();
            }
        }
        catch(Throwable e)
        {
            if (action.equals("Export")) {
                Toast.makeText(activity, TextRetriever.getString_ExportFailed(activity.language), Toast.LENGTH_LONG).show();
            }
            else if (action.equals("Share")){
                Toast.makeText(activity, TextRetriever.getString_FailedToShareContent(activity.language), Toast.LENGTH_LONG).show();
            }
            activity.dismissExportingFragment();
        }
    }


    /**
     * Swaps the five button overlays to the current language; it does nothing when the view has
     * not been created or is already destroyed.
     */
    public void updateLanguage(){
        View view = getView();
        if (view != null){
            ImageView iv_card_new_button_overlay = (ImageView) view.findViewById(R.id.iv_card_new_button_overlay);
            iv_card_new_button_overlay.setImageResource(ResourceRetriever.getImage_CardNewButtonOverlay(activity.language));
            ImageView iv_card_edit_button_overlay = (ImageView) view.findViewById(R.id.iv_card_edit_button_overlay);
            iv_card_edit_button_overlay.setImageResource(ResourceRetriever.getImage_CardEditButtonOverlay(activity.language));
            ImageView iv_card_save_button_overlay = (ImageView) view.findViewById(R.id.iv_card_save_button_overlay);
            iv_card_save_button_overlay.setImageResource(ResourceRetriever.getImage_CardSaveButtonOverlay(activity.language));
            ImageView iv_card_export_button_overlay = (ImageView) view.findViewById(R.id.iv_card_export_button_overlay);
            iv_card_export_button_overlay.setImageResource(ResourceRetriever.getImage_CardExportButtonOverlay(activity.language));
            ImageView iv_card_share_button_overlay = (ImageView) view.findViewById(R.id.iv_card_share_button_overlay);
            iv_card_share_button_overlay.setImageResource(ResourceRetriever.getImage_CardShareButtonOverlay(activity.language));
        }
    }


    //This is where Garbage Collection is called
    public void garbageCollection(){
        // Both calls are only requests; the runtime may collect little or nothing, which is why
        // generateExportCard measures memory again afterwards.
        Runtime.getRuntime().gc();
        System.runFinalization();
        System.gc();
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // The activity reference is valid only between onCreateView and this point; anything that
        // reads it afterwards gets null.
        activity = null;
    }
}
