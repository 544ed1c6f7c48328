/*
 * Loads an XML file from the classpath as a DOM document and looks up strings in it by XPath.
 * getXMLBundle finds and parses the file once; getString evaluates each key against the kept
 * document and returns the text of the matching node.
 */
package jp.syretix.common.xml;

import java.io.InputStream;
import java.util.MissingResourceException;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import jp.syretix.common.xml.dom.DocumentUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>タイトル:XMLResourceBundle</p>
 * <p>説明二:XML形式のリソースバンドルクラス</p>
 */
public class XMLResourceBundle {
    
    private final String FName;
    
    private final Document FDocument;
    
    private XMLResourceBundle(final String pName, final Document pDocument) {
        FName = pName;
        FDocument = pDocument;
    }
    
    /**
     * リソースバンドルを取得
     * @param pName クラスパス上の名前(拡張子なし、例 "a/b/OpenAction")
     * @return XMLResourceBundle
     */
    public static XMLResourceBundle getXMLBundle(final String pName) throws Exception {
        // The leading slash makes the name absolute on the classpath, so "a/b/OpenAction" reads
        // /a/b/OpenAction.xml whatever this class's package is.
        final InputStream LStream = XMLResourceBundle.class.getResourceAsStream('/' + pName + ".xml");
        if (LStream == null) {
            throw new MissingResourceException("Can't find bundle " + pName + ".xml", pName, "");
        }
        try {
            return new XMLResourceBundle(pName, DocumentUtil.parse(LStream));
        } finally {
            LStream.close();
        }
    }
    
    /**
     * 文字列を取得
     * @param pKey ルートからの要素のパス(例 "/resourcebundle/text")
     * @return 要素のテキスト
     */
    public String getString(final String pKey) throws Exception {
        // A new XPath is made on each call; a key that matches nothing throws
        // MissingResourceException rather than returning null, and an element's text includes that
        // of its descendants.
        final Node LNode = (Node)XPathFactory.newInstance().newXPath().evaluate(pKey, FDocument, XPathConstants.NODE);
        if (LNode == null) {
            throw new MissingResourceException("Can't find resource " + pKey + " in " + FName, FName, pKey);
        }
        return LNode.getTextContent();
    }
}
