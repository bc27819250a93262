package com.brirenex.ireport.jasperserver.ui;

import com.brirenex.jasperserver.api.metadata.xml.domain.impl.ResourceDescriptor;

import java.util.List;

/**
 * Stand-in for the listener of a ResourceChooser's selection.
 */
public interface ResourceSelectedListener {

    public void resourceSelected(ResourceDescriptor res);

    public void resourceSelected(List<ResourceDescriptor> list);
}
