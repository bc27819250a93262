/*
 * Builds a repository in a temporary folder holding folders a and a/b and a file report.jrxml,
 * hands it to the location step through the wizard's "DomainService" property, and calls
 * readSettings as the wizard would before showing the step. The tests then drive the step's folder
 * tree and check its validity, the wizard's error message and the uri it stores.
 */
package com.brirenex.jasperserver.ireport.domains.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirenex.ireport.jasperserver.JServer;
import com.brirenex.jasperserver.ireport.domains.Components;
import com.brirenex.jasperserver.ireport.domains.DomainService;

import java.io.File;

import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.WizardDescriptor;

public class PublishDomainReportWizardLocationPanelTest {

    @Rule
    public TemporaryFolder repository = new TemporaryFolder();

    private final PublishDomainReportWizardLocationPanel panel = new PublishDomainReportWizardLocationPanel();
    private final WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[] { panel });

    @Before
    public void readSettings() throws Exception {
        // mkdirs creates both a and a/b; the report file sits beside a at the root.
        new File(repository.getRoot(), "a/b").mkdirs();
        repository.newFile("report.jrxml");
        wizard.putProperty("DomainService", new DomainService(new JServer(repository.getRoot())));
        panel.readSettings(wizard);
    }

    @Test
    public void choosingAFolderMakesTheStepValidAndStoresItsUri() {
        // A one-element array, so the anonymous listener can count into it.
        final int[] changes = { 0 };
        panel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                changes[0]++;
            }
        });
        // Row 0 is the root and row 1 is folder a, which sorts before report.jrxml; expanding a
        // fills it from disk and puts b at row 2, so the selection is /a/b.
        JTree tree = Components.find(panel.getComponent(), JTree.class).get(0);
        tree.expandRow(1);
        tree.setSelectionRow(2);

        // The single folder choice gives exactly one change event.
        assertEquals(1, changes[0]);
        assertTrue(panel.isValid());
        assertNull(wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));
        panel.storeSettings(wizard);
        // The uri is in repository form, rooted at "/", not the local path of the temporary
        // folder.
        assertEquals("/a/b", wizard.getProperty("uri"));
    }

    @Test
    public void withNothingChosenTheStepAsksForAFolderAndCancelStoresNothing() {
        assertFalse(panel.isValid());
        // The error is posted into the wizard by isValid itself.
        assertEquals("Please select a valid folder", wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));
        panel.storeSettings(wizard);
        // With nothing chosen, storeSettings writes no uri at all, so the property stays null.
        assertNull(wizard.getProperty("uri"));
    }
}
