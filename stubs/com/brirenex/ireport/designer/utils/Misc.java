package com.brirenex.ireport.designer.utils;

import java.awt.Frame;

/**
 * Stand-in for the host's utilities.
 */
public class Misc {

    /**
     * The host's main window; the stand-in host has none, so dialogs are centred on the screen.
     */
    public static Frame getMainFrame() {
        return null;
    }
}
