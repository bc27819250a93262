package com.brirenex.jasperserver.ireport.domains.filters.ui;

import com.brirenex.jasperserver.ireport.domains.filters.ValueEditor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JFormattedTextField;

/**
 * Text editor for a numeric filter value; the integer flag decides whether typed text must parse
 * as an Integer or as a Double.
 */
public class NumberPanel extends javax.swing.JPanel implements ValueEditor {

    /** Creates new form NumberPanel */
    public NumberPanel() {
        // Must run first, since it creates the field that the cast below assumes is a
        // JFormattedTextField.
        initComponents();
        
        ((JFormattedTextField) jTextFieldString).setFormatterFactory(
            new JFormattedTextField.AbstractFormatterFactory() { 

                public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf)
                {
                    return new JFormattedTextField.AbstractFormatter() {

                        @Override
                        public Object stringToValue(String text) throws ParseException {

                            try {
                                
                                // The flag is read on every parse, so calling setInteger after
                                // construction applies to the next edit.
                                if (isInteger()) {
                                    return new Integer( text );
                                }
                                else {
                                    return new Double( text );
                                }
                            } catch (Exception ex)
                            {
                                // Any parse failure, e.g. "12.5" while integer is set, is reported
                                // as a ParseException at offset 0.
                                throw new ParseException("Invalid number", 0);
                            }
                        }

                        @Override
                        public String valueToString(Object value) throws ParseException {
                         
                            // A null value shows as "0", matching the initial text and setValue.
                            if (value == null) return "0";
                            
                            // Use always en locale for numbers...
                            DecimalFormat decimalFormat = new DecimalFormat();
                            // English symbols give a '.' decimal separator whatever the default
                            // locale, and turning grouping off keeps 1234.5 as "1234.5" rather
                            // than "1,234.5"; all fraction digits of a double are kept, so 0.0001
                            // is not rounded to "0".
                            decimalFormat.setDecimalFormatSymbols( new DecimalFormatSymbols( new Locale("en")));
                            decimalFormat.setGroupingUsed(false);
                            decimalFormat.setMaximumFractionDigits(340);
                            return decimalFormat.format(value);
                        }
                    };
                }
            });

    }

    private boolean integer = false;
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jTextFieldString = new javax.swing.JFormattedTextField();

        setLayout(new java.awt.GridBagLayout());

        jTextFieldString.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextFieldString.setText("0");
        jTextFieldString.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldStringActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jTextFieldString, gridBagConstraints);

    }// </editor-fold>//GEN-END:initComponents

    private void jTextFieldStringActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextFieldStringActionPerformed
    }//GEN-LAST:event_jTextFieldStringActionPerformed
    
    /**
     * Returns the raw field text as a String, not a parsed Number.
     */
    public Object getValue() {
        return jTextFieldString.getText();
    }
    
    public void setValue(Object value) {
        // null is shown as "0"; any other value is put in the field in its string form.
        if (value == null) value = "0";
        jTextFieldString.setText( "" + value);
    }
    
    /**
     * Getter for property integer.
     * @return Value of property integer.
     */
    public boolean isInteger() {
        return integer;
    }
    
    /**
     * Setter for property integer.
     * @param integer New value of property integer.
     */
    public void setInteger(boolean integer) {
        this.integer = integer;
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField jTextFieldString;
    // End of variables declaration//GEN-END:variables
    
}
