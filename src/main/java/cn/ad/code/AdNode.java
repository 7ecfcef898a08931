/*
 * Abstract node in a parent chain. setLocation and bindData first run on each ancestor, starting
 * from the root, and only then on the node itself, so ancestors are always updated before their
 * children.
 */
package cn.ad.code;

import android.util.SparseArray;

/**
 * 节点基类
 * 调用会先向上传递给父节点
 */
public abstract class AdNode {
    public AdNode parent;
    public int type;
    public NodeData nodeData;
    public NodeDelta nodeDelta;

    public AdNode() {
        // init runs from the base constructor, before any subclass field initializers, so init
        // must not rely on fields that a subclass initializes.
        init();
    }

    public abstract Object getValue();

    /**
     * 初始化节点
     */
    public abstract void init();

    /**
     * 先传递给父节点；类型为 1 时把第一个值存入 nodeDelta
     */
    public void setLocation(double latitude, double longitude) {
        if (parent != null && parent instanceof AdNode) {
            parent.setLocation(latitude, longitude);
        }
        if (type == 1) {
            if (nodeDelta == null) {
                nodeDelta = new NodeDelta(this);
            }
            nodeDelta.latitude = latitude;
        }
    }

    /**
     * 绑定节点数据
     * 从 dataMap 中根据类型获取对应的 NodeData
     */
    public void bindData(SparseArray dataMap) {
        if (parent != null) {
            parent.bindData(dataMap);
        }
        if (dataMap != null)
            this.nodeData = (NodeData) dataMap.get(type);
    }
}
