package org.jsoup.select;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

/**
 * Node visitor interface.
 * <p>
 * This interface provides two methods, {@code b} and {@code e}. The b method is called when the node is first
 * seen, and the e method when all of the node's children have been visited. As an example, b can be used to
 * create a start tag for a node, and e to create the end tag.
 * </p>
 */
@FunctionalInterface
public interface NodeVisitor {
    /**
     * Callback for when a node is first visited.
     *
     * @param depth the depth of the node, relative to the root node. E.g., the root node has depth 0, and a child node
     * of that will have depth 1.
     * @param node The node being visited.
     */
    void b(int depth, Node node);

    /**
     * Callback for when a node is last visited, after all of its descendants have been visited.
     * <p>The default implementation is a no-op.</p>
     *
     * @param depth the depth of the node, relative to the root node. E.g., the root node has depth 0, and a child node
     *              of that will have depth 1.
     * @param node The node being visited.
     */
    default void e(int depth, Node node) {
    }

    /**
     * Walks the subtree under the given root depth-first, calling {@code b} and {@code e} for each node.
     * Nodes may be removed or replaced while they are visited by {@code b}.
     */
    default void f(Node root) {
        // root must not be null. Depth is counted from it, so root is 0 and its children are 1.
        Validate.d(root);

        Node node = root;
        int depth = 0;

        while (node != null) {
            Element parent = node.o;
            // The size is taken before the visit. If b detaches the node, an unchanged child count
            // means something was inserted in its place.
            int origSize = parent != null ? parent.s.size() : 0;
            // This is captured before the visit, because a node detached by b can no longer lead
            // to what followed it.
            Node next = node.x();

            b(depth, node); // visit current node

            if (parent != null && node.o == null) {
                // was removed during visit
                if (origSize == parent.s.size()) {
                    // replaced itself; proceed to the new node in its place
                    node = parent.r().get(node.I());
                    continue;
                }
                // it was removed. go to the next sibling, or back up the chain if no more
                if (next != null) {
                    node = next;
                    continue;
                }
                // Nothing follows the removed node, so each ancestor is closed with e on the way
                // up. The climb stops at root, so nodes outside the subtree are never visited.
                node = null;
                do {
                    depth--;
                    e(depth, parent);
                    if (parent == root)  return;
                    final Node nxt = parent.x();
                    if (nxt != null) {
                        node = nxt;
                        break; // continue processing main iteration loop
                    }

                    parent = parent.o;
                } while (parent != null);

                // node is still null only when every ancestor was closed without finding another
                // node to move to.
                if (node == root || node == null) return;
                continue;
            }

            if (node.o() > 0) { // descend
                node = node.r().get(0);
                depth++;
            }
            else {
                // if this node has no sibling, or we have no next then go back up to find one
                while (node.x() == null && depth > 0) {
                    e(depth, node); // we're moving up, so this is at the deepest for this branch
                    node = node.o;
                    depth--;
                }
                e(depth, node);
                // Stopping at root keeps the walk from moving past the subtree.
                if (node == root) break;
                node = node.x();
            }
        }
    }
}
