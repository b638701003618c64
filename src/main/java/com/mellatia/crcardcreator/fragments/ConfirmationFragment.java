/*
 * Asks a confirmation question chosen by the "Mode" argument and draws the overlay and buttons for
 * the current language. SaveBeforeCreate gets Save / No / Cancel with the third button made
 * visible; every other mode gets Yes / No. The first two buttons first pop "ConfirmationBackStack"
 * and then act by mode. Yes looks up the editor or the library fragment by tag and calls it, Save
 * saves and then starts a new card, and No starts a new card only for SaveBeforeCreate. Cancel, or
 * a tap on the background, only closes the screen.
 */
package com.mellatia.crcardcreator.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;

/**
 * A yes / no question over the current screen. The "Mode" argument says which: "DiscardChanges"
 * (closing the editor), "DeleteCard" (a card in the library) or "SaveBeforeCreate" (a new card over
 * a changed one, with Save / No / Cancel).
 */
public class ConfirmationFragment extends Fragment {

    /**
     * Cast from the host in onCreate; the layout code and the click handlers read its language and
     * call its save and new-card methods.
     */
    public MainActivity activity;
    /**
     * Filled from the arguments in onCreateView and read again by the click handlers, so every
     * button acts on the mode the screen was drawn for.
     */
    public String mode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again each time the view is created, so a recreated view still matches the
        // arguments the fragment was given.
        mode = getArguments().getString("Mode");

        View view = inflater.inflate(R.layout.confirmation_layout, container, false);

        ImageView iv_confirmation_overlay = (ImageView) view.findViewById(R.id.iv_confirmation_overlay);
        ImageView iv_confirmation_first_button = (ImageView) view.findViewById(R.id.iv_confirmation_first_button);
        ImageView iv_confirmation_second_button = (ImageView) view.findViewById(R.id.iv_confirmation_second_button);
        ImageView iv_confirmation_third_button = (ImageView) view.findViewById(R.id.iv_confirmation_third_button);

        if (mode.equals("SaveBeforeCreate")) {
            iv_confirmation_overlay.setImageResource(ResourceRetriever.getImage_SaveBeforeCreateConfirmationOverlay(activity.language));
            iv_confirmation_first_button.setImageResource(ResourceRetriever.getImage_ConfirmationSaveButtonOverlay(activity.language));
            iv_confirmation_second_button.setImageResource(ResourceRetriever.getImage_ConfirmationNoButtonOverlay(activity.language));
            iv_confirmation_third_button.setImageResource(ResourceRetriever.getImage_ConfirmationCancelButtonOverlay(activity.language));
            // In this code, only SaveBeforeCreate makes the third button visible; the cancel
            // listener is attached to it in every mode.
            iv_confirmation_third_button.setVisibility(View.VISIBLE);
        }
        else {
            if (mode.equals("DeleteCard")) {
                iv_confirmation_overlay.setImageResource(ResourceRetriever.getImage_DeleteCardConfirmationOverlay(activity.language));
            }
            else {
                iv_confirmation_overlay.setImageResource(ResourceRetriever.getImage_DiscardChangesConfirmationOverlay(activity.language));
            }
            iv_confirmation_first_button.setImageResource(ResourceRetriever.getImage_ConfirmationYesButtonOverlay(activity.language));
            iv_confirmation_second_button.setImageResource(ResourceRetriever.getImage_ConfirmationNoButtonOverlay(activity.language));
        }

        // Yes, or Save
        iv_confirmation_first_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop is queued first. The mode action below runs in this same click, before
                // the confirmation view is actually removed.
                dismissConfirmationFragment();
                if (mode.equals("DiscardChanges")) {
                    // The editor is found by its tag at click time; if it is gone, the call is
                    // skipped instead of failing on null.
                    EditCardFragment editCardFragment = (EditCardFragment) getFragmentManager().findFragmentByTag("EditCardFragment");
                    if (editCardFragment != null) {
                        editCardFragment.dismissEditCardFragment();
                    }
                }
                else if (mode.equals("DeleteCard")) {
                    // Same lookup as for the editor: the library fragment tagged
                    // "CardLibraryFragment" deletes the card, and the call is skipped if that
                    // fragment is absent.
                    CardLibraryFragment cardLibraryFragment = (CardLibraryFragment) getFragmentManager().findFragmentByTag("CardLibraryFragment");
                    if (cardLibraryFragment != null) {
                        cardLibraryFragment.deleteCard();
                    }
                }
                else if (mode.equals("SaveBeforeCreate")) {
                    // The save comes before startNewCard, so the changed card is stored before the
                    // editor moves on to a new one.
                    activity.saveCard(true);
                    activity.startNewCard();
                }
            }
        });

        // No: only a new card goes on
        iv_confirmation_second_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmationFragment();
                // For DiscardChanges and DeleteCard, No only closes the question and leaves the
                // editor or library as it was.
                if (mode.equals("SaveBeforeCreate")) {
                    activity.startNewCard();
                }
            }
        });

        // Cancel, or a tap beside the box
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmationFragment();
            }
        };
        iv_confirmation_third_button.setOnClickListener(cancelListener);
        view.findViewById(R.id.ll_confirmation_background).setOnClickListener(cancelListener);

        return view;
    }

    public void dismissConfirmationFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // An inclusive pop of the named entry removes this screen and anything pushed after
            // it. A missing entry pops nothing.
            fm.popBackStack("ConfirmationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
