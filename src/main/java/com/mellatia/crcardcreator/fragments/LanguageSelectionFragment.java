/*
 * Lists the app's languages as buttons built in code, each labelled in its own language, under a
 * title in the current or phone language. A tap hands the language key to the activity's
 * saveLanguage and then pops "LanguageSelectionBackStack". A tap on the background closes the list
 * without changing anything. Button text size, height and spacing are scaled from the screen size
 * the activity reports.
 */
package com.mellatia.crcardcreator.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;
import com.mellatia.crcardcreator.support.TextRetriever;

/**
 * The ten languages the app speaks, each under its own name. A pick is saved and redraws what is
 * shown.
 */
public class LanguageSelectionFragment extends Fragment {

    /**
     * This is a parallel array with LANGUAGE_NAMES: LANGUAGES[i] is the key that gets saved and
     * passed to the retrievers, and LANGUAGE_NAMES[i] is its label. Both arrays need the same
     * order and length, so index 5 pairs "Russian" with its own name.
     */
    public static final String[] LANGUAGES = {"English", "Spanish", "Italian", "French", "German", "Russian",
            "Portuguese", "ChineseSimplify", "ChineseTraditional", "Japanese"};
    public static final String[] LANGUAGE_NAMES = {"English", "Español", "Italiano", "Français", "Deutsch", "Русский",
            "Português", "简体中文", "繁體中文", "日本語"};

    public MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.language_selection_layout, container, false);

        // Until a language is picked, the title speaks the phone's language
        String titleLanguage = activity.language.equals("Unknown") ? activity.phoneLanguage : activity.language;
        TextView tv_language_selection_title = (TextView) view.findViewById(R.id.tv_language_selection_title);
        tv_language_selection_title.setText(TextRetriever.getString_Langauge(titleLanguage));

        LinearLayout ll_language_selection_list = (LinearLayout) view.findViewById(R.id.ll_language_selection_list);
        // One button is added per entry in array order, after whatever the layout already holds in
        // the list.
        for (int i = 0; i < LANGUAGES.length; i++) {
            // A final copy made in each pass lets each listener save its own language, not a value
            // read from the loop later.
            final String language = LANGUAGES[i];
            TextView button = new TextView(activity);
            button.setText(LANGUAGE_NAMES[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.button_background);
            // The text height is 4.5% of the screen width: on a 1080-pixel-wide screen, 1080 ×
            // 0.045 = 48.6.
            activity.setTextHeight(button, activity.screenWidth * 0.045f);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is saved first and the list is closed after. The saved value is the
                    // internal key such as "ChineseSimplify", not the label shown.
                    activity.saveLanguage(language);
                    dismissLanguageSelectionFragment();
                }
            });
            // The height is 6% of the screen height and the gap is 1% of the width, both truncated
            // by the int cast. On 1080 × 1920, 1920 × 0.06 = 115.2 gives 115 px, and 1080 × 0.01 =
            // 10.8 gives 10 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (activity.screenHeight * 0.06f));
            layoutParams.topMargin = (int) (activity.screenWidth * 0.01f);
            ll_language_selection_list.addView(button, layoutParams);
        }

        // Closing here saves nothing, so a language still at "Unknown" stays that way and the
        // title keeps using the phone's language.
        view.findViewById(R.id.ll_language_selection_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLanguageSelectionFragment();
            }
        });

        return view;
    }

    public void dismissLanguageSelectionFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("LanguageSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
