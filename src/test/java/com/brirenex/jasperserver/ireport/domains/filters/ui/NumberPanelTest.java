/*
 * Checks NumberPanel through its first child, a formatted text field: how typed text is parsed in
 * integer and decimal mode, and how getValue renders the field's value as an English String.
 */
package com.brirenex.jasperserver.ireport.domains.filters.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;

import org.junit.Test;

public class NumberPanelTest {

    private final NumberPanel panel = new NumberPanel();
    /**
     * Relies on the text field being the panel's first child; reordering the panel's children
     * breaks this cast.
     */
    private final JFormattedTextField field = (JFormattedTextField) panel.getComponent(0);

    @Test
    public void integerModeKeepsTypedTextAsInteger() throws Exception {
        panel.setInteger(true);
        field.setText("42");
        field.commitEdit();
        assertEquals(Integer.valueOf(42), field.getValue());
        // The field holds an Integer, but the panel's getValue gives back text.
        assertEquals("42", panel.getValue());
    }

    @Test
    public void textIsParsedByTheModeSetAtTheTimeOfTheEdit() throws Exception {
        panel.setInteger(true);
        field.setText("12.5");
        try {
            field.commitEdit();
            fail("12.5 is no integer");
        } catch (ParseException expected) {
        }
        // A failed commit leaves the field's value unchanged, still null here because none was
        // ever set.
        assertNull(field.getValue());

        // The text "12.5" is still in the field, so committing again after switching modes parses
        // it as decimal; the mode in force at commit time decides.
        panel.setInteger(false);
        field.commitEdit();
        assertEquals(Double.valueOf(12.5), field.getValue());
    }

    @Test
    public void valuesShowInEnglishWithoutGroupingAndNullAsZero() {
        Locale defaultLocale = Locale.getDefault();
        // German formatting would write 1234,5 or 1.234,5; the default locale is JVM-wide, so it
        // is restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            field.setValue(1234.5);
            assertEquals("1234.5", panel.getValue());
            // Double.toString would give "1.0E-4" here; the panel writes plain decimals.
            field.setValue(0.0001);
            assertEquals("0.0001", panel.getValue());
            panel.setValue(null);
            // A null value is shown as "0", not as an empty string.
            assertEquals("0", panel.getValue());
        } finally {
            Locale.setDefault(defaultLocale);
        }
    }
}
