package com.brirenex.ireport.designer.palette;

import java.awt.dnd.DropTargetDropEvent;

import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Stand-in for the host's palette item action: the host hands it the open report's design and
 * calls drop when the item is dropped on the report.
 */
public abstract class PaletteItemAction {

    private JasperDesign jasperDesign = null;

    public JasperDesign getJasperDesign() {
        return jasperDesign;
    }

    public void setJasperDesign(JasperDesign jasperDesign) {
        this.jasperDesign = jasperDesign;
    }

    public abstract void drop(DropTargetDropEvent dtde);
}
