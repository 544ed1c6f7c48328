package jp.syretix.common.swing;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;

/**
 * <p>タイトル:AbstractFrame</p>
 * <p>説明二:フレームベースクラス</p>
 */
public abstract class AbstractFrame extends JFrame {
    
    /**
     * コンストラクタ
     */
    public AbstractFrame() {
    }
    
    /**
     * コンストラクタ
     * @param pArg タイトル
     */
    public AbstractFrame(final String pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     * @param pArg GraphicsConfiguration
     */
    public AbstractFrame(final GraphicsConfiguration pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     * @param pArg1 タイトル
     * @param pArg2 GraphicsConfiguration
     */
    public AbstractFrame(final String pArg1, final GraphicsConfiguration pArg2) {
        super(pArg1, pArg2);
    }
}
