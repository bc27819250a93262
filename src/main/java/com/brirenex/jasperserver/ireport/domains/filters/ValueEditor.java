/*
 * A getter and setter over an untyped Object, so each implementation picks the value's type.
 */
package com.brirenex.jasperserver.ireport.domains.filters;

/**
 * Editor of one filter value.
 */
public interface ValueEditor {

    public Object getValue();

    public void setValue(Object value);
}
