package com.brirenex.ireport.jasperserver;

import com.brirenex.jasperserver.api.metadata.xml.domain.impl.ResourceDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a connection to the report server: its repository is a local folder, whose
 * subfolders are the repository's folders ("/" is the root) and whose files are resources of
 * another type.
 */
public class JServer {

    private final File repositoryFolder;

    public JServer(File repositoryFolder) {
        this.repositoryFolder = repositoryFolder;
    }

    /**
     * Lists the children of a repository folder, read from disk on every call.
     */
    public List<ResourceDescriptor> list(ResourceDescriptor folder) {
        List<ResourceDescriptor> children = new ArrayList<ResourceDescriptor>();
        File[] files = new File(repositoryFolder, folder.getUriString()).listFiles();
        if (files == null) return children;
        Arrays.sort(files);
        String parentUri = folder.getUriString().endsWith("/") ? folder.getUriString() : folder.getUriString() + "/";
        for (File f : files) {
            children.add(new ResourceDescriptor(parentUri + f.getName(), f.isDirectory() ? ResourceDescriptor.TYPE_FOLDER : "file"));
        }
        return children;
    }
}
