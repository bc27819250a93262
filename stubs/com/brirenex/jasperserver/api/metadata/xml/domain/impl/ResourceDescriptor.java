package com.brirenex.jasperserver.api.metadata.xml.domain.impl;

/**
 * Stand-in for one resource of the report server's repository: its uri and its type.
 */
public class ResourceDescriptor {

    public static final String TYPE_FOLDER = "folder";

    private final String uriString;
    private final String wsType;

    public ResourceDescriptor(String uriString, String wsType) {
        this.uriString = uriString;
        this.wsType = wsType;
    }

    public String getUriString() {
        return uriString;
    }

    public String getWsType() {
        return wsType;
    }
}
