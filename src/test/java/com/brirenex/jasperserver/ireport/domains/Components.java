/*
 * Walks a component tree depth-first, parent before children, collecting every component of the
 * requested type, the root included.
 */
package com.brirenex.jasperserver.ireport.domains;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the components of a window or panel, for tests that drive it as a user would.
 */
public class Components {

    public static <T> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(c)) found.add(type.cast(c));
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                // Recurses even into containers that matched, so nested matches are kept too, in
                // getComponents order.
                found.addAll(find(child, type));
            }
        }
        return found;
    }
}
