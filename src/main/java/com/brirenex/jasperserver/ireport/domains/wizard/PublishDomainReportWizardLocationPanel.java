/*
 * Adapts a visual location panel to the NetBeans wizard step contract. The wizard calls
 * readSettings before showing the step, which keeps the descriptor so isValid can post the visual
 * panel's validation message as the wizard's error. storeSettings hands the descriptor to the
 * visual panel to write the chosen folder's uri. The visual panel is built with a reference back
 * to this step, and a folder choice reaches change listeners so the wizard re-checks isValid.
 */
package com.brirenex.jasperserver.ireport.domains.wizard;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

/**
 * The "Location" step of the publish wizard; its component is a
 * PublishDomainReportVisualLocationPanel.
 */
public class PublishDomainReportWizardLocationPanel implements WizardDescriptor.Panel<WizardDescriptor> {

    private final ChangeSupport changeSupport = new ChangeSupport(this);
    private final PublishDomainReportVisualLocationPanel component = new PublishDomainReportVisualLocationPanel(this);
    /**
     * Set only by readSettings; isValid dereferences it, so calling isValid before readSettings
     * throws a NullPointerException.
     */
    private WizardDescriptor wizardDescriptor = null;

    public Component getComponent() {
        return component;
    }

    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * validateForm reports an invalid form by throwing; its message becomes the wizard's error,
     * for example "Please select a valid folder" when nothing is chosen, and a valid form clears
     * any earlier error.
     */
    public boolean isValid() {
        try {
            component.validateForm();
            wizardDescriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, null);
            return true;
        } catch (Exception ex) {
            wizardDescriptor.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, ex.getMessage());
            return false;
        }
    }

    public void addChangeListener(ChangeListener l) {
        changeSupport.addChangeListener(l);
    }

    public void removeChangeListener(ChangeListener l) {
        changeSupport.removeChangeListener(l);
    }

    public void fireChangeEvent() {
        changeSupport.fireChange();
    }

    public void readSettings(WizardDescriptor settings) {
        wizardDescriptor = settings;
        component.readSettings(settings);
    }

    public void storeSettings(WizardDescriptor settings) {
        // The visual panel decides what to write; with no folder chosen, no "uri" property is
        // stored.
        component.storeSettings(settings);
    }
}
