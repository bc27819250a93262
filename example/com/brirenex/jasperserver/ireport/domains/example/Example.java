/*
 * Runs one job chosen by the first argument on the Swing event thread, waits for it to end, then
 * exits. "parameters" builds a design holding one String parameter per later argument, drops the
 * add-parameters action on it and prints every parameter's name and value class. "publish" shows
 * the one-step publish wizard over a server whose repository is the given folder, then prints how
 * the wizard ended and the uri it stored. Any other first word shows a number panel in a dialog
 * and prints its value.
 */
package com.brirenex.jasperserver.ireport.domains.example;

import com.brirenex.ireport.jasperserver.JServer;
import com.brirenex.jasperserver.ireport.domains.DomainService;
import com.brirenex.jasperserver.ireport.domains.filters.ui.NumberPanel;
import com.brirenex.jasperserver.ireport.domains.tools.AddDomainParametersAction;
import com.brirenex.jasperserver.ireport.domains.wizard.PublishDomainReportWizardLocationPanel;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JasperDesign;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;

/**
 * Does the host's part for each job: "parameters NAME...", "publish FOLDER" or "number [integer]".
 */
public class Example {

    /**
     * With no arguments, args[0] throws inside run; invokeAndWait rethrows it wrapped in an
     * InvocationTargetException, which main passes on before reaching System.exit.
     */
    public static void main(final String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                if (args[0].equals("parameters")) {
                    parameters(args);
                } else if (args[0].equals("publish")) {
                    publish(new File(args[1]));
                } else {
                    // Any first word other than the two above lands here; integer mode is on only
                    // when the second argument is exactly "integer".
                    number(args.length > 1 && args[1].equals("integer"));
                }
            }
        });
        // Ends the process even if the dialogs that were shown have left the AWT event thread
        // running.
        System.exit(0);
    }

    private static void parameters(String[] names) {
        JasperDesign jd = new JasperDesign();
        // Starts at 1 because names[0] is the job word, so "parameters A B" gives two parameters,
        // A and B.
        for (int i = 1; i < names.length; ++i) {
            JRDesignParameter p = new JRDesignParameter();
            p.setName(names[i]);
            p.setValueClassName("java.lang.String");
            jd.addParameter(p);
        }
        AddDomainParametersAction action = new AddDomainParametersAction();
        action.setJasperDesign(jd);
        // The design must be set before drop; the event is null because nothing is really dragged,
        // and drop returns only once its modal dialog is closed.
        action.drop(null);
        // Runs after drop returns, so it lists the parameters the user added as well as those
        // built above.
        for (JRDesignParameter p : jd.getParametersMap().values()) {
            System.out.println(p.getName() + " " + p.getValueClassName());
        }
    }

    private static void publish(File folder) {
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[] { new PublishDomainReportWizardLocationPanel() });
        // The location step looks up the server under this key; its test sets the same key before
        // readSettings.
        wizard.putProperty("DomainService", new DomainService(new JServer(folder)));
        wizard.putProperty(WizardDescriptor.PROP_AUTO_WIZARD_STYLE, Boolean.TRUE);
        // The wizard's dialog is modal, so setVisible returns only when the user finishes or
        // cancels.
        DialogDisplayer.getDefault().createDialog(wizard).setVisible(true);
        // With no folder chosen, no uri is stored, which prints as "cancelled uri=null".
        System.out.println((wizard.getValue() == WizardDescriptor.FINISH_OPTION ? "finished" : "cancelled")
                + " uri=" + wizard.getProperty("uri"));
    }

    private static void number(boolean integer) {
        NumberPanel panel = new NumberPanel();
        panel.setInteger(integer);
        JOptionPane.showMessageDialog(null, panel, "Number", JOptionPane.PLAIN_MESSAGE);
        // Read after the dialog closes; the value is a String, so null prints as "0" and 1234.5 as
        // "1234.5" in any locale.
        System.out.println(panel.getValue());
    }
}
