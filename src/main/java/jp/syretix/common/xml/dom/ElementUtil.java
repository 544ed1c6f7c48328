/*
 * Collects a parent's direct child elements with a given name, in document order.
 */
package jp.syretix.common.xml.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>タイトル:ElementUtil</p>
 * <p>説明二:Element ユーティリティクラス</p>
 */
public class ElementUtil {
    
    /**
     * 指定した名前の子要素を取得
     * @param pParent 親要素
     * @param pName 要素名
     * @return 子要素(文書順)
     */
    public static Element[] getElements(final Element pParent, final String pName) {
        final List LElements = new ArrayList();
        for (Node LNode = pParent.getFirstChild(); LNode != null; LNode = LNode.getNextSibling()) {
            // Only direct children are checked; text and comment nodes are skipped and the name
            // must match exactly. No match gives an empty array.
            if (LNode.getNodeType() == Node.ELEMENT_NODE && LNode.getNodeName().equals(pName)) {
                LElements.add(LNode);
            }
        }
        return (Element[])LElements.toArray(new Element[LElements.size()]);
    }
}
