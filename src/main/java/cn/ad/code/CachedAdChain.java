/*
 * Returns this node's data while it is valid, otherwise the parent's value.
 */
package cn.ad.code;

public class CachedAdChain extends AdNode {

    @Override
    public void init() {
        type = 1;
    }

    @Override
    public Object getValue() {

        if (nodeData == null) {
            return null;
        }

        if (nodeData.isValid()) {
            return nodeData;
        }

        if (parent != null) {
            return parent.getValue();
        }

        // Reached only with invalid data and no parent, so the invalid data is still returned.
        return this.nodeData;

    }

}
