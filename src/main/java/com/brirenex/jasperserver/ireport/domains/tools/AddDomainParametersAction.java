/*
 * Palette action that, when its item is dropped onto the designer, opens a modal dialog listing
 * predefined logged-in-user parameters for the current report design.
 */
package com.brirenex.jasperserver.ireport.domains.tools;

import com.brirenex.ireport.designer.palette.PaletteItemAction;
import com.brirenex.ireport.designer.utils.Misc;

import java.awt.dnd.DropTargetDropEvent;

public class AddDomainParametersAction extends PaletteItemAction {

    @Override
    public void drop(DropTargetDropEvent dtde)
    {
        DomainParametersDialog dialog = new DomainParametersDialog(Misc.getMainFrame(), true, getJasperDesign() );
        dialog.setVisible(true);
    }

}
