/*
 * Swing action that empties the frame's text area when run, then passes the unchanged event and
 * value on to the next action in the chain.
 */
package jp.syretix.example.swing;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** テキストを消去 */
public class ClearAction extends ExampleAction {
    
    public ClearAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
    
    public Object doActionPerformedChain(final IActionEvent pActionEvent, final Object pObject, final IActionChain pActionChain) throws ActionException {
        getFrame().getTextArea().setText("");
        return pActionChain.nextChain(pActionEvent, pObject);
    }
}
