/*
 * Puts a design holding one prompted String parameter under AddDomainParametersAction, starts drop
 * on the event thread without waiting, and polls the open windows until its modal
 * DomainParametersDialog shows. Each test runs its user steps on the event thread through
 * onDialog, which also checks that those steps closed the dialog, and then inspects the design's
 * parameters. One test selects every listed definition and adds it; the other checks that Add
 * follows the selection and that Cancel adds nothing.
 */
package com.brirenex.jasperserver.ireport.domains.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brirenex.jasperserver.ireport.domains.Components;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JasperDesign;

import org.junit.Before;
import org.junit.Test;

/**
 * Drops the action as the host does and drives its modal dialog from the test.
 */
public class AddDomainParametersActionTest {

    private final JasperDesign design = new JasperDesign();
    private final JRDesignParameter username = new JRDesignParameter();
    /**
     * Filled in by the polling in setup; if no dialog shows within ten seconds it stays null, and
     * the first list() or button() call throws.
     */
    private DomainParametersDialog dialog = null;

    @Before
    public void dropOnADesignHoldingLoggedInUsername() throws Exception {
        username.setName("LoggedInUsername");
        username.setValueClassName("java.lang.String");
        design.addParameter(username);
        final AddDomainParametersAction action = new AddDomainParametersAction();
        action.setJasperDesign(design);
        // invokeLater, not invokeAndWait: drop blocks on the modal dialog until it closes, so
        // waiting here would leave the test thread unable to drive it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.drop(null);
            }
        });
        // Polls every 20 ms for up to ten seconds; isShowing skips dialogs from earlier tests that
        // Window.getWindows may still return after they were closed.
        long deadline = System.currentTimeMillis() + 10000;
        while (dialog == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            for (Window w : Window.getWindows()) {
                if (w instanceof DomainParametersDialog && w.isShowing()) dialog = (DomainParametersDialog) w;
            }
        }
    }

    private JList list() {
        // The first list in tree order; the dialog is expected to hold the parameter list first.
        return Components.find(dialog, JList.class).get(0);
    }

    /**
     * Matches the button's exact text and fails the test with an AssertionError when there is
     * none.
     */
    private JButton button(String text) {
        for (JButton b : Components.find(dialog, JButton.class)) {
            if (b.getText().equals(text)) return b;
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * invokeAndWait returns once the steps have run; isDisplayable being false then shows the
     * click disposed the dialog instead of leaving it open or merely hidden.
     */
    private void onDialog(Runnable user) throws Exception {
        SwingUtilities.invokeAndWait(user);
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void addAddsEachSelectedParameterTheReportLacks() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Captures standard output so the printed lines can be counted; autoflush makes each
        // println land in the buffer at once.
        System.setOut(new PrintStream(out, true));
        try {
            onDialog(new Runnable() {
                public void run() {
                    // Selects every row, so the definition for the already present
                    // LoggedInUsername is chosen too.
                    list().setSelectionInterval(0, list().getModel().getSize() - 1);
                    button("Add").doClick();
                }
            });
        } finally {
            System.setOut(stdout);
        }

        Map<String, JRDesignParameter> parameters = design.getParametersMap();
        // Eleven in all: the one from setup plus ten added.
        assertEquals(11, parameters.size());
        // paramDefinitions alternates name and value class name, hence the step of 2 and the class
        // read at i + 1.
        for (int i = 0; i < DomainParametersDialog.paramDefinitions.length; i += 2) {
            String name = DomainParametersDialog.paramDefinitions[i];
            assertTrue(name, parameters.containsKey(name));
            // The existing parameter is checked by identity below instead, because it must keep
            // its own settings.
            if (!name.equals("LoggedInUsername")) {
                assertFalse(name, parameters.get(name).isForPrompting());
                assertEquals(DomainParametersDialog.paramDefinitions[i + 1], parameters.get(name).getValueClassName());
            }
        }
        // The original object survives and stays prompted, so an existing name is skipped rather
        // than replaced.
        assertSame(username, parameters.get("LoggedInUsername"));
        assertTrue(username.isForPrompting());
        // Ten lines, as many as the parameters added; \R matches any line break, and split drops
        // the trailing empty string left by the last newline.
        assertEquals(10, out.toString().split("\\R").length);
    }

    @Test
    public void addWaitsForASelectionAndCancelAddsNothing() throws Exception {
        onDialog(new Runnable() {
            public void run() {
                // Add starts disabled, turns on with a selection and turns off again when the
                // selection is cleared.
                assertFalse(button("Add").isEnabled());
                list().setSelectedIndex(0);
                assertTrue(button("Add").isEnabled());
                list().clearSelection();
                assertFalse(button("Add").isEnabled());
                list().setSelectedIndex(0);
                button("Cancel").doClick();
            }
        });
        // Only the parameter added in setup remains.
        assertEquals(1, design.getParametersMap().size());
    }
}
