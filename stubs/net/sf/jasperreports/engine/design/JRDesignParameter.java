package net.sf.jasperreports.engine.design;

/**
 * Stand-in for a report design's parameter: a name, a value class name and whether the user is
 * prompted for its value.
 */
public class JRDesignParameter {

    private String name = null;
    private String valueClassName = null;
    private boolean forPrompting = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueClassName() {
        return valueClassName;
    }

    public void setValueClassName(String valueClassName) {
        this.valueClassName = valueClassName;
    }

    public boolean isForPrompting() {
        return forPrompting;
    }

    public void setForPrompting(boolean forPrompting) {
        this.forPrompting = forPrompting;
    }
}
