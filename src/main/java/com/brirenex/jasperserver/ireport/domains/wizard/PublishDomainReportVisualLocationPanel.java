/*
 * Folder-picking step of a publish wizard: it embeds a resource chooser limited to single folder
 * selection and records the resource chosen there. readSettings connects the chooser to the server
 * of the wizard's "DomainService" property the first time it runs and starts browsing at the root.
 * Each selection updates the label and makes the owning wizard panel fire a change so it can
 * revalidate through validateForm. storeSettings then writes the chosen folder's URI under "uri".
 */
package com.brirenex.jasperserver.ireport.domains.wizard;

import com.brirenex.ireport.jasperserver.JServer;
import com.brirenex.ireport.jasperserver.ui.ResourceChooser;
import com.brirenex.ireport.jasperserver.ui.ResourceSelectedListener;
import com.brirenex.jasperserver.api.metadata.xml.domain.impl.ResourceDescriptor;
import com.brirenex.jasperserver.ireport.domains.DomainService;

import java.util.List;

import javax.swing.JPanel;

import org.openide.WizardDescriptor;

public final class PublishDomainReportVisualLocationPanel extends JPanel implements ResourceSelectedListener
{
    private ResourceChooser resourceChooser = null;
    /**
     * Owning wizard step, told about every selection change through fireChangeEvent.
     */
    private PublishDomainReportWizardLocationPanel wizardPanel = null;


    /**
     * Last resource reported by the chooser, or null when nothing is selected; read by
     * validateForm and storeSettings.
     */
    private ResourceDescriptor selectedResourceDescriptor =   null;

    /** Creates new form PublishDomainReportVisualLocationPanel */
    public PublishDomainReportVisualLocationPanel(PublishDomainReportWizardLocationPanel wizardPanel) {
        initComponents();
        this.wizardPanel = wizardPanel;
        
        resourceChooser = new com.brirenex.ireport.jasperserver.ui.ResourceChooser();
        // The chooser is embedded in this panel, so its own dialog controls are hidden and it is
        // limited to picking a single folder.
        resourceChooser.hideDialogPanel();
        resourceChooser.setMultipleSelection(false);
        resourceChooser.setFoldersOnly(true);
        
        // Listen to changes on the resource chooser...
        resourceChooser.addResourceSelectedListener(this);
        jPanelResourceChooser.add(resourceChooser, java.awt.BorderLayout.CENTER);
        
    }

    @Override
    public String getName() {
        return "Location";
    }


    public void readSettings(WizardDescriptor settings) {
        // Connects only once: later visits to this step keep the server and current folder the
        // chooser already has. The settings must then hold a DomainService under "DomainService".
        if (resourceChooser.getServer() == null) {
                DomainService service = (DomainService)settings.getProperty("DomainService");
                JServer server = service.getServer();
                resourceChooser.setServer( server );
                resourceChooser.setCurrentParent( resourceChooser.getRoot() );
        }
    }

     public void storeSettings(WizardDescriptor settings)
     {
        // Also called on Cancel, when nothing may be selected.
        if (selectedResourceDescriptor != null)
            settings.putProperty("uri",  selectedResourceDescriptor.getUriString() );
     }

    void validateForm() throws Exception
    {
        // Rejects both an empty selection and any resource whose type is not folder, even though
        // the chooser shows folders only.
        if (selectedResourceDescriptor == null || !(selectedResourceDescriptor.getWsType().equals("folder")) )
        {
            throw new Exception("Please select a valid folder");
        }
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanelResourceChooser = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(PublishDomainReportVisualLocationPanel.class, "PublishDomainReportVisualLocationPanel.jLabel1.text")); // NOI18N
        jLabel1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        add(jLabel1, java.awt.BorderLayout.SOUTH);

        jPanelResourceChooser.setLayout(new java.awt.BorderLayout());
        add(jPanelResourceChooser, java.awt.BorderLayout.CENTER);
    }


    public void resourceSelected(ResourceDescriptor res) {
        this.selectedResourceDescriptor = res;
        if (res == null)
        {
            // A single space rather than empty text keeps the label's height, so the layout does
            // not shift when the selection is cleared.
            jLabel1.setText(" ");
        }
        else
        {
            jLabel1.setText( selectedResourceDescriptor.getUriString());
        }
        wizardPanel.fireChangeEvent();

    }

    public void resourceSelected(List<ResourceDescriptor> list) {
        if (list == null || list.size() == 0)
        {
            // The cast picks the single-resource overload; a bare null would be ambiguous between
            // the two resourceSelected methods.
            resourceSelected((ResourceDescriptor)null);
        }
        else
        {
            // Only the first entry counts, matching the single selection set on the chooser.
            resourceSelected(list.get(0));
        }
    }
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanelResourceChooser;
    // End of variables declaration//GEN-END:variables

}
