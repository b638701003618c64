/*
 * Checks that a plain start shows the card screen with a new-card editor over it, opened with Mode
 * set to New.
 */
package com.mellatia.crcardcreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mellatia.crcardcreator.fragments.EditCardFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsFromLauncherWithNewCardEditorOverCardScreen() {
        start();

        assertNotNull(fragment("CardCreatorFragment"));
        EditCardFragment editor = fragment("EditCardFragment");
        assertEquals("New", editor.getArguments().getString("Mode"));
    }
}
