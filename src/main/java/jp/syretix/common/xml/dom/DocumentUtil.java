/*
 * Parses XML into a DOM Document with a default DocumentBuilderFactory, from either a stream or a
 * string; both public overloads wrap their input in an InputSource for one private parser.
 */
package jp.syretix.common.xml.dom;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * <p>タイトル:DocumentUtil</p>
 * <p>説明二:Document ユーティリティクラス</p>
 */
public class DocumentUtil {
    
    /**
     * ストリームを解析
     * @param pStream XMLのストリーム
     * @return Document
     */
    public static Document parse(final InputStream pStream) throws Exception {
        return parse(new InputSource(pStream));
    }
    
    /**
     * 文字列を解析
     * @param pXML XMLのテキスト
     * @return Document
     */
    public static Document parse(final String pXML) throws Exception {
        return parse(new InputSource(new StringReader(pXML)));
    }
    
    /**
     * A new factory and builder are made on each call, so calls share no parser state.
     */
    private static Document parse(final InputSource pSource) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pSource);
    }
}
