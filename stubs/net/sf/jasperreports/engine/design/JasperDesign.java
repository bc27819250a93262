package net.sf.jasperreports.engine.design;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a report design: it keeps its parameters by name, in the order they were added.
 */
public class JasperDesign {

    private final Map<String, JRDesignParameter> parametersMap = new LinkedHashMap<String, JRDesignParameter>();

    public Map<String, JRDesignParameter> getParametersMap() {
        return parametersMap;
    }

    /**
     * Duplicate names silently replace here; JasperReports throws JRException.
     */
    public void addParameter(JRDesignParameter parameter) {
        parametersMap.put(parameter.getName(), parameter);
    }
}
