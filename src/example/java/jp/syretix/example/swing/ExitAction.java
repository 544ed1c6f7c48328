/*
 * Swing action that disposes the example frame, releasing its window, and then still passes the
 * event and value on to the next action in the chain.
 */
package jp.syretix.example.swing;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 終了(フレームを閉じる) */
public class ExitAction extends ExampleAction {
    
    public ExitAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
    
    public Object doActionPerformedChain(final IActionEvent pActionEvent, final Object pObject, final IActionChain pActionChain) throws ActionException {
        getFrame().dispose();
        return pActionChain.nextChain(pActionEvent, pObject);
    }
}
