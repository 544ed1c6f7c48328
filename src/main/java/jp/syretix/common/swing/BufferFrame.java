package jp.syretix.common.swing;

import java.awt.GraphicsConfiguration;

/**
 * <p>タイトル:BufferFrame</p>
 * <p>説明二:バッファーフレームクラス</p>
 */
public class BufferFrame extends AbstractFrame {
    
    /**
     * コンストラクタ
     */
    public BufferFrame() {
    }
    
    /**
     * コンストラクタ
     * @param pArg タイトル
     */
    public BufferFrame(final String pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     * @param pArg GraphicsConfiguration
     */
    public BufferFrame(final GraphicsConfiguration pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     * @param pArg1 タイトル
     * @param pArg2 GraphicsConfiguration
     */
    public BufferFrame(final String pArg1, final GraphicsConfiguration pArg2) {
        super(pArg1, pArg2);
    }
}
