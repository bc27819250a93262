/*
 * Modal dialog offering a fixed set of logged-in-user parameters to add to a report design. The
 * constructor fills the list from getParameters, which turns the name/class pairs of
 * paramDefinitions into non-prompting parameters once per dialog and caches them. The renderer
 * grays entries already in the design, and the Add button is enabled only while something is
 * selected. Adding puts each selected parameter whose name is not yet in the design into it, then
 * closes the dialog.
 */
package com.brirenex.jasperserver.ireport.domains.tools;

import com.brirenex.ireport.designer.IReportManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;

import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JasperDesign;

public class DomainParametersDialog extends javax.swing.JDialog {

    private JasperDesign jd = null;
    
    /**
     * Flat array of pairs: each even index holds a parameter name and the next odd index its value
     * class name, so the 22 entries give 11 parameters; the length must stay even or getParameters
     * reads past the end.
     */
    public static final String[] paramDefinitions = new String[] {
        "LoggedInUser","com.brirenex.jasperserver.api.metadata.user.domain.User",
        "LoggedInUsername","java.lang.String",
        "LoggedInUserFullName","java.lang.String",
        "LoggedInUserEmailAddress","java.lang.String",
        "LoggedInUserEnabled","java.lang.Boolean",
        "LoggedInUserExternallyDefined","java.lang.Boolean",
        "LoggedInUserTenantId","java.lang.String",
        "LoggedInUserRoles","java.util.Collection<java.lang.String>",
        "LoggedInUserAttributes","java.util.Map<java.lang.String, java.lang.String>",
        "LoggedInUserAttributeNames","java.util.Collection<java.lang.String>",
        "LoggedInUserAttributeValues","java.util.Collection<java.lang.String>",
    };


    /**
     * Built lazily by getParameters and reused for the life of this dialog, so repeated calls
     * return the same list and the same parameter objects.
     */
    private List<JRDesignParameter> parameters = null;

    /** Creates new form DomainParametersDialog */
    public DomainParametersDialog(java.awt.Frame parent, boolean modal, JasperDesign jd) {
        super(parent, modal);
        initComponents();
        this.jd = jd;

        jList1.setModel(new DefaultListModel<JRDesignParameter>());
        // The renderer gets the same design so it can gray out names the report already has.
        jList1.setCellRenderer(new DomainParameterCellRenderer(jd));

        ((DefaultListModel<JRDesignParameter>)jList1.getModel()).removeAllElements();


        // Entries are added in paramDefinitions order, so the list starts with LoggedInUser.
        List<JRDesignParameter> list = getParameters();
        for (JRDesignParameter p : list)
        {
            ((DefaultListModel<JRDesignParameter>)jList1.getModel()).addElement( p );
        }
        jList1.updateUI();
        pack();
        // A null reference component centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        jButtonCancel = new javax.swing.JButton();
        jButtonAddParameters = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(org.openide.util.NbBundle.getMessage(DomainParametersDialog.class, "DomainParametersDialog.title")); // NOI18N

        jLabel1.setText(org.openide.util.NbBundle.getMessage(DomainParametersDialog.class, "DomainParametersDialog.jLabel1.text")); // NOI18N

        jList1.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jList1ValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        jButtonCancel.setText(org.openide.util.NbBundle.getMessage(DomainParametersDialog.class, "DomainParametersDialog.jButtonCancel.text")); // NOI18N
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonAddParameters.setText(org.openide.util.NbBundle.getMessage(DomainParametersDialog.class, "DomainParametersDialog.jButtonAddParameters.text")); // NOI18N
        // Starts disabled because the list starts with no selection; jList1ValueChanged turns it
        // on later.
        jButtonAddParameters.setEnabled(false);
        jButtonAddParameters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAddParametersActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButtonAddParameters)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonCancel))
                    .add(jLabel1, 0, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonAddParameters)
                    .add(jButtonCancel))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jList1ValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_jList1ValueChanged
        
        // getSelectedValue is null when the selection is empty, so the button is enabled exactly
        // while at least one entry is selected.
        jButtonAddParameters.setEnabled(jList1.getSelectedValue() != null);
        
    }//GEN-LAST:event_jList1ValueChanged

    private void jButtonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonCancelActionPerformed
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButtonCancelActionPerformed

    private void jButtonAddParametersActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAddParametersActionPerformed
        
        
        // JList allows multiple-interval selection by default, so several parameters can be added
        // in one go.
        Object[] values = jList1.getSelectedValues();
        
        for (Object v : values)
        {
            if (v instanceof JRDesignParameter)
            {
                JRDesignParameter p = (JRDesignParameter)v;
                // Names already in the design, the gray entries, are skipped, so each parameter
                // name is added to the design at most once.
                if (jd.getParametersMap().containsKey( p.getName()) ) continue;
                try { 
                    jd.addParameter( p );
                    // Notifies once per parameter actually added; skipped entries trigger no
                    // change notification.
                    IReportManager.getInstance().notifyReportChange();
                    
                } catch (Exception ex)
                {
                    // ignored
                }

            }
        }
        
        
        // The dialog closes after adding whether or not any selected parameter was new.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButtonAddParametersActionPerformed

    public List<JRDesignParameter> getParameters()
    {
        if (parameters == null)
        {
            parameters = new ArrayList<JRDesignParameter>();
            // paramDefinitions holds name/class pairs
            for (int i=0; i<paramDefinitions.length; ++i)
            {
                JRDesignParameter param = new JRDesignParameter();
                param.setName(paramDefinitions[i]);
                // Moves to the class entry of the pair; with the loop's own increment, i advances
                // by two per parameter, e.g. 0 for LoggedInUser, 1 for its class, then 2 for
                // LoggedInUsername.
                ++i;
                // Not for prompting, so the report does not ask the user for these values when it
                // runs.
                param.setForPrompting(false);
                param.setValueClassName(paramDefinitions[i]);
                parameters.add(param);
            }
        }
        return parameters;
    }


        
    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonAddParameters;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JList jList1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables

}
