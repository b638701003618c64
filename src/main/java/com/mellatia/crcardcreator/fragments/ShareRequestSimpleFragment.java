/*
 * Shows a request to share the app, with the overlay and button images chosen for the current
 * language. The share button sends a plain-text message carrying the app title as subject and a
 * store link built from the running package name, offered through a system chooser. The screen
 * then pops "ShareRequestSimpleBackStack". The close button and the background do the same pop
 * without sharing.
 */
package com.mellatia.crcardcreator.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.ResourceRetriever;
import com.mellatia.crcardcreator.support.TextRetriever;

/**
 * Asks the player to share the app, and sends its store page as text.
 */
public class ShareRequestSimpleFragment extends Fragment {

    /**
     * Cast from the host in onCreate; the images, the strings and the package name in the link all
     * come from it.
     */
    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_request_simple_layout, container, false);

        ImageView iv_share_request_simple_overlay = (ImageView) view.findViewById(R.id.iv_share_request_simple_overlay);
        iv_share_request_simple_overlay.setImageResource(ResourceRetriever.getImage_ShareRequestSimpleOverlay(activity.language));

        ImageView iv_share_request_simple_first_button = (ImageView) view.findViewById(R.id.iv_share_request_simple_first_button);
        iv_share_request_simple_first_button.setImageResource(ResourceRetriever.getImage_ShareButtonOverlay(activity.language));
        iv_share_request_simple_first_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type "text/plain" lets any app that accepts plain text receive
                // the link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, TextRetriever.getString_CardCreator(activity.language));
                // The link ends in the running app's package name, so it follows whatever package
                // the app is installed under.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // createChooser wraps the send intent, so the player picks a target app each time;
                // the app title is also the chooser's title.
                startActivity(Intent.createChooser(shareIntent, TextRetriever.getString_CardCreator(activity.language)));
                // The request closes right after the chooser is started, so returning from the
                // chosen app shows the screen underneath.
                dismissShareRequestSimpleFragment();
            }
        });

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareRequestSimpleFragment();
            }
        };
        view.findViewById(R.id.iv_share_request_simple_close_button).setOnClickListener(closeListener);
        view.findViewById(R.id.ll_share_request_simple_background).setOnClickListener(closeListener);

        return view;
    }

    public void dismissShareRequestSimpleFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("ShareRequestSimpleBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
