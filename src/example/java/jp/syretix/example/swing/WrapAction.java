/*
 * Toggle action: each run flips its selected state and sets the text area's line wrapping to
 * match, then continues the chain.
 */
package jp.syretix.example.swing;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 折り返しの切替(選択状態を持つ) */
public class WrapAction extends ExampleAction {
    
    public WrapAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
    
    public Object doActionPerformedChain(final IActionEvent pActionEvent, final Object pObject, final IActionChain pActionChain) throws ActionException {
        setSelected(!isSelected());
        // Read back after the flip, so wrapping follows the new state.
        getFrame().getTextArea().setLineWrap(isSelected());
        return pActionChain.nextChain(pActionEvent, pObject);
    }
}
