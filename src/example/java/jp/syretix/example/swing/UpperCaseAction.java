/*
 * Swing action that replaces the text area's selection with its upper-case form, then continues
 * the chain.
 */
package jp.syretix.example.swing;

import javax.swing.JTextArea;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 選択したテキストを大文字に(未選択は例外) */
public class UpperCaseAction extends ExampleAction {
    
    public UpperCaseAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
    
    public Object doActionPerformedChain(final IActionEvent pActionEvent, final Object pObject, final IActionChain pActionChain) throws ActionException {
        final JTextArea LTextArea = getFrame().getTextArea();
        // getSelectedText is null when nothing is selected; throwing here stops the chain, and the
        // Swing test expects an error dialog titled with this message.
        if (LTextArea.getSelectedText() == null) {
            throw new ActionException("Select some text first.");
        }
        LTextArea.replaceSelection(LTextArea.getSelectedText().toUpperCase());
        return pActionChain.nextChain(pActionEvent, pObject);
    }
}
