/*
 * Shows the about screen over the current view, drawing the overlay and its two buttons with
 * images for the activity's current language. The first button builds an e-mail intent with the
 * app title as subject and starts it only when some app can take it; otherwise it shows a long
 * toast. The second button hands off to the activity's store opener. The close button and a tap on
 * the background both pop the "AboutUsBackStack" entry to remove the screen.
 */
package com.mellatia.crcardcreator.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

/**
 * About the app, with a feedback e-mail and a rating in the store.
 */
public class AboutUsFragment extends Fragment {

    /**
     * Set in onCreate by casting the host, so the view code and every click handler here rely on
     * the host being MainActivity; its language field picks each image and string.
     */
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us_layout, container, false);

        ImageView iv_about_us_overlay = (ImageView) view.findViewById(R.id.iv_about_us_overlay);
        iv_about_us_overlay.setImageResource(ResourceRetriever.getImage_AboutUsOverlay(activity.language));

        ImageView iv_about_us_first_button = (ImageView) view.findViewById(R.id.iv_about_us_first_button);
        iv_about_us_first_button.setImageResource(ResourceRetriever.getImage_FeedbackButtonOverlay(activity.language));
        iv_about_us_first_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits matching to e-mail apps; no
                // recipient is set, so the chosen app leaves it for the player to fill in.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, TextRetriever.getString_CardCreator(activity.language));
                // Without this check, startActivity would throw ActivityNotFoundException when no
                // e-mail app is installed; the toast reports the lack instead.
                if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
                else {
                    Toast.makeText(activity, TextRetriever.getString_ThereAreNoEmailClientInstalled(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_about_us_second_button = (ImageView) view.findViewById(R.id.iv_about_us_second_button);
        iv_about_us_second_button.setImageResource(ResourceRetriever.getImage_RateusButtonOverlay(activity.language));
        iv_about_us_second_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openGooglePlay();
            }
        });

        // One listener serves both the close button and the background, so both leave the screen
        // the same way.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAboutUsFragment();
            }
        };
        view.findViewById(R.id.iv_about_us_close_button).setOnClickListener(closeListener);
        view.findViewById(R.id.ll_about_us_background).setOnClickListener(closeListener);

        return view;
    }

    public void dismissAboutUsFragment() {
        // getFragmentManager returns null while the fragment is not attached; the check lets a
        // late click do nothing instead of throwing.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // POP_BACK_STACK_INCLUSIVE removes the named entry itself and anything pushed above
            // it; if no entry has that name, nothing is popped. The pop is queued, not run at
            // once.
            fm.popBackStack("AboutUsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
