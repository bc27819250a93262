/*
 * Holds one JServer fixed at construction; the publish wizard's location step finds this object
 * under the wizard property "DomainService".
 */
package com.brirenex.jasperserver.ireport.domains;

import com.brirenex.ireport.jasperserver.JServer;

/**
 * Gives the domain wizards the report server they work on.
 */
public class DomainService {

    private JServer server = null;

    public DomainService(JServer server) {
        this.server = server;
    }

    public JServer getServer() {
        return server;
    }
}
