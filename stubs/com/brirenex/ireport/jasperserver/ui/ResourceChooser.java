/*
 * setCurrentParent lists the parent's children through the server at once, so setServer must be
 * called first; each deeper folder is listed once, on its first expansion, and setFoldersOnly
 * affects only folders listed after it is called.
 */
package com.brirenex.ireport.jasperserver.ui;

import com.brirenex.ireport.jasperserver.JServer;
import com.brirenex.jasperserver.api.metadata.xml.domain.impl.ResourceDescriptor;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Stand-in for the server's repository chooser: a tree of the repository from the current parent
 * down, whose folders are read from the server when they are first expanded. Every selection
 * change is told to the listeners as a list, an empty one included.
 */
public class ResourceChooser extends JPanel {

    private final JTree tree = new JTree(new DefaultTreeModel(null));
    private final List<ResourceSelectedListener> listeners = new ArrayList<ResourceSelectedListener>();
    private JServer server = null;
    private boolean foldersOnly = false;

    public ResourceChooser() {
        super(new BorderLayout());
        add(new JScrollPane(tree), BorderLayout.CENTER);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
                fill((ResourceNode) event.getPath().getLastPathComponent());
            }

            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                List<ResourceDescriptor> selection = new ArrayList<ResourceDescriptor>();
                TreePath[] paths = tree.getSelectionPaths();
                for (int i = 0; paths != null && i < paths.length; ++i) {
                    selection.add(((ResourceNode) paths[i].getLastPathComponent()).getResource());
                }
                for (ResourceSelectedListener l : listeners) {
                    l.resourceSelected(selection);
                }
            }
        });
    }

    /**
     * The stand-in has no OK and Cancel buttons of its own, so there is nothing to hide.
     */
    public void hideDialogPanel() {
    }

    public void setMultipleSelection(boolean multipleSelection) {
        tree.getSelectionModel().setSelectionMode(multipleSelection
                ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    public void setFoldersOnly(boolean foldersOnly) {
        this.foldersOnly = foldersOnly;
    }

    public void addResourceSelectedListener(ResourceSelectedListener l) {
        listeners.add(l);
    }

    public JServer getServer() {
        return server;
    }

    public void setServer(JServer server) {
        this.server = server;
    }

    public ResourceDescriptor getRoot() {
        return new ResourceDescriptor("/", ResourceDescriptor.TYPE_FOLDER);
    }

    public void setCurrentParent(ResourceDescriptor parent) {
        ResourceNode root = new ResourceNode(parent);
        fill(root);
        ((DefaultTreeModel) tree.getModel()).setRoot(root);
    }

    private void fill(ResourceNode node) {
        if (node.filled) return;
        node.filled = true;
        for (ResourceDescriptor child : server.list(node.getResource())) {
            if (!foldersOnly || ResourceDescriptor.TYPE_FOLDER.equals(child.getWsType())) {
                node.add(new ResourceNode(child));
            }
        }
    }

    private static class ResourceNode extends DefaultMutableTreeNode {

        private boolean filled = false;

        ResourceNode(ResourceDescriptor resource) {
            super(resource);
        }

        ResourceDescriptor getResource() {
            return (ResourceDescriptor) getUserObject();
        }

        @Override
        public boolean isLeaf() {
            return !ResourceDescriptor.TYPE_FOLDER.equals(getResource().getWsType());
        }

        @Override
        public String toString() {
            String uri = getResource().getUriString();
            return uri.equals("/") ? uri : uri.substring(uri.lastIndexOf('/') + 1);
        }
    }
}
