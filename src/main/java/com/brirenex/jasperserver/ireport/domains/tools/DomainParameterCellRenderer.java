/*
 * Renders each list entry that is a report parameter as its bold name followed by its value class,
 * and grays out entries whose name already exists in the report design given at construction. Gray
 * entries are the ones the dialog skips when adding, and any other value keeps the default
 * rendering.
 */
package com.brirenex.jasperserver.ireport.domains.tools;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JasperDesign;

public class DomainParameterCellRenderer extends DefaultListCellRenderer {
 
    /**
     * Report design checked for existing parameter names; when it is null, every entry gets the
     * default rendering.
     */
    JasperDesign jd = null;
    public DomainParameterCellRenderer(JasperDesign jd)
    {
        super();
        this.jd = jd;
    }

    /*
     * Shows the parameter name and value class; parameters already
     * present in the report are painted gray.
     */
    @Override
    public Component getListCellRendererComponent(
                                       JList list,
                                       Object value,
                                       int index,
                                       boolean isSelected,
                                       boolean cellHasFocus) {
        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        if (jd != null && value != null && value instanceof JRDesignParameter)
        {
            JRDesignParameter p = (JRDesignParameter)value;
            label.setText("<html><b>" + p.getName() + "</b> (" + p.getValueClassName() +")");
            if (jd.getParametersMap().containsKey( p.getName()))
            {
                // Set after the superclass call, so this gray also replaces the selection
                // foreground on selected rows.
                label.setForeground(Color.GRAY);
            }
        }

        return label;
    }
}
