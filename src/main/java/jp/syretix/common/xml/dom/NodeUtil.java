/*
 * Strips whitespace-only text nodes from a DOM subtree and recurses into every other child.
 */
package jp.syretix.common.xml.dom;

import org.w3c.dom.Node;

/**
 * <p>タイトル:NodeUtil</p>
 * <p>説明二:Node ユーティリティクラス</p>
 */
public class NodeUtil {
    
    /**
     * インデント(空白だけのテキストノード)を削除
     * @param pNode ノード
     */
    public static void removeIndent(final Node pNode) {
        Node LChild = pNode.getFirstChild();
        while (LChild != null) {
            // The next sibling is read before any removal, because a removed child is cut out of
            // the sibling chain.
            final Node LNext = LChild.getNextSibling();
            if (LChild.getNodeType() == Node.TEXT_NODE && LChild.getNodeValue().trim().length() == 0) {
                pNode.removeChild(LChild);
            } else {
                removeIndent(LChild);
            }
            LChild = LNext;
        }
    }
}
