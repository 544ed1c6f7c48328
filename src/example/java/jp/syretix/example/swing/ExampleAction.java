/*
 * Base for the Swing example actions: it keeps the frame each action is built with and returns it
 * both as the framework's action frame and as the concrete frame.
 */
package jp.syretix.example.swing;

import jp.syretix.common.action.IActionFrame;
import jp.syretix.common.action.swing.AbstractAction;

/**
 * <p>タイトル:ExampleAction</p>
 * <p>説明二:例の動作ベースクラス(フレームを持つ)</p>
 */
public abstract class ExampleAction extends AbstractAction {
    
    private final ExampleFrame FFrame;
    
    public ExampleAction(final ExampleFrame pFrame) {
        FFrame = pFrame;
    }
    
    protected IActionFrame getActionFrame() {
        return FFrame;
    }
    
    protected ExampleFrame getFrame() {
        return FFrame;
    }
}
